/*
 * Shows the contributor list for one live session in a RecyclerView, loaded by a POST to
 * /live_index.api.php with act contribute_list and the live id in mLiveId. initViews builds the
 * adapter and click routing, then requests data while mDataNotLoaded is true. A successful reply
 * clears that flag, passes the count to the parent dialog and fills the list. onPause sets the
 * flag again, so the next initViews fetches fresh data. A tapped row's member id goes to the
 * activity if it implements OnAudienceClickListener, otherwise to the grandparent fragment if that
 * one does.
 */
package com.welberex.zhunong.ui.streamer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.StreamContributeAdapter;
import com.welberex.zhunong.bean.streamer.ContributeTotal;
import com.welberex.zhunong.dialog.StreamContributeAudienceDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.network.callback.SuccessBeanCallback;
import com.welberex.zhunong.ui.base.BaseFragment;
import com.welberex.zhunong.view.CustomLoadMoreView;

public class StreamContributeFragment extends BaseFragment {

    /**
     * Key for the live id: newInstance writes it into the arguments bundle, and initData reads the
     * same key from savedInstanceState.
     */
    private static final String KEY_LIVE_ID = "key_live_id";

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    private StreamContributeAdapter mAdapter;
    private String mLiveId;
    /**
     * Only the success callback sets this to false; every onPause sets it back to true.
     */
    private boolean mDataNotLoaded = true;//为 true 时需要重新请求网络数据


    /**
     * Puts the live id into the arguments under KEY_LIVE_ID instead of a constructor parameter, so
     * the id survives the fragment being recreated.
     */
    public static StreamContributeFragment newInstance(String liveId) {
        StreamContributeFragment fragment = new StreamContributeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LIVE_ID,liveId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stream_contribute;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Bundle arguments) {
        super.initData(savedInstanceState, arguments);
        if (savedInstanceState != null) {
            mLiveId = savedInstanceState.getString(KEY_LIVE_ID);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        Log.e("sssssss","666666666666");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new StreamContributeAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_stream_contribute_empty, mRecyclerView, false);
        mAdapter.setEmptyView(view);
        // The empty layout stays hidden until the first reply arrives, so "no contributors" never
        // shows while loading; onSuccess turns it back on.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The activity listener takes priority, and the return stops the same tap from also
            // reaching a parent fragment.
            if (getActivity() != null && getActivity() instanceof StreamContributeAudienceDialog.OnAudienceClickListener) {
                String audienceId = mAdapter.getData().get(position).getMemberId();
                ((StreamContributeAudienceDialog.OnAudienceClickListener) getActivity()).onAudienceClick(audienceId);
                return;
            }

            Fragment parentFragment;
            // Walks two levels up, to the parent and then its parent, reusing the variable;
            // instanceof is false when the grandparent is null, so no listener is called then.
            if ((parentFragment = getParentFragment()) != null
                    && (parentFragment = parentFragment.getParentFragment()) instanceof StreamContributeAudienceDialog.OnAudienceClickListener) {
                String audienceId = mAdapter.getData().get(position).getMemberId();
                ((StreamContributeAudienceDialog.OnAudienceClickListener) parentFragment).onAudienceClick(audienceId);
            }
        });
        // Fetches when the view is first built and again when it is rebuilt after an onPause;
        // otherwise the list from the earlier reply is shown.
        if (mDataNotLoaded) {
            contributeRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDataNotLoaded = true;
    }



    private void contributeRequest() {
        // The request carries the dialog's TAG, which groups it with that dialog's other requests.
        HttpManager.builder()
                .tag(StreamContributeAudienceDialog.TAG)
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act","contribute_list")
                .dataDeviceKeyParam("live_id",mLiveId)
                .onSuccess(new SuccessBeanCallback<ContributeTotal>() {
                    @Override
                    public void onSuccess(ContributeTotal bean, String msg) {
                        mDataNotLoaded = false;
                        // Pushes the total to the parent dialog before the rows are shown, so the
                        // header count matches the list.
                        notifyAudienceNum(bean.getNum());
                        mAdapter.isUseEmpty(true);
                        mAdapter.replaceData(bean.getContributeList());
                    }
                })
                .onRequestBefore(() -> mLlLoading.setVisibility(View.VISIBLE))
                .onRequestAfter(success -> mLlLoading.setVisibility(View.GONE))
                .post();
    }

    /**
     * Forwards the count only when the direct parent is StreamContributeAudienceDialog; with any
     * other parent the number is dropped.
     */
    private void notifyAudienceNum(int num) {
        if (getParentFragment() != null && getParentFragment() instanceof StreamContributeAudienceDialog) {
            ((StreamContributeAudienceDialog) getParentFragment()).setAudienceNum(num);
        }
    }





}
