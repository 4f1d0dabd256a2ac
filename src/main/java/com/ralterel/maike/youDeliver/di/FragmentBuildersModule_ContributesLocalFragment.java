/*
 * Puts the injector factory for LocalFragment into the dagger-android map keyed by fragment class,
 * so a hosting activity's injector can build a LocalFragmentSubcomponent for it.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.ui.fragment.LocalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = FragmentBuildersModule_ContributesLocalFragment.LocalFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributesLocalFragment {
  private FragmentBuildersModule_ContributesLocalFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LocalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocalFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so LocalFragment receives only bindings reachable from the enclosing
   * activity subcomponent.
   */
  @Subcomponent
  public interface LocalFragmentSubcomponent extends AndroidInjector<LocalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocalFragment> {}
  }
}
