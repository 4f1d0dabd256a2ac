/*
 * Puts the injector factory for LaunchActivity into the dagger-android map keyed by activity
 * class. A dispatching injector looks up that key and builds a LaunchActivitySubcomponent, which
 * includes the fragment injectors from FragmentBuildersModule.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.ui.activity.LaunchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ActivityModule_ContributesLaunchActivity.LaunchActivitySubcomponent.class
)
public abstract class ActivityModule_ContributesLaunchActivity {
  /**
   * Private because the class only serves as a module declaration and is never instantiated.
   */
  private ActivityModule_ContributesLaunchActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LaunchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LaunchActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          FragmentBuildersModule.class
      }
  )
  public interface LaunchActivitySubcomponent extends AndroidInjector<LaunchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LaunchActivity> {}
  }
}
