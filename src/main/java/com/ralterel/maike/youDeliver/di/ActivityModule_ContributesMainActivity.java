/*
 * Registers MainActivity for injection. The module declares MainActivitySubcomponent, and the
 * @Binds @IntoMap @ClassKey method puts that subcomponent's Factory into the map of injector
 * factories keyed by activity class, where a DispatchingAndroidInjector looks it up.
 * FragmentBuildersModule's bindings are available to that subcomponent.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.ui.activity.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ActivityModule_ContributesMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityModule_ContributesMainActivity {
  private ActivityModule_ContributesMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          FragmentBuildersModule.class
      }
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
