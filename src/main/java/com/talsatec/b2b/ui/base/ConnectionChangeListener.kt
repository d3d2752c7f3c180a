/*
 * Contract for forwarding internet connection changes; updateData defaults to true.
 */
package com.talsatec.b2b.ui.base

interface ConnectionChangeListener {
    /**
     * Отслеживание состояния интернета
     */
    fun connectionStatus(hasConnection: Boolean, updateData: Boolean = true)
}
