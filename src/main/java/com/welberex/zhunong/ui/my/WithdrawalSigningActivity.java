/*
 * Collects a bank card number, phone, opening bank and opening city for withdrawal signing, then
 * asks the server whether that card and phone may sign before opening
 * WithdrawalValidationActivity. initViews loads the user's real name and card text from the server
 * and adds three text watchers that dim or brighten the confirm button. Tapping the city row
 * fetches top-level regions and builds a two-column picker. Each change of the first column
 * fetches that region's children into the second column, and submitting stores the chosen ids in
 * cityId1 and cityId2 and sets cityType. Confirm checks the fields in a fixed order and, throttled
 * by lastTime, posts the sign check, whose success forwards every value to the validation screen.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.mall.Address;
import com.welberex.zhunong.bean.my.WithdawalSigningInfoBean;
import com.welberex.zhunong.bean.my.WithdrawalSigningBean;
import com.welberex.zhunong.dialog.OpenBankDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.pickerview.builder.OptionsPickerBuilder;
import com.welberex.zhunong.pickerview.listener.OnOptionsSelectChangeListener;
import com.welberex.zhunong.pickerview.listener.OnOptionsSelectListener;
import com.welberex.zhunong.pickerview.view.OptionsPickerView;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.EditTextUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * describe: 个人提现签约界面
 */
public class WithdrawalSigningActivity extends BaseActivity {
    /**
     * Title bar; initViews adds the status bar height to its top margin so the ImmersionBar-styled
     * status bar does not cover it.
     */
    @BindView(R.id.rl_top_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_open_bank)
    EditText etOpenBank;
    @BindView(R.id.tv_open_city)
    TextView tvOpenCity;
    /**
     * Container the region picker is attached to through setDecorView.
     */
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;

    /**
     * Time of the last accepted tap on the city row or on confirm. Both taps share it, so a tap on
     * either within DELAYED_TIME ms (1000) of an accepted tap on the other is ignored.
     */
    private long lastTime = 0;
    private static final long DELAYED_TIME = 1000;
    /**
     * Picker column labels. options1Items and options2Items stay parallel by index to addressList1
     * and addressList2, so a picker index reads its region from the list with the same index.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();
    /**
     * Stays "0" until the picker's submit fires, and confirm refuses to continue while it is "0".
     */
    private String cityType = "0";
    /**
     * Region ids of the submitted province and city. cityId2 is "0" when the second column's
     * placeholder is submitted, and confirm rejects that.
     */
    private String cityId1 = "0", cityId2 = "0", cityId3 = "0";
    private OptionsPickerView pvOptions;
    private List<Address> addressList1 = new ArrayList<>();
    private List<Address> addressList2 = new ArrayList<>();
    private List<Address> addressList3 = new ArrayList<>();
    /**
     * mOptions1 is the first-column index whose children were last requested. Child replies for
     * any other index are dropped, and the city tap resets it to 0 because a rebuilt picker starts
     * there.
     */
    private int mOptions1 = 0, mOptions2 = 0, mOptions3 = 0;

