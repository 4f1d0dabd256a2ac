/*
 * Registers SingerListFragment with dagger-android by placing its subcomponent factory into the
 * map of injector factories keyed by class; a parent component must include this module for the
 * subcomponent to be reachable.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.ui.fragment.SingerListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributesSongerFragment.SingerListFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributesSongerFragment {

    private FragmentBuildersModule_ContributesSongerFragment() {}

    @Binds
    @IntoMap
    @ClassKey(SingerListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SingerListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SingerListFragmentSubcomponent extends AndroidInjector<SingerListFragment> {

        /**
         * create(fragment) binds the given instance into the new subcomponent before its members
         * are injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SingerListFragment>{}



    }


}
