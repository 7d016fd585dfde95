/*
 * Builds the home tab screen from several independently loaded sections: a banner, a category
 * grid, a ranked goods strip, a task carousel, new-user goods, a shop list and a two-tab paged
 * goods grid. Each section is filled by its own POST request through HttpManager. onResume and
 * pull-to-refresh fire the same six list requests, and setNum counts their completions so the
 * refresh header closes only after the last one reports. A second flow chains popup dialogs: once
 * both the version check and the recommend response are back, recommended goods, followed lives
 * and activity adverts appear one dialog at a time, each left-button click advancing to the next.
 */
package com.welberex.zhunong.ui.live.hb;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.BannerImageAdapter;
import com.welberex.zhunong.adapter.HomePageBannerAdapter;
import com.welberex.zhunong.adapter.newadapter.ChoicenesAdapter;
import com.welberex.zhunong.adapter.newadapter.ClassilyAdapter;
import com.welberex.zhunong.adapter.newadapter.NewGoodsAdapter;
import com.welberex.zhunong.adapter.newadapter.NewPeopleAdapter;
import com.welberex.zhunong.adapter.newadapter.PlayAdapter;
import com.welberex.zhunong.adapter.newadapter.RankingListGoodsAdapter;
import com.welberex.zhunong.adapter.newadapter.StarAdapter;
import com.welberex.zhunong.bean.VersionModel;
import com.welberex.zhunong.bean.hb.Advert;
import com.welberex.zhunong.bean.hb.Follow;
import com.welberex.zhunong.bean.hb.HotLiveSimple;
import com.welberex.zhunong.bean.hb.Recommend;
import com.welberex.zhunong.bean.hb.RecommendLive;
import com.welberex.zhunong.bean.mall.MallClassify;
import com.welberex.zhunong.bean.my.MemberInfo;
import com.welberex.zhunong.bean.my.MyIndex;
import com.welberex.zhunong.bean.newbean.IndexGoodsBean;
import com.welberex.zhunong.bean.newbean.SkillGoodsBean;
import com.welberex.zhunong.bean.newbean.StoreListsBean;
import com.welberex.zhunong.bean.newbean.TasksBean;
import com.welberex.zhunong.bean.streamer.Goods2;
import com.welberex.zhunong.dialog.AppTipDialog;
import com.welberex.zhunong.dialog.BaseDialog;
import com.welberex.zhunong.dialog.HomeActivityDialog;
import com.welberex.zhunong.dialog.HomeFollowLiveDialog;
import com.welberex.zhunong.dialog.HomeRecommendGoodsDialog;
import com.welberex.zhunong.dialog.VersionDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.network.callback.SuccessBeanResultCallback;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.ui.home.SkillActivity;
import com.welberex.zhunong.ui.login.LoginActivity;
import com.welberex.zhunong.ui.mall.MallGoodsActivity;
import com.welberex.zhunong.ui.mall.MallSortListActivity;
import com.welberex.zhunong.ui.shop.ShopHomeActivity;
import com.welberex.zhunong.ui.shop.balance.YiGouActivity;
import com.welberex.zhunong.ui.task.TaskRecordActivity;
import com.welberex.zhunong.ui.tasks.TasksCentersActivity;
import com.welberex.zhunong.utils.ActivityTools;
import com.welberex.zhunong.utils.JumpUtil;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.utils.ToastUtils;
import com.welberex.zhunong.utils.ViewUtils;
import com.welberex.zhunong.view.CarouselView;
import com.welberex.zhunong.view.CustomLoadMoreView;
import com.welberex.zhunong.view.ViewPagerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements each section adapter's click-listener interface plus the dialog button listeners, so
 * every callback on the screen lands in the one object that owns the shared lists and counters.
 */
public class HomePageFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener,
        BaseQuickAdapter.RequestLoadMoreListener, ClassilyAdapter.OnCassilyListener, RankingListGoodsAdapter.OnRankingListener,
        PlayAdapter.OnPlayListener, StarAdapter.OnStarListener, StarAdapter.OnCollectListener, ChoicenesAdapter.OnChoicenesListener,
        NewGoodsAdapter.OnNewGoodsListener, BaseDialog.OnDialogLeftClickListener,BaseDialog.OnDialogRightClickListener,
