/*
 * Holds a Long date for the last online load, under a fixed default id unless another is given.
 */
package com.talsatec.b2b.di.service.offline_db.entity.offlinestate

data class LastOnlineLoadEntity(
    val id: Int = 1337,
    var date: Long
)
