/*
 * Closure that PermissionAspect is handed in order to run the body of ImageZoomActivity.doCreate.
 */
package com.sankuai.wme.baseui.widget.zoom;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageZoomActivity$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageZoomActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The activity and join point come from the state captured at construction, and the args
        // parameter is ignored; null is returned because doCreate is void.
        ImageZoomActivity.doCreate_aroundBody0((ImageZoomActivity) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
