/*
 * Static hook entry points that attach developer tooling to the native page renderer. They log UI
 * manager commands, record and replay page CSS, cache CSS, optionally clear the CSS parser's
 * reference map, label reused custom-list items, warn about unsupported scroll-view setups and
 * mark the on-screen debug log. Every hook first asks PatchProxy whether changeQuickRedirect holds
 * a replacement; if so, it dispatches there and skips its own body. State shared across calls
 * lives in three static fields: the lazily resolved devTools switch, the patch redirect and
 * cssRefMapClearEnabled. loadPageHook and getCssFileContentHook derive the same CSS file id from a
 * page path, so the id reported on page load matches the one used for the cache key.
 */
package com.meituan.msc.dev.aop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.msc.csslib.CSSParserNative;
import com.meituan.android.msc.csslib.Supplier;
import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.msc.dev.performance.ViewUtils2;
import com.meituan.msc.dev.devsupport.DevToolsHelper;
import com.meituan.msc.dev.renderer.RListDevToolsHelper;
import com.meituan.msc.dev.renderer.recordreply.JSCommandAction;
import com.meituan.msc.dev.renderer.recordreply.JSCommandsManager;
import com.meituan.msc.dev.utils.ReflectUtils;
import com.meituan.msc.devsupport.devtools.DevToolsSwitch;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.jse.bridge.ICallFunctionContext;
import com.meituan.msc.mmpviews.lazyload.LazyLoadScrollViewManager;
import com.meituan.msc.mmpviews.perflist.view.PerfListViewManager;
import com.meituan.msc.mmpviews.scroll.MPScrollViewManager;
import com.meituan.msc.mmpviews.scroll.custom.MSCCustomScrollView;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.manager.EventDispatcher;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.viewmanager.MSCUIManagerModule;
import com.meituan.msc.render.rn.NativeRenderer;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.manipulator.runtime.HookResult;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONArray;

public final class NativeRendererAop {
    /**
     * Dev-tools switch resolved by reflection inside invoke; it stays null until that lookup
     * succeeds, so each call retries the lookup until then.
     */
    public static DevToolsSwitch devTools;
    /**
     * Patch redirect that every hook hands to PatchProxy; when PatchProxy.isSupport answers false,
     * the hook runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, parseCss empties CSSParserNative's static cssRefMap before and after each parse;
     * it starts false and changes only through setCssRefMapClearEnabled.
     */
    public static boolean cssRefMapClearEnabled;

    static {
        Paladin.record(-1830382120293286887L);
        cssRefMapClearEnabled = false;
    }

