/*
 * Shows the models of one category or search result in a grid whose span count (1, 2 or 3) is a
 * stored preference, and passes user actions to CatalogModelsPresenter, which calls back through
 * the CatalogModelsView methods here. onCreate reads the arguments that set the request, category
 * and title. onCreateView builds the bindings, listeners and layout manager. onResume rebuilds the
 * bottom sheets and restores the scroll position that onPause saved. Sorting, filter and
 * view-style choices come back as fragment results under the companion keys. Search opens and
 * closes with a circular reveal over the toolbar, and back presses step through the presenter's
 * search history before leaving.
 */
package com.talsatec.b2b.ui.catalog_models.fragment

import android.animation.Animator
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.GridLayoutManager
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import com.talsatec.b2b.BaseApplication
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.FragmentCatalogModelsBinding
import com.talsatec.b2b.di.dialogs.IKtViewDialogHandler
import com.talsatec.b2b.di.dialogs.KtViewDialog
import com.talsatec.b2b.di.service.api.requests.CatalogModelsRequest
import com.talsatec.b2b.di.service.api.requests.ModelRequestFilters
import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.di.service.data.UserSettings
import com.talsatec.b2b.di.service.data.parcelable.FilterItemWithImage
import com.talsatec.b2b.di.service.data.parcelable.FilterItemWithSwitcher
import com.talsatec.b2b.di.service.data.parcelable.IFilterItem
import com.talsatec.b2b.gone
import com.talsatec.b2b.visible
import com.talsatec.b2b.ui.base.BackButtonListener
import com.talsatec.b2b.ui.base.ConnectionChangeListener
import com.talsatec.b2b.ui.base.fragment.BaseFragment
import com.talsatec.b2b.ui.catalog_models.adapter.CatalogModelsAdapter
import com.talsatec.b2b.ui.catalog_models.adapter.CatalogModelsAdapter.CatalogModelAdapterListener
import com.talsatec.b2b.ui.catalog_models.adapter.CatalogModelsAdapterItemDecoration
import com.talsatec.b2b.ui.catalog_models.presenter.CatalogModelsPresenter
import com.talsatec.b2b.ui.catalog_models.view.CatalogModelsView
import com.talsatec.b2b.ui.common.fragment.BottomSheetFilterFragment
import com.talsatec.b2b.ui.common.fragment.FullScreenFilterFragment
import com.talsatec.b2b.ui.main.activity.MainActivity
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.utils.cicerone.CustomRouter
import com.talsatec.b2b.utils.cicerone.RouterProvider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CatalogModelsFragment : BaseFragment(), CatalogModelsView, BackButtonListener,
    RouterProvider, CatalogModelAdapterListener, ConnectionChangeListener {

    /**
     * The router comes from the parent fragment, which must implement RouterProvider; the cast
     * throws otherwise, also when there is no parent at all.
     */
    override fun getRouter(): CustomRouter =
        (parentFragment as RouterProvider).router

    /**
     * Both sheets are built anew by initBottomSheets on each onResume; until then they are null
     * and the style buttons do nothing.
     */
    var bottomSheetFilterFragment: BottomSheetFilterFragment? = null
    var bottomSheetKtFilterFragment: BottomSheetFilterFragment? = null

    @InjectPresenter
    lateinit var presenter: CatalogModelsPresenter

    /**
     * Builds the presenter from catalogModelsRequest and the router; catalogModelsRequest is
     * lateinit, so this throws unless onCreate has already read it from the arguments.
     */
    @ProvidePresenter
    fun provide(): CatalogModelsPresenter {
        return CatalogModelsPresenter(catalogModelsRequest, router)
    }

    lateinit var categoryFilter: CategoryFilter
    lateinit var catalogModelsRequest: CatalogModelsRequest
    /**
     * Holds the search text when it is not blank, otherwise the category name, and setTitle
     * updates it; each onCreateView applies it to the toolbar, so a recreated view keeps the last
     * title.
     */
    var toolbarText = ""
    /**
     * Set when the screen opens straight into search; onBackPressed then leaves the screen instead
     * of returning to the origin category.
     */
    var openFromMainCategoryScreen = false
    /**
     * Assigned in onCreateView; index i holds the style for span count i + 1, and the ids match
     * CatalogModelsAdapterStyle names so the result listener can call valueOf on them.
     */
    lateinit var adapterFilterItems: List<IFilterItem>
    /**
     * Kept on the fragment rather than the view, so the scroll state saved in onPause survives
     * view recreation.
     */
    var recyclerViewState: Parcelable? = null
    lateinit var gridLayoutManager: GridLayoutManager

    /**
     * Read from the arguments; getBoolean gives false if the key is absent, but newInstance always
     * writes it.
     */
    private var isNeedTextDividers = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The arguments are read before super.onCreate, so catalogModelsRequest is set before
        // later lifecycle steps such as provide() read it. Title example: search "drill" gives
        // "drill"; a null or blank search with category "Tools" gives "Tools".
        arguments?.let { bundle: Bundle ->
            bundle.getParcelable<CatalogModelsRequest>(CATALOG_MODELS_REQUEST_KEY)?.apply {
                catalogModelsRequest = this
                this.search?.let { if (it.isNotBlank()) toolbarText = it }
            }

            bundle.getParcelable<CategoryFilter>(CATEGORY_FILTER_KEY)?.apply {
                categoryFilter = this
                if (toolbarText.isEmpty()) toolbarText = this.name
                // adapter is a property initialised at construction, so it already exists here
                // although no view does yet.
                adapter.insertCategory(this)
            }

            isNeedTextDividers = bundle.getBoolean(IS_NEED_TEXT_DIVIDERS)
        }

        // Слушаем результаты в BottomSheetFilterFragment
        setFragmentResultListener(SORTING_LISTENER_KEY) { _, bundle: Bundle ->
            presenter.applySorting(
                bundle.getParcelableArrayList<IFilterItem>(SORTING_LISTENER_KEY)
                    ?.toMutableList() ?: mutableListOf()
            )
        }

        // Filter screen results arrive under the same key that the filter buttons pass as
        // requestKey; a missing ModelRequestFilters is ignored.
        setFragmentResultListener(FILTER_RESULT_LISTENER_KEY) { _: String, bundle: Bundle ->
            val filterRequest = bundle.getParcelable<ModelRequestFilters>(FILTER_RESULT_LISTENER_KEY)
            if (filterRequest != null)
                presenter.applyFiltersFromFragmentResult(filterRequest)
        }

        // The view-style sheet returns its whole item list. The checked item's id (LINEAR, GRID or
        // THIRD_GRID) becomes a style through valueOf, which throws for any other id. If no item
        // is checked, nothing changes.
        setFragmentResultListener(BOTTOMSHEET_MODEL_VIEW) { _, bundle: Bundle ->
            bundle.getParcelableArrayList<FilterItemWithImage>(BOTTOMSHEET_MODEL_VIEW)?.apply {
                find { it.checked }?.id?.let {
                    changeStyleClick(CatalogModelsAdapter.CatalogModelsAdapterStyle.valueOf(it))
                }
            }
        }

        BaseApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs on every onResume, so both sheets are rebuilt each time; adapterFilterItems must
     * already have been set by onCreateView.
     */
    fun initBottomSheets() {
        bottomSheetFilterFragment = BottomSheetFilterFragment.newInstance(
            BOTTOMSHEET_MODEL_VIEW,
            FullScreenFilterFragment.Companion.CheckType.SingleChoiceAlwaysHasChecked,
            getString(R.string.catalog_sheet_catalog_view)
        )

        bottomSheetFilterFragment?.insertItemsInAdapter(adapterFilterItems)

        // The options sheet returns no fragment result; its switchers read and write preferences
        // directly through their lambdas.
        bottomSheetKtFilterFragment = BottomSheetFilterFragment.newInstance(
            BOTTOMSHEET_KT_VIEW,
            FullScreenFilterFragment.Companion.CheckType.SingleChoice,
            getString(R.string.catalog_sheet_catalog_options)
        )

        // Switcher 1 stores the merge preference and sends UserSettings(new value, current split
        // value) without isNeedUpdate. Switcher 2 stores the split preference and sends
        // UserSettings(current merge value, new value) with isNeedUpdate = true. Switcher 3 only
        // toggles the adapter's category dividers, passing the inverse of the stored hide flag.
        bottomSheetKtFilterFragment?.insertItemsInAdapter(
            mutableListOf(
                FilterItemWithSwitcher(
                    "1",
                    getString(R.string.catalog_sheet_split_model_by_color),
                    getSwitcherState = { presenter.pref.getMergeModelsWithSku() },
                    onChecked = {
                        presenter.pref.setMergeModelsWithSku(it)
                        presenter.setSettings(
                            UserSettings(
                                it,
                                presenter.pref.getSplitModelsByColor()
                            )
                        )
                    }
                ),
                FilterItemWithSwitcher(
                    "2",
                    getString(R.string.catalog_sheet_merge_model_with_sku),
                    getSwitcherState = { presenter.pref.getSplitModelsByColor() },
                    onChecked = {
                        presenter.pref.setSplitModelsByColor(it)
                        presenter.setSettings(
                            UserSettings(
                                presenter.pref.getMergeModelsWithSku(),
                                it
                            ),
                            isNeedUpdate = true
                        )
                    }
                ),
                FilterItemWithSwitcher(
                    "3",
                    getString(R.string.catalog_sheet_hide_categories_divider),
                    getSwitcherState = { presenter.pref.getHideCatalogCategoriesDividers() },
                    onChecked = {
                        presenter.pref.setHideCatalogCategoriesDividers(it)
                        adapter.changeCatalogCategoriesDividersVisibility(!it)
                    }
                )
            )
        )
    }

    /**
     * _binding lives from onCreateView until onDestroyView; posted work checks it for null instead
     * of using binding.
     */
    private var _binding: FragmentCatalogModelsBinding? = null
    /**
     * This throws once _binding is null, which happens after onDestroyView.
     */
    private val binding: FragmentCatalogModelsBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCatalogModelsBinding.inflate(inflater, container, false)

        binding.toolbarTitle.text = toolbarText
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // The presenter's searchIsOpen flag outlives the view, so the new view is put into the
        // matching search state.
        if (presenter.searchIsOpen) presenter.openSearch()
        else presenter.closeSearch()

        // The checked flags mirror the stored span count, so span count 2 checks only GRID. The
        // order matters, because the style buttons look up adapterFilterItems[spanCount - 1].
        adapterFilterItems = listOf(
            FilterItemWithImage(
                "LINEAR",
                R.drawable.linear_view_icon,
                "Таблицей",
                checked = 1 == presenter.pref.getRecyclerSpanCount(),
            ),
            FilterItemWithImage(
                "GRID",
                R.drawable.grid_view_icon,
                "Плиткой, по 4",
                checked = 2 == presenter.pref.getRecyclerSpanCount(),
            ),
            FilterItemWithImage(
                "THIRD_GRID",
                R.drawable.grid_third_view,
                "Плиткой, по 6",
                checked = 3 == presenter.pref.getRecyclerSpanCount(),
            ),
        ).toMutableList()

        adapter.isNeedShowTextDividers = isNeedTextDividers
        // Divider visibility is the inverse of the stored hide preference: a hide value of true
        // gives false.
        adapter.changeCatalogCategoriesDividersVisibility(!presenter.pref.getHideCatalogCategoriesDividers())

        // Если нужно открыть сразу поиск
        if (arguments != null && requireArguments().getBoolean(SEARCH_STATE_KEY)) {
            openFromMainCategoryScreen = true
            presenter.openSearch()
            presenter.setDefaultText()
            arguments?.putBoolean(SEARCH_STATE_KEY, false)
        }

        // Search and Done both submit: focus is cleared, the text goes to baseSearch and the panel
        // closes. Any other action returns false and is left to the default handling.
        binding.searchInputText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    v?.clearFocus()
                    presenter.baseSearch(v?.text.toString())
                    presenter.closeSearch()
                    return true
                }

                return false
            }
        })
        binding.searchInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The clear button shows only while the field has text; a null Editable also shows it,
            // because a null length is not equal to 0.
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 0) binding.btnRemoveText.visibility = View.GONE
                else binding.btnRemoveText.visibility = View.VISIBLE
            }
        })
        binding.btnRemoveText.setOnClickListener {
            binding.searchInputText.setText("")
        }

        // The span count comes from the stored preference, and changeStyleClick changes it later.
        gridLayoutManager = GridLayoutManager(
            binding.root.context,
            presenter.pref.getRecyclerSpanCount()
        )

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Position 0 is the header and spans the whole row. Positions 1..modelsList.size map
            // to modelsList[position - 1]: a model takes one span, while a String (a text divider)
            // or any position past the list takes the full row. Example with spanCount 3 and
            // modelsList ["Shoes", m1, m2]: position 1 gives 3, position 2 gives 1, position 4
            // gives 3.
            override fun getSpanSize(position: Int): Int {
                if (position == 0)
                    return gridLayoutManager.spanCount

                // Текстовые разделители занимают всю строку
                if (position <= adapter.modelsList.size && adapter.modelsList[position - 1] !is String)
                    return 1

                return gridLayoutManager.spanCount
            }
        }

        binding.catalogModelsAdapter.adapter = adapter
        // The decoration is a fragment field, so each new RecyclerView gets the same instance
        // added once per onCreateView.
        binding.catalogModelsAdapter.addItemDecoration(catalogItemDecoration)
        binding.catalogModelsAdapter.layoutManager = gridLayoutManager

        // The shared adapter style follows the span count: 1 gives LINEAR, 2 gives GRID, and any
        // other value gives THIRD_GRID.
        if (presenter.pref.getRecyclerSpanCount() == 1) {
            CatalogModelsAdapter.recyclerStyle = CatalogModelsAdapter.CatalogModelsAdapterStyle.LINEAR
        } else if (presenter.pref.getRecyclerSpanCount() == 2) {
            CatalogModelsAdapter.recyclerStyle = CatalogModelsAdapter.CatalogModelsAdapterStyle.GRID
        } else {
            CatalogModelsAdapter.recyclerStyle = CatalogModelsAdapter.CatalogModelsAdapterStyle.THIRD_GRID
        }

        binding.openSearchBtn.setOnClickListener {
            presenter.openSearch()
        }

        binding.currentSortingNameBar.text = presenter.currentSortingName

        binding.sortingContainerBar.setOnClickListener { sortingClick() }
        // The keyboard is hidden first. Then the presenter opens the filter screen, which answers
        // under FILTER_RESULT_LISTENER_KEY. The in-search button does the same.
        binding.btnCatalogHeaderFilterBar.setOnClickListener {
            (this@CatalogModelsFragment.activity as? MainActivity)?.hideKeyboard(view)
            presenter.filterClick(requestKey = FILTER_RESULT_LISTENER_KEY)
        }

        binding.btnCatalogHeaderFilterBarInSearch.setOnClickListener {
            (this@CatalogModelsFragment.activity as? MainActivity)?.hideKeyboard(view)
            presenter.filterClick(requestKey = FILTER_RESULT_LISTENER_KEY)
        }
        // The sheet is shown only if it is not already added, so a second tap does not show it
        // twice. Its checked item then comes from the stored span count; for example, span 3
        // checks adapterFilterItems[2], which is THIRD_GRID. A stored count outside 1..3 would
        // throw here.
        binding.btnStyleGridBarInSearch.setOnClickListener {
            bottomSheetFilterFragment?.also {
                if (!it.isAdded) {
                    bottomSheetFilterFragment?.show(parentFragmentManager, BOTTOMSHEET_MODEL_VIEW)
                    bottomSheetFilterFragment?.adapterSetChecked(adapterFilterItems[presenter.pref.getRecyclerSpanCount() - 1])
                }
            }
        }

        binding.btnStyleGridBar.setOnClickListener {
            bottomSheetFilterFragment?.also {
                if (!it.isAdded) {
                    bottomSheetFilterFragment?.show(parentFragmentManager, BOTTOMSHEET_MODEL_VIEW)
                    bottomSheetFilterFragment?.adapterSetChecked(adapterFilterItems[presenter.pref.getRecyclerSpanCount() - 1])
                }
            }
        }

        binding.btnKtStyle.setOnClickListener {
            bottomSheetKtFilterFragment?.also {
                if (!it.isAdded) {
                    bottomSheetKtFilterFragment?.show(parentFragmentManager, BOTTOMSHEET_KT_VIEW)
                }
            }
        }

        // The options sheet opens only when hasConnection is true. A false or still-null status
        // shows the offline snackbar instead, and the cast to MainActivity throws for any other
        // activity.
        binding.btnKtStyleInSearch.setOnClickListener {
            if (hasConnection == true) {
                bottomSheetKtFilterFragment?.also {
                    if (!it.isAdded) {
                        bottomSheetKtFilterFragment?.show(parentFragmentManager, BOTTOMSHEET_KT_VIEW)
                    }
                }
            } else {
                (this@CatalogModelsFragment.activity as MainActivity).showSnackBarOfflineUnavailable(
                    binding.root
                )
            }
        }

        return binding.root
    }

    /**
     * On the first view, hasConnection is null and is seeded from the activity, so needUpdateData
     * is false. A later view of the same fragment keeps the old value, so a change in the meantime
     * triggers a refresh: if it was true and is now false, the call is connectionStatus(false,
     * true).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        if (hasConnection == null) {
            hasConnection = (activity as MainActivity).getCurrentConnectionStatus()
        }
        val hasConnectionFromActivity = (activity as MainActivity).getCurrentConnectionStatus()
        connectionStatus(hasConnectionFromActivity, hasConnectionFromActivity != hasConnection);

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The last known connectivity: null until the first onViewCreated, and kept across view
     * recreation.
     */
    var hasConnection: Boolean? = null

    /**
     * The status is stored first so click handlers see it. The offline icon needs a live binding,
     * so this must not run after onDestroyView.
     */
    override fun connectionStatus(connected: Boolean, needUpdateData: Boolean) {
        hasConnection = connected;

        presenter.onChangeOfflineModeChange(connected, needUpdateData)

        if (connected) {
            binding.toolbarOfflineIcon.gone()
        } else {
            binding.toolbarOfflineIcon.visible()
        }
    }

    /**
     * Checks run in order. If history is empty and the screen opened straight into search, it
     * exits even while search is open. Otherwise an open search closes first. Then the newest
     * history entry is dropped and the one before it is searched again: ["a", "b"] becomes ["a"]
     * and "a" is searched. Dropping the last entry returns to the origin category and its title,
     * or exits if the screen started in search. With no history it exits. The press is always
     * reported as handled.
     */
    override fun onBackPressed(): Boolean {
        if (presenter.searchHistory.isEmpty() && openFromMainCategoryScreen) {
            router.exit()
            return true
        }
        if (presenter.searchIsOpen) {
            presenter.closeSearch()
            return true
        }

        if (presenter.searchHistory.isNotEmpty()) {
            presenter.searchHistory.removeLast()

            if (presenter.searchHistory.isNotEmpty())
                presenter.search(presenter.searchHistory.last())
            else {
                if (openFromMainCategoryScreen) router.exit()
                else {
                    presenter.toOriginCategory()
                    setTitle(categoryFilter.name)
                }
            }
        } else router.exit()

        return true
    }

    /**
     * The view-choice dialog is considered only when hasConnection is true, so never while it is
     * still null. The position saved in onPause is reapplied after the sheets are rebuilt.
     */
    override fun onResume() {
        super.onResume()
        initBottomSheets()
        if (hasConnection == true) {
            showKtDialog()
        }
        restorePositionState()
    }

    override fun onPause() {
        super.onPause()
        adapter.isLoading = false
        savePositionState()
    }

    override fun openSearch() {
        try {
            // The panel stays invisible until the posted reveal runs. The reveal is posted so it
            // reads view positions after this call, not during onCreateView when they are still
            // zero.
            binding.searchViewOpened.visibility = View.INVISIBLE

            binding.root.post {
                // The view may be gone when this runs; the posted work then uses the old views.
                val binding = _binding ?: return@post
                // Assigning the current text again re-runs the TextWatcher, so the clear button
                // matches the restored text.
                binding.searchInputText.setText(binding.searchInputText.text)

                // The reveal grows from the centre of the search button to a radius 16 px wider
                // than the toolbar content; for example, left 600 and right 700 give x 650.
                val circularReveal = ViewAnimationUtils.createCircularReveal(
                    binding.searchViewOpened,
                    ((binding.openSearchBtn.right + binding.openSearchBtn.left) / 2),
                    ((binding.openSearchBtn.top + binding.openSearchBtn.bottom) / 2),
                    0f,
                    (binding.toolbarContent.width + 16f) // радиус чуть больше ширины тулбара
                )
                circularReveal.duration = 300
                circularReveal.start()

                binding.searchViewClosed.visibility = View.GONE
                binding.searchViewOpened.visibility = View.VISIBLE

                // searchIsOpen becomes true only when this posted work runs, unlike closeSearch,
                // which clears it at once.
                presenter.searchIsOpen = true
                binding.searchInputText.requestFocus()

                // The keyboard is shown one post later, after focus has been requested.
                binding.root.post {
                    (activity as MainActivity).showKeyboard(binding.searchInputText)
                }
            }
            // This runs at once, before the posted reveal.
            binding.toolbar.setContentInsetStartWithNavigation(0) // Начинаем строку поиска

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun closeSearch() {
        try {
            binding.root.post {
                // The view may be gone when this or the animation's end runs; they then use the
                // old views.
                val binding = _binding ?: return@post
                // The reverse reveal shrinks from the toolbar width to 0 around the same button
                // centre. The panels swap only in onAnimationEnd, so the shrinking panel stays
                // visible while it animates.
                val circularReveal = ViewAnimationUtils.createCircularReveal(
                    binding.searchViewOpened,
                    ((binding.openSearchBtn.right + binding.openSearchBtn.left) / 2),
                    ((binding.openSearchBtn.top + binding.openSearchBtn.bottom) / 2),
                    (binding.toolbarContent.width.toFloat()),
                    0f
                )

                circularReveal.duration = 300
                circularReveal.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        binding.searchViewOpened.visibility = View.GONE
                        binding.searchViewClosed.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}

                })
                circularReveal.start()

                binding.searchInputText.clearFocus()

                binding.root.post {
                    (activity as MainActivity).hideKeyboard(binding.searchInputText)
                }

                // Restores the 72 dp start inset that openSearch set to 0.
                binding.toolbar.setContentInsetStartWithNavigation(Utils.dpToPx(72f)) // Возвращаем строку поиска

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (this@CatalogModelsFragment.activity as? MainActivity)?.hideKeyboard(view)
        // The flag and keyboard are cleared synchronously, even if the posted animation later
        // returns early because the view is gone.
        presenter.searchIsOpen = false
    }

    /**
     * The dialog shows when nothing was stored yet (0) or when the stored time is more than
     * 1209600000 ms before now. The new time is stored before showing, so calls within that span
     * do nothing. The two handlers set the merge preference to true or false.
     */
    fun showKtDialog() {
        val currentMills = System.currentTimeMillis()
        if (presenter.pref.getLastShowed() < currentMills - 1209600000 || presenter.pref.getLastShowed() == 0L) {
            presenter.pref.setLastShowed(currentMills)

            KtViewDialog.newInstance(object : IKtViewDialogHandler {
                override fun patternView() {
                    presenter.pref.setMergeModelsWithSku(true)
                }

                override fun artView() {
                    presenter.pref.setMergeModelsWithSku(false)
                }
            }).show(this.childFragmentManager, "kt_jdialog")
        }
    }

    override fun filterClick() {
        presenter.filterClick(requestKey = FILTER_RESULT_LISTENER_KEY)
    }

    /**
     * Each tap builds a new sheet from the presenter's sorting filters. It is shown in
     * parentFragmentManager, where setFragmentResultListener registered SORTING_LISTENER_KEY, so
     * its result reaches applySorting.
     */
    override fun sortingClick() {
        BottomSheetFilterFragment.newInstance(
            SORTING_LISTENER_KEY,
            FullScreenFilterFragment.Companion.CheckType.SingleChoice,
            getString(R.string.filter_sorting_title)
        ).apply {
            insertItemsInAdapter(presenter.getSortingFilters().toMutableList())
        }.show(parentFragmentManager, this::class.java.simpleName)
    }

    /**
     * Maps LINEAR, GRID and THIRD_GRID to span counts 1, 2 and 3 and stores the value. It then
     * applies the count to the layout manager, updates the decoration and the shared adapter
     * style, and rebinds every item. It needs gridLayoutManager from onCreateView; before that,
     * the lateinit read throws.
     */
    override fun changeStyleClick(style: CatalogModelsAdapter.CatalogModelsAdapterStyle) {
        when (style) {
            CatalogModelsAdapter.CatalogModelsAdapterStyle.LINEAR -> presenter.pref.setRecyclerSpanCount(
                1
            )
            CatalogModelsAdapter.CatalogModelsAdapterStyle.GRID -> presenter.pref.setRecyclerSpanCount(
                2
            )
            CatalogModelsAdapter.CatalogModelsAdapterStyle.THIRD_GRID -> presenter.pref.setRecyclerSpanCount(
                3
            )
        }

        gridLayoutManager.spanCount = presenter.pref.getRecyclerSpanCount()

        catalogItemDecoration.setRecyclerStyle(style)
        CatalogModelsAdapter.recyclerStyle = style
        adapter.notifyDataSetChanged()
    }

    /**
     * Items without an id are ignored.
     */
    override fun modelClick(item: ModelItem) {
        item.id?.let {
            presenter.modelClick(item)
        }
    }

    /**
     * The adapter asks for the next page, and the offset goes to the presenter unchanged.
     */
    override fun needLoadMore(offset: Int) {
        presenter.loadModels(offset)
    }

    /**
     * The name is kept in the presenter as well, so onCreateView can restore it on a new view.
     */
    override fun setSortingText(currentSortingName: String) {
        adapter.currentSortingName = currentSortingName
        presenter.currentSortingName = currentSortingName
        binding.currentSortingNameBar.text = presenter.currentSortingName
    }

    /**
     * A null page adds nothing.
     */
    override fun addModelsItems(modelsList: List<ModelItem>?) {
        adapter.addItems(modelsList.orEmpty())
    }

    /**
     * A null list is shown as empty, and an empty or null list shows the empty-state text; count
     * goes to the adapter unchanged.
     */
    override fun setModelItems(modelItems: List<ModelItem>?, count: Int) {
        adapter.setItems(modelItems.orEmpty(), count)

        if (modelItems.isNullOrEmpty()) binding.catalogEmptyDescriptionTv.visible()
        else binding.catalogEmptyDescriptionTv.gone()
    }

    override fun setTitle(title: String) {
        // An empty title falls back to a fixed default. toolbarText keeps the result for the next
        // onCreateView.
        val titleText = if (title != "") title else "Все товары"
        binding.toolbarTitle.text = titleText
        this.toolbarText = titleText
    }

    override fun setSearchInputText(title: String) {
        binding.searchInputText.setText(title)
    }

    /**
     * Failures are only printed, and recyclerViewState then keeps its previous value.
     */
    private fun savePositionState() {
        try {
            recyclerViewState = gridLayoutManager.onSaveInstanceState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null state leaves the scroll position unchanged.
     */
    private fun restorePositionState() {
        try {
            recyclerViewState?.let {
                gridLayoutManager.onRestoreInstanceState(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binding access throws if _binding is already null. The catch only logs it, and finally still
     * calls super.onDestroyView.
     */
    override fun onDestroyView() {
        try {
            binding.searchInputText.clearFocus()
            // The search field is captured before _binding is cleared, because the posted keyboard
            // call runs after the binding getter would throw.
            val searchInput = binding.searchInputText
            binding.root.post {
                (activity as? MainActivity)?.hideKeyboard(searchInput)
            }
            _binding = null
        } catch (e: Exception) {
            Log.d("CatalogModelOnDestroy", e.stackTraceToString())
        } finally {
            super.onDestroyView()
        }
    }

    /**
     * Created with the fragment rather than the view, so the adapter, the decoration and their
     * data survive view recreation; onCreate already uses adapter before any view exists.
     */
    val catalogItemDecoration = CatalogModelsAdapterItemDecoration()
    var adapter = CatalogModelsAdapter(this)

    override fun isNeedShowTextDividers(flag: Boolean) {
        adapter.isNeedShowTextDividers = flag
    }

    /**
     * Running animations on both views are cancelled first, so new additive animations do not
     * stack on old ones. Expanding snaps the filter bar to height 0 and grows it to 36 dp over 300
     * ms while the fade container fades in. Collapsing starts the bar at the fade container's
     * current height and shrinks it to 0 while the container fades out.
     */
    override fun changeHeaderType(expanded: Boolean) {
        adapter.isShowHeader = expanded

        val filterBar = binding.filterBarContent
        val fadeBar = binding.fadeContainer

        AdditiveAnimator.cancelAnimationsForObject(filterBar)
        AdditiveAnimator.cancelAnimationsForObject(fadeBar)

        if (expanded) { // показываем шапку

            // The 0 ms first step jumps to the start value, and then() chains the 300 ms step
            // after it.
            val barCollapseAnimator = AdditiveAnimator.animate(filterBar)
                .height(0)
                .setDuration(0)
                .then()
                .height(Utils.dpToPx(36f))
                .setDuration(300)

            val fadeCollapseAnimator = AdditiveAnimator.animate(fadeBar)
                .fadeVisibility(View.GONE)
                .setDuration(0)
                .then()
                .fadeVisibility(View.VISIBLE)
                .setDuration(300)

            barCollapseAnimator.start()
            fadeCollapseAnimator.start()
        } else { // скрываем шапку

            val barExpandAnimator = AdditiveAnimator.animate(filterBar)
                .height(fadeBar.height)
                .setDuration(0)
                .then()
                .height(0)
                .setDuration(300)

            val fadeExpandAnimator = AdditiveAnimator.animate(fadeBar)
                .fadeVisibility(View.VISIBLE)
                .setDuration(0)
                .then()
                .fadeVisibility(View.GONE)
                .setDuration(300)

            barExpandAnimator.start()
            fadeExpandAnimator.start()
        }
    }

    /**
     * Argument and fragment-result keys; only SORTING_LISTENER_KEY is visible outside this class.
     */
    companion object {
        private const val BOTTOMSHEET_MODEL_VIEW = "BOTTOMSHEET_MODEL_VIEW"
        private const val BOTTOMSHEET_KT_VIEW = "BOTTOMSHEET_KT_VIEW"
        private const val CATALOG_MODELS_REQUEST_KEY = "catalog_model"
        const val SORTING_LISTENER_KEY = "sorting_listener_key"
        private const val FILTER_RESULT_LISTENER_KEY = "FILTER_RESULT_LISTENER_KEY"
        private const val CATEGORY_FILTER_KEY = "category_id_key"
        private const val SEARCH_STATE_KEY = "SEARCH_STATE_KEY"
        private const val IS_NEED_TEXT_DIVIDERS = "IS_NEED_TEXT_DIVIDERS"

        /**
         * If isSearch is null, no search key is written, so onCreateView reads false;
         * isNeedTextDividers is always written.
         */
        fun newInstance(
            categoryFilter: CategoryFilter,
            catalogModelsRequest: CatalogModelsRequest,
            isSearch: Boolean? = null,
            isNeedTextDividers: Boolean = true
        ) =
            CatalogModelsFragment().apply {
                val b = Bundle()
                b.putParcelable(
                    CATEGORY_FILTER_KEY,
                    categoryFilter
                )

                b.putParcelable(
                    CATALOG_MODELS_REQUEST_KEY,
                    catalogModelsRequest
                )

                isSearch?.let {
                    b.putBoolean(
                        SEARCH_STATE_KEY,
                        it
                    )
                }

                b.putBoolean(IS_NEED_TEXT_DIVIDERS, isNeedTextDividers)

                arguments = b
            }
    }
}
