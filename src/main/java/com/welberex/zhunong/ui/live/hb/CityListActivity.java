/*
 * Lets the user pick a city from a list loaded from the server and returns it to the fragment that
 * opened the screen. The list is requested once in initViews. Picking a city puts its extra value
 * under key_location with RESULT_OK and finishes. Cancelling finishes without setting a result, so
 * the caller receives RESULT_CANCELED.
 */
package com.welberex.zhunong.ui.live.hb;

import android.content.Intent;
import android.os.Bundle;

import com.welberex.zhunong.R;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.selectbank.callback.OnCitySelectListener;
import com.welberex.zhunong.utils.selectbank.model.CityModel;
import com.welberex.zhunong.utils.selectbank.view.CitySelectView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市，选中城市的 id 以 key_location 返回
 */
public class CityListActivity extends BaseTitleActivity {

    private CitySelectView mCitySelectView;

    public static void start(BaseActivity activity, BaseFragment fragment, int requestCode) {
        // Starting from the fragment sends the result to that fragment's onActivityResult; the
        // activity serves only as the Intent's context.
        fragment.startActivityForResult(new Intent(activity, CityListActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("选择城市");
        mCitySelectView = findViewById(R.id.city_view);
        mCitySelectView.setSearchTips("搜索城市");
        mCitySelectView.setOnCitySelectListener(new OnCitySelectListener() {
            @Override
            public void onCitySelect(CityModel city) {
                Intent intent = new Intent();
                // The result carries the model's extra as a string, not the city name.
                intent.putExtra("key_location", city.getExtra().toString());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onSelectCancel() {
                finish();
            }
        });
        HttpManager.builder()
                .loader(this)
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act", "city_list")
                .onSuccess(result -> {
                    JSONArray array = result.getJSONObject("data").getJSONArray("list");
                    List<CityModel> cities = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject city = array.getJSONObject(i);
                        // Each server item supplies a name and an id; the other two constructor
                        // arguments are left empty.
                        cities.add(new CityModel(city.getString("name"), city.getString("id"), "", ""));
                    }
                    // An empty answer leaves the select view unbound instead of binding an empty
                    // list.
                    if (!cities.isEmpty()) {
                        mCitySelectView.bindData(cities);
                    }
                })
                .post();
    }
}
