package com.talsatec.b2b

import com.talsatec.b2b.di.service.offline_db.ConteDataBase
import com.talsatec.b2b.di.service.offline_db.offline_services.AlarmReceiver
import com.talsatec.b2b.ui.home.fragment.HomeFragment
import kotlinx.coroutines.cancel
import org.junit.rules.ExternalResource
import standin.backend.BackEndStandIn
import java.lang.reflect.Modifier

/**
 * A test as one run of the app in a process of its own, against the back-end stand-in: what an
 * earlier test in this JVM left in the app's static fields is dropped first, and at the end the
 * app's connection check stops and the stand-in goes down.
 */
class AppProcess : ExternalResource() {

    val backEnd = BackEndStandIn.start()

    override fun before() = freshProcess()

    override fun after() {
        // The app's one ConnectionCheckSystem, as Dagger hands it to the receiver.
        AlarmReceiver().connectionCheckSystem.cancel()
        backEnd.stop()
        freshProcess()
    }

    /** The Room database, the cached Dagger subcomponents and the home screen go, as a process start drops them. */
    private fun freshProcess() {
        HomeFragment.homeFragment = null
        ConteDataBase::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.let { field ->
            (field.get(null) as ConteDataBase?)?.close()
            field.set(null, null)
        }
        BaseApplication::class.java.declaredFields.filter { it.name.endsWith("SubComponent") }.forEach {
            it.isAccessible = true
            if (Modifier.isStatic(it.modifiers)) it.set(null, null)
        }
    }
}
