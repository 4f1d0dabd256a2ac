/*
 * Lets dagger-android inject MainFragment: the subcomponent below builds an injector for one
 * fragment instance, and its factory is contributed to the parent's map of injector factories.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.ui.fragment.MainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributesMainFragment.MainFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributesMainFragment {

    private FragmentBuildersModule_ContributesMainFragment() {}

    /**
     * Keyed by MainFragment.class; a second contribution with the same key in the parent graph is
     * rejected when Dagger processes the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(MainFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainFragment>{}

    }


}
