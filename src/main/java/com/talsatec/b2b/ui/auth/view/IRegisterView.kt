package com.talsatec.b2b.ui.auth.view

import android.widget.TextView
import com.talsatec.b2b.di.service.data.CityAutocompleteItem
import com.talsatec.b2b.di.service.data.CountryItem
import com.talsatec.b2b.di.service.data.SimpleItem
import com.talsatec.b2b.ui.auth.dialog.ErrorMessageDialogListener
import com.talsatec.b2b.ui.base.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Unless marked otherwise, each call here replaces the earlier queued call of the same method, and
 * the latest call of each method is replayed to a view that attaches later.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface IRegisterView : BaseView {
    fun setCountrySpinnerItems(list: List<CountryItem>)

    fun setRegionSpinnerItems(list: List<SimpleItem>)

    fun setClientTypeSpinnerItems(list: List<SimpleItem>)

    fun setCitySpinnerItems(list: List<CityAutocompleteItem>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openMainActivityAfterRegistration()

    fun enableCountrySpinner()

    fun enableRegionSpinner()

    fun enableCitySpinner()

    fun enableClientTypeSpinner()

    fun disableCountrySpinner()

    fun disableRegionSpinner()

    fun disableCitySpinner()

    fun disableClientTypeSpinner()

    /**
     * The call holds the TextView passed in, so it is not queued for a view attached later.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun changeTextColor(textView: TextView, colorString: String)

    fun refreshRegionSpinner()

    fun refreshCitySpinner()

    fun refreshClientTypeSpinner()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDialog(listener: ErrorMessageDialogListener?, title: String, message: String)

    fun setPhoneMask(country: String)

    fun showErrors(errors: Map<String, List<String>>)
}
