/*
 * Wires the profile screen: a repository over ApiService and an interactor that adds ApiService
 * and preferences to it, both scoped to ProfileScope.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.ProfileScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.di.service.scope_services.ProfileService
import com.talsatec.b2b.ui.profile.interactor.ProfileInteractor
import com.talsatec.b2b.ui.profile.repository.ProfileRepository

import dagger.Module
import dagger.Provides

@Module
class ProfileModule {

    @ProfileScope
    @Provides
    fun provideRepository(apiService: ApiService): ProfileRepository {
        return ProfileRepository(apiService)
    }

    @ProfileScope
    @Provides
    fun provideInteractor(repository: ProfileRepository, apiService: ApiService, prefsService: PrefsService):ProfileInteractor{
        return ProfileInteractor(repository,apiService,prefsService)
    }

    @ProfileScope
    @Provides
    fun provideService():ProfileService{
        return ProfileService()
    }
}
