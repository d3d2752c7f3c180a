/*
 * Creates one ConteDatabaseService per Dagger component from a Context that the graph must already
 * bind, since this module holds no Context of its own.
 */
package com.talsatec.b2b.di.module

import android.content.Context

import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RoomModule {
    @Singleton
    @Provides
    fun provideDataBase(context: Context): ConteDatabaseService {
        return ConteDatabaseService(context)
    }
}