NewPeopleAdapter.OnNewPeopleListener{

    public static final String TAG = HomePageFragment.class.getName();
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ranking_rl)
    RelativeLayout rankingRl;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.frame_line)
    FrameLayout frameLine;
    @BindView(R.id.classify_rv)
    RecyclerView classifyRv;
    @BindView(R.id.ranking_list_goods_rv)
    RecyclerView rankingListGoodsRv;
    @BindView(R.id.carouselView)
    CarouselView carouselView;
    @BindView(R.id.ranking_ll)
    LinearLayout rankingLl;
    @BindView(R.id.rl_bg)
    LinearLayout rlBg;
    @BindView(R.id.play_rv)
    RecyclerView playRv;
    @BindView(R.id.mViewPagerIndicator)
    ViewPagerIndicator mViewPagerIndicator;
    @BindView(R.id.star_rv)
    RecyclerView starRv;
    @BindView(R.id.choicenes_rv)
    RecyclerView choicenesRv;
    @BindView(R.id.choicenes_tv)
    TextView choicenesTv;
    @BindView(R.id.choicenes_image)
    ImageView choicenesImage;
    @BindView(R.id.new_goods_tv)
    TextView newGoodsTv;
    @BindView(R.id.new_goods_image)
    ImageView newGoodsImage;
    @BindView(R.id.new_goods_rv)
    RecyclerView newGoodsRv;
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_iv_header)
    ImageView homeIvHeader;
    @BindView(R.id.home_tv_name)
    TextView homeTvName;
    @BindView(R.id.main_line)
    View mLine;
    @BindView(R.id.new_people_rv)
    RecyclerView newPeopleRv;
    @BindView(R.id.new_people_ll)
    RelativeLayout newPeopleRl;


    /**
     * Backing list for the task carousel; getTasks clears it before each request and refills it on
     * success.
     */
    private List<TasksBean.DataBean> mList = new ArrayList<>();
    /**
     * Categories shown in the five-column grid; getCategory keeps at most ten of them.
     */
    private List<MallClassify> info = new ArrayList<>();
    /**
     * Recommended lives for the play strip, cleared at the start of recommendLiveList so a failed
     * request leaves the list empty.
     */
    private List<RecommendLive> recommendInfo = new ArrayList<>();
    /**
     * Pages of the boutique tab: the first response replaces the contents and later pages are
     * appended through the adapter.
     */
    private List<IndexGoodsBean.DataBean.BoutiqueGoodsBean> choicenesInfo = new ArrayList<>();
    private List<IndexGoodsBean.DataBean.NewGoodsBean> newGoodsInfo = new ArrayList<>();
    /**
     * Ranked goods for the horizontal strip whose scrolling drives the mLine indicator.
     */
    private List<SkillGoodsBean.DataBean> infoRanking = new ArrayList<>();
    /**
     * Holds at most three new-user goods taken from the recommend response.
     */
    private List<Goods2> newPeopleList = new ArrayList<>();
    /**
     * Shop rows shown by starAdapter. ArrayList.addAll copies references, so these are the same
     * objects as in starBean's data list, and postFav can edit starBean entries and then rebind
     * the row by position.
     */
    private List<StoreListsBean.DataBean> starInfo = new ArrayList<>();
    private RankingListGoodsAdapter rankingListGoodsAdapter;
    /**
     * Sum of the horizontal dx scrolled in the ranked goods strip since the last reset. onResume
     * zeroes it while scrolling the strip back to position 0, which keeps the indicator line in
     * step with the list.
     */
    float endX=0;
    private ClassilyAdapter classilyAdapter;
    private ChoicenesAdapter choicenesAdapter;
    private NewGoodsAdapter newGoodsAdapter;
    private PlayAdapter playAdapter;
    private StarAdapter starAdapter;
    private NewPeopleAdapter newPeopleAdapter;
    /**
     * Selects the active goods tab: true for the boutique tab, false for the new goods tab.
     * onLoadMoreRequested reads it to decide which list receives the next page, and setNum sets it
     * back to true.
     */
    private boolean type = true;
    /**
     * Completions counted by setNum in the current round of six requests; it runs from 0 to 5 and
     * goes back to 0 when the sixth arrives.
     */
    private int num = 0;
    /**
     * Next page number sent with a goods request; initializeDate sets it to 1 and only
     * onLoadMoreRequested raises it.
     */
    private int page = 1;/*页数*/
    /**
     * Item count of the last goods page received, compared with the page size of 10 to decide
     * whether another page exists.
     */
    protected int mTotal = 0;/*总数*/
    private boolean mIsError = false;/*是否有错*/
    /**
     * False means the next goods response replaces the list; that first response sets it to true
     * so later responses are appended.
     */
    private boolean mIsLoadMore = false;
    /**
     * Last parsed shop list response; postFav updates its items in place.
     */
    private StoreListsBean starBean;

    /**
     * Takes no arguments; all content comes from requests made after the view is created.
     */
    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }

    /**
     * Butterknife binds each listed view id to this method. Both tab switches call initializeDate
     * before fetching, because the two tabs share page, mTotal and mIsLoadMore and must restart at
     * page 1.
     */
    @OnClick({R.id.all_store_ll, R.id.center_tasks_tv, R.id.get_record_ll, R.id.skill_ll, R.id.choicenes_rl, R.id.new_goods_rl,R.id.ranking_list_ll,R.id.go_people_v})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_people_v:
                NewPeopleGoodsActivity.start(mBaseActivity);
                break;
            case R.id.ranking_list_ll:
              // Only reports when listLive is empty; listLive is filled from the recommend
              // response.
              if(listLive.size()<=0){
                  ToastUtils.showShortToast("暂无直播~");
              }
                break;
            case R.id.all_store_ll:
                ((HbLiveFragments) getParentFragment()).setPage();
                break;
            case R.id.center_tasks_tv:
                // When SharedPreferencesUtils.isLogin() is false, LoginActivity is started for a
                // result with this fragment passed in; the task record case below follows the same
                // rule.
                if (SharedPreferencesUtils.isLogin()) {
                    TasksCentersActivity.start(mBaseActivity);
                } else {
                    LoginActivity.startForResult(mBaseActivity, this);
                }
                break;
            case R.id.skill_ll:
                SkillActivity.start(getContext());
                break;
            case R.id.get_record_ll:
                if (SharedPreferencesUtils.isLogin()) {
                    TaskRecordActivity.start(mBaseActivity);
                } else {
                    LoginActivity.startForResult(mBaseActivity, this);
                }
                break;
            case R.id.choicenes_rl:
                // Switches to the boutique tab: its title takes the #ff4456 highlight, its marker
                // image and grid are shown, the new goods ones are hidden, and page 1 is fetched.
                type = true;
                initializeDate();
                choicenesTv.setTextColor(Color.parseColor("#ff4456"));
                newGoodsTv.setTextColor(Color.BLACK);
                choicenesImage.setVisibility(View.VISIBLE);
                newGoodsImage.setVisibility(View.GONE);
                choicenesRv.setVisibility(View.VISIBLE);
                newGoodsRv.setVisibility(View.GONE);
                getIndexBoutiqueGoods();
                break;
            case R.id.new_goods_rl:
                // Mirror of the boutique case for the new goods tab. getIndexNewGoods never calls
                // setNum, so switching tabs does not disturb the refresh counter.
                type = false;
                initializeDate();
                choicenesTv.setTextColor(Color.BLACK);
                newGoodsTv.setTextColor(Color.parseColor("#ff4456"));
                choicenesImage.setVisibility(View.GONE);
                newGoodsImage.setVisibility(View.VISIBLE);
                choicenesRv.setVisibility(View.GONE);
                newGoodsRv.setVisibility(View.VISIBLE);
                getIndexNewGoods();
                break;
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // checkVersion is started here rather than in onResume, so the version request runs once
        // per view creation and not on every return to the screen.
        checkVersion();

        ViewUtils.getWindowHeightProportion(getActivity(), rlBg, 0.66);
        ViewUtils.getWindowHeightProportion(getActivity(), banner, 0.35);
        banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        appbar.addOnOffsetChangedListener(this);
        // A finish duration of 0 lets the header close at once when setNum calls finishRefresh.
        refreshHeader.setFinishDuration(0);
        // These are the same six requests as onResume. Each one calls setNum when it succeeds or
        // fails, and the sixth call ends the refresh animation.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            initializeDate();
            recommendLiveList();
            getCategory();
            skillGoods();
            getTasks();
            getIndexBoutiqueGoods();
            getStoreLists();
        });

        // Each carousel slide uses item_daily_task; a click on any slide opens the task center, or
        // login when the user is not logged in.
        carouselView.addView(R.layout.item_daily_task);
        carouselView.setOnClickListener((CarouselView.OnClickItemListener) position -> {
            if (SharedPreferencesUtils.isLogin()) {
                TasksCentersActivity.start(mBaseActivity);
            } else {
                LoginActivity.startForResult(mBaseActivity, this);
            }
        });
        classilyAdapter = new ClassilyAdapter(info);
        // Five columns, so the ten categories kept by getCategory fill exactly two rows.
        classifyRv.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        classifyRv.setAdapter(classilyAdapter);
        classilyAdapter.setOnCassilyListener(this);
        rankingListGoodsAdapter = new RankingListGoodsAdapter(infoRanking);
        rankingListGoodsRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rankingListGoodsRv.setAdapter(rankingListGoodsAdapter);
        rankingListGoodsAdapter.setOnRankingListener(this);
        newPeopleAdapter = new NewPeopleAdapter(newPeopleList);
        newPeopleRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        newPeopleRv.setAdapter(newPeopleAdapter);
        newPeopleAdapter.setOnNewPeopleListener(this);
        playAdapter = new PlayAdapter(recommendInfo);
        playRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        playRv.setAdapter(playAdapter);
        // The live strip stays hidden, while playAdapter is still filled by recommendLiveList.
        playRv.setVisibility(View.GONE);
        playAdapter.setOnPlayListener(this);
        starAdapter = new StarAdapter(starInfo);
        starRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        starRv.setAdapter(starAdapter);
        starAdapter.setOnStarListener(this);
        starAdapter.setOnCollectListener(this);
        /*解决RecycleView局部刷新出现闪屏的问题*/
        ((DefaultItemAnimator) starRv.getItemAnimator()).setSupportsChangeAnimations(false);

        choicenesAdapter = new ChoicenesAdapter(choicenesInfo);
        // Both goods tabs use a two-column grid and this fragment as the load-more listener;
        // onLoadMoreRequested tells them apart by type.
        choicenesRv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        choicenesAdapter.setLoadMoreView(new CustomLoadMoreView());
        choicenesAdapter.setOnLoadMoreListener(this, choicenesRv);
        choicenesRv.setAdapter(choicenesAdapter);
        choicenesAdapter.setOnChoicenesListener(this);
        newGoodsAdapter = new NewGoodsAdapter(newGoodsInfo);
        newGoodsRv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        newGoodsAdapter.setLoadMoreView(new CustomLoadMoreView());
        newGoodsAdapter.setOnLoadMoreListener(this, newGoodsRv);
        newGoodsRv.setAdapter(newGoodsAdapter);
        newGoodsAdapter.setOnNewGoodsListener(this);
        // Moves mLine along its parent in proportion to how far the ranked strip has been
        // scrolled.
        rankingListGoodsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //内容总宽度-屏幕宽度≈可滚动的最大长度
                float i = rankingListGoodsRv.computeHorizontalScrollRange()+ getScreenDensity()*10+140- ScreenUtils.getScreenWidth();
                //横向滚动 增加移动的距离
                endX += dx;
                //计算当前滚动位置滚动到了什么百分比
                float v = endX / i;
                //让线移动 (parent控件宽度-线的宽度)*v
                int w = ((ViewGroup) mLine.getParent()).getWidth() - mLine.getWidth();
                mLine.setTranslationX(w * v);


            }
        });
    }

    //直接获取屏幕密度
    public float getScreenDensity() {
        // Only the density is returned; it converts the 10 dp term of the indicator range into
        // pixels.
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
        }
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float density = dm.density;
        int dpi = dm.densityDpi;
        return density;
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen. It resets the ranked strip and indicator, the tab
        // highlight and paging, restarts banner and carousel motion, and fires the six list
        // requests again.
        super.onResume();
        rankingListGoodsRv.scrollToPosition(0);
        endX=0;
        type = true;
        choicenesTv.setTextColor(Color.parseColor("#ff4456"));
        newGoodsTv.setTextColor(Color.BLACK);
        choicenesImage.setVisibility(View.VISIBLE);
        newGoodsImage.setVisibility(View.GONE);

        // With no stored uid, the header shows the default image and the not-logged-in label. With
        // a uid, it shows the default image until userInfoRequest loads the avatar.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getUid())) {
            homeIvHeader.setImageResource(R.drawable.default_img51);
            homeTvName.setText("未登录");
        } else {
            homeIvHeader.setImageResource(R.drawable.default_img51);
            userInfoRequest();
        }

        // Paired with onPause, so the banner and the carousel move only while the screen is
        // resumed.
        if (banner != null) {
            banner.onStart(this);
        }
        if (carouselView != null) {
            carouselView.startLooping();
        }
        // Paging is reset first so the boutique request below is a page-1 request and counts
        // toward setNum.
        initializeDate();
        recommendLiveList();
        getCategory();
        skillGoods();
        getTasks();
        getIndexBoutiqueGoods();
        getStoreLists();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.onStop(this);
        }
        if (carouselView != null) {
            carouselView.stopLooping();
        }
    }

    /**
     * Puts a plain image-string adapter on the banner and sizes mViewPagerIndicator to
     * images.size(); recommendLiveList sets an advert adapter directly instead.
     */
    public void setBanner(List<String> images) {
        //设置banner
        banner.setAdapter(new HomePageBannerAdapter(images))
                .addBannerLifecycleObserver(this);//添加生命周期观察者
        banner.setOnBannerListener((data, position) -> {
            String url = images.get(position);
        });
        mViewPagerIndicator.setBanner(banner, images.size());
    }

    /**
     * Fetches page 1 of recommended lives for the member. The response feeds the banner adverts,
     * the live strip, listLive, the new-user goods row and recommendBean, which the popup dialog
     * chain reads.
     */
    private void recommendLiveList() {
// Both lists are cleared before the request, so after a failure they stay empty until the next
// call.
listLive.clear();
        recommendInfo.clear();
        HttpManager
                .builder()
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act", "recommend_live_list")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataDeviceKeyParam("page", "1")
                .onSuccess(new SuccessBeanCallback<Recommend>() {
                    @Override
                    public void onSuccess(Recommend recommend, String msg) {
                        // recommendBean is stored before mVersionFinish is checked, so
                        // checkVersion can start the chain itself if it finishes later. Whichever
                        // of the two responses arrives second starts the chain.
                        recommendBean = recommend;
                        if (mVersionFinish) {
                            checkRecommendGoods();
                        }
                        setNum();

                        banner.setAdapter(new BannerImageAdapter(recommend.getAdvertList()));
                        banner.setOnBannerListener((data, position) -> {
                            // Each banner click reads the advert at that position. Its type string
                            // goes through Integer.parseInt, which throws on a non-numeric value.
                            Advert advert = recommend.getAdvertList().get(position);
                            ActivityTools.jumpBanner(mBaseActivity,
                                    Integer.parseInt(advert.getType()), advert.getUrl(), advert.getId(), "4","");
                        });
                        if (recommend.getAdvertList() != null) {
                            mViewPagerIndicator.setBanner(banner, recommend.getAdvertList().size());
                        }
                        recommendInfo.addAll(recommend.getRecommendLiveList());
                        // playAdapter receives the same list it was built with, now refilled.
                        playAdapter.setNewData(recommendInfo);
                        // Adds one HotLiveSimple to listLive per recommended live, built from that
                        // live's room id and cover.
                        for (int i=0;i<recommend.getRecommendLiveList().size();i++)
                        {
                            listLive.add(new HotLiveSimple(recommend.getRecommendLiveList().get(i).getRoomId(),
                                    recommend.getRecommendLiveList().get(i).getCover()));
                        }
                        // When showNewPeople is true, at most three goods are kept; five returned
                        // give the first three. An empty list hides the row, just as showNewPeople
                        // false does.
                        if(recommend.showNewPeople()){
                            newPeopleList.clear();
                            newPeopleRl.setVisibility(View.VISIBLE);
                            if(recommend.getNewPeopleGoodsList().size()>3){
                                newPeopleList.addAll(recommend.getNewPeopleGoodsList().subList(0,3));
                            }else{
                                newPeopleList.addAll(recommend.getNewPeopleGoodsList());
                            }
                        newPeopleAdapter.setNewData(newPeopleList);
                            if(newPeopleList.size()>0){
                                newPeopleRl.setVisibility(View.VISIBLE);
                            }else{
                                newPeopleRl.setVisibility(View.GONE);
                            }
                        }else{
                            newPeopleRl.setVisibility(View.GONE);
                        }
                    }
                })
                .onFailure((code, msg) -> setNum())

                .post();
    }


    /**
     * Latest recommend response. It is null until the first success, and both the dialog chain and
     * checkVersion test it.
     */
    private Recommend recommendBean;
    /**
     * Dialog ids: each dialog receives one through setId, and the button callbacks switch on it to
     * tell which dialog was clicked.
     */
    private final int ID_APP_TIP = 1649;
    private final int ID_RECOMMEND_GOODS = 1640;
    private final int ID_FOLLOW_LIVE = 1641;
    private final int ID_ACTIVITY = 1648;

    private void checkAppTip() {
        if (SharedPreferencesUtils.getFirstOpenApp()) {
            new AppTipDialog.Builder()
                    .setId(ID_APP_TIP)
                    .setContent(recommendBean.getAppTip())
                    .build()
                    .showDialog(this);
        } else {
            checkRecommendGoods();
        }
    }

    /**
     * Shows the next recommended goods dialog, or passes to checkFollowLive once the goods list is
     * used up. When mRecommendGoodsPosition is above zero, the condition holds whatever the
     * preference returns. Example: three goods give three dialogs, each left click calls back
     * here, and the fourth call falls through.
     */
    private void checkRecommendGoods() {
        if ((SharedPreferencesUtils.shouldShowRecommendGoods() || mRecommendGoodsPosition > 0)
                && recommendBean != null && recommendBean.getGoodsList().size() > mRecommendGoodsPosition) {
            Goods2 goods = recommendBean.getGoodsList().get(mRecommendGoodsPosition);
            // The index advances before the dialog is shown, so the next call reads the following
            // item.
            mRecommendGoodsPosition++;
            // The goods id and ad id go in as custom data and come back as data[0] and data[1] in
            // onDialogRightClick.
            new HomeRecommendGoodsDialog.Builder()
                    .setId(ID_RECOMMEND_GOODS)
                    .setGoods(goods)
                    .setOnLeftClickListener("", this)
                    .setOnRightClickListener("", this)
                    .setCustomData(goods.getId(), goods.getAdId())
                    .build()
                    .showDialog(this);
        } else {
            checkFollowLive();
        }
    }

    /**
     * Shows followed lives one per dialog in the same way, then hands off to checkActivity. The
     * position fields are only ever incremented, so each item is shown at most once per fragment
     * instance.
     */
    private void checkFollowLive() {
        if (recommendBean != null && recommendBean.getFollowList().size() > mFollowLivePosition) {
            Follow follow = recommendBean.getFollowList().get(mFollowLivePosition);
            mFollowLivePosition++;
            new HomeFollowLiveDialog.Builder()
                    .setId(ID_FOLLOW_LIVE)
                    .setFollowLive(follow)
                    .setOnLeftClickListener("", this)
                    .setOnRightClickListener("", this)
                    .setCustomData(follow.getRoomId(), follow.getCover())
                    .build()
                    .showDialog(this);
        } else {
            checkActivity();
        }
    }

    /**
     * Last stage of the chain: shows activity adverts one at a time and stops when the list is
     * used up. The custom data order is id, url, type, which onDialogRightClick reads back as
     * data[0], data[1] and data[2].
     */
    private void checkActivity() {
        if (recommendBean != null && recommendBean.getActivityList().size() > mActivityPosition) {
            Advert advert = recommendBean.getActivityList().get(mActivityPosition);
            mActivityPosition++;
            new HomeActivityDialog.Builder()
                    .setId(ID_ACTIVITY)
                    .setAdvert(advert)
                    .setOnLeftClickListener("", this)
                    .setOnRightClickListener("", this)
                    .setCustomData(advert.getId(), advert.getUrl(), advert.getType())
                    .build()
                    .showDialog(this);
        }
    }

    /**
     * 版本检查是否已完成
     */
    private boolean mVersionFinish = false;

    /**
     * Asks the server for the Android version record. If an update exists, the version dialog is
     * shown and the chain is not started from here. Otherwise, or on failure, the chain starts now
     * if recommendBean has arrived, or mVersionFinish is set so that recommendLiveList starts it.
     */
    private void checkVersion() {
        HttpManager
                .builder()
                .loader(this)
                .url("/goods.api.php")
                .dataDeviceKeyParam("act", "v2_edition")
                .dataDeviceKeyParam("type", "Android")
                .onSuccess(data -> {
                    // The data field holds a JSON string, parsed into a VersionModel.
                    VersionModel versionModel = HttpManager.getGson().fromJson(data.getString("data"), VersionModel.class);
                    int versionCode = AppUtils.getAppVersionCode();
                    // Example: installed code 20 and server version 25 with force level 18 give a
                    // cancelable dialog; a force level of 20 or more makes it non-cancelable.
                    if (versionCode < versionModel.getVersion()) {
                        //弹出升级框
                        if (versionModel.getForceUpdateLevel() < versionCode) {//用户有权选择
                            new VersionDialog.Builder()
                                    .setAppVersionCode(versionCode)
                                    .setVersion(versionModel)
                                    .setCanceledOnTouchOutside(true)
                                    .build()
                                    .showDialog(this);
                        } else {//只能升级，不能再使用APP
                            new VersionDialog.Builder()
                                    .setAppVersionCode(versionCode)
                                    .setVersion(versionModel)
                                    .setCanceledOnTouchOutside(false)
                                    .setCancelable(false)
                                    .build()
                                    .showDialog(this);
                        }
                    } else {
                        if (recommendBean != null) {
                            checkRecommendGoods();
                        } else {
                            mVersionFinish = true;
                        }
                    }

                })
                .onFailure((code, msg) -> {
                    if (recommendBean != null) {
                        checkRecommendGoods();
                    } else {
                        mVersionFinish = true;
                    }
                })
                .post();
    }

    /**
     * Loads the categories for the grid. setNum runs before parsing, so the refresh count advances
     * even if the body cannot be parsed.
     */
    private void getCategory() {
info.clear();
        HttpManager
                .builder()
                .loader(this)
                .url("/hb_counter.api.php")
                .dataDeviceKeyParam("act", "category2")
                .dataDeviceKeyParam("uid", SharedPreferencesUtils.getUid())
                .onSuccess(data -> {
                    setNum();
                    List<MallClassify> category = HttpManager.getGson().fromJson(data.getString("data"),
                            new TypeToken<List<MallClassify>>() {
                            }.getType());
                    // Example: 13 categories keep the first 10, filling two grid rows.
                    if (category.size() > 10) {
                        info.addAll(category.subList(0, 10));
                    } else {
                        info.addAll(category);
                    }
                    classilyAdapter.setNewData(info);
                })
                .onFailure((code, msg) -> setNum())
                .post();
    }

    /**
     * Loads ranked goods for the horizontal strip and shows both ranking containers only when the
     * list is non-empty.
     */
    private void skillGoods() {
        infoRanking.clear();
        HttpManager
                .builder()
                .loader(this)
                .url("/yo/index.php")
                .dataDeviceKeyParam("act", "get_skill_goods")
                .onSuccess(data -> {
                    setNum();
                    SkillGoodsBean skillGoodsBean = HttpManager.getGson().fromJson(String.valueOf(data), SkillGoodsBean.class);
                    infoRanking.addAll(skillGoodsBean.getData());
                    rankingListGoodsAdapter.setNewData(infoRanking);
                    if (infoRanking.size() > 0) {
                        // frameLine appears only with more than three items; four items show it
                        // and three hide it.
                        if (infoRanking.size() > 3) {
                            frameLine.setVisibility(View.VISIBLE);
                        } else {
                            frameLine.setVisibility(View.GONE);
                        }
                        rankingRl.setVisibility(View.VISIBLE);
                        rankingLl.setVisibility(View.VISIBLE);
                    } else {
                        rankingRl.setVisibility(View.GONE);
                        rankingLl.setVisibility(View.GONE);
                    }

                })
                .onFailure((code, msg) -> setNum())
                .post();

    }

    /**
     * Refills the task carousel; upDataListAndView receives the list with 4000 as its second
     * argument, and looping restarts.
     */
    private void getTasks() {
        mList.clear();
        HttpManager
                .builder()
                .loader(this)
                .url("/yo/index.php")
                .dataDeviceKeyParam("act", "get_tasks")
                .onSuccess(data -> {
                    setNum();
                    TasksBean tasksBean = HttpManager.getGson().fromJson(String.valueOf(data), TasksBean.class);
                    mList.addAll(tasksBean.getData());
                    if (carouselView != null) {
                        carouselView.upDataListAndView(mList, 4000);
                        carouselView.startLooping();
                    }
                })
                .onFailure((code, msg) -> setNum())
                .post();
    }

    private void getIndexBoutiqueGoods() {
        // Fetches one page of ten boutique goods. firstPage is captured at call time, so only a
        // page-1 request counts toward setNum and load-more pages do not throw off the refresh
        // count.
        final boolean firstPage = page == 1;
        HttpManager
                .builder()
                .loader(this)
                .url("/yo/index.php")
                .dataDeviceKeyParam("act", "get_index_goods")
                .dataDeviceKeyParam("type", "1")
                .dataDeviceKeyParam("page", String.valueOf(page))
                .dataDeviceKeyParam("page_size", "10")
                .onSuccess(data -> {
                    if (firstPage) {
                        setNum();
                    }
                    IndexGoodsBean indexGoodsBean = HttpManager.getGson().fromJson(String.valueOf(data), IndexGoodsBean.class);
                    // mTotal holds this page's size; a full page of 10 lets onLoadMoreRequested
                    // ask for the next one.
                    mTotal = indexGoodsBean.getData().getBoutique_goods().size();
                    if (!mIsLoadMore) {
                        mIsLoadMore = true;
                        choicenesInfo.clear();
                        choicenesInfo.addAll(indexGoodsBean.getData().getBoutique_goods());
                        choicenesAdapter.setNewData(choicenesInfo);
                    } else {
                        choicenesAdapter.addData(indexGoodsBean.getData().getBoutique_goods());
                        choicenesAdapter.loadMoreComplete();
                    }
                    choicenesAdapter.setEnableLoadMore(true);
                })
                .onFailure((code, msg) -> {
                    if (firstPage) {
                        setNum();
                    }
                })
                .post();
    }

    /**
     * Same paging as getIndexBoutiqueGoods, with type 2 for the new goods tab. It has no failure
     * handler and never calls setNum, since it is not among the six counted requests.
     */
    private void getIndexNewGoods() {
        HttpManager
                .builder()
                .loader(this)
                .url("/yo/index.php")
                .dataDeviceKeyParam("act", "get_index_goods")
                .dataDeviceKeyParam("type", "2")
                .dataDeviceKeyParam("page", String.valueOf(page))
                .dataDeviceKeyParam("page_size", "10")
                .onSuccess(data -> {
                    IndexGoodsBean indexGoodsBean = HttpManager.getGson().fromJson(String.valueOf(data), IndexGoodsBean.class);
                    mTotal = indexGoodsBean.getData().getNew_goods().size();
                    if (!mIsLoadMore) {
                        mIsLoadMore = true;
                        newGoodsInfo.clear();
                        newGoodsInfo.addAll(indexGoodsBean.getData().getNew_goods());
                        newGoodsAdapter.setNewData(newGoodsInfo);
                    } else {
                        newGoodsAdapter.addData(indexGoodsBean.getData().getNew_goods());
                        newGoodsAdapter.loadMoreComplete();
                    }
                    newGoodsAdapter.setEnableLoadMore(true);
                })
                .post();
    }

    /**
     * Loads the shop list; starBean keeps the parsed response so postFav can change fan counts in
     * place.
     */
    private void getStoreLists() {
        starInfo.clear();
        HttpManager
                .builder()
                .loader(this)
                .url("/yo/index.php")
                .dataDeviceKeyParam("act", "store_lists")
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(data -> {
                    setNum();
                    starBean = HttpManager.getGson().fromJson(String.valueOf(data), StoreListsBean.class);
                    starInfo.addAll(starBean.getData());
                    starAdapter.setNewData(starInfo);

                })
                .onFailure((code, msg) -> setNum())
                .post();

    }

    /**
     * Counts completions of the six requests. Trace: calls one to five raise num from 0 to 5; the
     * sixth finds 5, resets num to 0, closes the refresh header and puts the screen back on the
     * boutique tab.
     */
    private void setNum() {
        if (num < 5) {
            num++;
        } else {
            num = 0;
            refreshLayout.finishRefresh();
            type = true;
            choicenesTv.setTextColor(Color.parseColor("#ff4456"));
            newGoodsTv.setTextColor(Color.BLACK);
            choicenesImage.setVisibility(View.VISIBLE);
            newGoodsImage.setVisibility(View.GONE);
            choicenesRv.setVisibility(View.VISIBLE);
            newGoodsRv.setVisibility(View.GONE);
        }
    }

    /**
     * Next index to show in recommendBean's goods, follow and activity lists.
     */
    private int mRecommendGoodsPosition = 0, mFollowLivePosition = 0, mActivityPosition = 0;

    /**
     * 初始化数据
     */
    private void initializeDate() {
        // Resets the paging shared by both tabs, so the next goods response replaces its list
        // starting from page 1.
        page = 1;
        mTotal = 0;
        mIsError = false;// 是否有错
        mIsLoadMore = false;/*上拉状态*/
    }

    @Override
    public void onLoadMoreRequested() {
        // Runs after a delay of 650 through AppUtils.runOnUIDelayed. A last page of any size other
        // than 10 ends loading; exactly 10 fetches page+1 for the active tab. Example: page 1 with
        // 10 items loads page 2, and page 2 with 4 items calls loadMoreEnd.
        com.welberex.zhunong.utils.AppUtils.runOnUIDelayed(() -> {
            if (type) {
                if (10 != mTotal) {
                    choicenesAdapter.loadMoreEnd();
                } else {
                    if (!mIsError) {
                        page++;
                        getIndexBoutiqueGoods();
                    } else {
                        mIsError = true;
                        choicenesAdapter.loadMoreFail();
                    }
                }
            } else {
                if (10 != mTotal) {
                    newGoodsAdapter.loadMoreEnd();
                } else {
                    if (!mIsError) {
                        page++;
                        getIndexNewGoods();
                    } else {
                        mIsError = true;
                        newGoodsAdapter.loadMoreFail();
                    }
                }
            }

        }, 650L);
    }

    @Override
    public void onCassilyClick(String id) {
        // The id "10000" is routed to YiGouActivity.newInstance with "9"; every other id opens the
        // category list for that id.
        if (TextUtils.equals("10000", id)) {
            YiGouActivity.newInstance("9");
        } else {
            MallSortListActivity.start(requireContext(), id);
        }
    }

    @Override
    public void onRankingClick(int position) {
        // Passes the row position, not an item id, to MallGoodsActivity.
        MallGoodsActivity.startForResult(mBaseActivity,this,position);
    }
