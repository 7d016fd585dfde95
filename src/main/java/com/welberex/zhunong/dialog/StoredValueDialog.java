/*
 * Shows a non-cancelable stored-value prompt built on BaseDialog2. Builder fixes the layout,
 * dimming and width, and blocks both back-cancel and outside-touch cancel. newInstance passes the
 * builder as a Parcelable under "key_builder2". convertView formats two lines of text from the
 * builder's title and message. Both buttons forward directly to onLeftClick and onRightClick.
 */
package com.welberex.zhunong.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welberex.zhunong.R;

public class StoredValueDialog  extends BaseDialog2{

    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_money)
    TextView tv_money;

    public static class Builder extends BaseDialog2.Builder<Builder> {

        public Builder() {
            setLayoutRes(R.layout.dialog_stored_value)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)

                    .setDimAmount(0.5f)
                    .setWidth(295);
        }

        /**
         * setText stores the amount in title, which convertView later puts into the participation
         * line.
         */
        public StoredValueDialog.Builder setText(String message) {

            return super.setTitle(message);


        }

        @Override
        public StoredValueDialog build() {
            return newInstance(this);
        }
    }

    private static StoredValueDialog newInstance(StoredValueDialog.Builder builder) {
        StoredValueDialog dialog = new StoredValueDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_builder2", builder);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void convertView(View v) {
        ButterKnife.bind(this,v);
        StoredValueDialog.Builder b = (Builder) mBuilder;

        // Example: title "100" and message "50" give "参与100元储值\n即可获得服务商收益" and "当前参与50元". Because
        // these are string concatenations, a null value prints as "null".
        tv_text.setText("参与"+b.title+"元储值\n即可获得服务商收益");
        tv_money.setText("当前参与"+b.message+"元");

    }
    /**
     * Unlike the other dialogs, there is no ButtonUtils check here; the binding's debouncing
     * listener is the only guard against repeated taps.
     */
    @OnClick(R.id.btn_right)
    void onTvRightClick() {
        onRightClick();
    }

    @OnClick(R.id.btn_left)
    void onTvLeftClick() {
        onLeftClick();
    }

    public void showDialog(FragmentManager manager) {
        super.showDialog(manager);
    }
}
