/*
 * Shared helpers for unit conversion, resource lookup, email checks, phone masks and date
 * formatting. Several helpers resolve resources through the application-wide context from
 * BaseApplication.appComponent rather than a passed-in Context, so that component must be set up
 * before they run. The date helpers take Unix time in seconds and return an empty string for null
 * or on any formatting error.
 */
package com.talsatec.b2b.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.talsatec.b2b.BaseApplication
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object Utils {

    private val EMAIL_PATTERN: Pattern = Pattern.compile(
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    )

    /**
     * Uses the system display metrics, not the app's, and toInt truncates: 10dp at density 2.75
     * gives 27.5, returned as 27.
     */
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics()).toInt()
    }

    fun roundToDecimalPlaces(value: Float, places: Int): String {
        // Formats with the default locale, so the decimal separator varies; 3.14159 with places 2
        // gives "3.14" or "3,14".
        return String.format("%." + places + "f", value)
    }

    fun pxToDp(px: Float): Float {
        // Divides by the app context's density, so 60px at density 3.0 gives 20dp.
        return px / BaseApplication.appComponent.context.resources.displayMetrics.density
    }

    fun spToPx(context: Context, sp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()
    }

    fun getString(resId: Int, vararg args: Any): String {
        return BaseApplication.appComponent.context.getString(resId, *args)
    }

    fun getInt(resId: Int): Int {
        return BaseApplication.appComponent.context.resources.getInteger(resId)
    }

    fun getDrawable(context: Context, resId: Int): Drawable? {
        return ResourcesCompat.getDrawable(context.resources, resId, null)
    }

    fun getDisplayMetrics(): DisplayMetrics {
        return Resources.getSystem().displayMetrics
    }

    fun isEmail(email: String): Boolean {
        return EMAIL_PATTERN.matcher(email).matches()
    }

    /**
     * Each bracketed group marks the digit slots after a fixed dialing prefix; any country code
     * not listed here gives an empty string.
     */
    fun getPhoneMaskByCountry(country: String): String {

        return when (country) {
            "RU" -> "+7 ([000]) [000]-[00]-[00]"
            "BY" -> "+375 [00] [000] [00] [00]"
            "UA" -> "+380 [00] [000] [00] [00]"
            "PL" -> "+48 [00] [000] [00] [00]"
            else -> ""
        }
    }

    fun toEditable(string: String) = Editable.Factory.getInstance().newEditable(string)

    // date is given in seconds
    fun convertTimeToDateString(date: Long?, context: Context): String {
        // Seconds are multiplied by 1000 for the millisecond-based Date and DateFormat APIs.
        if (date == null) return ""

        return try {
            val fullFormat = SimpleDateFormat("dd.MM.yyyy")
            val formattedDate = fullFormat.format(Date(date * 1000))

            DateFormat.getDateFormat(context).calendar = Calendar.getInstance(Locale("ru"))
            // The time part follows the device's 12/24-hour setting, while the date part always
            // uses the fixed dd.MM.yyyy pattern in the default time zone.
            val formattedTime = DateFormat.getTimeFormat(context).format(date * 1000)

            "$formattedDate $formattedTime"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }

    /**
     * Same conversion as convertTimeToDateString, but with a two-digit year and no time part; for
     * example "05.03.24".
     */
    fun convertShortTimeToDateString(date: Long?, context: Context): String {
        if (date == null) return ""

        return try {
            val fullFormat = SimpleDateFormat("dd.MM.yy")
            val formattedDate = fullFormat.format(Date(date * 1000))

            DateFormat.getDateFormat(context).calendar = Calendar.getInstance(Locale("ru"))
            DateFormat.getTimeFormat(context)


            "$formattedDate"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

}
