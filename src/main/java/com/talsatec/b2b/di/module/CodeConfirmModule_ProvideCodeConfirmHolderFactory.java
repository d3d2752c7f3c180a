/*
 * Supplies CodeConfirmHolder values by delegating to CodeConfirmModule.provideCodeConfirmHolder on
 * each get call, with no caching of its own, so each call yields whatever the module returns.
 */
package com.talsatec.b2b.di.module;

import com.talsatec.b2b.utils.code_confirm.CodeConfirmHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodeConfirmModule_ProvideCodeConfirmHolderFactory implements Factory<CodeConfirmHolder> {
  private final CodeConfirmModule module;

  public CodeConfirmModule_ProvideCodeConfirmHolderFactory(CodeConfirmModule module) {
    this.module = module;
  }

  @Override
  public CodeConfirmHolder get() {
    return provideCodeConfirmHolder(module);
  }

  public static CodeConfirmModule_ProvideCodeConfirmHolderFactory create(CodeConfirmModule module) {
    return new CodeConfirmModule_ProvideCodeConfirmHolderFactory(module);
  }

  public static CodeConfirmHolder provideCodeConfirmHolder(CodeConfirmModule instance) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers never receive null.
    return Preconditions.checkNotNull(instance.provideCodeConfirmHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
