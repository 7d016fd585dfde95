// Stand-in for PLDroidPlayer (com.pili.pldroid.player), a native player: a player callback.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
