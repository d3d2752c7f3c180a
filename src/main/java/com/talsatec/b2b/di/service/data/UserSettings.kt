/*
 * Holds two required, mutable boolean flags for how models are grouped.
 */
package com.talsatec.b2b.di.service.data

data class UserSettings(
    var merge_models_with_sku: Boolean,
    var split_models_by_color: Boolean
)
