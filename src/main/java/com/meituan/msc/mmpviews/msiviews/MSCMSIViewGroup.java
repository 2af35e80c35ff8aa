/*
 * Hosts one MSI native view inside a render-tree container and keeps its size, drawing, touches
 * and events in step with the page. attachView stores and adds the child, then requestLayout,
 * onMeasure, onLayout and measureAndLayout measure and place it along two paths chosen by
 * isLayoutEnabled: when enabled, the container sizes the child itself and, in auto-height mode,
 * reports a changed height through sendSize; when disabled, a layout-change listener stretches the
 * child over the container. For auto-height text areas, afterTextChanged sets lineCountChanged,
 * which measureAndLayout consumes to cap the height at the CSS max-height that getMaxHeight reads
 * on the native-modules thread. dispatch forwards MSI broadcast events addressed to this view's id
 * into the UI manager's event dispatcher, and onTap turns a tap on an input into a focus event.
 */
package com.meituan.msc.mmpviews.msiviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.EditText;

import com.meituan.android.msc.csslib.CSSParserNative;
import com.meituan.android.msc.csslib.RenderStyleWrapper;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.MSCRenderException;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.meituan.msc.jse.bridge.IRuntimeDelegate;
import com.meituan.msc.jse.bridge.LifecycleEventListener;
import com.meituan.msc.jse.bridge.MSCWritableMap;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.mmpviews.label.LabelTapEvent;
import com.meituan.msc.mmpviews.label.LabelTapListener;
import com.meituan.msc.mmpviews.list.BaseListView;
import com.meituan.msc.mmpviews.shell.MPBaseViewGroup;
import com.meituan.msc.mmpviews.shell.ShellComponent;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.UpdateSizeEvent;
import com.meituan.msc.utils.ViewFinder;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.view.MsiViewLifecycle;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * One object receives layout callbacks, host lifecycle, MSI events, label taps and text changes,
 * all concerning the single child held in msiView.
 */
