/*
 * Implements the CDP Overlay domain for a debugger session. highlightNode resolves a protocol node
 * id to a tag, index and list tag, then draws a translucent rectangle and a size caption over that
 * node once the render helper reports its geometry; hideHighlight collapses that rectangle.
 * setInspectMode shows or collapses a transparent touch layer whose taps are mapped back to node
 * ids and sent to the frontend as Overlay.nodeHighlightRequested events, and it updates the in-app
 * debugger status bar. The views are created lazily, kept in fields and reused across calls, and
 * their changes are posted to the main thread. hideTime and each request's timestamp decide
 * whether a late render callback may still draw.
 */
package com.meituan.msc.dev.devtools.debugger.domain;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.DensityUtils3;
import com.meituan.msc.dev.devtools.debugger.DebuggerStatusView;
import com.meituan.msc.dev.devtools.debugger.DevToolsBridge;
import com.meituan.msc.dev.devtools.debugger.UDSConnectionManager;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsDomain;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsMethod;
import com.meituan.msc.dev.utils.MainThread2;
import com.meituan.msc.devsupport.devtools.IDevToolsHelperInterface;
import com.meituan.msc.devsupport.devtools.NodeIdInfoHelper;
import com.meituan.msc.modules.devtools.DevToolsModule;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.rn.RNRenderNode;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * CDP Overlay 域：高亮指定节点，并处理审查模式下的点击选取
 */
public class Overlay implements ChromeDevtoolsDomain {
    /**
     * Used until a highlightConfig with contentColor arrives; alpha 168 of 255 lets the node
     * underneath show through.
     */
    private static final int DEFAULT_HIGHLIGHT_COLOR = Color.argb(168, 111, 168, 220);
    private static final String TAG = "CDP::Overlay";
    private final EngineContext engineContext;
    private final UDSConnectionManager connectionManager;
    /**
     * The highlight rectangle; created on the first highlight, then kept and moved into whatever
     * container the latest request found.
     */
    private View overlayView;
    /**
     * Reassigned on every highlight request, so the posted runnable attaches views to the
     * container found by the most recent call.
     */
    private ViewGroup highlightContainer;
    /**
     * Shared by setInspectMode and updateDebuggerStatus; the latter refetches it when it is null
     * or detached.
     */
    private ViewGroup inspectContainer;
    private TextView descView;
    /**
     * Full-size touch layer for searchForNode mode; collapsed to zero size rather than removed
     * when the mode ends.
     */
    private View searchOverlayView;
    private int highlightColor = DEFAULT_HIGHLIGHT_COLOR;
    /**
     * Set to transparent before the touch layer is shown, so the layer catches taps without
     * tinting the page.
     */
    private int backgroundColor;
    /**
     * Starts at -1. showHighlight stamps each request before any render can be compared.
     */
    private long hideTime = -1;

    static {
        Paladin.record(-1062058486029366617L);
    }

    public Overlay(EngineContext engineContext, UDSConnectionManager connectionManager) {
        this.engineContext = engineContext;
        this.connectionManager = connectionManager;
    }

    @ChromeDevtoolsMethod
    public void enable(DevToolsBridge client, long requestId, String msgType, JSONObject params, String debuggerSessionId) {
        ReporterLogger.info(TAG, "enable called:", params);
    }

    @ChromeDevtoolsMethod
    public void highlightNode(DevToolsBridge client, long requestId, String msgType, JSONObject params, String debuggerSessionId) {
        ReporterLogger.info(TAG, "highlightNode called:", params);
        showHighlight(params);
    }

    @ChromeDevtoolsMethod
    public void hideHighlight(DevToolsBridge client, long requestId, String msgType, JSONObject params, String debuggerSessionId) {
        ReporterLogger.info(TAG, "hideHighlight called:", params);
        hideHighlightOverlay();
    }

