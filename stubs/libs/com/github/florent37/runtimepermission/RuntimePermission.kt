// Stand-in for the runtime permission library's RuntimePermission (not served by any registry here):
// asks for the permissions through the platform's permission request and calls back onAccepted when
// all are granted, else onDenied and/or onForeverDenied (denied with no rationale left to show).
package com.github.florent37.runtimepermission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

class RuntimePermission private constructor(
    private val activity: FragmentActivity,
    private val permissions: List<String>
) {
    /**
     * Each of onAccepted, onDenied and onForeverDenied here keeps only the last callback given and
     * replaces any earlier one, while the library's RuntimePermission collects every callback
     * added and calls them all.
     */
    private var acceptedCallback: ((PermissionResult) -> Unit)? = null
    private var deniedCallback: ((PermissionResult) -> Unit)? = null
    private var foreverDeniedCallback: ((PermissionResult) -> Unit)? = null

    fun onAccepted(callback: (PermissionResult) -> Unit): RuntimePermission = apply { acceptedCallback = callback }

    fun onDenied(callback: (PermissionResult) -> Unit): RuntimePermission = apply { deniedCallback = callback }

    fun onForeverDenied(callback: (PermissionResult) -> Unit): RuntimePermission = apply { foreverDeniedCallback = callback }

    fun ask() {
        val missing = permissions.filter { !isGranted(it) }
        if (missing.isEmpty()) {
            report()
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "runtime_permission_" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher.unregister()
            report()
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private fun report() {
        val accepted = permissions.filter { isGranted(it) }
        val refused = permissions - accepted.toSet()
        val foreverDenied = refused.filter { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        val denied = refused - foreverDenied.toSet()
        val result = PermissionResult(accepted, denied, foreverDenied)
        if (refused.isEmpty()) acceptedCallback?.invoke(result)
        if (denied.isNotEmpty()) deniedCallback?.invoke(result)
        if (foreverDenied.isNotEmpty()) foreverDeniedCallback?.invoke(result)
    }

    companion object {
        private val nextKey = AtomicInteger()

        @JvmStatic
        fun askPermission(activity: FragmentActivity, vararg permissions: String): RuntimePermission =
            RuntimePermission(activity, permissions.toList())
    }
}
