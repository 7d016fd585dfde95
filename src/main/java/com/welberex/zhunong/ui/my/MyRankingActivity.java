/*
 * Shows the user's place in a ranking list, four balance figures and a countdown to the ranking's
 * end date. On every resume, getPostData posts a request, parses the reply into MyRankingBean and
 * fills the adapter and the header views. Only the first reply after initViews starts the
 * countdown. That path runs through dateDiff, which splits the span between the time captured in
 * initViews and the server's end date into days, hours, minutes and seconds, then through a Timer
 * that messages timeHandler every five seconds. timeHandler calls computeTime and redraws days_tv
 * on the main thread, and onDestroy stops both the timer and any ticks still queued.
 */
package com.welberex.zhunong.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.MyRankingAdapter;
import com.welberex.zhunong.bean.MyRankingBean;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseActivity;
import com.welberex.zhunong.utils.ScreenUtils;
import com.welberex.zhunong.utils.SharedPreferencesUtils;
import com.welberex.zhunong.view.CustomLoadMoreView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class MyRankingActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.re_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ranking)
    TextView tv_ranking;
    @BindView(R.id.iv_my_pic)
    CircleImageView iv_my_pic;
    @BindView(R.id.img_crown)
    ImageView img_crown;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_gold_num)
    TextView tv_gold_num;
    @BindView(R.id.ll_my_ranking)
    LinearLayout ll_my_ranking;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_cumulative)
    TextView tv_cumulative;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.days_tv)
    TextView mDays_Tv;

    /**
     * Created once in initViews. Each reply with a non-empty list replaces its data wholesale.
     */
    private MyRankingAdapter adapter;
    /**
     * Created in initViews and scheduled at most once, by startRun. It is cancelled when the
     * countdown reaches zero or in onDestroy, and a cancelled Timer cannot be scheduled again.
     */
    private Timer mTimer;
    /**
     * Remaining time split into units. dateDiff writes these four fields and computeTime counts
     * them down; all four are zero only when the countdown has finished.
     */
    private long mDay = 0;
    private long mHour = 0;
    private long mMin = 0;
    private long mSecond = 0;
    /**
     * Counts successful replies since initViews. Only while it is 1 does a reply start the
     * countdown, so later resumes refresh the figures without scheduling a second timer task.
     */
    private int sNum = 1;
    /**
     * Local time captured in initViews at minute precision and used as the countdown's start. The
     * countdown is therefore measured from when the screen was created, not from when the reply
     * arrived.
     */
    private String time1;

    /**
     * Zero-pads to two digits for the hour and minute display: 7 gives "07" and 12 gives "12".
     */
    private String getTv(long time) {
        String str = "";
        if (time >= 10) {
            str = "" + time;
        } else {
            str = "0" + time;
        }
        return str;
    }

    /**
     * Starts the screen with no extras; everything it shows comes from the network call.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyRankingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // A fresh Timer and a reset sNum mean a recreated activity starts its own countdown on its
        // first reply.
        mTimer = new Timer();
        sNum = 1;
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f).init();
        // Moves the title bar down by the status bar height because ImmersionBar lets content draw
        // under the status bar. The cast requires the title's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlTitle.getLayoutParams();
        params.topMargin = ScreenUtils.getStatusBarSize(MyRankingActivity.this);
        mRlTitle.setLayoutParams(params);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyRankingAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Inflated with the RecyclerView as parent but not attached to it, so its layout params
        // suit the list. The adapter shows this view while it has no items.
        View noDataView = LayoutInflater.from(this).inflate(R.layout.empty_view, recyclerView, false);
        noDataView.setPadding(0, 190, 0, 0);
        TextView tv = (TextView) noDataView.findViewById(R.id.tv);
        tv.setText("暂无达人上榜～");
        ImageView noDataIv = noDataView.findViewById(R.id.iv);
        noDataIv.setImageResource(R.drawable.default_img_paihang);
        adapter.setEmptyView(noDataView);
        recyclerView.setAdapter(adapter);

        long currentTime = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        time1 = format.format(currentTime);
    }

    /**
     * A delay of 0 makes the first tick run at once, and the 5000 ms period matches the five
     * seconds computeTime removes per tick. The task runs on the Timer's own thread, so it only
     * posts a message and never touches views.
     */
    private void startRun() {
        TimerTask task = new TimerTask() {
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                timeHandler.sendMessage(message);
            }
        };
        mTimer.schedule(task, 0, 5000);
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it handles
     * messages on the main thread's looper, where updating days_tv is allowed.
     */
    private Handler timeHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                computeTime();
                mDays_Tv.setText(mDay + "天" + getTv(mHour) + "小时" + getTv(mMin) + "分");
                // Once every unit is zero, queued ticks are dropped and the timer is cancelled,
                // which leaves the zero reading on screen.
                if (mSecond == 0 && mDay == 0 && mHour == 0 && mMin == 0) {
                    timeHandler.removeCallbacksAndMessages(null);
                    mTimer.cancel();
                }
            }
        }
    };

    /**
     * Removes five seconds per tick and borrows down the units, wrapping to 59, 59 and 23. For
     * example, 1 day 0 h 0 min 3 s goes to -2 s; minutes then drop to -1 and wrap to 59, hours to
     * -1 and wrap to 23, and days to 0, giving 0 days 23 h 59 min 59 s. Going below zero days
     * clamps every unit to zero, which the handler treats as finished.
     */
    private void computeTime() {
        mSecond -= 5;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                    if (mDay < 0) {
                        mDay = 0;
                        mHour = 0;
                        mMin = 0;
                        mSecond = 0;
                    }
                }
            }
        }
    }

    /**
     * Parses both times with the given pattern, splits their difference into whole days, hours,
     * minutes and seconds, stores them as the countdown state and starts the timer. For example, a
     * difference of 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second. With the
     * minute-level pattern the caller passes, the difference is a whole number of minutes. Seconds
     * therefore come out as 0, and the immediate first tick borrows a minute.
     */
    public void dateDiff(String startTime, String endTime, String format) {
        //按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long nd = 1000 * 24 * 60 * 60;//一天的毫秒数
        long nh = 1000 * 60 * 60;//一小时的毫秒数
        long nm = 1000 * 60;//一分钟的毫秒数
        long ns = 1000;//一秒钟的毫秒数
        long diff;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            //获得两个时间的毫秒时间差异
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            day = diff / nd;//计算差多少天
            hour = diff % nd / nh;//计算差多少小时
            min = diff % nd % nh / nm;//计算差多少分钟
            sec = diff % nd % nh % nm / ns;//计算差多少秒
            //输出结果
            System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟" + sec + "秒。");
            mDay = day;
            mHour = hour;
            mMin = min;
            mSecond = sec;
            startRun();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void getPostData() {

        // The request carries the action name and the stored member id. All view updates happen in
        // the success callback, and no failure callback is set here.
        HttpManager.builder()
                .tag(this)
                .loader(this)
                .url("/convert.api.php")
                .dataUserKeyParam("act", "traffic_talent_ranking")
                .dataUserKeyParam("member_id", SharedPreferencesUtils.getUid())
                .onSuccess(resultInfo -> {
                    MyRankingBean bean = HttpManager.getGson().fromJson(String.valueOf(resultInfo), MyRankingBean.class);
                    // The rate falls back to "0" when the server sends an empty or null value. The
                    // other three figures are shown as received.
                    if (!TextUtils.isEmpty(bean.getData().getGold_coins_talent())) {
                        tv_rate.setText(bean.getData().getGold_coins_talent());
                    } else {
                        tv_rate.setText("0");
                    }
                    tv_cumulative.setText(bean.getData().getGold_coins_all());
                    tv_balance.setText(bean.getData().getGold_coins());
                    tv_release.setText(bean.getData().getGold_coins_released());
                    // The end date comes from this reply but is compared with time1, which
                    // initViews captured.
                    if (sNum == 1) {
                        dateDiff(time1, bean.getData().getEnd_date(), "yyyy-MM-dd HH:mm");
                    }
                    // An empty list leaves the adapter's current items in place and only changes
                    // the list background. After a resume, the earlier list therefore stays on
                    // screen.
                    if (bean.getData().getList().size() > 0) {
                        adapter.setNewData(bean.getData().getList());
                    } else {
                        recyclerView.setBackgroundColor(0xfff3f4f7);
                    }
                    MyRankingBean.DataBean.MyBean my = bean.getData().getMy();
                    // A member id of "0" hides the user's own row. Any other value fills the row
                    // with avatar, rank, nickname and monthly figure.
                    if (my.getMember_id().equals("0")) {
                        ll_my_ranking.setVisibility(View.GONE);
                    } else {
                        ll_my_ranking.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(my.getHead_image())
                                .placeholder(R.drawable.default_img165)
                                .error(R.drawable.default_img165)
                                .into(iv_my_pic);
                        tv_ranking.setText(my.getRanking());
                        img_crown.setVisibility(View.VISIBLE);
                        // Ranks "1" to "3" get their own text color and crown image, and any other
                        // rank hides the crown. The rank is compared as a string, so "01" falls
                        // into the last branch.
                        if (my.getRanking().equals("1")) {
                            tv_ranking.setTextColor(0xfff9b30f);
                            img_crown.setImageResource(R.drawable.img_huangguan);
                        } else if (my.getRanking().equals("2")) {
                            tv_ranking.setTextColor(0xff999999);
                            img_crown.setImageResource(R.drawable.img_yinguan);
                        } else if (my.getRanking().equals("3")) {
                            tv_ranking.setTextColor(0xfff0a996);
                            img_crown.setImageResource(R.drawable.img_tongguan);
                        } else {
                            tv_ranking.setTextColor(0xff999999);
                            img_crown.setVisibility(View.GONE);
                        }
                        tv_name.setText(my.getNick_name());
                        tv_gold_num.setText(my.getGold_month());
                    }
                    // Incremented after every successful reply, so only the first reply since
                    // initViews triggers dateDiff.
                    sNum++;
                })
                .post();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_ranking;
    }

    /**
     * The binding class wires each listed id to this method, and the switch dispatches on the
     * clicked view's id. The detail screen receives the codes "0", "1" or "2". The rate screen
     * gets "5" together with the rate currently displayed.
     */
    @OnClick({R.id.ll_gold_balance, R.id.ll_gold_release, R.id.ll_expert_balance, R.id.electronic_rate, R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.electronic_rate:
                TransferredIncomeActivity.start(MyRankingActivity.this, "5", tv_rate.getText().toString(), "");
                break;
            case R.id.iv_title_left:

                finish();
                break;
            case R.id.ll_expert_balance:
                GoldDetailActivity.start(MyRankingActivity.this, "0");
                break;
            case R.id.ll_gold_balance:
                GoldDetailActivity.start(MyRankingActivity.this, "1");
                break;
            case R.id.ll_gold_release:
                GoldDetailActivity.start(MyRankingActivity.this, "2");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops ticks already queued, so none reaches computeTime after destruction, then cancels
        // the timer so no new ones are posted.
        timeHandler.removeCallbacksAndMessages(null);
        mTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPostData();
    }
}
