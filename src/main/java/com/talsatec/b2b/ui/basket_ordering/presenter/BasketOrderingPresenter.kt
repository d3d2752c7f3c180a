/*
 * Drives the basket checkout screen. On first attach, checkActiveClient picks one of two loading
 * paths. If the order is placed for a known or active client, orderProceed loads the order info,
 * companies, payment types and out-of-stock flags. If a manager has no active client,
 * loadManagerClients loads the client list. The filter lists are mutable state shared by these
 * loaders and by the selection callbacks, which run in the order client → companies → addresses
 * and refill them, while the view reads copies through the getters. checkCompanyData sets the
 * needInsert flags, and orderCreate reads them to validate input before it builds and sends a
 * BasketOrderRequest, turning HTTP 400 and 422 replies into view messages.
 */
package com.talsatec.b2b.ui.basket_ordering.presenter

import android.text.Html
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.basketOrderingSubComponent
import com.talsatec.b2b.R
import com.talsatec.b2b.di.service.UserService
import com.talsatec.b2b.di.service.data.BasketOrderRequest
import com.talsatec.b2b.di.service.data.ClientForClientsList
import com.talsatec.b2b.di.service.data.NewOrderInfoResponse
import com.talsatec.b2b.di.service.data.UserIdClass
import com.talsatec.b2b.di.service.data.parcelable.FilterItem
import com.talsatec.b2b.di.service.data.parcelable.FilterItemWithSubtitle
import com.talsatec.b2b.ui.base.presenter.BasePresenter
import com.talsatec.b2b.ui.basket_ordering.interactor.BasketOrderingInteractor
import com.talsatec.b2b.ui.basket_ordering.view.BasketOrderingView
import com.talsatec.b2b.utils.builder
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.exceptions.ClientNotFoundOfflineException
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import retrofit2.HttpException

/**
 * The router is used only to leave the screen, when an offline client's assortment cannot be
 * found.
 */
