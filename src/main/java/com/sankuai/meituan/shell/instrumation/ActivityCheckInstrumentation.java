/*
 * Checks each activity before the framework creates it by passing the target class name and intent
 * to the application's newActivityChecker. Both newActivity overloads call the checker first and
 * then return the activity built by the superclass. So the check runs ahead of creation but does
 * not replace it. The application object is stored once by the constructor and is used without a
 * null check on every call.
 */
package com.sankuai.meituan.shell.instrumation;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.IBinder;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;
import com.sankuai.meituan.shell.AppApplication;

public final class ActivityCheckInstrumentation extends MTInstrumentation {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5003676721533036279L);
    }

    public AppApplication appApplication;

    public ActivityCheckInstrumentation(AppApplication appApplication) {
        Object[] objArr = {appApplication};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this constructor, it routes the call to the
        // dispatch, and the field assignment in the else branch does not run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d9372af406c0abb38d58455fd7c9bdb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d9372af406c0abb38d58455fd7c9bdb");
        } else {
            this.appApplication = appApplication;
        }
    }

    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        // The checker runs before creation, so an exception thrown from it propagates before
        // super.newActivity is reached.
        appApplication.newActivityChecker(className, intent);
        return super.newActivity(cl,className,intent);
    }

    @Override
    public Activity newActivity(Class<?> clazz, Context context, IBinder token, Application application, Intent intent, ActivityInfo info, CharSequence title, Activity parent, String id, Object lastNonConfigurationInstance) throws InstantiationException, IllegalAccessException {
        // The name comes only from the intent's explicit component, so an implicit intent with no
        // component passes a null className to the checker while creation still goes ahead.
        String className = null;
        ComponentName component = intent.getComponent();
        if (component != null) {
            className = component.getClassName();
        }
        appApplication.newActivityChecker(className, intent);
        return super.newActivity(clazz,context,token,application,intent,info,title,parent,id,lastNonConfigurationInstance);
    }

}
