package com.talsatec.b2b.di.service.data

import com.talsatec.b2b.utils.interfaces.IFilterSpinnerAdapterItem

/**
 * A sort order of the clients list; id is sent to the server, name is shown in the spinner.
 */
class Order(
    val id: String,
    override val name: String
) : IFilterSpinnerAdapterItem
