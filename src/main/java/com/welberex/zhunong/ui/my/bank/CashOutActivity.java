/*
 * Lets the user ask to withdraw a typed amount to a bank card. initViews reads the withdrawal type
 * and shop id from the intent. It then posts two requests to /data.api.php: one fills the tip line
 * and the amount hint, and the other loads the card's name and id. bank_id, bank_name and the
 * amount text decide, through changeButton, whether the submit button works; they are checked
 * again after each edit, after the card loads and after a card is picked in BankManagerActivity.
 * On a successful submit the amount is cleared, and the record screen opens for every type except
 * the shop-owner one.
 */
package com.welberex.zhunong.ui.my.bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.view.RoundTextView;

import org.json.JSONObject;

public class CashOutActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Type codes sent as the "type" parameter on each request here and passed on to
     * CashOutRecordActivity; the shop-owner code also changes what a successful withdrawal leads
     * to.
     */
    public static final String TYPE_REDPACKET = "1";
    public static final String TYPE_SHOP = "2";
    public static final String TYPE_SHOP_OWNER = "3";
    // 提现类型：1=红包 2=商铺 3=商主
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_ID = "key_id";
    public static final int REQUEST_CODE = 1429;
    @BindView(R.id.btn)
    RoundTextView btn;
    @BindView(R.id.text_tip)
    TextView textTip;
    @BindView(R.id.text_money)
    EditText textMoney;
    @BindView(R.id.layout_card)
    LinearLayout layoutCard;
    @BindView(R.id.text_card)
    TextView textCard;
    /**
     * Read once from the launch intent in initViews and sent unchanged as request parameters.
     */
    String mType;
    String shop_id;
    /**
     * The selected card; both stay null until getBankData succeeds or BankManagerActivity returns
     * a card, and while either is empty nothing can be submitted.
     */
    String bank_id;
    String bank_name;

    public static void start(BaseActivity activity, String type, String shopId) {
        Intent intent = new Intent(activity, CashOutActivity.class);
        intent.putExtra(CashOutActivity.KEY_ID, shopId);
        intent.putExtra(CashOutActivity.KEY_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The extras must be read before getData runs, because it sends them as parameters.
        shop_id = getIntent().getStringExtra(KEY_ID);
        mType = getIntent().getStringExtra(KEY_TYPE);
        mTvTitle.setText("提现申请");
        mTvTitleRight.setTextColor(ContextCompat.getColor(this, R.color.home_text_gray));
        mTvTitleRight.setText("提现记录");
        textMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeButton();
            }
        });
        mTvTitleRight.setOnClickListener(this);
        layoutCard.setOnClickListener(this);
        btn.setOnClickListener(this);
        // Starts disabled; only changeButton enables it, once a card and an amount are both
        // present.
        btn.setClickable(false);
        getData();
        // The two loads do not depend on each other; only the card load touches the button state.
        getBankData();
    }

    private void getBankData() {
        HttpManager.builder()
                .loader(this)
                .url("/data.api.php")
                .dataDeviceKeyParam("act", "discount_bank")
                .dataDeviceKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    // Expects data.get_list to be an object holding bank_name and bank_id;
                    // getString throws JSONException if either key is missing.
                    JSONObject jsonObject = object.getJSONObject("data").getJSONObject("get_list");
                    bank_name = jsonObject.getString("bank_name");
                    bank_id = jsonObject.getString("bank_id");
                    textCard.setText(bank_name);
                    // The card may arrive after the user has already typed an amount, so the
                    // button is checked again here.
                    changeButton();
                })
                .post();
    }

    /**
     * Enabled only when all three values are non-empty, and the amount is trimmed first, so "  "
     * counts as empty. Example: bank_id "12", a bank name and amount "100" give a clickable button
     * with the round background; clearing the amount turns it grey again.
     */
    void changeButton() {
        if (TextUtils.isEmpty(bank_id)
                || TextUtils.isEmpty(bank_name)
                || TextUtils.isEmpty(textMoney.getText().toString().trim())
        ) {
            btn.setClickable(false);
            btn.setBgResource(R.drawable.cashout_btn_gray);
        } else {
            btn.setClickable(true);
            btn.setBgResource(R.drawable.common_round_long_bg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashout;
    }

    private void getData() {
        HttpManager.builder()
                .loader(this)
                .url("/data.api.php")
                .dataDeviceKeyParam("act", "discount_withdrawal_restriction")
                .dataDeviceKeyParam("uid", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("shop_id", shop_id)
                .dataDeviceKeyParam("type", mType)
                .onSuccess(object -> {
                    // data.commission becomes the tip text and data.withdrawal becomes the amount
                    // field's hint.
                    textTip.setText(object.getJSONObject("data").getString("commission"));
                    textMoney.setHint(object.getJSONObject("data").getString("withdrawal"));

                })
                .post();
    }

    /**
     * discountPrice is the trimmed text exactly as typed; no numeric check is done here.
     */
    private void postCashout(String bankId, String discountPrice) {
        HttpManager.builder()
                .loader(this)
                .url("/data.api.php")
                .dataDeviceKeyParam("act", "discount_apply")
                .dataDeviceKeyParam("bank_id", bankId)
                .dataDeviceKeyParam("type", mType)
                .dataDeviceKeyParam("shop_id", shop_id)
                .dataDeviceKeyParam("discount_price", discountPrice)
                .dataDeviceKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(object -> {
                    textMoney.setText("");
                    // Type "3" only shows a toast; other types open the record list with
                    // isFinishBack true, so its empty-state button comes back to this screen.
                    if (TYPE_SHOP_OWNER.equals(mType)) {
                        ToastUtils.showShortToast("提现成功");
                    } else {
                        CashOutRecordActivity.start(this, mType, shop_id, true);
                    }
                })
                .post();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                // Repeats the changeButton conditions, so a click with no card or a blank amount
                // does nothing.
                if (TextUtils.isEmpty(bank_id)
                        || TextUtils.isEmpty(bank_name)
                ) {
                    return;
                }
                if (TextUtils.isEmpty(textMoney.getText().toString().trim())) {
                    return;
                }
                postCashout(bank_id, textMoney.getText().toString().trim());
                break;
            case R.id.layout_card:
                // Opens the card picker; the chosen card comes back through onActivityResult.
                BankManagerActivity.startForResult(this, true);
                break;
            case R.id.text_right:
                CashOutRecordActivity.start(this, mType, shop_id, true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1424: 银行卡选择页返回
        if (requestCode == BankManagerActivity.REQUEST_CODE_BankManager && resultCode == RESULT_OK && data != null) {
            // A missing extra gives null here, and changeButton then turns submission off.
            bank_name = data.getStringExtra("bank_name");
            bank_id = data.getStringExtra("bank_id");
            textCard.setText(bank_name);
            changeButton();
        }
    }

    @Override
    protected int getTitleStyle() {
        return TITLE_STYLE_NO_LINE;
    }
}
