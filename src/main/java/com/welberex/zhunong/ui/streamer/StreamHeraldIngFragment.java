/*
 * The ongoing-notice tab of the shared herald list: it requests type "1", whose rows show the
 * start button.
 */
package com.welberex.zhunong.ui.streamer;

/**
 * 进行中的直播预告
 */
public class StreamHeraldIngFragment extends StreamHeraldListFragment {

    public static final String TAG = StreamHeraldIngFragment.class.getName();

    public static StreamHeraldIngFragment newInstance() {
        return new StreamHeraldIngFragment();
    }

    @Override
    protected String getType() {
        return "1";
    }
}
