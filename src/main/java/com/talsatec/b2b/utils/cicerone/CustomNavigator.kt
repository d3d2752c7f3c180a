/*
 * Cicerone navigator that replays the standard forward, replace, back-to and back commands and
 * adds one that opens a screen with a shared-element transition. applyCommand first stores the
 * current command. AppNavigator then calls setupFragmentTransaction while the fragment transaction
 * is being committed, and that method reads the stored command to pick animations or
 * shared-element transitions. Commands of any other type are ignored.
 */
package com.talsatec.b2b.utils.cicerone

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.talsatec.b2b.R
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen

class CustomNavigator(
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    containerID: Int
) : AppNavigator(activity, containerID, fragmentManager) {

    /**
     * Holds the command being applied; setupFragmentTransaction reads it, so it must be assigned
     * before any transaction is built.
     */
    lateinit var command: Command

    override fun applyCommand(command: Command) {
        this.command = command

        when (command) {
            is Forward -> forward(command)
            is Replace -> replace(command)
            is BackTo -> backTo(command)
            is Back -> back()
            is ForwardCommandWithSharingView -> forwardWithSharingView(command)
            else -> Unit
        }
    }

    /**
     * Commits the new screen with addToBackStack set to true, so pressing back returns to the
     * current fragment.
     */
    private fun forwardWithSharingView(command: ForwardCommandWithSharingView) {
        commitNewFragmentScreen(
            // Cicerone 7 adds or replaces as the screen's clearContainer says, so the screen is
            // passed on with the command's.
            (command.screen as FragmentScreen).let { screen ->
                FragmentScreen(screen.screenKey, command.clearContainer) { screen.createFragment(it) }
            },
            true
        )
    }

    /**
     * Forward slides in from the right, Replace uses the standard open transition, and Back passes
     * only enter and exit animators. The shared-view command links its view under its
     * transitionName and gives both fragments bounds-and-transform transitions; any other command
     * is left unanimated.
     */
    override fun setupFragmentTransaction(
        screen: FragmentScreen,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        when (command) {
            is Forward -> fragmentTransaction.setCustomAnimations(
                R.animator.slide_from_right, R.animator.fade_out,
                R.animator.fade_in, R.animator.slide_to_right
            )
            is Replace -> fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            is Back -> fragmentTransaction.setCustomAnimations(
                R.animator.fade_out, R.animator.slide_from_right
            )
            is ForwardCommandWithSharingView -> {
                (command as? ForwardCommandWithSharingView)?.let {
                    // shared view
                    fragmentTransaction.addSharedElement(
                        it.sharedView,
                        it.sharedView.transitionName
                    )
                    nextFragment?.apply {
                        sharedElementEnterTransition = CustomTransitionForSearch()
                        enterTransition = CustomTransitionForSearch()
                    }
                    currentFragment?.apply {
                        exitTransition = CustomTransitionForSearch()
                    }
                    nextFragment?.apply {
                        sharedElementReturnTransition = CustomTransitionForSearch()
                    }
                }
            }
        }
    }
}
