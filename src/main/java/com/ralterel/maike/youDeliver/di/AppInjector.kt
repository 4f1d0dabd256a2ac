/*
 * Builds the Dagger component, injects the application, then hooks activity lifecycle callbacks so
 * that later activities and their fragments get injected as they are created. Only activities
 * created after init registers the callbacks are handled, so init has to run before any activity
 * starts. Activities are injected when they implement HasSupportFragmentInjector. Fragments are
 * injected only when the activity is a FragmentActivity and the fragment implements Injectable.
 */
package com.ralterel.maike.youDeliver.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import com.ralterel.maike.youDeliver.MyApplication
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import bririvan.com.dingchat.di.Injectable

object AppInjector {
    fun init(application: MyApplication): AppComponent {
        val appComponent = DaggerAppComponent.factory().create(application)
        appComponent.inject(application)

        // Of these callbacks, only onActivityCreated does any work.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                handleActivity(activity)
            }

        })
        return appComponent
    }

    private fun handleActivity(activity: Activity) {
        // An activity that does not implement this interface is not injected here, but its
        // fragments can still be injected below.
        if (activity is HasSupportFragmentInjector) {
            AndroidInjection.inject(activity)
        }
        if (activity is FragmentActivity) {
            // The true argument makes the callback recursive, so fragments added to child fragment
            // managers also reach onFragmentCreated. A new callback is registered for each created
            // FragmentActivity.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                    if (f is Injectable) {
                        AndroidSupportInjection.inject(f)

                    }
                }
            }, true)
        }
    }

}
