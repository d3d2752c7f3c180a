/*
 * Provides the registration flow's repository and interactor under RegistrationScope. The
 * interactor depends only on the repository, so ApiService reaches it solely through
 * RegistrationRepository, and one component of that scope shares a single instance of each.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.RegistrationScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.ui.auth.interactor.RegisterInteractor
import com.talsatec.b2b.ui.auth.repository.RegistrationRepository

import dagger.Module
import dagger.Provides

@Module
class RegistrationModule {

    @RegistrationScope
    @Provides
    fun provideRepository(apiService: ApiService): RegistrationRepository {
        return RegistrationRepository(apiService)
    }

    @RegistrationScope
    @Provides
    fun provideInteractor(registrationRepository: RegistrationRepository):RegisterInteractor{
        return RegisterInteractor(registrationRepository)
    }
}
