package com.talsatec.b2b.di.service.data

/**
 * An element with no fields, for answers whose list carries nothing.
 */
class Empty
