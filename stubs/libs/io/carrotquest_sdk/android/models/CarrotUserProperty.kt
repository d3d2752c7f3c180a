// Stand-in for the support-chat SDK's CarrotUserProperty (not served by any registry here): a user
// property such as "$name", "$email" or "$phone".
package io.carrotquest_sdk.android.models

class CarrotUserProperty(operation: Operation, key: String, value: String) : UserProperty(operation, key, value)