@InjectViewState
class BasketOrderingPresenter(val router: Router) :
    BasePresenter<BasketOrderingView>() {

    /**
     * Its roles.id is compared with "ROLE_CLIENT" to choose the loading path when no active client
     * is set.
     */
    @Inject
    lateinit var userService: UserService


    @Inject
    lateinit var interactor: BasketOrderingInteractor

    //временный список получателей фильтров
    var orderProceed: NewOrderInfoResponse? = null
    /**
     * Filled only by loadManagerClients. The subtitle joins a client's company names, so companies
     * "A" and "B" give "A, B".
     */
    var clientsFilterList = mutableListOf<FilterItemWithSubtitle>()
    /**
     * Replaced on each company selection; when empty, the view is switched to manual address
     * input.
     */
    var addressesFilterList = mutableListOf<FilterItem>()
    var companiesFilterList = mutableListOf<FilterItem>()
    /**
     * Entry "1" (post-pay) is always appended and "2" (pre-pay) only when the store allows
     * prepayment. The loaders append and never clear it.
     */
    var paymentTypeFilterList = mutableListOf<FilterItem>()
    /**
     * Distinct outOfStock values of cart entries whose type is not "all"; values 0, 1, 0 give [0,
     * 1].
     */
    var cartInfoOutOfStocks = mutableListOf<Int>()
    /**
     * Source for clientsFilterList; loadCompaniesByClient looks a selected id up here.
     */
    var clientsInfoList: List<ClientForClientsList> = ArrayList()

    /**
     * Set only when a client is picked from the list. While it is null, company and address
     * lookups fall back to the order info in orderProceed.
     */
    var currentClient: ClientForClientsList? = null

    /**
     * Injection has to run before any injected field is used; the subcomponent is released again
     * in onDestroy.
     */
    init {
        BaseApplication.basketOrderingSubComponent.inject(this)
    }

    override fun onFirstViewAttach() {
        launch {
            try {
                checkActiveClient()
            } catch (e: Exception) {
               exceptionCatcher(e)
            }
        }
        super.onFirstViewAttach()

    }

    override fun onDestroy() {
        BaseApplication.deleteBasketOrderingSubComponent()
        super.onDestroy()
    }

    /**
     * Path for a regular or active client. Payment types are added first, then companies from the
     * order info, then cart out-of-stock values. The progress bar is hidden on both success and
     * failure.
     */
    private fun orderProceed() = launch(coroutineContext) {
        viewState.showProgressBar(true)
        try {
            //получение информации по текущему клиенту при оформлении заказа
            orderProceed = interactor.orderProceed()

            //добавление принудительных типов оплаты
            paymentTypeFilterList.add(FilterItem("1", Utils.getString(R.string.post_pay), null, null, false, false))
            // Comparing with true means a missing order or store also skips prepayment.
            if (orderProceed?.store?.prepaymentAvailable == true) {
                paymentTypeFilterList.add(FilterItem("2", Utils.getString(R.string.pre_pay), null, null, false, false))
            }
            // This method does not fill addresses; they come in later through
            // loadAddressesByCompany.
            viewState.insertAddress(addressesFilterList)

            orderProceed?.let { order ->
                //добавление компаний к списку компаний
                companiesFilterList.addAll(order.companies.map {
                    FilterItem(
                        it.id.toString(),
                        it.name,
                        null,
                        null,
                        false,
                        false
                    )
                })
            }

            // Usually no addresses are loaded at this point, so true is passed and the view offers
            // manual input.
            viewState.changeAddressToManualInput(!checkIsHasAddresses())

            interactor.getCart().cartInfo.filter { it.type != "all" }.forEach {
                if (!cartInfoOutOfStocks.contains(it.outOfStock)) {
                    cartInfoOutOfStocks.add(it.outOfStock)
                }
            }

            viewState.insertCompanies(companiesFilterList)
            viewState.showProgressBar(false)
        } catch (e: Exception) {
            viewState.showProgressBar(false)
            //если у оффлайн клиента успешно не получилось загрузить ассортимент перед переходом к оформлению (не был до этого в каталоге товаров)
            if (e is ClientNotFoundOfflineException) {
                viewState.onToast(R.string.offline_error_client_not_found_ordering)
                router.exit()
            } else {
                exceptionCatcher(e)
            }
        }
    }


    /**
     * Path for a manager without an active client. The finally block hides the progress bar
     * whichever way the block ends.
     */
    private fun loadManagerClients() = launch {
        try {
            viewState.showProgressBar(true)
            //добавление принудительных типов оплаты
            paymentTypeFilterList.add(FilterItem("1", "Постоплата", null, null, false, false))
            // The result stays local, so the orderProceed field is left untouched here.
            val answer = interactor.orderProceed()
            if (answer.store.prepaymentAvailable) {
                paymentTypeFilterList.add(FilterItem("2", "Предоплата", null, null, false, false))
            }
            clientsInfoList = interactor.getClientList()
            clientsFilterList.addAll(clientsInfoList.map {
                FilterItemWithSubtitle(
                    it.id.toString(),
                    it.fullName,
                    null,
                    null,
                    false,
                    false,
                    it.companies.map { it.companyName }.joinToString(", ")
                )
            })
            viewState.insertClients(clientsFilterList)
        } catch (e: Exception) {
            exceptionCatcher(e)
        } finally {
            viewState.showProgressBar(false)
        }
    }

    /**
     * Recomputes the manual-input mode from the current address list, e.g. after clearAddress.
     */
    fun changeAddressToManualInput() {
        viewState.changeAddressToManualInput(!checkIsHasAddresses())
    }

    /**
     * An unknown id sets currentClient to null and leaves the company list as it was, but that
     * list is still pushed to the view.
     */
    fun loadCompaniesByClient(id: Int) {
        currentClient = clientsInfoList.firstOrNull {
            it.id == id
        }
        currentClient?.let { client ->
            companiesFilterList.clear()
            companiesFilterList.addAll(client.companies.map {
                FilterItem(
                    it.id.toString(),
                    it.name,
                    null,
                    null,
                    false,
                    false
                )
            })

        }
        viewState.insertCompanies(companiesFilterList)
    }

    //выбор адресов доставки при выборе компании получателя
    fun loadAddressesByCompany(id: Int) {
        // Addresses come from the picked client's company when one matches. Otherwise they come
        // from the regular client's order info, which is fetched once and cached.
        try {
            val clientCompany =
                currentClient?.companies?.firstOrNull { it.id == id }
            if (clientCompany != null) {
                addressesFilterList.clear()
                addressesFilterList.addAll(clientCompany.addresses.map {
                    FilterItem(
                        it.id.toString(),
                        it.data,
                        null,
                        null,
                        false,
                        false
                    )
                })
                viewState.insertAddress(addressesFilterList)

            } else launch {
                try {
                //для обычного клиента
                if (orderProceed == null) orderProceed = interactor.orderProceed()
                addressesFilterList.clear()
                // first throws when no company has this id; the catch below passes that to
                // exceptionCatcher.
                orderProceed!!.companies.first { it.id == id }.let { clientCompany ->
                    addressesFilterList.addAll(clientCompany.addresses.map {
                        FilterItem(
                            it.id.toString(),
                            it.data,
                            null,
                            null,
                            false,
                            false
                        )
                    })
                    viewState.insertAddress(addressesFilterList)
                    viewState.changeAddressToManualInput(!checkIsHasAddresses())
                }
                } catch (e: Exception) {
                    exceptionCatcher(e)
                }
            }
        } catch (e: Exception) {
            exceptionCatcher(e)
        }
    }

    //проверка активного клиента
    //если пользователь - клиент или менеджер закупок - заказ от имени клиента
    //если активный клиент есть - заказ от имени клиента
    //если активного клиена нет и пользователь - клиент - заказ от имени клиента
    //иначе -> загрузка списка клиентов и переход к выбору клиента для оформления заказа
    fun checkActiveClient() {
        launch {
            if (prefsService.isRoleClientOrPurchaseManager()) {
                viewState.isShowActiveClientSpinner(false)
                orderProceed()
            } else {
                // A failed lookup counts as having no active client.
                val activeClientId = try {
                    interactor.getActiveClientId()
                } catch (e: Exception) {
                    UserIdClass(null)
                }
                // Both null and 0 mean no active client is set.
                if (activeClientId.id == null || activeClientId.id == 0) {
                    // A plain client orders for itself even without an active client; any other
                    // role must pick a client from the spinner.
                    if (userService.roles.id == "ROLE_CLIENT") {
                        orderProceed()
                        viewState.isShowActiveClientSpinner(false)
                    } else {
                        loadManagerClients()
                        viewState.isShowActiveClientSpinner(true)
                        viewState.isShowManagersSpinnerWithoutClient()
                    }
                } else {
                    orderProceed()
                    viewState.isShowActiveClientSpinner(false)
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: address, then company name, then INN. The first one that fails
     * shows its message and stops without a request. For example, address_existed = null with
     * newAddress = "" shows showNeedInsertAddress.
     */
    fun orderCreate(
        address_existed: Int? = null,
        newAddress: String? = null,
        comment: String = "",
        confirm: Int = 1,
        cartOrder: Int,
        outOfStock: Int,
        userId: Int?,
        paymentType: Int,
        companyId: Int?,
        newCompanyName: String? = null,
        newCompanyTaxNumber: String? = null
    ) {
        launch(coroutineContext) {
            viewState.showProgressBar(true)

            val request = BasketOrderRequest()
            try {
                //если выбран адрес
                address_existed?.let { request.address_existed = it }
                // A typed address is sent only when no existing address id was chosen and the text
                // is not empty.
                if (newAddress.isNullOrEmpty().not() && address_existed == null) request.address_new =
                    newAddress

                if (address_existed == null && newAddress == "") {
                    viewState.showProgressBar(false)
                    viewState.showNeedInsertAddress()
                    return@launch
                } else if (needInsertCompanyName && newCompanyName.isNullOrBlank()) {
                    viewState.showProgressBar(false)
                    viewState.showNeedInsertCompanyName()
                    return@launch
                } else if (needInsertCompanyInn && newCompanyTaxNumber.isNullOrBlank()) {
                    viewState.showProgressBar(false)
                    viewState.showNeedInsertInn()
                    return@launch
                }
                request.comment = comment
                request.confirm = confirm
                request.cartOrder = cartOrder
                request.outOfStock = outOfStock
                request.payment_type = paymentType
                request.company = companyId
                request.new_company_name = newCompanyName
                request.new_company_tax_number = newCompanyTaxNumber
                //определение активного юзера
                var needCreate = true
                // An explicit userId wins. Otherwise the active client id decides: null sends 0 as
                // a regular client, 0 asks for a client and skips creation, and any other id is
                // sent as is.
                if (userId != null) {
                    request.userId = userId
                } else {
                    val id = interactor.getActiveClientId().id
                    when {
                        id == null -> {
                            //если это обычный клиент
                            request.userId = 0
                        }

                        id == 0 -> {
                            viewState.showNeedInsertClient()
                            needCreate = false
                        }

                        else -> request.userId = id
                    }
                }

                if (needCreate) {
                    interactor.orderCreate(request)
                    viewState.showProgressBar(false)
                    viewState.orderCreated()
                }
                // Also hides the progress bar when creation was skipped because no client was
                // chosen.
                viewState.showProgressBar(false)

            } catch (e: Exception) {
                viewState.showProgressBar(false)
                //при создании заказа произошла ошибка
                if (e is HttpException && e.code() == 400) {
                    e.builder(this)
                        .http { it, response ->
                            viewState.orderNotCreate("${response.message}")
                        }
                        .handleError()
                } else if (e is HttpException && e.code() == 422) {
                    e.builder(this)
                        .http { it, response ->
                            // преобразование HTML-сообщения в текст
                            viewState.showErrorDialog(
                                Html.fromHtml("${response.message}").toString(),
                                request
                            )
                        }
                        .handleError()
                } else {
                    exceptionCatcher(e)
                }
            }
        }
    }

    /**
     * These getters return copies, so the view cannot change the presenter's lists through them.
     */
    fun getClientFilterList(): List<FilterItemWithSubtitle> {
        return clientsFilterList.toList()
    }

    fun getCompaniesList(): List<FilterItem> {
        return companiesFilterList.toList()
    }

    fun getAddressFiltersList(): List<FilterItem> {
        return addressesFilterList.toList()
    }

    fun getPaymentFilterList(): List<FilterItem> {
        return paymentTypeFilterList.toList()
    }

    /**
     * Only the list is emptied; the view is not told.
     */
    fun clearCompanies() {
        companiesFilterList.clear()
    }

    fun clearAddress() {
        addressesFilterList.clear()
    }

    /**
     * Read by both the loaders and changeAddressToManualInput; true as soon as one address is
     * present.
     */
    fun checkIsHasAddresses(): Boolean = addressesFilterList.size > 0

    /**
     * Set by checkCompanyData and read by orderCreate; a null company id resets both to false.
     */
    var needInsertCompanyName = false
    var needInsertCompanyInn = false

    /**
     * The company is looked up in the picked client first, then in the order info, which is
     * fetched if missing. A company that is not found leaves company null, so both inputs are
     * shown.
     */
    fun checkCompanyData(id: Int?) {
        if (id == null) {
            viewState.showInnInput(false)
            viewState.showCompanyNameInput(false)
            needInsertCompanyName = false
            needInsertCompanyInn = false
        } else launch {
            val company = currentClient?.companies?.firstOrNull { it.id == id }
                ?: let {
                    if (orderProceed == null) orderProceed = interactor.orderProceed()
                    orderProceed!!.companies.firstOrNull { it.id == id }
                }

            // если таких данных нет, то показываем поля для ввода
            if (company?.name.isNullOrBlank() || company?.name == "-" || company?.name == company?.taxpayerNumber) {
                needInsertCompanyName = true
                viewState.showCompanyNameInput(true)
            } else {
                needInsertCompanyName = false
                viewState.showCompanyNameInput(false)
            }
            // The INN counts as missing when it is blank or "-".
            if (company?.taxpayerNumber.isNullOrBlank() || company?.taxpayerNumber == "-") {
                needInsertCompanyInn = true
                viewState.showInnInput(true)
            } else {
                needInsertCompanyInn = false
                viewState.showInnInput(false)
            }
        }
    }
}
