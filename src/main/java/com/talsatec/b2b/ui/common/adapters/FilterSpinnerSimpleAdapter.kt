/*
 * Binds a spinner whose entries can be of several data types: FilterItem, SimpleItem,
 * CityAutocompleteItem, ItemBasketAddress or Language. getView draws the closed spinner, styled by
 * the `active` flag. getDropDownView draws each open-list row and highlights the row at
 * selectedPosition, which comes from BaseSpinnerAdapter. handleSelect changes a given view's
 * background depending on whether the selection differs from a default position. Each row's text
 * is chosen by casting the item to each supported type in turn.
 */
package com.talsatec.b2b.ui.common.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talsatec.b2b.R
import com.talsatec.b2b.databinding.SimpleDropdownItemBinding
import com.talsatec.b2b.databinding.StatusSpinnerItemBinding
import com.talsatec.b2b.di.service.data.CityAutocompleteItem
import com.talsatec.b2b.di.service.data.ItemBasketAddress
import com.talsatec.b2b.di.service.data.Language
import com.talsatec.b2b.di.service.data.SimpleItem
import com.talsatec.b2b.di.service.data.parcelable.FilterItem

class FilterSpinnerSimpleAdapter(
    context: Context,
    resource: Int,
    pickerItems: List<Any>
) : BaseSpinnerAdapter<Any?>(context, resource, pickerItems) {

    /**
     * Set by the caller before the spinner redraws; getView reads it on every call to pick the
     * active or inactive background and text colour.
     */
    var active = false

    /**
     * A fresh binding is inflated on every call, so the styling below is applied to a new view
     * each time.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding =
            StatusSpinnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.apply {
            if (active) {
                container.setBackgroundResource(R.drawable.border_bg_left_rounded_active)
                title.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.textFirstColor31
                    )
                )
            } else {
                container.setBackgroundResource(R.drawable.border_bg_left_rounded)
                title.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        R.color.textSecondColor4D0
                    )
                )
            }

            // With no items or a null item, the title keeps its inflated default text while the
            // background and colour are still applied.
            if (count != 0 && getItem(position) != null) {
                (getItem(position) as? FilterItem)?.let {
                    // A null name shows as empty text.
                    binding.title.text = it.name ?: ""
                }

                (getItem(position) as? SimpleItem)?.let {
                    binding.title.text = it.name ?: ""
                }

                (getItem(position) as? CityAutocompleteItem)?.let {
                    // City values are parsed as HTML, so markup in the value shows as formatted
                    // text rather than as raw tags.
                    binding.title.text = Html.fromHtml(it.value ?: "")
                }

                (getItem(position) as? ItemBasketAddress)?.let {
                    binding.title.text = it.data ?: ""
                }

                (getItem(position) as? Language)?.let {
                    binding.title.text = it.name ?: ""
                }
            }
            return root
        }
    }

    /**
     * Unlike getView, this checks for neither an empty list nor a null item. A type match sets the
     * text directly from the field.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding =
            SimpleDropdownItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.apply {
            (getItem(position) as? FilterItem)?.let {
                binding.text1.text = it.name
            }
            (getItem(position) as? SimpleItem)?.let {
                binding.text1.text = it.name
            }
            (getItem(position) as? CityAutocompleteItem)?.let {
                binding.text1.text = Html.fromHtml(it.value)
            }
            (getItem(position) as? ItemBasketAddress)?.let {
                binding.text1.text = it.data
            }
            (getItem(position) as? Language)?.let {
                binding.text1.text = it.name
            }
            // Only the row at selectedPosition gets the primary colour. All other rows are drawn
            // black.
            if (selectedPosition == position) {
                text1.setTextColor(ContextCompat.getColor(root.context, R.color.colorPrimary))
            } else {
                text1.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        android.R.color.black
                    )
                )
            }
            return root
        }
    }


    /**
     * Example: with defaultPosition 0, choosing position 2 gives the active edit-text background,
     * and going back to 0 restores the normal one.
     */
    override fun handleSelect(adapter: BaseSpinnerAdapter<Any?>, view: View, defaultPosition: Int) {
        if (adapter.selectedPosition != defaultPosition) {
            view.setBackgroundResource(R.drawable.edit_text_bg_active)
        } else {
            view.setBackgroundResource(R.drawable.edit_text_bg)
        }
    }
}
