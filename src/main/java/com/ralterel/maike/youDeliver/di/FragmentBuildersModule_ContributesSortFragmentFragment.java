/*
 * Registers SortFragment with dagger-android: the nested subcomponent injects one SortFragment,
 * and its factory is added to the class-keyed injector factory map of the parent component.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.ui.fragment.SortFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributesSortFragmentFragment.SortFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributesSortFragmentFragment {

    private FragmentBuildersModule_ContributesSortFragmentFragment() {}

    /**
     * The key must match the fragment's runtime class exactly; a subclass of SortFragment would
     * need its own entry.
     */
    @Binds
    @IntoMap
    @ClassKey(SortFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SortFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SortFragmentSubcomponent extends AndroidInjector<SortFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SortFragment>{}



    }


}