public class MSCMSIViewGroup extends MPBaseViewGroup implements MSIViewLayoutCallback, ShellComponent,
        LifecycleEventListener, EventDispatcher, LabelTapListener, TextWatcher {

    public static final String TAG = "MSCMSIViewGroup";
    /**
     * Set only by attachView and null before it; layoutView and measureView dereference it without
     * a check, so their callers must test it first.
     */
    public View msiView;
    public boolean autoHeight = false;
    /**
     * Starts at -1 until a layout is seen; requestLayout copies the container height here when
     * local layout is enabled, and onLayout stores the child's new height in auto-height mode.
     */
    public int lastHeight = -1;
    /**
     * Read once from the runtime in the constructor and only acted on when viewName is "MSCMap".
     */
    public boolean mapScrollFix = false;
    /**
     * When true, measureAndLayout leaves redrawing of the child to the framework instead of
     * calling invalidate itself.
     */
    public boolean skipInvalidate = false;
    /**
     * Starting at -1 makes the first afterTextChanged with a built layout always count as a
     * change.
     */
    public int lineCount = -1;
    /**
     * Set by afterTextChanged and cleared by measureAndLayout only when it is about to clamp the
     * child to the max height.
     */
    public boolean lineCountChanged = false;
    /**
     * Compared against the exact strings "MSCInput" (taps) and "MSCMap" (touch interception).
     */
    public String viewName;

    static {
        Paladin.record(-3604817966945240708L);
    }

    /**
     * Everything after super runs only for a ReactContext; other contexts get no runtime flags, no
     * lifecycle listener and no insets hook.
     */
    public MSCMSIViewGroup(Context context, String viewName) {
        super(context);
        this.viewName = viewName;
        if (context instanceof ReactContext) {
            ReactContext reactContext = (ReactContext) context;

            IRuntimeDelegate runtime = reactContext.getRuntimeDelegate();
            if (runtime != null) {
                mapScrollFix = runtime.enableMsiMapScrollFix();
                skipInvalidate = MSCRenderPageConfig.isMSICompInvalidateListed(runtime.getPageId(),
                        runtime.getAppId(), runtime.getPagePath());
            }
            ((ReactContext) context).addLifecycleEventListener(this);
            // The lifecycle listener is registered before this return, so onHostDestroy still
            // releases the child when local layout is disabled.
            if (!isLayoutEnabled()) {
                return;
            }
            // setOnApplyWindowInsetsListener exists from API 20, and a view holds only one such
            // listener, so each new container replaces the hook set by any earlier one on the same
            // decor view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                final Activity activity = reactContext.getCurrentActivity();
                if (activity == null) {
                    return;
                }
                final Window window = activity.getWindow();
                if (window == null) {
                    return;
                }
                View decorView = window.getDecorView();
                if (decorView == null) {
                    return;
                }
                decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                    @Override
                    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                        // 虚拟键盘弹出状态重排父容器布局
                        relayout();
                        // Passing the insets back to the decor view's own handler keeps its
                        // default insets behaviour after the relayout.
                        return view.onApplyWindowInsets(insets);
                    }
                });

            }
        }
    }
    /**
     * 是否自动调整高度。一般用于 textarea 类型
     *
     * @param autoHeight {@code true} 开启自动高度调整，否则关闭。
     */
    public void setAutoHeight(boolean autoHeight) {
        // Only a real change re-registers the watcher and triggers layout, so repeated calls with
        // the same value do nothing.
        if (this.autoHeight != autoHeight) {
            this.autoHeight = autoHeight;
            registerTextWatcher();
            requestLayout();
        }
    }

    /**
     * Must run before any layout path can act on the child. With local layout enabled, sizing is
     * driven by requestLayout and onLayout, and only the text watcher is registered; otherwise a
     * listener keeps the child covering the container.
     */
    public final void attachView(View msiView) {
        this.msiView = msiView;
        addView(msiView);
        if (msiView instanceof MsiViewLifecycle) {
            ((MsiViewLifecycle) msiView).onAttached();
        }

        if (isLayoutEnabled()) {
            registerTextWatcher();
            return;
        }

        // 容器布局变化时同步子视图尺寸
        addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // v is this container, so the child is laid out at the origin with the container's
                // full width and height after every layout change.
                layoutView(0, 0, v.getWidth(), v.getHeight());
            }
        });
    }

    public View getMsiView() {
        return msiView;
    }

    @Override
    public void measureAndLayout(final View view, final int width, final int height) {
        view.post(new Runnable() {
            @Override
            public final void run() {
                if (isLayoutEnabled()) {
                    //正常计算
                    int heightSpec = autoHeight ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) :
                            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            heightSpec);
                    final int viewWidth = view.getMeasuredWidth();
                    final int viewHeight = view.getMeasuredHeight();

                    boolean minMaxHeightDisabled = isMinMaxHeightDisabled();
                    //通用范围的layout过程
                    if (!isAutoHeightInput() || minMaxHeightDisabled) {
                        // In auto-height mode the child is resized to its measured size anchored
                        // at its current left and top; otherwise its bounds are kept and only
                        // re-laid.
                        view.layout(view.getLeft(), view.getTop(), autoHeight ? view.getLeft() + viewWidth : view.getRight(),
                                autoHeight ? view.getTop() + viewHeight : view.getBottom());
                        // 未命中配置时手动触发重绘
                        if (!skipInvalidate) {
                            view.invalidate();
                        }
                    }

                    // Example: given height 100 and text measuring 140 enters this branch; a
                    // measured 100 does nothing further.
                    if (autoHeight && viewHeight != height) {
                        // 高度变化时调整容器或上报尺寸
                        if (minMaxHeightDisabled) {
                            // 对于自动高度调整的情况，不设置maxHeight限制
                            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY));
                            layout(getLeft(), getTop(), getRight(), getTop() + viewHeight);
                            invalidate();
                        } else {
                            final JSONObject maxHeightJSON = getMaxHeight();
                            // The MAX_VALUE default means a missing maxHeight never triggers
                            // clamping; clamping also needs a line count change since the last
                            // clamp. Example: maxHeight 120, measured 140, a new line typed →
                            // clamp to 120. The stored value is a double, so optInt drops any
                            // fraction.
                            if (maxHeightJSON != null && viewHeight > maxHeightJSON.optInt("maxHeight",
                                    Integer.MAX_VALUE) && lineCountChanged) {
                                final int maxHeight = maxHeightJSON.optInt("maxHeight");
                                // 重置textArea行数变化的标志位
                                lineCountChanged = false;
                                // Posted once more so the scroll check and clamp run after the
                                // layout above has been applied.
                                msiView.post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // 无需滚动到光标时，将输入框限制到最大高度
                                        if (!scrollToCursor(height)) {
                                            // 最大高度适配
                                            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                                                    View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY));
                                            view.layout(view.getLeft(), view.getTop(), view.getLeft() + viewWidth, view.getTop() + maxHeight);
                                            view.invalidate();
                                        }
                                    }
                                });
                            } else {
                                // 上报新高度
                                sendSize(viewHeight);
                            }
                        }
                    }
                } else {
                    // Disabled path: the child is measured exactly at the given size and re-laid
                    // at its existing bounds.
                    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                    view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    // 未命中配置时手动触发重绘
                    if (!skipInvalidate) {
                        view.invalidate();
                    }
                }
            }
        });
    }

    /**
     * Only EditText and MarkdownView children count as auto-height inputs; other children follow
     * the generic layout path.
     */
    public final boolean isAutoHeightInput() {
        return autoHeight && (msiView instanceof EditText || msiView instanceof com.meituan.android.markdown.api.MarkdownView);
    }

    /**
     * 滚动到光标位置
     *
     * @return true 说明进行滚动操作, false则不滚动
     */
    private boolean scrollToCursor(int layoutHeight) {
        if (!(msiView instanceof EditText)) {
            return false;
        }
        EditText editTextView = ((EditText) msiView);
        int cursorPos = editTextView.getSelectionStart();
        Layout layout = editTextView.getLayout();
        if (layout != null) {
            int cursorLineBottom = layout.getLineBottom(layout.getLineForOffset(cursorPos));
            if (cursorLineBottom - editTextView.getScrollY() > layoutHeight) {
                editTextView.scrollTo(0, cursorLineBottom - layoutHeight);
                return true;
            }
        }
        return false;
    }


    /**
     * The watcher only feeds lineCountChanged, which matters only on the min/max path, so it is
     * added just for EditText children in auto-height mode with ranges allowed.
     */
    private void registerTextWatcher() {
        if (autoHeight && !isMinMaxHeightDisabled()) {
            if (msiView instanceof EditText) {
                ((EditText) msiView).addTextChangedListener(this);
            }
        }
    }

    /**
     * 获取计算后样式中的最大、最小高度
     *
     * @return 包含 maxHeight / minHeight 的对象，获取失败时为 null
     */
    private JSONObject getMaxHeight() {
        ReactContext reactContext = (ReactContext) getContext();
        final ShadowNode shadowNode = reactContext.getUIImplementation().resolveShadowNode(getId());
        Future maxHeightFuture = reactContext.callOnNativeModulesQueueThread(new Callable() {
            @Override
            public final Object call() throws Exception {
                return readHeightLimits();
            }

            private JSONObject readHeightLimits() throws Exception {
                // The calculated styles come back as JSON keyed by each style's numeric index
                // written as a string.
                String result = CSSParserNative.cssGetAllCalculatedStyles(shadowNode.getCssNodeHandle());
                JSONObject styleJson = new JSONObject(result);
                JSONObject res = new JSONObject();
                String maxHeightValue = styleJson.optString(RenderStyleWrapper.TransformKey.MaxHeight.index() + "");
                String minHeightValue = styleJson.optString(RenderStyleWrapper.TransformKey.MinHeight.index() + "");
                // Only values ending in "px" are used: "120px" becomes 120.0, while other units or
                // empty values leave the key absent.
                if (!TextUtils.isEmpty(maxHeightValue) && maxHeightValue.endsWith("px")) {
                    res.put("maxHeight", Double.parseDouble(maxHeightValue.substring(0, maxHeightValue.length() - 2)));
                }
                if (!TextUtils.isEmpty(minHeightValue) && minHeightValue.endsWith("px")) {
                    res.put("minHeight", Double.parseDouble(minHeightValue.substring(0, minHeightValue.length() - 2)));
                }
                return res;
            }
        });
        try {
            return (JSONObject) maxHeightFuture.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断自动高度兼容的元素是否禁止使用高度范围
     * textArea组件需要支持最大最小高度以适配容器滚动
     *
     * @return true表示禁止
     */
    private boolean isMinMaxHeightDisabled() {
        // False when the context is not a ReactContext or has no runtime, so those containers keep
        // min/max handling.
        return getContext() instanceof ReactContext
                && ((ReactContext) getContext()).getRuntimeDelegate() != null
                && ((ReactContext) getContext()).getRuntimeDelegate().disableAutoHeightMinMaxHeightList();
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // 命中配置时，非自动高度的输入框不在此处重新布局
        if ((getContext() instanceof ReactContext && MSCRenderPageConfig.isFeatureEnabledForContext((ReactContext) getContext(), MSIRenderPageConfigProvider.getInstance())) && msiView instanceof EditText && !autoHeight) {
            return;
        }
        if (isLayoutEnabled()) {
            lastHeight = getHeight();
            // Before the first layout width or height is 0, so nothing is measured yet, though
            // lastHeight is still overwritten.
            if (msiView != null && getWidth() > 0 && lastHeight > 0) {
                measureAndLayout(msiView, getWidth(), lastHeight);
            }
        } else {
            if (msiView != null) {
                measureAndLayout(msiView, getWidth(), getHeight());
            }
        }
    }

    public void layoutView(int l, int t, int r, int b) {
        msiView.layout(l, t, r, b);
    }

    public void measureView(int wSize, int hSize) {
        msiView.measure(wSize, hSize);
    }

    /**
     * The first branch lets the child drive the container height in auto-height mode; auto-height
     * inputs with ranges and the disabled mode take the second branch and simply fill the given
     * spec.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!(isAutoHeightInput() && !isMinMaxHeightDisabled()) && isLayoutEnabled()) {
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

            if(msiView != null) {
                // The realtime config decides whether the child must take the full width (EXACTLY)
                // or may be narrower (AT_MOST).
                int widthSizeMode = MSCRenderRealtimeConfig.isMSIProgressWidthFixEnabled() ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
                int heightSpec = autoHeight ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) : View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
                measureView(View.MeasureSpec.makeMeasureSpec(widthSize, widthSizeMode), heightSpec);

                msiView.getMeasuredWidth();
                int height = msiView.getMeasuredHeight();

                // super.onMeasure has already set a dimension, so with no child that result
                // stands.
                setMeasuredDimension(widthSize, autoHeight ? height : heightSize);
            }

        } else {
            // The container takes the spec sizes as given, and the child is forced to exactly the
            // same size.
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));

            if(msiView != null) {
                int w = View.MeasureSpec.getSize(widthMeasureSpec);
                int h = View.MeasureSpec.getSize(heightMeasureSpec);
                measureView(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!isLayoutEnabled()) {
            return;
        }

        if(msiView != null) {
            int height = msiView.getMeasuredHeight();
            // 子视图布局在容器原点
            layoutView(0, 0, r - l, height);

            // Example: container 100 tall, child measures 140 → lastHeight 140 and a report; the
            // next layout at 140 matches both checks, so reporting stops instead of looping.
            if (autoHeight && (height != b - t || height != lastHeight)) {
                lastHeight = height;
                // With ranges disabled the new height is remembered but not reported;
                // measureAndLayout resizes the container instead.
                if (isMinMaxHeightDisabled()) {
                    return;
                }
                sendSize(height);
            }
        }
    }


    /**
     * 虚拟键盘弹出状态重排父容器布局
     */
    public final void relayout() {
        if (!isLayoutEnabled()) {
            return;
        }
        View listView = this;
        listView.measure(MeasureSpec.makeMeasureSpec(listView.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(listView.getHeight(), MeasureSpec.EXACTLY));
        listView.layout(listView.getLeft(), listView.getTop(), listView.getRight(), listView.getBottom());
        listView.invalidate();
    }

    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostDestroy() {
        Context context = getContext();
        if (context instanceof ReactContext) {
            ((ReactContext) context).removeLifecycleEventListener(this);
        }
        if (msiView instanceof MsiViewLifecycle) {
            ((MsiViewLifecycle) msiView).onRelease();
        }
    }

    /**
     * Gives a lifecycle-aware child its detach callback, the counterpart of onAttached in
     * attachView.
     */
    private void detachMsiView() {
        if (msiView instanceof MsiViewLifecycle) {
            ((MsiViewLifecycle) msiView).onDetached();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        float[] cornerRadius = getDelegate().getBorderRadii();
        if (cornerRadius != null) {
            Path path = new Path();
            path.addRoundRect(new RectF(getDelegate().getClipLeft(), getDelegate().getClipTop(), getDelegate().getClipLeft() + getDelegate().getClipWidth(), getDelegate().getClipTop() + getDelegate().getClipHeight()), cornerRadius, Path.Direction.CW);
            //剪切画布之后绘制的内容都会在路径内
            canvas.clipPath(path, Region.Op.INTERSECT);
        }

        getDelegate().drawBackground(canvas);
        super.onDraw(canvas);
        getDelegate().drawForeground(canvas);
    }

    @Override
    public void dispatch(EventType eventType, String eventName, String msg, BroadcastEvent event) {
        int viewId = -1;
        int pageId = -1;
        Map<String, String> uiData = event.getUiData();
        if (uiData == null || uiData.isEmpty() || !uiData.containsKey("viewId")) {
            ReporterLogger.error(TAG, null, new Object[]{"[dispatch] uiData null,name:",
                    eventName, ",msg:", msg, ",uiData:", uiData});
            return;
        }

        // Example: uiData {"viewId":"12"} with no pageId: viewId becomes 12, parsing the missing
        // pageId throws, and pageId stays -1 while dispatch goes on.
        try {
            viewId = Integer.parseInt(uiData.get("viewId"));
            pageId = Integer.parseInt(uiData.get("pageId"));

        } catch (Throwable e) {
            ReporterLogger.error(TAG, e, new Object[]{"[dispatch]"});
        }

        // A present but unparsable viewId is fatal rather than silently dropped.
        if (viewId == -1) {
            throw new MSCRenderException("[MSIViewManager@dispatchEvent] view tag null!");
        }

        // Events carrying another view's id are ignored here, leaving them to the container that
        // owns that id.
        if (viewId != getId()) {
            return;
        }
        Object data = event.getData();
        JSONObject jsonObject = null;
        // A JSONObject is used as is and null becomes an empty object; other data is converted to
        // JSON text, keeping null values when the realtime flag is on. Any conversion failure also
        // ends in an empty object.
        try {
            if (data instanceof JSONObject) {
                jsonObject = (JSONObject) data;
            } else if (data == null) {
                jsonObject = new JSONObject();
            } else {
                if (MSCRenderRealtimeConfig.isMsiEventReverseNullParamsEnabled()) {
                    jsonObject = new JSONObject(ConversionUtil.toJsonStringWithNullValue(data));
                } else {
                    jsonObject = new JSONObject(ConversionUtil.toJsonString(data));
                }
            }

        } catch (Throwable e) {
            ReporterLogger.error(TAG, e, new Object[]{"[dispatch]"});
        }
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        MSCWritableMap map = new MSCWritableMap(jsonObject);
        ReactContext reactContext = (ReactContext) getContext();
        if (reactContext != null) {
            reactContext.getUIManagerModule().getEventDispatcher().dispatchEvent(new MSIVirtualEvent(eventName, viewId, map, this));
        } else {
            ReporterLogger.error("[MSIViewManager@dispatch]", null, new Object[]{"dispatch msi view event ,but ReactContext null",
                    pageId, eventName, viewId, map});
        }
    }

    /**
     * Width comes from the current container and height from the argument, both converted from px
     * to dp; the weak reference lets the event point at the container without keeping it alive.
     */
    private void sendSize(int height) {
        WritableMap size = Arguments.createMap();
        size.putDouble("width", DensityUtil2.pxToDp(getWidth()));
        size.putDouble("height", DensityUtil2.pxToDp(height));
        UpdateSizeEvent updateSizeEvent = new UpdateSizeEvent(getId(), size);
        updateSizeEvent.viewRef = new WeakReference<>(this);
        if (getContext() instanceof ReactContext) {
            ((ReactContext) getContext()).getUIManagerModule().getSizeEventDispatcher().dispatchEvent(updateSizeEvent);
        }
    }

    /**
     * 按页面配置判断是否启用局部布局
     */
    private boolean isLayoutEnabled() {
        // Read from page config on every call, but the choices made in the constructor and
        // attachView stay as they were when those ran.
        return MSCRenderPageConfig.getEnableTextAreaAutoHeight(CompatMRNScene.getRuntimeId(getContext()));
    }


    /**
     * 是否响应点击，仅对 MSCInput 组件生效
     * @return  true表示允许  false表示禁止
     */
    @Override
    public final boolean isTapEnabled() {
        // Only an exact "MSCInput" view name enables tap handling.
        return TextUtils.equals("MSCInput", viewName);
    }

    // 检测输入框是否被点击
    @Override
    public final boolean onTap(LabelTapEvent event) {
        if (!isTapEnabled()) {
            return false;
        }

        ReactContext reactContext;
        if (getContext() instanceof ReactContext) {
            reactContext = (ReactContext) getContext();
        } else {
            return false;
        }
        if (reactContext.getRuntimeDelegate() == null) {
            return false;
        }

        ApiPortal portal = reactContext.getRuntimeDelegate().getApiPortal();
        if (portal == null) {
            return false;
        }

        // 触发对应的msi事件
        int tag = getId();
        int runTime = CompatMRNScene.getRuntimeId(reactContext);
        JSONObject jsonObject = new JSONObject();
        try {
            // input点击时，默认为获取焦点
            jsonObject.put("focus", true);
        } catch (Exception e) {
            ReporterLogger.log("[MSCMSIViewGroup]", String.format("fail to create input json, err[%s]", e));
        }
        portal.triggerViewEvent(msiView, String.valueOf(tag), String.valueOf(runTime),
                jsonObject);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean superTouch = super.onInterceptTouchEvent(ev);
        if (mapScrollFix && TextUtils.equals(viewName, "MSCMap")) {
            BaseListView listView = ViewFinder.findAncestor(this, BaseListView.class);
            if (listView == null) {
                return superTouch;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    listView.requestDisallowInterceptTouchEvent(true);

                    break;
                }

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    listView.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }

        return superTouch;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // getLineCount needs a built layout, so changes before the first measure are ignored.
        // Example: growing from 2 to 3 lines stores 3 and sets lineCountChanged.
        if (msiView instanceof EditText) {
            EditText editText = (EditText) msiView;
            if (editText.getLayout() == null) {
                return;
            }
            int currentLineCount = editText.getLineCount();
            if (currentLineCount != lineCount) {
                lineCount = currentLineCount;
                lineCountChanged = true;
            }
        }
    }

    @Override
    public void dispatchInner(String json, String taskHandle) {

    }
}
