/*
 * Fills and clears AboutUsFragment's three bound TextView fields. The constructor looks up each id
 * in source and assigns the view, and unbind sets the fields back to null so the fragment no
 * longer holds its views.
 */
package com.ralterel.maike.youDeliver.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralterel.maike.youDeliver.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  @UiThread
  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when an id is missing from source or
    // the view is not a TextView.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.mTextTitle, "field 'mTextTitle'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.mBtnleft, "field 'mBtnLeft'", TextView.class);
    target.mBtnChat = Utils.findRequiredViewAsType(source, R.id.mBtnChat, "field 'mBtnChat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // target is nulled before the fields are cleared, so a second call to unbind reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mBtnLeft = null;
    target.mBtnChat = null;
  }
}
