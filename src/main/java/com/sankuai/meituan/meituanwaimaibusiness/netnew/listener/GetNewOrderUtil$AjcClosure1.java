/*
 * Holds one intercepted static GetNewOrderUtil call, so that AspectJ around advice can run the
 * original body when it chooses.
 */
package com.sankuai.meituan.meituanwaimaibusiness.netnew.listener;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GetNewOrderUtil$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GetNewOrderUtil$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] is the String argument and state[1] the JoinPoint. run ignores its args
        // parameter and boxes aroundBody0's int.
        return Conversions.intObject(GetNewOrderUtil.aroundBody0((String) state[0], (JoinPoint) state[1]));
    }
}
