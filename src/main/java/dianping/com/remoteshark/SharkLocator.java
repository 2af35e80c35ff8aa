/*
 * Finds the service implementation by reflection, calling a static instance(Context) method on a
 * class loaded by name, and caches it in a static field.
 */
package dianping.com.remoteshark;

import android.content.Context;
import android.util.Log;

import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Method;

@SuppressWarnings({"unused", "StaticFieldLeak"})
public final class SharkLocator {

    static {
        //noinspection ConstantConditions
        Paladin.record(-8795714475959803608L);
    }

    private static volatile SharkService mService = null;

    public static SharkService getService(Context context) {
        if (mService == null) {
            try {
                //noinspection JavaReflectionMemberAccess
                Class<?> cls = Class.forName("dianping.com.idleshark.IdleShark");
                Method method = cls.getMethod("instance", Context.class);
                mService = (SharkService) method.invoke(null, context);
            } catch (Throwable e) {
                Log.d("RemoteShark", "err: " + e.getMessage());
            }
        }

        // A cached service that reports itself unavailable yields null but stays cached; a failed
        // lookup is logged and retried on the next call.
        if (mService != null && !mService.isAvailable()) {
            return null;
        }

        return mService;
    }

}
