// Stand-in for Fragmentation's ISupportFragment: what the activity and start() ask of a screen.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {
    boolean onBackPressedSupport();

    FragmentAnimator onCreateFragmentAnimator();
}
