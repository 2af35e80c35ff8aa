package com.sankuai.meituan.retail.common.remindtoast;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class TaskRemindToastClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TaskRemindToastClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Same state layout as the sibling closure: aspect, throwable, join point; the passed args
        // are unused and the int is boxed.
        return Conversions.intObject(TaskRemindToastAspect.e_aroundBody2((TaskRemindToastAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
