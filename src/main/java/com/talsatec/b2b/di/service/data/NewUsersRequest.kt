/*
 * Wraps one required Long updateDate, which has no default value.
 */
package com.talsatec.b2b.di.service.data

data class NewUsersRequest(
        var updateDate:Long
)
