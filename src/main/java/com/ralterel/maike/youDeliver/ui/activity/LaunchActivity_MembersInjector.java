/*
 * Fills the injectable fields of a LaunchActivity once it exists. injectMembers first passes the
 * support and framework fragment injectors to DaggerAppCompatActivity's own static injectors, then
 * writes the ViewModel factory and the AutoDisposeProvider straight into the activity's fields.
 * Each value is fetched from its provider only during injection, so the scoping of those providers
 * decides whether instances are shared between activities. The public static inject methods let
 * other code set one field at a time without building the whole injector.
 */
package com.ralterel.maike.youDeliver.ui.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.ralterel.maike.youDeliver.util.AutoDisposeProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AutoDisposeProvider> scopeProvider;

  public LaunchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AutoDisposeProvider> scopeProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AutoDisposeProvider> scopeProvider) {
    return new LaunchActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mViewModelFactoryProvider,
        scopeProvider);
  }

  /**
   * Sets the fields inherited from DaggerAppCompatActivity first, then LaunchActivity's own
   * fields. Each of the four providers is asked exactly once per call, so calling this twice on
   * the same activity can replace the fields with new instances.
   */
  @Override
  public void injectMembers(LaunchActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectScopeProvider(instance, scopeProvider.get());
  }

  public static void injectMViewModelFactory(
      LaunchActivity instance, ViewModelProvider.Factory mViewModelFactory) {
    // Writes the field directly, so mViewModelFactory in LaunchActivity must stay non-private and
    // visible from this package, or this assignment no longer compiles.
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectScopeProvider(
      LaunchActivity instance, AutoDisposeProvider scopeProvider) {
    // Sets the field in the same direct way. Renaming scopeProvider in LaunchActivity or making it
    // private breaks this line.
    instance.scopeProvider = scopeProvider;
  }
}
