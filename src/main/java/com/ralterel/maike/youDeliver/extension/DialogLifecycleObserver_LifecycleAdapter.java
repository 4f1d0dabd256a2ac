/*
 * Forwards lifecycle events to a DialogLifecycleObserver. Only ON_DESTROY is acted on, by calling
 * the receiver's onDestroy, and calls flagged onAny are ignored.
 */
package com.ralterel.maike.youDeliver.extension;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class DialogLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
  final DialogLifecycleObserver mReceiver;

  DialogLifecycleObserver_LifecycleAdapter(DialogLifecycleObserver mReceiver) {
    this.mReceiver = mReceiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // With no logger the call always runs; with one, approveCall decides, which lets the logger
      // suppress a repeated call for the same method.
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        mReceiver.onDestroy();
      }
      return;
    }
  }
}
