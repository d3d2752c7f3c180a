package com.talsatec.b2b.utils.interfaces

/**
 * An entry of FilterSpinnerAdapter, which shows its name.
 */
interface IFilterSpinnerAdapterItem {
    val name: String?
}
