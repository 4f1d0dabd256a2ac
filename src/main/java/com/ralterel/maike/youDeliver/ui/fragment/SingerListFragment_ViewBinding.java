/*
 * Assigns SingerListFragment's waveSideBar (a WaveSideBar) and loading (a ProgressBar) fields from
 * views in source, and nulls them in unbind. Binding fails if either id is missing or the view has
 * another type.
 */
package com.ralterel.maike.youDeliver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralterel.maike.youDeliver.R;
import com.gjiazhe.wavesidebar.WaveSideBar;

public final class SingerListFragment_ViewBinding implements Unbinder {
  private SingerListFragment target;

  @UiThread
  public SingerListFragment_ViewBinding(SingerListFragment target, View source) {
    this.target = target;

    target.waveSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'waveSideBar'", WaveSideBar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingerListFragment target = this.target;
    // target is cleared before the fields, so calling unbind twice throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveSideBar = null;
    target.loading = null;
  }
}
