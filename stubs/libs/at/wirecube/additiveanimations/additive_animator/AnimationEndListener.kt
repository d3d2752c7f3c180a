// Stand-in for the additive animations library's AnimationEndListener (not served by any registry
// here): called when an animation step ends, with true when it was cancelled.
package at.wirecube.additiveanimations.additive_animator

fun interface AnimationEndListener {
    fun onAnimationEnd(wasCancelled: Boolean)
}
