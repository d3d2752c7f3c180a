/*
 * Feeds a RecyclerView with catalog models, with a header row at adapter position 0 and a loading
 * footer at the last position. Between them are the elements of modelsList, which mixes ModelItem
 * rows with String divider titles that addTitleItems builds from search group names or category
 * paths. setItems replaces the list and addItems appends a page; both recompute needLoadMore and
 * clear isLoading. Binding any row near the end while more models remain calls
 * listener.needLoadMore with the model count, and the caller is expected to answer with addItems.
 * The shared recyclerStyle picks the linear, grid or three-column holder for every model row.
 */
package com.talsatec.b2b.ui.catalog_models.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.CatalogModelDividerBinding
import com.talsatec.b2b.databinding.ItemCatalogModelHeaderBinding
import com.talsatec.b2b.databinding.ItemCatalogModelItemGridBinding
import com.talsatec.b2b.databinding.ItemCatalogModelItemGridThirdBinding
import com.talsatec.b2b.databinding.ItemCatalogModelItemLinearBinding
import com.talsatec.b2b.databinding.ItemModelBadgeGridBinding
import com.talsatec.b2b.databinding.ItemModelBadgeLinearBinding
import com.talsatec.b2b.databinding.ItemRecyclerLoadingMoreBinding
import com.talsatec.b2b.di.service.data.CategoryFilter
import com.talsatec.b2b.di.service.data.ModelItem
import com.talsatec.b2b.gone
import com.talsatec.b2b.getRetailString
import com.talsatec.b2b.parseToGlideUrlWithHeaders
import com.talsatec.b2b.utils.Utils
import com.talsatec.b2b.visible

/**
 * The listener carries both paging requests and clicks; it is the only way this adapter reports
 * back to its screen.
 */
