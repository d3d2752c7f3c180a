/*
 * Builds the home screen: a toolbar, a search field, a block of banners placed at scaled positions
 * (images or videos) and a slider that scrolls itself, and turns taps on them into catalog
 * navigation or opening a link. The presenter sends data in through showBanners and
 * setSliderAdapterItems, and connectionStatus can ask it to reload both. Search, banner and slider
 * taps all end in checkLinks or openCatalog, which switch the bottom navigation to the catalog tab
 * and navigate that tab's router. Lifecycle callbacks pause, resume and release the banner videos
 * and cancel the slider coroutine, which runs on the main dispatcher under the fragment's job.
 */
package com.talsatec.b2b.ui.home.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentHomeBinding
import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest
import com.talsatec.b2b.di.service.api.requests.ModelRequestFilters
import com.talsatec.b2b.di.service.api.responses.Banner
import com.talsatec.b2b.di.service.api.responses.BannersBounds
import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.di.service.data.ParsedLink
import com.talsatec.b2b.di.service.data.SliderItem
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.gone
import com.talsatec.b2b.parseToGlideUrlWithHeaders
import com.talsatec.b2b.throttleClick
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.home.adapter.SliderAdapter
import com.talsatec.b2b.ui.home.adapter.SliderAdapterListener
import com.talsatec.b2b.ui.home.adapter.SliderItemDecorator
import com.talsatec.b2b.ui.home.presenter.HomePresenter
import com.talsatec.b2b.ui.home.utils.BannerVideoHelper
import com.talsatec.b2b.ui.home.view.IHomeView
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.ui.main.view.BottomNavigationManager
import com.talsatec.b2b.ui.screens.Screens
import com.talsatec.b2b.ui.screens.ScreensCatalog
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import com.talsatec.b2b.utils.constants.Constant
import com.talsatec.b2b.visible
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import moxy.presenter.InjectPresenter

