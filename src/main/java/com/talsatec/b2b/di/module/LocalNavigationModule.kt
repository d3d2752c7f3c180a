/*
 * Gives the Dagger component one shared LocalCiceroneHolder, so every class that injects it sees
 * the same holder instance.
 */
package com.talsatec.b2b.di.module

import com.talsatec.b2b.utils.cicerone.LocalCiceroneHolder

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object LocalNavigationModule {
    @Singleton
    @Provides
    fun provideLocalNavigationHolder(): LocalCiceroneHolder {
        return LocalCiceroneHolder()
    }
}
