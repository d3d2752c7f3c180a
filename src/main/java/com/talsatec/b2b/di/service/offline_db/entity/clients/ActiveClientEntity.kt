/*
 * Wraps a client id for offline storage and converts it to and from UserIdClass.
 */
package com.talsatec.b2b.di.service.offline_db.entity.clients

import com.talsatec.b2b.di.service.data.UserIdClass

data class ActiveClientEntity(
    var id: Int,
    var single: Int
) {
    fun toRestObject() = UserIdClass(id)

    companion object {
        // A null id becomes 0, single is set to 23 here, and toRestObject leaves single out.
        fun fromRestObject(it: UserIdClass) = ActiveClientEntity(
            it.id ?: 0,
            23
        )
    }
}
