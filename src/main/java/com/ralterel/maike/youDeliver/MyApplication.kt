/*
 * Runs app-wide startup once per process: installs the fragment stack library with its stack view
 * off, makes screen adaptation use pt units, builds the dependency component, then configures and
 * starts Bugly with automatic upgrade checks. The companion exposes that component and its context
 * statically, so anything reading them must run after onCreate has assigned appComponent.
 */
package com.ralterel.maike.youDeliver

import android.app.Activity
import android.app.Application
import android.content.Context

import com.ralterel.maike.youDeliver.di.AppComponent
import com.ralterel.maike.youDeliver.di.AppInjector
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector

import javax.inject.Inject

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits
import me.yokeyword.fragmentation.Fragmentation

class MyApplication : Application(), HasActivityInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    /**
     * Returns the injected dispatcher; calling it before injection fills the lateinit field
     * throws.
     */
    override fun activityInjector(): AndroidInjector<Activity> = dispatchingAndroidInjector

    override fun onCreate() {
        super.onCreate()

        Fragmentation.builder()
                .stackViewMode(Fragmentation.NONE)
                .debug(true)
                .install()

        AutoSizeConfig.getInstance().unitsManager
            .setSupportDP(false)
            .setSupportSP(false)
            .supportSubunits = Subunits.PT

        appComponent = AppInjector.init(this)
        //Bugly 设置
        Beta.autoInit = true //是否自动初始化开发者设备信息（启动检查更新的操作）
        Beta.autoCheckUpgrade = true//是否在sdk初始化/app进入前台的时候自动检查版本更新
        // 2 * 1000 milliseconds gives a two-second delay.
        Beta.initDelay = 2 * 1000 //sdk初始化延迟时间
        Beta.showInterruptedStrategy = true // true为弹出windows类型更新弹窗
        //初始化Bugly
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false)
    }

    companion object {
        @JvmStatic
        lateinit var appComponent: AppComponent
            /**
             * Only this class can assign it, which happens in onCreate.
             */
            private set

        @JvmStatic
        val context: Context
            get() = appComponent.context
    }
}
