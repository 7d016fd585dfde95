/*
 * Runs a keyword search screen: it shows the newest ten saved search terms as wrapped rows of
 * chips and a list of hot words fetched from the server, and starts a search from the keyboard
 * search action, the cancel text, a hot word or a history chip. Each search first asks the
 * live-index endpoint whether the keyword matches a live broadcast. If it does, a dialog offers to
 * open the broadcast; otherwise, or after the dialog's left button, the first page of goods is
 * loaded. Goods results come in two tabs that share one RecyclerView, each with its own adapter
 * and sort field, while paging is shared through page and pageCount. History is stored through
 * HistoryUtil as indexed entries plus a count, and the chip rows are rebuilt on every resume and
 * after the history is cleared.
 */
package com.welberex.zhunong.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.search.SearchAdapter;
import com.welberex.zhunong.adapter.search.SearchFlashGoodsAdapter;
import com.welberex.zhunong.adapter.search.SearchGoodsAdapter2;
import com.welberex.zhunong.adapter.search.SearchShopAdapter;
import com.welberex.zhunong.bean.search.SearchGoods;
import com.welberex.zhunong.bean.search.SearchLiveBean;
import com.welberex.zhunong.bean.search.SearchModel;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.BaseDialog2;
import com.welberex.zhunong.dialog.SearchLivingDialog;
import com.welberex.zhunong.dialog.TipDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.ui.live.LiveDetailActivity2;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.utils.ActivityTools;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.search.HistoryUtil;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.TextDrawable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * The single-argument onDialogRightClick handles the clear-history dialog, and the two-argument
 * left and right handlers handle the live dialog; each handler checks the id the dialog was built
 * with before acting.
 */
