/*
 * Base fragment for screens built on the Fragmentation library's SupportFragment. A subclass
 * supplies a layout id and a viewCreate hook. onCreateView inflates that layout, and onViewCreated
 * binds the ButterKnife views, hides the soft keyboard and only then calls viewCreate. The host
 * context and activity are cached between onAttach and onDetach, and the view bindings are
 * released in onDestroyView.
 */
package com.ralterel.maike.youDeliver.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseFramgent extends SupportFragment {

    public Context mContext;

    public Activity mActivity;

    public Unbinder unbinder;
    protected View mRootView;

    protected abstract int getLayoutId();

    protected abstract void viewCreate(Bundle bundle);





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot set to false because the fragment framework adds the returned
        // view to the container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to happen before viewCreate so subclass setup can use the bound views. The
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        hideSoftInput();
        viewCreate(savedInstanceState);
    }



    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the fragment is attached with a context that is
        // not an Activity.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so both fields are null outside the attach window and the fragment
        // keeps no reference to a finished host.
        mActivity = null;
        mContext = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against the case where onViewCreated never ran and nothing was bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new DefaultVerticalAnimator();
        } else {
            return new DefaultHorizontalAnimator();
        }
    }


    public void pressBack() {
        // With more than one back-stack entry, the top fragment is popped. With one entry or none,
        // the hosting activity, held by SupportFragment as _mActivity, is finished instead.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            _mActivity.finish();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }


}
