/*
 * Registers PlayListFragment with dagger-android; the abstract binding exposes the nested
 * subcomponent's factory under PlayListFragment.class so a dispatching injector can find it for
 * that fragment type.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.ui.fragment.PlayListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributesPlayListFragment.PlayListFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributesPlayListFragment {

    private FragmentBuildersModule_ContributesPlayListFragment() {}

    @Binds
    @IntoMap
    @ClassKey(PlayListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PlayListFragmentSubcomponent extends AndroidInjector<PlayListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlayListFragment> {
        }

    }


}
