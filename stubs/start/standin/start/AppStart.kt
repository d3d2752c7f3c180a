/*
 * The start (README: "Start"): the back-end stand-in, then the app as Android would run it, with Robolectric
 * as the host. It prints the path of a PNG of the screen and the screen's visible texts.
 */
package standin.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackEndStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        BackEndStandIn.start().use {
            val activity = AppHost.launch()
            val png = AppHost.screenshot(activity, File(System.getProperty("start.png", "target/start/screen.png")))
            println("Screen (${activity.javaClass.simpleName}): ${png.absolutePath}")
            AppHost.texts(activity).forEach { println("  $it") }
        }
    }
}
