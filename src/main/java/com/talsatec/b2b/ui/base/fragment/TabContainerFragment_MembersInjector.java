/*
 * Fills the ciceroneHolder field of a TabContainerFragment that already exists, asking the
 * Provider for a value each time injectMembers runs. Whether fragments share one
 * LocalCiceroneHolder depends on what that provider returns, since nothing is cached here.
 */
package com.talsatec.b2b.ui.base.fragment;

import com.talsatec.b2b.utils.cicerone.LocalCiceroneHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabContainerFragment_MembersInjector implements MembersInjector<TabContainerFragment> {
  /**
   * Kept as a Provider, so nothing is resolved until a fragment is injected.
   */
  private final Provider<LocalCiceroneHolder> ciceroneHolderProvider;

  public TabContainerFragment_MembersInjector(Provider<LocalCiceroneHolder> ciceroneHolderProvider) {
    this.ciceroneHolderProvider = ciceroneHolderProvider;
  }

  public static MembersInjector<TabContainerFragment> create(
      Provider<LocalCiceroneHolder> ciceroneHolderProvider) {
    return new TabContainerFragment_MembersInjector(ciceroneHolderProvider);
  }

  @Override
  public void injectMembers(TabContainerFragment instance) {
    injectCiceroneHolder(instance, ciceroneHolderProvider.get());
  }

  public static void injectCiceroneHolder(
      TabContainerFragment instance, LocalCiceroneHolder ciceroneHolder) {
    // Plain field assignment with no null check, so ciceroneHolder must be visible from this
    // package.
    instance.ciceroneHolder = ciceroneHolder;
  }
}
