/*
 * Adapts the module's providerFtpHelp method to a Dagger Factory, forwarding each get to the
 * module without caching.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.ftp.FtpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "CheckReturnValue"})
public final class AppModule_ProviderFtpHelpFactory implements Factory<FtpHelper> {
  private final AppModule module;

  public AppModule_ProviderFtpHelpFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FtpHelper get() {
    return providerFtpHelp(module);
  }

  public static AppModule_ProviderFtpHelpFactory create(AppModule module) {
    return new AppModule_ProviderFtpHelpFactory(module);
  }

  public static FtpHelper providerFtpHelp(AppModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providerFtpHelp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
