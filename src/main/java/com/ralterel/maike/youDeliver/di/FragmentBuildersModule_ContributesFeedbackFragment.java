/*
 * Puts the injector factory for FeedBackFragment into the dagger-android map keyed by fragment
 * class, so a hosting activity's injector can build a FeedBackFragmentSubcomponent for it.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.ui.fragment.FeedBackFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = FragmentBuildersModule_ContributesFeedbackFragment.FeedBackFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributesFeedbackFragment {
  /**
   * Private because the class only serves as a module declaration.
   */
  private FragmentBuildersModule_ContributesFeedbackFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FeedBackFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeedBackFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so FeedBackFragment receives only bindings reachable from the enclosing
   * activity subcomponent.
   */
  @Subcomponent
  public interface FeedBackFragmentSubcomponent extends AndroidInjector<FeedBackFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeedBackFragment> {}
  }
}
