/*
 * Supplies the two offline progress managers, one for downloads and one for uninstalls, each built
 * with no dependencies and kept as a single instance per Dagger component. Anything that injects
 * either manager within the component gets that same object.
 */
package com.talsatec.b2b.di.module

import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.DownloadStateManager
import com.talsatec.b2b.di.service.offline_db.offline_services.progress_managers.UninstallStateManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class OfflineProgressManagerModule {
    @Singleton
    @Provides
    fun provideDownloadStateManager(): DownloadStateManager {
        return DownloadStateManager()
    }

    @Singleton
    @Provides
    fun provideUninstallStateManager(): UninstallStateManager {
        return UninstallStateManager()
    }
}
