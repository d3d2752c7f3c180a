/*
 * Runtime-retained javax.inject scope annotation; bindings carrying it reuse one instance per
 * scope.
 */
package com.talsatec.b2b.di.scope

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthNewPasswordScope
