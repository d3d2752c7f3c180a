/*
 * Injects a CodeConfirmHolder into a MainActivity. Each injectMembers call takes a value from the
 * single provider and stores it in the activity's codeConfirm field.
 */
package com.talsatec.b2b.ui.main.activity;

import com.talsatec.b2b.utils.code_confirm.CodeConfirmHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<CodeConfirmHolder> codeConfirmProvider;

  public MainActivity_MembersInjector(Provider<CodeConfirmHolder> codeConfirmProvider) {
    this.codeConfirmProvider = codeConfirmProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<CodeConfirmHolder> codeConfirmProvider) {
    return new MainActivity_MembersInjector(codeConfirmProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectCodeConfirm(instance, codeConfirmProvider.get());
  }

  /**
   * Direct field write, so codeConfirm must be reachable from this package. A null value is stored
   * without a check.
   */
  public static void injectCodeConfirm(MainActivity instance, CodeConfirmHolder codeConfirm) {
    instance.codeConfirm = codeConfirm;
  }
}
