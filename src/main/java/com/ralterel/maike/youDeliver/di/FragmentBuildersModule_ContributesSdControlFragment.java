/*
 * Registers SdStorageControlFragment with dagger-android: its subcomponent, once created for a
 * fragment instance, injects that instance's members, and the factory reaches the parent graph
 * through a class-keyed map entry.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.ui.fragment.SdStorageControlFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributesSdControlFragment.SdStorageControlFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributesSdControlFragment {

    /**
     * The module holds only abstract bindings, so the private constructor keeps anything from
     * constructing it.
     */
    private FragmentBuildersModule_ContributesSdControlFragment() {}

    @Binds
    @IntoMap
    @ClassKey(SdStorageControlFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SdStorageControlFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SdStorageControlFragmentSubcomponent extends AndroidInjector<SdStorageControlFragment>{

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SdStorageControlFragment>{}


    }


}
