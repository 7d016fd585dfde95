/*
 * Switches between two child lists, ongoing and overdue, with two tab labels. mIsIng holds the
 * current tab. setSelect bolds and selects the matching label, then changeFragment shows that
 * tab's child, adding it the first time, and hides the other. setTitleNum puts the two counts into
 * the tab labels.
 */
package com.welberex.zhunong.ui.streamer;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.utils.Utils;

public class StreamHeraldFragment extends BaseFragment {

    public static final String TAG = StreamHeraldFragment.class.getName();

    @BindView(R.id.tv_herald_ing)
    TextView mTvIng;
    @BindView(R.id.tv_herald_overdue)
    TextView mTvOverdue;

    /**
     * True means the ongoing tab is active; it is the starting tab when the view is built.
     */
    private boolean mIsIng = true;

    public static StreamHeraldFragment newInstance() {
        return new StreamHeraldFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stream_herald;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        setSelect();
    }

    @OnClick(R.id.tv_herald_ing)
    void onIngClick() {
        // Tapping the tab that is already active does nothing, which avoids an extra transaction.
        if (!mIsIng) {
            mIsIng = true;
            setSelect();
        }
    }

    @OnClick(R.id.tv_herald_overdue)
    void onOverdueClick() {
        if (mIsIng) {
            mIsIng = false;
            setSelect();
        }
    }

    private void setSelect() {
        mTvIng.setTypeface(mIsIng ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mTvIng.setSelected(mIsIng);
        mTvOverdue.setTypeface(!mIsIng ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mTvOverdue.setSelected(!mIsIng);
        changeFragment();
    }

    /**
     * Children are found by tag, so each is created once and afterwards only shown or hidden,
     * keeping its state across tab switches.
     */
    private void changeFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        BaseFragment ingFragment = (BaseFragment) fragmentManager.findFragmentByTag(StreamHeraldIngFragment.TAG);
        BaseFragment overdueFragment = (BaseFragment) fragmentManager.findFragmentByTag(StreamHeraldOverdueFragment.TAG);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mIsIng) {
            if (ingFragment == null) {
                transaction.add(R.id.fl_container, StreamHeraldIngFragment.newInstance(), StreamHeraldIngFragment.TAG);
            } else {
                transaction.show(ingFragment);
            }
            if (overdueFragment != null) {
                transaction.hide(overdueFragment);
            }
        } else {
            if (overdueFragment == null) {
                transaction.add(R.id.fl_container, StreamHeraldOverdueFragment.newInstance(), StreamHeraldOverdueFragment.TAG);
            } else {
                transaction.show(overdueFragment);
            }
            if (ingFragment != null) {
                transaction.hide(ingFragment);
            }
        }
        // Commits even after the host's state has been saved, instead of throwing; a change made
        // then may not be restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each count is formatted into its label's string resource, for example the ongoing label
     * receives ingNum.
     */
    void setTitleNum(String ingNum, String overdueNum) {
        mTvIng.setText(Utils.getString(R.string.stream_before_herald_ing, ingNum));
        mTvOverdue.setText(Utils.getString(R.string.stream_before_herald_overdue, overdueNum));
    }
}
