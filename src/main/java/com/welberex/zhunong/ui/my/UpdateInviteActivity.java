/*
 * Lets the user replace their inviter: it shows the current inviter passed in the starting intent,
 * then takes a new inviter's phone number. Submitting first asks the server whether a member with
 * that phone exists and shows the found member in a confirmation dialog. Confirming sends the
 * update and closes the screen on success. The phone is read from the input field at each request
 * rather than stored.
 */
package com.welberex.zhunong.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.UpdateUserBean;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.UpdateUserDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdateInviteActivity extends BaseTitleActivity implements BaseDialog2.OnDialogRightClickListener {
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Current inviter's details, read from the intent extras in initViews and used only for
     * display.
     */
    private String headImage;
    private String name, phone;
    private static final long DELAYED_TIME = 1000;
    private long lastTime = 0;

    /**
     * The extras are keyed "headImage", "name" and "phone", and initViews reads them back under
     * the same keys.
     */
    public static void start(BaseActivity activity, String headImage, String name, String phone) {
        Intent starter = new Intent(activity, UpdateInviteActivity.class);
        starter.putExtra("headImage", headImage);
        starter.putExtra("name", name);
        starter.putExtra("phone", phone);
        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_invite;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("修改邀请人");

        headImage = getIntent().getStringExtra("headImage");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        // The same default image is shown while loading and if loading fails.
        Glide.with(this).load(headImage)
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(imgHead);

        tvName.setText(name);
        tvPhone.setText("手机号：" + phone);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // An empty field shows a prompt and leaves lastTime unchanged. A non-empty field
                // is sent only if more than 1000 ms have passed since the last sent request.
                if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                    if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                        lastTime = System.currentTimeMillis();
                        getPostData();
                    }
                } else {
                    ToastUtils.showShortToast("请输入邀请人手机号");
                }
                break;
        }
    }

    // 接口验证手机号并且返回邀请人信息
    private void getPostData() {
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "member_is_exist")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("phone", etPhone.getText().toString())
                .onSuccess(object -> {
                    // The dialog shows the found member's data from the reply, not what was typed.
                    // Cancel has no listener, and confirm calls back onDialogRightClick.
                    UpdateUserBean updateUserBean = HttpManager.getGson().fromJson(String.valueOf(object), UpdateUserBean.class);
                    new UpdateUserDialog.Builder().setImage(updateUserBean.getData().getHead_image()).setName(updateUserBean.getData().getNick_name())
                            .setPhone(updateUserBean.getData().getPhone())
                            .setOnLeftClickListener("取消", null)
                            .setOnRightClickListener("修改", this).build().showDialog(getSupportFragmentManager());
                })
                .onFailure((code, msg) -> ToastUtils.showShortToast(msg))
                .post();
    }

    @Override
    public void onDialogRightClick(int id) {
        getPostUpdate();
    }

    // 更新邀请人
    private void getPostUpdate() {
        // Sends the phone currently in the field. On success it shows the server's msg and
        // finishes; on failure the screen stays open so the user can retry.
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "update_refer")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("phone", etPhone.getText().toString())
                .onSuccess(object -> {
                    ToastUtils.showShortToast(object.getString("msg"));
                    finish();
                })
                .onFailure((code, msg) -> ToastUtils.showShortToast(msg))
                .post();
    }
}
