/*
 * Supplies a single UserService per Dagger component, created with no dependencies and shared by
 * every injection.
 */
package com.talsatec.b2b.di.module

import com.talsatec.b2b.di.service.UserService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class UserServiceModule {

    @Singleton
    @Provides
    fun provideUserService(): UserService {
        return UserService()
    }
}
