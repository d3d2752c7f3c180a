/*
 * Provides the new-password flow's repository and interactor, each held once per
 * AuthNewPasswordScope component. The interactor is built on that scoped repository, which in turn
 * wraps the shared ApiService.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.AuthNewPasswordScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.ui.auth.interactor.AuthNewPasswordInteractor
import com.talsatec.b2b.ui.auth.repository.AuthNewPasswordRepository

import dagger.Module
import dagger.Provides

@Module
object AuthNewPasswordModule {

    @AuthNewPasswordScope
    @Provides
    fun provideRepository(apiService: ApiService): AuthNewPasswordRepository {
        return AuthNewPasswordRepository(apiService)
    }

    @AuthNewPasswordScope
    @Provides
    fun provideInteractor(repository: AuthNewPasswordRepository): AuthNewPasswordInteractor {
        return AuthNewPasswordInteractor(repository)
    }
}
