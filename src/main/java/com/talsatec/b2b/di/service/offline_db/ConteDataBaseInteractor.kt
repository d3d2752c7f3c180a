package com.talsatec.b2b.di.service.offline_db

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.api.requests.CartChangeRequest
import com.talsatec.b2b.di.service.api.requests.CartItem
import com.talsatec.b2b.di.service.api.requests.ForceBodyWithProducts
import com.talsatec.b2b.di.service.api.requests.ManagerClientRequest
import com.talsatec.b2b.di.service.data.BaseResponse
import com.talsatec.b2b.di.service.data.Files
import com.talsatec.b2b.di.service.data.NewUsersRequest
import com.talsatec.b2b.di.service.data.OrderWithProductsRequest
import com.talsatec.b2b.di.service.data.SimpleItemStringId
import com.talsatec.b2b.di.service.data.UserIdClass
import com.talsatec.b2b.di.service.offline_db.entity.catalog.filters.CatalogSortingItemEntity
import com.talsatec.b2b.di.service.offline_db.entity.catalog.filters.FilteredAvailableEntity
import com.talsatec.b2b.di.service.offline_db.entity.clients.ActiveClientEntity
import com.talsatec.b2b.di.service.offline_db.entity.clients.ClientFilterEntity
import com.talsatec.b2b.di.service.offline_db.entity.clients.ManagerClientEntity
import com.talsatec.b2b.di.service.offline_db.entity.offlinestate.LastOnlineLoadEntity
import com.talsatec.b2b.di.service.offline_db.entity.user.UserEntity
import com.talsatec.b2b.di.service.offline_db.offline_services.AlarmReceiver
import com.talsatec.b2b.di.service.offline_db.offline_services.OfflineErrorListener
import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.AdditionalLoadOfflineAlarmManager
import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.DownloadStateManager
import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.UninstallStateManager
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.base.interactor.BaseInteractor
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred

/**
 * The offline database's work for the three foreground services: download it (each load reports
 * to loadManager), update it (updateManager) and delete it (uninstallStateManager). Each load gets
 * the service as its error listener, which it calls before rethrowing a failure.
 */
