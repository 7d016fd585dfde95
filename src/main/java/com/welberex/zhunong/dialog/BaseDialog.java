/*
 * Provides a DialogFragment base whose whole configuration lives in a Serializable Builder.
 * build() puts the builder into the arguments and onAttach reads it back; onCreate replaces it
 * from saved state when present and applies the theme. onCreateView inflates the builder's layout,
 * onStart sizes and positions the window, and onSaveInstanceState writes the builder out again.
 * Subclasses hook in through convertView and the click helpers, which pass the builder's id and
 * customData to a listener interface on the parent fragment or activity. Showing and dismissing
 * both tolerate state loss.
 */
package com.welberex.zhunong.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.PermissionCheckDialogFragment;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.Utils;

import java.io.Serializable;
import java.lang.reflect.Field;

public class BaseDialog extends PermissionCheckDialogFragment {

    /**
     * Self-typed fluent builder: each setter returns this cast to T, so a subclass Builder keeps
     * its own type through the chain and ends in that subclass's build(). It travels inside a
     * Bundle, so every field added here must be serializable.
     */
    public static class Builder<T extends Builder> implements Serializable {
        /**
         * Zero means unset; onCreateView throws IllegalArgumentException if it is still zero.
         */
        int layoutRes;
        /**
         * Positive width and height are dp values that initParams converts to pixels. Non-positive
         * values such as MATCH_PARENT or WRAP_CONTENT are used as layout constants.
         */
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * A nonzero dimen resource id in any of the *Dimen fields takes precedence over the
         * matching plain size or offset.
         */
        int widthDimen = 0;
        int heightDimen = 0;
        int offsetX = 0;
        int offsetY = 0;
        int offsetXDimen = 0;
        int offsetYDimen = 0;
        boolean isCancelable = true;
        boolean isCanceledOnTouchOutside = true;
        boolean leftAutoClose = true;
        boolean rightAutoClose = true;
        /**
         * A value of zero or less clears the dim-behind flag instead of setting an amount.
         */
        float dimAmount = 0.2f;
        int gravity = Gravity.CENTER;
        int theme = R.style.BaseDialogStyle;
        int animStyle = R.style.DialogAlphaInOutAnim;
        /**
         * id and customData are handed unchanged to every host callback, so one host can tell
         * several dialogs apart.
         */
        int id = 0;
        String[] customData;
        String title = "";
        String message = "";
        String leftText = "";
        String rightText = "";
        boolean gravitys = false;
        String preferential = "";
        int titleTextColor = Color.parseColor("#222222");
        int messageTextColor = Color.parseColor("#757575");
        int leftTextColor = Color.parseColor("#565656");
        int rightTextColor = Color.parseColor("#FF4556");

        public T setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return (T) this;
        }

        public T setWidth(int width) {
            this.width = width;
            return (T) this;
        }

        public T setHeight(int height) {
            this.height = height;
            return (T) this;
        }

        public T setWidthDimen(int widthDimen) {
            this.widthDimen = widthDimen;
            return (T) this;
        }

        public T setHeightDimen(int heightDimen) {
            this.heightDimen = heightDimen;
            return (T) this;
        }

