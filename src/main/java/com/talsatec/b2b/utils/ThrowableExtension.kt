/*
 * Extension that wraps any Throwable together with an object in an ExceptionBuilder.
 */
package com.talsatec.b2b.utils

import com.talsatec.b2b.utils.commons.ExceptionBuilder

fun Throwable.builder(obj: Any) = ExceptionBuilder(this, obj)
