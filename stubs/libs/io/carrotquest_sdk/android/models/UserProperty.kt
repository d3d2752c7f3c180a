// Stand-in for the support-chat SDK's UserProperty (not served by any registry here): one user
// property and what to do with it.
package io.carrotquest_sdk.android.models

open class UserProperty(val operation: Operation, val key: String, val value: String) {
    enum class Operation { UPDATE_OR_CREATE }
}
