// Stand-in for the single date-and-time picker library's SingleDateAndTimePicker (not served by any
// registry here): a view holding the platform's DatePicker that reports each picked date, with its
// display text, to the listeners added to it.
package com.github.florent37.singledateandtimepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker
import android.widget.FrameLayout
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

class SingleDateAndTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnDateChangedListener {
        fun onDateChanged(displayed: String, date: Date?)
    }

    private val listeners = mutableListOf<OnDateChangedListener>()

    init {
        val picker = DatePicker(context)
        val today = Calendar.getInstance()
        picker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)) { _, year, month, day ->
            val date = Calendar.getInstance().apply { clear(); set(year, month, day) }.time
            val displayed = DateFormat.getDateInstance().format(date)
            listeners.forEach { it.onDateChanged(displayed, date) }
        }
        addView(picker, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun addOnDateChangedListener(listener: OnDateChangedListener) {
        listeners.add(listener)
    }
}
