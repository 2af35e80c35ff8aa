package com.sankuai.meituan.shell.speed;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DBTask$2$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DBTask$2$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        // Unpacks the array built in DBTask$2.log in this order: the callback, the message, then
        // the JoinPoint. The int from WMELog.i is boxed.
        return Conversions.intObject(DBTask$2.i_aroundBody0((DBTask$2) this.state[0], (String) this.state[1], (JoinPoint) this.state[2]));
    }
}