/**
 * Light records of recommended lives; the shown code only checks whether the list is empty.
 */
private   List<HotLiveSimple> listLive = new ArrayList<>();
    @Override
    public void onPlayClick(int position, String videoType) {
        // Video types "1" and "2" count as started. Any other type shows the not-started toast,
        // and a started one with listLive empty shows the no-live toast.
        if (!TextUtils.equals("1", videoType) && !TextUtils.equals("2", videoType)) {
            ToastUtils.showShortToast("直播还未开始~");
        } else if (listLive.size() <= 0) {
            ToastUtils.showShortToast("暂无直播~");
        }
    }

    @Override
    public void onStarClick(String shopId) {
        ShopHomeActivity.start(mBaseActivity, shopId);
    }

    @Override
    public void onCollectClick(String shopId, int position) {
        // Toggles the favourite state of the shop at that position through postFav.
        postFav(shopId, position);
    }

    @Override
    public void onChoicenesClick(int position, String adBridgeType) {
        // Both goods tabs hand the click to JumpUtil with the bridge type and position.
        JumpUtil.JumpActivity(adBridgeType, position, mBaseActivity);
    }

    @Override
    public void onNewGoodsClick(int position, String adBridgeType) {
        JumpUtil.JumpActivity(adBridgeType, position, mBaseActivity);
    }

    /**
     * Sends the collection request for a shop, and the returned status becomes the item's
     * collection flag. Fans go up on status 1 and down otherwise, never below zero: "12" becomes
     * "13" or "11", and "0" stays "0". fans_num goes through Integer.parseInt, so a non-numeric
     * value throws.
     */
    private void postFav(String shopId, int position) {
        HttpManager
                .builder()
                .loader(this)
                .url("/shop.api.php")
                .dataDeviceKeyParam("act", "collection")
                .dataDeviceKeyParam("shop_id", shopId)
                .dataDeviceKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(data -> {
                    int status = data.getJSONObject("data").getInt("status");
                    starBean.getData().get(position).setCollection(status);
                    if (starBean != null && starBean.getData().get(position) != null) {
                        int integer = Integer.parseInt(starBean.getData().get(position).getFans_num());
                        if (1 == starBean.getData().get(position).getCollection()) {
                            //收藏成功
                            integer++;
                            starBean.getData().get(position).setFans_num(integer + "");
                        } else {
                            //取消收藏
                            if (integer > 0) {
                                integer--;
                            }
                            starBean.getData().get(position).setFans_num(integer + "");
                        }
                    }
                    // Only this row is rebound; with change animations off on starRv, the row
                    // updates without a flash.
                    starAdapter.notifyItemChanged(position);

                })
                .post();
    }

    /**
     * Loads the member profile when a uid exists. The avatar is loaded through Glide with
     * default_img51 as placeholder and error image, and the nickname fills the name label. A null
     * result leaves the defaults set in onResume.
     */
    private void userInfoRequest() {
        HttpManager
                .builder()
                .tag(this)
                .url("/tx_user.api.php")
                .dataUserKeyParam("act", "user_index")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("lat", SharedPreferencesUtils.getLatitude())
                .dataUserKeyParam("lng", SharedPreferencesUtils.getLongitude())
                .onSuccess(new SuccessBeanResultCallback<MyIndex>() {
                    @Override
                    public void onSuccess(MyIndex t, JSONObject json, String msg) {
                        if (t != null) {
                            MemberInfo memberInfo = t.getInfo();
                            Glide.with(requireActivity()).load(memberInfo.getHeaderImage())
                                    .placeholder(R.drawable.default_img51)
                                    .error(R.drawable.default_img51).into(homeIvHeader);
                            homeTvName.setText(memberInfo.getNickName());
                        }
                    }
                })
                .post();
    }

    @Override
    public void onDialogLeftClick(int id, String[] data) {
        // Left buttons advance the popup chain: each goods, follow or activity dialog calls its
        // own check method, which shows the next item or passes to the next stage. The app tip
        // dialog's left button finishes the host activity.
        if (id == ID_APP_TIP) {
            mBaseActivity.finish();
        } else if (id == ID_RECOMMEND_GOODS) {
            checkRecommendGoods();
        } else if (id == ID_FOLLOW_LIVE) {
            checkFollowLive();
        } else if (id == ID_ACTIVITY) {
            checkActivity();
        }
    }

    @Override
    public void onDialogRightClick(int id, String[] data) {
        // Right buttons act on the shown item and call no check method, so the chain stops here.
        // Recommended goods open MallGoodsActivity for data[0] as an int with data[1]. An activity
        // advert jumps using its parsed type, url and id. An empty id or type does nothing.
        if (id == ID_RECOMMEND_GOODS) {
            String b_id = data[0];
            if (!TextUtils.isEmpty(b_id)) {
                MallGoodsActivity.startFromBanner(mBaseActivity, Integer.parseInt(b_id), "3", data[1]);
            }
        } else if (id == ID_FOLLOW_LIVE) {
            TextUtils.isEmpty(data[0]);
        } else if (id == ID_ACTIVITY) {
            String type = data[2];
            if (!TextUtils.isEmpty(type)) {
                ActivityTools.jumpBanner(mBaseActivity, Integer.parseInt(type), data[1], data[0], "2","");
            }
        }
    }

    @Override
    public void onNewPeopleClick(int position) {
        // Opens MallGoodsActivity with the row position.
        MallGoodsActivity.start(mBaseActivity,position);
    }
}
