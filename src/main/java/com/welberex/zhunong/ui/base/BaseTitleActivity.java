/*
 * Intercepts setContentView: the layout is inflated and set, then the title bar is built. The bar
 * either goes to the top of a container the screen picks, or the content is lifted out and
 * re-parented under a wrapper together with the bar. The transparent style stacks the bar over the
 * content in a FrameLayout and pads it by the status bar height, while other styles stack bar and
 * content vertically. Subclasses steer all of this only through getTitleStyle, getTitleContainer
 * and the two click hooks, and isFullScreen follows the style.
 */
package com.welberex.zhunong.ui.base;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.DensityUtils;
import com.welberex.zhunong.utils.ScreenUtils;

/**
 * Screen with a title bar (mTitleView): inside mRlTitleContainer the back button mIvTitleLeft (or
 * the text mTvTitleLeft) calls onLeftClick, the title mTvTitle sits in the middle, and the right
 * text mTvTitleRight (shown while it has text) or image mIvTitleRight (hidden until shown) call onRightClick; mLine is
 * the divider below. getTitleStyle picks a white bar with divider (TITLE_STYLE_LINE, the default),
 * a white bar without it (TITLE_STYLE_NO_LINE) or a transparent bar over the content
 * (TITLE_STYLE_TRANSPARENT). The bar goes above the layout, or into getTitleContainer if a screen
 * names one.
 */
public abstract class BaseTitleActivity extends BaseActivity {

    /**
     * Compared only by equality; any other value from getTitleStyle gets a white bar, no divider
     * and the stacked layout, as TITLE_STYLE_NO_LINE does.
     */
    protected static final int TITLE_STYLE_LINE = 0x111;
    protected static final int TITLE_STYLE_NO_LINE = 0x222;
    protected static final int TITLE_STYLE_TRANSPARENT = 0x333;

    protected LinearLayout mTitleView;
    protected RelativeLayout mRlTitleContainer;
    protected ImageView mIvTitleLeft;
    protected TextView mTvTitleLeft;
    protected TextView mTvTitle;
    protected TextView mTvTitleRight;
    protected ImageView mIvTitleRight;
    protected View mLine;

    @Override
    public void setContentView(int layoutResID) {
        // Passing the content frame as root with attach false lets the layout's root keep its
        // layout attributes without being added yet.
        View content = LayoutInflater.from(this).inflate(layoutResID,
                (ViewGroup) findViewById(android.R.id.content), false);
        super.setContentView(content);
        createTitleView();
        // Called after super.setContentView, so an override can find its container in the layout
        // with findViewById.
        ViewGroup container = getTitleContainer();
        if (container != null) {
            // Index 0 puts the bar first in the container, which is the top in a vertical layout.
            container.addView(mTitleView, 0);
            return;
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        // A view can have only one parent, so the content leaves the frame before the wrapper
        // takes it.
        parent.removeView(content);
        ViewGroup wrapper;
        if (getTitleStyle() == TITLE_STYLE_TRANSPARENT) {
            FrameLayout frame = new FrameLayout(this);
            // Content goes in first and the bar second, so the bar draws on top of the content.
            frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(mTitleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            wrapper = frame;
        } else {
            LinearLayout linear = new LinearLayout(this);
            linear.setOrientation(LinearLayout.VERTICAL);
            linear.addView(mTitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Height 0 with weight 1 gives the content all the height left under the bar.
            linear.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            wrapper = linear;
        }
        // The wrapper takes the content's old place and fills the frame.
        parent.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void createTitleView() {
        boolean transparent = getTitleStyle() == TITLE_STYLE_TRANSPARENT;
        int textColor = Color.parseColor("#222222");
        // 12dp horizontal padding shared by the side buttons.
        int padding = DensityUtils.dip2px(this, 12);

        mTitleView = new LinearLayout(this);
        mTitleView.setOrientation(LinearLayout.VERTICAL);
        mTitleView.setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
        if (transparent) {
            // Only the transparent bar lies over the content, so it pushes its row down by the
            // status bar height.
            mTitleView.setPadding(0, ScreenUtils.getStatusBarSize(this), 0, 0);
        }

        mRlTitleContainer = new RelativeLayout(this);
        mTitleView.addView(mRlTitleContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 44)));

        mIvTitleLeft = new ImageView(this);
        // The id lets mTvTitleLeft be placed right after the back icon.
        mIvTitleLeft.setId(R.id.core_title_left);
        mIvTitleLeft.setImageResource(R.drawable.title_back);
        mIvTitleLeft.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mIvTitleLeft.setPadding(padding, 0, padding, 0);
        mIvTitleLeft.setOnClickListener(v -> onLeftClick());
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        mRlTitleContainer.addView(mIvTitleLeft, leftParams);

        mTvTitleLeft = createText(textColor, 14);
        mTvTitleLeft.setPadding(padding, 0, padding, 0);
        // Hidden by default; a screen shows it to put a text beside the back icon.
        mTvTitleLeft.setVisibility(View.GONE);
        mTvTitleLeft.setOnClickListener(v -> onLeftClick());
        RelativeLayout.LayoutParams leftTextParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftTextParams.addRule(RelativeLayout.END_OF, R.id.core_title_left);
        mRlTitleContainer.addView(mTvTitleLeft, leftTextParams);

        mTvTitle = createText(textColor, 17);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setSingleLine();
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Centered on the whole row, not between the side items.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRlTitleContainer.addView(mTvTitle, titleParams);

        mTvTitleRight = createText(textColor, 14);
        mTvTitleRight.setId(R.id.text_right);
        mTvTitleRight.setPadding(padding, 0, padding, 0);
        mTvTitleRight.setVisibility(View.INVISIBLE);
        // Screens only set the action's text: a text shows it, an empty one hides it again.
        mTvTitleRight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvTitleRight.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        mTvTitleRight.setOnClickListener(v -> onRightClick());
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        mRlTitleContainer.addView(mTvTitleRight, rightParams);

        mIvTitleRight = new ImageView(this);
        mIvTitleRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mIvTitleRight.setVisibility(View.GONE);
        mIvTitleRight.setOnClickListener(v -> onRightClick());
        int iconSize = DensityUtils.dip2px(this, 44);
        // A 44dp square at the end, the same slot mTvTitleRight uses.
        RelativeLayout.LayoutParams rightImageParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        rightImageParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        rightImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mRlTitleContainer.addView(mIvTitleRight, rightImageParams);

        mLine = new View(this);
        mLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Only TITLE_STYLE_LINE shows the divider.
        mLine.setVisibility(getTitleStyle() == TITLE_STYLE_LINE ? View.VISIBLE : View.GONE);
        // A height of 1 is one pixel, not one dp.
        mTitleView.addView(mLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private TextView createText(int color, int sizeSp) {
        TextView textView = new TextView(this);
        textView.setTextColor(color);
        // Sizes are in sp, so the text follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * One of the TITLE_STYLE_* values.
     */
    protected int getTitleStyle() {
        return TITLE_STYLE_LINE;
    }

    /**
     * A view group of the layout to put the title bar into (at its top), or null for above the
     * layout.
     */
    protected ViewGroup getTitleContainer() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        // True only for TITLE_STYLE_TRANSPARENT.
        return getTitleStyle() == TITLE_STYLE_TRANSPARENT;
    }

    @Override
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    /**
     * The default closes the screen; override for any other back behaviour.
     */
    protected void onLeftClick() {
        finish();
    }

    /**
     * Does nothing unless a screen overrides it.
     */
    protected void onRightClick() {
    }
}
