/*
 * Fills PlayMusicFragment's view-model factory and scope provider fields. The constructor and
 * create only keep the two Providers. injectMembers resolves each one with get() on every call and
 * writes it into the fragment, factory before scope provider. The static inject methods set one
 * field from a value already in hand. The fields are written directly, so they must stay visible
 * to this package under these names.
 */
package com.ralterel.maike.youDeliver.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;

import com.ralterel.maike.youDeliver.util.AutoDisposeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayMusicFragment_MembersInjector implements MembersInjector<PlayMusicFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AutoDisposeProvider> scopeProvider;

  public PlayMusicFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AutoDisposeProvider> scopeProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<PlayMusicFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AutoDisposeProvider> scopeProvider) {
    return new PlayMusicFragment_MembersInjector(mViewModelFactoryProvider, scopeProvider);
  }

  @Override
  public void injectMembers(PlayMusicFragment instance) {
    // Values are fetched again on each call, so injecting the same fragment twice may replace its
    // fields with different instances, depending on the Provider.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectScopeProvider(instance, scopeProvider.get());
  }

  public static void injectMViewModelFactory(PlayMusicFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectScopeProvider(PlayMusicFragment instance,
      AutoDisposeProvider scopeProvider) {
    instance.scopeProvider = scopeProvider;
  }
}
