/*
 * Holds every setting of a dialog in a Parcelable Builder. The flow runs like this: build() stores
 * the Builder in the arguments, onCreate reads it back into mBuilder, onCreateView inflates its
 * layout, onViewCreated passes the view to convertView for subclasses, and onStart applies window
 * size, gravity, dim and animation. The dialog keeps no listener objects. onLeftClick and
 * onRightClick look up the parent fragment, then the activity, for the matching interface and pass
 * the Builder's id. Each dismissal also reports that id through OnDialogCancelListener. Showing
 * and dismissing both allow state loss.
 */
package com.welberex.zhunong.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.ScreenUtils;

/**
 * Like BaseDialog, but its Builder is Parcelable and travels in the arguments under "key_builder2".
 * Button clicks reach the parent fragment or the activity through the listener interfaces below.
 */
public class BaseDialog2 extends DialogFragment {

    /**
     * Self-typed builder: each setter returns this cast to T, so a subclass declared as
     * Builder<Sub> keeps its own setters in one chain. The casts are unchecked and rely on T being
     * the real class.
     */
    public static class Builder<T extends Builder> implements Parcelable {
        /**
         * Layout resource to inflate; 0 means unset and makes onCreateView throw.
         */
        int layoutRes;
        /** A positive width or height is in dp; otherwise it is a LayoutParams constant. */
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        /**
         * Has no setter here, so it stays WRAP_CONTENT unless code in this package sets the field
         * directly.
         */
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean isCancelable = true;
        boolean isCanceledOnTouchOutside = true;
        /**
         * Strength of the dim behind the window; onStart applies any value above 0 and clears the
         * dim flag for 0 or less.
         */
        float dimAmount = 0.2f;
        int gravity = Gravity.CENTER;
        /**
         * Given to setStyle in onCreate, while animStyle below is applied with setWindowAnimations
         * in onStart.
         */
        int theme = R.style.BaseDialogStyle;
        int animStyle = R.style.DialogAlphaInOutAnim;
        /**
         * Passed back unchanged in every callback, so one host can tell several dialogs apart.
         */
        int id = 0;
        /**
         * Reaches only OnRightButtonClickListener; it stays -1 unless setPosition is called.
         */
        int position = -1;
        /** Set by setOnRightButtonClickListener: the right button then reports the position too. */
        boolean rightWithPosition = false;
        String title = "";
        String message = "";
        String leftText = "";
        String rightText = "";
        int titleTextColor = Color.parseColor("#222222");
        int leftTextColor = Color.parseColor("#565656");
        int rightTextColor = Color.parseColor("#FF4556");

        public Builder() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A new field must go at
         * the same place in both methods, or every later field is read from the wrong bytes.
         */
        protected Builder(Parcel in) {
            layoutRes = in.readInt();
            width = in.readInt();
            height = in.readInt();
            isCancelable = in.readByte() != 0;
            isCanceledOnTouchOutside = in.readByte() != 0;
            dimAmount = in.readFloat();
            gravity = in.readInt();
            theme = in.readInt();
            animStyle = in.readInt();
            id = in.readInt();
            position = in.readInt();
            rightWithPosition = in.readByte() != 0;
            title = in.readString();
            message = in.readString();
            leftText = in.readString();
            rightText = in.readString();
            titleTextColor = in.readInt();
            leftTextColor = in.readInt();
            rightTextColor = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(layoutRes);
            dest.writeInt(width);
            dest.writeInt(height);
            // Each boolean travels as one byte, written as 1 for true and read back as true for
            // any non-zero value.
            dest.writeByte((byte) (isCancelable ? 1 : 0));
            dest.writeByte((byte) (isCanceledOnTouchOutside ? 1 : 0));
            dest.writeFloat(dimAmount);
            dest.writeInt(gravity);
            dest.writeInt(theme);
            dest.writeInt(animStyle);
            dest.writeInt(id);
            dest.writeInt(position);
            dest.writeByte((byte) (rightWithPosition ? 1 : 0));
            dest.writeString(title);
            dest.writeString(message);
            dest.writeString(leftText);
            dest.writeString(rightText);
            dest.writeInt(titleTextColor);
            dest.writeInt(leftTextColor);
            dest.writeInt(rightTextColor);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<Builder> CREATOR = new Parcelable.Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };

        public T setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return (T) this;
        }

        public T setWidth(int width) {
            this.width = width;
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

        public T setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return (T) this;
        }

        public T setGravity(int gravity) {
            this.gravity = gravity;
            return (T) this;
        }

        public T setId(int id) {
            this.id = id;
            return (T) this;
        }

        public T setPosition(int position) {
            this.position = position;
            return (T) this;
        }

        public T setTitle(String title) {
            this.title = title;
            return (T) this;
        }

        public T setMessage(String message) {
            this.message = message;
            return (T) this;
        }

