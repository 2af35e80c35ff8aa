/*
 * Resumes ImageUtil's original getInputStream body from AspectJ around advice, forwarding the
 * captured connection and join point.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.upload;

import com.meituan.robust.ChangeQuickRedirect;

import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import pnf.this_.object.does.not.Exist;

public class ImageUtil$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageUtil$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Exist.b(Exist.a() ? 1 : 0);
        // No instance is passed to the body, so the connection sits at index 0 and the join point
        // at index 1, one slot earlier than in the adapter closures.
        Object[] state = this.state;
        return ImageUtil.getInputStream_aroundBody2((HttpURLConnection) state[0], (JoinPoint) state[1]);
    }
}
