/*
 * Holds the intercepted call's arguments for around advice on ImageUtil's input-stream access; run
 * ignores its parameter, reads the HttpURLConnection and JoinPoint from the state given at
 * construction, in that order, and calls ImageUtil.getInputStream_aroundBody2.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercompensate;

import com.meituan.robust.ChangeQuickRedirect;

import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import pnf.this_.object.does.not.Exist;

public class ImageUtilInputStreamClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageUtilInputStreamClosure(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] state) {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] stateTemp = this.state;
        return ImageUtil.getInputStream_aroundBody2((HttpURLConnection)stateTemp[0], (JoinPoint)stateTemp[1]);
    }
}