    /**
     * Logs each UI manager command as its method name plus JSON arguments while the dev-tools
     * switch is enabled. The call that first resolves the switch logs nothing, and logging starts
     * with the calls after it. Apart from patch dispatch, every path returns HookResult.empty(),
     * so this hook never supplies a value of its own.
     */
    public static HookResult<Object> invoke(MSCUIManagerModule managerModule, ICallFunctionContext callFunctionContext, Method method, JSONArray jsonArray, EventDispatcher eventDispatcher) {
        Object[] objArr = {managerModule, callFunctionContext, method, jsonArray, eventDispatcher};
        ChangeQuickRedirect changeQuickRedirect = NativeRendererAop.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call is sent there and the
        // body below is skipped; every hook in this class opens with the same check.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a3d1cb94e1ada26be5b9184314dd3fba", 4611686018427387904L)) {
            return (HookResult) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a3d1cb94e1ada26be5b9184314dd3fba");
        }
        if (devTools == null) {
            try {
                // The switch is read from the static sInstance field of this class, with its
                // getInstance method as the fallback when the field holds null. Any reflection
                // failure is only logged, and devTools stays null so the next call tries again.
                final Class<?> rendererDebugHelper = Class.forName("com.meituan.msc.dev.renderer.d");
                Field field = rendererDebugHelper.getDeclaredField("sInstance");
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                devTools = (DevToolsSwitch) field.get(null);
                if (devTools == null) {
                    Method method2 = rendererDebugHelper.getDeclaredMethod("getInstance");
                    if (!method2.isAccessible()) {
                        method2.setAccessible(true);
                    }
                    devTools = (DevToolsSwitch) method2.invoke(null);
                }
            } catch (Throwable e) {
                ReporterLogger.error("[NativeRendererAop@MSCUIManagerModule_invoke]", e);
            }
        } else if (devTools.isEnabled()) {
            String methodName = method.getName();
            // A null argument array is logged as an empty string.
            String args = "";
            if (jsonArray != null) {
                args = jsonArray.toString();
            }
            ReporterLogger.debug("RendererCommands", "commands: ", methodName, args);

        }
        return HookResult.empty();
    }

    /**
     * Drops dev-tools state when a renderer goes away: it empties the list-tools CSS cache and
     * releases the command recorder tied to this renderer's context and page path.
     */
    public static void onDestroyHook(NativeRenderer renderer) {
        Object[] objArr = {renderer};
        ChangeQuickRedirect changeQuickRedirect = NativeRendererAop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "06c8bf402f0b0accbb332012ebb6d352", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "06c8bf402f0b0accbb332012ebb6d352");
            return;
        }
        ReporterLogger.info("[NativeRendererAop@onDestroyHook]");
        RListDevToolsHelper.clear();
        JSCommandsManager.release(renderer.getContext(), renderer.getPagePath());
    }

    /**
     * Puts a new DevToolsHelper into the renderer's private devToolsHelper field by reflection,
     * then watches the renderer view's attach state. If the field write throws, the attach
     * listener is not added, and the failure is only logged at info level.
     */
    public static void initHook(NativeRenderer renderer, Context context, EngineContext engineContext) {
        Object[] objArr = {renderer, context, engineContext};
        ChangeQuickRedirect changeQuickRedirect = NativeRendererAop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
            "f26dcaac0d575b0b71274a3ae3e4e1eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                "f26dcaac0d575b0b71274a3ae3e4e1eb");
            return;
        }

        ReporterLogger.info("[NativeRendererAop@initHook]");
        try {
            ReflectUtils.setField(NativeRenderer.class, renderer, "devToolsHelper",
                new DevToolsHelper(engineContext, renderer));

            addAttachListener(renderer);
        } catch (Exception e) {
            ReporterLogger.info("[NativeRendererAop@initHook]", null,
                new Object[] {"[NativeRendererAop@initHook]", e});
        }
    }

    /**
     * Tells the renderer's dev-tools helper which CSS file the page loaded, using the same file id
     * that getCssFileContentHook later turns into its cache key.
     */
    public static void loadPageHook(NativeRenderer renderer, String pagePath, long pageWebViewId) {
        Object[] objArr = {renderer, pagePath, new Long(pageWebViewId)};
        ChangeQuickRedirect changeQuickRedirect = NativeRendererAop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5efbe8687d92d1770cc51d3d7383b078", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5efbe8687d92d1770cc51d3d7383b078");
            return;
        }
        try {
            String cssFilePath = (String) ReflectUtils.invokeMethod(NativeRenderer.class, renderer, "getCssFilePath", new Object[] {pagePath});
            // The id joins the renderer's CSS path, with .dio appended when it is missing, and the
            // page path cut at the first '?' plus .css. For example, pagePath
            // "pages/index/index?id=1" gives the inner path "pages/index/index.css".
            String path = pagePath.split("\\?")[0] + ".css";
            if (!cssFilePath.endsWith(".dio")) cssFilePath += ".dio";
            final DioFile cssDioFile = new DioFile(cssFilePath, path);
            String fileId = cssDioFile.getAbsolutePath();
            renderer.getMSCDevToolsHelper().onCssFileLoaded(fileId);
            ReporterLogger.debug("[NativeRendererAop@loadPageHook]: ", fileId);
        } catch (Exception e) {
            // Any failure in building the id or reporting it is logged and not rethrown.
            ReporterLogger.error("[NativeRendererAop@loadPageHook]: ", e);
        }
    }

    /**
     * Supplies recorded CSS during replay. When the JSCommandsManager for the renderer's context
     * is in REPLAY, the hook returns that manager's cssContent, which getCssFileContentHook fills
     * while recording. A null context, a missing manager or any other action yields
     * HookResult.empty().
     */
    public static HookResult<String> replayCssFileContent(NativeRenderer renderer) {
        Object[] objArr = {renderer};
        ChangeQuickRedirect changeQuickRedirect = NativeRendererAop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4c3dc308d6d68d433f3368f0ae533ca1", 4611686018427387904L)) {
            return (HookResult) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4c3dc308d6d68d433f3368f0ae533ca1");
        }
        if (renderer.getContext() == null) {
            return HookResult.empty();
        }
        JSCommandsManager manager = JSCommandsManager.getInstance(renderer.getContext());
        if (manager != null && manager.action == JSCommandAction.REPLAY) {
            return HookResult.of(manager.cssContent);
        }
        return HookResult.empty();
    }

    /**
     * Post-processes the CSS text ret that the renderer read. Without debug tools, it only stores
     * ret on the manager in RECORD mode and returns ret unchanged. With debug tools, it asks the
     * dev-tools helper for a cache key for this page's file id. A cached copy under that key
     * replaces ret, and a miss stores ret under the key. An empty page path, an empty CSS path or
     * any exception returns ret unchanged.
     */
    public static String getCssFileContentHook(String ret, NativeRenderer renderer) {
        Object[] objArr = {ret, renderer};
        ChangeQuickRedirect changeQuickRedirect = NativeRendererAop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d13eb472aea7d21b642123f59a2a82fd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d13eb472aea7d21b642123f59a2a82fd");
        }
        if (!renderer.enableDebugTools()) {
            if (renderer.getContext() == null) {
                return ret;
            }
            JSCommandsManager manager = JSCommandsManager.getInstance(renderer.getContext());
            if (manager != null && manager.action == JSCommandAction.RECORD) {
                manager.cssContent = ret;
            }
            return ret;
        }
        final String pagePath = renderer.getPagePath();
        if (TextUtils.isEmpty(pagePath)) return ret;
        // with msc-debug-tool plugin
        try {
            String cssFilePath = (String) ReflectUtils.invokeMethod(NativeRenderer.class, renderer, "getCssFilePath", new Object[] {pagePath});
            if (TextUtils.isEmpty(cssFilePath)) return ret;

            // Same file id derivation as loadPageHook, so both hooks refer to the same entry.
            String path = pagePath.split("\\?")[0] + ".css";
            if (!cssFilePath.endsWith(".dio")) cssFilePath += ".dio";
            final DioFile cssDioFile = new DioFile(cssFilePath, path);
            String fileId = cssDioFile.getAbsolutePath();

            String cached = renderer.getMSCDevToolsHelper().getCssCacheKey(fileId);

            // An empty key skips the lookup, so the call is treated as a miss.
            String cachedRet = TextUtils.isEmpty(cached) ? null : RListDevToolsHelper.getCss(cached);
            if (cachedRet != null) {
                ReporterLogger.info("[NativeRendererAop@getCssFileContentHook]", "返回缓存的 css 文件", path);
                return cachedRet;
            } else {
                // On a miss the original text is stored under the key, so later lookups under the
                // same key can find it.
                RListDevToolsHelper.putCss(cached, ret);

                ReporterLogger.info("[NativeRendererAop@getCssFileContentHook]", "返回原始的 css 文件", path);
                return ret;
            }
        } catch (Exception e) {
            ReporterLogger.error("[NativeRendererAop@getCssFileContentHook]: ", e);
        }

        return ret;
    }

    public static void setCssRefMapClearEnabled(boolean enabled) {
        cssRefMapClearEnabled = enabled;
    }

    /**
     * Runs the native CSS parse and returns its result unchanged, with a clearing of the parser's
     * reference map before and after it. Clearing first makes the parse start from an empty map,
     * and clearing afterwards leaves no entries behind for the next parse. Both clearings do
     * nothing while cssRefMapClearEnabled is false.
     */
    public static int parseCss(String css, CSSParserNative.Options options, Supplier<DioFile> dioFileSupplier, Supplier<String> rpxRatioSupplier) {
        Object[] objArr = {css, options, dioFileSupplier, rpxRatioSupplier};
        ChangeQuickRedirect changeQuickRedirect = NativeRendererAop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "82576fc773a87f202467c0133b5d4d1a", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "82576fc773a87f202467c0133b5d4d1a");
        }
        clearCssRefMap();
        int ret = CSSParserNative.parseCSS(css, options, dioFileSupplier, rpxRatioSupplier);
        clearCssRefMap();
        return ret;
    }

    /**
     * Parses the style sheet that provider gives under the name url (a page's CSS file, "preload"
     * for the warm-up), through parseCss, and returns the sheet's key.
     */
    public static int parseCssHook(String url, CSSParserNative.CssProvider provider, Supplier<DioFile> dioFileSupplier, Supplier<String> rpxRatioSupplier) {
        ReporterLogger.debug("[NativeRendererAop@parseCssHook]", url);
        // A null provider hands a null css string to parseCss, and every call builds fresh default
        // Options.
        return parseCss(provider == null ? null : provider.getCss(), new CSSParserNative.Options(), dioFileSupplier, rpxRatioSupplier);
    }

    /**
     * Empties CSSParserNative's static cssRefMap through reflection, but only while
     * cssRefMapClearEnabled is set.
     */
    private static void clearCssRefMap() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = NativeRendererAop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0624818e5c2d3f19820ca1ce12d8a004", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0624818e5c2d3f19820ca1ce12d8a004");
            return;
        }
        if (!cssRefMapClearEnabled) {
            return;
        }
        try {
            Field field = CSSParserNative.class.getDeclaredField("cssRefMap");
            field.setAccessible(true);
            // The field is static, so it is read with a null receiver. A missing field is logged
            // as an error, while an access failure only prints its stack trace.
            Map cssRefMap = (Map) field.get(null);
            cssRefMap.clear();
        } catch (NoSuchFieldException e) {
            ReporterLogger.error("[NativeRendererAop@parseCSS]", e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a custom scroll-view item as usual. When the default shared preference
     * msc_custom_list_show_reuse is true, it also overlays a label showing the item's index and
     * the reuse path the bind took. The item view must be a FrameLayout, because it is cast to
     * one.
     */
    public static void bindItemHook(MSCCustomScrollView scrollView, MSCCustomScrollView.ItemViewHolder holder, int index) {
        Object[] objArr = {scrollView, holder, new Integer(index)};
        ChangeQuickRedirect changeQuickRedirect = NativeRendererAop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "454455ee5ee7e8f89b9d1d26313e5407", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "454455ee5ee7e8f89b9d1d26313e5407");
            return;
        }
        if (!PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext()).getBoolean("msc_custom_list_show_reuse", false)) {
            scrollView.bindItemView(holder, index);
            return;
        }
        // The label is written after binding, so it shows the bindTag that this bind just left on
        // the holder.
        scrollView.bindItemView(holder, index);
        String idLabel = holder.bindTag;
        FrameLayout itemView = (FrameLayout) holder.itemView;
        // Label is "<index>.<bindTag>", the reuse path the bind took, for example index 3 bound by
        // creating a new item gives "3.复用-新建item".
        String text = index + "." + idLabel;
        // The label sits at child index 1. Any TextView already there has its text replaced;
        // otherwise a new label is inserted at index 1, which pushes an existing second child to
        // index 2.
        View ch1 = itemView.getChildCount() > 1 ? itemView.getChildAt(1) : null;
        if (ch1 instanceof TextView) {
            ((TextView) ch1).setText(text);
        } else {
            int padding = DensityUtil2.dpToPx(3.0);
            TextView view = new TextView(itemView.getContext());
            view.setPadding(padding, padding, padding, padding);
            view.setText(text);
            view.setTextColor(Color.BLUE);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            // Focus is turned off so the label cannot take focus from the item's own content.
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.WHITE);
            drawable.setStroke(DensityUtil2.dpToPx(1.5), Color.BLUE);
            view.setBackground(drawable);
            itemView.addView(view, 1, layoutParams);
        }
    }

    /**
     * Shows a short warning toast when a scroll-view is created with type custom while set to
     * scroll horizontally. A null payload or missing keys leave scrollX and scrollY null and type
     * empty, and none of these cases triggers the toast. For example, scrollX true with no scrollY
     * counts as horizontal, so type custom gets the toast, while scrollX true with scrollY true
     * does not.
     */
    public static void onCreateView(MPScrollViewManager scrollViewManager, int viewId, @NonNull MSCContext mscContext, EventPayload eventPayload) {
        Object[] objArr = {scrollViewManager, new Integer(viewId), mscContext, eventPayload};
        ChangeQuickRedirect changeQuickRedirect = NativeRendererAop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "45954e43d47d0af309492db39cd92cfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "45954e43d47d0af309492db39cd92cfe");
            return;
        }

        Boolean scrollX = null;
        Boolean scrollY = null;
        boolean horizontal = false;
        if (eventPayload != null && eventPayload.hasKey("scrollX")) {
            scrollX = MSCViewUtil.toBoolean(eventPayload.get("scrollX"));
        }
        if (eventPayload != null && eventPayload.hasKey("scrollY")) {
            scrollY = MSCViewUtil.toBoolean(eventPayload.get("scrollY"));
        }
        // scrollY true never counts as horizontal. scrollY false counts only with scrollX true.
        // With scrollY unset, only scrollX true counts.
        if (scrollY == null) {
            if (scrollX != null && scrollX) {
                horizontal = true;
            }
        } else {
            if (!scrollY) {
                if (scrollX != null && scrollX) {
                    horizontal = true;
                }
            }
        }

        String type = "";
        if (eventPayload != null && eventPayload.hasKey("type")) {
            type = MSCViewUtil.toStringValue(eventPayload.get("type"));
        }
        if ("custom".equals(type) && horizontal) {
            ToastUtils2.show("scroll-view type=custom不支持横向,请修改相关属性", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shows a deprecation toast that points to scroll-view each time a lazy-load scroll-view is
     * created; it changes nothing else.
     */
    public static void onCreateView(LazyLoadScrollViewManager scrollViewManager, int viewId, @NonNull MSCContext mscContext, EventPayload eventPayload) {
        Object[] objArr = {scrollViewManager, new Integer(viewId), mscContext, eventPayload};
        ChangeQuickRedirect changeQuickRedirect = NativeRendererAop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7a366c2ab18414e0623122c2693957a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7a366c2ab18414e0623122c2693957a0");
            return;
        }

        ToastUtils2.show("lazy-load-scroll-view已经废弃,请使用scroll-view组件", Toast.LENGTH_SHORT);
    }

    /**
     * Shows a deprecation toast that points to scroll-view each time an r-list view is created; it
     * changes nothing else.
     */
    public static void onCreateView(PerfListViewManager listViewManager, int viewId, @NonNull MSCContext mscContext, EventPayload eventPayload) {
        Object[] objArr = {listViewManager, new Integer(viewId), mscContext, eventPayload};
        ChangeQuickRedirect changeQuickRedirect = NativeRendererAop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "eb3e71debb909709f0710c10d3e9bdd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "eb3e71debb909709f0710c10d3e9bdd3");
            return;
        }

        ToastUtils2.show("r-list已经废弃,请使用scroll-view组件", Toast.LENGTH_SHORT);
    }

    /**
     * Watches the renderer view's attach state. On attach, it finds the DebugView among the direct
     * children of the activity's decor view and takes the first TextView inside that view's first
     * child as the log view. It then adds a watcher that inserts [Blink] into the log text while
     * the renderer's page blink is on. On detach, it removes that watcher again.
     */
    private static void addAttachListener(final NativeRenderer renderer) {
        Object[] objArr = {renderer};
        ChangeQuickRedirect changeQuickRedirect = NativeRendererAop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "44289d8e9377e6765e3d9fa39af0eb0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "44289d8e9377e6765e3d9fa39af0eb0b");
            return;
        }

        renderer.getRendererView().getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            // The log view and watcher from the latest attach, kept so that detach removes the
            // same watcher.
            TextView attachedLogView;
            TextWatcher attachedWatcher;

            @Override
            public void onViewAttachedToWindow(View v) {
                // DebugView 在 DecorView 里
                View decorView = ViewUtils2.getActivityDecorView((View) v.getParent());
                // With no decor view, no DebugView child or no TextView inside it, nothing is
                // hooked for this attach.
                if (decorView == null) return;

                ViewGroup viewGroup = (ViewGroup) decorView;
                View debugView = null;
                for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                    View ch = viewGroup.getChildAt(i);
                    // The DebugView is matched by its class name string and not by type.
                    if (ch.getClass().getName().equals("com.meituan.msc.dev.devtools.ui.DebugView")) {
                        debugView = ch;
                        break;
                    }
                }
                if (debugView == null) return;

                // The DebugView and its first child are both cast to ViewGroup, so any other kind
                // of view there throws a ClassCastException.
                ViewGroup vv = (ViewGroup) ((ViewGroup) debugView).getChildAt(0);
                TextView logView = null;
                for (int i = 0; i < vv.getChildCount(); ++i) {
                    View ch = vv.getChildAt(i);
                    if (ch instanceof TextView) {
                        logView = (TextView) ch;
                        break;
                    }
                }
                if (logView == null) return;

                attachedLogView = logView;
                logView.addTextChangedListener(attachedWatcher = new TextWatcher() {
                    // guards against re-entry caused by the insert below
                    boolean blinking = false;

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!renderer.enablePageBlink()) {
                            return;
                        }

                        if (blinking) return;

                        blinking = true;
                        // The marker goes right before the first newline: log text "abc\ndef"
                        // becomes "abc[Blink]\ndef", and text without a newline is left as it is.
                        int idx = s.toString().indexOf('\n');
                        if (idx >= 0) {
                            s.insert(idx, "[Blink]");
                        }
                        blinking = false;
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Only the last attached log view is unhooked, and the fields are cleared so a
                // repeated detach does nothing.
                if (attachedLogView != null) {
                    attachedLogView.removeTextChangedListener(attachedWatcher);
                    attachedLogView = null;
                    attachedWatcher = null;
                }
            }
        });
    }
}
