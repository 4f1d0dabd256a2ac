/*
 * Injects MineFragment's scopeProvider and mViewModelFactory. The factory is the app's own
 * ViewModelFactory type, not the ViewModelProvider.Factory taken by the other injectors here.
 * injectMembers resolves the scope provider first and then the factory, each through get() on
 * every call. The static inject methods assign one field directly, so those fields must remain
 * non-private.
 */
package com.ralterel.maike.youDeliver.ui.fragment;

import com.ralterel.maike.youDeliver.di.ViewModelFactory;
import com.ralterel.maike.youDeliver.util.AutoDisposeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<AutoDisposeProvider> scopeProvider;

  /**
   * Typed to the concrete ViewModelFactory, so the fragment field it fills must accept that type.
   */
  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public MineFragment_MembersInjector(Provider<AutoDisposeProvider> scopeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.scopeProvider = scopeProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<AutoDisposeProvider> scopeProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new MineFragment_MembersInjector(scopeProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectScopeProvider(instance, scopeProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectScopeProvider(MineFragment instance,
      AutoDisposeProvider scopeProvider) {
    instance.scopeProvider = scopeProvider;
  }

  public static void injectMViewModelFactory(MineFragment instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
