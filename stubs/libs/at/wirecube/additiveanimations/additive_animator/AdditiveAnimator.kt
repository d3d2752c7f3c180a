// Stand-in for the additive animations library's AdditiveAnimator (not served by any registry here).
// animate(view) starts a step; x, y, width, height, topMargin and fadeVisibility set where the step
// takes the view, from wherever it is when the step starts. then() adds a step that runs after the
// one before it ends. start() runs the steps with the platform's ValueAnimator; start actions run as
// their step starts, end actions as it ends (or is cancelled by cancelAnimationsForObject).
package at.wirecube.additiveanimations.additive_animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap

class AdditiveAnimator private constructor(
    private val view: View,
    private val previous: AdditiveAnimator?
) {
    private val targets = LinkedHashMap<Property, Float>()
    private var fadeTo: Int? = null
    private var duration: Long = previous?.duration ?: DEFAULT_DURATION
    private var startDelay = 0L
    private val startActions = mutableListOf<Runnable>()
    private val endActions = mutableListOf<AnimationEndListener>()

    fun x(x: Float): AdditiveAnimator = apply { targets[Property.X] = x }

    fun y(y: Float): AdditiveAnimator = apply { targets[Property.Y] = y }

    fun width(width: Int): AdditiveAnimator = apply { targets[Property.WIDTH] = width.toFloat() }

    fun height(height: Int): AdditiveAnimator = apply { targets[Property.HEIGHT] = height.toFloat() }

    fun topMargin(topMargin: Int): AdditiveAnimator = apply { targets[Property.TOP_MARGIN] = topMargin.toFloat() }

    /** Fades in to VISIBLE, or fades out and then sets the given visibility (GONE or INVISIBLE). */
    fun fadeVisibility(visibility: Int): AdditiveAnimator = apply { fadeTo = visibility }

    fun setDuration(duration: Long): AdditiveAnimator = apply { this.duration = duration }

    fun setStartDelay(startDelay: Long): AdditiveAnimator = apply { this.startDelay = startDelay }

    fun addStartAction(action: Runnable): AdditiveAnimator = apply { startActions.add(action) }

    fun addEndAction(listener: AnimationEndListener): AdditiveAnimator = apply { endActions.add(listener) }

    fun then(): AdditiveAnimator = AdditiveAnimator(view, this)

    fun start() {
        val steps = generateSequence(this) { it.previous }.toList().asReversed()
        val run = Run(view, steps)
        running.getOrPut(view) { mutableListOf() }.add(run)
        run.next()
    }

    private class Run(val view: View, val steps: List<AdditiveAnimator>) {
        var index = 0
        var animator: ValueAnimator? = null
        var cancelled = false

        fun next() {
            if (index == steps.size) {
                running[view]?.remove(this)
                return
            }
            val step = steps[index]
            val from = HashMap<Property, Float>()
            val to = HashMap(step.targets)
            val anim = ValueAnimator.ofFloat(0f, 1f)
            anim.duration = step.duration
            anim.startDelay = step.startDelay
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    if (cancelled) return
                    step.startActions.forEach { it.run() }
                    step.fadeTo?.let { fade ->
                        if (fade == View.VISIBLE && view.visibility != View.VISIBLE) {
                            view.alpha = 0f
                            view.visibility = View.VISIBLE
                        }
                        to[Property.ALPHA] = if (fade == View.VISIBLE) 1f else 0f
                    }
                    to.keys.forEach { from[it] = it.get(view) }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (cancelled) return
                    to.forEach { (property, value) -> property.set(view, value) }
                    step.fadeTo?.let { fade ->
                        if (fade != View.VISIBLE) {
                            view.visibility = fade
                            view.alpha = 1f
                        }
                    }
                    step.endActions.forEach { it.onAnimationEnd(false) }
                    index++
                    next()
                }
            })
            anim.addUpdateListener {
                val fraction = it.animatedValue as Float
                to.forEach { (property, value) ->
                    val start = from[property] ?: return@forEach
                    // Each step writes absolute values, interpolated from where the view stood
                    // when that step began. So two runs on one view overwrite each other on every
                    // frame. The library instead adds animations of one property together.
                    property.set(view, start + (value - start) * fraction)
                }
            }
            animator = anim
            anim.start()
        }

        fun cancel() {
            cancelled = true
            animator?.cancel()
            for (i in index until steps.size) steps[i].endActions.forEach { it.onAnimationEnd(true) }
        }
    }

    private enum class Property {
        X {
            override fun get(view: View) = view.x
            override fun set(view: View, value: Float) { view.x = value }
        },
        Y {
            override fun get(view: View) = view.y
            override fun set(view: View, value: Float) { view.y = value }
        },
        ALPHA {
            override fun get(view: View) = view.alpha
            override fun set(view: View, value: Float) { view.alpha = value }
        },
        WIDTH {
            override fun get(view: View) = view.layoutParams.width.let { if (it >= 0) it else view.width }.toFloat()
            override fun set(view: View, value: Float) {
                view.layoutParams = view.layoutParams.apply { width = value.toInt() }
            }
        },
        HEIGHT {
            override fun get(view: View) = view.layoutParams.height.let { if (it >= 0) it else view.height }.toFloat()
            override fun set(view: View, value: Float) {
                view.layoutParams = view.layoutParams.apply { height = value.toInt() }
            }
        },
        TOP_MARGIN {
            override fun get(view: View) = (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin.toFloat()
            override fun set(view: View, value: Float) {
                view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = value.toInt() }
            }
        };

        abstract fun get(view: View): Float
        abstract fun set(view: View, value: Float)
    }

    companion object {
        private const val DEFAULT_DURATION = 300L
        private val running = WeakHashMap<View, MutableList<Run>>()

        @JvmStatic
        fun animate(view: View): AdditiveAnimator = AdditiveAnimator(view, null)

        @JvmStatic
        fun cancelAnimationsForObject(view: View) {
            running.remove(view)?.forEach { it.cancel() }
        }
    }
}
