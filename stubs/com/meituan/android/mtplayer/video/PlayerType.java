// Stand-in for MTPlayer's player kernel types (com.meituan.android.mtplayer.video, not served; not the original).
package com.meituan.android.mtplayer.video;

public enum PlayerType {
    TYPE_ANDROID,
    TYPE_XPLAYER
}
