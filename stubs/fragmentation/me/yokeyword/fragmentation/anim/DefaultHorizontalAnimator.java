// Stand-in for Fragmentation's DefaultHorizontalAnimator: screens slide in sideways; leaving ones go at once.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(android.R.anim.slide_in_left, 0, android.R.anim.slide_in_left, 0);
    }
}
