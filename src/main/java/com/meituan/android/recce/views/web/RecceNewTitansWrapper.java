/*
 * Hosts a Titans web fragment inside this Recce web view and relays the page's load results to the
 * wrapper's callbacks. After each update transaction, openTitansFragment runs only if a load is
 * pending. It checks the URL, puts it into a Bundle built from the host activity's extras, and
 * swaps a TitansFragment into this view's id through the support fragment manager. The fragment
 * gets a RecceContainerAdapter, whose RecceWebPlugin supplies a RecceWebPageLifeCycle that reports
 * load end and errors back. Layout callbacks record this view's size, which onViewAdded forces
 * onto each added child. Touch interception blocks drags when scrolling is disabled.
 */
package com.meituan.android.recce.views.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.logger.LogManager2;
import com.meituan.android.recce.utils.FileUrlUtils;
import com.sankuai.titans.base.TitansFragment;
import com.sankuai.titans.protocol.context.ITitansContext;
import com.sankuai.titans.protocol.context.ITitansWebPageContext;
import com.sankuai.titans.protocol.lifecycle.IContainerLifeCycle;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.IWebPageLifeCycle;
import com.sankuai.titans.protocol.lifecycle.WebOverrideUrlLoadingParam;
import com.sankuai.titans.protocol.lifecycle.WebPageLifeCycleAdapter;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;
import com.sankuai.titans.protocol.services.IContainerAdapter;
import com.sankuai.titans.protocol.utils.SslErrorHandler;
import com.sankuai.titans.protocol.utils.WebResourceError;
import com.sankuai.titans.protocol.webcompat.IWebView;

import java.util.HashMap;

@SuppressLint("ViewConstructor")
public class RecceNewTitansWrapper extends RecceWebViewImpl {

    static {
        Paladin.record(-2643817017496662403L);
    }

    /**
     * Used as the fragment tag, the back-stack entry name and the value returned by the adapter's
     * scheme().
     */
    public final String TAG = "RecceNewTitansWrapper";
    /**
     * Bundle key under which the URL is handed to the fragment. h5UrlParameterName() returns this
     * same field, so both sides stay in step only while they share it.
     */
    public final String RecceNewTitansUrlKey = "recce-url";

    public final String RecceWebPluginName = "RecceWebPlugin";
    public final String RecceWebPluginVersion = "1.19.0";

    /**
     * Last known size of this container, stored by onLayout and onSizeChanged. It stays 0 until
     * the first layout pass.
     */
    public int mWidth;
    public int mHeight;
    public TitansFragment titansFragment;
    public RecceContext2 recceContext;
    public RecceNewTitansWrapper(@NonNull RecceContext2 context) {
        super(context);
        recceContext = context;
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

    }

    @Override
    public void onAfterUpdateTransaction() {
        super.onAfterUpdateTransaction();
        // Runs after every update transaction, but openTitansFragment returns at once unless a
        // load is pending. Repeated transactions therefore create no extra fragments.
        openTitansFragment(recceContext);
    }
    //融合Titans新框架
    private void openTitansFragment(RecceContext2 context) {
        if (!isPendingLoad()) {
            return;
        }
        String url = getUrl();
        // The pending state is cleared before the URL is checked. An empty URL or a file URL is
        // logged and dropped, not retried on the next transaction.
        resetPendingSource();
        if (TextUtils.isEmpty(url)) {
            HashMap<String, Object> logParams = new HashMap<>();
            logParams.put("logan_tags", new String[]{"Recce-Android"});
            LogManager2.logan("WebView 传入的 url 参数为空！", logParams);
            return;
        }

        if (FileUrlUtils.isFileUrl(Uri.parse(url))) {
            HashMap<String, Object> logParams = new HashMap<>();
            logParams.put("logan_tags", new String[]{"Recce-Android"});
            LogManager2.logan("Titans新框架不支持对文件类型 url 的处理", logParams);
            return;
        }
        Activity activity = context.getCurrentActivity();
        Bundle bundle = new Bundle();
        // The host activity's intent extras, when present, go to the fragment together with the
        // URL. If there is no activity or no extras, an empty Bundle is used.
        if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            bundle = activity.getIntent().getExtras();
        }
        //设置入参
        bundle.putString(RecceNewTitansUrlKey, url);

