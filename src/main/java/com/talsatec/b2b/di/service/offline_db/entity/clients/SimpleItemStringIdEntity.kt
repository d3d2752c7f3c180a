/*
 * Holds a nullable string id and name for local storage, copying them to and from
 * SimpleItemStringId.
 */
package com.talsatec.b2b.di.service.offline_db.entity.clients

import com.talsatec.b2b.di.service.data.SimpleItemStringId

data class SimpleItemStringIdEntity(var id: String?, var name: String?) {
    fun toRestObject(): SimpleItemStringId = SimpleItemStringId(id, name)

    companion object {
        fun fromRestObject(it: SimpleItemStringId) = SimpleItemStringIdEntity(id = it.id, name = it.name)
    }
}