    /**
     * Describe 开启这个类的方法
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawalSigningActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_signing;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        params.topMargin = ScreenUtils.getStatusBarSize(this);
        mRlTitle.setLayoutParams(params);

        getPostData();

        EditTextUtils.iniSetBankNumberEtText(etBankCard);
        // All three watchers run the same test: confirm is fully opaque only when the bank card,
        // phone and opening bank are all non-empty, and 0.59 otherwise. This is only visual, since
        // clicks still reach onViewClicked, which checks the fields again.
        etBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(etBankCard.getText().toString()) && !TextUtils.isEmpty(etPhone.getText().toString()) &&
                        !TextUtils.isEmpty(etOpenBank.getText().toString())) {
                    tvConfirm.setAlpha(1);
                } else {
                    tvConfirm.setAlpha(0.59f);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(etBankCard.getText().toString()) && !TextUtils.isEmpty(etPhone.getText().toString()) &&
                        !TextUtils.isEmpty(etOpenBank.getText().toString())) {
                    tvConfirm.setAlpha(1);
                } else {
                    tvConfirm.setAlpha(0.59f);
                }
            }
        });
        etOpenBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(etBankCard.getText().toString()) && !TextUtils.isEmpty(etPhone.getText().toString()) &&
                        !TextUtils.isEmpty(etOpenBank.getText().toString())) {
                    tvConfirm.setAlpha(1);
                } else {
                    tvConfirm.setAlpha(0.59f);
                }
            }
        });
    }

    /**
     * One handler for back, the explanation icon, the city row and confirm; the binding class
     * attaches it to each of these views.
     */
    @OnClick({R.id.ll_title_left, R.id.ll_open_city, R.id.tv_confirm, R.id.img_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.img_explain:
                new OpenBankDialog.Builder()
                        .build()
                        .showDialog(getSupportFragmentManager());
                break;
            case R.id.ll_open_city:
                // The keyboard is hidden before the picker opens, but only when a decor view
                // exists and the tapped view is attached to a window.
                View view1 = getWindow().peekDecorView();
                if (null != view1) {
                    if (view.getWindowToken() != null) {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    }
                }
                // The cached lists are cleared before a fresh top-level request rebuilds them.
                // This clearing happens even when the throttle below skips the request.
                options1Items.clear();
                options2Items.clear();
                addressList1.clear();
                addressList2.clear();
                if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                    lastTime = System.currentTimeMillis();
                    // Matches the new picker's starting first-column position, so the first child
                    // reply passes the index check in cityRequest.
                    mOptions1 = 0;
                    // A null address sends parent_id "0", and its reply builds the first column
                    // and calls showPickerView.
                    cityRequest(null, "0");
                }
                break;
            case R.id.tv_confirm:
                // Checks run in order: opening bank, whether the picker was submitted, whether a
                // real city was picked, then card and phone. The first check that fails shows a
                // toast and stops.
                if (TextUtils.isEmpty(etOpenBank.getText().toString())) {
                    ToastUtils.showShortToast("请填写开户银行");
                    return;
                }
                if (cityType.equals("0")) {
                    ToastUtils.showShortToast("请选择银行卡开户城市");
                    return;
                }
                if (cityId2.equals("0")) {
                    ToastUtils.showShortToast("请选择开户银行所属市");
                    return;
                }
                if (!TextUtils.isEmpty(etBankCard.getText().toString())) {
                    if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                        if (System.currentTimeMillis() - lastTime > DELAYED_TIME) {
                            lastTime = System.currentTimeMillis();
                            // Confirm stays unclickable until the request ends; both onSuccess and
                            // onFailure make it clickable again.
                            tvConfirm.setClickable(false);
                            postCheckSign();
                        }
                    } else {
                        ToastUtils.showShortToast("请输入手机号");
                    }
                } else {
                    ToastUtils.showShortToast("请输入银行卡号");
                }
                break;
        }
    }

    /**
     * 地址三级联动
     */
    private void cityRequest(Address address, String type) {
        // Posts a three_level_linkage request for the children of the given region, with parent_id
        // "0" when address is null. A non-null address fills the second column only when type is
        // "1"; with any other type the reply is not used.
        HttpManagerBuilder builder = HttpManager.builder()
                .url("/goods.api.php")
                .dataDeviceKeyParam("act", "three_level_linkage");
        if (address == null) {
            builder.dataDeviceKeyParam("parent_id", "0");
        } else {
            builder.dataDeviceKeyParam("parent_id", address.getRegionId());
        }
        builder.onSuccess(jsonObject -> {
            ArrayList<String> options3Item;
            Address province, city;
            if (address == null) {
                options1Items.clear();
                addressList1.clear();
                // data.list is read as text and parsed into a JSONArray of objects with id and
                // name.
                JSONArray jsonArray = new JSONArray(jsonObject.getJSONObject("data").getString("list"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    province = new Address();
                    options3Item = new ArrayList<>();
                    province.setRegionId(jsonObject2.getString("id"));
                    province.setRegionName(jsonObject2.getString("name"));
                    addressList1.add(province);
                    options1Items.add(province.getRegionName());
                    options3Item.add(province.getRegionName());
                }
                // Only this top-level reply builds and shows the picker, so pvOptions exists
                // before any second-column reply reaches setPickerAdd2.
                showPickerView();
            } else {
                if (type.equals("1")) {
                    // Drops a late reply if the first column has moved since the request. For
                    // example, asking for item 2's children and then scrolling to item 5 sets
                    // mOptions1 to 5, so item 2's reply is discarded.
                    if (addressList1.indexOf(address) != mOptions1) {
                        return;
                    }
                    options2Items.clear();
                    addressList2.clear();
                    // Index 0 of the second column is the "请选择" placeholder with id "0", so picker
                    // indexes map straight into addressList2 and submitting the placeholder leaves
                    // cityId2 as "0".
                    city = new Address();
                    city.setRegionId("0");
                    city.setRegionName("请选择");
                    addressList2.add(city);
                    options2Items.add("请选择");
                    JSONArray jsonArray1 = new JSONArray(jsonObject.getJSONObject("data").getString("list"));
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        JSONObject jsonObject3 = jsonArray1.getJSONObject(j);
                        city = new Address();
                        city.setRegionId(jsonObject3.getString("id"));
                        city.setRegionName(jsonObject3.getString("name"));
                        addressList2.add(city);
                        options2Items.add(city.getRegionName());
                    }
                    pvOptions.setPickerAdd2(options2Items);
                }
            }
        }).post();
    }

    /**
     * 选择器选择地址
     */
    private void showPickerView() {
        // Builds the region picker over rlLayout from options1Items and shows it with an empty
        // second column. It then requests the first province's children to fill that column, so
        // addressList1 must hold at least one entry.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // On submit, shows the city name, or the province name when the placeholder is
                // left. For example, options (3, 0) shows province 3 and sets cityId2 to "0".
                tvOpenCity.setTextColor(0xff333333);
                if (options2 != 0) {
                    tvOpenCity.setText(addressList2.get(options2).getRegionName());
                } else {
                    tvOpenCity.setText(addressList1.get(options1).getRegionName());
                }
                cityId1 = addressList1.get(options1).getRegionId();
                cityId2 = addressList2.get(options2).getRegionId();
                cityType = "1";
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // Only a first-column change triggers a load: it records the index,
                        // requests that region's children and resets the second column to 0 while
                        // the new list arrives.
                        if (mOptions1 != options1) {
                            mOptions1 = options1;
                            Address address = addressList1.get(options1);
                            cityRequest(address, "1");
                            pvOptions.setSelectOptions(options1, 0);
                        }
                    }
                })
                .setTitleText("选择地区")
                .setTitleSize(16)
                .setTitleColor(0xFF404040)
                .setTitleBgColor(0xFFFFFFFF)
                .setSubmitText("确定")
                .setSubCalSize(14)
                .setSubmitColor(0xFFFF283C)
                .setCancelText("取消")
                .setCancelColor(0xFF999999)
                .setDividerColor(0xFF000000)
                .setTextColorCenter(0xFF404040)
                .setContentTextSize(19)
                .setItemVisibleCount(5)
                .setDecorView(rlLayout)
                .setLineSpacingMultiplier(2.0f)
                .isRestoreItem(true)
                .build();
        // The third column is given null, so the picker shows two columns.
        pvOptions.setNPicker(options1Items, options2Items, null);
        pvOptions.show();
        cityRequest(addressList1.get(0), "1");
    }


    /**
     * 获取个人提现信息
     */
    private void getPostData() {
        // Loads the real name and card for display. On failure the server message is shown and the
        // activity finishes.
        HttpManager.builder()
                .tag(this).loader(this)
                .url("/personal_withdraw.api.php")
                .dataUserKeyParam("act", "getPersonalWithdawInfo")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(jsonObject -> {
                    WithdawalSigningInfoBean bean = HttpManager.getGson().fromJson(String.valueOf(jsonObject), WithdawalSigningInfoBean.class);
                    this.tvName.setText(bean.getData().getReal_name());
                    this.tvCard.setText(bean.getData().getCard());
                }).onFailure((code, message) -> {
                    ToastUtils.showShortToast(message);
                    finish();
                }).post();
    }

    /**
     * 校验用户是否签约接口
     */
    private void postCheckSign() {
        // Sends the member id, phone and bank card number to checkSign. Only a success opens
        // WithdrawalValidationActivity, passing the reply's hide_phone value along with the
        // entered fields and region ids.
        HttpManager.builder()
                .tag(this).loader(this)
                .url("/personal_withdraw.api.php")
                .dataUserKeyParam("act", "checkSign")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("phone", etPhone.getText().toString())
                .dataUserKeyParam("bank_num", etBankCard.getText().toString())
                .onSuccess(jsonObject -> {
                    WithdrawalSigningBean signingBean = HttpManager.getGson().fromJson(String.valueOf(jsonObject), WithdrawalSigningBean.class);
                    WithdrawalValidationActivity.start(this, signingBean.getData().getHide_phone(), etPhone.getText().toString(), etBankCard.getText().toString(), cityId1, cityId2, cityId3, etOpenBank.getText().toString());
                    tvConfirm.setClickable(true);
                }).onFailure((code, message) -> {
                    // Failure code 3 shows a toast with a failure image, and other codes show a
                    // plain toast.
                    if (code == 3) {
                        ToastUtils.showShortImageToast(R.drawable.dialog_state_failure_img, message);
                    } else {
                        ToastUtils.showShortToast(message);
                    }
                    tvConfirm.setClickable(true);
                }).post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when a result arrives with request code 100 and result code 101; any
        // other result leaves it open.
        if (requestCode == 100 && resultCode == 101) {
            finish();
        }
    }
}
