/*
 * Hosts a two-page tabbed ViewPager holding LocalFragment and PlayMusicFragment, with tab titles
 * taken from titles by the same index. viewCreate first links the tabs to the pager, then
 * registers on the default EventBus and sets the adapter. onDestroy unregisters from the bus.
 * While registered, each StartBrotherEvent makes this fragment call start with the event's
 * targetFragment.
 */
package com.ralterel.maike.youDeliver.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ralterel.maike.youDeliver.R;
import com.ralterel.maike.youDeliver.event.StartBrotherEvent;
import com.ralterel.maike.youDeliver.ui.base.BaseFramgent;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SongDownLoadFragment extends BaseFramgent {
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    /**
     * Both child fragments are created once along with this fragment, and getItem returns these
     * same instances. fragments and titles must keep the same length and order, since getPageTitle
     * indexes titles by the pager position.
     */
    private  SupportFragment[] fragments = new SupportFragment[]{LocalFragment.newInstance(),
            PlayMusicFragment.newInstance()};
    private String[] titles = new String[]{"本地", "点歌台"};

    public static SongDownLoadFragment newInstance() {
        Bundle bundle = new Bundle();
        SongDownLoadFragment fragment = new SongDownLoadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void viewCreate(@Nullable Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        EventBus.getDefault().register(this);

        // The adapter uses the child fragment manager, so the pages belong to this fragment rather
        // than to the activity.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                // The page count comes from fragments alone; a longer fragments array than titles
                // would make getPageTitle throw ArrayIndexOutOfBoundsException.
                return fragments.length;
            }
        });
    }

    private void initView() {
        tabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * EventBus calls this for each posted StartBrotherEvent between register and unregister. No
     * thread mode is given, so it runs on the posting thread.
     */
    @Subscribe
    public void Start(StartBrotherEvent event) {
        start(event.targetFragment);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
       // Pairs with the register in initData; without it the default bus keeps a reference to the
       // destroyed fragment and keeps delivering events to it.
       EventBus.getDefault().unregister(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_download;
    }
}
