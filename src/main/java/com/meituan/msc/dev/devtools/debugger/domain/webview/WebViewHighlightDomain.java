/*
 * Sits between a DevTools session and a WebView renderer: it forwards each message from the first
 * session to the WebView through the UDS connection manager, and it draws a native highlight box
 * over the page for Overlay.highlightNode. A highlight request is queued in pendingRequests, and a
 * DOM.getBoxModel request with the same id is sent. When onResponse gets a reply with that id and
 * a box model, showHighlight sizes an overlay View and a label on the main thread.
 * Overlay.hideHighlight shrinks the overlay to 0x0. The constructor sets itself as the manager's
 * pendingListener, and as a UDSConnection.Callback it receives WebView replies and events.
 */
package com.meituan.msc.dev.devtools.debugger.domain.webview;

import android.graphics.Color;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.DensityUtils3;
import com.meituan.msc.dev.devtools.debugger.DevToolsBridge;
import com.meituan.msc.dev.devtools.debugger.MSCDebugger;
import com.meituan.msc.dev.devtools.debugger.UDSConnection;
import com.meituan.msc.dev.devtools.debugger.UDSConnectionManager;
import com.meituan.msc.dev.devtools.debugger.reporter.DebugReporter;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.utils.MainThread2;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.webview.MSCWebViewRenderer;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对 WebView 渲染层 Dom 树中所有节点进行高亮选中设置
 */
public final class WebViewHighlightDomain implements UDSConnection.Callback {
    public static final String LOG_TAG = "WebViewBaseDomain";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Carries messages to the WebView; set once in the constructor, which also points its
     * pendingListener at this object.
     */
    public UDSConnectionManager debugHost;

    public EngineContext engine;
    public MSCDebugger debugger;

    /**
     * Bound to the first session that calls dispatch; nothing in this class clears it, so calls
     * from any other session are dropped from then on.
     */
    public DevToolsBridge peerSession;

    /**
     * Highlight requests waiting for their box model, matched by request id in takePendingRequest;
     * an entry whose id never comes back in a response stays queued.
     */
    public LinkedBlockingQueue<PendingRequest> pendingRequests = new LinkedBlockingQueue<>();

    static {
        Paladin.record(6169191942839326853L);
    }

    /**
     * Semi-transparent blue with alpha 168 of 255; MARGIN_COLOR is the same hue at half that
     * alpha, 84.
     */
    public static final int HIGHLIGHT_COLOR = Color.argb(168, 111, 168, 220);
    public static final int MARGIN_COLOR = Color.argb(84, 111, 168, 220);

    public int highlightColor = HIGHLIGHT_COLOR;

    /**
     * Set from SystemClock.elapsedRealtime when a highlight is shown or hidden; -1 means that has
     * not happened yet.
     */
    public long lastHighlightTime = -1, lastHideTime = -1;
    /**
     * The overlay and the label are created once on the main thread and then reused; container is
     * the parent of the renderer view that both are added to.
     */
    public View overlayView;
    public TextView descView;
    public ViewGroup container;

