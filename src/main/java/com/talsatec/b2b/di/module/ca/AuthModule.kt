/*
 * Wires the auth layers: a network repository over ApiService and a database repository over
 * ConteDatabaseService. An interactor combines both with ApiService and PrefsService. None of
 * these providers carries a scope annotation, so Dagger builds new instances at every injection.
 * The services they receive are still the shared singletons from the other modules.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.auth.interactor.AuthInteractor
import com.talsatec.b2b.ui.auth.repository.AuthDbRepository
import com.talsatec.b2b.ui.auth.repository.AuthRepository

import dagger.Module
import dagger.Provides

@Module
class AuthModule {

    @Provides
    fun provideRepository(apiService: ApiService): AuthRepository {
        return AuthRepository(apiService)
    }

    @Provides
    fun provideDbRepository(dbService: ConteDatabaseService): AuthDbRepository {
        return AuthDbRepository(dbService)
    }

    @Provides
    fun provideInteractor(
        authRepository: AuthRepository,
        authDbRepository: AuthDbRepository,
        apiService: ApiService,
        prefsService: PrefsService
    ): AuthInteractor {
        return AuthInteractor(authRepository, authDbRepository, apiService, prefsService)
    }
}
