/*
 * Builds one row per list entry from a single item layout and flips upward through them on a
 * timer. Call addView(int) first, then upDataListAndView, which clears old rows and builds new
 * ones. Then call startLooping, because a rebuild stops flipping and does not restart it. The
 * click listener reports the index of the row on screen, so the caller can look up its own list
 * entry at that index.
 */
package com.welberex.zhunong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.bean.tasks.OpenHelperBean;

import java.util.List;

/**
 * Vertical carousel: one row per data entry, built from the item layout set with addView(int),
 * scrolling up to the next row every interval. Rows of OpenHelperBean show its image in the
 * row's first ImageView and its text in the first TextView.
 */
public class BaseCarouselView extends ViewFlipper {

    public interface OnClickItemListener {
        void onClick(int position);
    }

    private int mItemLayoutId;
    private OnClickItemListener mListener;

    public BaseCarouselView(Context context) {
        this(context, null);
    }

    public BaseCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both animations move by fractions of the view's own height: a new row comes in from one
        // height below, and the old row leaves one height upward, each in 500 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * The layout each row is built from.
     */
    public void addView(int layoutId) {
        // Shadows nothing in ViewGroup because it takes an int; the addView(row) call further down
        // still goes to ViewGroup.addView(View).
        mItemLayoutId = layoutId;
    }

    public void setOnClickListener(OnClickItemListener listener) {
        mListener = listener;
        // The view's own click listener is always registered, even when the given listener is
        // null; the null check happens at click time.
        super.setOnClickListener(v -> {
            // getDisplayedChild is the index in the list passed to upDataListAndView, because rows
            // are added in list order.
            if (mListener != null && getChildCount() > 0) {
                mListener.onClick(getDisplayedChild());
            }
        });
    }

    public void upDataListAndView(List<?> list, int interval) {
        // Stops the timer before the rows are removed, so no flip runs over an empty or half-built
        // set.
        stopFlipping();
        removeAllViews();
        // With a null list, or no layout set (id 0), the carousel is left empty.
        if (list != null && mItemLayoutId != 0) {
            for (Object item : list) {
                View row = LayoutInflater.from(getContext()).inflate(mItemLayoutId, this, false);
                // Entries of any other type still get a row, inflated but not bound.
                if (item instanceof OpenHelperBean) {
                    bind(row, (OpenHelperBean) item);
                }
                addView(row);
            }
        }
        setFlipInterval(interval);
    }

    private void bind(View row, OpenHelperBean item) {
        ImageView imageView = find(row, ImageView.class);
        if (imageView != null) {
            Glide.with(getContext()).load(item.getImage()).into(imageView);
        }
        TextView textView = find(row, TextView.class);
        if (textView != null) {
            textView.setText(item.getText());
        }
    }

    /**
     * Depth-first search that checks the view itself before its children, so the first match in
     * layout order wins.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void startLooping() {
        // A single row is never flipped, so it does not slide out and back in as itself.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stopLooping() {
        stopFlipping();
    }
}
