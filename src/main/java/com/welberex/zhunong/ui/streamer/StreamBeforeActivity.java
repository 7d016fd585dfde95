/*
 * Hosts the pre-broadcast screen with two tabs. It swaps between an open-stream fragment and a
 * herald fragment inside fl_container by showing one and hiding the other. Fragments are found by
 * tag, so each one is created once and kept across tab switches. The activity also serves as
 * camera and gallery picker for the open-stream fragment: selectCamera and selectPhoto start the
 * base class's flows, and the chosen path comes back through handleResult, which hands it to that
 * fragment.
 */
package com.welberex.zhunong.ui.streamer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseCameraActivity;

/**
 * 开播前：“开直播”填写开播信息，“直播预告”查看预告。封面图片由这里拍照或从相册选取后交给开播页。
 */
public class StreamBeforeActivity extends BaseCameraActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, StreamBeforeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stream_before;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("开直播");
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("开直播"));
        tabLayout.addTab(tabLayout.newTab().setText("直播预告"));
        // The listener is attached after both tabs exist, so adding the first tab does not trigger
        // showPage. The first page is therefore shown explicitly below.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // After recreation the FragmentManager restores the fragments itself, so calling
        // showPage(0) again here would add a duplicate open-stream fragment.
        if (savedInstanceState == null) {
            showPage(0);
        }
    }

    private void showPage(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // These lookups decide between add and show. The first visit to a page adds its fragment,
        // and later visits only show it again.
        Fragment open = fragmentManager.findFragmentByTag(StreamOpenFragment.TAG);
        Fragment herald = fragmentManager.findFragmentByTag(StreamHeraldFragment.TAG);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (position == 0) {
            if (open == null) {
                transaction.add(R.id.fl_container, StreamOpenFragment.newInstance(false), StreamOpenFragment.TAG);
            } else {
                transaction.show(open);
            }
            if (herald != null) {
                transaction.hide(herald);
            }
        } else {
            if (herald == null) {
                transaction.add(R.id.fl_container, StreamHeraldFragment.newInstance(), StreamHeraldFragment.TAG);
            } else {
                transaction.show(herald);
            }
            if (open != null) {
                transaction.hide(open);
            }
        }
        // commitAllowingStateLoss lets a tab switch go through even after state has been saved. If
        // the activity is then restored, that change is lost.
        transaction.commitAllowingStateLoss();
    }

    void selectCamera() {
        startCameraWithPermission();
    }

    void selectPhoto() {
        startGalleryWithPermission();
    }

    @Override
    protected void handleResult(String path) {
        Fragment open = getSupportFragmentManager().findFragmentByTag(StreamOpenFragment.TAG);
        // If the open-stream fragment has not been added yet, the path is dropped.
        if (open instanceof StreamOpenFragment) {
            ((StreamOpenFragment) open).handlePhoto(path);
        }
    }
}
