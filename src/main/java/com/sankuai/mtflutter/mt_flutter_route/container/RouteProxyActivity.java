/*
 * Activity shrunk to a 1x1 window that opens the target route for a result, with itself as host,
 * through RouteManager's config. It reads the URL, data and request code from its own Intent. The
 * result arrives in onActivityResult and is sent on through the shared ResultDispatcher under the
 * stored request code; if the activity is destroyed before that, RESULT_CANCELED is sent instead.
 * Saved state is wrapped through BundleWrapper and marked, so a recreated instance does not open
 * the route again.
 */
package com.sankuai.mtflutter.mt_flutter_route.container;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteLog;

import java.io.Serializable;

/**
 * 一个完全透明的Activity, 仅用于执行ActivityForResult启动和回调逻辑的处理
 */
public class RouteProxyActivity extends FragmentActivity {
    static {
        Paladin.record(-9210686140967273739L);
    }

    public static final String STATE_RESTORED = "state_restored";

    /**
     * True until the first onResume; any later resume finishes the activity.
     */
    public boolean mFirsIn = true;
    /**
     * True until the first onStop; only that stop cancels the pending finish message.
     */
    public boolean mFirsStop = true;
    public final int mFinishMsgCode = 1000;
    /**
     * -1 means no result is pending; onDestroy relies on that to skip the cancel dispatch.
     */
    public int mRequestCode;
    public boolean mTargetIsTransparent = false;

    public final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The isFinishing check keeps finish() from running twice when the activity is already
            // closing.
            if (msg != null && msg.what == mFinishMsgCode && !isFinishing()) {
                RouteLog.logMessage("RouteProxyActivity: mFinishMsgCode");
                finish();
            }
            return false;
        }
    });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Undoes the wrapping done in onSaveInstanceState on API 29.
            BundleWrapper.unwrapBundle(savedInstanceState);
        }

        // 缩小Window至1x1
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.x = 0;
        attr.y = 0;
        attr.height = 1;
        attr.width = 1;
        window.setAttributes(attr);

        Intent intent = getIntent();
        final String targetUrl = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(targetUrl)) {
            Uri originUri = Uri.parse(targetUrl);
            String mtfOpaque = originUri.getQueryParameter(PageConfig.OPAQUE_KEY);
            // Only the exact value "false" marks the target transparent here; for example "0"
            // leaves mTargetIsTransparent false.
            mTargetIsTransparent = TextUtils.equals(mtfOpaque, "false");
        }
        Serializable data = intent.getSerializableExtra("data");
        mRequestCode = intent.getIntExtra("requestCode", -1);
        RouteLog.logMessage("RouteProxyActivity: mRequestCode: " + mRequestCode + " -url: " + targetUrl);
        // A recreated instance finds the saved flag and returns before openRoute, so the target is
        // not launched a second time.
        if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_RESTORED, false)) {
            return;
        }
        RouteManager.getInstance().config.openRoute(this, targetUrl, data, mRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        Serializable result = null;
        if (data != null) {
            result = data.getSerializableExtra("resultData");
        }
        // The result is dispatched under the request code read from the Intent, not the
        // requestCode argument of this callback.
        RouteManager.getInstance().containerManager.resultDispatcher.dispatchResult(mRequestCode, resultCode, result);
        // Cleared so that onDestroy does not dispatch a second, cancelled result.
        mRequestCode = -1;
        RouteLog.logMessage("RouteProxyActivity: requestCode: " + requestCode + " - resultCode: " + resultCode + " - result: " + result);
        finish();
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onResume() {
        super.onResume();
        RouteLog.logMessage("RouteProxyActivity: onResume");
        // A second resume means the user is back on this window without a result, so it closes;
        // onDestroy then reports RESULT_CANCELED if a code is still pending.
        if (!mFirsIn) {
            finish();
        }
        mFirsIn = false;
        if (!mTargetIsTransparent) {
            // Unless the target is transparent, finishing is scheduled 2000 ms after each resume;
            // the first stop cancels it.
            mHandler.sendEmptyMessageDelayed(mFinishMsgCode, 2000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        RouteLog.logMessage("RouteProxyActivity: onStop");
        if (mFirsStop) {
            // Once the first stop has happened, the delayed finish is dropped, so the proxy can
            // wait behind the target for its result.
            mHandler.removeMessages(mFinishMsgCode);
        }
        mFirsStop = false;
    }

    @Override
    public void onDestroy() {
        RouteLog.logMessage("RouteProxyActivity: onDestroy");
        // Callers still waiting get RESULT_CANCELED with null data when the proxy closes without a
        // result.
        if (mRequestCode != -1) {
            RouteManager.getInstance().containerManager.resultDispatcher.dispatchResult(
                    mRequestCode,
                    Activity.RESULT_CANCELED,
                    null);
        }
        super.onDestroy();
        // Drops any pending finish message so it cannot reach the destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleWrapper.wrapBundle(outState);
        // The flag is added after wrapping, so it sits beside the wrapper key rather than inside
        // it.
        outState.putBoolean(STATE_RESTORED, true);
    }
}
