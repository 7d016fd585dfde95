/*
 * The expired-notice tab of the shared herald list: it requests type "2", whose rows hide the
 * start button.
 */
package com.welberex.zhunong.ui.streamer;

/**
 * 已过期的直播预告
 */
public class StreamHeraldOverdueFragment extends StreamHeraldListFragment {

    public static final String TAG = StreamHeraldOverdueFragment.class.getName();

    public static StreamHeraldOverdueFragment newInstance() {
        return new StreamHeraldOverdueFragment();
    }

    @Override
    protected String getType() {
        return "2";
    }
}