public class SearchActivity extends BaseActivity implements BaseDialog2.OnDialogRightClickListener, BaseDialog.OnDialogRightClickListener, BaseDialog.OnDialogLeftClickListener {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.et_search)
    EditText edit;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.layout_history_item)
    LinearLayout layoutHistoryItem;
    @BindView(R.id.layout_history_title)
    LinearLayout layoutHistoryTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Ids given to the dialogs so the shared callbacks can tell which dialog fired.
     */
    private final int DIALOG_DELETE = 100;
    private final int DIALOG_LIVE = 101;
    /**
     * Created in initViews, which runs before onResume reads it in initHistoryView.
     */
    private HistoryUtil historyUtil;
    /**
     * Rebuilt from scratch by initHistoryView, holding at most ten entries with the newest first.
     */
    List<String> mHistoryList = new ArrayList<>();
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    SearchAdapter wordAdapter;
    @BindView(R.id.text_find)
    TextView textFind;
    @BindView(R.id.title_layout_top)
    RelativeLayout titleLayoutTop;
    @BindView(R.id.btn_back_top)
    ImageView btnBackTop;
    @BindView(R.id.layout_result)
    LinearLayout layoutResult;
    @BindView(R.id.rlv_data)
    RecyclerView rlvData;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;
    @BindView(R.id.tv_item3)
    TextDrawable tvItem3;
    @BindView(R.id.tv_flash_item1)
    TextView tvFItem1;
    @BindView(R.id.tv_flash_item2)
    TextView tvFItem2;
    @BindView(R.id.tv_flash_item3)
    TextDrawable tvFItem3;
    @BindView(R.id.ll_goods_item_title)
    ShadowLayout llGoodsItemTitle;
    @BindView(R.id.ll_flash_item_title)
    ShadowLayout llFlashItemTitle;
    @BindView(R.id.line)
    View line;

    /**
     * Only one of these two adapters is attached to rlvData at a time; searchGoods swaps them on a
     * fresh load according to mType.
     */
    private SearchGoodsAdapter2 goodsAdapter;
    private SearchFlashGoodsAdapter flashAdapter;

    /**
     * Set by search and sent as search_value by both the live check and the goods request.
     */
    private String mKeyword;
    private SearchShopAdapter shopAdapter;

    /**
     * page is the next page to request and pageCount is the page_count from the last response.
     * Example: a fresh load requests page 1 and leaves page at 2; with page_count 3, load-more
     * fetches 2 and then 3, after which page is 4 and the next load-more ends the list.
     */
    private int page = 1;
    private int pageCount = 1;

    /**
     * Result of the last live check, read again by the live dialog callbacks.
     */
    SearchLiveBean liveBean;

    private int mType = 0; // 0：商品，1：嗨购
    private int mSort = 0; // 0：综合排序；1：销量有序；2：价格降序；3：价格升序
    private int mFSort = 0; // 0：综合排序；1：销量有序；2：价格降序；3：价格升序
    /**
     * Set to the hot word's id when a hot word is tapped and to null by every other search; it
     * decides how a goods click opens the detail screen.
     */
    private String mAdId;

    /**
     * Its length sets the number of tabs and each tab's width in changeCateLayout.
     */
    String[] titleList = new String[]{"商品", "嗨购"};

    public static void start(BaseActivity context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // ImmersionBar fits titleLayoutTop under the status bar and requests dark status-bar text.
        ImmersionBar.with(this).titleBar(titleLayoutTop).statusBarDarkFont(true, 0.2f).init();
        // Every history read and write in this activity goes through this helper, opened under
        // this name.
        historyUtil = new HistoryUtil(this.getApplicationContext(), "TxSearchHistory");

        // Only the search IME action is consumed. Blank or whitespace-only input just hides the
        // keyboard, and any other action returns false so default handling continues.
        edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 搜索按键action
                if (!TextUtils.isEmpty(edit.getText().toString().trim())) {
                    search(edit.getText().toString().trim(), null, true);
                }
                ActivityTools.hideInputMethod(SearchActivity.this);
                return true;
            }
            return false;
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        wordAdapter = new SearchAdapter();
        recyclerView.setAdapter(wordAdapter);

        // A hot-word tap fills the box, searches with the word's id as the ad id so goods clicks
        // go through startFromBanner, and then posts a click record for that id to the server.
        wordAdapter.setOnItemClickListener((adapter, view, position) -> {
            edit.setText(wordAdapter.getData().get(position).getWord());
            search(wordAdapter.getData().get(position).getWord(), wordAdapter.getData().get(position).getId(), true);
            String id = wordAdapter.getData().get(position).getId();
            HttpManager.builder().tag(SearchActivity.this)
                    .url("/live_index.api.php")
                    .dataDeviceKeyParam("act", "click_operation_ad")
                    .dataDeviceKeyParam("id", id)
                    .dataDeviceKeyParam("type", "1")
                    .onFailure(false)
                    .onNetworkUnavailable(false)
                    .post();
        });

        // Builds the tab strip before the goods adapters exist; the tab click handlers only reach
        // the adapters later, through searchGoods.
        changeCateLayout();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlvData.setLayoutManager(linearLayoutManager);
        goodsAdapter = new SearchGoodsAdapter2();
        goodsAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fetches the next page while page has not passed pageCount, and otherwise marks
        // the list as fully loaded.
        goodsAdapter.setOnLoadMoreListener(() -> {
            if (page <= pageCount) {
                searchGoods(true);
            } else {
                goodsAdapter.loadMoreEnd();
            }
        }, rlvData);
        // With no ad id the generic jump helper opens the item by its detail URL; after a hot-word
        // search, the goods screen is opened with the ad id instead.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(mAdId)) {
                JumpUtil.JumpActivity(goodsAdapter.getData().get(position).getDetailUrl(), Integer.parseInt(goodsAdapter.getData().get(position).getGoodsId()), SearchActivity.this);
            } else {
                MallGoodsActivity.startFromBanner(SearchActivity.this, Integer.parseInt(goodsAdapter.getData().get(position).getGoodsId()), "1", mAdId);
            }
        });
        flashAdapter = new SearchFlashGoodsAdapter();
        flashAdapter.setLoadMoreView(new CustomLoadMoreView());
        flashAdapter.setOnLoadMoreListener(() -> {
            if (page <= pageCount) {
                searchGoods(true);
            } else {
                flashAdapter.loadMoreEnd();
            }
        }, rlvData);
        flashAdapter.setOnItemClickListener((adapter, view, position) ->
                MallGoodsActivity.startNew(SearchActivity.this, Integer.parseInt(flashAdapter.getData().get(position).getGoodsId())));

        // Loads the hot words once, when the screen is created.
        getData();
    }

    /**
     * Opens the attached entry at index type of the shop item at position, using that entry's
     * detail URL and goods id.
     */
    private void jumpActivity(int position, int type) {
        JumpUtil.JumpActivity(shopAdapter.getData().get(position).getAttach().get(type).getDetailUrl(),
                Integer.parseInt(shopAdapter.getData().get(position).getAttach().get(type).getGoodsId()), SearchActivity.this);
    }

    /**
     * Switches the header into result mode: the back, clear and cancel controls appear and the
     * search box gets a 37dp left margin alongside the now-visible back button.
     */
    private void changeTitle() {
        btnBackTop.setVisibility(View.VISIBLE);
        ivClear.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParamsTemp = (RelativeLayout.LayoutParams) llSearch.getLayoutParams();
        layoutParamsTemp.leftMargin = ScreenUtils.dp2px(SearchActivity.this, 37);
        tvCancle.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_back)
    void onBackClicked() {
        finish();
    }

    @OnClick(R.id.img_delete)
    void onDeleteClicked() {
        // Only the right button passes this activity as the listener, so only confirming reaches
        // onDialogRightClick with DIALOG_DELETE.
        new TipDialog.Builder()
                .setId(DIALOG_DELETE)
                .setTitle("确定要清空历史记录？")
                .setOnLeftClickListener("取消", null)
                .setOnRightClickListener("确定", SearchActivity.this)
                .build().showDialog(getSupportFragmentManager());


    }

    @OnClick(R.id.iv_clear)
    void onClearClicked() {
        // Only empties the input; the results and history already on screen stay as they are.
        edit.setText("");
    }

    /**
     * Tapping this text runs a search for the trimmed input; blank input does nothing.
     */
    @OnClick(R.id.tv_cancle)
    void onSeachClicked() {
        if (!TextUtils.isEmpty(edit.getText().toString().trim())) {
            search(edit.getText().toString().trim(), null, true);
        }
    }

    /**
     * Order of steps: store the term if asked, record the ad id and keyword, switch the header,
     * then start the live check, which leads to the goods load. mAdId is always overwritten, so a
     * null argument clears the previous hot-word routing.
     */
    void search(String key, String adId, boolean saveHistory){
        if (saveHistory) {
            saveHistory(key);
        }
        mAdId = adId;
        mKeyword = key;
        changeTitle();
        searchLiveData();
    }


    /**
     * The duplicate check covers only the newest ten entries, indexes count-1 down to count-10.
     * Example: with 15 entries it checks 14 down to 5, so a term last stored at index 3 is
     * appended again at index 15 and the count becomes 16.
     */
    private void saveHistory(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        boolean hasKey = false;
        for (int i = historyUtil.getHistoryNumber() - 1; i >= 0 && historyUtil.getHistoryNumber() - i <= 10; i--) {
            if (historyUtil.getHistory(i).equals(key)) {
                hasKey = true;
                break;
            }
        }

        if (!hasKey) {
            historyUtil.setHistory(key, historyUtil.getHistoryNumber());
            historyUtil.setHistoryNumber(historyUtil.getHistoryNumber() + 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so terms saved while this screen was in the background appear
        // when it returns.
        initHistoryView();
    }

    private void initHistoryView() {
        mHistoryList.clear();
        layoutHistoryItem.removeAllViews();
        // Walks from the newest entry backwards and stops after ten, matching the range that
        // saveHistory checks for duplicates.
        for (int i = historyUtil.getHistoryNumber() - 1; i >= 0 && historyUtil.getHistoryNumber() - i <= 10; i--) {
            mHistoryList.add(historyUtil.getHistory(i));
        }

        if (mHistoryList.size() > 0) {
            layoutHistoryItem.setVisibility(View.VISIBLE);
            layoutHistoryTitle.setVisibility(View.VISIBLE);
            // The inner loop shares i with this outer loop, so each pass of the outer loop starts
            // a new row at the first entry that did not fit on the previous row.
            for (int i = 0; i < mHistoryList.size(); i++) {
                LinearLayout linearLayout = new LinearLayout(this.getApplicationContext());
                int padding = ScreenUtils.dp2px(SearchActivity.this, 14);//设置linearlayout里面元素的边距
                int padding75 = ScreenUtils.dp2px(SearchActivity.this, 7);//设置linearlayout的上下边距
                int padding8 = ScreenUtils.dp2px(SearchActivity.this, 8);
                linearLayout.setPadding(padding, padding75, padding, padding75);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                int width = 0;
                int newWidth;
                for (; i < mHistoryList.size(); i++) {
                    TextView textView = new TextView(this.getApplicationContext());
                    textView.setPadding(0, padding8, 0, padding8);
                    textView.setSingleLine(true);
                    textView.setGravity(Gravity.CENTER);//文字居中

                    textView.setTextSize(12);//文字大小
                    textView.setBackgroundResource(R.drawable.search_item);//设置背景
                    textView.setTextColor(0xFF5E5E5E);//设置文字的颜色
                    String value = mHistoryList.get(i);//从集合中取出每一个历史值，去查看宽度是多少，已决定换行还是继续填充一行
                    // Only the displayed text is cut to 12 characters plus an ellipsis; the tap
                    // handler below keeps the full stored term.
                    if (value.length() > 12){
                        value = value.substring(0, 12) + "…";//设置文字,如果集合中的文字长度太长就截取字符串去完全展示
                    }
                    textView.setText(value);
                    final String finalValue = mHistoryList.get(i);
                    // A tap searches the full saved term and passes false for saving
                    // history, so tapping a history chip never adds an entry.
                    textView.setOnClickListener(v -> {
                        edit.setText(finalValue);
                        search(finalValue, null, false);
                    });
                    int length = ScreenUtils.dp2px(getApplicationContext(), 14);//设置前后元素的距离

                    newWidth = ScreenUtils.dp2px(getApplicationContext(), 14);//文字两侧的留白
                    int textWidth = ScreenUtils.getTextWidth(value, textView.getPaint());//文字宽度

                    // A chip's width is its text width plus 14dp on each side, capped at the
                    // screen width minus 28dp. Example: on a 1080px screen at density 3 the cap is
                    // 1080 - 84 = 996px.
                    int TextWidth = textWidth + newWidth * 2;
                    if (TextWidth > ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(SearchActivity.this, 28)) {//判断一个元素横跨左右两边的情况，使其将长度减为去掉两边的长度
                        TextWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(SearchActivity.this, 28);
                    }
                    // The first chip on a row uses its own width, and each later chip adds a 14dp
                    // gap. Example: a row at 600px plus a 400px chip and a 42px gap gives 1042px,
                    // which is over 996, so the row is closed. Because a single chip is capped at
                    // the limit, a chip alone always fits and the loop cannot stall.
                    int lineWidth = width == 0 ? TextWidth : width + TextWidth + length;
                    if (lineWidth > ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(SearchActivity.this, 28)) {//判断linearlayout的宽度，添加linearlayout到scrollview当中
                        layoutHistoryItem.addView(linearLayout);
                        // Stepping i back lets the outer loop's i++ start the next row with the
                        // same entry that overflowed.
                        i--;
                        break;
                    } else {
                        linearLayout.addView(textView);
                        // The layout params exist only after addView, so the width and margin are
                        // set after adding the chip.
                        textView.getLayoutParams().width = TextWidth;

                        if (width != 0) {
                            ((LinearLayout.LayoutParams) textView.getLayoutParams()).leftMargin = length;
                        }

                        // The last entry has to close its own row, because no overflow will come
                        // along to add it.
                        if (i == mHistoryList.size() - 1)
                            layoutHistoryItem.addView(linearLayout);
                    }
                    width = lineWidth;
                }
            }
        } else {
            // With no history, both the title with the delete button and the chip area are hidden.
            layoutHistoryTitle.setVisibility(View.GONE);
            layoutHistoryItem.setVisibility(View.GONE);
        }
    }

    /**
     * 热搜词
     */
    private void getData() {
        HttpManager.builder().loader(this)
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act", "find_word_list")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(jsonObject -> {
                    // Reads data.word_list. A null or empty list hides the hot-word heading and
                    // leaves the adapter's previous data in place.
                    final String value = jsonObject.getJSONObject("data").getString("word_list");
                    List<SearchModel> list = HttpManager.getGson().fromJson(value, new TypeToken<List<SearchModel>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        textFind.setVisibility(View.VISIBLE);
                        wordAdapter.replaceData(list);
                        recyclerView.setAdapter(wordAdapter);
                    } else {
                        textFind.setVisibility(View.GONE);
                    }
                }).post();
    }

    @Override
    public void onDialogRightClick(int id) {
        // Clears both the in-memory list and the stored history, then rebuilds the view, which
        // hides the history section because nothing is left.
        if (DIALOG_DELETE == id) {
            mHistoryList.clear();
            historyUtil.clearHistory();
            initHistoryView();
        }
    }

    /**
     * Sends the current tab as type. A non-empty live id in the response opens the live dialog;
     * otherwise the history area gives way to the results layout and the first page of goods is
     * loaded.
     */
    private void searchLiveData() {
        HttpManager.builder().loader(this)
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act", "search_index")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("search_value", mKeyword)
                .dataDeviceKeyParam("type", String.valueOf(mType))
                .dataDeviceKeyParam("page", String.valueOf(page))
                .onSuccess(jsonObject -> {
                    final String value = jsonObject.getString("data");
                    liveBean = HttpManager.getGson().fromJson(value, SearchLiveBean.class);
                    if (liveBean != null && !TextUtils.isEmpty(liveBean.getLiveId())) {
                        new SearchLivingDialog.Builder()
                                .setId(DIALOG_LIVE)
                                .setDataBean(liveBean)
                                .setOnLeftClickListener(null, this)
                                .setOnRightClickListener(null, this)
                                .setCanceledOnTouchOutside(true)
                                .setCancelable(true)
                                .build().showDialog(getSupportFragmentManager());
                    } else {
                        scrollView.setVisibility(View.GONE);
                        layoutResult.setVisibility(View.VISIBLE);
                        line.setVisibility(View.INVISIBLE);
                        searchGoods(false);
                    }
                }).post();
    }

    /**
     * A fresh load resets page to 1; load-more keeps the page that the last success advanced to.
     */
    private void searchGoods(boolean loadMore) {
        if (!loadMore) {
            page = 1;
        }
        // Sort 0 leaves order null for the default ranking; each tab reads only its own sort
        // field.
        String order = null;
        if (mType == 0) {
            if (mSort == 1) {
                order = "sales-desc";
            } else if (mSort == 2) {
                order = "goods_price-desc";
            } else if (mSort == 3) {
                order = "goods_price-asc";
            }
        } else {
            if (mFSort == 1) {
                order = "sales-desc";
            } else if (mFSort == 2) {
                order = "goods_price-desc";
            } else if (mFSort == 3) {
                order = "goods_price-asc";
            }
        }

        HttpManager.builder().loader(this)
                .url("/general.api.php")
                .dataDeviceKeyParam("act", "search_v3")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("search_value", mKeyword)
                .dataDeviceKeyParam("page", String.valueOf(page))
                .dataDeviceKeyParam("order", order)
                .onSuccess(jsonObject -> {
                    if (mType == 0) {
                        // Both tabs read a SearchGoods list from data.info; they differ only in
                        // the adapter that receives it and the list background.
                        final String value = jsonObject.getJSONObject("data").getString("info");
                        List<SearchGoods> list = HttpManager.getGson().fromJson(value, new TypeToken<List<SearchGoods>>() {
                        }.getType());
                        if (loadMore) {
                            goodsAdapter.loadMoreComplete();
                            goodsAdapter.addData(list);
                        } else {
                            // A fresh load replaces the data and attaches this tab's adapter to
                            // the shared list.
                            goodsAdapter.setNewData(list);
                            rlvData.setAdapter(goodsAdapter);
                            rlvData.setBackgroundColor(Color.WHITE);
                        }
                    } else {
                        final String value = jsonObject.getJSONObject("data").getString("info");
                        List<SearchGoods> list = HttpManager.getGson().fromJson(value, new TypeToken<List<SearchGoods>>() {
                        }.getType());
                        if (loadMore) {
                            flashAdapter.loadMoreComplete();
                            flashAdapter.addData(list);
                        } else {
                            flashAdapter.setNewData(list);
                            rlvData.setAdapter(flashAdapter);
                            rlvData.setBackgroundColor(0xFFF6F6F6);
                        }
                    }
                    // pageCount is refreshed from data.page_info on every success, and page then
                    // points at the next page to request.
                    pageCount = jsonObject.getJSONObject("data").getJSONObject("page_info").getInt("page_count");
                    page++;
                })
                .onRequestAfter(value -> {
                    // A load-more that did not complete is still marked loading; let it be retried.
                    if (loadMore && goodsAdapter.isLoading()) {
                        goodsAdapter.loadMoreFail();
                    }
                    if (loadMore && flashAdapter.isLoading()) {
                        flashAdapter.loadMoreFail();
                    }
                    // Runs after every goods request and makes sure the current tab's adapter has
                    // an empty view to show when it has no rows.
                    checkData();
                }).post();
    }

    /**
     * Each adapter's empty view is inflated and installed only once, when it has none yet; the
     * message differs between the goods tab and the second tab.
     */
    void checkData() {
        if (mType == 0) {
            if (goodsAdapter.getEmptyViewCount() == 0) {
                View upFetchEmptyView =
                        LayoutInflater.from(this).inflate(R.layout.empty_view, null);

                TextView textView = upFetchEmptyView.findViewById(R.id.tv);
                textView.setText("当前搜索关键字没有找到商品\n尝试一下其他关键字吧~");
                ImageView image = upFetchEmptyView.findViewById(R.id.iv);
                image.setImageResource(R.drawable.empty_search_shop);
                goodsAdapter.setEmptyView(upFetchEmptyView);
            }
        } else {
            if (flashAdapter.getEmptyViewCount() == 0) {
                View upFetchEmptyView =
                        LayoutInflater.from(this).inflate(R.layout.empty_view, null);

                TextView textView = upFetchEmptyView.findViewById(R.id.tv);
                textView.setText("当前搜索关键字没有找到任何嗨购商品\n尝试一下其他关键字吧~");
                ImageView image = upFetchEmptyView.findViewById(R.id.iv);
                image.setImageResource(R.drawable.empty_search_shop);
                flashAdapter.setEmptyView(upFetchEmptyView);
            }
        }

    }

    /**
     * Draws the two-tab strip. FragmentContainerHelper here only moves the indicator when a tab is
     * clicked, and each tab is as wide as the screen width divided by the number of titles.
     */
    void changeCateLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();
        fragmentContainerHelper.attachMagicIndicator(magicIndicator);
        fragmentContainerHelper.setDuration(500);
        int tabWidth = ScreenUtils.getScreenWidth() / titleList.length;

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout;
                customLayout = LayoutInflater.from(context).inflate(R.layout.item_tab2, null);
                final TextView titleText = customLayout.findViewById(R.id.title_text);
                titleText.setWidth(tabWidth);
                titleText.setText(titleList[index]);
                commonPagerTitleView.setContentView(customLayout);
                // A selected title turns red and bold and shows the sort bar for its tab, hiding
                // the other tab's sort bar.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.search_text_red));
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        if (index == 0) {
                            llGoodsItemTitle.setVisibility(View.VISIBLE);
                            llFlashItemTitle.setVisibility(View.GONE);
                        } else {
                            llGoodsItemTitle.setVisibility(View.GONE);
                            llFlashItemTitle.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.search_text_gray));
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });

                // A tab click moves the indicator, sets mType and reloads page one for that tab
                // using that tab's own sort field.
                commonPagerTitleView.setOnClickListener(v -> {
                    fragmentContainerHelper.handlePageSelected(index, true);
                    if (index == 0) {
                        mType = 0;
                    } else if (index == 1) {
                        mType = 1;
                    }
                    searchGoods(false);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a fixed-size rounded line, 19dp wide and 2dp high, under the selected
                // title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 19));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#FF4F44"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * The right button of the live dialog opens the broadcast's detail screen, passing its id and
     * cover.
     */
    @Override
    public void onDialogRightClick(int id, String[] value) {
        if (id == DIALOG_LIVE) {
            if (liveBean != null && !TextUtils.isEmpty(liveBean.getLiveId())) {
                LiveDetailActivity2.start(this, liveBean.getLiveId(), liveBean.getLiveCover());
            }
        }
    }

    /**
     * The left button skips the broadcast and shows the goods results for the same keyword
     * instead.
     */
    @Override
    public void onDialogLeftClick(int id, String[] value) {
        if (id == DIALOG_LIVE) {
            if (liveBean != null && !TextUtils.isEmpty(liveBean.getLiveId())) {
                scrollView.setVisibility(View.GONE);
                layoutResult.setVisibility(View.VISIBLE);
                searchGoods(false);
            }
        }
    }

    /**
     * The third sort item toggles between 2 and 3 while one of them is active; from sort 0 or 1 it
     * always goes to 2 first.
     */
    @OnClick({R.id.tv_item1, R.id.tv_item2, R.id.fl_item3, R.id.tv_flash_item1, R.id.tv_flash_item2, R.id.fl_flash_item3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_item1:
                changeSort(0);
                break;
            case R.id.tv_item2:
                changeSort(1);
                break;
            case R.id.fl_item3:
                if (mSort == 2) {
                    changeSort(3);
                } else {
                    changeSort(2);
                }
                break;
            case R.id.tv_flash_item1:
                changeFSort(0);
                break;
            case R.id.tv_flash_item2:
                changeFSort(1);
                break;
            case R.id.fl_flash_item3:
                if (mFSort == 2) {
                    changeFSort(3);
                } else {
                    changeFSort(2);
                }
                break;
        }
    }

    /**
     * Tapping the active sort does nothing and sends no request. Otherwise the old item turns gray
     * (the price icon goes back to neutral), the new item is highlighted and page one is reloaded.
     */
    void changeSort(int index){
        if (mSort == index) return;
        if (mSort == 0) {
            tvItem1.setTextColor(0xFF999999);
        } else if (mSort == 1) {
            tvItem2.setTextColor(0xFF999999);
        } else if (mSort == 2) {
            tvItem3.setTextColor(0xFF999999);
            tvItem3.setDrawableEnd(R.drawable.price_normal);
        } else if (mSort == 3) {
            tvItem3.setTextColor(0xFF999999);
            tvItem3.setDrawableEnd(R.drawable.price_normal);
        }
        mSort = index;
        if (mSort == 0) {
            tvItem1.setTextColor(0xFFFF4556);
        } else if (mSort == 1) {
            tvItem2.setTextColor(0xFFFF4556);
        } else if (mSort == 2) {
            tvItem3.setTextColor(0xFFFF4556);
            tvItem3.setDrawableEnd(R.drawable.price_up);
        } else if (mSort == 3) {
            tvItem3.setTextColor(0xFFFF4556);
            tvItem3.setDrawableEnd(R.drawable.price_down);
        }
        searchGoods(false);
    }

    /**
     * Works the same way for the second tab's sort bar, and keeps its state in mFSort, separate
     * from mSort.
     */
    void changeFSort(int index){
        if (mFSort == index) return;
        if (mFSort == 0) {
            tvFItem1.setTextColor(0xFF999999);
        } else if (mFSort == 1) {
            tvFItem2.setTextColor(0xFF999999);
        } else if (mFSort == 2) {
            tvFItem3.setTextColor(0xFF999999);
            tvFItem3.setDrawableEnd(R.drawable.price_normal);
        } else if (mFSort == 3) {
            tvFItem3.setTextColor(0xFF999999);
            tvFItem3.setDrawableEnd(R.drawable.price_normal);
        }
        mFSort = index;
        if (mFSort == 0) {
            tvFItem1.setTextColor(0xFFFF4556);
        } else if (mFSort == 1) {
            tvFItem2.setTextColor(0xFFFF4556);
        } else if (mFSort == 2) {
            tvFItem3.setTextColor(0xFFFF4556);
            tvFItem3.setDrawableEnd(R.drawable.price_up);
        } else if (mFSort == 3) {
            tvFItem3.setTextColor(0xFFFF4556);
            tvFItem3.setDrawableEnd(R.drawable.price_down);
        }
        searchGoods(false);
    }

}
