/*
 * Lets the user edit their nickname and saves it to the server. start passes the current name in
 * as an extra for a result. The Save action is enabled only while the text is non-empty and
 * differs from that name. On success, the new name is returned to the caller under the same key,
 * and the screen closes.
 */
package com.welberex.zhunong.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NickNameActivity extends BaseTitleActivity {
    public static final String KEY_NICK_NAME = "key_nick_name";
    @BindView(R.id.et_nick_name)
    EditText mEtName;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    private String mNickName;

    /**
     * The caller receives the saved name in its result under KEY_NICK_NAME with the same
     * requestCode.
     */
    public static void start(BaseActivity activity, String nickName, int requestCode) {
        Intent intent = new Intent(activity, NickNameActivity.class);
        intent.putExtra(KEY_NICK_NAME, nickName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData(Bundle intent, Bundle savedInstanceState) {
        // The nickname extra must be present, because later code calls length and equals on this
        // value.
        mNickName = intent.getString(KEY_NICK_NAME);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("修改昵称");
        mTvTitleRight.setText("保存");
        mEtName.setText(mNickName);
        // This places the cursor after the existing name.
        mEtName.setSelection(mNickName.length());
    }

    @OnTextChanged(R.id.et_nick_name)
    void onTextChange(CharSequence charSequence) {
        mIvClear.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        // For an original name "Tom": typing "Tom" disables Save, "Tomm" enables it, and an empty
        // field disables it.
        setTitleRight(!mNickName.equals(charSequence.toString()) && !TextUtils.isEmpty(charSequence));
    }

    @OnClick(R.id.iv_clear)
    void onClearClick() {
        mEtName.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nick_name;
    }

    private void setTitleRight(boolean enable) {
        mTvTitleRight.setEnabled(enable);
        // Switches the text color along with the enabled state, so a disabled Save action looks
        // different from an enabled one.
        mTvTitleRight.setTextColor(enable ? Color.parseColor("#454545") : Color.parseColor("#D7D7D7"));
    }

    @Override
    protected void onRightClick() {
        // The text is read once at click time and used both in the request and in the returned
        // result.
        final String nickName = mEtName.getText().toString();
        HttpManager.builder()
                .loader(this)
                .url("/dataAuth.api.php")
                .dataUserKeyParam("act", "update_nick_name")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("nick_name", nickName)
                .onSuccess(new HttpManager.SuccessCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        ToastUtils.showShortToast(jsonObject.getString("msg"));
                        Intent intent = new Intent();
                        intent.putExtra(KEY_NICK_NAME, nickName);
                        // The result carries the name that was sent, not a value read back from
                        // the response.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                })
                .post();
    }
}
