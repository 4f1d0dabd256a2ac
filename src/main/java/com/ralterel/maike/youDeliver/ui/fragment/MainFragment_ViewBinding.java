/*
 * Wires clicks on the mDisconnect view to MainFragment.onClick and removes that wiring in unbind.
 * No fields of the fragment are assigned.
 */
package com.ralterel.maike.youDeliver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralterel.maike.youDeliver.R;

public final class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View view7f0800dc;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mDisconnect, "method 'onClick'");
    view7f0800dc = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Clearing the listener releases the anonymous listener, which still captures the fragment
    // even after target is nulled above.
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
  }
}
