/*
 * Injects SingerListFragment's mViewModelFactory and autoDisposeProvider fields from two stored
 * Providers. injectMembers resolves both with get() on every call, factory first, and assigns them
 * straight into the fragment. The static methods do one assignment each for callers that already
 * hold a value. The Provider field here and the fragment field it fills share the name
 * autoDisposeProvider.
 */
package com.ralterel.maike.youDeliver.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;

import com.ralterel.maike.youDeliver.util.AutoDisposeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingerListFragment_MembersInjector implements MembersInjector<SingerListFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AutoDisposeProvider> autoDisposeProvider;

  public SingerListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AutoDisposeProvider> autoDisposeProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.autoDisposeProvider = autoDisposeProvider;
  }

  public static MembersInjector<SingerListFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AutoDisposeProvider> autoDisposeProvider) {
    return new SingerListFragment_MembersInjector(mViewModelFactoryProvider, autoDisposeProvider);
  }

  @Override
  public void injectMembers(SingerListFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectAutoDisposeProvider(instance, autoDisposeProvider.get());
  }

  public static void injectMViewModelFactory(SingerListFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * Assigns only this field and leaves mViewModelFactory untouched, so callers using the static
   * methods must set each field they need.
   */
  public static void injectAutoDisposeProvider(SingerListFragment instance,
      AutoDisposeProvider autoDisposeProvider) {
    instance.autoDisposeProvider = autoDisposeProvider;
  }
}
