/*
 * Shared Kotlin extensions: view visibility and fade helpers, click throttling, a retail price
 * label for ModelItem, and turning an image path into something Glide can load.
 */
package com.talsatec.b2b

import android.view.View
import com.bumptech.glide.load.model.GlideUrl
import com.talsatec.b2b.di.service.data.Currency
import com.talsatec.b2b.di.service.data.ModelItem

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}


fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Fades to transparent over 300 ms and becomes INVISIBLE only at the end, while softShow sets
 * VISIBLE at the start of its fade-in.
 */
fun View.softHide() {
    animate().alpha(0f).withEndAction { invisible() }.setDuration(300L).start()
}


fun View.throttleClick(
    listener: (View) -> Unit
) {
    this.setOnClickListener {
        // The view stays unclickable for the delay after each click, which drops repeated taps,
        // while the listener runs at once.
        it.isClickable = false
        this.postDelayed({
            it.isClickable = true
        }, 300)
        listener.invoke(it)
    }
}

fun View.throttleClick(
    listener: (View) -> Unit,
    delayMillis: Long
) {
    this.setOnClickListener {
        it.isClickable = false
        this.postDelayed({
            it.isClickable = true
        }, delayMillis)
        listener.invoke(it)
    }
}


fun View.softShow() {
    animate().alpha(1f).withStartAction { visible() }.setDuration(300L).start()
}

@Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
fun ModelItem.getRetailString(): String? {
    // Zero counts as missing. Example: retail 100 and retailMax 150 give "100.0 - 150.0", equal
    // values give "100.0", and only retailMax 80 gives "80.0". The currency symbol follows after a
    // space when it is present.
    return if ((retail != null && retail != 0f) || (retailMax != null && retailMax != 0f)) {
        var retailString: String? = null
        if (retail != null && retail != 0f) {
            retailString = retail.toString()
            if (retailMax != null && retailMax != 0f && retail != retailMax) {
                retailString += " - $retailMax"
            }
        } else if (retailMax != null && retailMax != 0f) {
            retailString = retailMax.toString()
        }

        val currency: Currency? = this.currency
        currency?.symbol?.let { "${retailString} $it" } ?: retailString
    } else {
        null
    }
}

fun String?.parseToGlideUrlWithHeaders(): Any? {
    return this?.takeIf { it.isNotEmpty() }?.let { url ->
        when {
            // Paths starting with a slash become a plain string with the app's image prefix. Other
            // URLs become a GlideUrl carrying an accept header, and null or empty input returns
            // null.
            url.startsWith("/") -> {
                BaseApplication.instance.imagesPrefix + url
            }
            else -> {
                GlideUrl(url) {
                    val map = mutableMapOf<String, String>()
                    map["accept"] =  "image/avif,image/webp,image/apng,image/svg+xml,image/*,*/*;q=0.8"
                    map
                }
            }
        }
    }
}
