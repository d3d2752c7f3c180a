/*
 * Holds a phone number together with an integer time value.
 */
package com.talsatec.b2b.di.service.data

class PhoneVerifyResponse(
	var time: Int,
	var phone: String
)
