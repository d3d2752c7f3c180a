/*
 * Command carrying a target screen, a clear-container flag and the view to share.
 */
package com.talsatec.b2b.utils.cicerone

import android.view.View
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

data class ForwardCommandWithSharingView(
    val screen: Screen,
    val clearContainer: Boolean,
    val sharedView: View
) : Command
