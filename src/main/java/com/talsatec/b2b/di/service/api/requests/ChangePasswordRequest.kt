/*
 * Carries the current, new and repeated passwords, and SerializedName gives Gson their snake_case
 * JSON keys.
 */
package com.talsatec.b2b.di.service.api.requests

import com.google.gson.annotations.SerializedName

class ChangePasswordRequest (

        @SerializedName("current_password")
        var currentPassword: String,
        @SerializedName("new_password")
        var newPassword: String,
        @SerializedName("new_password_repeat")
        var newPasswordRepeat: String
)
