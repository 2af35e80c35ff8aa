package com.sankuai.meituan.retail.common.arch.mvp;

/**
 * View需要实现的接口，用于和Presenter绑定。
 */
public interface ViewHost {
}
