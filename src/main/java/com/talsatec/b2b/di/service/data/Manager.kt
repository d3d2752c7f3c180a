/*
 * Mutable holder for a manager's account fields. Every property has a default, so the no-argument
 * constructor yields empty strings, zero numbers, a role built from two empty strings and a
 * default Status.
 */
package com.talsatec.b2b.di.service.data

class Manager(
    var id: Int = 0,
    var fullName: String = "",
    var role: SimpleItemStringId = SimpleItemStringId("", ""),
    var email: String = "",
    var status: Status = Status(),

    var position: String = "",
    var discount: Float = 0F,
    var markup: Float = 0F,
    var phone: String = "",
    var username: String = "",
)
