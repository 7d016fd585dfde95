package com.welberex.zhunong.ui.base;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberex.zhunong.utils.DensityUtils;

/**
 * Screen with a title bar above its layout: a back button (onLeftClick), the title mTvTitle and a
 * right text button mTvTitleRight (onRightClick, hidden until a subclass shows it).
 */
public abstract class BaseTitleActivity extends BaseActivity {

    protected TextView mTvTitle;
    protected TextView mTvTitleRight;

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(createTitleBar(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 44)));
        View content = LayoutInflater.from(this).inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    private View createTitleBar() {
        RelativeLayout bar = new RelativeLayout(this);
        bar.setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dip2px(this, 12);

        ImageView back = new ImageView(this);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setColorFilter(Color.parseColor("#222222"), PorterDuff.Mode.SRC_IN);
        back.setPadding(padding, 0, padding, 0);
        back.setOnClickListener(v -> onLeftClick());
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        bar.addView(back, backParams);

        mTvTitle = new TextView(this);
        mTvTitle.setTextColor(Color.parseColor("#222222"));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setSingleLine();
        mTvTitle.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(mTvTitle, titleParams);

        mTvTitleRight = new TextView(this);
        mTvTitleRight.setTextColor(Color.parseColor("#222222"));
        mTvTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvTitleRight.setGravity(Gravity.CENTER);
        mTvTitleRight.setPadding(padding, 0, padding, 0);
        mTvTitleRight.setVisibility(View.INVISIBLE);
        mTvTitleRight.setOnClickListener(v -> onRightClick());
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(mTvTitleRight, rightParams);
        return bar;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    protected void onLeftClick() {
        finish();
    }

    protected void onRightClick() {
    }
}
