package com.talsatec.b2b.di.module

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Built by hand with the application Context when the component is created; the graph's Context
 * binding comes from here.
 */
@Module
class ContextModule(private val context: Context) {

    @Singleton
    @Provides
    fun provideContext(): Context {
        return context
    }
}
