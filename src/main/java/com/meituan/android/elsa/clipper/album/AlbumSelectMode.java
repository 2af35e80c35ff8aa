package com.meituan.android.elsa.clipper.album;

/**
 * 相册选择模式：单选或多选
 */
public enum AlbumSelectMode {
    Single,
    Multiple
}
