/*
 * Callbacks from SliderAdapter for slide clicks and for changes in press state.
 */
package com.talsatec.b2b.ui.home.adapter

import com.talsatec.b2b.di.service.data.ParsedLink

interface SliderAdapterListener {
    fun sliderClicked(link: String, parsedLink: ParsedLink)

    fun sliderTouched(isTouched: Boolean)
}
