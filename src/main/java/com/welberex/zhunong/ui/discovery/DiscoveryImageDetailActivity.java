/*
 * Shows a list of image URLs in a full-screen pager that opens at a given index, with a
 * current/total counter and a close button pushed below the status bar. Tapping an image opens a
 * bottom dialog. Choosing its first item downloads the image on screen on a background pool, and a
 * progress dialog switches to a success or failure state and closes after a delay. The list and
 * start index travel in the intent built by start and are read in initData before initViews uses
 * them.
 */
package com.welberex.zhunong.ui.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.discovery.DiscoveryImageDetailAdapter;
import com.welberex.zhunong.dialog.BottomSelectDialog;
import com.welberex.zhunong.dialog.ProgressStateDialog;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.SaveNetworkImageTask;
import com.welberex.zhunong.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片查看
 */
public class DiscoveryImageDetailActivity extends BaseActivity implements BottomSelectDialog.OnDialogItemClickListener {

    /**
     * Extra keys shared by start, which writes them, and initData, which reads them.
     */
    private static final String KEY_IMAGE_LIST = "key_image_list";
    private static final String KEY_POSITION = "key_position";

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    private List<String> mImageList;
    private int mPosition;

    public static void start(Context context, ArrayList<String> imageList, int position) {
        Intent intent = new Intent(context, DiscoveryImageDetailActivity.class);
        intent.putStringArrayListExtra(KEY_IMAGE_LIST, imageList);
        intent.putExtra(KEY_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        //隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void setFullScreen() {
        super.setFullScreen();
        // From API 28 the window may extend into a cutout on the short screen edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        // initViews calls size on this list, so it must be non-null by then.
        mImageList = bundle.getStringArrayList(KEY_IMAGE_LIST);
        mPosition = bundle.getInt(KEY_POSITION);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        offsetClose();

        mTvTotal.setText(String.valueOf(mImageList.size()));
        DiscoveryImageDetailAdapter adapter = new DiscoveryImageDetailAdapter(mImageList);
        mViewPager.setAdapter(adapter);
        adapter.setOnImageClickListener(item -> showSelectDialog());
        mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.dp_10)); //设置page间间距
        // The listener is added before the start page is set, so jumping to that page updates the
        // counter. Labels are 1-based: page 0 shows "1".
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTvCurrent.setText(String.valueOf(position + 1));
            }
        });

        //初始化显示的哪张图片
        if (mPosition == 0) {
            // Selecting page 0, which the pager already shows, does not call onPageSelected, so
            // the label is set directly. For index 3, setCurrentItem calls the listener, which
            // shows "4".
            mTvCurrent.setText("1");
        } else {
            mViewPager.setCurrentItem(mPosition);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discovery_image_detail;
    }

    private void showSelectDialog() {
        BottomSelectDialog dialog = new BottomSelectDialog.Builder()
                .setItems("保存图片", "取消")
                .setOnDialogItemClickListener(this)
                .build();
        dialog.showDialog(this);
    }

    //设置头部与状态栏隔开
    private void offsetClose() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvClose.getLayoutParams();
        // The top margin equals the status-bar height, so the close button sits below it in
        // full-screen mode.
        layoutParams.topMargin = ScreenUtils.getStatusBarSize(this);
        mIvClose.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        onBackPressed();
    }

    @Override
    public void onDialogItemClick(int idName, int positive) {
        // positive is the chosen item's index; only 0, the save item, does anything, and the
        // cancel item is ignored.
        if (positive == 0) {
            ProgressStateDialog dialog = new ProgressStateDialog.Builder()
                    .setProgressState("正在保存...")
                    .build();
            dialog.showDialog(this);
            // The URL comes from the page on screen when the item is chosen.
            String imageURL = mImageList.get(mViewPager.getCurrentItem());
            SaveNetworkImageTask imageTask = new SaveNetworkImageTask(this, Collections.singletonList(imageURL));
            imageTask.setListener(() -> {
                // 成功
                dialog.setImageSuccessState("已保存相册");
                dialog.dismissDelay();
            }, () -> {
                //失败
                dialog.setImageFailureState("保存失败");
                dialog.dismissDelay();
            });
            // The download runs on AsyncTask's shared thread pool, off the main thread; one
            // callback marks success and the other failure, and each closes the dialog after a
            // delay.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(imageTask);
        }
    }
}
