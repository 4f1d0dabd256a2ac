/*
 * Fetch a ViewModel scoped to a fragment or an activity; repeated calls with the same class and
 * owner return the stored instance rather than a new one.
 */
package com.ralterel.maike.youDeliver.extension

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

fun <T : ViewModel> Fragment.generateViewModel(factory: ViewModelProvider.Factory, viewModelClass: Class<T>): T =
        ViewModelProviders.of(this, factory).get(viewModelClass)

/**
 * Same as generateViewModel with the arguments swapped; a null factory makes ViewModelProviders
 * use its default factory.
 */
fun <T : ViewModel> Fragment.obtainViewModel(viewModelClass: Class<T>, factory: ViewModelProvider.Factory?): T =
        ViewModelProviders.of(this, factory).get(viewModelClass)

fun <T : ViewModel> FragmentActivity.obtainViewModel(viewModelClass: Class<T>, factory: ViewModelProvider.Factory?): T =
        ViewModelProviders.of(this, factory).get(viewModelClass)
