/*
 * Hosts an image carousel that can switch into a side-by-side expanded view and back. The
 * container always holds the same two children: a CoverFlipper for the rotating carousel and a
 * CoverExpand for the expanded layout. setCoverConfig must run before either view has content. It
 * builds or refreshes one shared FlipperAdapter from the render node's children and decides which
 * child to show. The flipper reports index changes back through onIndexChanged. That method stores
 * the index and forwards it to a JavaScript callback. The stored index is where the expanded view
 * starts, and the window attach/detach hooks can start and stop rotation automatically.
 */
package com.sankuai.waimai.mach.component.cover;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.component.base.MachBaseViewContainer;
import com.sankuai.waimai.mach.component.cover.expand.CoverExpand;
import com.sankuai.waimai.mach.component.cover.flipper.CoverFlipper;
import com.sankuai.waimai.mach.component.cover.flipper.FlipperAdapter;
import com.sankuai.waimai.mach.js.base.JsContext;
import com.sankuai.waimai.mach.node.RenderNode;
import com.sankuai.waimai.mach.utils.DisplayUtils;
import com.sankuai.waimai.mach.utils.MachUtils;

/**
 * Mach轮播图组件的容器类
 */
public class CoverContainer extends MachBaseViewContainer implements CoverFlipper.OnIndexChangedListener {
    /**
     * Checked at the start of each method: when PatchProxy reports support for the call, the call
     * is dispatched there and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "CoverContainer";

    private static final String ORIENTATION_HORIZONTAL = "horizontal";
    /**
     * Wait in milliseconds before the expanded view is revealed after switching to expand mode.
     */
    private static final int DELAY_MS = 1000;
    private CoverFlipper flipper;
    private CoverExpand expand;
    /**
     * Copied from the config on each valid setCoverConfig call; read when deciding whether to
     * start rotation there and on window attach.
     */
    private boolean autoPlay;
    private boolean autoControl; // 是否使用系统自动修改flipper的状态: 是否随着窗口的出现，修改状态
    /**
     * Last index reported by the flipper, 0 until the first change; used as the first item when
     * the expanded view is built.
     */
    private int currentIndex;

    /**
     * Created once and then reused, so the flipper and the expanded view always share the same
     * adapter instance.
     */
    private FlipperAdapter adapter;
    /**
     * Null until setCoverConfig succeeds; while null, index changes are stored but no JavaScript
     * callback fires.
     */
    private JsContext jsContext;

    static {
        PaladinResolver.register("63434eb1e21c5a64da6b1d70a95fc2bd");
    }

