/*
 * Declares callbacks that deliver an Integer result code and, in ValueCallback2, also a typed data
 * value.
 */
package com.sankuai.meituan.retail.common.notice.framework;

/**
 * 公告回调
 */
public interface NoticeCallback {

    /**
     * 回调方法
     *
     * @param errorCode 结果码
     */
    void onResult(Integer errorCode);


    interface ValueCallback2<T> {
        void accept(Integer code, T data);
    }

}
