/*
 * Wraps a Callback so that its results reach the wrapped callback on a NotifyCenter pool thread,
 * unless the wrapped callback is a UICallback or OperationUICallback, which is invoked directly on
 * the calling thread. The constructor fixes the mode once in mUIThread, and onSuccess and
 * onFailure then either forward at once or post a Runnable that captures the arguments. A null
 * wrapped callback makes both methods do nothing. Each method first asks PatchProxy whether a
 * replacement is registered on changeQuickRedirect, and if so dispatches to it and skips its own
 * body.
 */
package com.sankuai.xm.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.callback.Callback;

/**
 * SDK中很多请求未明确指定回调线程，有的在UI线程有的在非UI线程，导致用户调用时处理麻烦
 * 这里增加装饰类，非UI回调统一切换到通知线程池中再调用用户回调
 */
public class CallbackAsyncDecorator<T> implements Callback<T> {
    /**
     * Static hook read by every PatchProxy check in this class, including the checks inside the
     * posted anonymous Runnables.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored as given; when null, both callbacks are silently dropped.
     */
    private Callback<T> mCallback;
    /**
     * Stays false for any other Callback type, for example a plain Callback, so those calls are
     * switched to the notify pool.
     */
    private boolean mUIThread;

    public CallbackAsyncDecorator(Callback<T> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "bfcd9102ff0c0640b8968a771ebb6597", 6917529027641081856L, new Class[]{Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "bfcd9102ff0c0640b8968a771ebb6597", new Class[]{Callback.class}, Void.TYPE);
            return;
        }
        mCallback = callback;
        // 如果callback已经指定为UI线程回调，无需切换
        if (callback != null && (callback instanceof UICallback ||
                callback instanceof OperationUICallback)) {
            mUIThread = true;
        }
    }

    @Override
    public void onSuccess(final T content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "90bbce3bf896f9156e279bc010af34ce", 6917529027641081856L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "90bbce3bf896f9156e279bc010af34ce", new Class[]{Object.class}, Void.TYPE);
            return;
        }

        if (mCallback != null) {
            if (mUIThread) {
                mCallback.onSuccess(content);
            } else {
                // Posting means onSuccess returns before mCallback sees the result, so callers
                // must not rely on it having run; content is final so the Runnable can capture it.
                NotifyCenter.notify(new Runnable() {
                    @Override
                    public void run() {
                        // The posted task repeats the patch check under its own key before calling
                        // the wrapped callback.
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "968949ffae4c0be70c6cc3616ef326da", 6917529027641081856L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "968949ffae4c0be70c6cc3616ef326da", new Class[0], Void.TYPE);
                        } else {
                            mCallback.onSuccess(content);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onFailure(final int code, final String msg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, "52f2c79d5329f0182ccb959a5cf8c08c", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, "52f2c79d5329f0182ccb959a5cf8c08c", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        if (mCallback != null) {
            if (mUIThread) {
                mCallback.onFailure(code, msg);
            } else {
                // Same path as onSuccess; code and msg are passed through unchanged.
                NotifyCenter.notify(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9657382ba5b6fd10a7b88eda445de50b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9657382ba5b6fd10a7b88eda445de50b", new Class[0], Void.TYPE);
                        } else {
                            mCallback.onFailure(code, msg);
                        }
                    }
                });
            }
        }
    }
}
