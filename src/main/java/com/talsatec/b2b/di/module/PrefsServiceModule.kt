/*
 * Builds the single PrefsService from the Context handed to this module's constructor, so the
 * module must be created with a Context when the component is built.
 */
package com.talsatec.b2b.di.module

import android.content.Context

import com.talsatec.b2b.di.service.prefs.PrefsService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PrefsServiceModule(private val context: Context) {

    @Singleton
    @Provides
    fun providePrefsService(): PrefsService {
        return PrefsService(context)
    }
}
