/*
 * Injects SettingFragment's single scopeProvider field. It resolves the value through the stored
 * Provider's get() on each injectMembers call and assigns it directly. injectScopeProvider sets
 * the field from a value the caller already holds.
 */
package com.ralterel.maike.youDeliver.ui.fragment;

import com.ralterel.maike.youDeliver.util.AutoDisposeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<AutoDisposeProvider> scopeProvider;

  public SettingFragment_MembersInjector(Provider<AutoDisposeProvider> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<AutoDisposeProvider> scopeProvider) {
    return new SettingFragment_MembersInjector(scopeProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    injectScopeProvider(instance, scopeProvider.get());
  }

  public static void injectScopeProvider(SettingFragment instance,
      AutoDisposeProvider scopeProvider) {
    instance.scopeProvider = scopeProvider;
  }
}
