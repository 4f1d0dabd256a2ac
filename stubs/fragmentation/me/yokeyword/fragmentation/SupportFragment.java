// Stand-in for Fragmentation's SupportFragment: a support Fragment that starts screens above itself in the activity's container and pops them.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    /**
     * Adds the fragment above the top-level screen holding this one (this one may be a page inside
     * it), hides that screen and records both on the back stack, so pop() brings it back.
     */
    public void start(ISupportFragment toFragment) {
        Fragment from = getTopLevelFragment();
        Fragment to = (Fragment) toFragment;
        FragmentAnimator animator = toFragment.onCreateFragmentAnimator();
        from.getFragmentManager().beginTransaction()
                .setCustomAnimations(animator.getEnter(), animator.getExit(),
                        animator.getPopEnter(), animator.getPopExit())
                .add(from.getId(), to, to.getClass().getName())
                .hide(from)
                .addToBackStack(to.getClass().getName())
                .commit();
    }

    /**
     * Removes the top screen of the activity's stack and shows the one below it.
     */
    public void pop() {
        getTopLevelFragment().getFragmentManager().popBackStack();
    }

    public void hideSoftInput() {
        View view = getView();
        InputMethodManager manager = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns true when this screen has handled the back press itself.
     */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(0, 0, 0, 0);
    }

    private Fragment getTopLevelFragment() {
        Fragment fragment = this;
        while (fragment.getParentFragment() != null) {
            fragment = fragment.getParentFragment();
        }
        return fragment;
    }
}
