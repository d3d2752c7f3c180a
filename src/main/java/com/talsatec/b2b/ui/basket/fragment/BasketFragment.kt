/*
 * Shows the basket list and a numeric keypad that slides up from the bottom to set a product's
 * count, handing every cart change to BasketPresenter. Tapping a row locks swipes, slides the
 * keypad in and marks the row as selected. The digits build keyboardCount, and OK caps it at the
 * selected product's available amount, sends it through presenter.changeCart and hides the keypad
 * again. Row swipes change counts through changeCartSwipe, and they are refused while
 * presenter.cartIsChanging is true. Before a delete, saveScrollPosition stores the first visible
 * row and its offset, and the next insertList restores them. Coroutines run on the main dispatcher
 * under a job that onCreateView recreates and onDestroyView cancels.
 */
package com.talsatec.b2b.ui.basket.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.gone
import com.talsatec.b2b.invisible
import com.talsatec.b2b.visible
import com.talsatec.b2b.databinding.FragmentBasketBinding
import com.talsatec.b2b.di.service.data.ProductInSingleOrder
import com.talsatec.b2b.di.service.data.ShortCartInfo
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.basket.adapter.BasketAdapter
import com.talsatec.b2b.ui.basket.adapter.BasketItemTouchHelperCallBack
import com.talsatec.b2b.ui.basket.presenter.BasketPresenter
import com.talsatec.b2b.ui.basket.view.BasketView
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class BasketFragment : BaseFragment(),
  CoroutineScope,
  RouterProvider,
  BackButtonListener,
  BasketView,
  BasketAdapter.BasketAdapterListener,
  BasketAdapter.BasketFooterAdapterListener,
  ConnectionChangeListener {

  @InjectPresenter
  lateinit var presenter: BasketPresenter

  @ProvidePresenter
  fun providePresenter(): BasketPresenter {
    // The router comes from the parent fragment, so this fragment only works when hosted inside a
    // RouterProvider fragment.
    return BasketPresenter(getRouter())
  }

  /**
   * The job is replaced in every onCreateView, because the one cancelled in onDestroyView would
   * refuse new launches.
   */
  private var job: CompletableJob = Job()
  override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main
  /**
   * The cast fails if there is no parent fragment or the parent does not implement RouterProvider.
   */
  override fun getRouter(): CustomRouter = (parentFragment as RouterProvider).getRouter()

  private var _binding: FragmentBasketBinding? = null
  /**
   * Non-null access throws before onCreateView has assigned _binding.
   */
  private val binding: FragmentBasketBinding get() = _binding!!

  /**
   * The lambda reads offline mode only when the adapter calls it, so the presenter is accessed
   * after Moxy has bound it, not while the fragment is being constructed.
   */
  val adapter: BasketAdapter = BasketAdapter(this, this) {
    presenter.prefsService.getOfflineMode()
  }

  /**
   * Set at the start of showKeyboard and cleared in hideKeyboard, so repeated calls do not restart
   * the animations.
   */
  var keyboardIsVisible: Boolean = false

  /**
   * A productId of 0 means no selection; keyboardOkPressed and insertList test for it.
   */
  var selectedProduct = SelectedProduct()
  /**
   * Digits are kept as text, and "0" is the empty state that the first typed digit replaces.
   */
  var keyboardCount = "0"

  var title: String = ""
  /**
   * Sum of every dy the scroll listener has reported.
   */
  var currentScroll = 0
  /**
   * Filled by saveScrollPosition before a delete, then used and cleared by the next insertList.
   */
  var pendingScrollPosition: Int? = null
  var pendingScrollOffset: Int? = null

  class SelectedProduct(
    var productId: Long = 0,
    var storeType: String = "",
    var maxAvailableCount: Int = 0
  ) {
    /**
     * maxAvailableCount is left as it is; only the id and store type mark a selection.
     */
    fun clear() {
      productId = 0
      storeType = ""
    }

    /**
     * keyboardOkPressed passes this snapshot because the hideKeyboard call that follows clears
     * selectedProduct itself.
     */
    fun copy(): SelectedProduct {
      return SelectedProduct(productId, storeType, maxAvailableCount)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    BaseApplication.appComponent.inject(this)
    title = getString(
      R.string.fragment_basket_title
    )
    super.onCreate(savedInstanceState)
  }

  /**
   * Back first closes an open keypad and unlocks swipes, and only exits through the router when
   * the keypad is already hidden; the event is always consumed.
   */
  override fun onBackPressed(): Boolean {
    if (keyboardIsVisible) {
      adapter.unlockSwipes()
      hideKeyboard()
    } else {
      getRouter().exit()
    }
    return true
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    job = Job()
    _binding = FragmentBasketBinding.inflate(inflater, container, false)

    binding.apply {
      toolbarTitle.text = title

      basketRv.layoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
      basketRv.adapter = adapter
      basketRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          super.onScrolled(recyclerView, dx, dy)
          currentScroll += dy
        }
      })
    }
    // Wires the keypad buttons, which requires the binding inflated above.
    initMultiselectKeyboard()

    ItemTouchHelper(
      BasketItemTouchHelperCallBack(object : BasketItemTouchHelperCallBack.ChangeCountListener {
        override fun incrementCount(item: ProductInSingleOrder) {
          // Both swipe directions make the same call with item.count and build a fresh
          // SelectedProduct from the row, independent of the keypad selection.
          presenter.changeCartSwipe(
            SelectedProduct(
              productId = item.product_id,
              storeType = item.storeType,
              maxAvailableCount = item.maxCountAvailable
            ), item.count
          )
        }

        override fun decrementCount(item: ProductInSingleOrder) {
          presenter.changeCartSwipe(
            SelectedProduct(
              productId = item.product_id,
              storeType = item.storeType,
              maxAvailableCount = item.maxCountAvailable
            ), item.count
          )
        }

        // Swipes are refused while the presenter is applying a cart change.
        override fun isBlocked(): Boolean {
          return presenter.cartIsChanging
        }

        override fun swipeInProgress(flag: Boolean) {
          // Tells the presenter whether a swipe gesture is in progress.
          presenter.blockedBySwipe = flag
        }
      })
    ).attachToRecyclerView(binding.basketRv)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val parent = activity as MainActivity
    // Sets the initial offline icon from the activity without reloading data; the host activity
    // must be MainActivity.
    connectionStatus(parent.getCurrentConnectionStatus(),false)
    super.onViewCreated(view, savedInstanceState)
  }

  override fun onDestroyView() {
    // Cancels a pending keypad slide-in coroutine along with the view.
    job.cancel()
    super.onDestroyView()
  }

  override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
    if (hasConnection) {
      binding.toolbarOfflineIcon.gone()
    } else {
      // When the connection drops, the presenter is told before the offline icon is shown.
      presenter.applyChangeListAfterConnectionChange()
      binding.toolbarOfflineIcon.visible()
    }
    // Data reloads only when the caller asks for it.
    if(updateData){
      presenter.attachOrHiddenChange()
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    // Reloads the basket each time the fragment becomes visible again.
    if (!hidden) {
      presenter.attachOrHiddenChange()
    }
    super.onHiddenChanged(hidden)
  }

  override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
    if (showing) {
      // The empty-basket text is hidden while loading, and showEmptyBasket alone brings it back.
      binding.emptyBasketTv.gone()
      binding.basketProgressBar.visible()
    } else {
      binding.basketProgressBar.gone()
    }
  }

  override fun setTitleOrganizationText(orgName: String?) {
    if (orgName != null) {
      // The combined text is stored in title, so onCreateView shows it again after the view is
      // recreated; a null name leaves the title unchanged.
      title = getString(
        R.string.fragment_basket_title
      ) + "  " + orgName
      binding.toolbarTitle.text = title
    }
  }

  override fun insertList(list: List<Any>) {
    adapter.insertList(list)
    // Reapplies the open keypad's selection to the new list.
    if (selectedProduct.productId != 0L) {
      adapter.setSelectedProduct(selectedProduct.productId,
        selectedProduct.storeType,
        presenter.prefsService.getOfflineMode())
    }
    val layoutManager = binding.basketRv.layoutManager
    val linearLayoutManager = layoutManager as? LinearLayoutManager
    val itemCount = adapter.itemCount
    val pendingPosition = pendingScrollPosition
    val pendingOffset = pendingScrollOffset

    // The saved row is clamped to the new size, e.g. position 12 with offset -40 in a 10-row list
    // scrolls to row 9 at -40.
    if (itemCount > 0 && pendingPosition != null && pendingOffset != null) {
      val targetPosition = when {
        pendingPosition >= itemCount -> itemCount - 1
        else -> pendingPosition
      }
      linearLayoutManager?.scrollToPositionWithOffset(targetPosition, pendingOffset)
    }

    // Cleared in every case, so a saved position only affects the first list after a delete.
    pendingScrollPosition = null
    pendingScrollOffset = null
  }

  override fun insertFooter(cartInfo: ShortCartInfo?) {
    // The presenter may report after the view is gone, and the totals then skip the activity; a
    // null cartInfo shows 0, 0f and "".
    if (view != null) {
      val parent = activity as MainActivity
      parent.updateBasket(
        cartInfo?.totalCount ?: 0,
        cartInfo?.totalAmount ?: 0f,
        cartInfo?.currency?.symbol ?: ""
      )
    }
  }

  override fun showEmptyBasket(isEmpty: Boolean) {
    if (isEmpty) {
      binding.emptyBasketTv.visibility = View.VISIBLE
    } else {
      binding.emptyBasketTv.visibility = View.GONE
    }
  }

  override fun deleteAllProductsByModelId(
    modelId: Long,
    storeType: String,
    positions: List<Int>,
    isUnavailable: Boolean
  ) {
    // Saving before the presenter deletes lets the reloaded list return to the same place.
    saveScrollPosition()
    presenter.deleteAllProductsByModelId(modelId, storeType, isUnavailable)
  }

  override fun deleteSingleProductByProductId(
    productId: Long,
    storeType: String,
    isUnavailable: Boolean
  ) {
    saveScrollPosition()
    // Only the id and store type are set; maxAvailableCount keeps its default of 0.
    presenter.singleProductDelete(
      SelectedProduct(
        productId = productId,
        storeType = storeType
      )
    )
  }

  override fun productSelected(
    productId: Long,
    storeType: String,
    maxAvailable: Int,
    isUnavailable: Boolean
  ) {
    // Tapping the selected row again deselects it and closes the keypad, while tapping another row
    // with the keypad open just moves the selection.
    if (selectedProduct.productId == productId && selectedProduct.storeType == storeType) {
      adapter.unSelectAllProducts()
      adapter.unlockSwipes()
      hideKeyboard()
    } else {
      if (keyboardIsVisible) {
        selectedProduct.productId = productId
        selectedProduct.storeType = storeType
        selectedProduct.maxAvailableCount = maxAvailable
        adapter.setSelectedProduct(
          productId,
          storeType,
          presenter.prefsService.getOfflineMode()
        )
      } else {
        // Swipes stay locked while the keypad is open, and the selection is stored only once the
        // slide-in animation ends.
        adapter.lockSwipes()
        showKeyboard {
          selectedProduct.productId = productId
          selectedProduct.storeType = storeType
          selectedProduct.maxAvailableCount = maxAvailable
          adapter.setSelectedProduct(
            productId,
            storeType,
            presenter.prefsService.getOfflineMode()
          )
        }
      }
    }
  }

  override fun openProductScreen(modelId: Long) {
    hideKeyboard()
    adapter.unlockSwipes()
    presenter.openCatalogModelScreen(modelId)
  }

  /**
   * Does nothing, and never runs cb, if the view is gone or the keypad is already shown.
   */
  fun showKeyboard(cb: () -> Unit) {
    if (view != null) {
      if (!keyboardIsVisible) {
        keyboardIsVisible = true
        AdditiveAnimator.cancelAnimationsForObject(binding.multiselect.root)

        (activity as MainActivity).hideNavigation()
        launch {
          // Waits 25 ms after hideNavigation before reading the activity height. The keypad is
          // placed at that bottom edge instantly, made visible, then raised by its own height over
          // 150 ms.
          delay(25)
          val y = (activity as MainActivity).getActivityHeight()
          AdditiveAnimator.animate(binding.multiselect.root)
            .y(y.toFloat()).setDuration(0)
            .then()
            .fadeVisibility(View.VISIBLE).setDuration(0)
            .then()
            .y(y.toFloat() - binding.multiselect.root.height).setDuration(150)
            .addEndAction {
              // After the slide-in, cb stores the selection, the list gets a bottom margin equal
              // to the keypad height so rows are not hidden under it, and the list scrolls to the
              // adapter's last selected row.
              cb.invoke()
              with(binding.basketRv.layoutParams as ViewGroup.MarginLayoutParams) {
                bottomMargin = binding.multiselect.root.height
                binding.basketRv.layoutParams = this
              }
              binding.basketRv.smoothScrollToPosition(adapter.lastSelectedItemPosition)
            }.start()
        }
      }
    }
  }

  override fun hideKeyboard() {
    if (view != null) {
      if (keyboardIsVisible) {
        keyboardIsVisible = false
        AdditiveAnimator.cancelAnimationsForObject(binding.multiselect.root)

        // Selection and highlight are cleared at once, the list margin drops at the animation
        // start, and navigation returns when the keypad has slid out; callers unlock swipes
        // themselves.
        val y = (activity as MainActivity).getActivityHeight()
        adapter.unSelectAllProducts()
        selectedProduct.clear()

        AdditiveAnimator.animate(binding.multiselect.root)
          .y(y.toFloat()).setDuration(150)
          .addStartAction {
            with(binding.basketRv.layoutParams as ViewGroup.MarginLayoutParams) {
              bottomMargin = 0
              binding.basketRv.layoutParams = this
            }
          }
          .addEndAction {
            (activity as MainActivity).showNavigation()
            binding.multiselect.root.invisible()
          }.start()
      }
    }
  }

  fun initMultiselectKeyboard() {
    binding.multiselect.apply {
      // The count label shows keyboardCount, and the multiplier row stays hidden.
      multiselectCountTv.visible()
      multiselectCountTv.text = keyboardCount
      multiselectMultiplierContainer.gone()

      key0.setOnClickListener {
        keyboardAddNumber("0")
      }

      key1.setOnClickListener {
        keyboardAddNumber("1")
      }
      key2.setOnClickListener {
        keyboardAddNumber("2")
      }
      key3.setOnClickListener {
        keyboardAddNumber("3")
      }
      key4.setOnClickListener {
        keyboardAddNumber("4")
      }
      key5.setOnClickListener {
        keyboardAddNumber("5")
      }
      key6.setOnClickListener {
        keyboardAddNumber("6")
      }
      key7.setOnClickListener {
        keyboardAddNumber("7")
      }
      key8.setOnClickListener {
        keyboardAddNumber("8")
      }
      key9.setOnClickListener {
        keyboardAddNumber("9")
      }

      keyBack.setOnClickListener {
        keyboardRemoveLast()
      }
      keyOk.setOnClickListener {
        keyboardOkPressed()
      }
    }
  }

  fun keyboardAddNumber(number: String) {
    // Up to six digits are accepted, e.g. "12345" plus "6" gives "123456", and any further press
    // is ignored, so the value fits in Int.
    if (keyboardCount.length <= 5) {
      // A leading zero is replaced, e.g. "0" plus "7" gives "7", while pressing 0 on "0" keeps
      // "0".
      if (keyboardCount == "0") keyboardCount = ""
      keyboardCount += number
      updateMultiselect()
    }
  }

  fun keyboardRemoveLast() {
    // "123" becomes "12", and a single digit falls back to "0".
    if (keyboardCount.length > 1) {
      keyboardCount = keyboardCount.substring(0, keyboardCount.length - 1)
    } else {
      keyboardCount = "0"
    }
    updateMultiselect()
  }

  fun keyboardOkPressed() {
    // Without a selection OK does nothing, and the typed count is kept.
    if (selectedProduct.productId != 0L) {
      // The entered count is capped at the available amount
      val count: Int = if (selectedProduct.maxAvailableCount < keyboardCount.toInt()) {
        // E.g. with 5 available and "8" typed, the toast shows 5 and the count sent is 5.
        val av = selectedProduct.maxAvailableCount
        onToast(
          null,
          getString(R.string.basket_fragent_count_of_available_toast) +
              av.toString() + "\""
        )
        av
      } else {
        keyboardCount.toInt()
      }
      // After the cart change the typed count resets to "0", the keypad closes and swipes unlock.
      presenter.changeCart(selectedProduct.copy(), count)
      keyboardCount = "0"
      updateMultiselect()
      hideKeyboard()
      adapter.unlockSwipes()
    }
  }

  fun updateMultiselect() {
    binding.multiselect.multiselectCountTv.text = keyboardCount
  }

  private fun saveScrollPosition() {
    val layoutManager = binding.basketRv.layoutManager
    val linearLayoutManager = layoutManager as? LinearLayoutManager
    // Without a linear manager the position falls back to 0; without a view for the row, the
    // offset falls back to 0.
    val position = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
    val view = linearLayoutManager?.findViewByPosition(position)
    // Top of the first visible row, negative when it is partly scrolled off.
    val offset = view?.top ?: 0
    pendingScrollPosition = position
    pendingScrollOffset = offset
  }

  override fun removeAllCartsFromStore(store: Int, outOfStock: Int) {
    presenter.removeAllCart(store, outOfStock)
  }

  override fun startOrder(store: Int, outOfStock: Int) {
    // Closes the keypad before checkout starts.
    hideKeyboard()
    presenter.checkOutOrder(store, outOfStock)
  }

}
