/*
 * Assigns SdStorageControlFragment's mViewModelFactory and scopeProvider from two stored
 * Providers. injectMembers resolves both with get() on every call and writes them directly, in
 * that order. The static inject methods do one assignment each for callers that already have a
 * value. Both fields must stay non-private and keep these names for the direct writes to compile.
 */
package com.ralterel.maike.youDeliver.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;

import com.ralterel.maike.youDeliver.util.AutoDisposeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SdStorageControlFragment_MembersInjector implements MembersInjector<SdStorageControlFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AutoDisposeProvider> scopeProvider;

  public SdStorageControlFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AutoDisposeProvider> scopeProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<SdStorageControlFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AutoDisposeProvider> scopeProvider) {
    return new SdStorageControlFragment_MembersInjector(mViewModelFactoryProvider, scopeProvider);
  }

  @Override
  public void injectMembers(SdStorageControlFragment instance) {
    // If a get() throws, the exception propagates and any field already assigned keeps its new
    // value. Because the factory is set first, a failure in the scope Provider leaves only
    // mViewModelFactory set.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectScopeProvider(instance, scopeProvider.get());
  }

  public static void injectMViewModelFactory(SdStorageControlFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectScopeProvider(SdStorageControlFragment instance,
      AutoDisposeProvider scopeProvider) {
    instance.scopeProvider = scopeProvider;
  }
}
