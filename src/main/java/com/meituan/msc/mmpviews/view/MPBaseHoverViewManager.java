/*
 * Maps the markup props class, classPrefix, hoverClass, hoverStartTime, hoverStayTime and
 * hoverStopPropagation onto a hover-capable view group. Strings pass straight through, and Dynamic
 * values become int or boolean through MSCViewUtil. Each setter first asks PatchProxy whether a
 * redirect is installed for its own key. When one is, the call is handed to that redirect and the
 * view is not touched. Subclasses fix the concrete view type T and share MPLayoutShadowNode as the
 * layout node.
 */
package com.meituan.msc.mmpviews.view;

import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class MPBaseHoverViewManager<T extends MPBaseHoverViewGroup>
        extends MPShellDelegateViewGroupManager<T, MPLayoutShadowNode> {

    /**
     * Static patch hook shared by every instance and passed to each PatchProxy check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The raw class-name string goes to the view unchanged, with no splitting or trimming here.
     */
    @ReactProp(name = "class")
    public void setCssClassNames(MPBaseHoverViewGroup view, String classNames) {
        // A supported redirect replaces the whole body, so returning here skips the view setter.
        if (PatchProxy.isSupport(new Object[]{view, classNames}, this, changeQuickRedirect, false, "20ac56e8bb19552087f40cf2307107b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, classNames}, this, changeQuickRedirect, false, "20ac56e8bb19552087f40cf2307107b4");
            return;
        }
        view.setCssClassNames(classNames);
    }

    @ReactProp(name = "classPrefix")
    public void setClassPrefix(MPBaseHoverViewGroup view, String cssPrefix) {
        if (PatchProxy.isSupport(new Object[]{view, cssPrefix}, this, changeQuickRedirect, false, "3917cb2d7941afd60d7b6573da25331f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, cssPrefix}, this, changeQuickRedirect, false, "3917cb2d7941afd60d7b6573da25331f");
            return;
        }
        view.setCssPrefix(cssPrefix);
    }

    @ReactProp(name = "hoverClass")
    public void setHoverClass(MPBaseHoverViewGroup view, String hoverClass) {
        if (PatchProxy.isSupport(new Object[]{view, hoverClass}, this, changeQuickRedirect, false, "ef5cb753e6be047d979fd75ebe90e60c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, hoverClass}, this, changeQuickRedirect, false, "ef5cb753e6be047d979fd75ebe90e60c");
            return;
        }
        view.setHoverClass(hoverClass);
    }

    /**
     * The start and stay times accept a Dynamic so the prop may arrive as either a number or
     * another convertible form.
     */
    @ReactProp(name = "hoverStartTime")
    public void setHoverStartTime(MPBaseHoverViewGroup view, Dynamic startTime) {
        if (PatchProxy.isSupport(new Object[]{view, startTime}, this, changeQuickRedirect, false, "5e09d5d77ebad193998b76631c7ee3df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, startTime}, this, changeQuickRedirect, false, "5e09d5d77ebad193998b76631c7ee3df");
            return;
        }
        // The numeric result is narrowed by an (int) cast before reaching the view, so a value
        // such as 50.7 would be applied as 50.
        view.setHoverStartTime((int) MSCViewUtil.toNumber(startTime));
    }

    @ReactProp(name = "hoverStayTime")
    public void setHoverStayTime(MPBaseHoverViewGroup view, Dynamic stayTime) {
        if (PatchProxy.isSupport(new Object[]{view, stayTime}, this, changeQuickRedirect, false, "b84541275efcb25369ea46cd2be3ba0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, stayTime}, this, changeQuickRedirect, false, "b84541275efcb25369ea46cd2be3ba0c");
            return;
        }
        // Uses the same number-then-int conversion as hoverStartTime, so fractions are dropped
        // here too.
        view.setHoverStayTime((int) MSCViewUtil.toNumber(stayTime));
    }

    @ReactProp(name = "hoverStopPropagation")
    public void setHoverStopPropagation(MPBaseHoverViewGroup view, Dynamic stopPropagation) {
        if (PatchProxy.isSupport(new Object[]{view, stopPropagation}, this, changeQuickRedirect, false, "599e6d7aaf051ff3bae3f729c3940514", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, stopPropagation}, this, changeQuickRedirect, false, "599e6d7aaf051ff3bae3f729c3940514");
            return;
        }
        // The Dynamic is reduced to a plain boolean by MSCViewUtil.toBoolean before being stored
        // on the view.
        view.setHoverStopPropagation(MSCViewUtil.toBoolean(stopPropagation));
    }
}
