/*
 * Registers activities with dagger-android. Each method yields a subcomponent that injects that
 * activity, and only MainActivity and LaunchActivity include FragmentBuildersModule, so only they
 * can inject the listed fragments.
 */
package com.ralterel.maike.youDeliver.di;

import com.ralterel.maike.youDeliver.ui.activity.LaunchActivity;
import com.ralterel.maike.youDeliver.ui.activity.MainActivity;
import com.ralterel.maike.youDeliver.ui.activity.SearchActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityModule {

    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    public abstract MainActivity contributesMainActivity();
    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    public abstract LaunchActivity contributesLaunchActivity();

    @ContributesAndroidInjector
    abstract SearchActivity searchActivity();
}
