/*
 * Router that sends the shared-view forward command to the navigator.
 */
package com.talsatec.b2b.utils.cicerone

import android.view.View
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen

class CustomRouter : Router() {

    /**
     * The shared view must have a transitionName, because the navigator registers the view under
     * it.
     */
    fun navigateToWithSharingView(screen: Screen, clearContainer: Boolean = true, sharingView: View) {
        executeCommands(ForwardCommandWithSharingView(screen, clearContainer, sharingView))
    }

}
