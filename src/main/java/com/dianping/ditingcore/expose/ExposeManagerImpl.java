/*
 * Keeps one PageExposeInfo per Activity, keyed by the class's simple name plus its hashCode,
 * holding the views still waiting to be exposed and the signatures already reported. createPage
 * registers the page and binds ExposeEventHelper, so layout and scroll-stop events call
 * exposeInternal with the matching trigger bit; expose runs it with both bits. Each pass tests the
 * pending views against the window frame. For each visible view with a signature not yet reported,
 * it writes a view event through the model's adapter, records the signature and drops the view.
 * The other page methods do nothing until createPage has run for that Activity.
 */
package com.dianping.ditingcore.expose;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import com.dianping.ditingcore.model.BasicStatisticModel;
import com.dianping.ditingcore.util.DTLogUtil;
import com.dianping.ditingcore.util.ViewTagUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ExposeManagerImpl extends ExposeManager {
    /**
     * 1 | 2 = 3, so both triggers are on and FULL_VISIBLE (16) is off, which means any overlap
     * with the window counts as visible.
     */
    public static final int DEFAULT_EXPOSE_TYPE = EXPOSE_TYPE_GLOBAL_LAYOUT
            | EXPOSE_TYPE_SCROLL_STOP;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 页面记录表
     */
    public Map<String, PageExposeInfo> mPageTable = new HashMap<>();

    /**
     * 窗口可见区域
     */
    public Rect mWindowRect;

    /**
     * One listener is shared by every bound page. It finds its page again through
     * generatePageInfoKey on the context, which is the bound Activity.
     */
    public ExposeEventHelper.ExposeEventListener mExposeListener = new ExposeEventHelper.ExposeEventListener() {
        @Override
        public void onGlobalLayout(Context context) {
            exposeInternal(context, EXPOSE_TYPE_GLOBAL_LAYOUT);
        }

        @Override
        public void onScrollStopped(Context context) {
            exposeInternal(context, EXPOSE_TYPE_SCROLL_STOP);
        }
    };

    static {
        Paladin.record(-2236458820065767716L);
    }

    @Override
    public void createPage(@NonNull Activity activity) {
        Object[] os = {activity};
        ChangeQuickRedirect changeQuickRedirect = ExposeManagerImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "fe1b61e4dc9a2961f66871e6d2875a73",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "fe1b61e4dc9a2961f66871e6d2875a73");
            return;
        }
        String pageKey = generatePageInfoKey(activity);
        // Calling createPage again for the same Activity keeps the existing record and does not
        // bind a second time, so events are not doubled.
        if (!mPageTable.containsKey(pageKey)) {
            mPageTable.put(pageKey, new PageExposeInfo(pageKey));
            ExposeEventHelper.bind(activity, mExposeListener);
        }
    }

    @Override
    public void dropPage(@NonNull Activity activity) {
        Object[] os = {activity};
        ChangeQuickRedirect changeQuickRedirect = ExposeManagerImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4654041352751de568ff0d8a278fdf7d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "4654041352751de568ff0d8a278fdf7d");
            return;
        }
        String pageKey = generatePageInfoKey(activity);
        // Removing the record stops all later exposure for this Activity. The view-tree listeners
        // bound in createPage are not removed here; their events now find no page and return.
        mPageTable.remove(pageKey);
    }

    @Override
    public void cleanPage(@NonNull Activity activity) {
        Object[] os = {activity};
        ChangeQuickRedirect changeQuickRedirect = ExposeManagerImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5b1aaf26b5748099d40e6997c7a51a30",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "5b1aaf26b5748099d40e6997c7a51a30");
            return;
        }
        String pageKey = generatePageInfoKey(activity);
        PageExposeInfo pageExposeInfo = mPageTable.get(pageKey);
        if (pageExposeInfo != null) {
            // Pending views and history are cleared, while the auto flag and the expose type are
            // kept.
            pageExposeInfo.mUnexposedViews.clear();
            pageExposeInfo.mExposedKeys.clear();
        }
    }

    @Override
    public void addView(@NonNull View view, BasicStatisticModel model) {
        // The view's context must be the same Activity object that was passed to createPage. A
        // context of another class gives a different key, and the view is then neither tagged nor
        // tracked.
        String pageKey = generatePageInfoKey(view.getContext());
        PageExposeInfo pageExposeInfo = mPageTable.get(pageKey);
        if (pageExposeInfo != null) {
            // 绑定属性到View
            ViewTagUtil.setViewInfo(view, model);
            // 添加引用，准备监听事件
            pageExposeInfo.mUnexposedViews.add(view);
        }
    }

    @Override
    public void removeView(@NonNull View view) {
        String pageKey = generatePageInfoKey(view.getContext());
        PageExposeInfo pageExposeInfo = mPageTable.get(pageKey);
        if (pageExposeInfo != null) {
            // 移除引用，停止监听事件
            pageExposeInfo.mUnexposedViews.remove(view);
        }
    }

    @Override
    public void resetHistory(@NonNull Activity activity) {
        Object[] os = {activity};
        ChangeQuickRedirect changeQuickRedirect = ExposeManagerImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f8b74eda211669e23c4427352a5af423",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "f8b74eda211669e23c4427352a5af423");
            return;
        }
        String pageKey = generatePageInfoKey(activity);
        PageExposeInfo pageExposeInfo = mPageTable.get(pageKey);
        if (pageExposeInfo != null) {
            // Only the history is cleared. Views already exposed were dropped from the pending
            // set, so they are reported again only if they are added again with addView.
            pageExposeInfo.mExposedKeys.clear();
        }
    }

    @Override
    public void enableAutoExpose(@NonNull Activity activity, boolean isAuto) {
        Object[] os = {activity, new Byte(isAuto ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ExposeManagerImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ce6a6d5cc01ae0553f085613e7f1f0a2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ce6a6d5cc01ae0553f085613e7f1f0a2");
            return;
        }
        String pageKey = generatePageInfoKey(activity);
        PageExposeInfo pageExposeInfo = mPageTable.get(pageKey);
        if (pageExposeInfo != null) {
            // With isAuto false, exposeInternal returns early for every trigger, including an
            // explicit expose call.
            pageExposeInfo.mIsAuto = isAuto;
        }
    }

    @Override
    public void setExposeType(@NonNull Activity activity, int exposeType) {
        Object[] os = {activity, new Integer(exposeType)};
        ChangeQuickRedirect changeQuickRedirect = ExposeManagerImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d45b7875507f4663b07cf7457d71f985",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d45b7875507f4663b07cf7457d71f985");
            return;
        }
        String pageKey = generatePageInfoKey(activity);
        PageExposeInfo pageExposeInfo = mPageTable.get(pageKey);
        if (pageExposeInfo != null) {
            // Replaces the whole mask rather than adding bits. The mask needs GLOBAL_LAYOUT or
            // SCROLL_STOP, because even expose passes only those two bits. Example: 16 alone makes
            // every pass return early, while 18 checks on scroll stop and on expose, with full
            // visibility required.
            pageExposeInfo.mExposeType = exposeType;
        }
    }

    @Override
    public void expose(@NonNull Activity activity) {
        Object[] os = {activity};
        ChangeQuickRedirect changeQuickRedirect = ExposeManagerImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5497f64d40ffda740b35f5a453a34641",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "5497f64d40ffda740b35f5a453a34641");
            return;
        }
        exposeInternal(activity);
    }

    /**
     * For an Activity, this is the decor view's visible display frame, which leaves out areas such
     * as the status bar. For any other context, it is the default display's full size, with its
     * origin at 0,0.
     */
    public Rect getWindowRect(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = ExposeManagerImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c8a154e4115b2f83cab6454b2ac5a960",
                4611686018427387904L)) {
            return (Rect) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "c8a154e4115b2f83cab6454b2ac5a960");
        }
        Rect rect = new Rect();
        if (context instanceof Activity) {
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        } else {
            WindowManager win = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (win != null) {
                win.getDefaultDisplay().getRectSize(rect);
            } else {
                DTLogUtil.d("Unable to calculate window rect.");
                return null;
            }
        }
        return rect;
    }

    private boolean isViewVisible(View view, Rect rect, boolean isLocal) {
        Object[] os = {view, rect, new Byte(isLocal ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ExposeManagerImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8413a980fb0624b37ff2dcc93f619dca",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "8413a980fb0624b37ff2dcc93f619dca");
        }
        if (view.getWindowVisibility() != View.VISIBLE) {
            // 该View所属的Window不可见
            return false;
        }
        // Walks up from the view itself through each parent that is a View, and stops at the first
        // parent that is not a View.
        Object parent = view;
        while (parent instanceof View) {
            if ((((View) parent).getAlpha() <= 0) || (((View) parent).getVisibility() != View.VISIBLE)) {
                // 该View的Parents中存在不可见或透明度为0的
                return false;
            }
            parent = ((View) parent).getParent();
        }

        Rect r = new Rect();
        // In full-visibility mode, the window rect is ignored, and the local visible rect must
        // equal 0,0 to width,height. Example: a 100x200 view scrolled half off gives 0,0,100,100
        // or 0,100,100,200, so it fails.
        if (isLocal) {
            if (!view.getLocalVisibleRect(r)) {
                return false;
            }
            return (r.top == 0 && r.left == 0
                    && r.bottom == view.getHeight() && r.right == view.getWidth());
        } else {
            // In partial mode, any overlap between the view's global visible rect and the window
            // rect is enough; a single visible pixel counts.
            if (!view.getGlobalVisibleRect(r)) {
                return false;
            }
            return Rect.intersects(rect, r);
        }
    }

    private void exposeInternal(Context context) {
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = ExposeManagerImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "52492f6de9fef760a29f7e79a961bc44",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "52492f6de9fef760a29f7e79a961bc44");
            return;
        }
        exposeInternal(context, DEFAULT_EXPOSE_TYPE);
    }

    private void exposeInternal(Context context, int triggeredType) {
        Object[] os = {context, new Integer(triggeredType)};
        ChangeQuickRedirect changeQuickRedirect = ExposeManagerImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2d403076aed55cf127e035fe4443bf47",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2d403076aed55cf127e035fe4443bf47");
            return;
        }
        String pageKey = generatePageInfoKey(context);
        PageExposeInfo pageExposeInfo = mPageTable.get(pageKey);
        // There are four early exits: no page record, auto exposure off, nothing pending, or a
        // trigger bit that is not in the page's mask. Example: mask 3 with trigger 2 passes, since
        // 2 & 3 = 2, while mask 1 with trigger 2 gives 0 and returns.
        if (pageExposeInfo == null || !pageExposeInfo.mIsAuto
                || pageExposeInfo.mUnexposedViews.isEmpty()
                || (triggeredType & pageExposeInfo.mExposeType) == 0) {
            return;
        }
        mWindowRect = getWindowRect(context);
        if (mWindowRect == null) {
            return;
        }

        try {
            for (Iterator<View> iterator = pageExposeInfo.mUnexposedViews.iterator(); iterator.hasNext(); ) {
                View v = iterator.next();
                if (v == null) {
                    iterator.remove();
                    continue;
                }
                BasicStatisticModel viewInfo = ViewTagUtil.getViewInfo(v);
                String key = viewInfo == null ? null : viewInfo.getSignature();
                // A view with no model or no signature can never be reported. A signature already
                // in the history means that item was exposed before, possibly through another
                // view. Both cases are dropped from the pending set.
                if (key == null || pageExposeInfo.mExposedKeys.contains(key)) {
                    iterator.remove();
                    continue;
                }

                // The page's FULL_VISIBLE bit picks the visibility test. A view that fails stays
                // pending and is checked again on the next trigger.
                if (isViewVisible(v, mWindowRect, (pageExposeInfo.mExposeType & EXPOSE_TYPE_FULL_VISIBLE) != 0)) {
                    viewInfo.getAdapter().writeViewEvent(viewInfo);
                    // 去重
                    pageExposeInfo.mExposedKeys.add(key);
                    // Expose之后，即删除，不需要记录该曝光点
                    iterator.remove();
                }
            }
        } catch (ConcurrentModificationException e) {
            // If the pending set changes outside this iterator during the loop, the pass stops
            // here. Views not yet reached stay pending for the next trigger.
            DTLogUtil.d("Find modification on view records, expose interrupted");
        }
    }

    @NonNull
    private String generatePageInfoKey(@Nullable Object o) {
        // The key is the simple class name followed by the hashCode. For example, MainActivity
        // with hash 12345 gives MainActivity12345.
        return o == null ? "" : o.getClass().getSimpleName() + o.hashCode();
    }

    /**
     * Per-page state. mUnexposedViews is backed by a WeakHashMap, so it holds its views weakly,
     * and a view no longer referenced elsewhere can drop out without a call to removeView.
     */
    private static class PageExposeInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 页面标识，由类名与hashCode生成
         */
        public String mPageKey;

        public boolean mIsAuto;

        /**
         * 曝光事件触发类型
         */
        public int mExposeType;

        /**
         * 维护需要被监听的View集合
         */
        public Set<View> mUnexposedViews;

        /**
         * 已经曝光过的View的标识
         */
        public Set<String> mExposedKeys;

        public PageExposeInfo(String key) {
            mPageKey = key;
            mIsAuto = true;
            mExposeType = DEFAULT_EXPOSE_TYPE;
            mUnexposedViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
            // The history holds signatures, so views that share a signature are reported once per
            // page, until resetHistory or cleanPage clears the history.
            mExposedKeys = new HashSet<>();
        }
    }
}
