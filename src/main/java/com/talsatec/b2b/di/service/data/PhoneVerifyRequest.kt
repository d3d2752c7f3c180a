/*
 * Carries the phone number a verification request is sent for.
 */
package com.talsatec.b2b.di.service.data

class PhoneVerifyRequest(
	var phone: String
)
