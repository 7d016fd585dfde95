/*
 * Searches for places that match a typed keyword within 1000 m of a center point and returns the
 * one tapped. The center comes from the lat and lng extras set by start. Each search sends an HTTP
 * GET to the Tencent map place-search web service through OkHttp and parses the data array on the
 * callback thread. The rows are then handed to the list on the UI thread. A tapped row becomes the
 * four result extras whose keys StreamMapsActivity defines, and the screen finishes with
 * RESULT_OK.
 */
package com.welberex.zhunong.ui.streamers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberex.zhunong.R;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.base.BaseTitleActivity;
import com.welberex.zhunong.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 按关键字搜索附近地点（与地图页同一腾讯地图服务），选中的地点按地图页的 key 返回
 */
public class StreamLocationsSearchActivity extends BaseTitleActivity {

    /**
     * Extra keys for the search center, written by start and read in initData.
     */
    private static final String KEY_LAT = "key_lat";
    private static final String KEY_LNG = "key_lng";

    private EditText mEtSearch;
    private PoiAdapter mAdapter;
    private double mLat;
    private double mLng;

    public static void start(BaseActivity activity, double lat, double lng, int requestCode) {
        Intent intent = new Intent(activity, StreamLocationsSearchActivity.class);
        intent.putExtra(KEY_LAT, lat);
        intent.putExtra(KEY_LNG, lng);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stream_locations_search;
    }

    @Override
    protected void initData(Bundle bundle, Bundle savedInstanceState) {
        // Missing extras fall back to 0, which would center the search at latitude 0, longitude 0.
        mLat = getIntent().getDoubleExtra(KEY_LAT, 0);
        mLng = getIntent().getDoubleExtra(KEY_LNG, 0);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("搜索地点");
        mEtSearch = findViewById(R.id.et_search);
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mEtSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> search(mEtSearch.getText().toString().trim()));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PoiAdapter();
        // The tapped row's raw JSON object is passed on; there is no model class in between.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onPoiSelected(mAdapter.getItem(position)));
        rv.setAdapter(mAdapter);
    }

    private void search(String keyword) {
        // Callers trim first, so an empty or all-space entry sends no request.
        if (keyword.isEmpty()) {
            return;
        }
        // The keyword is percent-encoded so spaces and non-ASCII characters survive in the query.
        // The boundary reads nearby(lat,lng,radius); a center of 30.5, 114.3 gives
        // nearby(30.5,114.3,1000).
        String url = "https://apis.map.qq.com/ws/place/v1/search?keyword=" + Uri.encode(keyword)
                + "&boundary=nearby(" + mLat + "," + mLng + ",1000)&key=YOUR_TENCENT_MAP_KEY";
        // OkHttp runs both callbacks on its worker thread, which is why the list update below is
        // posted with runOnUiThread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast("搜索失败，请检查网络后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so the body can be read only this
                // once.
                String body = response.body().string();
                List<JSONObject> list = new ArrayList<>();
                // If the body is not JSON or lacks a data array, the exception is caught; the list
                // keeps any rows read before it, possibly none, and the screen shows those rather
                // than crashing.
                try {
                    JSONArray array = new JSONObject(body).getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // setNewData replaces the rows, so each search shows only its own results.
                runOnUiThread(() -> mAdapter.setNewData(list));
            }
        });
    }

    private void onPoiSelected(JSONObject poi) {
        // optString gives an empty string for a missing title or address; a missing location
        // object gives empty coordinate strings.
        JSONObject location = poi.optJSONObject("location");
        Intent intent = new Intent();
        // Coordinates are put as strings, matching the form the map page uses for its own result.
        intent.putExtra(StreamMapsActivity.KEY_POI_NAME, poi.optString("title"));
        intent.putExtra(StreamMapsActivity.KEY_ADDRESS, poi.optString("address"));
        intent.putExtra(StreamMapsActivity.KEY_LATITUDE, location == null ? "" : location.optString("lat"));
        intent.putExtra(StreamMapsActivity.KEY_LONGITUDE, location == null ? "" : location.optString("lng"));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Rows are raw JSON place objects; only their title and address are shown.
     */
    private static class PoiAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

        PoiAdapter() {
            super(R.layout.item_stream_location_search);
        }

        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            helper.setText(R.id.tv_title, item.optString("title"));
            helper.setText(R.id.tv_address, item.optString("address"));
        }
    }
}
