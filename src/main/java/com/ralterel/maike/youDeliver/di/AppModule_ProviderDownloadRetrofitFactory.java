/*
 * Adapts the module's providerDownloadRetrofit method to a Dagger Factory, forwarding each get to
 * the module without caching.
 */
package com.ralterel.maike.youDeliver.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "CheckReturnValue"})
public final class AppModule_ProviderDownloadRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  public AppModule_ProviderDownloadRetrofitFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return providerDownloadRetrofit(module);
  }

  public static AppModule_ProviderDownloadRetrofitFactory create(AppModule module) {
    return new AppModule_ProviderDownloadRetrofitFactory(module);
  }

  public static Retrofit providerDownloadRetrofit(AppModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providerDownloadRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
