/*
 * Registers SettingFragment with dagger-android by adding its subcomponent factory to the
 * class-keyed map of injector factories the parent component holds.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.ui.fragment.SettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_SettingFragment {

    private FragmentBuildersModule_SettingFragment() {}

    @Binds
    @IntoMap
    @ClassKey(SettingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingFragment>{}



    }


}
