package com.meituan.android.elsa.clipper.player;

/**
 * 播放器操作，出错时记录在MediaPlayerError.operation中
 */
public enum MediaPlayerOp {
    PREPARE,
    START,
    PAUSE,
    RESUME,
    STOP
}
