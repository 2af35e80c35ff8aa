/*
 * Manages the MSCLazyLoadScrollView component. createViewWithProps builds a LazyLoadScrollView
 * wrapped in a ListRefreshNestedView. The @ReactProp setters convert incoming values to pixels,
 * numbers, booleans or strings and pass them either to the wrapper or, through getInnerView, to
 * the scroll view. updateView and updateViewGroup both run applyRefresherState, which completes
 * the base group update and then settles the refresher. The refresherTriggered value is held per
 * view until that update pass consumes it. Shadow nodes for this component are
 * MPLazyLoadShadowNode instances.
 */
package com.meituan.msc.mmpviews.lazyload;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.NativeRendererAop;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.mmpviews.list.ListRefreshNestedView;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.WeakHashMap;

public class LazyLoadScrollViewManager extends MPShellDelegateViewGroupManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7413261904994973319L);
    }

    /**
     * Returned by getName as this manager's component name.
     */
    public static final String VIEW_NAME = "MSCLazyLoadScrollView";
    public static final String LAZY_LOAD_TAG = "lazyload-scroll-view";

    /** The refresherTriggered prop of each view, until applyRefresherState uses it. */
    private final Map<View, Boolean> pendingRefresherTriggers = new WeakHashMap<>();

    @Override
    @NonNull
    public final String getName() {
        // As in the other guarded methods, a patch reported by PatchProxy handles the call and the
        // body below does not run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adcaa0bae55f5a84748491e96bed86a8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adcaa0bae55f5a84748491e96bed86a8");
        }

        return VIEW_NAME;
    }

    @NonNull
    @Override
    public final View createView(@NonNull MSCContext reactContext) {
        return null;
    }

    @NonNull
    private ListRefreshNestedView<LazyLoadScrollView> createRefreshView(@NonNull MSCContext reactContext) {
        return null;
    }

    @NonNull
    private ListRefreshNestedView<LazyLoadScrollView> newLazyLoadView(final int viewId, @NonNull final MSCContext context, final EventPayload payload) {
        if (PatchProxy.isSupport(new Object[]{viewId, context, payload}, this, changeQuickRedirect, false, "fc6486398ea29889f7ca4979619aa2ed", 4611686018427387904L)) {
            return (ListRefreshNestedView<LazyLoadScrollView>) PatchProxy.accessDispatch(new Object[]{viewId, context, payload}, this, changeQuickRedirect, false, "fc6486398ea29889f7ca4979619aa2ed");
        }

        NativeRendererAop.onCreateView(this, viewId, context, payload);
        // A null payload, a missing scrollY key or a value that converts to false all lead to
        // false at construction; only a payload such as {scrollY: true} leads to true.
        Boolean scrollY = payload != null && payload.hasKey("scrollY")
            ? MSCViewUtil.toBoolean(payload.getDynamic("scrollY"))
            : null;
        LazyLoadScrollView scrollView = new LazyLoadScrollView(viewId, context, scrollY != null && scrollY);
        // The wrapper is the view this manager hands out, so each prop setter below receives it
        // and reaches the scroll view through getInnerView.
        return new ListRefreshNestedView<>(context, scrollView);
    }

    @ReactProp(name = "scrollEnabled", defaultBoolean = true)
    @Deprecated
    public void setScrollEnabled(ListRefreshNestedView<LazyLoadScrollView> view, boolean value) {
        if (PatchProxy.isSupport(new Object[]{view, new Byte((byte) (value ? 1 : 0))}, this, changeQuickRedirect, false, "762064ef3cf15cb63f49277a7d40510e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte((byte) (value ? 1 : 0))}, this, changeQuickRedirect, false, "762064ef3cf15cb63f49277a7d40510e");
            return;
        }

        // Applied to the inner scroll view, not to the wrapper.
        view.getInnerView().setScrollEnabled(value);
    }

    @ReactProp(name = "upperThreshold")
    public void setUpperThreshold(ListRefreshNestedView<LazyLoadScrollView> view, Dynamic upperThreshold) {
        if (PatchProxy.isSupport(new Object[]{view, upperThreshold}, this, changeQuickRedirect, false, "2958f8ae55ee6f5865e08d91d0a3b13d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, upperThreshold}, this, changeQuickRedirect, false, "2958f8ae55ee6f5865e08d91d0a3b13d");
            return;
        }

        // parsePx turns the value into pixels and the int cast drops the fraction, so 50.7 px
        // becomes a threshold of 50.
        view.getInnerView().setUpperThreshold((int) MSCViewUtil.parsePx(upperThreshold));
    }

    @ReactProp(name = "lowerThreshold")
    public void setLowerThreshold(ListRefreshNestedView<LazyLoadScrollView> view, Dynamic lowerThreshold) {
        if (PatchProxy.isSupport(new Object[]{view, lowerThreshold}, this, changeQuickRedirect, false, "20690fb3c5995bf57af1e898750588d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, lowerThreshold}, this, changeQuickRedirect, false, "20690fb3c5995bf57af1e898750588d5");
            return;
        }

        view.getInnerView().setLowerThreshold((int) MSCViewUtil.parsePx(lowerThreshold));
    }

    @ReactProp(name = "scrollTop")
    public void setScrollTop(ListRefreshNestedView<LazyLoadScrollView> view, Dynamic scrollTop) {
        if (PatchProxy.isSupport(new Object[]{view, scrollTop}, this, changeQuickRedirect, false, "4f310d127ed3f45998268639e70710a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, scrollTop}, this, changeQuickRedirect, false, "4f310d127ed3f45998268639e70710a5");
            return;
        }

        // Unlike the thresholds, the parsed pixel value stays a double and is passed on without
        // truncation.
        final double top = MSCViewUtil.parsePx(scrollTop);
        view.getInnerView().setScrollTop(top);
    }

    @ReactProp(name = "triggerLoadMoreThreshold")
    public void setTriggerLoadMoreThreshold(ListRefreshNestedView<LazyLoadScrollView> view, Dynamic offset) {
        if (PatchProxy.isSupport(new Object[]{view, offset}, this, changeQuickRedirect, false, "edc95121ac662da2aff19f9d31228257", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, offset}, this, changeQuickRedirect, false, "edc95121ac662da2aff19f9d31228257");
            return;
        }

        // toNumber is used with no pixel conversion, so the value reaches the scroll view as
        // given; for example, 100 stays 100.
        final double parsed = MSCViewUtil.toNumber(offset);
        view.getInnerView().setTriggerLoadMoreThreshold(parsed);
    }

    @ReactProp(name = "preloadContentSizeRatio")
    public void setPreloadContentSizeRatio(ListRefreshNestedView<LazyLoadScrollView> view, Dynamic preload) {
        if (PatchProxy.isSupport(new Object[]{view, preload}, this, changeQuickRedirect, false, "f2e84f81663d8200f0f8db4cd9a7f22e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, preload}, this, changeQuickRedirect, false, "f2e84f81663d8200f0f8db4cd9a7f22e");
            return;
        }

        // Also taken as a plain number with no unit conversion.
        final double parsed = MSCViewUtil.toNumber(preload);
        view.getInnerView().setPreloadContentSizeRatio(parsed);
    }

    @ReactProp(name = "scrollLeft")
    public void setScrollLeft(ListRefreshNestedView<LazyLoadScrollView> view, Dynamic scrollLeft) {
        if (PatchProxy.isSupport(new Object[]{view, scrollLeft}, this, changeQuickRedirect, false, "db12fee76110ea253ad02efb81d521f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, scrollLeft}, this, changeQuickRedirect, false, "db12fee76110ea253ad02efb81d521f3");
            return;
        }

        // Handled like scrollTop: pixels kept as a double, with no truncation.
        final double left = MSCViewUtil.parsePx(scrollLeft);
        view.getInnerView().setScrollLeft(left);
    }

    @ReactProp(name = "scrollWithAnimation")
    public void setScrollWithAnimation(ListRefreshNestedView<LazyLoadScrollView> view, Dynamic value) {
        if (PatchProxy.isSupport(new Object[]{view, value}, this, changeQuickRedirect, false, "f095ce2bff01892c70856a1d5a314c72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, value}, this, changeQuickRedirect, false, "f095ce2bff01892c70856a1d5a314c72");
            return;
        }

        final boolean animated = MSCViewUtil.toBoolean(value);
        view.getInnerView().setScrollWithAnimation(animated);
    }

    @ReactProp(name = "refresherEnabled")
    public void setRefresherEnabled(ListRefreshNestedView<LazyLoadScrollView> view, Dynamic enabled) {
        if (PatchProxy.isSupport(new Object[]{view, enabled}, this, changeQuickRedirect, false, "15566480fa30a30898ce025616f454fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, enabled}, this, changeQuickRedirect, false, "15566480fa30a30898ce025616f454fd");
            return;
        }

        // Refresher props go to the wrapper itself rather than to the inner scroll view.
        view.setRefresherEnable(MSCViewUtil.toBoolean(enabled));
    }

    @ReactProp(name = "refresherThreshold")
    public void refresherThreshold(ListRefreshNestedView<LazyLoadScrollView> view, Dynamic threshold) {
        if (PatchProxy.isSupport(new Object[]{view, threshold}, this, changeQuickRedirect, false, "be945f2b3ede440a9c86f171980fa689", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, threshold}, this, changeQuickRedirect, false, "be945f2b3ede440a9c86f171980fa689");
            return;
        }

        // The numeric value is scaled by DensityUtil2.toPixel rather than parsed by
        // MSCViewUtil.parsePx, the path the scroll thresholds take.
        view.setRefresherThreshold(DensityUtil2.toPixel(MSCViewUtil.toNumber(threshold)));
    }

    @ReactProp(name = "refresherBackground")
    public void setRefresherBackground(ListRefreshNestedView<LazyLoadScrollView> view, Dynamic background) {
        if (PatchProxy.isSupport(new Object[]{view, background}, this, changeQuickRedirect, false, "17ec90a468d7da2226f2aeafadf3a032", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, background}, this, changeQuickRedirect, false, "17ec90a468d7da2226f2aeafadf3a032");
            return;
        }

        // A null prop leaves the current refresher background as it is.
        if (background == null) {
            return;
        }

        // Only string values are applied; any other type, such as a number, is ignored and the
        // previous background stays.
        if (background.getType() == ReadableType.String) {
            view.setRefresherBackground(background.asString());
        }
    }

    @ReactProp(name = "refresherDefaultStyle")
    public void setRefresherDefaultStyle(ListRefreshNestedView<LazyLoadScrollView> view, String value) {
        if (PatchProxy.isSupport(new Object[]{view, value}, this, changeQuickRedirect, false, "e6c45389e31bd0082b9e0e31fc6205f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, value}, this, changeQuickRedirect, false, "e6c45389e31bd0082b9e0e31fc6205f2");
            return;
        }
        // The string is passed through unchanged, with no conversion or check here.
        view.setRefresherDefaultStyle(value);
    }

    @ReactProp(name = "refresherTriggered")
    public void setRefresherTriggered(ListRefreshNestedView<LazyLoadScrollView> view, Dynamic triggered) {
        if (PatchProxy.isSupport(new Object[]{view, triggered}, this, changeQuickRedirect, false, "6d28005b2be776bfd765d5f6d9c8812a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, triggered}, this, changeQuickRedirect, false, "6d28005b2be776bfd765d5f6d9c8812a");
            return;
        }

        // Nothing is recorded for null, so an earlier pending value for this view survives. A
        // second value before the next update replaces the first; for example, true and then false
        // leaves false.
        if (triggered != null) {
            pendingRefresherTriggers.put(view, MSCViewUtil.toBoolean(triggered));
        }
    }

    private void applyRefresherState(@NonNull ListRefreshNestedView<LazyLoadScrollView> view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9fdf11285558307076510c3a583eb092", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9fdf11285558307076510c3a583eb092");
            return;
        }

        // The base group update runs first, so the trigger, finishRefresh and nested-scrolling
        // steps below act on the already updated view.
        super.updateViewGroup(view);

        // A recorded trigger is applied once. Removing it means later updates without a new
        // prop do not apply it again.
        Boolean pendingTrigger = pendingRefresherTriggers.remove(view);
        if (pendingTrigger != null) {
            view.setRefresherTriggered(pendingTrigger);
        }

        // Runs on every update pass, whether or not a trigger was pending.
        view.finishRefresh();

        // For optimized wrappers, nested scrolling of the inner view is switched off while the
        // wrapper is refreshing and back on otherwise. It reads refreshing as it stands after the
        // steps above.
        if (view.optimized) {
            view.getInnerView().setNestedScrollingEnabled(!view.refreshing);
        }
    }

    private int getRefresherState(ListRefreshNestedView<LazyLoadScrollView> view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "312e8bd8b84ebefe397c1bc73d152ccb", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "312e8bd8b84ebefe397c1bc73d152ccb");
        }

        // Returns 0 when the wrapper has no refresher view and 1 when it has one.
        return view.getRefresherView() == null ? 0 : 1;
    }

    @Override
    public final MPLayoutShadowNode newShadowNode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe5513f49a6661c9bd19fc1b7e656568", 4611686018427387904L)) {
            return (MPLayoutShadowNode) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe5513f49a6661c9bd19fc1b7e656568");
        }

        // newShadowNode and createShadowNode both yield a fresh MPLazyLoadShadowNode, matching the
        // class that getShadowNodeClass reports.
        return new MPLazyLoadShadowNode();
    }

    @Override
    public final Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2734200998f8cb117620fe104f170557", 4611686018427387904L)) {
            return (Class<? extends MPLayoutShadowNode>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2734200998f8cb117620fe104f170557");
        }

        return MPLazyLoadShadowNode.class;
    }

    @Override
    public final View createViewWithProps(int viewId, @NonNull MSCContext context, EventPayload payload) {
        // Creation goes through newLazyLoadView, which needs the payload to read scrollY.
        return newLazyLoadView(viewId, context, payload);
    }

    @Override
    public final void updateView(@NonNull View root) {
        // Both update entries cast the root to ListRefreshNestedView, so they accept only views of
        // that type, such as those createViewWithProps builds; any other view fails the cast with
        // a ClassCastException.
        applyRefresherState((ListRefreshNestedView<LazyLoadScrollView>) root);
    }

    @Override
    public final void updateViewGroup(@NonNull ViewGroup root) {
        applyRefresherState((ListRefreshNestedView<LazyLoadScrollView>) root);
    }

    @Override
    public final int getRefresherState(ViewGroup viewGroup) {
        // The public ViewGroup overload casts and delegates to the private overload, so it fails
        // the same way for views of another type.
        return getRefresherState((ListRefreshNestedView<LazyLoadScrollView>) viewGroup);
    }

    @Override
    public final ShadowNode createShadowNode() {
        return newShadowNode();
    }
}