    public CoverContainer(@NonNull Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c41c187cb08a7f6d2002dce6a80df7f8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c41c187cb08a7f6d2002dce6a80df7f8");
            return;
        }
    }

    public CoverContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7731d149300fb35ea835113c192f8c76", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7731d149300fb35ea835113c192f8c76");
            return;
        }
    }

    /**
     * The one- and two-argument constructors both chain here, the two-argument one passing -1 as
     * defStyleAttr. Child views are therefore created once per instance, and the shorter
     * constructors run their own patch check only after this one has returned.
     */
    public CoverContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = {context, attrs, new Integer(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ccb30268fcb4cdb2f74c85216296eb1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4ccb30268fcb4cdb2f74c85216296eb1");
            return;
        }
        setupChildViews();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        Object[] objArr = {child, new Integer(index), params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c962a5e7a19e0331d64c6378eadbb5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c962a5e7a19e0331d64c6378eadbb5c");
            return;
        }
        // 该容器最多只容纳两个子View（flipper和expand）
        if (getChildCount() > 1) {
            return;
        }
        super.addView(child, index, params);
    }

    private void setupChildViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c8d8937117f20598d5ff44f8f6bc60f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c8d8937117f20598d5ff44f8f6bc60f6");
            return;
        }
        // Clears existing children first, because addView refuses any child once two are present
        // and would otherwise reject the new pair.
        if (getChildCount() > 0) {
            removeAllViews();
        }

        flipper = new CoverFlipper(getContext());
        // Registers this container so the flipper's position changes reach onIndexChanged.
        flipper.setIndexChangedListener(this);
        expand = new CoverExpand(getContext());
        expand.setBackgroundColor(Color.TRANSPARENT);
        // The flipper is added first and expand second, so expand is drawn above the carousel;
        // these two fill the container's two-child limit.
        addView(flipper);
        addView(expand);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setCoverConfig(CoverConfig coverConfig, RenderNode<CoverContainer> renderNode) {
        Object[] objArr = {coverConfig, renderNode};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51ae3927d637a22f1fd807a9fe3b64e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51ae3927d637a22f1fd807a9fe3b64e6");
            return;
        }
        // An invalid node or a null config leaves every field and view untouched, so the previous
        // configuration stays in effect.
        if (MachUtils.isInvalid(renderNode) || coverConfig == null) {
            return;
        }
        this.renderNode = renderNode;
        this.config = coverConfig;
        jsContext = this.config.getJsContext();
        autoPlay = ((CoverConfig) config).isAutoPlay();
        flipper.setConfig((CoverConfig) config);

        if (adapter == null) {
            // First call builds the adapter from the node's children and its render engine; later
            // calls only swap in the new children.
            adapter = new FlipperAdapter(renderNode.getChildren(), renderNode.getMach().getRenderEngine());
        } else {
            adapter.setChildren(renderNode.getChildren());
        }
        // Every non-expand call sets the adapter on the flipper, so a first call in expand mode
        // does not leave a later non-expand carousel empty.
        if (!((CoverConfig) config).isExpand()) {
            //非展开模式,则在此处设置了adapter.
            flipper.setAdapter(adapter);
        }

        if (((CoverConfig) config).isExpand()) {
            // 展开模式：停止轮播，显示展开视图
            flipper.stopFlipping();
            // The expanded view starts at the item the carousel last showed, for example item 2 of
            // 4 if the flipper last reported index 2.
            expand.setAdapter(adapter, currentIndex);
            // 添加动画切换显示效果，延时后再显示展开视图
            postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CoverViewHelper.prepare(flipper);
                    CoverViewHelper.prepare(expand);
                    CoverViewHelper.show(CoverContainer.this, expand, true, ((CoverConfig) config).getExpandAnimationDuration());
                }
            }, DELAY_MS);
        } else {
            // The carousel is shown at once with a zero animation duration.
            CoverViewHelper.prepare(flipper);
            CoverViewHelper.show(CoverContainer.this, flipper, true, 0);

            if (autoPlay) {
                // A running carousel is stopped before startFlipping, so rotation begins again
                // from a stopped state rather than being started twice.
                if (flipper.getState() == CoverFlipper.STATE.RUNNING) {
                    flipper.stopFlipping();
                }
                flipper.startFlipping();
            }
        }
    }

    @Override
    public final void onIndexChanged(int index) {
        Object[] objArr = {new Integer(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b31f29ad1c90472e21679f97e7f29225", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b31f29ad1c90472e21679f97e7f29225");
            return;
        }
        // The index is stored before the callback runs, so getCurrentIndex already returns the new
        // value inside the JavaScript handler.
        currentIndex = index;
        if (jsContext != null) {
            MachUtils.invokeJsCallback(jsContext, ((CoverConfig) config).getChangeCallback(), index);
        }
    }

    public final int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void onAttachedToWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d323ed9ab995b6af60e3c99113dcfd26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d323ed9ab995b6af60e3c99113dcfd26");
            return;
        }
        super.onAttachedToWindow();
        // Rotation resumes only when automatic control is on, the flipper is visible on screen,
        // autoplay is configured and the flipper is not already running.
        if (autoControl && flipper != null && DisplayUtils.isVisibleOnScreen(flipper)) {
            if (autoPlay && flipper.getState() != CoverFlipper.STATE.RUNNING) {
                flipper.startFlipping();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b0105527a994fe53e0d62bacef39ace", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b0105527a994fe53e0d62bacef39ace");
            return;
        }
        super.onDetachedFromWindow();
        // With automatic control on, rotation stops on detach whether or not autoplay was
        // configured.
        if (autoControl && flipper != null) {
            flipper.stopFlipping();
        }
    }

    /**
     * 是否自动控制轮播图的开始和暂停
     */
    public void setAutoControl(boolean enable) {
        // Only read in onAttachedToWindow and onDetachedFromWindow; defaults to false, so those
        // hooks do nothing unless enabled.
        autoControl = enable;
    }

    /**
     * 开始播放
     */
    public final void start() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "875c5fe717918debbc28e8cdef06f9e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "875c5fe717918debbc28e8cdef06f9e1");
            return;
        }
        // Ignores the call when the flipper is not visible on screen; autoplay is not checked
        // here.
        if (flipper == null || !DisplayUtils.isVisibleOnScreen(flipper)) {
            return;
        }

        // Brings the carousel back into view with no animation before rotation starts, which also
        // leaves the expanded view if it was showing.
        CoverViewHelper.prepare(flipper);
        CoverViewHelper.show(CoverContainer.this, flipper, true, 0);
        flipper.startFlipping();
    }

    /**
     * 停止播放
     */
    public final void stop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3463df4ee916d2bd01cfd45f524b6185", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3463df4ee916d2bd01cfd45f524b6185");
            return;
        }
        if (flipper != null) {
            flipper.stopFlipping();
        }
    }

}
