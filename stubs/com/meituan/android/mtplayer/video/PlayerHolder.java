// Stand-in for MTPlayer's holder of a kernel player (com.meituan.android.mtplayer.video, not served; not the original).
package com.meituan.android.mtplayer.video;

public class PlayerHolder {

    /** A kernel player's numeric options. */
    public interface Player {
        float getFloatOption(int key, float defaultValue);
    }

    public final Player player;

    public PlayerHolder(Player player) {
        this.player = player;
    }
}
