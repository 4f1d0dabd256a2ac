// Stand-in for Fragmentation's DefaultVerticalAnimator: screens fade in (the framework has no vertical slide); leaving ones go at once.
package me.yokeyword.fragmentation.anim;

public class DefaultVerticalAnimator extends FragmentAnimator {
    public DefaultVerticalAnimator() {
        super(android.R.anim.fade_in, 0, android.R.anim.fade_in, 0);
    }
}
