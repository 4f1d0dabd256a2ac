/*
 * Builds SelectProviderImpl objects for Dagger from upload, security and user-info providers.
 * create stores the three providers without resolving them. get() then asks each one for a value
 * and passes them in upload, security, user-info order to newInstance, which forwards them to the
 * constructor.
 */
package com.ralterel.maike.youDeliver.repository;

import com.ralterel.maike.youDeliver.provider.SecurityProvider;
import com.ralterel.maike.youDeliver.provider.UploadProvider;
import com.ralterel.maike.youDeliver.provider.UserInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectProviderImpl_Factory implements Factory<SelectProviderImpl> {
  private final Provider<UploadProvider> uploadProvider;

  private final Provider<SecurityProvider> securityProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public SelectProviderImpl_Factory(Provider<UploadProvider> uploadProvider,
      Provider<SecurityProvider> securityProvider, Provider<UserInfoProvider> userInfoProvider) {
    this.uploadProvider = uploadProvider;
    this.securityProvider = securityProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public SelectProviderImpl get() {
    // Resolution happens on every call, so a provider that supplies new objects gives each
    // SelectProviderImpl its own dependencies.
    return newInstance(uploadProvider.get(), securityProvider.get(), userInfoProvider.get());
  }

  public static SelectProviderImpl_Factory create(Provider<UploadProvider> uploadProvider,
      Provider<SecurityProvider> securityProvider, Provider<UserInfoProvider> userInfoProvider) {
    return new SelectProviderImpl_Factory(uploadProvider, securityProvider, userInfoProvider);
  }

  public static SelectProviderImpl newInstance(UploadProvider uploadProvider,
      SecurityProvider securityProvider, UserInfoProvider userInfoProvider) {
    return new SelectProviderImpl(uploadProvider, securityProvider, userInfoProvider);
  }
}
