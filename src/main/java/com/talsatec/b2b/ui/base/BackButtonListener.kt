/*
 * Contract for back-press handling; true tells the caller the press was consumed.
 */
package com.talsatec.b2b.ui.base

interface BackButtonListener {
    fun onBackPressed(): Boolean
}
