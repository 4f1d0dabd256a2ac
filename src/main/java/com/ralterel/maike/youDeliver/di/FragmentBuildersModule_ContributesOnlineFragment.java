/*
 * Lets dagger-android inject PlayMusicFragment by contributing a factory for the nested
 * subcomponent to the parent's map of injector factories, keyed by the fragment's class.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.ui.fragment.PlayMusicFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ContributesOnlineFragment.PlayMusicFragmentSubcomponent.class)
public abstract class FragmentBuildersModule_ContributesOnlineFragment {

    private FragmentBuildersModule_ContributesOnlineFragment() {}

    @Binds
    @IntoMap
    @ClassKey(PlayMusicFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayMusicFragmentSubcomponent.Factory builder);

    /**
     * Lists no modules, so apart from the fragment instance passed to the factory, every binding
     * it resolves must come from the parent component.
     */
    @Subcomponent
    public interface PlayMusicFragmentSubcomponent extends AndroidInjector<PlayMusicFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlayMusicFragment> {

        }


    }


}
