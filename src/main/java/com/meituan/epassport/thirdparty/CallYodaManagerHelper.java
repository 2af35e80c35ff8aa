/*
 * Starts a Yoda verification for a message code on the main thread and turns its three outcomes
 * into one success or failure call on a caller-supplied listener. One shared instance comes from
 * getInstance, and its main-thread Handler is created on the first callYoda and kept in a public
 * field for later calls. Every outcome, including an exception while starting, first cancels any
 * visible toast before notifying the listener.
 */
package com.meituan.epassport.thirdparty;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.base.utils.ToastUtil;

import rx.Observable;

public class CallYodaManagerHelper {
    public Handler handler;
    public interface onYodaAuth{
        void onYodaSuceess(String requestCode, String responseCode);

        void onYodaFailed(String requestCode, String requestMsg);
    }
    /**
     * Returns at once; the work runs later on the main looper. The listener receives exactly one
     * callback per outcome Yoda reports, or a failure if starting throws.
     */
    public void callYoda(IView iView, String messageCode, onYodaAuth onYodaAuth) {
        // Built lazily and bound to the main looper, so later calls reuse the same handler
        // whatever thread they come from.
        if(handler == null){
            handler = new Handler(Looper.getMainLooper());
        }
        // Yoda 验证需在主线程发起
        handler.post(() -> {
            try {
                YodaConfirm.getInstance(iView.getFragmentActivity(), new YodaResponseListener() {
                    @Override
                    public void onYodaResponse(String requestCode, String responseCode) {
                        ToastUtil.cancelToastIfExist();
                        onYodaAuth.onYodaSuceess(requestCode, responseCode);
                    }

                    @Override
                    public void onCancel(String requestCode) {
                        // 验证取消，按失败回调
                        ToastUtil.cancelToastIfExist();
                        onYodaAuth.onYodaFailed(requestCode, "取消验证");
                    }

                    @Override
                    public void onError(String requestCode, Error error) {
                        // 验证出错，按失败回调
                        ToastUtil.cancelToastIfExist();
                        onYodaAuth.onYodaFailed(requestCode, error.message);
                    }
                }).startConfirm(messageCode);
            } catch (Exception e) {
                Observable.error(e);
                ToastUtil.cancelToastIfExist();
                // No request code exists when starting fails, so the message code stands in as the
                // first argument, paired with the exception's message (which may be null).
                onYodaAuth.onYodaFailed(messageCode, e.getMessage());
            }
        });
    }

    private CallYodaManagerHelper() {

    }

    /**
     * The holder class is initialised on its first access here, so the JVM creates INSTANCE once,
     * lazily, without explicit locking.
     */
    public static CallYodaManagerHelper getInstance() {
        return CallYodaManagerHelperHolder.INSTANCE;
    }

    private static class CallYodaManagerHelperHolder {
        public static CallYodaManagerHelper INSTANCE = new CallYodaManagerHelper();
    }
}
