/*
 * Guards every method annotated with RequireUserPermission inside the two listed package trees.
 * Before the method runs, the advice reads the annotation's id and asks PermissionManager2. If the
 * id is denied, the body is skipped and a no-permission toast is shown. The woven code gets the
 * single instance through aspectOf.
 */
package com.sankuai.wme.user.permission;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public final class PermissionCheckAspect {
    public static final String TAG = "PermissionCheckAspect";
    private static final PermissionCheckAspect INSTANCE = new PermissionCheckAspect();

    /**
     * The single aspect instance, handed the woven closures of RequireUserPermission methods.
     */
    public static PermissionCheckAspect aspectOf() {
        return INSTANCE;
    }
    public static final String POINTCUT_EXPRESSION = "execution(@" + "com.sankuai.wme.user.permission" + ".RequireUserPermission * *(..)) && (within(com.sankuai.wme..*) || within(com.sankuai.meituan..*))";

    @Pointcut(POINTCUT_EXPRESSION)
    private void annotatedMethod() {
    }

    @Around("annotatedMethod()")
    public Object checkPermission(final ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        // The annotation must have RUNTIME retention for getAnnotation to see it. The pointcut
        // only matches annotated methods, so userPermission is present here.
        RequireUserPermission userPermission = signature.getMethod().getAnnotation(RequireUserPermission.class);

        long permissionId = userPermission.permissionId();

        AppLogger.logError(TAG, "UserPermissionCheckAspect checkUserPermiUserPermissionConstantsssion" + permissionId);

        Object proceed = null;
        // If permission is denied, proceed stays null and the original method never executes. If
        // the method throws, the Throwable is logged and not rethrown, so the caller also receives
        // null.
        if (PermissionManager2.getInstance().isPermitted(permissionId)) {

            try {
                proceed = joinPoint.proceed();
            } catch (Throwable throwable) {
                AppLogger.logThrowable(throwable);
            }
        } else {
            // 没有权限处理
            ToastUtils2.showToastRes(R.string.noPermissionHint);
        }

        return proceed;
    }
}
