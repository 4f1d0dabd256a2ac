/*
 * Fills SortFragment's mViewModelFactory field from its provider. injectMembers reads the provider
 * on each call and the static injectMViewModelFactory only assigns the field. Because the field
 * has the ViewModelProvider.Factory interface type, the fragment gets whatever binding supplies
 * that type.
 */
package com.ralterel.maike.youDeliver.ui.fragment;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortFragment_MembersInjector implements MembersInjector<SortFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public SortFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<SortFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new SortFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SortFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(SortFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
