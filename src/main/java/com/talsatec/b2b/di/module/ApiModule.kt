/*
 * Binds one shared ApiService for the Dagger component, built on the PrefsService that the graph
 * already provides.
 */
package com.talsatec.b2b.di.module

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.prefs.PrefsService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApiModule {
    @Singleton
    @Provides
    fun providesApiService(prefsService: PrefsService): ApiService {
        return ApiService(prefsService)
    }
}