class ConteDataBaseInteractor(
    val prefsService: PrefsService,
    val apiService: ApiService,
    val offlineDb: ConteDatabaseService,
    val context: Context,
    val loadManager: DownloadStateManager,
    val uninstallStateManager: UninstallStateManager,
    val updateManager: AdditionalLoadOfflineAlarmManager
) : BaseInteractor(prefsService, apiService) {

    private enum class OfflineWork { DOWNLOAD, UPDATE, UNINSTALL }

    /**
     * Set by the refresh of the manager whose work runs; the steps the works share report to it.
     */
    @Volatile
    private var currentWork = OfflineWork.DOWNLOAD

    /**
     * The load date the update started from, in ms; null or 0 when unknown.
     */
    private var previousLoadDate: Long? = null

    // ---- progress ----------------------------------------------------------------------------

    fun registerDownloadListener(listener: DownloadStateManager.UpdateListener): Int =
        synchronized(loadManager) { loadManager.addUpdateListener(listener) }

    fun registerUpdateListener(listener: DownloadStateManager.UpdateListener): Int =
        synchronized(updateManager) { updateManager.addUpdateListener(listener) }

    fun registerUninstallListener(listener: DownloadStateManager.UpdateListener): Int =
        synchronized(uninstallStateManager) { uninstallStateManager.addUpdateListener(listener) }

    fun refreshLoadManager() {
        currentWork = OfflineWork.DOWNLOAD
        synchronized(loadManager) {
            loadManager.setCountOfCommonRequests(DOWNLOAD_STEPS)
            loadManager.refresh()
        }
    }

    fun refreshUpdateManager() {
        currentWork = OfflineWork.UPDATE
        synchronized(updateManager) {
            updateManager.setCountOfCommonRequests(UPDATE_STEPS)
            updateManager.refresh()
        }
    }

    fun refreshUninstallManager() {
        currentWork = OfflineWork.UNINSTALL
        synchronized(uninstallStateManager) {
            uninstallStateManager.setCountOfCommonRequests(UNINSTALL_STEPS)
            uninstallStateManager.refresh()
        }
    }

    private fun downloadStepDone() = synchronized(loadManager) { loadManager.onLoadCommonRequest() }

    private fun updateStepDone() = synchronized(updateManager) { updateManager.onLoadCommonRequest() }

    /**
     * Removal steps count only while the uninstall runs, not when a failed download clears its
     * data.
     */
    private fun uninstallStepDone() {
        if (currentWork == OfflineWork.UNINSTALL) {
            synchronized(uninstallStateManager) { uninstallStateManager.onLoadCommonRequest() }
        }
    }

    private fun imageLoadingState(percent: Int) =
        synchronized(loadManager) { loadManager.updateImageLoadingState(percent) }

    /**
     * Runs one load. A failure other than cancellation is logged and reported to errorListener,
     * and the step then ends as cancelled: the service's awaitAll stops its remaining steps, while
     * its scope stays active for the cleanup its onError launches (a failed child would cancel
     * it). Without a listener the failure is rethrown as it is.
     */
    private suspend fun load(
        name: String,
        errorListener: OfflineErrorListener?,
        stepDone: () -> Unit,
        block: suspend () -> Unit
    ) {
        try {
            block()
            stepDone()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.d(name, e.stackTraceToString())
            if (errorListener == null) throw e
            errorListener.onError()
            throw CancellationException(name).apply { initCause(e) }
        }
    }

    /**
     * Loads each JSON file the list names and saves its items, file by file.
     */
    private suspend fun <T> saveJsonFiles(
        files: BaseResponse<Files>,
        fileRequest: (String) -> Deferred<List<T>>,
        save: suspend (List<T>) -> Unit
    ) {
        files.result.files.forEach { file ->
            save(request { awaitItemFromJsonFile(fileRequest, file) })
        }
    }

    // ---- download ----------------------------------------------------------------------------

    suspend fun getOfflineTags(errorListener: OfflineErrorListener) =
        load("getOfflineTags", errorListener, ::downloadStepDone) {
            val saver = OfflineTagsSaver(this)
            saveJsonFiles(
                requestJsonList { request { apiService.getApi().getCatalogTags().await() } },
                apiService.getApi()::getCatalogTagsFromFiles
            ) { saver(it) }
        }

    suspend fun getOfflineClientList(errorListener: OfflineErrorListener) =
        load("getOfflineClientList", errorListener, ::downloadStepDone) {
            saveJsonFiles(
                requestJsonList { request { apiService.getApi().getOfflineClientJsonFiles().await() } },
                apiService.getApi()::getOfflineClients
            ) { insertOfflineClients(it) }
        }

    suspend fun getManagerClients(errorListener: OfflineErrorListener) =
        load("getManagerClients", errorListener, ::downloadStepDone) { saveManagerClients() }

    suspend fun getOfflineCategoriesList(errorListener: OfflineErrorListener) =
        load("getOfflineCategoriesList", errorListener, ::downloadStepDone) {
            saveJsonFiles(
                requestJsonList { request { apiService.getApi().getOfflineCategoriesJsonFiles().await() } },
                apiService.getApi()::getOfflineCategories
            ) { insertCategoriesList(it) }
        }

    /**
     * Models get their brand ids from the catalog filters' brands, loaded first.
     */
    suspend fun getOfflineModelItems(errorListener: OfflineErrorListener) =
        load("getOfflineModelItems", errorListener, ::downloadStepDone) {
            val brands = Ref.ObjectRef<List<SimpleItemStringId>>()
            brands.element = request { BrandsLoader(this)().await() }.result.filters.filtered_brands
            val saver = OfflineModelItemsSaver(this, Ref.LongRef(), brands)
            saveJsonFiles(
                requestJsonList { request { apiService.getApi().getOfflineCatalogJsonFiles().await() } },
                apiService.getApi()::getOfflineCatalog
            ) { saver(it) }
        }

    /**
     * Orders are loaded with their products, which the offline order card shows.
     */
    suspend fun getOfflineOrderList(errorListener: OfflineErrorListener) =
        load("getOfflineOrderList", errorListener, ::downloadStepDone) {
            val saver = OfflineOrderListSaver(this)
            saveJsonFiles(
                requestJsonList {
                    request { apiService.getApi().getOfflineOrdersJsonFiles(ForceBodyWithProducts(withProducts = 1)).await() }
                },
                apiService.getApi()::getOfflineOrders
            ) { saver(it) }
        }

    /**
     * Downloads and unzips the photo, colour icon and model image archives into filesDir/images;
     * each archive is an equal share of the image stage.
     */
    suspend fun getImageFile(errorListener: OfflineErrorListener) =
        load("getImageFile", errorListener, {}) {
            val archives = listOf(
                { apiService.getApi().getOfflineImage() },
                { apiService.getApi().getOfflineIconImage() },
                { apiService.getApi().getOfflineModelImage() }
            )
            imageLoadingState(0)
            archives.forEachIndexed { index, archive ->
                val zipFile = request { archive().await() }.result
                downloadAndUnzipImages(
                    zipFile,
                    Ref.LongRef(),
                    IMAGE_LOADING_SHARE,
                    { percent -> imageLoadingState((100 * index + percent) / archives.size) },
                    IMAGE_UNZIPPING_SHARE
                )
            }
            imageLoadingState(100)
        }

    suspend fun getOfflineClientFilters(errorListener: OfflineErrorListener) =
        load("getOfflineClientFilters", errorListener, ::downloadStepDone) {
            val filters = request { loadClientFiltersResult().await() }.result
            offlineDb.dbService.clientFiltersDao()
                .insertClientFilter(filters.order.map { ClientFilterEntity.fromRestObject(it) })
        }

    /**
     * Catalog sorting and availability filters, and the branded catalogs of the brands screen.
     */
    suspend fun getOfflineCatalogFilters(errorListener: OfflineErrorListener) =
        load("getOfflineCatalogFilters", errorListener, ::downloadStepDone) {
            val filters = request { loadCatalogFiltersResult().await() }.result
            val dao = offlineDb.dbService.catalogFilterDao()
            dao.insertCatalogSorting(filters.sorting.map { CatalogSortingItemEntity.fromRestObject(it) })
            dao.insertAvailable(filters.filters.filtered_available.map { FilteredAvailableEntity.fromRestObject(it) })
            saveJsonFiles(
                requestJsonList { request { apiService.getApi().getOfflineBrandedJsonFiles().await() } },
                apiService.getApi()::getOfflineBranded
            ) { insertOfflineBranded(it) }
        }

    suspend fun getOfflineUserMe(errorListener: OfflineErrorListener) =
        load("getOfflineUserMe", errorListener, ::downloadStepDone) {
            val user = request { OfflineUserMeLoader(this)().await() }.result
            offlineDb.dbService.userDao().insertList(UserEntity.fromRestObject(user))
        }

    /**
     * Stores the active client and puts the online cart in the offline cart under that client
     * (0: none), replacing what the offline cart held for it. Needs the products already stored.
     */
    suspend fun syncOnlineBasketAndUser(isUpdate: Boolean = false) {
        val clientId = request { apiService.getApi().getActiveUser().await() }.result.id ?: 0
        val activeClientDao = offlineDb.dbService.activeClientDao()
        if (clientId != 0) {
            activeClientDao.insertActiveClient(ActiveClientEntity.fromRestObject(UserIdClass(clientId)))
        } else {
            activeClientDao.deleteAllActiveClients()
        }

        val cart = request { OnlineBasketCartLoader(this)().await() }.result
        val cartItems = mutableListOf<CartItem>()
        cart.cartData.forEach { cd ->
            cd.cart?.singleList?.forEach { product ->
                cartItems.add(CartItem(product.product_id, product.count, cd.store?.id?.toString()))
            }
        }
        offlineDb.basketDbApi.removeClientCart(clientId)
        // cartUpdate 0: lines the device has not changed, which a later merge leaves to the server.
        offlineDb.basketDbApi.changeCart(CartChangeRequest(cartItems), clientId, 0)

        if (isUpdate) updateStepDone() else downloadStepDone()
    }

    /**
     * The load date is in ms; its presence marks the offline database as usable.
     */
    suspend fun setSuccessOfflineLoadDate() {
        offlineDb.dbService.lastOnlineLoadDao().insert(LastOnlineLoadEntity(date = System.currentTimeMillis()))
        if (currentWork == OfflineWork.UPDATE) updateStepDone() else downloadStepDone()
    }

    // ---- update ------------------------------------------------------------------------------

    /**
     * Keeps the load date the update asks changes from, and stores 0 while the update runs: the
     * database then stays installed but is not used.
     */
    suspend fun removeSuccessOfflineLoadDateForUpdate() {
        val dao = offlineDb.dbService.lastOnlineLoadDao()
        previousLoadDate = dao.getDate()?.date
        dao.insert(LastOnlineLoadEntity(date = 0L))
    }

    /**
     * Removes what the update loads again in full: tags, manager clients, models and categories.
     */
    suspend fun removeOldData() {
        offlineDb.dbService.tagDao().deleteAll()
        offlineDb.dbService.managerClientDao().deleteAll()
        offlineDb.dbService.catalogModelDao().deleteAll()
        offlineDb.dbService.categoryDao().deleteAll()
    }

    suspend fun removeProducts() {
        offlineDb.dbService.productsDao().deleteAll()
        updateStepDone()
    }

    suspend fun updateOfflineTags(errorListener: OfflineErrorListener) =
        load("updateOfflineTags", errorListener, ::updateStepDone) {
            saveJsonFiles(
                callJsonList { request { apiService.getApi().getCatalogTags().await() } },
                apiService.getApi()::getCatalogTagsFromFiles
            ) { insertOfflineTags(it) }
        }

    /**
     * Orders changed since the previous load, in unix seconds, and not after updateStartTime.
     */
    suspend fun getNewOrders(errorListener: OfflineErrorListener, updateStartTime: Long) =
        load("getNewOrders", errorListener, ::updateStepDone) {
            val body = OrderWithProductsRequest(updateDate = changesSince(updateStartTime))
            saveJsonFiles(
                callJsonList { request { apiService.getApi().getMoreOfflineOrdersJsonFiles(body).await() } },
                apiService.getApi()::getMoreOfflineOrders
            ) { insertNewOrders(it) }
        }

    suspend fun getNewClients(errorListener: OfflineErrorListener, updateStartTime: Long) =
        load("getNewClients", errorListener, ::updateStepDone) {
            val body = NewUsersRequest(changesSince(updateStartTime))
            saveJsonFiles(
                callJsonList { request { apiService.getApi().getMoreOfflineClientJsonFiles(body).await() } },
                apiService.getApi()::getMoreOfflineClients
            ) { insertNewClients(it) }
        }

    suspend fun updateManagerClients(errorListener: OfflineErrorListener?) =
        load("updateManagerClients", errorListener, ::updateStepDone) { saveManagerClients() }

    suspend fun getUpdateOfflineUserMe(errorListener: OfflineErrorListener) =
        load("getUpdateOfflineUserMe", errorListener, ::updateStepDone) {
            val user = request { UpdateOfflineUserMeLoader(this)().await() }.result
            offlineDb.dbService.userDao().insertList(UserEntity.fromRestObject(user))
        }

    suspend fun updateOfflineModelItems(errorListener: OfflineErrorListener) =
        load("updateOfflineModelItems", errorListener, ::updateStepDone) {
            val brands = Ref.ObjectRef<List<SimpleItemStringId>>()
            brands.element = request { loadCatalogFiltersBrands().await() }.result.filters.filtered_brands
            val productIndex = Ref.LongRef()
            saveJsonFiles(
                callJsonList { request { apiService.getApi().getOfflineCatalogJsonFiles().await() } },
                apiService.getApi()::getOfflineCatalog
            ) { updateOfflineModelItems(it, productIndex, brands) }
        }

    suspend fun updateOfflineCategoriesList(errorListener: OfflineErrorListener) =
        load("updateOfflineCategoriesList", errorListener, ::updateStepDone) {
            saveJsonFiles(
                callJsonList { request { apiService.getApi().getOfflineCategoriesJsonFiles().await() } },
                apiService.getApi()::getOfflineCategories
            ) { insertOfflineCategories(it) }
        }

    private suspend fun saveManagerClients() {
        val clients = request { apiService.getApi().getAvailableClients(ManagerClientRequest(false)).await() }.result
        offlineDb.dbService.managerClientDao().insert(clients.map { ManagerClientEntity.fromRestObject(it) })
    }

    private fun changesSince(updateStartTime: Long): Long =
        minOf((previousLoadDate ?: 0L) / 1000, updateStartTime)

    // ---- delete ------------------------------------------------------------------------------

    fun resetOfflineSwitcher() {
        prefsService.offlineSupport = false
    }

    /**
     * Cancels the alarm that wakes AlarmReceiver, if one is set.
     */
    fun cancelAlarmManager() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, AlarmReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )?.let {
            alarmManager.cancel(it)
            it.cancel()
        }
        uninstallStepDone()
    }

    /**
     * Empties every table but the load date, one step each.
     */
    suspend fun removeAllCatalog() {
        with(offlineDb.dbService) {
            listOf<suspend () -> Unit>(
                { tagDao().deleteAll() },
                { productsDao().deleteAll() },
                { categoryDao().deleteAll() },
                { brandedDao().deleteAll() },
                { catalogModelDao().deleteAll() },
                { userDao().deleteAll() },
                { activeClientDao().deleteAllActiveClients() },
                { managerClientDao().deleteAll() },
                { clientFiltersDao().deleteAll() },
                { clientDao().deleteAll() },
                { orderDao().deleteAll() },
                { catalogFilterDao().deleteAllAvailable() },
                { catalogFilterDao().deleteAllCatalogSorting() },
                { basketDao().deleteAllOrdersWithProducts() },
                { basketDao().deleteAll() }
            ).forEach {
                it()
                uninstallStepDone()
            }
        }
    }

    /**
     * Deletes the unzipped images and any archive left in Downloads.
     */
    fun removeImages() {
        File(context.filesDir, "images").deleteRecursively()
        File(context.filesDir, "Downloads").deleteRecursively()
        uninstallStepDone()
    }

    suspend fun removeSuccessOfflineLoadDate() {
        offlineDb.dbService.lastOnlineLoadDao().remove()
        uninstallStepDone()
    }

    companion object {
        // The download's counted steps: nine loads, the cart and active client, and the load date
        // (the images are the manager's own stage).
        private const val DOWNLOAD_STEPS = 11
        // The update's: six loads, models, categories, the cart and active client, the load date.
        private const val UPDATE_STEPS = 10
        // The uninstall's: the alarm, fifteen tables, the images and the load date.
        private const val UNINSTALL_STEPS = 18

        // Shares of an archive's progress for its download and for unzipping it.
        private const val IMAGE_LOADING_SHARE = 0.8
        private const val IMAGE_UNZIPPING_SHARE = 0.2
    }
}
