/*
 * Community screen: shows the member's agent list with three sortable columns (add time, level and
 * member count), paged ten at a time with pull-to-refresh and load-more, plus a leader count and
 * an inviter lookup. Each fresh load calls initializeDate to reset paging and then
 * getCommunityList with the current sort and order. The first success after a reset replaces the
 * list, and later successes append pages. onResume resets sorting to add time and reloads. Tapping
 * an agent or the look button opens a profile dialog built by communityDialog.
 */
package com.welberex.zhunong.ui.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.newadapter.AgentAdapter;
import com.welberex.zhunong.bean.newbean.AgentBean;
import com.welberex.zhunong.bean.tasks.InvitMemberBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.MainActivity;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.AppUtils;
import com.welberex.zhunong.utils.RefreshUtils;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class CommunityActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, AgentAdapter.OnAgentListener {
    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;
    @BindView(R.id.agent_rv)
    RecyclerView agentRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.community_num_tv)
    TextView communityNumTv;
    @BindView(R.id.add_time_tv)
    TextView addTimeTv;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.level_image)
    ImageView levelImage;
    @BindView(R.id.people_num_tv)
    TextView peopleNumTv;
    @BindView(R.id.add_time_image)
    ImageView addTimeImage;
    @BindView(R.id.people_num_image)
    ImageView peopleNumImage;
    @BindView(R.id.ll_community)
    RelativeLayout communityLl;
    private TextView nickNameTv, loginNameTv, wechatIdTv;
    private ImageView dialogCommunityHeadeImage;
    /**
     * Backing list handed to the adapter; a fresh load clears it and refills it in place.
     */
    List<AgentBean.DataBeanX.ListBean.DataBean> info = new ArrayList<>();
    private AgentAdapter agentAdapter;
    /**
     * Each column field holds the direction its next tap will request. After onResume addSort is
     * desc, so the first add-time tap sends desc, stores asc and shows price_down.
     */
    private String addSort = "desc";
    private String levelSort = "asc";
    private String numSort = "asc";
    /**
     * sort and order are reused by pull-to-refresh and load-more, so they must match the column
     * last tapped.
     */
    private String sort = "asc";
    //1：添加时间排序、2：等级排序 3：人数排序
    private String order = "1";
    private AgentBean responseBean;
    /**
     * Page number sent with each request; it starts at 1, load-more advances it and a failed
     * request can step it back.
     */
    private int page = 1;
    /**
     * Size of the last page received, not a running total; it is compared with the page size of
     * 10.
     */
    protected int mTotal = 0;
    //加载更多是否加载异常
    private boolean mIsError = false;
    //新数据加载完成重置状态，表示可以加载更多
    private boolean mIsLoadMore = false;
    /**
     * Inviter key taken from the last successful list response.
     */
    private String refer = "";

    public static void start(Context context) {
        context.startActivity(new Intent(context, CommunityActivity.class));
    }

    @OnClick({R.id.add_time_rl, R.id.level_rl, R.id.people_num_rl, R.id.look_tv, R.id.invite_ll, R.id.back_image, R.id.add_tv, R.id.record_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_time_rl:
                // initializeDate runs before the request so that it asks for page 1 and its result
                // replaces the list instead of being appended.
                initializeDate();
                if (TextUtils.equals("asc", addSort)) {
                    addSort = "desc";
                    addTimeImage.setImageResource(R.drawable.price_up);
                    sort = "asc";
                } else {
                    addSort = "asc";
                    addTimeImage.setImageResource(R.drawable.price_down);
                    sort = "desc";
                }
                order = "1";
                getCommunityList(sort, "1");

                // The other two columns go back to asc, so a later tap on either sends asc first,
                // and their labels and arrows return to the neutral look.
                levelSort = "asc";
                numSort = "asc";
                addTimeTv.setTextColor(Color.parseColor("#ff5665"));
                levelTv.setTextColor(Color.parseColor("#000000"));
                levelImage.setImageResource(R.drawable.price_normal);
                peopleNumTv.setTextColor(Color.parseColor("#000000"));
                peopleNumImage.setImageResource(R.drawable.price_normal);
                break;
            case R.id.back_image:
                finish();
                break;
            case R.id.add_tv:
                InviteActivity.start(this);
                break;
            case R.id.record_tv:
                AddRecordActivity.start(this);
                break;
            case R.id.level_rl:
                initializeDate();
                if (TextUtils.equals("asc", levelSort)) {
                    levelSort = "desc";
                    levelImage.setImageResource(R.drawable.price_up);
                    sort = "asc";
                } else {
                    levelSort = "asc";
                    levelImage.setImageResource(R.drawable.price_down);
                    sort = "desc";
                }
                order = "2";
                getCommunityList(sort, "2");

                addSort = "asc";
                numSort = "asc";
                addTimeTv.setTextColor(Color.parseColor("#000000"));
                addTimeImage.setImageResource(R.drawable.price_normal);
                levelTv.setTextColor(Color.parseColor("#ff5665"));
                peopleNumTv.setTextColor(Color.parseColor("#000000"));
                peopleNumImage.setImageResource(R.drawable.price_normal);
                break;
            case R.id.people_num_rl:
                initializeDate();
                if (TextUtils.equals("asc", numSort)) {
                    numSort = "desc";
                    peopleNumImage.setImageResource(R.drawable.price_up);
                    sort = "asc";
                } else {
                    numSort = "asc";
                    peopleNumImage.setImageResource(R.drawable.price_down);
                    sort = "desc";
                }
                order = "3";
                getCommunityList(sort, "3");

                addSort = "asc";
                levelSort = "asc";
                addTimeTv.setTextColor(Color.parseColor("#000000"));
                addTimeImage.setImageResource(R.drawable.price_normal);
                levelTv.setTextColor(Color.parseColor("#000000"));
                levelImage.setImageResource(R.drawable.price_normal);
                peopleNumTv.setTextColor(Color.parseColor("#ff5665"));

                break;
            case R.id.invite_ll:
                MainActivity.startSingle(this,2);
                break;
            case R.id.look_tv:
                // refer stays empty until a list response supplies it, so before that this tap
                // does nothing.
                if (!TextUtils.isEmpty(refer)) {
                    invitMember(refer);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //按状态栏高度增加顶部内边距
        int dataHeight = ScreenUtils.getStatusBarSize(this);
        // Top padding grows by the status bar height, keeping the header content clear of the
        // status bar, and the other paddings stay as they were.
        communityLl.setPaddingRelative(communityLl.getPaddingStart(), communityLl.getPaddingTop()
                + dataHeight, communityLl.getPaddingEnd(), communityLl.getPaddingBottom());

        // Pull-to-refresh reloads page 1 with the current sort and order instead of resetting
        // them.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            initializeDate();
            getCommunityList(sort, order);
        });
        //将下拉刷新收起消失时间设为0
        refreshHeader.setFinishDuration(0);

        agentAdapter = new AgentAdapter(info);
        agentRv.setLayoutManager(new LinearLayoutManager(this));
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // user reaches the end of the list.
        agentAdapter.setOnLoadMoreListener(this, agentRv);
        agentRv.setAdapter(agentAdapter);
        agentAdapter.setOnAgentListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on each resume, coming back from the invite or record screens drops
        // the chosen sort and reloads page 1 sorted by add time ascending.
        addSort = "desc";
        levelSort = "asc";
        numSort = "asc";
        sort = "asc";
        order = "1";
        initializeDate();
        addTimeTv.setTextColor(Color.parseColor("#ff5665"));
        addTimeImage.setImageResource(R.drawable.price_up);
        levelTv.setTextColor(Color.parseColor("#000000"));
        levelImage.setImageResource(R.drawable.price_normal);
        peopleNumTv.setTextColor(Color.parseColor("#000000"));
        peopleNumImage.setImageResource(R.drawable.price_normal);
        getCommunityList(sort, order);
    }

    /**
     * 我的社群列表
     */
    private void getCommunityList(String sort, String order) {
        // Fetches one page of ten agents for the stored member id; page is read from the field
        // when the request is built.
        HttpManager.builder().loader(this).url("/yo/user.php").dataUserKeyParam("act", "indexAgent")
                .dataUserKeyParam("sort", sort).dataUserKeyParam("order", order)
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .dataUserKeyParam("page", String.valueOf(page)).dataUserKeyParam("page_size", "10")
                .onSuccess(object -> {
                    // Runs only on success; after a failed request onRequestAfter closes the header.
                    refreshLayout.finishRefresh();
                    // The JSON object is turned back into text so that Gson can map the whole
                    // response onto AgentBean.
                    responseBean = HttpManager.getGson().fromJson(String.valueOf(object), AgentBean.class);
                    communityNumTv.setText(String.valueOf(responseBean.getData().getCommunityLeaderNum()));
                    refer = responseBean.getData().getRefer();

                    // Only this page's count is kept, for onLoadMoreRequested to compare with 10.
                    mTotal = responseBean.getData().getList().getData().size();
                    // A false mIsLoadMore marks a fresh load: the list is replaced and the flag is
                    // set, so later pages append and close the load-more footer with
                    // loadMoreComplete.
                    if (!mIsLoadMore) {
                        mIsLoadMore = true;
                        info.clear();
                        info.addAll(responseBean.getData().getList().getData());
                        agentAdapter.setNewData(info);

                    } else {
                        //数据拼接
                        agentAdapter.addData(responseBean.getData().getList().getData());
                        //加载完成,还有
                        agentAdapter.loadMoreComplete();
                    }
                    // Load-more is enabled again after each success, whether the list was replaced
                    // or extended.
                    agentAdapter.setEnableLoadMore(true);

                })
                .onRequestAfter(canceled -> {
                    // When RefreshUtils.endFailedRequest reports true, page steps back. A failed
                    // page 3 leaves page at 2, so the next load-more asks for page 3 again.
                    if (RefreshUtils.endFailedRequest(canceled, refreshLayout, agentAdapter, page)) {
                        page--;
                    }
                }).post();
    }

    @Override
    public void onLoadMoreRequested() {
        // The check runs through AppUtils.runOnUIDelayed with 650 as the delay. A page of 7 ends
        // loading, while a full page of 10 asks for the next one. A full last page therefore costs
        // one more request, whose short or empty result ends loading.
        AppUtils.runOnUIDelayed(() -> {
            //10：每页加载的条数
            if (10 != mTotal) {
                 //没有数据了
                agentAdapter.loadMoreEnd();
            } else {
                //还有数据
                if (!mIsError) {
                    // page is raised before the call because getCommunityList reads the field when
                    // it builds the request.
                    page++;
                    getCommunityList(sort, order);
                } else {
                    //网络错误
                    mIsError = true;
                    agentAdapter.loadMoreFail();
                }
            }

        }, 650);
    }

    /**
     * Resets paging to page 1, clears the last page size and the error flag, marks the next
     * success as a replacing load and scrolls to the top. Callers run it before getCommunityList.
     */
    private void initializeDate(){
        page = 1;
        mTotal = 0;
        mIsError = false;
        mIsLoadMore = false;
        agentRv.scrollToPosition(0);
    }


    /**
     * Builds a new dialog on each call. The view is inflated without a parent and the window is
     * sized to wrap its content.
     */
    private void communityDialog(String nickName, String loginName, String wechatId, String dialogCommunityHeadeImageString) {
        Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_community, null);
        Window window = dialog.getWindow();
        //去除dialog默认的padding（）
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽高
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);

        // These fields are reassigned for each dialog, so they point at the views of the most
        // recently opened one.
        nickNameTv = dialog.findViewById(R.id.nick_name_tv);
        loginNameTv = dialog.findViewById(R.id.login_name_tv);
        wechatIdTv = dialog.findViewById(R.id.wechat_id_tv);
        dialogCommunityHeadeImage = dialog.findViewById(R.id.dialog_community_heade_image);
        nickNameTv.setText(nickName);
        loginNameTv.setText(loginName);
        wechatIdTv.setText(wechatId);
        // The same default image shows while the head image loads and when it fails to load.
        Glide.with(this)
                .load(dialogCommunityHeadeImageString)
                .centerCrop()
                .placeholder(R.drawable.default_img51)
                .error(R.drawable.default_img51)
                .into(dialogCommunityHeadeImage);
        dialog.show();
    }

    @Override
    public void onAgentClick(AgentBean.DataBeanX.ListBean.DataBean item) {
        // Tapping an agent row shows that agent's nick name, login name, WeChat number and head
        // image.
        communityDialog(item.getNick_name(), item.getLogin_name(), item.getWx_num(), item.getHead_image());
    }

    private void invitMember(String refer) {
        // Looks up the member behind the refer key and shows the same profile dialog filled with
        // that member's data.
        HttpManager.builder().loader(this).url("/yo/user.php")
                .dataUserKeyParam("act", "inviteMember")
                .dataUserKeyParam("refer", refer)
                .onSuccess(object -> {
                    InvitMemberBean responseMemberBean = HttpManager.getGson().fromJson(String.valueOf(object), InvitMemberBean.class);
                    communityDialog(responseMemberBean.getData().getNick_name(), responseMemberBean.getData().getLogin_name(), responseMemberBean.getData().getWx_num(), responseMemberBean.getData().getHead_image());
                }).post();
    }





}
