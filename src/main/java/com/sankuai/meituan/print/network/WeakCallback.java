package com.sankuai.meituan.print.network;

import java.lang.ref.WeakReference;

/**
 * 若监听器回收 {@link WeakCallback} 会稳定丢弃结果
 *
 * @param <T> 请求成功返回时的数据实体
 */
public abstract class WeakCallback<T> {

    public WeakReference<Object> listenerRef;

    /**
     * @param listener 监听器
     */
    public WeakCallback(Object listener) {
        if (listener != null) {
            listenerRef = new WeakReference<>(listener);
        }
    }

    /**
     * 分发时若监听器已回收则稳定丢弃
     *
     * @param success  是否成功
     * @param data     数据实体
     * @param ticketId ticketId
     */
    public final void dispatch(boolean success, T data, String ticketId) {
        if (listenerRef != null && listenerRef.get() != null) {
            onResult(success, data, ticketId);
        } else if (listenerRef == null) {
            onResult(success, data, ticketId);
        }
    }

    /**
     * 请求处理结果
     *
     * @param success  是否成功
     * @param data     数据实体
     * @param ticketId ticketId
     */
    public abstract void onResult(boolean success, T data, String ticketId);
}
