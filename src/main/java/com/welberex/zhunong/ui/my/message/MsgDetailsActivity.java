/*
 * Shows one message: start packs title, type, time and text into the intent, initData copies them
 * into fields, and initViews writes them into three text views, with type and time together on one
 * line. initViews only reads the fields, so it depends on initData having run first.
 */
package com.welberex.zhunong.ui.my.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;

public class MsgDetailsActivity extends BaseTitleActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.msg_tv)
    TextView msgTv;

    private String title;
    private String type;
    private String time;
    private String msg;
    /**
     * The key text is spelled as shown; putExtra and getString both go through this constant, so
     * the spelling only matters to code that uses the raw string.
     */
    public static final String TITLE = "tltle";
    public static final String TYPE = "type";
    public static final String TIME = "time";
    public static final String MSG = "msg";

    public static void start(BaseActivity baseActivity, String title, String type, String time, String msg) {
        Intent intent = new Intent(baseActivity, MsgDetailsActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(TYPE, type);
        intent.putExtra(TIME, time);
        intent.putExtra(MSG, msg);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle intentArgs, Bundle savedInstanceState) {
        super.initData(intentArgs, savedInstanceState);
        title = intentArgs.getString(TITLE);
        type = intentArgs.getString(TYPE);
        time = intentArgs.getString(TIME);
        msg = intentArgs.getString(MSG);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("详情");
        titleTv.setText(title);
        // If either extra is missing, string concatenation shows the word null in its place.
        typeTv.setText(type + " " + time);
        msgTv.setText(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_details;
    }
}
