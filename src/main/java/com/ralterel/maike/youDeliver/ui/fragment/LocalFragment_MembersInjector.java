/*
 * Supplies LocalFragment with a ViewModelProvider.Factory and an AutoDisposeProvider taken from
 * two stored Providers. Each time injectMembers runs, it fetches both through get() and writes
 * them straight into the fragment's fields, factory first. The static inject methods set a single
 * field from a value the caller already holds. Because the writes are direct, those fields must
 * stay non-private with these exact names.
 */
package com.ralterel.maike.youDeliver.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;

import com.ralterel.maike.youDeliver.util.AutoDisposeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalFragment_MembersInjector implements MembersInjector<LocalFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AutoDisposeProvider> scopeProvider;

  public LocalFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AutoDisposeProvider> scopeProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<LocalFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AutoDisposeProvider> scopeProvider) {
    return new LocalFragment_MembersInjector(mViewModelFactoryProvider, scopeProvider);
  }

  @Override
  public void injectMembers(LocalFragment instance) {
    // A fresh get() per call means this class does not decide whether fragments share values; the
    // Provider's binding does.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectScopeProvider(instance, scopeProvider.get());
  }

  public static void injectMViewModelFactory(LocalFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectScopeProvider(LocalFragment instance,
      AutoDisposeProvider scopeProvider) {
    instance.scopeProvider = scopeProvider;
  }
}
