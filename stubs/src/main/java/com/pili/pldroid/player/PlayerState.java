// Stand-in for PLDroidPlayer (com.pili.pldroid.player), a native player: the player's states.
package com.pili.pldroid.player;

public enum PlayerState {
    IDLE, PREPARING, PREPARED, PLAYING, PAUSED, COMPLETED, ERROR
}
