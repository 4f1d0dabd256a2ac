/*
 * Shows an about-us screen whose back button pops the fragment and whose chat button opens a chat
 * URI built from that button's own text. initView reads the bound views, so viewCreate must run
 * only after binding has filled them. Both buttons use RxBinding click streams throttled to one
 * accepted click per second.
 */
package com.ralterel.maike.youDeliver.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ralterel.maike.youDeliver.R;
import com.ralterel.maike.youDeliver.ui.base.BaseFramgent;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AboutUsFragment extends BaseFramgent {
    @BindView(R.id.mTextTitle)
    public TextView mTextTitle;
    @BindView(R.id.mBtnleft)
    public TextView mBtnLeft;
    @BindView(R.id.mBtnChat)
    public TextView mBtnChat;

    /**
     * Sets an empty Bundle as arguments, so getArguments() is non-null even though nothing is
     * stored in it.
     */
    public static AboutUsFragment newInstance() {
        Bundle bundle = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void viewCreate(@Nullable Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mTextTitle.setText(R.string.about_us);
        // The right-hand title bar view has no bound field, so it is found by hand in the root
        // view kept by the base class and then hidden.
        View mTvRight = mRootView.findViewById(R.id.mTextRight);
        mTvRight.setVisibility(View.GONE);
        // throttleFirst passes the first click and drops any others within the next second; clicks
        // at 0 ms, 400 ms and 1200 ms call pressBack at 0 ms and 1200 ms.
        RxView.clicks(mBtnLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                pressBack();
            }
        });
        RxView.clicks(mBtnChat).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String url="mqqwpa://im/chat?chat_type=wpa&uin="+mBtnChat.getText().toString();
                try {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the URI, and the catch shows a short toast instead of crashing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url)));
                } catch (ActivityNotFoundException e) {
                    // no app on this device opens the chat link
                    Toast.makeText(getContext(), "无法打开聊天!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }
}
