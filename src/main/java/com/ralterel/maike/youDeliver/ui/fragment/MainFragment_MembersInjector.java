/*
 * Injects MainFragment's mViewModelFactory and scopeProvider fields. The Providers passed to
 * create or the constructor are only stored. Each injectMembers call resolves both with get() and
 * assigns them directly, the factory before the scope provider. Callers that already hold values
 * can use the static inject methods to set one field alone. Renaming either field or making it
 * private breaks these direct assignments.
 */
package com.ralterel.maike.youDeliver.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;

import com.ralterel.maike.youDeliver.util.AutoDisposeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AutoDisposeProvider> scopeProvider;

  public MainFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AutoDisposeProvider> scopeProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AutoDisposeProvider> scopeProvider) {
    return new MainFragment_MembersInjector(mViewModelFactoryProvider, scopeProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // No value is checked for null, so a Provider that returns null leaves the matching field
    // null.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectScopeProvider(instance, scopeProvider.get());
  }

  public static void injectMViewModelFactory(MainFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectScopeProvider(MainFragment instance,
      AutoDisposeProvider scopeProvider) {
    instance.scopeProvider = scopeProvider;
  }
}
