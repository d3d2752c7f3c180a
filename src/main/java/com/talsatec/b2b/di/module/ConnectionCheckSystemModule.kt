/*
 * Supplies a single ConnectionCheckSystem per Dagger component, created with no dependencies, so
 * every injection point shares that one instance.
 */
package com.talsatec.b2b.di.module

import com.talsatec.b2b.di.service.connection_check_system.ConnectionCheckSystem

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ConnectionCheckSystemModule {
    @Singleton
    @Provides
    fun providesConnectionCheckSystem(): ConnectionCheckSystem {
        return ConnectionCheckSystem()
    }
}
