// Stand-in for ViewAnimator: builds property animations for one view and plays them together.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private final View view;
    private final List<Animator> animators = new ArrayList<>();
    private long duration = 300;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Moves in from off the screen's left edge while fading in. The screen size is used because a
     * view just made visible may not be measured yet.
     */
    public ViewAnimator slideLeftIn() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -metrics.widthPixels, 0));
        animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1));
        return this;
    }

    /**
     * Moves up from below the screen's bottom edge while fading in.
     */
    public ViewAnimator slideBottomIn() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, metrics.heightPixels, 0));
        animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1));
        return this;
    }

    public void start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        set.start();
    }
}
