/*
 * Collects the settings for a new live stream (cover, title, theme, related goods and location)
 * and starts the stream. `request()` loads the server configuration and pre-fills the last
 * stream's values, then starts a location check. The check runs a one-off Tencent location fix
 * that reports back through `onLocationChanged`. Dialog callbacks and `onActivityResult` write the
 * user's choices into shared fields such as `mSelectThemeId`, `mGoodsList` and `mLocationState`.
 * `onNextClick` validates those fields and then does one of two things: for a high stream it posts
 * to the server and hands the result to the host activity through `OnAddHighListener`, otherwise
 * it requests live permissions and opens `StreamActivity`.
 */
package com.welberex.zhunong.ui.streamer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.kyleduo.switchbutton.SwitchButton;
import com.welberex.zhunong.R;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.bean.streamer.LastOpenInfo;
import com.welberex.zhunong.bean.streamer.StreamOpen;
import com.welberex.zhunong.bean.streamer.Theme;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.BottomSelectDialog;
import com.welberex.zhunong.dialog.CenterSelectDialog;
import com.welberex.zhunong.dialog.NormalSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.streamers.StreamMapsActivity;
import com.welberex.zhunong.ui.web.NormalWebActivity;
import com.welberex.zhunong.utils.ButtonUtils;
import com.welberex.zhunong.utils.LiveUtils;
import com.welberex.zhunong.utils.LocationUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StreamOpenFragment extends BaseFragment implements BaseDialog.OnDialogRightClickListener, CenterSelectDialog.OnDoneClickListener, CenterSelectDialog.OnLaterClickListener, BottomSelectDialog.OnDialogItemClickListener, TencentLocationListener {

    public static final String TAG = StreamOpenFragment.class.getName();
    /**
     * Dialog ids passed to `CenterSelectDialog`; `onDoneClick` and `onLaterClick` get them back
     * and use them to tell which prompt the user answered.
     */
    private static final int ID_REQUEST_PERMISSION = 1;
    private static final int ID_TO_SETTING = 2;
    private static final int ID_TO_LOCATION_SETTING = 3;
    private static final String KEY_HIGH = "key_high";
    /**
     * Location states kept in `mLocationState`; -1 means location display is off or not started,
     * as set by `hideLocation`.
     */
    private static final int LOCATION_ING = 1;
    private static final int LOCATION_SUCCESS = 2;
    private static final int LOCATION_FAILURE = 3;

    /**
     * Request codes that `onActivityResult` matches; the preview result carries its own title,
     * goods and location flags and goes straight to `addHighLiveRequest`.
     */
    private static final int REQUEST_CODE_THEME = 1638;
    private static final int REQUEST_CODE_GOODS = 1639;
    private static final int REQUEST_CODE_LOCATION = 1640;
    private static final int REQUEST_CODE_PREVIEW = 1641;

    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_theme)
    TextView mTvTheme;
    @BindView(R.id.tv_goods)
    TextView mTvGoods;
    @BindView(R.id.switch_show_location)
    SwitchButton mSwShowLocation;
    @BindView(R.id.view_line_find_location)
    View mViewLineFindLocation;
    @BindView(R.id.ll_find_location)
    LinearLayout mLlFindLocation;
    @BindView(R.id.switch_find_location)
    SwitchButton mSwFindLocation;
    @BindView(R.id.view_line_location)
    View mViewLineLocation;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;

    /**
     * Read in `onNextClick`: true posts a high-stream request to the server, false opens
     * `StreamActivity` directly.
     */
    private boolean mHigh;
    /**
     * URL of the cover (uploaded by `handlePhoto` or taken from the last stream); an empty value
     * makes `onNextClick` refuse to continue.
     */
    private String mCoverPath = "";
    /**
     * Null until `request()` succeeds; the theme click fetches again instead of opening the
     * selector while it is null.
     */
    private ArrayList<Theme> mThemeList;
    private String mSelectThemeId = "";
    /**
     * Set from the selected theme in `setStreamTheme`: whether goods are mandatory and whether map
     * search may be offered.
     */
    private boolean mThemeRelevance = false;
    private boolean mCanFindLocation = false;
    /**
     * Null before the first successful `request()`; afterwards it is replaced by the goods or
     * theme results in `setRelativeGoods`.
     */
    private ArrayList<Goods2> mGoodsList;
    private String mSelectShopId;
    /**
     * JSON array of `{shop_id, goods_ids}` objects built by `setRelativeGoods`, sent as the
     * `goods` parameter or passed to `StreamActivity`.
     */
    private String mSelectShopIdGoodsId;
    private String mLiveSpecsUrl = "";
    private String mFirstHighLive = "";
    private boolean mIsAllGoods;
    private String mRelevanceExplain = "";
    /**
     * Coordinates are kept as strings; they are filled from a location fix, from a map pick, or
     * from saved preferences when location display is off.
     */
    private String mLatitude = "";
    private String mLongitude = "";
    private String mAddress;
    private String mPoiName;
    private int mLocationState = -1;
    private TencentLocationManager mLocationManager;
    private int mSelectedTextColor;

    /**
     * Stores the high-stream flag in the arguments bundle under `KEY_HIGH`.
     */
    public static StreamOpenFragment newInstance(boolean high) {
        StreamOpenFragment streamOpenFragment = new StreamOpenFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_HIGH, high);
        streamOpenFragment.setArguments(bundle);
        return streamOpenFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stream_open;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Bundle arguments) {
        super.initData(savedInstanceState, arguments);
        mHigh = savedInstanceState.getBoolean(KEY_HIGH);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // Colour used for the theme and goods labels once a value is chosen, replacing their
        // placeholder colour.
        mSelectedTextColor = Utils.getColor(R.color.stream_before_open_common_title_color);
        String agreement = getString(R.string.stream_before_open_agreement);
        SpannableString sp = new SpannableString(agreement);
        int color = Utils.getColor(R.color.stream_before_open_common_title_color);
        // Colours from the first `《` to the end of the agreement text, so the bracketed agreement
        // name and what follows stand out.
        sp.setSpan(new ForegroundColorSpan(color), agreement.indexOf("《"), agreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(sp);
        // `request()` ends in `checkLocation`, which can reach `startOnceLocation`; that needs the
        // `mLocationManager` created by `initLocation`.
        request();
        initLocation();
    }

    /**
     * Loads the stream configuration for the current user; on success it fills the lists and URLs,
     * pre-fills the last stream, and then starts the location check.
     */
    private void request() {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "live_broadcast")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(new SuccessBeanCallback<StreamOpen>() {
                    @Override
                    public void onSuccess(StreamOpen streamOpen, String message) {
                        mIsAllGoods = streamOpen.getMember().isAllGoods();
                        mThemeList = streamOpen.getThemeList();
                        // Theme list and goods are stored before `setLastInfo` because it looks up
                        // the last theme in `mThemeList` and reads `goodsList` to decide the shop
                        // id.
                        setRelativeGoods(streamOpen.getGoodsList());
                        mLiveSpecsUrl = streamOpen.getLiveSpecsUrl();
                        mFirstHighLive = streamOpen.getFirstHighLive();
                        mRelevanceExplain = streamOpen.getRelevanceExplain();
                        setLastInfo(streamOpen.getLive(), streamOpen.getGoodsList());
                        // `true` flips the location switch without animation, because this runs as
                        // the page is first filled.
                        checkLocation(true);
                    }
                })
                .post();
    }

    /**
     * Shows location right away when permission is held; otherwise asks through the location
     * dialog, whose answer arrives in `onDoneClick` or `onLaterClick`.
     */
    private void checkLocation(boolean isCheckImmediately) {
        if (hasPermission(LocationUtils.LOCATION_PERMISSION)) {
            showLocation(isCheckImmediately);
        } else {
            showLocationDialog(ID_REQUEST_PERMISSION);
        }
    }

    /**
     * Turns location display on and marks the state as in progress; the map-search row appears
     * only if the current theme allows it. The fix result later arrives in `onLocationChanged`.
     */
    private void showLocation(boolean isCheckImmediately) {
        if (isCheckImmediately) {
            mSwShowLocation.setCheckedImmediately(true);
        } else {
            mSwShowLocation.setChecked(true);
        }
        mViewLineFindLocation.setVisibility(mCanFindLocation ? View.VISIBLE : View.GONE);
        mLlFindLocation.setVisibility(mCanFindLocation ? View.VISIBLE : View.GONE);
        mViewLineLocation.setVisibility(View.VISIBLE);
        mLlLocation.setVisibility(View.VISIBLE);
        mLocationState = LOCATION_ING;
        mTvAddress.setText("正在定位...");
        startOnceLocation();
    }

    /**
     * The id is handed back through the done and later callbacks so one dialog type can serve the
     * permission, app-settings and system-location prompts.
     */
    private void showLocationDialog(int id) {
        new CenterSelectDialog.Builder()
                .setId(id)
                .setType(CenterSelectDialog.TYPE_LOCATION)
                .setOnDoneClickListener(this)
                .setOnLaterClickListener(this)
                .build()
                .showDialog(this);
    }

    /**
     * Groups the selected goods by shop: one entry per shop with its goods ids.
     */
    private List<Map<String, Object>> getSelectShopGoodIds(ArrayList<Goods2> goodsList) {
        // An empty list gives an empty result, which `setRelativeGoods` turns into "[]".
        if (goodsList.size() == 0) {
            return new ArrayList<>();
        } else {
            List<Map<String, Object>> shopGoodsIdList = new ArrayList<>();
            for (Goods2 outGoods : goodsList) {
                List<String> goodsIdList = new ArrayList<>();
                Map<String, Object> shopGoodsMap = new HashMap<>();
                shopGoodsMap.put("shop_id", outGoods.getShopId());
                // For each goods item, gathers the ids of every item sharing its shop id; an item
                // with a null shop id gets an empty id list.
                for (Goods2 inGoods : goodsList) {
                    if (shopGoodsMap.get("shop_id") != null && shopGoodsMap.get("shop_id").equals(inGoods.getShopId())) {
                        goodsIdList.add(inGoods.getId());
                    }
                }
                shopGoodsMap.put("goods_ids", goodsIdList);
                // `HashMap` equality makes every item of one shop produce an equal map, so repeats
                // are dropped. For example, goods A(shop 1), B(shop 2) and C(shop 1) give
                // `[{shop_id:1, goods_ids:[A,C]}, {shop_id:2, goods_ids:[B]}]`.
                if (!shopGoodsIdList.contains(shopGoodsMap)) {
                    shopGoodsIdList.add(shopGoodsMap);
                }
            }
            LogUtils.e("-----tojson = " + GsonUtils.toJson(shopGoodsIdList));
            return shopGoodsIdList;
        }
    }

    /**
     * Stores the goods list, rebuilds the shop/goods JSON, and updates the goods label to show
     * either a hint or the selected count.
     */
    private void setRelativeGoods(ArrayList<Goods2> goodsList) {
        mGoodsList = goodsList;
        List<Map<String, Object>> shopIdAndGoodsIdList = getSelectShopGoodIds(goodsList);
        if (shopIdAndGoodsIdList.size() == 0){
            mSelectShopIdGoodsId = "[]";
        } else {
            mSelectShopIdGoodsId = GsonUtils.toJson(shopIdAndGoodsIdList);
        }
        int size = goodsList.size();
        Log.e("ddddddffgghh0",""+size);
        if (size == 0) {
            mTvGoods.setText(R.string.stream_before_open_set_goods_desc);
            mTvGoods.setTextColor(Utils.getColor(R.color.stream_before_open_common_desc_color));
        } else {
            String sizeStr = Utils.getString(R.string.stream_before_open_set_goods_size_desc, size);
            SpannableString sb = new SpannableString(sizeStr);
            // Bolds the count digits that follow `择` in the formatted text; for size 12 the span
            // covers the two characters after it. If `择` is missing, nothing is bolded.
            int index = sizeStr.indexOf("择");
            if (index != -1) {
                sb.setSpan(new StyleSpan(Typeface.BOLD), index + 1, index + 1 + String.valueOf(size).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            mTvGoods.setText(sb);
            mTvGoods.setTextColor(mSelectedTextColor);
        }
    }

    /**
     * Pre-fills only when the last stream has a non-empty id: cover, title, shop and theme. If no
     * theme id matches, the theme stays unset.
     */
    private void setLastInfo(LastOpenInfo lastInfo, ArrayList<Goods2> goodsList) {
        if (lastInfo != null && !TextUtils.isEmpty(lastInfo.getId())) {
            String cover = lastInfo.getCover();
            setCover(cover);
            String lastTitle = lastInfo.getName();
            // Cuts titles to 24 characters, then puts the cursor at the end.
            if (lastTitle.length() > 24) {
                lastTitle = lastTitle.substring(0, 24);
            }
            mEtTitle.setText(lastTitle);
            mEtTitle.setSelection(lastTitle.length());
            // A shop id only makes sense alongside goods, so it is cleared when the goods list is
            // empty.
            mSelectShopId =goodsList.isEmpty() ? "" : lastInfo.getShopId();
            for (Theme theme : mThemeList) {
                if (theme.getId().equals(lastInfo.getTheme())) {
                    setStreamTheme(theme);
                    break;
                }
            }
        }
    }

    @OnClick(R.id.rl_cover)
    void onCoverClick() {
        new BottomSelectDialog.Builder()
                .setItems("拍照", "从相册选择", "取消")
                .setOnDialogItemClickListener(this)
                .build()
                .showDialog(this);
    }

    @Override
    public void onDialogItemClick(int id, int position) {
        // Both actions are delegated to the host, so nothing happens unless it is a
        // `StreamBeforeActivity`.
        if (position == 0) {
            if (mBaseActivity instanceof StreamBeforeActivity) {
                StreamBeforeActivity activity = (StreamBeforeActivity) mBaseActivity;
                activity.selectCamera();
            }
        } else if (position == 1) {
            if (mBaseActivity instanceof StreamBeforeActivity) {
                StreamBeforeActivity activity = (StreamBeforeActivity) mBaseActivity;
                activity.selectPhoto();
            }
        }
    }

    @OnClick(R.id.iv_delete)
    void onDeleteClick() {
        mIvCover.setImageDrawable(null);
        mIvCover.setVisibility(View.INVISIBLE);
        mIvDelete.setVisibility(View.INVISIBLE);
        // Clearing the path makes `onNextClick` ask for a cover again.
        mCoverPath = "";
    }

    @OnClick(R.id.ll_set_theme)
    void onThemeClick() {
        // With no configuration loaded, the click fetches it instead of opening the selector. Once
        // a theme is chosen, changing it needs confirmation because a new theme clears the goods.
        if (mThemeList == null) {
            request();
        } else {
            if (TextUtils.isEmpty(mSelectThemeId)) {
                StreamThemeSelectActivity.start(mBaseActivity, this, REQUEST_CODE_THEME, mThemeList, mSelectThemeId);
            } else {
                showChangeThemeDialog();
            }

        }
    }

    private void showChangeThemeDialog() {
        // Confirming calls `onDialogRightClick`, which opens the theme selector.
        new NormalSelectDialog.Builder()
                .setTitle("确认更换主题吗")
                .setMessage("主题更换后，需要根据新选择的主题重新添加宝贝")
                .setOnLeftClickListener("取消", null)
                .setOnRightClickListener("确认", this)
                .build()
                .showDialog(getChildFragmentManager());
    }

    @OnClick(R.id.ll_set_goods)
    void onGoodsClick() {
        if (mGoodsList == null) {
            request();
        } else {
            // Goods and map search exclude each other, so the goods page stays closed while both
            // location switches are on.
            if(mSwShowLocation.isChecked() && mSwFindLocation.isChecked()){
                ToastUtils.showShortToast("地图查找功能仅未关联商品时可开启");
            } else {
                StreamAddGoodsActivity.startForResult(mBaseActivity, this, mGoodsList, mSelectShopId, mIsAllGoods, mRelevanceExplain, REQUEST_CODE_GOODS);
            }
        }
    }

    @OnClick(R.id.view_switch_show_location)
    void onShowLocationClick() {
        // Turning the switch on goes through the permission check with an animated switch; turning
        // it off hides every location row.
        if (mSwShowLocation.isChecked()) {
            hideLocation();
        } else {
            checkLocation(false);
        }
    }

    @OnClick(R.id.view_switch_find_location)
    void onFindLocationClick() {
        if (mSwFindLocation.isChecked()) {
            mSwFindLocation.setChecked(false);
        } else {
            // Map search may only be switched on while no goods are related.
            if(mGoodsList.isEmpty()) {
                mSwFindLocation.setChecked(true);
            } else {
                ToastUtils.showShortToast("地图查找功能仅未关联商品时可开启");
            }
        }
    }

    @OnClick(R.id.ll_location)
    void onAddressClick() {
        // The map picker opens only when system location is enabled; otherwise the dialog offers
        // the system location settings.
        LocationManager locationManager = (LocationManager) mBaseActivity.getSystemService(Context.LOCATION_SERVICE);
        if (LocationManagerCompat.isLocationEnabled(locationManager)) {
            StreamMapsActivity.start(mBaseActivity, this, REQUEST_CODE_LOCATION);
        } else {
            showLocationDialog(ID_TO_LOCATION_SETTING);
        }
    }

    @OnClick(R.id.tv_next)
    void onNextClick() {
        // Ignores taps that come within 1000 ms of the previous one.
        if (ButtonUtils.isFastDoubleClick(-1, 1000L)) return;
        String title = mEtTitle.getText().toString();
        // Checks run in order (cover, title, theme, then goods if the theme requires them), and
        // the first failure shows a toast and stops.
        if (TextUtils.isEmpty(mCoverPath)) {
            ToastUtils.showShortToast("您还没有设置直播封面");
        } else if (TextUtils.isEmpty(title)) {
            ToastUtils.showShortToast("您还没有设置直播标题");
        } else if (TextUtils.isEmpty(mSelectThemeId)) {
            ToastUtils.showShortToast("您还没有设置直播频道");
        } else if (mThemeRelevance && mGoodsList.isEmpty()) {
            ToastUtils.showShortToast("您还没有设置直播宝贝");
        }  else {
            // With location display on, a fix must have succeeded, either from `onLocationChanged`
            // or from a map pick.
            if (mSwShowLocation.isChecked()) {
                if (mLocationState == LOCATION_ING) {
                    ToastUtils.showShortToast("正在定位中");
                    return;
                } else if (mLocationState != LOCATION_SUCCESS) {
                    ToastUtils.showShortToast("定位失败，请选择位置");
                    return;
                }
            }
            // Builds the goods id string from each item's id through `Utils.generateStr`.
            String goodsId = Utils.generateStr(mGoodsList, Goods2::getId);
            String isShowLocation = "0";
            String isFindLocation = "0";
            if (mSwShowLocation.isChecked()) {
                isShowLocation = "1";
                // The find switch can stay checked after a theme change, so it counts only when
                // the current theme also allows map search.
                isFindLocation = mSwFindLocation.isChecked() && mCanFindLocation ? "1" : "0";
            } else {
                // With location display off, the saved coordinates replace any fix; the POI name
                // and address are still sent as they are.
                mLatitude = SharedPreferencesUtils.getLatitude();
                mLongitude = SharedPreferencesUtils.getLongitude();
            }
            if (mHigh) {
                addHighLiveRequest(title, goodsId, isShowLocation, isFindLocation);
            } else {
                // Copies are needed because the lambda can only capture effectively final
                // variables, and the two flags are reassigned above.
                String finalIsShowLocation = isShowLocation;
                String finalIsFindLocation = isFindLocation;
                // The stream page opens, and this page finishes, only after the live permissions
                // are granted.
                requestRuntimePermission(LiveUtils.LIVE_PERMISSIONS, () -> {
                    StreamActivity.start(mBaseActivity, mCoverPath, title, mSelectThemeId, mSelectShopId, goodsId, finalIsShowLocation, finalIsFindLocation, mLatitude, mLongitude, mPoiName, mAddress,mSelectShopIdGoodsId);
                    mBaseActivity.finish();
                });
            }
        }
    }

    /**
     * Posts all stream settings to create a high stream. On success it reads `live_id` and
     * `push_url` from `data` and passes them, with the cover and specs URL, to the host activity.
     */
    private void addHighLiveRequest(String title, String goodsId, String isShowLocation, String isFindLocation) {
        HttpManager.builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("act", "add_senior_live_new")
                .dataUserKeyParam("goods", mSelectShopIdGoodsId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("live_cover", mCoverPath)
                .dataUserKeyParam("live_name", title)
                .dataUserKeyParam("live_column", mSelectThemeId)
                .dataUserKeyParam("shop_id", mSelectShopId)
                .dataUserKeyParam("goods_ids", goodsId)
                .dataUserKeyParam("lng", mLongitude)
                .dataUserKeyParam("lat", mLatitude)
                .dataUserKeyParam("is_show_location", isShowLocation)
                .dataUserKeyParam("is_find_location", isFindLocation)
                .dataUserKeyParam("address", mPoiName)
                .dataUserKeyParam("detailed_address", mAddress)
                .onSuccess(data -> {
                    JSONObject jsonData = data.getJSONObject("data");
                    String liveId = jsonData.getString("live_id");
                    String pushUrl = jsonData.getString("push_url");
                    // If the fragment has already detached, the result is dropped; otherwise the
                    // host is cast to `OnAddHighListener`, so it must implement it.
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ((OnAddHighListener) activity).onAddHigh(liveId, pushUrl, mCoverPath, mLiveSpecsUrl);
                    }
                })
                .post();
    }

    @OnClick(R.id.ll_agreement)
    void onAgreementClick() {
        // An empty specs URL means the configuration has not loaded yet, so the click fetches it
        // again.
        if (TextUtils.isEmpty(mLiveSpecsUrl)) {
            request();
        } else {
            NormalWebActivity.start(mBaseActivity, "示例平台直播规范", mLiveSpecsUrl);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data change nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_THEME) {
                Theme selectTheme = (Theme) data.getSerializableExtra("key_theme");
                setStreamTheme(selectTheme);
                // Goods depend on the theme, so a new theme clears the shop and goods.
                mSelectShopId = "";
                setRelativeGoods(new ArrayList<>());
            } else if (requestCode == REQUEST_CODE_GOODS) {
                String selectShopId = data.getStringExtra("key_select_shop_id");
                ArrayList<Goods2> goodsList = (ArrayList<Goods2>) data.getSerializableExtra("key_goods_list");
                mSelectShopId = selectShopId;
                setRelativeGoods(goodsList);
            } else if (requestCode == REQUEST_CODE_LOCATION) {
                // A map pick counts as a successful fix even if the automatic fix failed or is
                // still running.
                mLocationState = LOCATION_SUCCESS;
                mLongitude = data.getStringExtra("key_longitude");
                mLatitude = data.getStringExtra("key_latitude");
                mPoiName = data.getStringExtra("key_poi_name");
                mAddress = data.getStringExtra("key_address");
                mTvAddress.setText(mPoiName);
            } else if (requestCode == REQUEST_CODE_PREVIEW) {
                String title = data.getStringExtra("key_title");
                String goodsId = data.getStringExtra("key_goods_ids");
                String isShowLocation = data.getStringExtra("key_show_location");
                String isFindLocation = data.getStringExtra("key_find_location");
                addHighLiveRequest(title, goodsId, isShowLocation, isFindLocation);
            }
        }
    }

    private void setStreamTheme(Theme selectTheme) {
        // Theme id "1" always unchecks map search before the theme's own flags are applied.
        if(TextUtils.equals("1", selectTheme.getId())) {
            mSwFindLocation.setChecked(false);
        }
        mSelectThemeId = selectTheme.getId();
        mThemeRelevance = selectTheme.mustRelevance();
        mCanFindLocation = selectTheme.findLocation();
        // The map-search row shows only when location display is on and the new theme allows it.
        mViewLineFindLocation.setVisibility(mSwShowLocation.isChecked() && mCanFindLocation ? View.VISIBLE : View.GONE);
        mLlFindLocation.setVisibility(mSwShowLocation.isChecked() && mCanFindLocation ? View.VISIBLE : View.GONE);
        mTvTheme.setText(selectTheme.getName());
        mTvTheme.setTextColor(mSelectedTextColor);
    }

    /**
     * Uploads the image at `path`; the cover, and so `mCoverPath`, becomes the returned URL, not
     * the local path.
     */
    void handlePhoto(String path) {
        HttpManager.builder()
                .loader(this)
                .url("/data.api.php")
                .param("act", "upload_image_common")
                .file("common_image", new File(path))
                .onSuccess(data -> {
                    String url = data.getString("url");
                    setCover(url);
                })
                .post();
    }

    private void setCover(String url) {
        // The path is stored before the image loads; a failed load shows the placeholder but keeps
        // the URL.
        mCoverPath = url;
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIvCover);
        mIvCover.setVisibility(View.VISIBLE);
        mIvDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDialogRightClick(int id, String[] extra) {
        StreamThemeSelectActivity.start(mBaseActivity, this, REQUEST_CODE_THEME, mThemeList, mSelectThemeId);
    }

    @Override
    public void onDoneClick(int id) {
        // Granted permission shows location with an animated switch and a denial hides it; the
        // other two ids open the app details page or the system location settings.
        if (id == ID_REQUEST_PERMISSION) {
            requestRuntimePermission(LocationUtils.LOCATION_PERMISSION, () -> showLocation(false),
                    permissions -> hideLocation());
        } else if (id == ID_TO_SETTING) {
            toAppDetailPage();
        } else if (id == ID_TO_LOCATION_SETTING) {
            LocationUtils.toLocationSetting(mBaseActivity);
        }
    }

    @Override
    protected void showRequestDialog(List<String> permissions) {
        showLocationDialog(ID_TO_SETTING);
    }

    @Override
    public void onLaterClick(int id) {
        // Declining either permission dialog hides location; declining the system-location prompt
        // keeps the current state.
        if (id == ID_REQUEST_PERMISSION) {
            hideLocation();
        } else if (id == ID_TO_SETTING) {
            hideLocation();
        }
    }

    private void hideLocation() {
        // Resetting the state to -1 stops a stale success or failure from counting if location is
        // shown again.
        mLocationState = -1;
        mSwShowLocation.setChecked(false);
        mViewLineFindLocation.setVisibility(View.GONE);
        mLlFindLocation.setVisibility(View.GONE);
        mViewLineLocation.setVisibility(View.GONE);
        mLlLocation.setVisibility(View.GONE);
    }

    private void initLocation() {
        mLocationManager = TencentLocationManager.getInstance(mBaseActivity);
    }

    private void startOnceLocation() {
        Log.e("city-------0","0000000000");
        // Asks for one fresh fix and delivers it on the main looper, so `onLocationChanged` can
        // update views directly.
        mLocationManager.requestSingleFreshLocation(null, this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int code, String s) {
        Log.e("city0000-------",""+code);
        // The 404 branch only shows a toast and leaves the state at in progress, so `onNextClick`
        // keeps reporting that location is running until the user picks on the map or toggles the
        // switch.
        if (code != 404) {
            Log.e("city-------",tencentLocation.toString());
            // Code 0 is success. The display name is the first POI, then the location name, then a
            // failure text, but the state is still success and the coordinates are kept.
            if (code == 0) {
                mLocationState = LOCATION_SUCCESS;
                if (tencentLocation.getPoiList().size() > 0) {
                    mPoiName = tencentLocation.getPoiList().get(0).getName();
                } else {
                    if (!TextUtils.isEmpty(tencentLocation.getName())) {
                        mPoiName = tencentLocation.getName();
                    } else {
                        mPoiName = "定位失败";
                    }
                }
                mLatitude = String.valueOf(tencentLocation.getLatitude());
                mLongitude = String.valueOf(tencentLocation.getLongitude());
                // Address is province, city, district and street joined with no separators.
                mAddress = tencentLocation.getProvince() + tencentLocation.getCity() + tencentLocation.getDistrict() + tencentLocation.getStreet();
                mTvAddress.setText(mPoiName);
            } else {
                // Any other code marks failure, so `onNextClick` asks the user to pick a position.
                mLocationState = LOCATION_FAILURE;
                mTvAddress.setText("定位失败");
            }
        } else {
            ToastUtils.showShortToast("定位失败---404");
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        // Status updates are only logged.
        Log.e("city-------1",s+"----"+i+"-----"+s1);
    }

    /**
     * The host activity must implement this, because `addHighLiveRequest` casts to it to hand over
     * the new stream's id, push URL, cover and specs URL.
     */
    public interface OnAddHighListener {
        void onAddHigh(String liveId, String pushUrl, String cover, String liveSpecsUrl);
    }

}
