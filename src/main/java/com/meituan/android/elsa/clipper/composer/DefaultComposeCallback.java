package com.meituan.android.elsa.clipper.composer;

import com.meituan.elsa.intf.clipper.ClipperListener;

/**
 * 默认的{@link ClipperListener}接口实现.
 * 默认的合成监听器实现，空实现，全部方法不进行处理。
 */
public class DefaultComposeCallback implements ClipperListener {
}
