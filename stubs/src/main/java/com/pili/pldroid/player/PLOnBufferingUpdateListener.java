// Stand-in for PLDroidPlayer (com.pili.pldroid.player), a native player: a player callback.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
