/*
 * Loads a live room's audience from the server into a RecyclerView and forwards each row's mute or
 * kick action to whichever host implements the dialog's options listener. The room identifiers
 * come from the arguments set in newInstance and are read again on every request. Once the host
 * finishes an action it calls back into this fragment. shutUpAudience reloads the whole list.
 * removeAudience drops the one matching row locally, without a request.
 */
package com.welberex.zhunong.ui.streamer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.welberex.zhunong.R;
import com.welberex.zhunong.adapter.streamer.LiveAudienceAdapter;
import com.welberex.zhunong.bean.streamer.Audience;
import com.welberex.zhunong.dialog.StreamContributeAudienceDialog;
import com.welberex.zhunong.network.HttpManager;
import com.welberex.zhunong.ui.base.BaseFragment;

import java.util.List;

/**
 * 直播间观众（管理页）：禁言、踢出交给宿主确认，宿主完成后回调 shutUpAudience / removeAudience。
 */
public class StreamAudienceFragment extends BaseFragment implements LiveAudienceAdapter.OnAudienceOptionsListener {

    private static final String KEY_LIVE_ID = "key_live_id";
    private static final String KEY_GROUP_ID = "key_group_id";
    private static final String KEY_ANCHOR_ID = "key_anchor_id";

    private LiveAudienceAdapter mAdapter;

    /**
     * Instances must be created through this factory, because audienceRequest reads these
     * arguments without checking for null.
     */
    public static StreamAudienceFragment newInstance(String liveId, String groupId, String anchorId) {
        StreamAudienceFragment fragment = new StreamAudienceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LIVE_ID, liveId);
        bundle.putString(KEY_GROUP_ID, groupId);
        bundle.putString(KEY_ANCHOR_ID, anchorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stream_contribute;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        RecyclerView rv = rootView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new LiveAudienceAdapter();
        // Inflated against rv with attachToRoot false, so the empty view gets rv's layout params
        // without being added to rv.
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_stream_contribute_empty, rv, false));
        mAdapter.setOnAudienceOptionsListener(this);
        rv.setAdapter(mAdapter);
        audienceRequest();
    }

    /**
     * Posts audience_list for this room and replaces the adapter's rows with the parsed result.
     * The request is tagged with StreamContributeAudienceDialog.TAG rather than with a tag of this
     * fragment's own.
     */
    private void audienceRequest() {
        Bundle arguments = getArguments();
        HttpManager.builder()
                .tag(StreamContributeAudienceDialog.TAG)
                .url("/live_index.api.php")
                .dataDeviceKeyParam("act", "audience_list")
                .dataDeviceKeyParam("live_id", arguments.getString(KEY_LIVE_ID))
                .dataDeviceKeyParam("group_id", arguments.getString(KEY_GROUP_ID))
                .dataDeviceKeyParam("anchor_id", arguments.getString(KEY_ANCHOR_ID))
                .onSuccess(data -> {
                    // The list arrives as a JSON string under data.list and is parsed with Gson
                    // into Audience objects. replaceData swaps out all rows, so a reload never
                    // appends duplicates.
                    List<Audience> list = HttpManager.getGson().fromJson(data.getJSONObject("data").getString("list"),
                            new TypeToken<List<Audience>>() {
                            }.getType());
                    mAdapter.replaceData(list);
                })
                .post();
    }

    @Override
    public void onAudienceOptionsClick(String userId, String type, String name, int position, boolean isKickOut) {
        StreamContributeAudienceDialog.OnAudienceOptionsClickListener listener = null;
        Fragment parent = getParentFragment();
        if (getActivity() instanceof StreamContributeAudienceDialog.OnAudienceOptionsClickListener) {
            listener = (StreamContributeAudienceDialog.OnAudienceOptionsClickListener) getActivity();
        } else if (parent != null && parent.getParentFragment() instanceof StreamContributeAudienceDialog.OnAudienceOptionsClickListener) {
            listener = (StreamContributeAudienceDialog.OnAudienceOptionsClickListener) parent.getParentFragment();
        }
        if (listener != null) {
            // The last text is the item id that comes back to shutUpAudience / removeAudience.
            listener.onAudienceOptionsClick(userId, type, name, userId, isKickOut);
        }
    }

    /**
     * itemId is ignored; the whole list is fetched again from the server.
     */
    public void shutUpAudience(String itemId) {
        audienceRequest();
    }

    /**
     * Removes only the first row whose id equals itemId, and changes nothing if no row matches.
     * itemId must not be null, because equals is called on it.
     */
    public void removeAudience(String itemId) {
        List<Audience> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (itemId.equals(data.get(i).getId())) {
                mAdapter.remove(i);
                return;
            }
        }
    }
}
