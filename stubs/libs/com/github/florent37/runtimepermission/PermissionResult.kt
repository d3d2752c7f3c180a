// Stand-in for the runtime permission library's PermissionResult (not served by any registry here):
// which of the asked permissions were granted, denied, or denied for good.
package com.github.florent37.runtimepermission

class PermissionResult(
    val accepted: List<String>,
    val denied: List<String>,
    val foreverDenied: List<String>
)
