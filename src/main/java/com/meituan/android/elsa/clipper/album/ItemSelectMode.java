package com.meituan.android.elsa.clipper.album;

/**
 * 相册条目选择方式：按选中状态（StateSelectRecorder）或按选择顺序（OrderSelectRecorder）
 */
public enum ItemSelectMode {
    SelectStateMode,
    SelectOrderMode
}
