/*
 * Root Dagger singleton component, created through its Factory from the running Application. It
 * injects MyApplication and exposes a Context.
 */
package com.ralterel.maike.youDeliver.di

import android.app.Application
import android.content.Context
import com.ralterel.maike.youDeliver.MyApplication
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidInjectionModule::class, AppModule::class, ActivityModule::class])
interface AppComponent {
    fun inject(application: MyApplication)
    val context: Context
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: Application): AppComponent

    }
}
