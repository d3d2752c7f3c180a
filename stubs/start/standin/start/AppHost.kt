/*
 * The host's part of the start: Robolectric plays Android here. AppHost launches the app's launcher activity
 * the way Android would, lets the main looper run while the app's background work answers, follows the
 * activities the app starts, and reads what the screen shows. Used by AppStart and by the tests.
 */
package standin.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

object AppHost {

    /** Launches the activity the manifest names as launcher and follows where it leads. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Starts the activity an intent names, as Android would, then runs the app until it settles. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return follow(Robolectric.buildActivity(type, intent).setup().get())
    }

    /** Runs the main looper for a while, then starts the activities the app asked for meanwhile. */
    fun follow(current: Activity, millis: Long = 3500): Activity {
        run(millis)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return current
        if (next.component == null) println("AppHost: not followed: $next")
        return if (next.component == null) current else start(next)
    }

    /** Lets the main looper run for the given real time, so that network answers reach the screen. */
    fun run(millis: Long = 2000) {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        looper.idle()
    }

    /** Taps the view with this id, as a person would, and lets the app answer. */
    fun click(activity: Activity, id: Int, millis: Long = 500) = tap(activity.findViewById<View>(id)!!, millis)

    /** Taps a view, as a person would, and lets the app answer. */
    fun tap(view: View, millis: Long = 500) {
        view.performClick()
        run(millis)
    }

    /** Types text into the field with this id. */
    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<TextView>(id)!!.text = text
    }

    /** The texts that the screen shows, top to bottom. */
    fun texts(activity: Activity): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /** Draws the screen into a PNG file. */
    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
