/*
 * Wires the basket-ordering feature within BasketOrderingScope. It has a network repository over
 * ApiService and a database repository that also needs the shared UserService. An interactor
 * combines both repositories with PrefsService and ApiService. Each provider's result is cached
 * once per scoped component, so the interactor receives the same repository instances that other
 * injections in that scope get.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.BasketOrderingScope
import com.talsatec.b2b.di.service.UserService
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.basket_ordering.interactor.BasketOrderingInteractor
import com.talsatec.b2b.ui.basket_ordering.repository.BasketOrderingDbRepository
import com.talsatec.b2b.ui.basket_ordering.repository.BasketOrderingRepository

import dagger.Module
import dagger.Provides

@Module
object BasketOrderingModule {

    @BasketOrderingScope
    @Provides
    fun provideRepository(apiService: ApiService): BasketOrderingRepository {
        return BasketOrderingRepository(apiService)
    }

    @BasketOrderingScope
    @Provides
    fun provideDbRepository(
        dbService: ConteDatabaseService,
        userService: UserService
    ): BasketOrderingDbRepository {
        return BasketOrderingDbRepository(dbService, userService)
    }

    @BasketOrderingScope
    @Provides
    fun provideInteractor(
        basketOrderingRepository: BasketOrderingRepository,
        dbRepository: BasketOrderingDbRepository,
        apiService: ApiService,
        prefsService: PrefsService
    ): BasketOrderingInteractor {
        // Arguments follow the constructor's order, with prefsService ahead of apiService, unlike
        // the parameter list above.
        return BasketOrderingInteractor(
            basketOrderingRepository,
            dbRepository,
            prefsService,
            apiService
        )
    }
}