    /**
     * Returns without touching any view when the node id is unknown, the helper is missing or no
     * container exists.
     */
    private void showHighlight(JSONObject highlight) {
        // Taken before any asynchronous work so that a hide arriving after this request but before
        // its render callback can suppress the draw.
        final long requestTime = SystemClock.elapsedRealtime();
        JSONObject highlightConfig = highlight.optJSONObject("highlightConfig");
        // A missing nodeId reads as 0 and is looked up like any other id.
        int nodeId = highlight.optInt("nodeId");
        NodeIdInfoHelper.NodeIdInfo nodeIdInfo = NodeIdInfoHelper.getNodeIdInfo(nodeId);
        if (nodeIdInfo == null) {
            ReporterLogger.error("[Overlay@showHighLight]", "node id info null!");
            return;
        }
        final int tag = nodeIdInfo.tag;
        final int index = nodeIdInfo.index;
        final int rListTag = nodeIdInfo.rListTag;

        IDevToolsHelperInterface devToolsHelper = DomainUtils.getDevToolsHelper();
        if (devToolsHelper == null) {
            return;
        }
        highlightContainer = (ViewGroup) devToolsHelper.getDevToolsView(engineContext);
        if (highlightContainer == null) {
            return;
        }

        if (highlightConfig != null && highlightConfig.has("contentColor")) {
            JSONObject contentColor = highlightConfig.optJSONObject("contentColor");
            if (contentColor != null) {
                int r = contentColor.optInt("r", 0);
                int g = contentColor.optInt("g", 0);
                int b = contentColor.optInt("b", 0);
                // CDP alpha is a 0..1 fraction, so 0.66 becomes 168. A missing "a" gives 1, which
                // makes the overlay fully opaque. Without a contentColor, the colour from the
                // previous call is kept.
                int a = (int) (255 * contentColor.optDouble("a", 1));
                highlightColor = Color.argb(a, r, g, b);
            }
        }
        MainThread2.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // Reattaching to the current container matters because the container can change
                // between requests while the cached views still hang off the old one.
                if (overlayView == null) {
                    overlayView = new View(highlightContainer.getContext());
                    highlightContainer.addView(overlayView, new FrameLayout.LayoutParams(0, 0));
                } else if (overlayView.getParent() != highlightContainer) {
                    //noinspection ConstantConditions
                    ((ViewGroup) overlayView.getParent()).removeView(overlayView);
                    highlightContainer.addView(overlayView, new FrameLayout.LayoutParams(0, 0));
                }
                // The caption starts GONE and only becomes visible once real geometry arrives in
                // the render callback.
                if (descView == null) {
                    descView = new TextView(highlightContainer.getContext());
                    descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    descView.setTextColor(Color.BLACK);
                    descView.setBackgroundResource(Paladin.trace(R.drawable.overlay_desc_bg));
                    descView.setPadding(DensityUtils3.dp2px(2.0F), 0, DensityUtils3.dp2px(2.0F), 0);
                    descView.setIncludeFontPadding(false);
                    descView.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.leftMargin = DensityUtils3.dp2px(8.0F);
                    layoutParams.bottomMargin = DensityUtils3.dp2px(16.0F);
                    highlightContainer.addView(descView, layoutParams);
                } else if (descView.getParent() != highlightContainer) {
                    //noinspection ConstantConditions
                    ((ViewGroup) descView.getParent()).removeView(descView);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.leftMargin = DensityUtils3.dp2px(8.0F);
                    layoutParams.bottomMargin = DensityUtils3.dp2px(16.0F);
                    highlightContainer.addView(descView, layoutParams);
                }
                // Applied on every request, so a new contentColor also recolours a reused
                // rectangle.
                overlayView.setBackgroundColor(highlightColor);
            }
        });

        // The callback's params carry width, height, x and y at indices 2 to 5; fewer than six
        // entries leave the overlay as it was.
        devToolsHelper.onRenderEvent(tag, index, rListTag, new RNRenderNode() {
            @Override
            public void onRender(Object... params) {
                // Example: highlight at 1000 ms, hide at 1200 ms, render callback at 1300 ms gives
                // 1000 < 1200, so it returns and the overlay stays collapsed; a new highlight at
                // 1500 ms passes because 1500 >= 1200.
                if (requestTime < hideTime) {
                    return;
                }
                if (overlayView == null) {
                    return;
                }
                // params is a varargs array, so this check fails only when the caller passes null.
                if (!(params instanceof Object[])) {
                    return;
                }
                Object[] nodeInfo = params;
                if (nodeInfo.length > 5) {
                    // Each cast unboxes a Float; other boxed number types would throw here.
                    float w = (float) nodeInfo[2];
                    float h = (float) nodeInfo[3];
                    float x = (float) nodeInfo[4];
                    float y = (float) nodeInfo[5];
                    final FrameLayout.LayoutParams lp;
                    // A fresh params object is only a holder; its size is overwritten just below
                    // with the scaled values.
                    if (overlayView.getLayoutParams() == null) {
                        lp = new FrameLayout.LayoutParams((int) w, (int) h);
                    } else {
                        lp = (FrameLayout.LayoutParams) overlayView.getLayoutParams();
                    }
                    // The raw values are scaled by dp2px before they become size and margins,
                    // while the caption below shows the unscaled ones.
                    int realW = DensityUtils3.dp2px(w);
                    int realH = DensityUtils3.dp2px(h);
                    int realX = DensityUtils3.dp2px(x);
                    int realY = DensityUtils3.dp2px(y);
                    lp.width = realW;
                    lp.height = realH;
                    lp.leftMargin = realX;
                    lp.topMargin = realY;
                    overlayView.setLayoutParams(lp);
                    // Keeps the rectangle above the caption and any other children added to the
                    // container after it.
                    overlayView.bringToFront();
                    if (descView != null) {
                        // Values are truncated, not rounded, so w = 100.7 shows as w:100.
                        descView.setText(String.format(Locale.CHINA, "%s {w:%d h:%d x:%d y:%d}", "view", (int) w, (int) h, (int) x, (int) y));
                        descView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, engineContext);
    }

    /**
     * hideTime is stamped even when no overlay exists yet, so a render still pending from an
     * earlier request is blocked too.
     */
    private void hideHighlightOverlay() {
        hideTime = SystemClock.elapsedRealtime();
        if (overlayView == null) {
            return;
        }
        MainThread2.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // Collapsing to 0x0 instead of removing keeps the view attached for the next
                // highlight to resize.
                final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) overlayView.getLayoutParams();
                lp.width = 0;
                lp.height = 0;
                overlayView.setLayoutParams(lp);
                if (descView != null) {
                    descView.setVisibility(View.GONE);
                }
            }
        });
    }

    @ChromeDevtoolsMethod
    public void setInspectMode(DevToolsBridge client, long requestId, String msgType, JSONObject params, final String debuggerSessionId) {
        // Any mode other than searchForNode or none only sets the status bar to not inspecting.
        String mode = params.optString("mode");
        final IDevToolsHelperInterface devToolsHelper = DomainUtils.getDevToolsHelper();
        if (devToolsHelper == null) {
            return;
        }
        // Runs before the container check, so the status bar reflects the mode even if no
        // container is available.
        updateDebuggerStatus("searchForNode".equals(mode));
        if ("searchForNode".equals(mode)) {
            inspectContainer = (ViewGroup) devToolsHelper.getDevToolsView(engineContext);
            if (inspectContainer == null) {
                return;
            }
            backgroundColor = Color.TRANSPARENT;
            MainThread2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (searchOverlayView == null) {
                        searchOverlayView = new View(inspectContainer.getContext());
                        searchOverlayView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // Only the lift of a finger dispatches an event; returning true
                                // for every action consumes the whole gesture so taps never reach
                                // the page beneath.
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    float[] xy = new float[2];
                                    // The helper fills xy and returns three ids, which toUniqueId
                                    // packs into the single nodeId the frontend expects.
                                    int[] ids = devToolsHelper.mapTouchPoint(event, inspectContainer, xy);
                                    int nodeId = NodeIdInfoHelper.toUniqueId(ids[0], ids[1], ids[2]);
                                    JSONObject eventParams = new JSONObject();
                                    try {
                                        eventParams.put("nodeId", nodeId);
                                        DomainUtils.dispatchDebugEvent(connectionManager.cdpSession, "Overlay.nodeHighlightRequested", eventParams, debuggerSessionId, null);
                                    } catch (JSONException e) {
                                        ReporterLogger.error("[Overlay@onEventDispatch]", e);
                                    }
                                }
                                return true;
                            }
                        });
                        // Sized to the container's current pixel size; a container not yet laid
                        // out yields a 0x0 layer.
                        inspectContainer.addView(searchOverlayView, new FrameLayout.LayoutParams(inspectContainer.getWidth(), inspectContainer.getHeight()));
                    } else if (searchOverlayView.getParent() != null) {
                        ((ViewGroup) searchOverlayView.getParent()).removeView(searchOverlayView);
                        // Re-adding with fresh parameters restores full size after a previous none
                        // mode collapsed the layer.
                        inspectContainer.addView(searchOverlayView, new FrameLayout.LayoutParams(inspectContainer.getWidth(), inspectContainer.getHeight()));
                    }
                    searchOverlayView.setBackgroundColor(backgroundColor);
                }
            });
        } else if ("none".equals(mode)) {
            // A none request before any searchForNode has nothing to collapse.
            if (searchOverlayView == null) {
                return;
            }
            MainThread2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // The layer stays attached at zero size; the next searchForNode removes and
                    // re-adds it at full size.
                    final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) searchOverlayView.getLayoutParams();
                    lp.width = 0;
                    lp.height = 0;
                    searchOverlayView.setLayoutParams(lp);

                }
            });
        }
    }

    /**
     * 更新调试状态显示栏
     *
     * @param enabled true：查询模式，可点击选择view，false：非查询模式，无法点击选择view
     */
    private void updateDebuggerStatus(boolean enabled) {
        // The module is only used as a presence check before touching the status view.
        DevToolsModule devToolsModule = engineContext.getModule(DevToolsModule.class);
        IDevToolsHelperInterface devToolsHelper = DomainUtils.getDevToolsHelper();
        if (devToolsHelper == null) {
            return;
        }
        // Refetches the container when it is null or detached, since the parent is needed below to
        // reach the activity.
        if (inspectContainer == null || inspectContainer.getParent() == null) {
            inspectContainer = (ViewGroup) devToolsHelper.getDevToolsView(engineContext);
        }
        if (inspectContainer == null || inspectContainer.getParent() == null) {
            return;
        }
        // The parent's Context is used because the status view is looked up through the hosting
        // Activity.
        Context context = ((ViewGroup) inspectContainer.getParent()).getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        // Looked up by an id computed from the string's hashCode; when the view or the module is
        // missing, nothing is updated.
        final DebuggerStatusView statusView = ((Activity) context).findViewById("msc_debugger_status".hashCode());
        if (devToolsModule != null && statusView != null) {
            final boolean enabledFinal = enabled;
            MainThread2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    statusView.setInspectEnabled(enabledFinal);
                }
            });

        }
    }
}
