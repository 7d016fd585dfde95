/*
 * Lets the user pick a country or region from a searchable list loaded from the server and hands
 * the choice back to the caller. initViews sets the title and search hint, starts the request, and
 * registers the selection listener. The response is flattened into allCitys and bound to
 * CitySelectView. Selecting an entry finishes with RESULT_OK and the chosen CityModel under the
 * model extra, while cancelling only finishes.
 */
package com.welberex.zhunong.ui.my;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.my.LoginPhoneInfoListBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.selectbank.callback.OnCitySelectListener;
import com.welberex.zhunong.utils.selectbank.model.CityModel;
import com.welberex.zhunong.utils.selectbank.view.CitySelectView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家/地区
 */
public class SelectCountryActivity extends BaseTitleActivity {

    @BindView(R.id.country_view)
    CitySelectView countrySelectView;

    /**
     * Flat list of entries built from every group in the response.
     */
    final List<CityModel> allCitys = new ArrayList<>();

    /**
     * Unlike startForResult, this launch has no request code, so the selection is not delivered
     * back to the caller.
     */
    public static void start(BaseActivity context) {
       context.startActivity(new Intent(context,SelectCountryActivity.class));
    }

    public static void startForResult(BaseActivity context, int requestCode){
     context.startActivityForResult(new Intent(context,SelectCountryActivity.class),requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_country;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTvTitle.setText("选择国家/地区");
        countrySelectView.setSearchTips("搜索");
        loginPhoneInfoList();
        countrySelectView.setOnCitySelectListener(new OnCitySelectListener() {
            @Override
            public void onCitySelect(CityModel bean) {
                Intent intent = new Intent();
                intent.putExtra("model",bean);
                setResult(RESULT_OK,intent);
                finish();
            }
            @Override
            public void onSelectCancel() {
                // No result is set here, so a caller using startForResult receives the activity's
                // default canceled result.
                finish();
            }
        });

    }

    private void loginPhoneInfoList(){
        allCitys.clear();
        HttpManager.builder()
                .loader(this)
                .url("/user.api.php")
                .dataDeviceKeyParam("act","login_phone_info_list")
                .onSuccess(data -> {
                    LoginPhoneInfoListBean infoListBean = HttpManager.getGson().fromJson(
                            String.valueOf(data), LoginPhoneInfoListBean.class);
                    // The val entries of each group are appended in order, giving one flat list
                    // across all groups.
                    for (int i=0;i<infoListBean.getData().getList().size();i++){
                       for (int j=0;j<infoListBean.getData().getList().get(i).getVal().size();j++){
                           allCitys.add(new CityModel(infoListBean.getData().getList().get(i).getVal().get(j).getCountry(),infoListBean.getData().getList().get(i).getVal().get(j).getId_(),"",infoListBean.getData().getList().get(i).getVal().get(j).getArea_code()));
                       }
                    }
                    // An empty response leaves the view unbound rather than binding it to an empty
                    // list.
                    if (allCitys.size()>0){
                        countrySelectView.bindData(allCitys);
                    }
                }).post();
    }

}
