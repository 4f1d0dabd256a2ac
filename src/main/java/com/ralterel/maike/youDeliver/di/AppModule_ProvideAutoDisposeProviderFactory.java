/*
 * Adapts the module's provideAutoDisposeProvider method to a Dagger Factory. get and the static
 * helper both call the module and reject a null result.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.util.AutoDisposeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "CheckReturnValue"})
public final class AppModule_ProvideAutoDisposeProviderFactory
    implements Factory<AutoDisposeProvider> {
  private final AppModule module;

  public AppModule_ProvideAutoDisposeProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AutoDisposeProvider get() {
    return provideAutoDisposeProvider(module);
  }

  public static AppModule_ProvideAutoDisposeProviderFactory create(AppModule module) {
    return new AppModule_ProvideAutoDisposeProviderFactory(module);
  }

  public static AutoDisposeProvider provideAutoDisposeProvider(AppModule instance) {
    // Throws NullPointerException with this message when the module returns null. The class keeps
    // no instance, so each get asks the module again.
    return Preconditions.checkNotNull(instance.provideAutoDisposeProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
