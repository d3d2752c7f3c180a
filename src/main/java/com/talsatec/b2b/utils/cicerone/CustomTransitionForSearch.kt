/*
 * Transition that runs bounds and transform changes at the same time, for shared views.
 */
package com.talsatec.b2b.utils.cicerone

import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet

class CustomTransitionForSearch : TransitionSet() {
    init {
        ordering = ORDERING_TOGETHER
        addTransition(ChangeBounds())
            .addTransition(ChangeTransform())
    }
}