class CatalogModelsAdapter(val listener: CatalogModelAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Of these callbacks, the code in this adapter calls only needLoadMore and modelClick.
     */
    interface CatalogModelAdapterListener {
        /**
         * Receives the number of models already held, not counting divider titles, so the value
         * can serve as the offset of the next page.
         */
        fun needLoadMore(offset: Int)
        fun changeStyleClick(style: CatalogModelsAdapterStyle)
        fun filterClick()
        fun sortingClick()
        /**
         * Called from the click handler of each of the three model holders, with the bound item.
         */
        fun modelClick(model: ModelItem)
    }

    /**
     * Number of String titles now in modelsList. setItems resets it to 0 and addTitleItems adds
     * one for each title it emits, so modelsList.size minus this value is the model count.
     */
    var countOfTitles = 0

    /**
     * Holds ModelItem and String elements. Element i is shown at adapter position i + 1, and a
     * String element becomes a divider row of view type 5.
     */
    var modelsList: MutableList<Any> = mutableListOf()
    /**
     * Each change rebinds the header row at position 0.
     */
    var currentSortingName = ""
        set(value) {
            field = value
            notifyItemChanged(0)
        }
    /**
     * Rebinds the header. When this is false the header collapses to zero size but keeps its place
     * in the list.
     */
    var isShowHeader: Boolean = true
        set(value) {
            field = value
            notifyItemChanged(0)
        }
    /**
     * Total number of models the source reports. Paging continues while it is greater than
     * getModelsCountWithoutTitles. setItems assigns it and addItems only reads it.
     */
    var modelListMaxSize = 0
    /**
     * Set by insertCategory. Its type selects category titles in addTitleItems, its name trims
     * category paths in joinCategories, and an empty childs list turns titles off.
     */
    private var parentCategory: CategoryFilter? = null


    /**
     * Stops repeated needLoadMore calls while a page is pending. onBindViewHolder sets it, and
     * only setItems or addItems clears it.
     */
    var isLoading = false
    /**
     * Decides whether the footer shows its spinner; it is recomputed after each setItems and
     * addItems.
     */
    private var needLoadMore = true

    /**
     * True when the latest setItems batch starts with a model whose filterSearch name is not
     * empty. It switches addTitleItems to grouping by that name, for that batch and for later
     * pages.
     */
    private var isSearchDividers = false

    /**
     * Read by TitleHolder at bind time; it hides or shows titles without removing them.
     */
    private var showCatalogCategoriesDividers = true

    /**
     * Text of the last title emitted, or the parent category name after insertCategory.
     * addTitleItems compares the next model against it to decide whether a new title is needed.
     */
    private var currentDividerText: String? = ""

    /**
     * Titles stay in modelsList either way. TitleHolder only collapses them to zero size when they
     * are hidden, so positions, counts and paging offsets do not change.
     */
    fun changeCatalogCategoriesDividersVisibility(showDividers: Boolean) {
        showCatalogCategoriesDividers = showDividers
        notifyDataSetChanged()
    }

    /**
     * Should be called before setItems so the first batch is grouped and trimmed against this
     * category. It neither notifies nor rebuilds the list.
     */
    fun insertCategory(category: CategoryFilter) {
        parentCategory = category
        currentDividerText = category.name
    }

    /**
     * Appends one page. Titles are added unless text dividers are off or the parent category has
     * an empty childs list; a null childs list still allows them. Grouping continues from the last
     * title or model already held, so a group split across two pages does not get a second
     * heading.
     */
    fun addItems(newModelsList: List<ModelItem>) {
        var needAddTitle = true
        if (isNeedShowTextDividers) {
            if (parentCategory != null) {
                // Only an empty, non-null childs list turns titles off; a null list or a missing
                // parent category leaves needAddTitle true.
                if (parentCategory!!.childs?.isEmpty() == true) {
                    needAddTitle = false
                }
            }
        } else {
            needAddTitle = false
        }

        // addTitleItems must run before addAll, because it reads the end of modelsList and the
        // remembered title text.
        val modifiedModels = if (needAddTitle) {
            addTitleItems(newModelsList)
        } else {
            newModelsList
        }

        // Taken before addAll, so it marks where the new rows begin in modelsList.
        val oldListSize = modelsList.size
        modelsList.addAll(modifiedModels)
        // Example: with modelListMaxSize 50 and 40 models held after this page, the result is true
        // and the footer keeps its spinner; at 50 models it turns false.
        needLoadMore = modelListMaxSize > getModelsCountWithoutTitles()
        // The +1 skips the header row, because modelsList index i is adapter position i + 1. The
        // footer moves down with the new rows and is rebound, as needLoadMore may have changed.
        notifyItemRangeInserted(oldListSize + 1, modifiedModels.size)
        notifyItemChanged(itemCount - 1)
        // Clearing it lets the next bind near the end request the following page.
        isLoading = false
    }

    /**
     * A change only rebinds the rows. Titles already in modelsList stay, and the new value takes
     * effect at the next setItems or addItems.
     */
    var isNeedShowTextDividers: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Replaces all content with a first page and the total count. Search mode is decided from the
     * first model alone. Titles are then built the same way as in addItems, starting from a title
     * count of 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newModelsList: List<ModelItem>, maxCount: Int) {
        modelsList.clear()
        if (newModelsList.isNotEmpty()) {
            // A non-empty search name on the first model turns on search grouping and clears the
            // remembered title, so grouping starts over for the new results.
            if (!newModelsList.first().filterSearch.name.isNullOrEmpty()) {
                isSearchDividers = true
                currentDividerText = ""
            } else {
                isSearchDividers = false
            }
        } else {
            // An empty batch turns search grouping off; the list is then left with only the header
            // and footer.
            isSearchDividers = false
        }

        // Must be reset before addTitleItems, which adds the titles of this batch to it.
        countOfTitles = 0
        var needAddTitle = true
        if (isNeedShowTextDividers) {
            if (parentCategory != null) {
                if (parentCategory!!.childs?.isEmpty() == true) {
                    needAddTitle = false
                }
            }
        } else {
            needAddTitle = false
        }
        val modifiedModels = if (needAddTitle) {
            addTitleItems(newModelsList)
        } else {
            newModelsList
        }

        // Set before needLoadMore is computed, because that check compares against it. Example:
        // maxCount 120 with 30 models gives needLoadMore true.
        modelListMaxSize = maxCount
        modelsList.addAll(modifiedModels)
        needLoadMore = modelListMaxSize > getModelsCountWithoutTitles()
        notifyDataSetChanged()
        isLoading = false
    }

    /**
     * Example: 23 elements of which 3 are titles gives 20, the number used as the paging offset.
     */
    fun getModelsCountWithoutTitles(): Int {
        return modelsList.size - countOfTitles
    }

    /**
     * Returns the batch with a String title inserted before each model that starts a new group,
     * and adds one to countOfTitles per title. Search grouping is checked before category
     * grouping; when neither applies, the batch is returned unchanged. It reads modelsList and
     * currentDividerText, so it must run before the batch is appended.
     */
    fun addTitleItems(newModelsList: List<ModelItem>): List<Any> {
        if (isSearchDividers) {
            val models = mutableListOf<Any>()
            for (model in newModelsList) {
                try {
                    // Only models with a non-null search name go into the result; the others are
                    // left out of the returned list.
                    val modelName = model.filterSearch.name
                    if (modelName != null) {
                        // Example: names A, A, B following an earlier title A give a title only
                        // before B, so the result is model, model, "B", model.
                        if (modelName != currentDividerText) {
                            val joinedModelCategories = modelName
                            currentDividerText = joinedModelCategories
                            models.add(joinedModelCategories)
                            countOfTitles++
                        }
                        models.add(model)
                    }
                } catch (e: Exception) {
                    // An exception while handling one model is logged, that model is not added,
                    // and the loop goes on with the rest.
                    Log.e("addTitleItems", e.message.toString())
                }
            }
            return models
        } else if (parentCategory?.type == 1 || parentCategory?.type == 0) {
            // Category grouping applies when the parent category type is 0 or 1. Its group key is
            // the category path built by joinCategories.
            val models = mutableListOf<Any>()
            for ((i, newModelsListItem) in newModelsList.withIndex()) {
                try {
                    // The first model of a batch is compared with what came before the batch; each
                    // later model is compared with the model just before it in the batch.
                    if (i == 0) {
                        if (modelsList.isEmpty()) {
                            // For the first model in an empty list, the raw category is compared
                            // with the remembered title, which insertCategory sets to the parent
                            // name. A model whose category equals that name therefore gets no
                            // title.
                            if (newModelsListItem.category != currentDividerText) {
                                models.add(joinCategories(newModelsList[i]))
                                countOfTitles++
                            }
                        } else if (joinCategories(modelsList.last() as ModelItem) != joinCategories(
                                newModelsListItem
                            )
                        ) {
                            // Compares paths with the last element of modelsList. That element is
                            // a model, because every title goes in ahead of the model it heads.
                            models.add(joinCategories(newModelsList[i]))
                            countOfTitles++
                        }
                    } else if (joinCategories(newModelsList[i - 1]) != joinCategories(
                            newModelsList[i]
                        )
                    ) {
                        // Example: paths "Men / Boots", "Men / Boots", "Men / Shoes" give one new
                        // title, placed before the third model.
                        models.add(joinCategories(newModelsList[i]))
                        countOfTitles++
                    }
                    // Each model that reaches this point is added once, after any title it needs.
                    models.add(newModelsListItem)
                } catch (e: Exception) {
                    Log.e("addTitleItems", e.message.toString())
                }
            }
            return models
        } else {
            // With no search name and no parent category of type 0 or 1, no titles are added and
            // countOfTitles stays unchanged.
            return newModelsList
        }
    }

    /**
     * Builds a path label from the model's categories. Example: categories Shoes, Men, Boots with
     * parent Shoes give "Men / Boots"; if the parent name is not in the list, all entries are
     * joined as "Shoes / Men / Boots". If the parent name is the last entry, the sub-list is
     * empty, the label is an empty string, and TitleHolder hides it.
     */
    private fun joinCategories(model: ModelItem): String {
        if (model.categories.contains(parentCategory?.name ?: "")) {
            val categoryIndex = model.categories.indexOf(parentCategory?.name ?: "")
            return model.categories.subList(categoryIndex + 1, model.categories.size)
                .joinToString(" / ")
        } else {
            return model.categories.joinToString(" / ")
        }
    }

    /**
     * True while more models exist and the bound position is within the last six of the model
     * count. Example: with 20 of 50 models held and no titles, positions 15 and above trigger it.
     * The position counts the header and titles but the model count does not, so titles make the
     * trigger fire at an earlier model.
     */
    private fun needUpdate(position: Int): Boolean {
        return modelListMaxSize > getModelsCountWithoutTitles() && position > getModelsCountWithoutTitles() - 6
    }

    /**
     * View types are 0 for the header, 1 for a linear row, 3 for a three-column row, 5 for a title
     * and -1 for the footer. Any other value, including GRID's value 2, builds the grid row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                CatalogHeaderHolder(
                    ItemCatalogModelHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            1 -> {
                CatalogModelLinearHolder(
                    ItemCatalogModelItemLinearBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )

            }

            3 -> {
                CatalogModelGridThirdHolder(
                    ItemCatalogModelItemGridThirdBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            5 -> {
                TitleHolder(
                    CatalogModelDividerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            -1 -> {
                CatalogLoadingProgress(
                    ItemRecyclerLoadingMoreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                CatalogModelGridHolder(
                    ItemCatalogModelItemGridBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Chooses the bind call by holder class. Model and title holders read modelsList at position -
     * 1 to skip the header.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CatalogHeaderHolder) {
            holder.bind(currentSortingName, isShowHeader, recyclerStyle, listener)
        }

        if (holder is CatalogModelLinearHolder) {
            // The cast holds because getItemViewType gives a model view type only to elements that
            // are not Strings.
            holder.bind(modelsList[position - 1] as ModelItem, position, listener)
        }

        if (holder is CatalogModelGridHolder) {
            holder.bind(modelsList[position - 1] as ModelItem, position, listener)
        }

        if (holder is CatalogModelGridThirdHolder) {
            holder.bind(modelsList[position - 1] as ModelItem, position, listener)
        }

        if (holder is TitleHolder) {
            // Title rows get the divider visibility at bind time, so
            // changeCatalogCategoriesDividersVisibility takes effect on the next rebind.
            holder.bind(modelsList[position - 1] as String, showCatalogCategoriesDividers)
        }

        if (holder is CatalogLoadingProgress) {
            holder.bind(position)
        }

        // Runs for every bound row, header and footer included, so binding the footer alone can
        // start the next page.
        if (needUpdate(position) && !isLoading) {
            isLoading = true
            // isLoading stays true until setItems or addItems is called. If neither is called,
            // this adapter makes no further request.
            listener.needLoadMore(getModelsCountWithoutTitles())
        }
    }

    /**
     * Each style's value is the view type used for model rows. It has to stay clear of 0, -1 and
     * 5, which belong to the header, footer and titles.
     */
    enum class CatalogModelsAdapterStyle {
        LINEAR {
            override fun value(): Int {
                return 1
            }
        },
        GRID {
            override fun value(): Int {
                return 2
            }
        },
        THIRD_GRID {
            override fun value(): Int {
                return 3
            }
        };

        abstract fun value(): Int
    }

    /**
     * Shows the header at a height of 56 dp, or hides it with a zero-size layout so it takes no
     * space while still holding position 0.
     */
    class CatalogHeaderHolder(
        val binding: ItemCatalogModelHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            currentSortingName: String,
            isShowHeader: Boolean,
            recyclerStyle: CatalogModelsAdapterStyle,
            listener: CatalogModelAdapterListener
        ) {
            if (isShowHeader) {
                binding.root.visibility = View.VISIBLE
                // The layout params are replaced rather than edited, so a header hidden earlier
                // gets its full size back.
                binding.root.layoutParams =
                    RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Utils.dpToPx(56f))
            } else {
                binding.root.visibility = View.GONE
                binding.root.layoutParams =
                    RecyclerView.LayoutParams(0,0)
            }
        }
    }

    /**
     * Divider row for a String element of modelsList.
     */
    class TitleHolder(
        private val binding: CatalogModelDividerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(string: String, showCatalogCategoriesDividers: Boolean) {

            // Empty titles are hidden, and so are all titles when dividers are switched off. The
            // zero-size params keep the row in place without taking space.
            if (showCatalogCategoriesDividers && string.isNotEmpty()) {
                binding.root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                binding.mainLl.visible()
                binding.textView20.text = string
            } else {
                binding.mainLl.gone()
                binding.root.layoutParams = RecyclerView.LayoutParams(0,0)
            }
        }
    }

    /**
     * Binds one model in the linear style. Badges, counters, the retail line and the color name
     * are each set in both branches, because a reused holder may still show another model's
     * values.
     */
    inner class CatalogModelLinearHolder(
        private val binding: ItemCatalogModelItemLinearBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ModelItem, position: Int, listener: CatalogModelAdapterListener) {
            if (position == 0) {
                binding.root.setPadding(
                    itemView.paddingLeft,
                    binding.root.paddingTop + 46,
                    binding.root.paddingRight,
                    binding.root.bottom
                )
            }

            // Clicks are taken by the main container, not by the whole row.
            binding.catalogModelLinearItemMainContainer.setOnClickListener {
                listener.modelClick(item)
            }

            // The marker view is shown only when isHonestSign is exactly true; false and null both
            // hide it.
            if (item.isHonestSign == true) {
                binding.cheZnak.visible()
            } else {
                binding.cheZnak.gone()
            }

            // The image loads through Glide from the URL that parseToGlideUrlWithHeaders builds.
            // Glide replaces any earlier load into the same view.
            Glide.with(binding.root)
                .load(item.getCatalogGridImage().parseToGlideUrlWithHeaders())
                .into(binding.modelLinearImageIv)
            binding.modelNameTv.text = item.name
            binding.modelSkuTv.text = item.sku
            // The price text is the price, a space and the currency symbol. With no currency, only
            // a trailing space follows the price.
            binding.modelPriceTv.text = java.lang.String.format("%s %s", item.price, item.currency?.symbol ?: "")
            binding.patternCode.text = item.patternCode
            // The old price is shown, struck through, only when it is present, not zero and
            // different from the current price. The strike flag is added with or, so other paint
            // flags are kept.
            if (item.oldPrice != null && item.oldPrice != 0f && item.oldPrice != item.price) {
                binding.modelOldPriceTv.text = item.oldPrice.toString()
                binding.modelOldPriceTv.visible()
                binding.modelOldPriceTv.paintFlags = binding.modelOldPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.modelOldPriceTv.gone()
            }

            // Cleared first, because badge views from an earlier bind would otherwise pile up in
            // the reused container.
            binding.modelLinearBadgeContainer.removeAllViews()
            if (item.badge?.isNotEmpty() == true) {
                item.badge?.forEach { badge ->
                    val badgeBinding = ItemModelBadgeLinearBinding.inflate(
                        LayoutInflater.from(binding.root.context),
                        binding.modelLinearBadgeContainer, false)


                    // Each badge color string is parsed, and any string Color.parseColor rejects
                    // is skipped.
                    val colorsList = arrayListOf<Int>()
                    badge.color.forEach { color ->
                        try {
                            colorsList.add(Color.parseColor(color))
                        } catch (_: Exception) {}
                    }
                    // GradientDrawable needs at least two colors. With no valid color, a fixed
                    // fallback color is used twice; a single valid color is doubled into a flat
                    // fill.
                    when (colorsList.size) {
                        0 -> {
                            colorsList.add(Color.parseColor("#1E526A"))
                            colorsList.add(Color.parseColor("#1E526A"))
                        }
                        1 -> {
                            colorsList.add(colorsList.first())
                        }
                    }

                    // new and in_order show only an image, and outlet also switches to its image.
                    // sale shows its text. Any other type shows the text view with the text it was
                    // inflated with.
                    when (badge.type) {
                        "new" -> {
                            badgeBinding.badgeImageIv.visible()
                            badgeBinding.badgeImageIv.setBackgroundResource(R.drawable.ic_badge_linear_new_model)
                            badgeBinding.badgeTextTv.gone()
                        }
                        "in_order" -> {
                            badgeBinding.badgeImageIv.visible()
                            badgeBinding.badgeImageIv.setBackgroundResource(R.drawable.ic_badge_linear_in_order)
                            badgeBinding.badgeTextTv.gone()
                        }
                        else -> {
                            badgeBinding.badgeImageIv.gone()
                            badgeBinding.badgeTextTv.visible()
                            if(badge.type == "sale"){
                                badgeBinding.badgeTextTv.text = badge.text
                            }
                            if (badge.type == "outlet") {
                                badgeBinding.badgeImageIv.visible()
                                badgeBinding.badgeImageIv.setBackgroundResource(R.drawable.ic_coolicon)
                                badgeBinding.badgeTextTv.gone()
                            }
                        }
                    }


                    // The badge colors form a top-to-bottom gradient with slightly rounded
                    // corners, used as the badge background.
                    val badgeDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        colorsList.toIntArray()
                    )
                    badgeDrawable.cornerRadius = 2f
                    badgeBinding.badgeLinearContainer.background = badgeDrawable

                    // Each badge is inflated fresh and added in list order.
                    binding.modelLinearBadgeContainer.addView(badgeBinding.root)
                }

                binding.modelLinearBadgeContainer.visible()
            } else {
                // The container is hidden only when the badge list is null or empty.
                binding.modelLinearBadgeContainer.gone()
            }

            // Both counts are required; if either one is null, both counters are hidden. The holder
            // may come from such an item, so the counters are shown again here.
            if (item.countAvailable != null && item.countDelay != null) {
                binding.countAvailableIcon.visibility = View.VISIBLE
                binding.countAvailableText.visibility = View.VISIBLE
                binding.countDelayIcon.visibility = View.VISIBLE
                binding.countDelayText.visibility = View.VISIBLE
                // Example for both counters: 0 or a negative number shows "0" with the disabled
                // icon and color, 150 shows "99+", and 42 shows "42".
                if (item.countAvailable <= 0) {
                    binding.countAvailableIcon.setImageResource(R.drawable.icon_count_available_disabled)
                    binding.countAvailableText.text = "0"
                    binding.countAvailableText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_disabled))
                } else if (item.countAvailable > 99) {
                    binding.countAvailableIcon.setImageResource(R.drawable.icon_count_available)
                    binding.countAvailableText.text = "99+"
                    binding.countAvailableText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_available))
                } else {
                    binding.countAvailableIcon.setImageResource(R.drawable.icon_count_available)
                    binding.countAvailableText.text = item.countAvailable.toString()
                    binding.countAvailableText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_available))
                }

                if ( item.countDelay <= 0) {
                    binding.countDelayIcon.setImageResource(R.drawable.icon_count_delay_disabled)
                    binding.countDelayText.text = "0"
                    binding.countDelayText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_disabled))
                } else if (item.countDelay > 99) {
                    binding.countDelayIcon.setImageResource(R.drawable.icon_count_delay)
                    binding.countDelayText.text = "99+"
                    binding.countDelayText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_delay))
                } else {
                    binding.countDelayIcon.setImageResource(R.drawable.icon_count_delay)
                    binding.countDelayText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_delay))
                    binding.countDelayText.text = item.countDelay.toString()
                }
            } else {
                binding.countDelayIcon.visibility = View.GONE
                binding.countDelayText.visibility = View.GONE

                binding.countAvailableIcon.visibility = View.GONE
                binding.countAvailableText.visibility = View.GONE
            }

            // A null result from getRetailString hides the retail row.
            val retail = item.getRetailString()


            if (retail != null) {
                binding.linearItemCardModelRetailTv.text = retail
                binding.linearRetailContainer.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE, so the row keeps its space in the layout when there
                // is no retail price.
                binding.linearRetailContainer.visibility = View.INVISIBLE
            }

            // The color name shows only when isShowColorName is true and the color is not blank;
            // false or any other value hides it.
            when (item.isShowColorName) {
                true -> {
                    when (item.color.isNullOrBlank()) {
                        true -> {
                            binding.splitColorLinearText.gone()
                        }
                        false -> {
                            binding.splitColorLinearText.text = item.color
                            binding.splitColorLinearText.visible()
                        }
                    }
                }
                else -> {
                    binding.splitColorLinearText.gone()
                }
            }

        }
    }

    /**
     * Binds one model in the two-column grid style. Unlike the linear holder, the whole card takes
     * clicks, the pattern code hides when empty, badges show only their text, and the retail line
     * is split over two views.
     */
    class CatalogModelGridHolder(
        private val binding: ItemCatalogModelItemGridBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ModelItem, position: Int, listener: CatalogModelAdapterListener) {
            if (position == 0) {
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    binding.root.paddingTop + 46,
                    binding.root.paddingRight,
                    binding.root.bottom
                )
            }
            // An exception thrown while starting the image load is printed, and the rest of the
            // card is still bound.
            try {
                Glide.with(binding.root)
                    .load(item.getCatalogGridImage().parseToGlideUrlWithHeaders())
                    .into(binding.modelGridImageIv)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (item.isHonestSign == true) {
                binding.cheZnak.visible()
            } else {
                binding.cheZnak.gone()
            }

            binding.root.setOnClickListener {
                listener.modelClick(item)
            }
            binding.modelGridNameTv.text = item.name
            binding.modelGridSkuTv.text = item.sku
            // A null or empty pattern code removes its view from the layout instead of leaving a
            // blank line.
            if (item.patternCode.isNullOrEmpty()) {
                binding.gridPattern.visibility = View.GONE
            } else {
                binding.gridPattern.visible()
                binding.gridPattern.text = item.patternCode
            }
            // Same price format as the linear row, with the price, a space and the currency symbol
            // if there is one.
            binding.modelGridPriceTv.text =
                String.format("%s %s", item.price, item.currency?.symbol ?: "")
            if (item.oldPrice != null && item.oldPrice != 0f && item.oldPrice != item.price) {
                binding.modelGridOldPriceTv.text = item.oldPrice.toString()
                binding.modelGridOldPriceTv.visible()
                binding.modelGridOldPriceTv.paintFlags = binding.modelGridOldPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.modelGridOldPriceTv.gone()
            }

            // Grid badges carry only text and a gradient background. When there are none, the
            // container is not hidden; it is simply left empty.
            binding.modelGridBadgeContainer.removeAllViews()
            if (item.badge?.isNotEmpty() == true) {
                item.badge?.forEach { badge ->
                    val badgeBinding = ItemModelBadgeGridBinding.inflate(
                        LayoutInflater.from(binding.root.context),
                        binding.modelGridBadgeContainer, false)


                    val colorsList = arrayListOf<Int>()
                    badge.color.forEach { color ->
                        try {
                            colorsList.add(Color.parseColor(color))
                        } catch (_: Exception) {}
                    }

                    // Pads the color list to the two colors the gradient needs, as in the linear
                    // row.
                    when (colorsList.size) {
                        0 -> {
                            colorsList.add(Color.parseColor("#1E526A"))
                            colorsList.add(Color.parseColor("#1E526A"))

                        }
                        1 -> {
                            colorsList.add(colorsList.first())
                        }
                    }

                    badgeBinding.root.text = badge.text
                    val badgeDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        colorsList.toIntArray()
                    )
                    badgeDrawable.cornerRadius = 2f
                    badgeBinding.root.background = badgeDrawable

                    binding.modelGridBadgeContainer.addView(badgeBinding.root)
                }
            }

            if (item.countAvailable != null && item.countDelay != null) {
                binding.countAvailableIcon.visibility = View.VISIBLE
                binding.countAvailableText.visibility = View.VISIBLE
                binding.countDelayIcon.visibility = View.VISIBLE
                binding.countDelayText.visibility = View.VISIBLE
                if (item.countAvailable <= 0) {
                    binding.countAvailableIcon.setImageResource(R.drawable.icon_count_available_disabled)
                    binding.countAvailableText.text = "0"
                    binding.countAvailableText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_disabled))
                } else if (item.countAvailable > 99) {
                    binding.countAvailableIcon.setImageResource(R.drawable.icon_count_available)
                    binding.countAvailableText.text = "99+"
                    binding.countAvailableText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_available))
                } else {
                    binding.countAvailableIcon.setImageResource(R.drawable.icon_count_available)
                    binding.countAvailableText.text = item.countAvailable.toString()
                    binding.countAvailableText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_available))
                }

                if ( item.countDelay <= 0) {
                    binding.countDelayIcon.setImageResource(R.drawable.icon_count_delay_disabled)
                    binding.countDelayText.text = "0"
                    binding.countDelayText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_disabled))
                } else if (item.countDelay > 99) {
                    binding.countDelayIcon.setImageResource(R.drawable.icon_count_delay)
                    binding.countDelayText.text = "99+"
                    binding.countDelayText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_delay))
                } else {
                    binding.countDelayIcon.setImageResource(R.drawable.icon_count_delay)
                    binding.countDelayText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_delay))
                    binding.countDelayText.text = item.countDelay.toString()
                }
            } else {
                binding.countDelayIcon.visibility = View.GONE
                binding.countDelayText.visibility = View.GONE

                binding.countAvailableIcon.visibility = View.GONE
                binding.countAvailableText.visibility = View.GONE
            }

            val retail = item.getRetailString()

            // The retail title and the retail value go into two separate views, both colored with
            // spans.
            if (retail != null) {
                // The title view gets its text replaced before anything is appended, so repeated
                // binds do not stack separators.
                var part1 = Utils.getString(R.string.model_card_retail_title_full)
                val spannableString = android.text.SpannableString(part1)
                val color1Span = ForegroundColorSpan(ContextCompat.getColor(binding.root.context,R.color.hint_text_color8F))
                spannableString.setSpan(color1Span, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding.gridItemCardModelRetailTv.text = spannableString

                // Установка текста с переносом на вторую строку
                var part2 = retail
                val spannableString2 = android.text.SpannableString(part2)
                val color2Span = ForegroundColorSpan(ContextCompat.getColor(binding.root.context,R.color.textFirstColor31))
                spannableString2.setSpan(color2Span, 0, spannableString2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // A value containing a hyphen puts a line break after the title; any other value
                // gets a single space after the title.
                if (part2.contains('-')) {
                    binding.gridItemCardModelRetailTv.append("\n")
                } else {
                    binding.gridItemCardModelRetailTv.append(" ")
                }
                binding.gridItemCardModelRetail.text = spannableString2

                binding.gridRetailContainer.visibility = View.VISIBLE
                binding.gridItemCardModelRetail.visibility = View.VISIBLE
            } else {
                // Both retail views become INVISIBLE and keep their space.
                binding.gridRetailContainer.visibility = View.INVISIBLE
                binding.gridItemCardModelRetail.visibility = View.INVISIBLE
            }

            // Same color name rule as the linear row.
            when (item.isShowColorName) {
                true -> {
                    when (item.color.isNullOrBlank()) {
                        true -> {
                            binding.splitColorText.gone()
                        }
                        false -> {
                            binding.splitColorText.text = item.color
                            binding.splitColorText.visible()
                        }
                    }
                }
                else -> {
                    binding.splitColorText.gone()
                }
            }
        }
    }

    /**
     * Binds one model in the three-column style. It uses the same steps and view names as the
     * two-column grid holder, only with its own layout, so the two should be kept in step when
     * either is changed.
     */
    class CatalogModelGridThirdHolder(
        private val binding: ItemCatalogModelItemGridThirdBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ModelItem, position: Int, listener: CatalogModelAdapterListener) {
            if (position == 0) {
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    binding.root.paddingTop + 46,
                    binding.root.paddingRight,
                    binding.root.bottom
                )
            }

            // An exception thrown while starting the image load is printed, and binding continues.
            try {
                Glide.with(binding.root)
                    .load(item.getCatalogGridImage().parseToGlideUrlWithHeaders())
                    .into(binding.modelGridImageIv)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (item.isHonestSign == true) {
                binding.cheZnak.visible()
            } else {
                binding.cheZnak.gone()
            }

            binding.root.setOnClickListener {
                listener.modelClick(item)
            }
            binding.modelGridNameTv.text = item.name
            binding.modelGridSkuTv.text = item.sku
            if (item.patternCode.isNullOrEmpty()) {
                binding.gridPattern.visibility = View.GONE
            } else {
                binding.gridPattern.visible()
                binding.gridPattern.text = item.patternCode
            }
            binding.modelGridPriceTv.text =
                String.format("%s %s", item.price, item.currency?.symbol ?: "")
            if (item.oldPrice != null && item.oldPrice != 0f && item.oldPrice != item.price) {
                binding.modelGridOldPriceTv.text = item.oldPrice.toString()
                binding.modelGridOldPriceTv.visible()
                binding.modelGridOldPriceTv.paintFlags = binding.modelGridOldPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.modelGridOldPriceTv.gone()
            }

            // Cleared before badges are added, so a reused holder does not keep an earlier model's
            // badges.
            binding.modelGridBadgeContainer.removeAllViews()
            if (item.badge?.isNotEmpty() == true) {
                item.badge?.forEach { badge ->
                    val badgeBinding = ItemModelBadgeGridBinding.inflate(
                        LayoutInflater.from(binding.root.context),
                        binding.modelGridBadgeContainer, false)


                    val colorsList = arrayListOf<Int>()
                    badge.color.forEach { color ->
                        try {
                            colorsList.add(Color.parseColor(color))
                        } catch (_: Exception) {}
                    }

                    when (colorsList.size) {
                        0 -> {
                            colorsList.add(Color.parseColor("#1E526A"))
                            colorsList.add(Color.parseColor("#1E526A"))

                        }
                        1 -> {
                            colorsList.add(colorsList.first())
                        }
                    }

                    badgeBinding.root.text = badge.text
                    val badgeDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        colorsList.toIntArray()
                    )
                    badgeDrawable.cornerRadius = 2f
                    badgeBinding.root.background = badgeDrawable

                    binding.modelGridBadgeContainer.addView(badgeBinding.root)
                }
            }

            // Counters show only when both counts are present, with 0 and below shown as "0" and
            // more than 99 shown as "99+".
            if (item.countAvailable != null && item.countDelay != null) {
                binding.countAvailableIcon.visibility = View.VISIBLE
                binding.countAvailableText.visibility = View.VISIBLE
                binding.countDelayIcon.visibility = View.VISIBLE
                binding.countDelayText.visibility = View.VISIBLE
                if (item.countAvailable <= 0) {
                    binding.countAvailableIcon.setImageResource(R.drawable.icon_count_available_disabled)
                    binding.countAvailableText.text = "0"
                    binding.countAvailableText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_disabled))
                } else if (item.countAvailable > 99) {
                    binding.countAvailableIcon.setImageResource(R.drawable.icon_count_available)
                    binding.countAvailableText.text = "99+"
                    binding.countAvailableText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_available))
                } else {
                    binding.countAvailableIcon.setImageResource(R.drawable.icon_count_available)
                    binding.countAvailableText.text = item.countAvailable.toString()
                    binding.countAvailableText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_available))
                }

                if ( item.countDelay <= 0) {
                    binding.countDelayIcon.setImageResource(R.drawable.icon_count_delay_disabled)
                    binding.countDelayText.text = "0"
                    binding.countDelayText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_disabled))
                } else if (item.countDelay > 99) {
                    binding.countDelayIcon.setImageResource(R.drawable.icon_count_delay)
                    binding.countDelayText.text = "99+"
                    binding.countDelayText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_delay))
                } else {
                    binding.countDelayIcon.setImageResource(R.drawable.icon_count_delay)
                    binding.countDelayText.setTextColor(ContextCompat.getColor(binding.root.context,R.color.count_delay))
                    binding.countDelayText.text = item.countDelay.toString()
                }
            } else {
                binding.countDelayIcon.visibility = View.GONE
                binding.countDelayText.visibility = View.GONE

                binding.countAvailableIcon.visibility = View.GONE
                binding.countAvailableText.visibility = View.GONE
            }

            val retail = item.getRetailString()

            if (retail != null) {
                var part1 = Utils.getString(R.string.model_card_retail_title_full)
                val spannableString = android.text.SpannableString(part1)
                val color1Span = ForegroundColorSpan(ContextCompat.getColor(binding.root.context,R.color.hint_text_color8F))
                spannableString.setSpan(color1Span, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding.gridItemCardModelRetailTv.text = spannableString

                // Установка текста с переносом на вторую строку
                var part2 = retail
                val spannableString2 = android.text.SpannableString(part2)
                val color2Span = ForegroundColorSpan(ContextCompat.getColor(binding.root.context,R.color.textFirstColor31))
                spannableString2.setSpan(color2Span, 0, spannableString2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // A hyphen in the retail value moves it below the title; otherwise a space
                // separates them.
                if (part2.contains('-')) {
                    binding.gridItemCardModelRetailTv.append("\n")
                } else {
                    binding.gridItemCardModelRetailTv.append(" ")
                }
                binding.gridItemCardModelRetail.text = spannableString2

                binding.gridRetailContainer.visibility = View.VISIBLE
                binding.gridItemCardModelRetail.visibility = View.VISIBLE
            } else {
                binding.gridRetailContainer.visibility = View.INVISIBLE
                binding.gridItemCardModelRetail.visibility = View.INVISIBLE
            }

            when (item.isShowColorName) {
                true -> {
                    when (item.color.isNullOrBlank()) {
                        true -> {
                            binding.splitColorText.gone()
                        }
                        false -> {
                            binding.splitColorText.text = item.color
                            binding.splitColorText.visible()
                        }
                    }
                }

                else -> {
                    binding.splitColorText.gone()
                }
            }
        }
    }

    /**
     * An inner class, so it can read needLoadMore, modelsList and the adapter's item count.
     */
    inner class CatalogLoadingProgress(
        private val binding: ItemRecyclerLoadingMoreBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The spinner shows only at the last position, while more models remain and at least
            // one model is held, so an empty list shows no spinner.
            if (needLoadMore && modelsList.isNotEmpty() && position == itemCount - 1) {
                // Example: the 156 dp height is the 36 dp spinner plus 60 dp margins above and
                // below it.
                binding.root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Utils.dpToPx(156f))
                binding.progress.layoutParams = (binding.progress.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = Utils.dpToPx(60f)
                    bottomMargin = Utils.dpToPx(60f)
                    height = Utils.dpToPx(36f)
                }
                binding.progress.visible()
            } else {
                // Otherwise the footer collapses to zero size.
                binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
                binding.progress.gone()
            }
        }
    }

    /**
     * Position 0 is checked first, so with an empty list, where itemCount is 2, position 1 is the
     * footer. Rows in between read modelsList at position - 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            itemCount - 1 -> -1
            else -> {
                // String elements become titles of type 5 whatever the style.
                if (modelsList[position - 1] is String) {
                    5
                } else {
                    // The shared style is read at every call, so after recyclerStyle changes, the
                    // rows need a notify to be rebuilt with the new holder type.
                    recyclerStyle.value()
                }
            }
        }
    }

    /**
     * Two more than modelsList, for the header and footer, so the count is never below 2.
     */
    override fun getItemCount(): Int {
        return modelsList.size + 2
    }

    companion object {
        /**
         * Kept in the companion object, so every instance of this adapter shares one style.
         */
        var recyclerStyle = CatalogModelsAdapterStyle.LINEAR
    }
}
