/*
 * Binds the single-order feature: a network repository over ApiService, a local repository over
 * ConteDatabaseService, and an interactor that combines both with preferences and ApiService.
 * Every binding uses SingleOrderScope, so within one such component the interactor and any other
 * consumer see the same repository instances. The component installing the module must carry that
 * scope, or Dagger rejects the graph.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.SingleOrderScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.orders_single_order.interactor.SingleOrderInteractor
import com.talsatec.b2b.ui.orders_single_order.repository.SingleOrderDbRepository
import com.talsatec.b2b.ui.orders_single_order.repository.SingleOrderRepository

import dagger.Module
import dagger.Provides

@Module
class SingleOrderModule {

    @SingleOrderScope
    @Provides
    fun provideRepository(apiService: ApiService): SingleOrderRepository {
        return SingleOrderRepository(apiService)
    }

    @SingleOrderScope
    @Provides
    fun provideDbRepository(dbService: ConteDatabaseService): SingleOrderDbRepository {
        return SingleOrderDbRepository(dbService)
    }

    @SingleOrderScope
    @Provides
    fun provideInteractor(singleOrderRepository: SingleOrderRepository,dbRepository: SingleOrderDbRepository, prefsService: PrefsService, apiService: ApiService): SingleOrderInteractor {
        return SingleOrderInteractor(singleOrderRepository,dbRepository, prefsService,apiService)
    }
}