        titansFragment = TitansFragment.newInstance(bundle, new RecceContainerAdapter(this));
        Activity hostActivity = context.getCurrentActivity();
        if (hostActivity instanceof FragmentActivity) {
            FragmentTransaction transaction = ((FragmentActivity) hostActivity)
                    .getSupportFragmentManager()
                    .beginTransaction();
            // The fragment is placed in the container whose id matches this view's id. When its
            // view is attached here, onViewAdded sizes it.
            transaction.replace(getId(), titansFragment, TAG);
            // Putting the transaction on the back stack lets a back press pop the fragment again.
            transaction.addToBackStack(TAG);
            transaction.commit();
        } else {
            // A host that is not a FragmentActivity cannot take a support fragment. The load is
            // only logged, and the fragment created above is never shown.
            HashMap<String, Object> logParams = new HashMap<>();
            logParams.put("logan_tags", new String[]{"Recce-Android"});
            LogManager2.logan("当前Activity 非  FragmentActivity，不支持 TitansFragment 唤起", logParams);
        }
    }


    //获取高度，等于 recce-view 容器的高度
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Size comes from the bounds. For example, left 0 and right 1080 give mWidth 1080.
        mWidth = right - left;
        mHeight = bottom - top;

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * 当 TitansView 被添加到容器后，就会回调这个方法
     * 在这里对 TitansView 进行重新 measure 和 layout
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Before any layout both sizes are 0, which passes this check, so a child added that early
        // is measured and laid out at 0x0.
        if (mWidth < 0 || mHeight < 0) return;

        // EXACTLY specs force the child to fill the container whatever it asked for. With mWidth
        // 1080 and mHeight 600, the child is laid out at (0,0,1080,600).
        child.measure(
                MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
        child.layout(0, 0, mWidth, mHeight);
    }

    //是否拦截滑动

    public static final int TOUCH_SLOP = 10;
    public float mDownX;
    public float mDownY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling enabled, the ViewGroup's default interception applies.
        if (isScrollEnabled()) {
            return super.onInterceptTouchEvent(ev);
        }
        return processScrollDisable(ev);
    }

    /**
     * With scrolling disabled, the gesture is taken from the child once it moves more than
     * TOUCH_SLOP pixels on either axis. For example, down at (100,100) then a move to (105,112)
     * gives yDiff 12 > 10, so this returns true. Every other event falls through to the default.
     */
    private boolean processScrollDisable(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // DOWN is never intercepted, so taps still reach the web content; only the start
                // point is stored.
                return false;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                float xDiff = Math.abs(x - mDownX);
                float yDiff = Math.abs(y - mDownY);
                if (xDiff > TOUCH_SLOP || yDiff > TOUCH_SLOP) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    class RecceWebPageLifeCycle extends WebPageLifeCycleAdapter {
        /**
         * Reset when a page starts and set by either onWebReceivedError overload. It stops
         * onLoadEnd from firing for a failed load. SSL and HTTP errors do not set it.
         */
        public boolean mLastLoadFailed = false;
        public RecceNewTitansWrapper recceNewTitansWrapper;

        public RecceWebPageLifeCycle(RecceNewTitansWrapper recceNewTitansWrapper) {
            this.recceNewTitansWrapper = recceNewTitansWrapper;
        }

        @Override
        public void onWebPageStarted(ITitansWebPageContext webPageContext, String url, Bitmap favicon) {
            mLastLoadFailed = false;
        }

        @Override
        public boolean onWebOverrideUrlLoading(ITitansWebPageContext pageContext, WebOverrideUrlLoadingParam param) {
            // Returning false does not take over URL loading.
            return false;
        }

        @Override
        public void onWebPageFinish(ITitansWebPageContext context) {
            if(recceNewTitansWrapper == null) {
                return;
            }
            String html = recceNewTitansWrapper.getHTML();
            // The HTML update script is sent before the failure check, so it is also sent after a
            // failed load.
            if (!TextUtils.isEmpty(html) && recceNewTitansWrapper.titansFragment != null) {
                // 调用JS方法更新HTML数据
                recceNewTitansWrapper.titansFragment.loadUrl(recceNewTitansWrapper.getUpdateBodyJS(html));
            }
            if (mLastLoadFailed) {
                return;
            }

            // Load end is reported only when no onWebReceivedError arrived since the last
            // onWebPageStarted.
            if (recceNewTitansWrapper.getOnLoadEndCallback() != null) {
                recceNewTitansWrapper.getOnLoadEndCallback().onLoadEnd();
            }
        }

        @Override
        public boolean openFileChooser(ITitansWebPageContext context, ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            return false;
        }

        @Override
        public boolean onShowFileChooser(ITitansWebPageContext context, IWebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return false;
        }

        @Override
        public boolean onConsoleMessage(ITitansWebPageContext context, ConsoleMessage consoleMessage) {
            // Returning true reports every console message as handled.
            return true;
        }

        @Override
        public void onWebReceivedError(ITitansWebPageContext context, WebResourceRequest request, WebResourceError error) {
            mLastLoadFailed = true;
            if (recceNewTitansWrapper != null && recceNewTitansWrapper.getOnErrorCallback() != null) {
                // When error is null, the callback gets an empty message.
                String errorMessage = "";
                if (error != null) {
                    errorMessage = "errorCode: " + error.getErrorCode() + " description: " + error.getDescription();
                }
                recceNewTitansWrapper.getOnErrorCallback().onError(errorMessage);
            }
        }

        @Override
        public void onWebReceivedError(ITitansWebPageContext context, String url2, int errorCode, String description) {
            mLastLoadFailed = true;
            if (recceNewTitansWrapper != null && recceNewTitansWrapper.getOnErrorCallback() != null) {
                // This overload gets its values as plain arguments, so the failing URL can be
                // added to the message.
                String errorMessage = "errorCode: " + errorCode + " description: " + description + " failingUrl: " + url2;
                recceNewTitansWrapper.getOnErrorCallback().onError(errorMessage);
            }
        }

        @Override
        public boolean onWebReceivedSslError(ITitansWebPageContext context, SslErrorHandler handler, SslError error) {
            // SSL errors are passed to the error callback but leave mLastLoadFailed alone, so
            // onLoadEnd can still fire afterwards.
            if (recceNewTitansWrapper != null && recceNewTitansWrapper.getOnErrorCallback() != null) {
                String errorMessage = "";
                if (error != null) {
                    errorMessage = error.toString();
                }
                recceNewTitansWrapper.getOnErrorCallback().onError(errorMessage);
            }
            return true;
        }

        @Override
        public void onWebReceivedHttpError(ITitansWebPageContext context, WebResourceRequest request, WebResourceResponse error) {
            // HTTP errors are reported the same way and also leave mLastLoadFailed unchanged.
            if (recceNewTitansWrapper != null && recceNewTitansWrapper.getOnErrorCallback() != null) {
                String errorMessage = "";
                if (error != null) {
                    errorMessage = error.toString();
                }
                recceNewTitansWrapper.getOnErrorCallback().onError(errorMessage);
            }
        }

    }

    /**
     * Registers the plugin with no events, under the wrapper's name and version constants.
     */
    @TitansPlugin(
            events = {},
            name = RecceWebPluginName,
            version = RecceWebPluginVersion
    )
    public class RecceWebPlugin implements ITitansPlugin {
        public RecceWebPageLifeCycle recceWebPageLifeCycle;

        public RecceWebPlugin(RecceNewTitansWrapper recceWebViewObj) {
            // Each plugin gets its own lifecycle object bound to the given wrapper. The
            // lifecycle's mLastLoadFailed flag is therefore not shared with other wrappers.
            this.recceWebPageLifeCycle = new RecceWebPageLifeCycle(recceWebViewObj);
        }

        @Override
        public void onTitansReady(ITitansContext context) {

        }

        @Override
        public IWebPageLifeCycle getWebPageLifeCycle() {
            // Titans gets its page callbacks here, so this lifecycle's hooks are the only path
            // from the page back to the wrapper.
            return recceWebPageLifeCycle;
        }

        @Override
        public IContainerLifeCycle getContainerLifeCycle() {
            // No container lifecycle is supplied; only page-level events are handled.
            return null;
        }

        @Override
        public View getDebugItem(Activity activity) {
            //不显示titans的调试按钮
            return null;
        }
    }

    /**
     * Passed to TitansFragment.newInstance. It supplies the business plugin, hides the debug bar
     * and title bar, and names the bundle key holding the URL.
     */
    class RecceContainerAdapter extends IContainerAdapter {

        public RecceWebPlugin recceWebPlugin;

        public RecceContainerAdapter(RecceNewTitansWrapper recceNewTitansWrapper) {
            recceWebPlugin = new RecceWebPlugin(recceNewTitansWrapper);
        }

        @Override
        public ITitansPlugin getBusinessPlugin() {
            return recceWebPlugin;
        }

        @Override
        public boolean showDebugBar() {
            //不显示titans的调试按钮
            return false;
        }

        @Override
        public String scheme() {
            // Returns TAG, the same string used for the fragment tag and back-stack name.
            return TAG;
        }

        @Override
        public String h5UrlParameterName() {
            // Must match the key written into the bundle in openTitansFragment; both read
            // RecceNewTitansUrlKey.
            return RecceNewTitansUrlKey;
        }

        @Override
        public boolean showTitleBar() {
            //不显示titans的titlebar
            return false;
        }

        @Override
        public boolean needKernelOverrideUrl() {
            return false;
        }
    }


}
