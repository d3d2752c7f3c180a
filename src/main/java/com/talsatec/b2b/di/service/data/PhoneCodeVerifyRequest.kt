/*
 * Pairs a phone number with a code to be verified.
 */
package com.talsatec.b2b.di.service.data

class PhoneCodeVerifyRequest(
	var phone: String,
	var code: String
)