class HomeFragment : BaseFragment(), CoroutineScope, RouterProvider, IHomeView,
    ConnectionChangeListener {

    /**
     * Holds one shared instance: the first getInstance call creates it, and every later call
     * returns that same object.
     */
    companion object {
        var homeFragment: HomeFragment? = null
        fun getInstance(): HomeFragment {
            if (homeFragment == null) homeFragment = HomeFragment()
            return homeFragment!!
        }
    }

    /**
     * Takes the router from the parent fragment, so this fragment must be nested in a parent that
     * implements RouterProvider, or the cast throws.
     */
    override fun getRouter(): CustomRouter {
        return (parentFragment as RouterProvider).getRouter()
    }

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws between onDestroy and the next onCreateView, because _binding is null then.
     */
    private val binding get() = _binding!!
    private var sliderLayoutManager: LinearLayoutManager? = null
    lateinit var bottomNavigation: BottomNavigationManager

    @Inject
    lateinit var prefsService: PrefsService

    lateinit var bannerVideoHelper: BannerVideoHelper

    @InjectPresenter
    lateinit var presenter: HomePresenter

    /**
     * Parent job for every coroutine started through this CoroutineScope, including sliderJob; the
     * scope dispatches on the main thread, so slider code may touch views directly.
     */
    var job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    var sliderJob: Job? = null
    /**
     * Time in milliseconds before the first automatic slide and between later slides.
     */
    private val sliderDelay = 4000L
    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs first so prefsService is set before it is read two lines below; the host
        // activity must implement BottomNavigationManager or the cast throws.
        BaseApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        bottomNavigation = activity as BottomNavigationManager
        bannerVideoHelper = BannerVideoHelper(prefsService.bannerSoundEnabled)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)


        // Keeps the version up to its last dot, so "2.5.13" shows as "2.5"; a version with no dot
        // is shown whole.
        binding.toolbarTitle.text = "B2Bcafe ${Constant.versionName.substringBeforeLast(".")} ${Constant.BUILD_DATE}"

        binding.scannerBtn.throttleClick {
            scannerClicked()
        }
        binding.titleSettingsBtn.setOnClickListener { settingsClicked() }

        // Sets the starting icon from the saved preference; the click handler that changes it is
        // only attached in showBanners, once videos are present.
        if (prefsService.bannerSoundEnabled) {
            binding.volumeBtn.icon =
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.volume_on
                )
        } else {
            binding.volumeBtn.icon =
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.volume_off
                )
        }

        sliderLayoutManager = LinearLayoutManager(
            binding.root.context, LinearLayoutManager.HORIZONTAL, false
        )
        binding.sliderRv.layoutManager = sliderLayoutManager ?: throw UninitializedPropertyAccessException("sliderLayoutManager")
        binding.sliderRv.addItemDecoration(SliderItemDecorator())

        // The adapter is created with the fragment, so items set before the view exists are kept
        // across view recreation.
        binding.sliderRv.adapter = adapter

        val snapHelper = PagerSnapHelper()
        // PagerSnapHelper stops every fling on a single slide, which lets the auto-scroll step by
        // one position at a time.
        snapHelper.attachToRecyclerView(binding.sliderRv)

        initSearch()


        return binding.root
    }

    private fun initSearch() {
        binding.homeSearchField.setText("")

        binding.homeSearchField.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                (activity as MainActivity).showKeyboard(v)
            }
        }

        // Нажатие кнопки "Поиск" на клавиатуре
        binding.homeSearchField.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Reads the query before the field is cleared on the next line; otherwise the
                // search would get an empty string.
                val query: String = binding.homeSearchField.text.toString()

                binding.homeSearchField.setText("")

                binding.homeSearchField.clearFocus()

                (activity as MainActivity).hideKeyboard(v)

                // A blank or whitespace-only query only clears the field and hides the keyboard,
                // with no navigation.
                if (!query.isBlank()) {
                    val request = CatalogModelsRequest(search = query)

                    openCatalog(CategoryFilter(), request)
                }



                // Returning true consumes the search action; any other IME action returns false so
                // the default handling still runs.
                true
            } else {
                false
            }
        }


        binding.homeSearchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override
            fun afterTextChanged(s: Editable?) {
                // Shows the clear button only while the field holds non-blank text; clearing the
                // field through that button runs this again and hides it.
                if (!s.isNullOrBlank()) binding.btnRemoveText.visible()
                else binding.btnRemoveText.gone()
            }
        })

        binding.btnRemoveText.setOnClickListener {
            binding.homeSearchField.setText("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the activity's current connection state to the toolbar and chat button, but
        // passes false so no data is reloaded at this point.
        connectionStatus((activity as MainActivity).currentConnectionStatus, false)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showProgressBar(showing: Boolean, ignoreInOfflineMode: Boolean) {
        // The progress bar and the scroll content are swapped, so only one is visible at a time;
        // ignoreInOfflineMode is not used here.
        if (showing) {
            binding.nestedScrollView.gone()
            binding.homeProgress.visible()
        } else {
            binding.homeProgress.gone()
            binding.nestedScrollView.visible()
        }
    }

    override fun onPause() {
        // Videos are paused before the banner views are hidden; onResume shows the container again
        // before resuming playback.
        bannerVideoHelper.pause()
        binding.mainBannersContainer.gone()
        super.onPause()
    }

    override fun onResume() {
        binding.mainBannersContainer.visible()
        bannerVideoHelper.resume()
        showFab()
        super.onResume()
    }

    private fun showFab() {
        try {
            // Slides the chat button back into view in case scrolling hid it; if its layout
            // behavior is not a HideBottomViewOnScrollBehavior, the cast throws and the error is
            // only logged.
            val behavior = (binding.carrotChatBtn.layoutParams as CoordinatorLayout.LayoutParams).behavior
                    as HideBottomViewOnScrollBehavior<ExtendedFloatingActionButton>
            behavior.slideUp(binding.carrotChatBtn)
        } catch (e: Exception) {
            Log.d("showFab", e.stackTraceToString())
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Passes the hidden flag on to the video helper when the fragment is shown or hidden
        // without a pause.
        bannerVideoHelper.setHidden(hidden)
    }

    override fun connectionStatus(hasConnection: Boolean, updateData: Boolean) {
        if (hasConnection) {
            binding.toolbarOfflineIcon.gone()
            // The click listener is replaced on every state change: online it opens the chat,
            // offline it only shows a toast.
            binding.carrotChatBtn.setOnClickListener {
                (activity as MainActivity).openCarrotChat(it)
            }
        } else {
            binding.toolbarOfflineIcon.visible()
            binding.carrotChatBtn.setOnClickListener {
                (activity as MainActivity).onToast(
                    str = Utils.getString(R.string.unavailable_in_offline_text_error)
                )
            }
        }
        // Banners and slider items are reloaded only when the caller asks for it.
        if (updateData) {
            presenter.getBanners()
            presenter.loadSliderItems()
        }
    }

    override fun showBanners(bannersBounds: BannersBounds, bannersList: List<Banner>) {
        // Old views and the helper's registered videos are both released first, so a second call
        // rebuilds the block and does not stack players.
        binding.mainBannersContainer.removeAllViews()
        bannerVideoHelper.destroy()
        val rate = bannersBounds.rate

        bannersList.forEachIndexed { index, banner ->
            val width = (banner.width * rate).toInt()
            val height = (banner.height * rate).toInt()

            val topMargin = (banner.positionTop * rate).toInt()
            val marginLeft = ((banner.positionLeft - 17) * rate).toInt()

            val layoutParams = RelativeLayout.LayoutParams(width, height)
            layoutParams.leftMargin = marginLeft
            layoutParams.topMargin = topMargin

            lateinit var view: View
            // containsMatchIn means any mp4, mov or avi in lower or upper case anywhere in the
            // string selects the video path, e.g. "clip.MOV?v=1"; mixed case such as "Mp4" falls
            // through to the image path.
            if ("^(.*mp4|.*mov|.*avi|.*MP4|.*MOV|.*AVI)".toRegex().containsMatchIn(banner.image)) {
                try {
                    view = FrameLayout(binding.root.context)
                    val playerView = PlayerView(binding.root.context)
                    val lp = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER
                    )

                    // Child ids are the banner index, so ids repeat only across separate calls,
                    // never inside one container.
                    playerView.id = index

                    // video is shown without playback controls
                    playerView.useController = false

                    // The player is neither focusable nor clickable, so touches fall through to
                    // the wrapping FrameLayout, whose listener consumes every event and fires the
                    // click only on ACTION_UP.
                    playerView.isFocusable = false

                    playerView.isClickable = false

                    view.setOnTouchListener { _, ev ->
                        if (ev.action == MotionEvent.ACTION_UP) {
                            bannerClicked(banner)
                        }
                        true
                    }

                    // register the player with the video helper
                    bannerVideoHelper.addVideo(playerView, banner.image)

                    (view as FrameLayout).addView(playerView, lp)
                } catch (e: Exception) {
                    // If building the player fails, the error is printed; the container then gets
                    // an empty FrameLayout, or throws if the failure came before view was
                    // assigned.
                    e.printStackTrace()
                }
            } else {
                view = ImageView(binding.root.context)
                // Image banners get the same index id and a transparent background, so any area
                // the image does not cover still takes the tap.
                view.id = index

                // to define empty image area
                view.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.transparent
                    )
                )

                Glide.with(binding.root.context).load(banner.image.parseToGlideUrlWithHeaders())
                    .into(view as ImageView)

                view.setOnClickListener {
                    bannerClicked(banner)
                }
            }

            binding.mainBannersContainer.addView(view, layoutParams)
        }
        // The volume toggle is wired and shown only when at least one video was registered; with
        // images only, the button is hidden.
        if (bannerVideoHelper.hasVideos()) {
            binding.volumeBtn.setOnClickListener {
                // Flips the stored preference first, then applies it to the players and the icon,
                // so the setting also holds for later screens.
                prefsService.bannerSoundEnabled = !prefsService.bannerSoundEnabled

                bannerVideoHelper.setAudioEnabled(prefsService.bannerSoundEnabled)
                if (prefsService.bannerSoundEnabled) {
                    binding.volumeBtn.icon =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.volume_on
                        )
                } else {
                    binding.volumeBtn.icon =
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.volume_off
                        )
                }
            }

            bannerVideoHelper.play()
            binding.volumeBtn.visible()
        } else binding.volumeBtn.gone()
    }

    private fun bannerClicked(banner: Banner) {
        checkLinks(banner.link, banner.parsedLink)
    }

    private fun checkLinks(link: String, parsedLink: ParsedLink) {
        // Three cases: a search with no category opens a search, a category with no search opens
        // that category with its filters, and anything else (both set or both empty) falls back to
        // the raw link.
        if (parsedLink.category == 0L && parsedLink.search != "") {

            val request = CatalogModelsRequest(search = parsedLink.search)

            openCatalog(CategoryFilter(), request)

        } else if (parsedLink.category != 0L && parsedLink.search == "") {
            // Each filter list is copied into a mutable list; null filters stay null.
            val request = CatalogModelsRequest(
                category = parsedLink.category,
                filters = ModelRequestFilters(
                    parsedLink.filters.available?.toMutableList(),
                    parsedLink.filters.brands?.toMutableList(),
                    parsedLink.filters.colors?.toMutableList(),
                    parsedLink.filters.density?.toMutableList(),
                    parsedLink.filters.sizes?.toMutableList(),
                    parsedLink.filters.skuMf?.toMutableList(),
                    parsedLink.filters.model_name?.toMutableList()
                ),
                search = parsedLink.search
            )

            openCatalog(CategoryFilter(), request)

        } else {
            bannerOpenLink(link)
        }

    }


    private fun openCatalog(
        categoryFilter: CategoryFilter,
        catalogModelsRequest: CatalogModelsRequest
    ) {
        // Switches to the catalog tab first, so getNowActiveFragment below returns the catalog
        // container whose router receives the screen.
        bottomNavigation.selectTab("catalog")
        bottomNavigation.selectMenuItem(R.id.menu_catalog)
        (bottomNavigation.getNowActiveFragment() as RouterProvider?)?.let {

            it.getRouter()?.let { router ->
                catalogModelsRequest.order_field =
                    presenter.prefsService.getCatalogModelFilterId()
                router.navigateTo(
                    ScreensCatalog.catalogModelsScreen(
                        categoryFilter,
                        catalogModelsRequest
                    )
                )
            }
        }
    }

    private fun bannerOpenLink(link: String) {
        // An empty link does nothing; a link containing "app/tag/" opens the catalog by the text
        // after its last occurrence, e.g. ".../app/tag/summer" gives "summer", and other links go
        // to openUrl.
        if (link.isNotEmpty()) {
            val HOST = link
            if (HOST.contains("app/tag/")) {
                val tag = link.substringAfterLast("app/tag/")
                (activity as MainActivity).openCatalogByTag(tag)
            } else (activity as MainActivity).openUrl(link)
        }
    }

    private fun settingsClicked() {
        getRouter().navigateTo(Screens.MoreScreen())
    }

    private fun scannerClicked() {
        (activity as MainActivity).checkCameraPermission() {
            // Navigation to the scanner happens only inside the permission callback, once the
            // camera check has passed.
            getRouter().navigateTo(Screens.ScannerScreen())
        }
    }

    val sliderListener = object : SliderAdapterListener {
        override fun sliderClicked(link: String, parsedLink: ParsedLink) {
            checkLinks(link, parsedLink)
        }

        // Touching the slider stops auto-scrolling; releasing it restarts the timer with a full
        // delay.
        override fun sliderTouched(isTouched: Boolean) {
            if (isTouched) {
                sliderJob?.cancel()
                sliderJob = null
            } else {
                startSliderJob()
            }
        }

    }
    val adapter = SliderAdapter(sliderListener)
    override fun setSliderAdapterItems(list: List<SliderItem>) {

        adapter.items = list
        // The auto-scroll restarts on every new list, so any running cycle is cancelled and the
        // delay starts again.
        startSliderJob()

        if (list.isEmpty()) binding.sliderRv.gone()
        else binding.sliderRv.visible()
    }

    /**
     * Cancels any running cycle before starting another, so at most one slider coroutine runs;
     * with zero or one item nothing is started.
     */
    private fun startSliderJob() {
        try {
            sliderJob?.cancel()
            sliderJob = null

            if (binding.sliderRv.adapter?.itemCount ?: 0 > 1) {
                sliderJob = launch {
                    if (!isActive) return@launch
                    delay(sliderDelay)
                    while (true) {
                        // Moves to the item after the first visible one and wraps to 0 at the end;
                        // with 3 items and item 2 visible, 3 is not less than 3, so it returns to
                        // 0.
                        var nextScrollPosition = (binding.sliderRv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1
                        if (nextScrollPosition >= (binding.sliderRv.adapter?.itemCount
                                ?: 0)
                        ) nextScrollPosition = 0

                        // isActive checks let a cancelled job leave the loop between steps; delay
                        // also throws on cancellation.
                        if (!isActive) return@launch
                        binding.sliderRv.smoothScrollToPosition(nextScrollPosition)

                        if (!isActive) return@launch
                        delay(sliderDelay)
                    }
                }
                sliderJob?.start()
            }
        } catch (ex: Exception) {
            // Any failure while starting clears the job so a later call can start cleanly, and
            // only the stack trace is logged.
            sliderJob?.cancel()
            sliderJob = null

            val message = ex.stackTraceToString()
            Log.d("startSliderJob", message)
        }

    }

    override fun onDestroy() {
        // Videos and the slider job are stopped before the binding is cleared, because the slider
        // loop reads the binding.
        bannerVideoHelper.destroy()
        sliderJob?.cancel()
        sliderJob = null
        super.onDestroy()
        _binding = null
    }
}
