/*
 * Injects PlayListFragment's mViewModelFactory and its AutoDisposeProvider field, which here is
 * named scopeProvide, from two stored Providers. Each injectMembers call resolves both through
 * get() and assigns them directly, factory first. The static helpers assign a single field from a
 * given value. A rename of either field in the fragment must be matched here, because the writes
 * go straight to the fields.
 */
package com.ralterel.maike.youDeliver.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;

import com.ralterel.maike.youDeliver.util.AutoDisposeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayListFragment_MembersInjector implements MembersInjector<PlayListFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  /**
   * Named after the scopeProvide field it fills, unlike scopeProvider in the other injectors.
   */
  private final Provider<AutoDisposeProvider> scopeProvideProvider;

  public PlayListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AutoDisposeProvider> scopeProvideProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.scopeProvideProvider = scopeProvideProvider;
  }

  public static MembersInjector<PlayListFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AutoDisposeProvider> scopeProvideProvider) {
    return new PlayListFragment_MembersInjector(mViewModelFactoryProvider, scopeProvideProvider);
  }

  @Override
  public void injectMembers(PlayListFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectScopeProvide(instance, scopeProvideProvider.get());
  }

  public static void injectMViewModelFactory(PlayListFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectScopeProvide(PlayListFragment instance,
      AutoDisposeProvider scopeProvide) {
    // Only this field is written, so a caller that sets fields one at a time must also call
    // injectMViewModelFactory.
    instance.scopeProvide = scopeProvide;
  }
}
