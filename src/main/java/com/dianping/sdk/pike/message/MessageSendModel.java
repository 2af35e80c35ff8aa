/*
 * Holds the send-path limits: queue capacity, sliding-window size, retry count and response
 * timeout, each starting from a PikeCoreConfig default. The setters ignore invalid input instead
 * of failing, and the window setter also caps the window at the current queue size. The
 * pending-queue size is computed from the queue and window fields whenever it is read.
 */
package com.dianping.sdk.pike.message;

import com.dianping.sdk.pike.PikeCoreConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 消息【发送功能】相关配置
 */
public class MessageSendModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 发送队列大小、最多可以缓存多少消息
     */
    public int sendQueueSize = PikeCoreConfig.sMaxSendQueueSize;

    /**
     * 滑动窗口大小、意思是每次最多往外面发送多少消息
     */
    public int windowSize = PikeCoreConfig.sMessageWindowSize;

    /**
     * 发送失败后重传次数
     */
    public int retryCount = PikeCoreConfig.sMaxRetryCount;

    /**
     * 消息发送未收到响应的超时时间
     */
    public long sendTimeout = PikeCoreConfig.sendMessageTimeout;

    static {
        Paladin.record(-33907288166412714L);
    }

    /**
     * 获取滑动窗口大小
     *
     * @return 滑动窗口大小
     */
    public int getWindowSize() {
        return windowSize;
    }

    /**
     * 设置滑动窗口大小，范围是1~sendQueueSize
     *
     * @param windowSize 滑动窗口
     */
    public void setWindowSize(int windowSize) {
        // Robust 热修复补丁入口
        Object[] args = {new Integer(windowSize)};
        // When the patch proxy reports support for this call, the call is dispatched there and the
        // checks below are skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6adbb13cef71ddb6400b2a05d5d55c9e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6adbb13cef71ddb6400b2a05d5d55c9e");
            return;
        }
        // Non-positive values are ignored. For example, with sendQueueSize 100, setWindowSize(150)
        // stores 100 and setWindowSize(0) leaves the window as it was. The cap uses sendQueueSize
        // as it is at call time, so set the queue size before the window.
        if (windowSize > 0) {
            if (windowSize < sendQueueSize) {
                this.windowSize = windowSize;
            } else {
                this.windowSize = sendQueueSize;
            }
        }
    }

    /**
     * @return 获取发送失败重传次数
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * 设置发送失败重传次数
     *
     * @param retryCount 重传次数
     */
    public void setRetryCount(int retryCount) {
        // Robust 热修复补丁入口
        Object[] args = {new Integer(retryCount)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7675a0552da6acaad3b92e6c1a259a07",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7675a0552da6acaad3b92e6c1a259a07");
            return;
        }
        // Zero is accepted; negative counts are ignored.
        if (retryCount >= 0) {
            this.retryCount = retryCount;
        }
    }

    /**
     * 获取消息发送未收到响应的超时时间
     *
     * @return 超时时间
     */
    public long getSendTimeout() {
        return sendTimeout;
    }

    /**
     * 设置消息发送未收到响应的超时时间
     *
     * @param sendTimeout 超时时间
     */
    public void setSendTimeout(long sendTimeout) {
        // Robust 热修复补丁入口
        Object[] args = {new Long(sendTimeout)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "19aa3333eedb68f5227c2df4e4b57c30",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "19aa3333eedb68f5227c2df4e4b57c30");
            return;
        }
        // Only positive timeouts are stored; zero or a negative value leaves the previous timeout
        // in place.
        if (sendTimeout > 0) {
            this.sendTimeout = sendTimeout;
        }
    }

    /**
     * @return 待发送队列的大小
     */
    public int getPendingQueueSize() {
        // Queue capacity not covered by the send window. For example, a queue of 100 with a window
        // of 10 gives 90.
        return this.sendQueueSize - this.windowSize;
    }
}
