/*
 * Shows a searchable bank list fetched from the server and, depending on how the screen was
 * launched, either returns the tapped bank to the caller or ignores the tap. start and
 * startForResult tag the intent with a key_type extra, initData reads it into mType, and the
 * selection listener checks it. initViews configures the title bar and search hint, then calls
 * bankList, which fills allCitys and hands it to citySelectView.
 */
package com.welberex.zhunong.ui.my.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.bank.BankListBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.selectbank.callback.OnCitySelectListener;
import com.welberex.zhunong.utils.selectbank.model.CityModel;
import com.welberex.zhunong.utils.selectbank.view.CitySelectView;

import java.util.ArrayList;
import java.util.List;

public class SelectBankActivity extends BaseTitleActivity {

    @BindView(R.id.city_view)
    CitySelectView citySelectView;

    /**
     * Flattened bank entries stored as CityModel items; cleared at the start of each fetch.
     */
    final List<CityModel> allCitys = new ArrayList<>();
    private String mType;

    public static void start(Context context) {
        Intent intent = new Intent(context, SelectBankActivity.class);
        intent.putExtra("key_type", "start");
        context.startActivity(intent);
    }

    public static void startForResult(BaseActivity mSelf, int requestCode) {
        Intent intent = new Intent(mSelf, SelectBankActivity.class);
        intent.putExtra("key_type", "startForResult");
        mSelf.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        // Holds "start" or "startForResult" as set by the two launchers; a launch without the
        // extra leaves it null.
        mType = bundle.getString("key_type");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("选择银行");
        mLine.setVisibility(View.GONE);
        mIvTitleLeft.setVisibility(View.GONE);
        mTvTitleLeft.setVisibility(View.VISIBLE);
        mTvTitleLeft.setText("关闭");
        citySelectView.setSearchTips("搜索");
        bankList();
        citySelectView.setOnCitySelectListener(new OnCitySelectListener() {
            @Override
            public void onCitySelect(CityModel candidate) {
                // Only a "start" launch skips the result; any other mType, null included, returns
                // the chosen model under "model" with RESULT_OK and closes the screen.
                if (!TextUtils.equals("start", mType)) {
                    Intent intent = new Intent();
                    intent.putExtra("model", candidate);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onSelectCancel() {
                finish();
            }
        });
    }

    private void bankList() {
        allCitys.clear();

        HttpManager.builder()
                .loader(this)
                .url("/yo/bank.php")
                .dataUserKeyParam("act", "bankList")
                .onSuccess(data -> {
                    BankListBean bean = HttpManager.getGson().fromJson(String.valueOf(data), BankListBean.class);
                    // Flattens the two-level response: each group in getList has a getVal list of
                    // banks, and each bank becomes one CityModel of name, id, big image and an
                    // empty fourth value, so two groups of 3 and 2 banks give 5 items.
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        for (int j = 0; j < bean.getData().getList().get(i).getVal().size(); j++) {
                            allCitys.add(new CityModel(
                                    bean.getData().getList().get(i).getVal().get(j).getBank(),
                                    bean.getData().getList().get(i).getVal().get(j).getId_(),
                                    bean.getData().getList().get(i).getVal().get(j).getImg_big(), ""
                            ));
                        }
                    }
                    // An empty result leaves citySelectView without data rather than binding an
                    // empty list.
                    if (allCitys.size() > 0) {
                        citySelectView.bindData(allCitys);
                    }
                }).post();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bank;
    }
}
