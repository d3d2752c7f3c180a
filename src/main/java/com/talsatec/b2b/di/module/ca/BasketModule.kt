/*
 * Wires the basket feature: a network repository over ApiService and a database repository over
 * ConteDatabaseService feed one BasketInteractor, which also gets ApiService and PrefsService. All
 * three are kept once per BasketScope component, so the interactor and any other injection of the
 * repositories share the same instances.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.BasketScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.basket.interactor.BasketInteractor
import com.talsatec.b2b.ui.basket.repository.BasketDbRepository
import com.talsatec.b2b.ui.basket.repository.BasketRepository

import dagger.Module
import dagger.Provides

@Module
object BasketModule {

    @BasketScope
    @Provides
    fun provideRepository(apiService: ApiService): BasketRepository {
        return BasketRepository(apiService)
    }

    @BasketScope
    @Provides
    fun provideDbRepository(dbService: ConteDatabaseService): BasketDbRepository {
        return BasketDbRepository(dbService)
    }

    @BasketScope
    @Provides
    fun provideInteractor(
        repository: BasketRepository,
        dbRepository: BasketDbRepository,
        apiService: ApiService,
        prefsService: PrefsService
    ): BasketInteractor {
        // The constructor takes prefsService before apiService, the reverse of this method's
        // parameter order.
        return BasketInteractor(repository, dbRepository, prefsService, apiService)
    }
}