    /**
     * When PatchProxy accepts this call, the constructor returns before any field is set, so
     * debugHost stays null.
     */
    public WebViewHighlightDomain(EngineContext engine, UDSConnectionManager host, MSCDebugger debugger) {
        Object[] args = {engine, host, debugger};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1be1014ae4e8826e8f27afc8b7d2923c",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1be1014ae4e8826e8f27afc8b7d2923c");
            return;
        }
        this.debugHost = host;
        this.engine = engine;
        // Replaces any listener set on the manager before, so only the most recently built
        // instance is stored there.
        this.debugHost.pendingListener = this;
        this.debugger = debugger;
    }

    public void dispatch(
            DevToolsBridge session,
            long reqId,
            String method,
            @Nullable JSONObject params,
            String webViewId
    ) {
        Object[] args = {session, new Long(reqId), method, params, webViewId};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3b46a39c7aeb04f778500b68d4680c8b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3b46a39c7aeb04f778500b68d4680c8b");
            return;
        }
        // The first caller becomes the peer; a call from a different session logs a warning and
        // returns before anything is queued or forwarded.
        if (peerSession == null) {
            peerSession = session;
        }
        if (peerSession != session) {
            ReporterLogger.warn(LOG_TAG, "[WebViewBaseDomain@invoke] peer null, dispatch cancel " + method);
            return;
        }
        // The request is queued before the box-model request goes out, so that a reply carrying
        // the same reqId can find it; the original message is still forwarded at the end of this
        // method.
        if ("Overlay.highlightNode".equals(method)) {
            PendingRequest pendingRequest = new PendingRequest();
            pendingRequest.method = method;
            pendingRequest.params = params;
            pendingRequest.requestId = reqId;
            pendingRequests.add(pendingRequest);
            sendBoxModelRequest(reqId, params, webViewId);
        } else if ("Overlay.hideHighlight".equals(method)) {
            // Hiding shrinks the overlay to 0x0 instead of removing it, so the next highlight
            // reuses the same view; these are the same steps as hideHighlight.
            lastHideTime = SystemClock.elapsedRealtime();
            if (overlayView != null) {
                MainThread2.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout.LayoutParams overlayLayoutParams = (FrameLayout.LayoutParams) overlayView.getLayoutParams();
                        overlayLayoutParams.width = 0;
                        overlayLayoutParams.height = 0;
                        overlayView.setLayoutParams(overlayLayoutParams);
                        if (descView != null) {
                            descView.setVisibility(View.GONE);
                        }
                    }
                });

            }
        }
        // Every message from the peer, highlight and hide included, goes on to the WebView with
        // its original id, params and webViewId.
        debugHost.dispatchWebViewMessage(reqId, method, params, webViewId);
    }

    /**
     * 向 WebView 请求节点的盒模型，收到响应后再显示高亮
     */
    private void sendBoxModelRequest(long reqId, JSONObject params, String webViewId) {
        Object[] args = {new Long(reqId), params, webViewId};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c6ec2bb26d09b7a6f03342f73c8ea9de",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c6ec2bb26d09b7a6f03342f73c8ea9de");
            return;
        }
        // Without params there is no nodeId, so no box model is requested.
        if (params == null) {
            return;
        }
        // optInt returns 0 when nodeId is absent or not numeric, so such a request asks about node
        // 0.
        int nodeId = params.optInt("nodeId");
        JSONObject boxModelParams = new JSONObject();
        try {
            boxModelParams.put("nodeId", nodeId);
            // Reuses the highlight's reqId, so the reply is matched against the queued entry in
            // onResponse.
            debugHost.dispatchWebViewMessage(reqId, "DOM.getBoxModel", boxModelParams, webViewId);
        } catch (JSONException e) {
            ReporterLogger.error(LOG_TAG, e, "[UDSConnectionManager@dispatchWebView]");
        }
    }

    private PendingRequest takePendingRequest(long reqId) {
        Object[] args = {new Long(reqId)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "39dbabe4759d04a1d85ecc235fe1188c",
                4611686018427387904L)) {
            return (PendingRequest) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "39dbabe4759d04a1d85ecc235fe1188c");
        }
        // Scans the whole queue and keeps the last entry whose id matches; removing that entry
        // means one response consumes at most one pending request.
        PendingRequest pendingRequest = null;
        for (PendingRequest innerRequest : pendingRequests) {
            if (innerRequest != null && innerRequest.requestId == reqId) {
                pendingRequest = innerRequest;
            }
        }
        if (pendingRequest != null) {
            pendingRequests.remove(pendingRequest);
            return pendingRequest;
        }
        return null;
    }

    @Override
    public void onOpen(UDSConnection connection) {
        ReporterLogger.debug(LOG_TAG, "[WebViewBaseDomain@onConnectionOpen]", connection.threadName, connection.getEngineName());
    }

    @Override
    public void onResponse(UDSConnection connection, long id, JSONObject result, JSONObject meta, String channelId) {
        // 对于来源于 web view 的 响应消息也进行上报
        DomainUtils.reportResponse(id, result, meta, channelId, DebugReporter.WEBVIEW_RESPONSE);
        // Only a response whose id matches a queued highlight goes on; every other response ends
        // here, after it has been reported.
        PendingRequest pendingRequest = takePendingRequest(id);
        if (pendingRequest == null) {
            return;
        }
        JSONObject model;
        // result must be non-null; a reply without a model object ends here, and its pending entry
        // is already removed.
        if ((model = result.optJSONObject("model")) == null) {
            return;
        }
        JSONArray content = model.optJSONArray("content");
        if (content == null || content.length() == 0) {
            return;
        }

        // content is the box quad as x,y pairs going clockwise from the top-left, so indexes 0 and
        // 1 give the top-left and indexes 4 and 5 the bottom-right. For example,
        // [10,20,110,20,110,70,10,70] gives left 10, top 20, width 100 and height 50. optInt drops
        // fractions, so 10.7 becomes 10.
        float left = content.optInt(0), top = content.optInt(1),
                right = content.optInt(4), bottom = content.optInt(5);
        float width = right - left, height = bottom - top;

        JSONObject hightLightParams = pendingRequest.params;
        showHighlight(hightLightParams, left, top, width, height);
    }

    @Override
    public void onEvent(UDSConnection connection, String method, JSONObject params, String meta) {
        // Inspector.detached is dropped without a report while the manager is not closed; the log
        // line ties this to a page change. Every other event, and this one after closing, is
        // reported.
        if (method.equals("Inspector.detached") && !debugHost.closed) {
            ReporterLogger.log(MessagePrefixes.withPrefix(LOG_TAG), "onEventReceived when change page and meet 'Inspector.detached'(target_closed) return..");
            return;
        }
        // 对于来源于 web view 的 事件进行上报
        DomainUtils.reportEvent(method, params, meta, DebugReporter.WEBVIEW_EVENT);

    }

    @Override
    public void onClose(UDSConnection connection, String reason) {
        ReporterLogger.error(LOG_TAG, null, "[WebViewBaseDomain@onConnectionClosed]", reason);
    }

    private void showHighlight(JSONObject hightLightParams, float left, float top, float width, float height) {
        Object[] args = {hightLightParams, new Float(left), new Float(top), new Float(width), new Float(height)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fd30804910f1168a94b9f7c1cec3b284",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fd30804910f1168a94b9f7c1cec3b284");
            return;
        }
        // The timestamp is taken before any check, so it updates even when nothing ends up drawn.
        lastHighlightTime = SystemClock.elapsedRealtime();
        JSONObject highlight = hightLightParams.optJSONObject("highlightConfig");

        // The cast requires the renderer to be an MSCWebViewRenderer; a null renderer or a null
        // renderer view ends the call without drawing.
        MSCWebViewRenderer renderer = (MSCWebViewRenderer) engine.getPageManager().getRenderer();
        if (renderer == null) {
            return;
        }
        container = (ViewGroup) renderer.getRendererView().getView();
        if (container == null) {
            return;
        }
        // The overlay goes into the parent of the renderer view, not into the view itself, so it
        // can be placed over the page and brought to the front there.
        container = (ViewGroup) container.getParent();

        if (highlight != null) {
            if (highlight.has("contentColor")) {
                highlight.optJSONObject("contentColor");
            }
        }
        MainThread2.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // The overlay is created once and moved into the current container if that parent
                // has changed; each add uses 0x0 params that are resized further down.
                if (overlayView == null) {
                    overlayView = new View(container.getContext());
                    container.addView(overlayView, new FrameLayout.LayoutParams(0, 0));
                } else if (overlayView.getParent() != container) {
                    ((ViewGroup) overlayView.getParent()).removeView(overlayView);
                    container.addView(overlayView, new FrameLayout.LayoutParams(0, 0));
                }
                // The label sits at the bottom, 8dp from the left edge and 16dp above the bottom,
                // and stays hidden until a box is shown.
                if (descView == null) {
                    descView = new TextView(container.getContext());
                    descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    descView.setTextColor(Color.BLACK);
                    descView.setBackgroundResource(Paladin.trace(R.drawable.overlay_desc_bg));
                    descView.setPadding(DensityUtils3.dp2px(2.0F), 0, DensityUtils3.dp2px(2.0F), 0);
                    descView.setIncludeFontPadding(false);
                    descView.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.leftMargin = DensityUtils3.dp2px(8.0F);
                    layoutParams.bottomMargin = DensityUtils3.dp2px(16.0F);
                    container.addView(descView, layoutParams);

                } else if (descView.getParent() != container) {
                    ((ViewGroup) descView.getParent()).removeView(descView);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.leftMargin = DensityUtils3.dp2px(8.0F);
                    layoutParams.bottomMargin = DensityUtils3.dp2px(16.0F);
                    container.addView(descView, layoutParams);
                }


                overlayView.setBackgroundColor(highlightColor);
                // The fallback params start at the raw size, but width, height and both margins
                // are overwritten just below with values converted by dp2px.
                FrameLayout.LayoutParams layoutParams =
                        overlayView.getLayoutParams() != null ? ((FrameLayout.LayoutParams) overlayView.getLayoutParams())
                                : new FrameLayout.LayoutParams((int) width, (int) height);
                layoutParams.width = DensityUtils3.dp2px(width);
                layoutParams.height = DensityUtils3.dp2px(height);
                layoutParams.leftMargin = DensityUtils3.dp2px(left);
                layoutParams.topMargin = DensityUtils3.dp2px(top);
                overlayView.setLayoutParams(layoutParams);
                // bringToFront keeps the overlay above the page view and any views added to the
                // container later.
                overlayView.bringToFront();

                if (descView != null) {
                    // The label shows whole numbers, so the example box reads "view {w:100 h:50
                    // x:10 y:20}"; the fixed locale keeps the format from following the device
                    // setting.
                    descView.setText(String.format(Locale.CHINA, "%s {w:%d h:%d x:%d y:%d}", "view", (int) width, (int) height, (int) left, (int) top));
                    descView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shrinks the overlay to 0x0 and hides the label on the main thread; lastHideTime is updated
     * even when no overlay exists yet.
     */
    private void hideHighlight() {
        lastHideTime = SystemClock.elapsedRealtime();
        if (overlayView == null) {
            return;
        }
        MainThread2.postToMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams overlayLayoutParams = (FrameLayout.LayoutParams) overlayView.getLayoutParams();
                overlayLayoutParams.width = 0;
                overlayLayoutParams.height = 0;
                overlayView.setLayoutParams(overlayLayoutParams);
                if (descView != null) {
                    descView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One queued highlight request: its id is used for matching, and its params carry
     * highlightConfig into showHighlight.
     */
    private static final class PendingRequest {
        public long requestId;
        public String method;
        public JSONObject params;
    }
}
