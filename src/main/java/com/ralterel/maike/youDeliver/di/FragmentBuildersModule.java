/*
 * Registers fragments with dagger-android. Each method yields a subcomponent keyed by the returned
 * fragment type. MainActivity and LaunchActivity both install this module, so each of these
 * fragments can be injected while hosted by either activity.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.ui.fragment.FeedBackFragment;
import com.ralterel.maike.youDeliver.ui.fragment.LocalFragment;
import com.ralterel.maike.youDeliver.ui.fragment.MainFragment;
import com.ralterel.maike.youDeliver.ui.fragment.MineFragment;
import com.ralterel.maike.youDeliver.ui.fragment.PlayListFragment;
import com.ralterel.maike.youDeliver.ui.fragment.PlayMusicFragment;
import com.ralterel.maike.youDeliver.ui.fragment.SdStorageControlFragment;
import com.ralterel.maike.youDeliver.ui.fragment.SettingFragment;
import com.ralterel.maike.youDeliver.ui.fragment.SingerListFragment;
import com.ralterel.maike.youDeliver.ui.fragment.SortFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FragmentBuildersModule {

    /**
     * Lookup uses the returned class, not the method name, so names here only need to be unique
     * within the module.
     */
    @ContributesAndroidInjector
    abstract MainFragment contributesMainFragment();

    @ContributesAndroidInjector
    abstract LocalFragment  contributesLocalFragment();

    @ContributesAndroidInjector
    abstract PlayListFragment  contributesPlayListFragment();

    @ContributesAndroidInjector
    abstract SortFragment  contributesSortFragmentFragment();

    @ContributesAndroidInjector
    abstract PlayMusicFragment contributesOnlineFragment();

    @ContributesAndroidInjector
    abstract SingerListFragment  contributesSongerFragment();

    @ContributesAndroidInjector
    abstract MineFragment selectAvatarFragment();

    @ContributesAndroidInjector
    abstract FeedBackFragment contributesFeedbackFragment();

    @ContributesAndroidInjector
    abstract SettingFragment settingFragment();

    /**
     * A fragment left out of this module has no injector factory, and injecting it throws at
     * runtime.
     */
    @ContributesAndroidInjector
    abstract SdStorageControlFragment contributesSdControlFragment();


}
