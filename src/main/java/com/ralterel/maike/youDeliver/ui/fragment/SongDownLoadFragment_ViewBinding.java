/*
 * Assigns SongDownLoadFragment's mViewPager and tabLayout from views in source and clears both in
 * unbind. Each binding can be unbound only once.
 */
package com.ralterel.maike.youDeliver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralterel.maike.youDeliver.R;

public class SongDownLoadFragment_ViewBinding implements Unbinder {
  private SongDownLoadFragment target;

  @UiThread
  public SongDownLoadFragment_ViewBinding(SongDownLoadFragment target, View source) {
    this.target = target;

    // initView passes both fields to setupWithViewPager, so they must be bound before viewCreate
    // runs.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SongDownLoadFragment target = this.target;
    // this.target is nulled before the fields are cleared, so a repeated unbind throws
    // IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabLayout = null;
  }
}
