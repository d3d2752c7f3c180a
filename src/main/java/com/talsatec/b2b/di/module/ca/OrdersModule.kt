/*
 * Provides the orders feature's network repository, its ConteDatabaseService-backed repository and
 * the interactor that joins them with preferences and ApiService. All three carry OrdersScope, so
 * one component of that scope shares a single instance of each, and the interactor receives the
 * same repositories that other injections in the scope see.
 */
package com.talsatec.b2b.di.module.ca

import com.talsatec.b2b.di.scope.OrdersScope
import com.talsatec.b2b.di.service.api.ApiService
import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService
import com.talsatec.b2b.di.service.prefs.PrefsService
import com.talsatec.b2b.ui.orders.interactor.OrdersInteractor
import com.talsatec.b2b.ui.orders.repository.OrderDbRepository
import com.talsatec.b2b.ui.orders.repository.OrdersRepository

import dagger.Module
import dagger.Provides

@Module
class OrdersModule {

    @OrdersScope
    @Provides
    fun provideRepository(apiService: ApiService): OrdersRepository {
        return OrdersRepository(apiService)
    }

    @OrdersScope
    @Provides
    fun provideDbRepository(dbService: ConteDatabaseService): OrderDbRepository {
        return OrderDbRepository(dbService)
    }

    @OrdersScope
    @Provides
    fun provideInteractor(ordersRepository: OrdersRepository,orderDbRepository: OrderDbRepository, prefsService: PrefsService, apiService: ApiService): OrdersInteractor {
        return OrdersInteractor(ordersRepository,orderDbRepository,prefsService,apiService)
    }
}
