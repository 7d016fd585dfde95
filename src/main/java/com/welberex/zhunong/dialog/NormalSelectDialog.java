/*
 * Shows a dialog whose top area is either a title plus message or one single text, and whose
 * bottom area is either a left/right button pair or one done button. Builder collects texts,
 * colours, sizes and margins, and build() puts it into the fragment arguments as a Serializable
 * under "key_builder". convertView then casts the inherited mBuilder to Builder and applies it to
 * the bound views. The last setter that changes topStyle or bottomStyle decides the layout. A done
 * click is reported to a parent fragment or activity that implements OnDialogDoneClickListener,
 * and may then dismiss the dialog.
 */
package com.welberex.zhunong.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.view.ETextView;

import java.io.Serializable;

/**
 * 普通选择样式 dialog
 */
public class NormalSelectDialog extends BaseDialog {

    /**
     * ButterKnife.bind in convertView fills all seven views. convertView then hides either the
     * title/message pair or mTvSingle, and either mLlSelect or mTvDone.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_message)
    ETextView mTvMessage;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_single)
    ETextView mTvSingle;
    @BindView(R.id.tv_done)
    TextView mTvDone;

    /**
     * Builder must stay Serializable for putSerializable, because the fields it holds travel
     * inside the arguments bundle.
     */
    private static NormalSelectDialog newInstance(Builder builder) {
        NormalSelectDialog dialog = new NormalSelectDialog();
        Bundle args = new Bundle();
        args.putSerializable("key_builder", builder);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Typed copy of mBuilder, set only in convertView. onDoneClick reads doneAutoClose from it, so
     * it stays null until the view has been converted.
     */
    Builder builder;

    /**
     * Binds the views first so every later step can use them, then applies the top style and the
     * bottom style independently. Sizes and margins follow one rule: a non-zero dimen resource id
     * wins and is read in pixels; otherwise a non-zero plain number is used; zero in both leaves
     * the view's existing value.
     */
    @Override
    protected void convertView(View view) {
        ButterKnife.bind(this, view);
        builder = ((Builder) mBuilder);
        view.setBackgroundResource(builder.backgroundRes);

        int topStyle = builder.topStyle;
        int bottomStyle = builder.bottomStyle;

        // Any topStyle other than STYLE_TITLE_MSG falls to the single-text branch. For example,
        // setSingle("x") followed by setTitle("y") ends with STYLE_TITLE_MSG, so the title is
        // shown and "x" is not.
        if (topStyle == Builder.STYLE_TITLE_MSG) {   // 标题和消息
            mTvTitle.setVisibility(View.VISIBLE);
            mTvMessage.setVisibility(View.VISIBLE);
            mTvSingle.setVisibility(View.GONE);
            // gravitys is read only in this branch. When it is false the message keeps its
            // existing gravity.
            if (builder.gravitys){
                mTvMessage.setGravity(Gravity.LEFT);
            }
            mTvTitle.setText(mBuilder.title);
            mTvTitle.setTextColor(mBuilder.titleTextColor);
            // Bold is only ever switched on; false leaves the current typeface.
            if (builder.titleTextBold) {
                mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Example: with titleMarginTopDimen 0 and titleMarginTop 16 the margin becomes
            // ScreenUtils.dp2px(16). If titleMarginTopDimen names a dimen, that resource wins and
            // the 16 is ignored.
            int titleMarginTop = 0, titleMarginBottom = 0;
            if (builder.titleMarginTopDimen != 0) {
                titleMarginTop = getResources().getDimensionPixelSize(builder.titleMarginTopDimen);
            } else if (builder.titleMarginTop != 0) {
                titleMarginTop = ScreenUtils.dp2px(getContext(), builder.titleMarginTop);
            }
            if (builder.titleMarginBottomDimen != 0) {
                titleMarginBottom = getResources().getDimensionPixelSize(builder.titleMarginBottomDimen);
            } else if (builder.titleMarginBottom != 0) {
                titleMarginBottom = ScreenUtils.dp2px(getContext(), builder.titleMarginBottom);
            }
            // LayoutParams are touched only when an override exists. The cast requires the title's
            // parent to be a LinearLayout. A zero result leaves the existing margin in place
            // rather than clearing it.
            if (titleMarginTop != 0 || titleMarginBottom != 0) {
                LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) mTvTitle.getLayoutParams();
                if (titleMarginTop != 0) {
                    titleParams.topMargin = titleMarginTop;
                }
                if (titleMarginBottom != 0) {
                    titleParams.bottomMargin = titleMarginBottom;
                }
                mTvTitle.setLayoutParams(titleParams);
            }

            mTvMessage.setCustomText(mBuilder.message);
            mTvMessage.setTextColor(mBuilder.messageTextColor);
            // The dimen path passes pixels with COMPLEX_UNIT_PX. The plain path uses
            // setTextSize(float), which Android reads as sp, so messageTextSize 14 means 14sp.
            if (builder.messageTextSizeDimen != 0) {
                int size = getResources().getDimensionPixelSize(builder.messageTextSizeDimen);
                mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            } else if (builder.messageTextSize != 0) {
                mTvMessage.setTextSize(builder.messageTextSize);
            }
            // Same dimen-over-dp order as the title margins, and the cast likewise needs a
            // LinearLayout parent.
            int messageMarginTop = 0, messageMarginBottom = 0;
            if (builder.messageMarginTopDimen != 0) {
                messageMarginTop = getResources().getDimensionPixelSize(builder.messageMarginTopDimen);
            } else if (builder.messageMarginTop != 0) {
                messageMarginTop = ScreenUtils.dp2px(getContext(), builder.messageMarginTop);
            }
            if (builder.messageMarginBottomDimen != 0) {
                messageMarginBottom = getResources().getDimensionPixelSize(builder.messageMarginBottomDimen);
            } else if (builder.messageMarginBottom != 0) {
                messageMarginBottom = ScreenUtils.dp2px(getContext(), builder.messageMarginBottom);
            }
            if (messageMarginTop != 0 || messageMarginBottom != 0) {
                LinearLayout.LayoutParams messageParams = (LinearLayout.LayoutParams) mTvMessage.getLayoutParams();
                if (messageMarginTop != 0) {
                    messageParams.topMargin = messageMarginTop;
                }
                if (messageMarginBottom != 0) {
                    messageParams.bottomMargin = messageMarginBottom;
                }
                mTvMessage.setLayoutParams(messageParams);
            }

        } else {    // 内容
            // Reached for STYLE_SINGLE or any other non-title value; mTvSingle takes the place of
            // the title and message.
            mTvTitle.setVisibility(View.GONE);
            mTvMessage.setVisibility(View.GONE);
            mTvSingle.setVisibility(View.VISIBLE);
            mTvSingle.setCustomText(builder.single);
            mTvSingle.setTextColor(builder.singleTextColor);
            // Same rule as the message size: a dimen in pixels wins over a plain value in sp.
            if (builder.singleTextSizeDimen != 0) {
                int size = getResources().getDimensionPixelSize(builder.singleTextSizeDimen);
                mTvSingle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            } else if (builder.singleTextSize != 0) {
                mTvSingle.setTextSize(builder.singleTextSize);
            }
            // Margins follow the same dimen-over-dp order, and only non-zero results change the
            // LayoutParams.
            int singleMarginTop = 0, singleMarginBottom = 0;
            if (builder.singleMarginTopDimen != 0) {
                singleMarginTop = getResources().getDimensionPixelSize(builder.singleMarginTopDimen);
            } else if (builder.singleMarginTop != 0) {
                singleMarginTop = ScreenUtils.dp2px(getContext(), builder.singleMarginTop);
            }
            if (builder.singleMarginBottomDimen != 0) {
                singleMarginBottom = getResources().getDimensionPixelSize(builder.singleMarginBottomDimen);
            } else if (builder.singleMarginBottom != 0) {
                singleMarginBottom = ScreenUtils.dp2px(getContext(), builder.singleMarginBottom);
            }
            if (singleMarginTop != 0 || singleMarginBottom != 0) {
                LinearLayout.LayoutParams singleParams = (LinearLayout.LayoutParams) mTvSingle.getLayoutParams();
                if (singleMarginTop != 0) {
                    singleParams.topMargin = singleMarginTop;
                }
                if (singleMarginBottom != 0) {
                    singleParams.bottomMargin = singleMarginBottom;
                }
                mTvSingle.setLayoutParams(singleParams);
            }
        }

        // Any bottomStyle other than STYLE_SELECT shows the done button. setOnDoneClickListener
        // sets STYLE_DONE and either side setter sets STYLE_SELECT back, so the last of those
        // calls decides.
        if (bottomStyle == Builder.STYLE_SELECT) {   // 左右
            mLlSelect.setVisibility(View.VISIBLE);
            mTvDone.setVisibility(View.GONE);
            mTvLeft.setText(mBuilder.leftText);
            mTvLeft.setTextColor(mBuilder.leftTextColor);
            mTvRight.setText(mBuilder.rightText);
            mTvRight.setTextColor(mBuilder.rightTextColor);
            if (builder.leftTextBold) {
                mTvLeft.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (builder.rightTextBold) {
                mTvRight.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // One size applies to both buttons: a dimen in pixels, or a plain value in sp.
            if (builder.selectTextSizeDimen != 0) {
                int selectTextSize = getResources().getDimensionPixelSize(builder.selectTextSizeDimen);
                mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
                mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
            } else if (builder.selectTextSize != 0) {
                mTvLeft.setTextSize(builder.selectTextSize);
                mTvRight.setTextSize(builder.selectTextSize);
            }
        } else {    // 确定
            // Only text and colour are applied to the done button; the bold and size settings
            // belong to the left/right pair.
            mLlSelect.setVisibility(View.GONE);
            mTvDone.setVisibility(View.VISIBLE);
            mTvDone.setText(builder.doneText);
            mTvDone.setTextColor(builder.doneTextColor);
        }
    }

    /**
     * Left and right clicks go to the inherited onLeftClick and onRightClick handlers.
     */
    @OnClick(R.id.tv_left)
    void onTvLeftClick() {
        onLeftClick();
    }

    @OnClick(R.id.tv_right)
    void onTvRightClick() {
        onRightClick();
    }

    /**
     * The parent fragment is checked first, so a dialog shown from a child fragment reports there
     * even when the activity also implements OnDialogDoneClickListener. If neither implements it,
     * nobody is notified. Passing mBuilder.id and customData lets one listener tell dialogs apart.
     */
    @OnClick(R.id.tv_done)
    void onDoneClick() {

        if (getParentFragment() != null && getParentFragment() instanceof OnDialogDoneClickListener) {
            ((OnDialogDoneClickListener) getParentFragment()).onDialogDoneClick(mBuilder.id, mBuilder.customData);
        } else if (getActivity() != null && getActivity() instanceof OnDialogDoneClickListener) {
            ((OnDialogDoneClickListener) getActivity()).onDialogDoneClick(mBuilder.id, mBuilder.customData);
        }
        // Dismissal runs whether or not a listener was found. With doneAutoClose false the dialog
        // stays open after the click.
        if (builder.doneAutoClose) {
            dismiss();
        }
    }


    /**
     * Fluent settings for this dialog, Serializable because build() stores it in the arguments
     * bundle. A 0 in any size or margin field means unset.
     */
    public static class Builder extends BaseDialog.Builder<NormalSelectDialog.Builder> implements Serializable {
        /**
         * topStyle holds STYLE_SINGLE or STYLE_TITLE_MSG, and bottomStyle holds STYLE_SELECT or
         * STYLE_DONE. convertView compares only against STYLE_TITLE_MSG and STYLE_SELECT.
         */
        static final int STYLE_SINGLE = 1639;        // 内容
        static final int STYLE_TITLE_MSG = 1638;        // 标题、消息
        static final int STYLE_SELECT = 1640;        // 选择
        static final int STYLE_DONE = 1641;        // 确定

        /**
         * The defaults give a title/message top and a left/right bottom until a setter changes
         * them.
         */
        int topStyle = STYLE_TITLE_MSG;
        int bottomStyle = STYLE_SELECT;
        String single = "";
        String doneText = "";
        int singleTextColor = Color.parseColor("#222222");
        int doneTextColor = Color.parseColor("#565656");
        boolean doneAutoClose = true;
        int backgroundRes = R.drawable.dialog_normal_select_bg;

        boolean titleTextBold = false;
        /**
         * Each pair is a dimen resource id plus a plain number. convertView uses the id if it is
         * non-zero, else the number if it is non-zero. Plain margins go through ScreenUtils.dp2px;
         * plain text sizes are sp.
         */
        int titleMarginTopDimen = 0, titleMarginTop = 0;
        int titleMarginBottomDimen = 0, titleMarginBottom = 0;
        int messageTextSizeDimen = 0, messageTextSize = 0;
        int messageMarginTopDimen = 0, messageMarginTop = 0;
        int messageMarginBottomDimen = 0, messageMarginBottom = 0;
        int singleTextSizeDimen = 0, singleTextSize = 0;
        int singleMarginTopDimen = 0, singleMarginTop = 0;
        int singleMarginBottomDimen = 0, singleMarginBottom = 0;
        int selectTextSizeDimen = 0, selectTextSize = 0;
        boolean leftTextBold = false, rightTextBold = false;

        /**
         * Starts as not cancelable, with a 0.5 dim and the width from R.dimen.dp_270. Later setter
         * calls before build() can override these.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_normal_select)
                    .setCancelable(false)
                    .setDimAmount(0.5f)
                    .setWidthDimen(R.dimen.dp_270);
        }

        /**
         * Setting a title or a message switches topStyle back to STYLE_TITLE_MSG, undoing an
         * earlier setSingle.
         */
        @Override
        public Builder setTitle(String title) {
            this.title = title;
            this.topStyle = STYLE_TITLE_MSG;
            return this;
        }

        /**
         * Sets the inherited gravitys flag; true left-aligns the message in the title/message
         * layout.
         */
        public Builder setGravitys(boolean gravitys){
            this.gravitys = gravitys;
            return this;
        }

        @Override
        public Builder setMessage(String message) {
            this.message = message;
            this.topStyle = STYLE_TITLE_MSG;
            return this;
        }

        /**
         * Switches the top to the single text; a later setTitle or setMessage switches it back.
         */
        public Builder setSingle(String single) {
            this.single = single;
            this.topStyle = STYLE_SINGLE;
            return this;
        }

        public Builder setSingleTextColor(int singleTextColor) {
            this.singleTextColor = singleTextColor;
            return this;
        }


        public Builder setDoneTextColor(int doneTextColor) {
            this.doneTextColor = doneTextColor;
            return this;
        }

        public Builder setDoneAutoClose(boolean doneAutoClose) {
            this.doneAutoClose = doneAutoClose;
            return this;
        }

        public Builder setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        /**
         * Either side setter restores STYLE_SELECT, replacing an earlier setOnDoneClickListener.
         */
        @Override
        public Builder setOnLeftClickListener(String text, OnDialogLeftClickListener listener) {
            this.leftText = text;
            this.bottomStyle = STYLE_SELECT;
            return this;
        }

        @Override
        public Builder setOnRightClickListener(String text, OnDialogRightClickListener listener) {
            this.rightText = text;
            this.bottomStyle = STYLE_SELECT;
            return this;
        }

        /**
         * Switches the bottom to the single done button. onDoneClick reports the click to a parent
         * fragment or activity that implements OnDialogDoneClickListener.
         */
        public Builder setOnDoneClickListener(String text, OnDialogDoneClickListener listener) {
            this.doneText = text;
            this.bottomStyle = STYLE_DONE;
            return this;
        }

        public Builder setTitleTextBold(boolean titleTextBold) {
            this.titleTextBold = titleTextBold;
            return this;
        }

        /**
         * Each dimen setter takes a resource id and wins over its plain counterpart when both are
         * set. Plain margin values are in dp.
         */
        public Builder setTitleMarginTopDimen(int titleMarginTopDimen) {
            this.titleMarginTopDimen = titleMarginTopDimen;
            return this;
        }

        public Builder setTitleMarginTop(int titleMarginTop) {
            this.titleMarginTop = titleMarginTop;
            return this;
        }

        public Builder setTitleMarginBottomDimen(int titleMarginBottomDimen) {
            this.titleMarginBottomDimen = titleMarginBottomDimen;
            return this;
        }

        public Builder setTitleMarginBottom(int titleMarginBottom) {
            this.titleMarginBottom = titleMarginBottom;
            return this;
        }

        /**
         * setMessageTextSize is in sp, while setMessageTextSizeDimen takes a resource id read in
         * pixels and wins when it is non-zero.
         */
        public Builder setMessageTextSizeDimen(int messageTextSizeDimen) {
            this.messageTextSizeDimen = messageTextSizeDimen;
            return this;
        }

        public Builder setMessageTextSize(int messageTextSize) {
            this.messageTextSize = messageTextSize;
            return this;
        }

        public Builder setMessageMarginTopDimen(int messageMarginTopDimen) {
            this.messageMarginTopDimen = messageMarginTopDimen;
            return this;
        }

        public Builder setMessageMarginTop(int messageMarginTop) {
            this.messageMarginTop = messageMarginTop;
            return this;
        }

        public Builder setMessageMarginBottomDimen(int messageMarginBottomDimen) {
            this.messageMarginBottomDimen = messageMarginBottomDimen;
            return this;
        }

        public Builder setMessageMarginBottom(int messageMarginBottom) {
            this.messageMarginBottom = messageMarginBottom;
            return this;
        }

        public Builder setSelectTextSizeDimen(int selectTextSizeDimen) {
            this.selectTextSizeDimen = selectTextSizeDimen;
            return this;
        }

        public Builder setSelectTextSize(int selectTextSize) {
            this.selectTextSize = selectTextSize;
            return this;
        }

        public Builder setSingleTextSizeDimen(int singleTextSizeDimen) {
            this.singleTextSizeDimen = singleTextSizeDimen;
            return this;
        }

        public Builder setSingleTextSize(int singleTextSize) {
            this.singleTextSize = singleTextSize;
            return this;
        }

        public Builder setSingleMarginTopDimen(int singleMarginTopDimen) {
            this.singleMarginTopDimen = singleMarginTopDimen;
            return this;
        }

        public Builder setSingleMarginTop(int singleMarginTop) {
            this.singleMarginTop = singleMarginTop;
            return this;
        }

        public Builder setSingleMarginBottomDimen(int singleMarginBottomDimen) {
            this.singleMarginBottomDimen = singleMarginBottomDimen;
            return this;
        }

        public Builder setSingleMarginBottom(int singleMarginBottom) {
            this.singleMarginBottom = singleMarginBottom;
            return this;
        }

        public Builder setLeftTextBold(boolean leftTextBold) {
            this.leftTextBold = leftTextBold;
            return this;
        }

        public Builder setRightTextBold(boolean rightTextBold) {
            this.rightTextBold = rightTextBold;
            return this;
        }

        /**
         * Each call creates a new dialog that carries this builder in its arguments.
         */
        @Override
        public NormalSelectDialog build() {
            return newInstance(this);
        }

    }

}
