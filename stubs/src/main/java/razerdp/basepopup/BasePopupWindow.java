// Stand-in for BasePopup 2.x (razerdp.basepopup): a PopupWindow over the whole activity, with a tinted
// background, the content from onCreateContentView() placed by gravity, show/dismiss animations and outside-tap dismissal.
package razerdp.basepopup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

public abstract class BasePopupWindow {
    private final Activity mContext;
    private final FrameLayout mRoot;
    private final PopupWindow mPopupWindow;
    private final View mContentView;
    private final int mWidth;
    private final int mHeight;
    private int mGravity = Gravity.CENTER;
    private Animation mShowAnimation;
    private Animation mDismissAnimation;
    private boolean mDismissing;
    private boolean mOutSideDismiss = true;
    private boolean mOutSideTouchable;

    public BasePopupWindow(Context context) {
        this(context, 0, 0);
    }

    public BasePopupWindow(Context context, int width, int height) {
        mContext = activityOf(context);
        mWidth = width;
        mHeight = height;
        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(0x88000000);
        mRoot.setOnClickListener(v -> {
            if (mOutSideDismiss) {
                dismiss();
            }
        });
        // Because this PopupWindow is focusable and has a background drawable, it closes itself on
        // the back key. That bypasses dismiss() and its dismiss animation, whereas the library
        // routes a back press through dismiss() and plays the animation.
        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mContentView = onCreateContentView();
        if (mContentView != null) {
            mContentView.setClickable(true);
            onViewCreated(mContentView);
        }
    }

    public BasePopupWindow(Fragment fragment) {
        this(fragment.requireContext());
    }

    public BasePopupWindow(Fragment fragment, int width, int height) {
        this(fragment.requireContext(), width, height);
    }

    /**
     * Only the dialog's context is used, so the popup attaches to the activity's decor view, not
     * to the dialog's window as in the library.
     */
    public BasePopupWindow(Dialog dialog) {
        this(dialog.getOwnerActivity() != null ? dialog.getOwnerActivity() : dialog.getContext());
    }

    public BasePopupWindow(Dialog dialog, int width, int height) {
        this(dialog.getOwnerActivity() != null ? dialog.getOwnerActivity() : dialog.getContext(), width, height);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public abstract View onCreateContentView();

    public void onViewCreated(View contentView) {
    }

    public Activity getContext() {
        return mContext;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mRoot.getContext()).inflate(layoutId, mRoot, false);
    }

    public BasePopupWindow setShowAnimation(Animation showAnimation) {
        mShowAnimation = showAnimation;
        return this;
    }

    public BasePopupWindow setDismissAnimation(Animation dismissAnimation) {
        mDismissAnimation = dismissAnimation;
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
        return this;
    }

    /** Whether a tap outside the content closes the popup (default true). */
    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        return this;
    }

    /** Whether touches outside the content reach the activity below (default false): the popup then covers only its content. */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        mOutSideTouchable = touchable;
        return this;
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        mGravity = popupGravity;
        return this;
    }

    public void showPopupWindow() {
        if (mContext == null || mContentView == null || isShowing()) {
            return;
        }
        if (mContentView.getParent() == null) {
            FrameLayout.LayoutParams lp = mContentView.getLayoutParams() instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) mContentView.getLayoutParams()
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (mWidth != 0) {
                lp.width = mWidth;
            }
            if (mHeight != 0) {
                lp.height = mHeight;
            }
            mRoot.addView(mContentView, lp);
        }
        ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity = mGravity;
        mDismissing = false;
        int size = mOutSideTouchable ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        mPopupWindow.setWidth(size);
        mPopupWindow.setHeight(size);
        mPopupWindow.setFocusable(!mOutSideTouchable);
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), mOutSideTouchable ? mGravity : Gravity.NO_GRAVITY, 0, 0);
        if (mShowAnimation != null) {
            mContentView.startAnimation(mShowAnimation);
        }
    }

    public void dismiss() {
        if (!isShowing() || mDismissing) {
            return;
        }
        if (mDismissAnimation == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        mDismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDismissing = false;
                mRoot.post(mPopupWindow::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(mDismissAnimation);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }
}
