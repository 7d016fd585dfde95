/*
 * Lets the user fill in a new shipping address or edit an existing one, and save it to or delete
 * it from the server. An existing Address is taken from the state bundle in initData, prefilled in
 * initViews, and its id is attached to the save request. Text edits, the default switch, and
 * region or tag choices clear isSaved, which makes back and the title's left button ask for
 * confirmation before leaving. Save validates the form and then posts address_save; delete asks
 * for confirmation and then posts change_address. Either success sets RESULT_OK and finishes.
 */
package com.welberex.zhunong.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.shop.Address;
import com.welberex.zhunong.dialog.AddressSelectDialog;
import com.welberex.zhunong.dialog.AddressTagDialog;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

public class AddressEditActivity extends BaseTitleActivity implements AddressSelectDialog.OnAddressSelectListener,
        BaseDialog.OnDialogRightClickListener, BaseDialog2.OnDialogLeftClickListener, BaseDialog2.OnDialogRightClickListener {

    /**
     * Dialog ids handed to TipDialog so the shared left and right click callbacks can tell which
     * dialog fired.
     */
    private final int DIALOG_SAVE = 100;
    private final int DIALOG_DETELE = 101;

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_address_detail)
    EditText mEtAddressDetail;
    @BindView(R.id.sw_default_address)
    SwitchButton mSwDefault;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_detele)
    TextView tvDetele;

    /**
     * Key for the Address, put into the launch intent and looked up in the state bundle.
     */
    private static final String KEY_ADDRESS = "key_address";

    /**
     * Region ids from the prefilled or selected address, sent as province_id, city_id and area_id;
     * save checks only province and city for emptiness.
     */
    private String mProvinceId;
    private String mCityId;
    private String mAreaId;

    private Address mAddress;
    /**
     * Starts true so leaving an untouched form needs no confirmation; every place in this class
     * that writes it sets false, and a successful save finishes the activity instead.
     */
    private boolean isSaved = true;
    /**
     * Tag code: 0 none, 1 家, 2 公司, 3 学校, 4 门店; save refuses 0.
     */
    private int mLable = 0;

    /**
     * Opens an empty form; the outcome returns to the caller's onActivityResult under requestCode.
     */
    public static void startForResult(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Edit-mode launch: the address rides along as an extra under KEY_ADDRESS.
     */
    public static void startForResult(BaseActivity activity, int requestCode, Address address) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        intent.putExtra(KEY_ADDRESS, address);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Bundle activityOptions) {
        // An address is read only from a bundle that contains KEY_ADDRESS; otherwise mAddress
        // stays null and the screen behaves as a new-address form.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ADDRESS)) {
            mAddress = (Address) savedInstanceState.getSerializable(KEY_ADDRESS);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("收货地址");

        // Prefill runs only when an address is present, and only this branch makes the delete
        // button visible.
        if (mAddress != null) {
            mEtName.setText(mAddress.getName());
            // Puts the cursor at the end of the prefilled name.
            mEtName.setSelection(mAddress.getName().length());
            mEtPhone.setText(mAddress.getOldMobile());
            mTvAddress.setText(mAddress.getArea());
            mProvinceId = mAddress.getProvinceId();
            mCityId = mAddress.getCityId();
            mAreaId = mAddress.getAreaId();
            mEtAddressDetail.setText(mAddress.getAddress());
            mSwDefault.setCheckedImmediately(mAddress.isDefault());
            tvDetele.setVisibility(View.VISIBLE);
            // The label code is copied so an unchanged tag is saved as-is; a code outside 1–4
            // leaves tvTag with its layout text.
            mLable = mAddress.getLabel();
            if (mAddress.getLabel() == 1){
                tvTag.setText("家");
            }else if (mAddress.getLabel() == 2){
                tvTag.setText("公司");
            }else if (mAddress.getLabel() == 3){
                tvTag.setText("学校");
            }else if (mAddress.getLabel() == 4){
                tvTag.setText("门店");
            }
        }

        // Watchers and the switch listener are added after prefill, so filling in the existing
        // values does not mark the form unsaved.
        mEtName.addTextChangedListener(textWatcher);
        mEtPhone.addTextChangedListener(textWatcher);
        mEtAddressDetail.addTextChangedListener(textWatcher);
        // Any toggle counts as a change, including toggling back to the original value.
        mSwDefault.setOnCheckedChangeListener((buttonView, isChecked) -> isSaved = false);
    }

    @Override
    public void onBackPressed() {
        // Leaves directly only when nothing has changed; otherwise the DIALOG_SAVE confirmation is
        // shown.
        if (isSaved) {
            super.onBackPressed();
        } else {
            showSaveDialog();
        }
    }

    @Override
    protected void onLeftClick() {
        if (isSaved) {
            super.onLeftClick();
        } else {
            showSaveDialog();
        }
    }

    /**
     * Left button 确定退出 reaches onDialogLeftClick with DIALOG_SAVE and finishes without setting a
     * result; the right button has no listener.
     */
    void showSaveDialog(){
        new TipDialog.Builder()
                .setId(DIALOG_SAVE)
                .setTitle("信息未保存，确定要退出？")
                .setTitleBlod(true)
                .setTitleTextColor(0xff333333)
                .setOnLeftClickListener("确定退出", this)
                .setOnRightClickListener("暂不退出", null)
                .build().showDialog(getSupportFragmentManager());
    }
    @OnClick(R.id.tv_detele)
    void onDeteleClick(){
        // Confirmation arrives in onDialogRightClick(int) with DIALOG_DETELE; the left button has
        // no listener.
        new TipDialog.Builder()
                .setId(DIALOG_DETELE)
                .setTitle("确定要删除地址？")
                .setTitleTextColor(0xff333333)
                .setOnLeftClickListener("取消",null)
                .setOnRightClickListener("确定删除", this)
                .build().showDialog(getSupportFragmentManager());
    }

    @OnClick(R.id.tv_save)
    void onSaveClick() {
        // Checks run in order and stop at the first failure with a toast: name, phone present,
        // phone shape, province and city chosen, detail present, tag chosen; only then is the
        // request sent.
        String name = mEtName.getText().toString();
        String phone = mEtPhone.getText().toString();
        String detail = mEtAddressDetail.getText().toString();
        boolean isDefault = mSwDefault.isChecked();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入收货人姓名");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入收货人手机号");
            return;
        }

        // Only the length and the leading 1 are checked: 13812345678 passes, 23812345678 fails on
        // its first character, and 1381234567 fails on length 10.
        if (phone.length() != 11 || !phone.startsWith("1")) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }

        // Province and city ids come from either the prefill or onAddressSelect.
        if (TextUtils.isEmpty(mProvinceId) || TextUtils.isEmpty(mCityId)) {
            ToastUtils.showShortToast("请选择省市区");
            return;
        }

        if (TextUtils.isEmpty(detail)) {
            ToastUtils.showShortToast("请输入详细地址");
            return;
        }
        if (mLable == 0) {
            ToastUtils.showShortToast("请选择标签");
            return;
        }
        addressRequest(name, phone, detail, isDefault);
    }

    @OnClick(R.id.ll_address)
    void onAddressClick() {
        // The dialog reports the three chosen regions back through onAddressSelect.
        new AddressSelectDialog.Builder()
                .setOnAddressSelectListener(this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @OnClick(R.id.ll_tag)
    void onAddressTagClick(){
        // Passes the current tag text to the dialog; the choice comes back through
        // onDialogRightClick(int, String[]).
        new AddressTagDialog.Builder()
                .setTitle(tvTag.getText().toString())
                .setOnRightClickListener("",this)
                .build().showDialog(getSupportFragmentManager());
    }

    @Override
    public void onAddressSelect(com.welberex.zhunong.bean.mall.Address province,
                                com.welberex.zhunong.bean.mall.Address city,
                                com.welberex.zhunong.bean.mall.Address area) {
        // Ids are kept for the request, while the three names are joined with no separator for
        // display, e.g. A, B and C show as ABC.
        mProvinceId = province.getRegionId();
        mCityId = city.getRegionId();
        mAreaId = area.getRegionId();
        String address = province.getRegionName() + city.getRegionName() + area.getRegionName();
        mTvAddress.setText(address);
        isSaved = false;
    }

    private void addressRequest(String name, String phone, String detail, boolean isDefault) {
        // Every value is sent as a string: label as its code, is_default as 1 or 0, and member_id
        // from SharedPreferencesUtils.
        HttpManagerBuilder requestBuilder = HttpManager.builder()
                .loader(this)
                .url("/dataAuth.api.php")
                .dataUserKeyParam("act", "address_save")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("name", name)
                .dataUserKeyParam("phone", phone)
                .dataUserKeyParam("province_id", mProvinceId)
                .dataUserKeyParam("city_id", mCityId)
                .dataUserKeyParam("area_id", mAreaId)
                .dataUserKeyParam("address", detail)
                .dataUserKeyParam("label",String.valueOf(mLable))
                .dataUserKeyParam("is_default", isDefault ? "1" : "0");

        // address_id is sent only when editing an address whose id is non-empty; a new address is
        // posted without it.
        if (mAddress != null && !TextUtils.isEmpty(mAddress.getId())) {
            requestBuilder.dataUserKeyParam("address_id", mAddress.getId());
        }

        // Only a success callback is registered, so on any other outcome this method does nothing
        // further and the form stays open.
        requestBuilder.onSuccess(object -> {
                    setResult(Activity.RESULT_OK);
                    finish();
                })
                .post();
    }

    @Override
    public void onDialogRightClick(int i, String[] list) {
        // Maps the chosen tag text in list[0] back to its code; an unrecognised text leaves mLable
        // unchanged but is still shown in tvTag.
        if ("家".equals(list[0])){
            mLable = 1;
        }else if ("公司".equals(list[0])){
            mLable = 2;
        }else if ("学校".equals(list[0])){
            mLable = 3;
        }else if ("门店".equals(list[0])){
            mLable = 4;
        }
        tvTag.setText(list[0]);
        isSaved = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_NO_LINE;
    }

    @Override
    public void onDialogLeftClick(int i) {
        // Only DIALOG_SAVE's left button finishes here; the delete dialog's left button has no
        // listener.
        if (i==DIALOG_SAVE) finish();
    }

    @Override
    public void onDialogRightClick(int datas) {
        // Deletes the address being edited, using mAddress's id.
        if (datas==DIALOG_DETELE){
            setDefaultOrDelete(mAddress.getId());
        }
    }

    /**
     * 删除地址
     */
    private void setDefaultOrDelete(String addressId) {
        // Sends change_address with type 2 for the given id. Success sets RESULT_OK and finishes
        // as save does, a failure toasts the server's message, and no network shows a fixed toast.
        HttpManager.builder().loader(this)
                .url("/dataAuth.api.php")
                .dataUserKeyParam("act", "change_address")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("type","2")
                .dataUserKeyParam("address_id", addressId)
                .onSuccess(object -> {
                    setResult(Activity.RESULT_OK);
                    finish();
                }).onFailure((code, message) -> {
            ToastUtils.showShortToast(message);
        }).onNetworkUnavailable(() -> {
            ToastUtils.showShortToast("网络连接不可用");
        }).post();
    }

    /**
     * Shared by the three text fields; any edit, even one that restores the original text, marks
     * the form unsaved.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            isSaved = false;
        }
    };
}
