/*
 * Holds a dialog handler across recreation; getHandler throws if none was ever set.
 */
package com.talsatec.b2b.ui.base.dialog

import androidx.lifecycle.ViewModel

/**
 * Он нужен для хранения своего обработчика
 */
class BaseDialogViewModel<K> : ViewModel() {

    internal var handler: K? = null

    fun setHandler(_handler: K) {
        handler = _handler
    }

    fun getHandler(): K {
        return handler!!
    }


}
