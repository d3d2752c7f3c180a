/*
 * Holds one flag, force_current_user, which stays false unless set.
 */
package com.talsatec.b2b.di.service.api.requests

data class ManagerClientRequest(
    val force_current_user : Boolean = false
)
