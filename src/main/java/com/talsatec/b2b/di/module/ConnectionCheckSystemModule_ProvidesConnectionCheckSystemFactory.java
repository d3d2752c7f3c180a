/*
 * Supplies ConnectionCheckSystem values: get forwards to the static providesConnectionCheckSystem,
 * which calls the module method of the same name. The factory keeps only the module reference, so
 * reuse of one instance across calls has to come from the module or from whatever wraps this
 * factory.
 */
package com.talsatec.b2b.di.module;

import com.talsatec.b2b.di.service.connection_check_system.ConnectionCheckSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionCheckSystemModule_ProvidesConnectionCheckSystemFactory implements Factory<ConnectionCheckSystem> {
  private final ConnectionCheckSystemModule module;

  public ConnectionCheckSystemModule_ProvidesConnectionCheckSystemFactory(
      ConnectionCheckSystemModule module) {
    this.module = module;
  }

  @Override
  public ConnectionCheckSystem get() {
    return providesConnectionCheckSystem(module);
  }

  public static ConnectionCheckSystemModule_ProvidesConnectionCheckSystemFactory create(
      ConnectionCheckSystemModule module) {
    return new ConnectionCheckSystemModule_ProvidesConnectionCheckSystemFactory(module);
  }

  public static ConnectionCheckSystem providesConnectionCheckSystem(
      ConnectionCheckSystemModule instance) {
    // A null from the module turns into a NullPointerException here rather than later where the
    // value is used.
    return Preconditions.checkNotNull(instance.providesConnectionCheckSystem(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
