/*
 * Holds one client's record as an immutable value. Being a data class, it gets equals, hashCode,
 * toString and copy generated from its fields.
 */
package com.talsatec.b2b.di.service.data

/**
 * Callers must pass id, accessTimeColor, accessTimeHuman, role and isSwitch. The other fields
 * default to null, and currency defaults to a new Currency().
 */
data class OfflineClient (
      val id: Int,
      val fullName: String? = null,
      val position: String? = null,
      val company: String? = null,
      val accessTimeColor: String,
      val accessTime: String? = null,
      val accessTimeHuman: String,
      val statistic: Statistic? = null,
      val phone: String? = null,
      val email: String? = null,
      val role: SimpleItemStringId,
      val currency: Currency = Currency(),
      val isSwitch: Boolean
      
      )
