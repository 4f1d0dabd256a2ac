/*
 * Builds SelectAvatarViewModel from a UserInfoProvider and a SelectProvider. create holds both as
 * Providers, and each get() call resolves them afresh; newInstance takes the two objects directly.
 */
package com.ralterel.maike.youDeliver.viewmodel;

import com.ralterel.maike.youDeliver.provider.SelectProvider;
import com.ralterel.maike.youDeliver.provider.UserInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAvatarViewModel_Factory implements Factory<SelectAvatarViewModel> {
  private final Provider<UserInfoProvider> userInfoProvider;

  /**
   * Resolved alongside userInfoProvider each time get() runs.
   */
  private final Provider<SelectProvider> selectProvider;

  public SelectAvatarViewModel_Factory(Provider<UserInfoProvider> userInfoProvider,
      Provider<SelectProvider> selectProvider) {
    this.userInfoProvider = userInfoProvider;
    this.selectProvider = selectProvider;
  }

  @Override
  public SelectAvatarViewModel get() {
    // User info comes first and the select provider second, matching the constructor. Because the
    // types differ, swapping them fails to compile.
    return new SelectAvatarViewModel(userInfoProvider.get(), selectProvider.get());
  }

  public static SelectAvatarViewModel_Factory create(Provider<UserInfoProvider> userInfoProvider,
      Provider<SelectProvider> selectProvider) {
    return new SelectAvatarViewModel_Factory(userInfoProvider, selectProvider);
  }

  public static SelectAvatarViewModel newInstance(UserInfoProvider userInfoProvider,
      SelectProvider selectProvider) {
    return new SelectAvatarViewModel(userInfoProvider, selectProvider);
  }
}