        public T setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return (T) this;
        }

        /**
         * Only the text is kept; the click reaches whichever parent fragment or activity implements
         * OnDialogLeftClickListener.
         */
        public T setOnLeftClickListener(String leftText, OnDialogLeftClickListener listener) {
            this.leftText = leftText;
            return (T) this;
        }

        public T setOnRightClickListener(String rightText, OnDialogRightClickListener listener) {
            this.rightText = rightText;
            return (T) this;
        }

        public T setOnRightButtonClickListener(String rightText, OnRightButtonClickListener listener) {
            this.rightText = rightText;
            this.rightWithPosition = true;
            return (T) this;
        }

        public T setOnCancelListener(OnDialogCancelListener listener) {
            return (T) this;
        }

        /**
         * Each call returns a new BaseDialog2 whose arguments hold this Builder under KEY_BUILDER,
         * which onCreate reads back.
         */
        public BaseDialog2 build() {
            BaseDialog2 dialog = new BaseDialog2();
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_BUILDER, this);
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    public interface OnDialogLeftClickListener {
        void onDialogLeftClick(int id);
    }

    public interface OnDialogRightClickListener {
        void onDialogRightClick(int id);
    }

    public interface OnRightButtonClickListener {
        void onRightButtonClick(int id, int position);
    }

    public interface OnDialogCancelListener {
        void onDialogCancel(int id);
    }

    /**
     * build() and onCreate must use this same key, or onCreate finds no Builder.
     */
    protected static final String KEY_BUILDER = "key_builder2";

    protected Builder mBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The framework restores a fragment's arguments after recreation, so the Builder is
            // read again from them here.
            mBuilder = getArguments().getParcelable(KEY_BUILDER);
        }
        // STYLE_NO_TITLE drops the platform title bar, and the Builder's theme supplies the rest
        // of the look.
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
        // convertView runs only while the fragment is attached to a context, since subclasses use
        // it to create views and resolve resources.
        if (getContext() != null)
            convertView(view);
    }

    /**
     * Hook for subclasses to find views and wire clicks; this base version leaves the inflated
     * layout untouched.
     */
    protected void convertView(View view) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists only once the dialog has been created, so size and look are
        // set here in onStart.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            setCancelable(mBuilder.isCancelable);
            getDialog().setCanceledOnTouchOutside(mBuilder.isCanceledOnTouchOutside);
            window.setGravity(mBuilder.gravity);
            // A transparent window background lets the inflated layout's own background and
            // corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // A positive width counts as dp and is converted, e.g. 300 becomes dp2px(300) pixels.
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through unchanged.
            lp.width = mBuilder.width > 0 ? ScreenUtils.dp2px(getContext(), mBuilder.width) : mBuilder.width;
            lp.height = mBuilder.height;
            if (mBuilder.dimAmount > 0) {
                window.setDimAmount(mBuilder.dimAmount);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            // Changes made to lp reach the window only when they are set back here.
            window.setAttributes(lp);
            window.setWindowAnimations(mBuilder.animStyle);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including the dismiss() after a button click, so a host that
        // implements both interfaces gets the button callback followed by onDialogCancel. Unlike
        // the click handlers, this checks the activity before the parent fragment.
        if (getActivity() instanceof OnDialogCancelListener) {
            ((OnDialogCancelListener) getActivity()).onDialogCancel(mBuilder.id);
        } else if (getParentFragment() instanceof OnDialogCancelListener) {
            ((OnDialogCancelListener) getParentFragment()).onDialogCancel(mBuilder.id);
        }
    }

    /**
     * Calls the parent fragment if it implements the interface, otherwise the activity, and makes
     * no call when neither does. The dialog closes in every case.
     */
    void onLeftClick() {
        if (getParentFragment() instanceof OnDialogLeftClickListener) {
            ((OnDialogLeftClickListener) getParentFragment()).onDialogLeftClick(mBuilder.id);
        } else if (getActivity() instanceof OnDialogLeftClickListener) {
            ((OnDialogLeftClickListener) getActivity()).onDialogLeftClick(mBuilder.id);
        }
        dismiss();
    }

    void onRightClick() {
        // rightWithPosition decides which interface is looked up. When it is set, only
        // OnRightButtonClickListener is tried and it gets the position; otherwise only
        // OnDialogRightClickListener is tried.
        if (mBuilder.rightWithPosition) {
            if (getParentFragment() instanceof OnRightButtonClickListener) {
                ((OnRightButtonClickListener) getParentFragment()).onRightButtonClick(mBuilder.id, mBuilder.position);
            } else if (getActivity() instanceof OnRightButtonClickListener) {
                ((OnRightButtonClickListener) getActivity()).onRightButtonClick(mBuilder.id, mBuilder.position);
            }
        } else if (getParentFragment() instanceof OnDialogRightClickListener) {
            ((OnDialogRightClickListener) getParentFragment()).onDialogRightClick(mBuilder.id);
        } else if (getActivity() instanceof OnDialogRightClickListener) {
            ((OnDialogRightClickListener) getActivity()).onDialogRightClick(mBuilder.id);
        }
        dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where commit() would throw; the add may then be lost if the host is restored.
        transaction.commitAllowingStateLoss();
    }

    public void showDialog(FragmentManager manager) {
        // Uses the class's simple name as the tag, e.g. "BaseDialog2", so every dialog of one
        // class shown this way shares one tag.
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void dismiss() {
        // Every dismissal, including the ones from onLeftClick and onRightClick, goes through
        // dismissAllowingStateLoss, so it does not throw after the host has saved its state.
        dismissAllowingStateLoss();
    }
}
