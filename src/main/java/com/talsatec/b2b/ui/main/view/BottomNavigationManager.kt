/*
 * Declares three operations: select by tab string or by menu item id, and return the active
 * fragment or null.
 */
package com.talsatec.b2b.ui.main.view

import androidx.fragment.app.Fragment

interface BottomNavigationManager {
    fun selectTab(tab: String)
    fun selectMenuItem(menuItemId: Int)
    fun getNowActiveFragment(): Fragment?
}
