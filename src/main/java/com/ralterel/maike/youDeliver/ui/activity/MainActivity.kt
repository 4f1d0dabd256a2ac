/*
 * Hosts the signed-in part of the app: once the required permissions are granted it places
 * MainFragment in the container, built from the extras that LaunchActivity passed in. The activity
 * is injected by Dagger and serves as the injector for its support fragments.
 */
package com.ralterel.maike.youDeliver.ui.activity

import android.Manifest
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment

import com.ralterel.maike.youDeliver.R
import com.ralterel.maike.youDeliver.ui.base.BaseActivity
import com.ralterel.maike.youDeliver.ui.fragment.MainFragment
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

class MainActivity : BaseActivity(), HasSupportFragmentInjector {

    companion object {
        init {
            // Loaded once, when the class is first initialized, before any instance is created.
            System.loadLibrary("boboRpc")
        }
    }


    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>


    override fun initCreate(savedInstanceState: Bundle?) {
        RxPermissions(this)
            .requestEachCombined(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).subscribe {
                if (it.granted) {
                    // After recreation the fragment manager restores the existing fragment, so
                    // adding it again would stack a duplicate.
                    if (savedInstanceState == null) {
                        // The !! throws if the activity was started without extras.
                        loadRootFragment(
                            R.id.contairs, MainFragment.newInstance(intent.extras!!)
                        )
                    }

                } else {
                    // When permission is refused, no fragment is loaded and only this message is
                    // shown.
                    Snackbar.make(findViewById(R.id.contairs), "授权错误!!程序需要该权限!", Snackbar.LENGTH_LONG).show()
                }
            }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {

        return fragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that fragments restored inside it can already
        // be injected through fragmentInjector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

}
