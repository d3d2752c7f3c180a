/*
 * Supplies the ConteDatabaseService by pulling a Context from its provider and passing it to
 * RoomModule.provideDataBase on each get call, then rejecting a null result. The static
 * provideDataBase runs the same step for a caller that already holds a Context.
 */
package com.talsatec.b2b.di.module;

import android.content.Context;

import com.talsatec.b2b.di.service.offline_db.ConteDatabaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideDataBaseFactory implements Factory<ConteDatabaseService> {
  private final RoomModule module;

  private final Provider<Context> contextProvider;

  public RoomModule_ProvideDataBaseFactory(RoomModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConteDatabaseService get() {
    // Nothing here caches, so whether one database service is reused across calls depends on the
    // module or on what wraps this factory.
    return provideDataBase(module, contextProvider.get());
  }

  public static RoomModule_ProvideDataBaseFactory create(RoomModule module,
      Provider<Context> contextProvider) {
    return new RoomModule_ProvideDataBaseFactory(module, contextProvider);
  }

  public static ConteDatabaseService provideDataBase(RoomModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDataBase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
