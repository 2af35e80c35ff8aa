/*
 * AspectJ advice around JSONObject.optString calls, in both the one-argument and the fallback
 * form, made from code under com.sankuai outside the multiprocess and wme.main.horn packages. Each
 * advice first asks JsonOptSwitch whether the check is on; if it is off, the call proceeds
 * unchanged. If it is on, a key that isNull reports and whose optString result is the text "null"
 * is logged with the current stack trace and sent to Sniffer, and the caller gets null or its own
 * fallback in place of that text. The entry methods pass through PatchProxy before the real logic
 * runs.
 */
package com.sankuai.wme.aop.base;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.json.JSONObject;

/**
 * Reports JSONObject.optString calls that yield the literal "null" for a JSON null value.
 */
@Aspect
public final class JsonOptAspect {
    public static final String TAG = "JsonOptAspect";
    /**
     * Matches only one-argument optString call sites; within() filters by the package of the
     * calling code, not of the JSONObject.
     */
    public static final String OPT_STRING_POINTCUT = "(call( public * org.json.JSONObject.optString(java.lang.String)) " +
            "&&(within(com.sankuai..*)) && !(within(com.sankuai.meituan.multiprocess..*))" +
            "&& !(within(com.sankuai.wme.main.horn..*)))";

    public static final String OPT_STRING_FALLBACK_POINTCUT = "(call( public * org.json.JSONObject.optString(java.lang.String,java.lang.String)) " +
            " &&(within(com.sankuai..*)) && !(within(com.sankuai.meituan.multiprocess..*))" +
            "&& !(within(com.sankuai.wme.main.horn..*)))";
    /**
     * PatchProxy.isSupport checks this hook in every patched method of this class, and the
     * aspect's own logic runs whenever no redirect applies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7826903085777240690L);
    }

    public JsonOptAspect() {
    }

    @Around("annotatedOptString()")
    private Object aroundOptString(ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] params = {joinPoint};
        ChangeQuickRedirect changeQuickRedirect = JsonOptAspect.changeQuickRedirect;
        return PatchProxy.isSupport(params, this, changeQuickRedirect, false, "131d341062c17a363d9b9078c4f03285", 4611686018427387904L) ? PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "131d341062c17a363d9b9078c4f03285") : aroundOptStringMethod(joinPoint);
    }

    private Object aroundOptStringMethod(final ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] args = joinPoint.getArgs();
        if (!JsonOptSwitch.getInstance().isEnabled()) {
            return joinPoint.proceed(args);
        }
        // isNull is tested first, so by short-circuit the wrapped optString runs inside this test
        // only for a missing or null key, and a result other than "null" then leads to a second
        // call on the line below. Example: for {"a":null}, optString("a") yields "null", so the
        // advice reports it and returns null.
        if (((JSONObject) joinPoint.getTarget()).isNull((String) args[0]) && "null".equals(joinPoint.proceed(args))) {
            reportNull();
            return null;
        }
        return joinPoint.proceed(args);
    }

    @Around("annotatedOptStringFallBack()")
    private Object aroundOptStringFallBack(ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] params = {joinPoint};
        ChangeQuickRedirect changeQuickRedirect = JsonOptAspect.changeQuickRedirect;
        return PatchProxy.isSupport(params, this, changeQuickRedirect, false, "a335607d5a54c46629d55ef2b47d6631", 4611686018427387904L) ? PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "a335607d5a54c46629d55ef2b47d6631") : aroundOptStringFallBackMethod(joinPoint);
    }

    private Object aroundOptStringFallBackMethod(final ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] args = joinPoint.getArgs();
        if (!JsonOptSwitch.getInstance().isEnabled()) {
            return joinPoint.proceed(args);
        }
        JSONObject target = (JSONObject) joinPoint.getTarget();
        String key = (String) args[0];
        String fallback = (String) args[1];
        // Same test as the one-argument advice, but a reported case returns the caller's fallback:
        // for {"a":null}, optString("a", "x") gives "x".
        if (target.isNull(key) && "null".equals(joinPoint.proceed(args))) {
            reportNull();
            return fallback;
        }
        return joinPoint.proceed(args);
    }

    private void reportNull() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = JsonOptAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "903f49deedd584fb8b548ecec50a1416", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "903f49deedd584fb8b548ecec50a1416");
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Collects every frame of the current thread, one per line, including this aspect's own
        // frames, so the optString caller sits a few entries down.
        for (StackTraceElement stackTraceElement : Thread.currentThread().getStackTrace()) {
            sb.append(stackTraceElement);
            sb.append("\n");
        }
        AppLogger.logInfo(TAG, "reportNull:" + sb.toString());
        Sniffer.smell("default", "optStringNull", "optString", "optString", sb.toString());
    }

    @Pointcut(OPT_STRING_POINTCUT)
    private void annotatedOptString() {
    }

    @Pointcut(OPT_STRING_FALLBACK_POINTCUT)
    private void annotatedOptStringFallBack() {
    }
}
