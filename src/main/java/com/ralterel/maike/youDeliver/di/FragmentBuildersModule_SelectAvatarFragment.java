/*
 * Registers MineFragment with dagger-android by contributing its subcomponent's factory to the
 * parent's map of injector factories, keyed by MineFragment.class.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.ui.fragment.MineFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_SelectAvatarFragment.MineFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_SelectAvatarFragment {

    private FragmentBuildersModule_SelectAvatarFragment() {}

    @Binds
    @IntoMap
    @ClassKey(MineFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MineFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MineFragment>{}



    }


}
