/*
 * Shows a rule message dialog with a title, one or two buttons, and a message in which the text
 * from the first 《 to the first 》 becomes a tappable link. Builder fixes the layout, dim and
 * width. newInstance stores the builder in the fragment arguments, and convertView reads the
 * settings back through mBuilder to fill the bound views. Button taps pass a double-click check
 * before reaching BaseDialog's onLeftClick or onRightClick. Tapping the link opens
 * NormalWebActivity with a fixed title and page.
 */
package com.welberex.zhunong.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.ButtonUtils;

public class StoredRuleDialog extends BaseDialog{
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.message_tv)
    TextView messageTv;
    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Every instance starts with dialog_launch, half dimming and width 280. Title, message and
         * button texts come from fields inherited from BaseDialog.Builder.
         */
        public Builder() {
            setLayoutRes(R.layout.dialog_launch)
                    .setDimAmount(0.5f)
                    .setWidth(280);
        }

        @Override
        public StoredRuleDialog build() {
            return newInstance(this);
        }
    }

    /**
     * The builder is passed as a Serializable argument under "key_builder", so the settings live
     * in the fragment's arguments rather than in a constructor.
     */
    private static StoredRuleDialog newInstance(StoredRuleDialog.Builder builder) {
        StoredRuleDialog dialog = new StoredRuleDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_builder", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View v) {
        // Binding must come first; until it runs, every @BindView field below is null.
        ButterKnife.bind(this,v);
        StoredRuleDialog.Builder b = (Builder) mBuilder;
        textTitle.setText(b.title);
        textTitle.setTextColor(b.titleTextColor);

        String str = b.message;
        btnRight.setText(b.rightText);
        btnRight.setTextColor(b.rightTextColor);

        // The left button and divider are made visible only when leftText is non-empty; otherwise
        // they keep the visibility the layout gives them.
        if (!TextUtils.isEmpty(b.leftText)) {
            btnLeft.setText(b.leftText);
            btnLeft.setTextColor(b.leftTextColor);
            btnLeft.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // For a null or empty message, messageTv is never given any text.
        if (!TextUtils.isEmpty(str)) {
            // Only the first 《 and the first 》 count. For "Read 《Rules》 now", 《 is at 5 and 》 is
            // at 11, so the span covers 5 to 12 and includes both brackets.
            int tremIndex = str.indexOf("《");
            int trem2Index = str.indexOf("》");
            // If either bracket is missing, the plain message is shown and no link is attached.
            if (tremIndex == -1 || trem2Index == -1) {
                messageTv.setText(str);
                return;
            }
            TextClick clickSpan = new TextClick();
            builder.setSpan(clickSpan, tremIndex, trem2Index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, taps on the span would never reach TextClick.onClick.
            messageTv.setMovementMethod(LinkMovementMethod.getInstance());
            messageTv.setText(builder);

        }

    }
    @OnClick(R.id.btn_right)
    void onTvRightClick() {
        // A tap that ButtonUtils reports as a fast double click (checked with -1 and 1000) is
        // dropped before onRightClick runs.
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) return;
        onRightClick();
    }

    @OnClick(R.id.btn_left)
    void onTvLeftClick() {
        if (ButtonUtils.isFastDoubleClick(-1, 1000)) return;
        onLeftClick();
    }

    public void showDialog(FragmentManager manager) {
        super.showDialog(manager);
    }

    /**
     * The clickable span opens the rules page and draws the linked text in a fixed color with no
     * underline.
     */
    private class TextClick extends ClickableSpan {

            @Override
            public void onClick(View widget) {
                NormalWebActivity.start(getActivity(), "预付卡服务规则", "https://api.example/webView.api.php?" + "act=v2_novice_guide&id=25");


        }
        @Override
        public void updateDrawState(TextPaint ds) {
            // The default link styling is applied first, and then its color and underline are
            // overridden.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#4A8DDD"));
            ds.setUnderlineText(false);
        }
    }
}
