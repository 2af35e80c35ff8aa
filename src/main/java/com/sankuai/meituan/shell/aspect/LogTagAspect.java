/*
 * An AspectJ aspect that reroutes calls to four WMELog methods to AppLogger, with a tag naming the
 * calling class; it covers calls made from code in the com.sankuai.meituan packages outside
 * multiprocess. aroundWmeLog picks the AppLogger method from the type of the first argument and
 * the exact signature string of the called method. Any call it does not recognise goes on to the
 * original WMELog method with its arguments unchanged.
 */
package com.sankuai.meituan.shell.aspect;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.lang.reflect.InvocationTargetException;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.jetbrains.annotations.NotNull;

@Aspect
public final class LogTagAspect {
    public final static String logTagName = "LogTag";

    /**
     * Throwable+ matches Throwable and its subclasses; the within clauses filter by where the call
     * is made, not by the WMELog class.
     */
    public final static String logPointcutExpression =
            "(call( * com.sankuai.wme.utils.WMELog.e(java.lang.String)) "
                    + "|| call( * com.sankuai.wme.utils.WMELog.e(java.lang.Throwable+)) "
                    + "|| call( * com.sankuai.wme.utils.WMELog.i(java.lang.String))"
                    + "||call( * com.sankuai.wme.utils.WMELog.catchException(java.lang.Throwable+))) "
                    + "&&(within(com.sankuai.meituan..*)) "
                    + " && !(within(com.sankuai.meituan.multiprocess..*))";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9175838944453803539L);
    }

    @Pointcut(value = logPointcutExpression)
    private void addLogTag() {
    }

    @Around("addLogTag()")
    private Object aroundWmeLog(final ProceedingJoinPoint joinPoint0) throws Throwable {

        if(PatchProxy.isSupport(new Object[]{joinPoint0},this,changeQuickRedirect,false,"cd5cd00d38c704957d0564edc4575e57",4611686018427387904L)){
            return PatchProxy.accessDispatch(new Object[]{joinPoint0},this,changeQuickRedirect,false,"cd5cd00d38c704957d0564edc4575e57");
        }

        // Each matched method takes exactly one argument, so index 0 always exists.
        final Object arg0 = joinPoint0.getArgs()[0];
        if (arg0 instanceof Throwable) {
            Throwable throwable = (Throwable) arg0;
            // Matching relies on the signature's toString form, including the int return type; if
            // that text differs, the call falls through to proceed.
            if (joinPoint0.getSignature().toString().equals("int com.sankuai.wme.utils.WMELog.catchException(Throwable)")) {
                return AppLogger.logExceptionTagged(buildLogTag(joinPoint0), throwable);
            } else if (joinPoint0.getSignature().toString().equals("int com.sankuai.wme.utils.WMELog.e(Throwable)")) {
                // Unwraps a reflective wrapper so that the cause's message is logged instead of
                // the wrapper's.
                if (throwable instanceof InvocationTargetException) {
                    throwable = ((InvocationTargetException) throwable).getTargetException();
                }
                return AppLogger.logError(buildLogTag(joinPoint0), throwable == null ? null : throwable.getMessage(), new Object[0]);
            } else {
                return joinPoint0.proceed(joinPoint0.getArgs());
            }
        } else if (arg0 instanceof String) {

            if (joinPoint0.getSignature().toString().equals("int com.sankuai.wme.utils.WMELog.i(String)")) {
                return AppLogger.logInfo(buildLogTag(joinPoint0), (String) arg0);
            } else if (joinPoint0.getSignature().toString().equals("int com.sankuai.wme.utils.WMELog.e(String)")) {
                return AppLogger.logError(buildLogTag(joinPoint0), (String) arg0, new Object[0]);
            } else {
                return joinPoint0.proceed(joinPoint0.getArgs());
            }
        } else {
            // A null first argument fails both instanceof tests and lands here.
            return joinPoint0.proceed(joinPoint0.getArgs());
        }

    }

    @NotNull
    private String buildLogTag(ProceedingJoinPoint point){

        if(PatchProxy.isSupport(new Object[]{point},this,changeQuickRedirect,false,"e6528ffa8a2046e1e6cfeacef23dd0ee",4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(new Object[]{point},this,changeQuickRedirect,false,"e6528ffa8a2046e1e6cfeacef23dd0ee");
        }

        // getThis() is null when the call is made from a static context, giving "LogTag-WaiMaiE";
        // from an instance of MainActivity the tag is "MainActivity-LogTag-WaiMaiE".
        if (point == null ||point.getThis() == null){
            return "LogTag-WaiMaiE";
        }
        return point.getThis().getClass().getSimpleName() + '-' + logTagName+ '-' + "WaiMaiE";
    }

}