        public T setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return (T) this;
        }

        public T setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return (T) this;
        }

        public T setOffsetXDimen(int offsetXDimen) {
            this.offsetXDimen = offsetXDimen;
            return (T) this;
        }

        public T setOffsetYDimen(int offsetYDimen) {
            this.offsetYDimen = offsetYDimen;
            return (T) this;
        }

        public T setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return (T) this;
        }

        public T setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            isCanceledOnTouchOutside = canceledOnTouchOutside;
            return (T) this;
        }

        public T setAutoClose(boolean left, boolean right) {
            this.leftAutoClose = left;
            this.rightAutoClose = right;
            return (T) this;
        }

        public T setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return (T) this;
        }

        public T setGravity(int gravity) {
            this.gravity = gravity;
            return (T) this;
        }

        public T setTheme(int theme) {
            this.theme = theme;
            return (T) this;
        }

        public T setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return (T) this;
        }

        public T setId(int id) {
            this.id = id;
            return (T) this;
        }

        /**
         * This form keeps the caller's array itself; the overloads below each build a new array of
         * one to four strings.
         */
        public T setCustomData(String[] customData) {
            this.customData = customData;
            return (T) this;
        }

        public T setCustomData(String customData) {
            this.customData = new String[]{customData};
            return (T) this;
        }

        public T setCustomData(String customData1, String customData2) {
            this.customData = new String[]{customData1, customData2};
            return (T) this;
        }

        public T setCustomData(String customData1, String customData2, String customData3) {
            this.customData = new String[]{customData1, customData2, customData3};
            return (T) this;
        }

        public T setCustomData(String customData1, String customData2, String customData3, String customData4) {
            this.customData = new String[]{customData1, customData2, customData3, customData4};
            return (T) this;
        }

        /**
         * Passes the resource id to Utils.getString and stores the returned text, so the
         * serialized builder carries the string rather than the id.
         */
        public T setTitle(int title) {
            return setTitle(Utils.getString(title));
        }

        public T setTitle(String title) {
            this.title = title;
            return (T) this;
        }

        public T setMessage(String message) {
            this.message = message;
            return (T) this;
        }

        public T setPreferential(String message) {
            this.preferential = message;
            return (T) this;
        }

        public T setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return (T) this;
        }

        public T setMessageTextColor(int messageTextColor) {
            this.messageTextColor = messageTextColor;
            return (T) this;
        }

        public T setLeftTextColor(int leftTextColor) {
            this.leftTextColor = leftTextColor;
            return (T) this;
        }

        public T setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return (T) this;
        }

        public T setOnLeftClickListener(String leftText, OnDialogLeftClickListener listener) {
            this.leftText = leftText;
            return (T) this;
        }

        public T setOnRightClickListener(String rightText, OnDialogRightClickListener listener) {
            this.rightText = rightText;
            return (T) this;
        }

        public T setOnCancelListener(OnDialogCancelListener listener) {
            return (T) this;
        }

        /**
         * Returns a plain BaseDialog; subclasses override build() so that their own fragment type
         * is created.
         */
        public BaseDialog build() {
            return BaseDialog.newInstance(this);
        }
    }


    /**
     * The builder goes into the fragment arguments rather than a field, so it survives the
     * framework re-creating the fragment through its no-argument constructor.
     */
    private static BaseDialog newInstance(Builder builder) {
        BaseDialog dialog = new BaseDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BUILDER, builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * A parent fragment or activity implements these interfaces to receive dialog events, each
     * with the builder's id and customData.
     */
    public interface OnDialogLeftClickListener {
        void onDialogLeftClick(int id, String[] customData);
    }

    public interface OnDialogDoneClickListener {
        void onDialogDoneClick(int id, String[] customData);
    }

    public interface OnDialogSelectCardClickListener {
        void OnDialogSelectCardClick(int id, String[] customData);
    }

    public interface OnDialogSelectCardClickListeners {
        void OnDialogSelectCardsClick(int id, String[] customData);
    }

    public interface OnDialogRightClickListener {
        void onDialogRightClick(int id, String[] customData);
    }

    public interface OnDialogCancelListener {
        void onDialogCancel(int id, String[] customData);
    }

    /**
     * The same key is used for both the arguments and the saved instance state.
     */
    protected static final String KEY_BUILDER = "key_builder";

    /**
     * Null until onAttach reads the arguments. The lifecycle methods below dereference it, so the
     * dialog must be created through a Builder's build().
     */
    protected Builder mBuilder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        readFromBundle(getArguments());
    }


    /**
     * A null bundle leaves mBuilder as it is, so on a first launch with no saved state onCreate
     * keeps the value read from the arguments.
     */
    private void readFromBundle(Bundle bundle) {
        if (bundle != null) {
            mBuilder = (Builder) bundle.getSerializable(KEY_BUILDER);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readFromBundle(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's title area; the theme comes from the builder and
        // defaults to BaseDialogStyle.
        setStyle(STYLE_NO_TITLE, mBuilder.theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mBuilder.layoutRes == 0)
            throw new IllegalArgumentException("must set layout res id in dialog");
        return inflater.inflate(mBuilder.layoutRes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs only while attached to a context, after inflation; subclasses bind their views
        // here.
        if (getContext() != null)
            convertView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart, once the dialog and its window exist, and are
        // reapplied every time the fragment starts.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null)
                initParams(window);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires on every dismissal, including those caused by buttons. Here the activity is
        // checked before the parent fragment, the reverse of the click helpers, and only one host
        // is notified.
        if (getActivity() != null && getActivity() instanceof OnDialogCancelListener) {
            ((OnDialogCancelListener) getActivity()).onDialogCancel(mBuilder.id, mBuilder.customData);
        } else if (getParentFragment() != null && getParentFragment() instanceof OnDialogCancelListener) {
            ((OnDialogCancelListener) getParentFragment()).onDialogCancel(mBuilder.id, mBuilder.customData);
        }
    }

    /**
     * Empty hook; subclasses override it to bind views and cast mBuilder to their own Builder
     * type.
     */
    protected void convertView(View view) {

    }

    /**
     * Width: a dimen resource wins; otherwise a positive width such as 300 is treated as dp and
     * converted with ScreenUtils.dp2px; otherwise the constant is used as is. Height follows the
     * same rule, except that MATCH_PARENT becomes the screen height in pixels from
     * ScreenUtils.getScreenHeight().
     */
    protected void initParams(Window window) {
        setCancelable(mBuilder.isCancelable);
        if (getDialog() != null)
            getDialog().setCanceledOnTouchOutside(mBuilder.isCanceledOnTouchOutside);
        window.setGravity(mBuilder.gravity);
        // The transparent window background means only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = mBuilder.widthDimen != 0 ? getResources().getDimensionPixelSize(mBuilder.widthDimen) :
                (mBuilder.width > 0 ? ScreenUtils.dp2px(getContext(), mBuilder.width) : mBuilder.width);
        lp.height = mBuilder.heightDimen != 0 ? getResources().getDimensionPixelSize(mBuilder.heightDimen) :
                (mBuilder.height > 0 ? ScreenUtils.dp2px(getContext(), mBuilder.height) :
                        (mBuilder.height == ViewGroup.LayoutParams.MATCH_PARENT ? ScreenUtils.getScreenHeight() : mBuilder.height));
        int offsetX = mBuilder.offsetXDimen != 0 ? getResources().getDimensionPixelSize(mBuilder.offsetXDimen) : mBuilder.offsetX;
        // A zero offset leaves the window's existing x or y alone instead of resetting it.
        if (offsetX != 0)
            lp.x = offsetX;
        int offsetY = mBuilder.offsetYDimen != 0 ? getResources().getDimensionPixelSize(mBuilder.offsetYDimen) : mBuilder.offsetY;
        if (offsetY != 0)
            lp.y = offsetY;
        if (mBuilder.dimAmount > 0) {
            window.setDimAmount(mBuilder.dimAmount);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The width, height and offset edits to lp take effect only once they are written back
        // here.
        window.setAttributes(lp);
        window.setWindowAnimations(mBuilder.animStyle);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the builder lets onCreate restore the configuration after the fragment is
        // re-created.
        outState.putSerializable(KEY_BUILDER, mBuilder);
    }

    /**
     * Offers the click to the parent fragment first and falls back to the activity, so a dialog
     * shown through a fragment's child manager reaches that fragment. Dismissal comes afterwards
     * and only if leftAutoClose is still true, so the listener runs while the dialog is still
     * showing.
     */
    void onLeftClick() {
        if (getParentFragment() != null && getParentFragment() instanceof OnDialogLeftClickListener) {
            ((OnDialogLeftClickListener) getParentFragment()).onDialogLeftClick(mBuilder.id, mBuilder.customData);
        } else if (getActivity() != null && getActivity() instanceof OnDialogLeftClickListener) {
            ((OnDialogLeftClickListener) getActivity()).onDialogLeftClick(mBuilder.id, mBuilder.customData);
        }
        if (mBuilder.leftAutoClose)
            dismiss();
    }

    /**
     * Same lookup order and auto-close rule as onLeftClick, using OnDialogRightClickListener and
     * rightAutoClose.
     */
    void onRightClick() {
        if (getParentFragment() != null && getParentFragment() instanceof OnDialogRightClickListener) {
            ((OnDialogRightClickListener) getParentFragment()).onDialogRightClick(mBuilder.id, mBuilder.customData);
        } else if (getActivity() != null && getActivity() instanceof OnDialogRightClickListener) {
            ((OnDialogRightClickListener) getActivity()).onDialogRightClick(mBuilder.id, mBuilder.customData);
        }
        if (mBuilder.rightAutoClose)
            dismiss();
    }

    /**
     * Notifies the host in the same order but never dismisses, leaving the caller to decide when
     * to close.
     */
    void onSelectCardClick() {
        if (getParentFragment() != null && getParentFragment() instanceof OnDialogSelectCardClickListener) {
            ((OnDialogSelectCardClickListener) getParentFragment()).OnDialogSelectCardClick(mBuilder.id, mBuilder.customData);
        } else if (getActivity() != null && getActivity() instanceof OnDialogSelectCardClickListener) {
            ((OnDialogSelectCardClickListener) getActivity()).OnDialogSelectCardClick(mBuilder.id, mBuilder.customData);
        }
    }

    /**
     * Same pattern with the plural listener interface; it also leaves the dialog open.
     */
    void onSelectCardsClick() {
        if (getParentFragment() != null && getParentFragment() instanceof OnDialogSelectCardClickListeners) {
            ((OnDialogSelectCardClickListeners) getParentFragment()).OnDialogSelectCardsClick(mBuilder.id, mBuilder.customData);
        } else if (getActivity() != null && getActivity() instanceof OnDialogSelectCardClickListeners) {
            ((OnDialogSelectCardClickListeners) getActivity()).OnDialogSelectCardsClick(mBuilder.id, mBuilder.customData);
        }
    }


    void onBackClick() {
        dismiss();
    }

    // Sets the fragment's internal show flags via reflection, then commits allowing state loss
    @Override
    public void show(FragmentManager manager, String tag) {
        // Both lookups target fields declared on DialogFragment itself, hence the class literal
        // rather than getClass(). If a field is missing or inaccessible, the exception is ignored
        // and the dialog is still added.
        Class cls = DialogFragment.class;
        try {
            Field fd = cls.getDeclaredField("mDismissed");
            fd.setAccessible(true);
            fd.set(this, false);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        try {
            Field fd = cls.getDeclaredField("mShownByMe");
            fd.setAccessible(true);
            fd.set(this, true);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        // Adding with a tag and no container view makes the fragment headless, so what appears is
        // its Dialog. commitAllowingStateLoss lets show run even after the host has saved its
        // state, and such a transaction can be lost on restore.
        FragmentTransaction transaction = manager.beginTransaction();

        transaction.add(this, tag);

        transaction.commitAllowingStateLoss();
    }

    /**
     * Tags the fragment with the concrete class's simple name, for example
     * BalanceInsufficientDialog, so it can later be found by that name.
     */
    public void showDialog(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    public void showDialog(FragmentActivity activity) {
        showDialog(activity.getSupportFragmentManager());
    }

    /**
     * Uses the child manager, which makes that fragment the dialog's parent fragment, the first
     * place onLeftClick and onRightClick look for a listener.
     */
    public void showDialog(Fragment fragment) {

        showDialog(fragment.getChildFragmentManager());
    }

    /**
     * Every dismissal, including those from subclasses and the click helpers, goes through the
     * state-loss-tolerant variant, so dismissing after the host has saved its state does not
     * throw.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
