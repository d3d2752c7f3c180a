/*
 * Extends ArrayAdapter with a mutable selectedPosition that starts at -1 and an abstract
 * handleSelect that each subclass must implement.
 */
package com.talsatec.b2b.ui.common.adapters

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter

abstract class BaseSpinnerAdapter<T>(context: Context, resource: Int, pickerItems: List<T>) : ArrayAdapter<T>(context, resource, pickerItems) {

    var selectedPosition = -1

    abstract fun handleSelect(adapter: BaseSpinnerAdapter<T>, view: View, defaultPosition: Int)

}
