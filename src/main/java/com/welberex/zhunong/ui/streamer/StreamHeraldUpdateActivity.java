/*
 * Lets a streamer create or edit a scheduled live-stream notice (cover, title, theme, goods, start
 * time and optional location) and send it to the live API. initViews picks add or edit mode from
 * the notice id, then firstDataRequest loads themes, goods and any saved notice. setInfo fills the
 * form, and only after that does checkLocation decide whether location is shown. Picker screens
 * return through onActivityResult, and the dialogs report back through the listener methods. Most
 * of the state lives in fields that request reads when publishing.
 */
package com.welberex.zhunong.ui.streamer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.Fragment;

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
import com.welberex.zhunong.dialog.StreamHeraldTimeSelectDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.HttpManagerBuilder;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseCameraActivity;
import com.welberex.zhunong.utils.LocationUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.Utils;
import com.welberex.zhunong.view.RoundTextView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentPoi;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamHeraldUpdateActivity extends BaseCameraActivity implements StreamHeraldTimeSelectDialog.OnTimeSelectListener, BaseDialog.OnDialogRightClickListener, CenterSelectDialog.OnDoneClickListener, CenterSelectDialog.OnLaterClickListener, BottomSelectDialog.OnDialogItemClickListener, TencentLocationListener {

    /**
     * Extra key for the notice id; an empty or absent value puts the screen in add mode.
     */
    private static final String KEY_HERALD_ID = "key_herald_id";

    /**
     * These request codes only tell apart the three picker results handled in onActivityResult.
     */
    private static final int REQUEST_CODE_THEME = 1638;
    private static final int REQUEST_CODE_GOODS = 1639;
    private static final int REQUEST_CODE_LOCATION = 1640;

    /**
     * Dialog ids: onDialogRightClick uses them to tell the theme-change confirmation from the
     * delete confirmation.
     */
    private static final int ID_CHANGE_THEME = 1911;
    private static final int ID_DELETE = 2184;

    /*定位权限相关*/
    private final static int ID_REQUEST_PERMISSION = 0x1;
    /**
     * Ids for the location dialog variants; onDoneClick and onLaterClick branch on them.
     */
    private final static int ID_TO_SETTING = 0x2;
    private final static int ID_TO_LOCATION_SETTING = 3;

    //无效选择
    private static final int INVALID_SELECT = -1;

    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    /**
     * Shop the chosen goods belong to, as returned by the goods picker; choosing a new theme
     * clears it.
     */
    private String mSelectShopId;
    private ArrayList<Goods2> mGoodsList;
    /**
     * JSON text of the goods grouped by shop, built by setRelativeGoods and sent as the "goods"
     * parameter; it is "[]" when nothing is chosen.
     */
    private String mSelectShopIdGoodsId;
    private boolean mIsAllGoods;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_theme)
    TextView mTvTheme;
    private ArrayList<Theme> mThemeList;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @BindView(R.id.view_line_find_location)
    View mViewLineFindLocation;
    @BindView(R.id.ll_find_location)
    LinearLayout mLlFindLocation;


    @BindView(R.id.tv_publish)
    RoundTextView mTvPublish;

    private int mSelectedTextColor;
    /**
     * Start time as epoch seconds in a string, set by onTimeSelect; publishing is blocked while it
     * is empty.
     */
    private String mTime;

    @BindView(R.id.view_line_location)
    View mViewLineLocation;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.switch_show_location)
    SwitchButton mSwShowLocation;
    @BindView(R.id.switch_find_location)
    SwitchButton mSwFindLocation;

    private String mCoverPath = "";
    private String mSelectThemeId = "";
    /**
     * Both flags come from the selected theme: one requires at least one goods item, the other
     * allows the find-on-map switch.
     */
    private boolean mThemeRelevance = false;
    private boolean mCanFindLocation = false;
    private String mRelevanceExplain = "";

    private String mHeraldId;
    private String mShowLocation;
    private String mFindLocation;
    private String mPoiName;
    private String mAddress;

    /**
     * Day offset (0 means today) and time of day from the time dialog; INVALID_SELECT means not
     * yet chosen.
     */
    private int mDay = INVALID_SELECT;
    private int mHour = INVALID_SELECT;
    private int mMinute = INVALID_SELECT;
    private String mLatitude = "";
    private String mLongitude = "";

    @BindView(R.id.tv_goods)
    TextView mTvGoods;
    /**
     * -1 means idle or hidden; the other three values track a location fix. Publishing with
     * location shown needs LOCATION_SUCCESS.
     */
    private int mLocationState = -1;
    private final static int LOCATION_ING = 0x1;
    private final static int LOCATION_SUCCESS = 0x2;
    private final static int LOCATION_FAILURE = 0x3;
    private TencentLocationManager mLocationManager;

    /**
     * Passing "" as the id opens the screen in add mode.
     */
    public static void start(Context context, Fragment fragment, int requestCode) {
        start(context, fragment, requestCode, "");
    }

    public static void start(Context context, Fragment fragment, int requestCode, String id) {
        Intent intent = new Intent(context, StreamHeraldUpdateActivity.class);
        intent.putExtra(KEY_HERALD_ID, id);
        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stream_herald_update;
    }

    @Override
    protected boolean needCrop() {
        return true;
    }

    @Override
    protected void initData(Bundle extras, Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        // Assumes extras is non-null; a null id and an empty id both mean add mode.
        mHeraldId = extras.getString(KEY_HERALD_ID);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        if (TextUtils.isEmpty(mHeraldId)) {
            //新增
            mTvTitle.setText(R.string.stream_herald_add_title);
            mTvTitleRight.setVisibility(View.INVISIBLE);
            mTvPublish.setTvText(R.string.stream_herald_publish);
        } else {
            //编辑
            mTvTitle.setText(R.string.stream_herald_change_title);
            mTvTitleRight.setVisibility(View.VISIBLE);
            mTvTitleRight.setText(R.string.stream_herald_right_title);
            mTvTitleRight.setTypeface(Typeface.DEFAULT_BOLD);
            mTvTitleRight.setTextColor(Utils.getColor(R.color.stream_before_herald_title_right_color));
            mTvPublish.setTvText(R.string.stream_herald_change);
        }

        mSelectedTextColor = Utils.getColor(R.color.stream_before_open_common_title_color);

        // The location manager must exist before firstDataRequest, because its success path can
        // start a location fix.
        initLocation();

        firstDataRequest();

    }

    /**
     * Asks for the empty form data in add mode, or for the saved notice in edit mode (by live_id).
     * Both use the same StreamOpen callback.
     */
    private void firstDataRequest() {
        HttpManagerBuilder dataUserKeyParam = HttpManager
                .builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid());

        LogUtils.e("-----mHeraldId = " + mHeraldId);
        if (TextUtils.isEmpty(mHeraldId)) {
            dataUserKeyParam.dataUserKeyParam("act", "live_broadcast");
        } else {
            dataUserKeyParam.dataUserKeyParam("act", "notice_live_detail")
                    .dataUserKeyParam("live_id", mHeraldId);
        }
        dataUserKeyParam.onSuccess(new SuccessBeanCallback<StreamOpen>() {

            @Override
            public void onSuccess(StreamOpen data, String msg) {

                mIsAllGoods = data.getMember().isAllGoods();
                // The theme list is assigned before setInfo, because setInfo searches it to
                // restore the saved theme.
                mThemeList = data.getThemeList();
                Log.e("fffffggghh", mThemeList.size() + "||");

                ArrayList<Goods2> goodsList = data.getGoodsList();
                setRelativeGoods(goodsList);

                mRelevanceExplain = data.getRelevanceExplain();

                // setInfo must run before checkLocation: it fills mShowLocation, which
                // checkLocation reads to choose between the saved location and the permission
                // path.
                setInfo(data.getLive());

                checkLocation(true);
            }

        }).post();
    }


    /**
     * Groups goods ids by shop. Example: A(shop 1), B(shop 2), C(shop 1) gives [{shop_id:1,
     * goods_ids:[A,C]}, {shop_id:2, goods_ids:[B]}]. Processing C rebuilds the shop 1 map, and
     * contains() rejects it because HashMap and ArrayList compare by content.
     */
    private List<Map<String, Object>> getSelectShopGoodIds(ArrayList<Goods2> goodsList) {
        if (goodsList.size() == 0) {
            //空列表
            return new ArrayList<>();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Goods2 goods : goodsList) {
            ArrayList<String> goodIds = new ArrayList<>();
            Map<String, Object> shopGoods = new HashMap<>();
            shopGoods.put("shop_id", goods.getShopId());
            for (Goods2 other : goodsList) {
                // A goods item with a null shop id yields an entry with an empty id list, since
                // nothing is added to goodIds.
                if (shopGoods.get("shop_id") != null) {
                    if (shopGoods.get("shop_id").equals(other.getShopId())) {
                        goodIds.add(other.getId());
                    }
                }
            }
            shopGoods.put("goods_ids", goodIds);
            if (!list.contains(shopGoods)) {
                list.add(shopGoods);
            }
        }
        LogUtils.e("-----tojson = " + GsonUtils.toJson(list));
        return list;
    }

    /**
     * Stores the list, rebuilds the grouped JSON and updates the goods label. An empty list
     * restores the hint text and the description colour.
     */
    private void setRelativeGoods(ArrayList<Goods2> goodsList) {
        mGoodsList = goodsList;
        List<Map<String, Object>> selectShopGoodIds = getSelectShopGoodIds(goodsList);
        if (selectShopGoodIds.size() == 0) {
            //空列表
            mSelectShopIdGoodsId = "[]";
        } else {
            mSelectShopIdGoodsId = GsonUtils.toJson(selectShopGoodIds);
        }
        int size = goodsList.size();
        if (size == 0) {
            mTvGoods.setText(R.string.stream_before_open_set_goods_desc);
            mTvGoods.setTextColor(Utils.getColor(R.color.stream_before_open_common_desc_color));
        } else {
            // The bold span starts just after the first occurrence of that character and covers as
            // many characters as the count has digits (12 goods means 2 characters). If the
            // character is missing, no span is set.
            String text = Utils.getString(R.string.stream_before_open_set_goods_size_desc, size);
            SpannableString spannableString = new SpannableString(text);
            int indexOf = text.indexOf("择");
            if (indexOf != -1) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexOf + 1, indexOf + 1 + (String.valueOf(size)).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            mTvGoods.setText(spannableString);
            mTvGoods.setTextColor(mSelectedTextColor);
        }
    }

    private void setInfo(LastOpenInfo live) {
        // A null notice, or one without an id, leaves the form empty; this is the add-mode case.
        if (live != null && !TextUtils.isEmpty(live.getId())) {
            setCover(live.getCover());

            String liveName = live.getName();
            // The restored title is cut to its first 24 characters, and the cursor is placed at
            // its end.
            if (liveName.length() > 24) {
                liveName = liveName.substring(0, 24);
            }
            mEtTitle.setText(liveName);
            mEtTitle.setSelection(liveName.length());

            mSelectShopId = live.getShopId();

            mLatitude = live.getLat();
            mLongitude = live.getLng();

            mPoiName = live.getPoiName();
            mAddress = live.getAddress();
            mShowLocation = live.getShowLocation();
            mFindLocation = live.getFindLocation();
            String liveTheme = live.getTheme();
            // The saved theme is restored only if its id is still in the current theme list;
            // otherwise no theme is selected.
            for (Theme theme : mThemeList) {
                if (theme.getId().equals(liveTheme)) {
                    setStreamTheme(theme);
                    break;
                }
            }
        }
    }

    @OnClick(R.id.tv_publish)
    void onPublishClick() {
        String title = mEtTitle.getText().toString();
        if (TextUtils.isEmpty(mCoverPath)) {
            ToastUtils.showShortToast("您还没有设置直播封面");
        } else if (TextUtils.isEmpty(title)) {
            ToastUtils.showShortToast("您还没有设置直播标题");
        } else if (TextUtils.isEmpty(mSelectThemeId)) {
            ToastUtils.showShortToast("您还没有设置直播频道");
        } else if (mThemeRelevance && mGoodsList.isEmpty()) {
            ToastUtils.showShortToast("您还没有设置直播宝贝");
        } else if (mDay == INVALID_SELECT || mHour == INVALID_SELECT || mMinute == INVALID_SELECT || TextUtils.isEmpty(mTime)) {
            ToastUtils.showShortToast("您还没有选择直播时间");
        } else {


            // With location shown, publishing waits for a finished fix: it returns while a fix is
            // in progress, and also on failure or in the idle state.
            if (mSwShowLocation.isChecked()) {

                if (mLocationState == LOCATION_SUCCESS) {
                    //定位成功

                } else if (mLocationState == LOCATION_ING) {
                    //正在定位
                    ToastUtils.showShortToast("正在定位中");
                    return;
                } else {
                    //定位失败
                    ToastUtils.showShortToast("定位失败，请选择位置");
                    return;
                }
            }

            //上传
            request(title);
        }
    }

    /**
     * goodsIds is built from the raw list, while "goods" carries the per-shop JSON; both are sent.
     */
    private void request(String title) {
        String goodsIds = Utils.generateStr(mGoodsList, Goods2::getId);

        boolean showLocation = mSwShowLocation.isChecked();
        String isShowLocation;
        String isFindLocation;
        // find_location is "1" only if the switch is on and the theme allows it.
        if (showLocation) {
            isShowLocation = "1";
            if (mSwFindLocation.isChecked() && mCanFindLocation) {
                isFindLocation = "1";
            } else {
                isFindLocation = "0";
            }
        } else {
            // With location hidden, the saved coordinates are replaced by those stored in
            // SharedPreferences, and both flags are sent as "0".
            mLatitude = SharedPreferencesUtils.getLatitude();
            mLongitude = SharedPreferencesUtils.getLongitude();
            isShowLocation = "0";
            isFindLocation = "0";
        }

        HttpManagerBuilder dataUserKeyParam = HttpManager
                .builder()
                .loader(this)
                .url("/live.api.php")
                .dataUserKeyParam("goods", mSelectShopIdGoodsId)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("live_cover", mCoverPath)
                .dataUserKeyParam("live_name", title)
                .dataUserKeyParam("live_column", mSelectThemeId)
                .dataUserKeyParam("shop_id", mSelectShopId)
                .dataUserKeyParam("goods_ids", goodsIds)
                .dataUserKeyParam("notice_start_time", mTime)
                .dataUserKeyParam("lng", mLongitude)
                .dataUserKeyParam("lat", mLatitude)
                .dataUserKeyParam("is_show_location", isShowLocation)
                .dataUserKeyParam("is_find_location", isFindLocation)
                .dataUserKeyParam("address", mPoiName)
                .dataUserKeyParam("detailed_address", mAddress);

        // The add or edit action is chosen the same way as in firstDataRequest; edit also sends
        // live_id.
        if (TextUtils.isEmpty(mHeraldId)) {
            dataUserKeyParam.dataUserKeyParam("act", "add_notice_live_new");
        } else {
            //编辑
            dataUserKeyParam.dataUserKeyParam("act", "edit_notice_live_new")
                    .dataUserKeyParam("live_id", mHeraldId);
        }

        dataUserKeyParam.onSuccess(data -> {

            // RESULT_OK lets the calling fragment refresh after a successful add or edit.
            setResult(RESULT_OK);
            finish();

        }).post();
    }

    @Override
    public void onTimeSelect(int day, int hour, int minute) {
        mDay = day;
        mHour = hour;
        mMinute = minute;
        // Formats the label; for example day 1, hour 9, minute 5 shows tomorrow's label with
        // 09:05. Any non-zero day counts as tomorrow.
        mTvTime.setText("已设置" + (mDay == 0 ? "今天" : "明天") + (hour < 10 ? ("0" + hour) : hour) + ":" + (minute < 10 ? ("0" + minute) : minute) + "直播");
        mTvTime.setTextColor(mSelectedTextColor);
        mTime = getSelectTime(mDay, mHour, mMinute);
    }


    /**
     * Sets today's date to hour:minute:00, adds one day if day is non-zero, and returns epoch
     * seconds. Milliseconds are not reset, but integer division by 1000 drops them.
     */
    private String getSelectTime(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute, 0);
        if (day != 0) {
            calendar.add(Calendar.DATE, 1);
        }
        return String.valueOf(calendar.getTimeInMillis() / 1000L);
    }


    @OnClick(R.id.iv_cover)
    void onCoverClick() {
        new BottomSelectDialog.Builder()
                .setItems("拍照", "从相册选择", "取消")
                .setOnDialogItemClickListener(this)
                .build()
                .showDialog(this);
    }

    @Override
    public void onDialogItemClick(int id, int which) {
        // Index 2 (cancel), or any other index, does nothing.
        if (which == 0) {
            //拍照
            startCameraWithPermission();
        } else if (which == 1) {
            //相册
            startGalleryWithPermission();
        }
    }

    @OnClick(R.id.iv_delete)
    void onDeleteClick() {
        mIvCover.setImageDrawable(null);
        mIvCover.setVisibility(View.INVISIBLE);
        mIvDelete.setVisibility(View.INVISIBLE);
        // Clearing the path makes publishing ask for a cover again.
        mCoverPath = "";
    }

    @Override
    protected void handleResult(List<String> picturePaths) {
        // Only the first picked image is uploaded. The cover becomes the URL returned by the
        // server, not the local path.
        if (picturePaths.size() > 0) {
            HttpManager.builder()
                    .loader(this)
                    .url("/data.api.php")
                    .param("act", "upload_image_common")
                    .file("common_image", new File(picturePaths.get(0)))
                    .onSuccess(data -> {
                        String url = data.getString("url");
                        setCover(url);
                    })
                    .post();
        }
    }

    private void setCover(String url) {
        // mCoverPath holds the remote URL, which request sends as live_cover.
        mCoverPath = url;

        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(mIvCover);

        mIvCover.setVisibility(View.VISIBLE);
        mIvDelete.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rtv_set_theme)
    void onSetThemeClick() {
        // With no theme data yet, the click only repeats the initial request, and the user must
        // tap again.
        if (mThemeList == null) {
            firstDataRequest();
        } else {
            // A first selection opens the picker directly. Changing an existing theme asks for
            // confirmation first, because a new theme clears the chosen goods in onActivityResult.
            if (TextUtils.isEmpty(mSelectThemeId)) {
                StreamThemeSelectActivity.start(this, REQUEST_CODE_THEME, mThemeList, mSelectThemeId);
            } else {
                showChangeThemeDialog();
            }
        }
    }

    private void showChangeThemeDialog() {
        new NormalSelectDialog.Builder()
                .setId(ID_CHANGE_THEME)
                .setTitle("确认更换主题吗")
                .setMessage("主题更换后，需要根据新选择的主题重新添加宝贝")
                .setOnLeftClickListener("取消", null)
                .setOnRightClickListener("确认", this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    /**
     * The title-bar right button is visible only in edit mode, so deletion is reached only with a
     * notice id.
     */
    @Override
    protected void onRightClick() {
        new NormalSelectDialog.Builder()
                .setId(ID_DELETE)
                .setTitle("删除直播预告")
                .setMessage("直播预告删除后不可恢复\n您确定要删除吗？")
                .setOnLeftClickListener("取消", null)
                .setOnRightClickListener("确认删除", this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void onDialogRightClick(int id, String[] datas) {
        if (ID_CHANGE_THEME == id) {
            StreamThemeSelectActivity.start(this, REQUEST_CODE_THEME, mThemeList, mSelectThemeId);
        } else if (ID_DELETE == id) {
            //删除
            HttpManager.builder()
                    .loader(this)
                    .url("/live.api.php")
                    .dataUserKeyParam("act", "del_notice_live")
                    .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                    .dataUserKeyParam("live_id", mHeraldId)
                    .onSuccess(data -> {
                        setResult(RESULT_OK);
                        finish();
                    }).post();
        }
    }

    @OnClick(R.id.rtv_set_goods)
    void onSetGoodsClick() {
        if (mGoodsList == null) {
            firstDataRequest();
        } else {
            StreamAddGoodsActivity.startForResult(this, mGoodsList, mSelectShopId, mIsAllGoods, mRelevanceExplain, REQUEST_CODE_GOODS);
        }
    }


    @OnClick(R.id.rtv_set_time)
    void onSetTimeClick() {
        new StreamHeraldTimeSelectDialog
                .Builder()
                .setOnTimeSelectListener(this)
                .build()
                .showDialog(getSupportFragmentManager());
    }

    @OnClick(R.id.switch_show_location)
    void onShowLocationClick() {
        // If the switch reports checked, the location rows are hidden and cleared. Otherwise the
        // permission or saved-data path in checkLocation runs.
        if (mSwShowLocation.isChecked()) {
            //开着 关上
            hideLocation();
        } else {
            //关着 开起来
            checkLocation(false);
        }
    }

    /**
     * An empty mShowLocation means there is no saved setting, so permission is checked and a fix
     * is started. A saved "1" shows the stored place. The value is cleared afterwards so later
     * toggles take the permission path.
     */
    private void checkLocation(boolean isInit) {
        if (TextUtils.isEmpty(mShowLocation)) {
            //编辑 关着 无后台数据 检查一下定位权限
            if (hasPermission(LocationUtils.LOCATION_PERMISSION)) {
                //有定位权限
                showLocation(isInit);
            } else {
                //没有定位权限
                showLocationDialog(ID_REQUEST_PERMISSION);
            }
        } else {
            //编辑 开着 有后台数据 直接显示
            if ("1".equals(mShowLocation)) {
                showLocation(isInit);
            }
            // Clearing happens after showLocation on purpose: showLocation must still see "1" to
            // reuse the saved place instead of starting a new fix.
            mShowLocation = "";
        }
    }

    /**
     * The init path uses the switch's immediate setter, and user toggles use setChecked. The find
     * row appears only when the theme allows it.
     */
    private void showLocation(boolean isEncode) {
        if (isEncode) {
            mSwShowLocation.setCheckedImmediately(true);
        } else {
            mSwShowLocation.setChecked(true);
        }
        mViewLineFindLocation.setVisibility(mCanFindLocation ? View.VISIBLE : View.GONE);
        mLlFindLocation.setVisibility(mCanFindLocation ? View.VISIBLE : View.GONE);
        mSwFindLocation.setCheckedImmediately("1".equals(mFindLocation));
        mViewLineLocation.setVisibility(View.VISIBLE);
        mLlLocation.setVisibility(View.VISIBLE);
        // Saved data counts as an immediate success. Otherwise the state becomes in-progress until
        // onLocationChanged reports.
        if ("1".equals(mShowLocation)) {
            mLocationState = LOCATION_SUCCESS;
            mTvAddress.setText(mPoiName);
        } else {
            mLocationState = LOCATION_ING;
            mTvAddress.setText("正在定位...");
            startOnceLocation();
        }
    }

    private void showLocationDialog(int id) {
        new CenterSelectDialog.Builder()
                .setId(id)
                .setType(CenterSelectDialog.TYPE_LOCATION)
                .setOnDoneClickListener(this)
                .setOnLaterClickListener(this)
                .build()
                .showDialog(this);
    }

    @OnClick(R.id.switch_find_location)
    void onFindLocationClick() {
        if (mSwFindLocation.isChecked()) {
            mSwFindLocation.setChecked(false);
        } else {
            // Find-on-map can be turned on only while no goods are linked; turning it off is
            // always allowed.
            if (mGoodsList.isEmpty()) {
                mSwFindLocation.setChecked(true);
            } else {
                ToastUtils.showShortToast("地图查找功能仅未关联商品时可开启");
            }
        }
    }

    @OnClick(R.id.ll_location)
    void onAddressClick() {
        // The map picker opens only when system location services are on; otherwise the dialog
        // offers the system location settings.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsNetEnabled = LocationManagerCompat.isLocationEnabled(lm);
        if (gpsNetEnabled) {
            //可用
            StreamMapActivity.start(this, REQUEST_CODE_LOCATION);
        } else {
            //不可用
            showLocationDialog(ID_TO_LOCATION_SETTING);
        }
    }


    /*****
     * location
     ********/

    private void initLocation() {
        mLocationManager = TencentLocationManager.getInstance(this);
    }

    private void startOnceLocation() {
        // Asks for one fresh fix with a null request; results arrive on the main looper in
        // onLocationChanged.
        mLocationManager.requestSingleFreshLocation(null, this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        Log.e("city0000-------", error + "");
        // Error 404 only shows a toast and leaves mLocationState unchanged. Error 0 is success,
        // and any other code marks the fix as failed.
        if (error != 404) {
            Log.e("city-------", location.toString());
            if (error == 0) {
                mLocationState = LOCATION_SUCCESS;
                List<TencentPoi> poiList = location.getPoiList();
                // The place name comes from the first POI if there is one, then from the location
                // name, and otherwise a failure text is used.
                if (poiList.size() > 0) {
                    mPoiName = poiList.get(0).getName();
                } else if (!TextUtils.isEmpty(location.getName())) {
                    mPoiName = location.getName();
                } else {
                    mPoiName = "定位失败";
                }
                mLatitude = String.valueOf(location.getLatitude());
                mLongitude = String.valueOf(location.getLongitude());
                mAddress = location.getProvince() + location.getCity() + location.getDistrict() + location.getStreet();
                mTvAddress.setText(mPoiName);
            } else {
                mLocationState = LOCATION_FAILURE;
                mTvAddress.setText("定位失败");
            }
        } else {
            ToastUtils.showShortToast("定位失败");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, change nothing.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_THEME:
                    Theme selectTheme = (Theme) data.getSerializableExtra("key_theme");
                    setStreamTheme(selectTheme);
                    // A new theme drops the shop and the goods, since goods are chosen per theme.
                    mSelectShopId = "";
                    setRelativeGoods(new ArrayList<>());
                    break;
                case REQUEST_CODE_GOODS:
                    String stringExtra = data.getStringExtra("key_select_shop_id");
                    ArrayList<Goods2> goodsList = (ArrayList<Goods2>) data.getSerializableExtra("key_goods_list");
                    mSelectShopId = stringExtra;
                    setRelativeGoods(goodsList);
                    break;
                case REQUEST_CODE_LOCATION:
                    // A place chosen on the map counts as a successful fix, so publishing is no
                    // longer blocked by a failed or pending automatic fix.
                    mLocationState = LOCATION_SUCCESS;
                    mLongitude = data.getStringExtra("key_longitude");
                    mLatitude = data.getStringExtra("key_latitude");
                    mPoiName = data.getStringExtra("key_poi_name");
                    mAddress = data.getStringExtra("key_address");
                    mTvAddress.setText(mPoiName);
                    break;
                default:
                    break;
            }
        }
    }

    private void setStreamTheme(Theme theme) {
        mSelectThemeId = theme.getId();
        mThemeRelevance = theme.mustRelevance();
        mCanFindLocation = theme.findLocation();
        // The find row is shown only when the show-location switch is on and the new theme allows
        // finding.
        mViewLineFindLocation.setVisibility(mSwShowLocation.isChecked() && mCanFindLocation ? View.VISIBLE : View.GONE);
        mLlFindLocation.setVisibility(mSwShowLocation.isChecked() && mCanFindLocation ? View.VISIBLE : View.GONE);
        mTvTheme.setText(theme.getName());
        mTvTheme.setTextColor(mSelectedTextColor);
    }

    /*****
     * 对话框回调
     ********/

    @Override
    public void onDoneClick(int id) {
        if (id == ID_REQUEST_PERMISSION) {
            // Granting permission starts a fresh fix; denying it hides and clears the location.
            requestRuntimePermission(LocationUtils.LOCATION_PERMISSION, () -> {
                showLocation(false);
            }, data -> {
                hideLocation();
            });
        } else if (id == ID_TO_SETTING) {
            toAppDetail();
        } else if (id == ID_TO_LOCATION_SETTING) {
            LocationUtils.toLocationSetting(this);
        }
    }

    @Override
    protected void showRequestDialog(List<String> data) {
        showLocationDialog(ID_TO_SETTING);
    }

    @Override
    public void onLaterClick(int id) {
        // Dismissing the location-settings variant does nothing, so the switch and rows stay as
        // they were.
        if (id == ID_REQUEST_PERMISSION) {
            hideLocation();
        } else if (id == ID_TO_SETTING) {
            hideLocation();
        }
    }

    /**
     * Resets every location field and the state to idle, so a later publish sends stored
     * coordinates with both flags "0".
     */
    private void hideLocation() {
        mLocationState = -1;
        mSwShowLocation.setChecked(false);
        mViewLineFindLocation.setVisibility(View.GONE);
        mLlFindLocation.setVisibility(View.GONE);
        mViewLineLocation.setVisibility(View.GONE);
        mLlLocation.setVisibility(View.GONE);
        mLatitude = "";
        mLongitude = "";
        mShowLocation = "";
        mFindLocation = "";
        mPoiName = "";
        mAddress = "";
    }
}
