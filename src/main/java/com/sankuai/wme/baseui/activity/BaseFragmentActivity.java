/*
 * Base activity that keeps shared lifecycle bookkeeping. On create it registers itself in
 * ActivityStack and then calls doCreate; on destroy it unregisters and releases its network tag.
 * Between onSaveInstanceState and the next onResume, onRestoreInstanceState or onCreate, a flag
 * makes back presses finish the activity directly, and after each save the fragment manager's
 * noteStateNotSaved is reached by reflection. Most methods first ask PatchProxy whether a
 * replacement is registered on changeQuickRedirect; if so, they dispatch to it and skip their own
 * body.
 */
package com.sankuai.wme.baseui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspectj.annotation.PermissionPassedOrExit;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.NetworkTagUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import meituan.permission.PermissionHandler;

@Deprecated
@Keep
public class BaseFragmentActivity extends FragmentActivity {
    /**
     * Computed from the runtime class, so each subclass logs under its own simple name.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Static, so one value is shared by every instance and handed to each PatchProxy check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cache for the reflective lookup, filled on the first save that finds both the field and the
     * method; later saves reuse it.
     */
    private Method noteStateNotSavedMethod;
    private Object fragmentMgr;
    @Nullable
    private BaseActivity.WindowFocusListener mActivityWindowFocusChangedListener;
    /**
     * True from onSaveInstanceState until the activity is created, restored or resumed again.
     */
    private boolean mIsSaveInstanceStated = false;

    /**
     * Simple names that end the superclass walk in invokeFragmentManagerNoteStateNotSaved.
     */
    private String[] activityClassName = new String[]{"Activity","FragmentActivity"};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When a patch is reported, nothing below runs, including super.onCreate, the stack
        // registration and doCreate.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9c34f49d382016216dd511705d70c129", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9c34f49d382016216dd511705d70c129", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // The flag is cleared here, in onRestoreInstanceState and in onResume. After a save it stays
        // true until one of these runs.
        mIsSaveInstanceStated = false;
        // Paired with removeActivity in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        log(getClass().getSimpleName() + "onCreate");
        // Runs after registration, so the activity is already in ActivityStack when doCreate
        // starts.
        doCreate();
    }

    // Woven by the aspect behind @PermissionPassedOrExit.
    @PermissionPassedOrExit
    public void doCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "685df086e344a549dbe00f46b88b1da4", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "685df086e344a549dbe00f46b88b1da4", new Class[0], void.class);
        } else {
            // With no patch this only logs, for example "OrderActivitydoCreate", with no separator
            // between the class name and the event name.
            log(getClass().getSimpleName() + "doCreate");
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "290a49af93f774c13a93ed6d9dc212fd", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "290a49af93f774c13a93ed6d9dc212fd", new Class[0], void.class);
        } else {
            super.onResume();
            // The screen is active again, so back presses take the normal path.
            mIsSaveInstanceStated = false;
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15e3a5d63b1d9e8db84567648003620e", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15e3a5d63b1d9e8db84567648003620e", new Class[0], void.class);
        } else {
            super.onPause();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "72b7e7181ce3db7f3b1ee9b8ad865793", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "72b7e7181ce3db7f3b1ee9b8ad865793", new Class[]{Bundle.class}, void.class);
        } else {
            super.onRestoreInstanceState(savedInstanceState);
            mIsSaveInstanceStated = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "7421c9d8ea9e6cea8c0d791d834bd50e", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "7421c9d8ea9e6cea8c0d791d834bd50e", new Class[]{Bundle.class}, void.class);
        } else {
            super.onSaveInstanceState(outState);
            // Set after super has saved state, so later back presses skip the fragment back stack.
            mIsSaveInstanceStated = true;
            // Resets the fragment manager's saved-state mark right after the save, so later
            // fragment transactions are not rejected as happening after state was saved.
            invokeFragmentManagerNoteStateNotSaved();
        }
    }


    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da26e684068af38fd422a790e43de3ef", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da26e684068af38fd422a790e43de3ef", new Class[0], void.class);
        } else {
            // The default path lets the fragment manager pop its back stack, which the support
            // library refuses once state is saved; finishing avoids that path.
            if (mIsSaveInstanceStated) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af8862c67b9dfd7d08d47d3449a8a134", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af8862c67b9dfd7d08d47d3449a8a134", new Class[0], void.class);
        } else {
            try {
                // A NullPointerException from super.onDestroy is swallowed, so the log, stack
                // removal and tag release below still run.
                super.onDestroy();
            } catch (NullPointerException e) {
            }
            log(getClass().getSimpleName() + "onDestroy");
            ActivityStack.getInstance().removeActivity(this);
            // Releases whatever tag getNetWorkTag yields for this activity, which comes from
            // NetworkTagUtils.createNetWorkTag(this).
            NetworkTagUtils.releaseNetWorkTag(getNetWorkTag());
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, "7bbfe65054adac65fb0d0bb875978714", 4611686018427387904L, new Class[]{int.class,String[].class,int[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{requestCode,permissions,grantResults}, this, changeQuickRedirect, false, "7bbfe65054adac65fb0d0bb875978714", new Class[]{int.class, String[].class, int[].class}, void.class);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Forwards the result to PermissionHandler with this activity after the framework has
            // handled it.
            PermissionHandler.onPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    private void invokeFragmentManagerNoteStateNotSaved() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a42a7857045fb0818aa7ef91eeee962", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a42a7857045fb0818aa7ef91eeee962", new Class[0], void.class);
        } else {
            // Below API 11 nothing is touched.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) return;
            // Any exception from the lookup or the invoke is swallowed, so a failed call leaves
            // the caches as they were and the save still completes.
            try {
                // Fast path once both cache fields are set.
                if (noteStateNotSavedMethod != null && fragmentMgr != null) {
                    noteStateNotSavedMethod.invoke(fragmentMgr);
                    return;
                }
                Class cls = getClass();
                // Starts at the runtime class's parent and climbs until a class named "Activity"
                // or "FragmentActivity" is reached. For a direct instance of this class, the first
                // step already lands on FragmentActivity.
                do {
                    cls = cls.getSuperclass();
                } while (!activityClassName[0].equals(cls.getSimpleName()) && !activityClassName[1].equals(cls.getSimpleName()));
                // mFragments is read from that class only; if the field is missing, prepareField
                // throws and the catch below ends the attempt.
                Field e = prepareField(cls, "mFragments");
                if (e != null) {
                    fragmentMgr = e.get(this);
                    // Called with no parameter types, so only a zero-argument noteStateNotSaved
                    // matches.
                    noteStateNotSavedMethod = getDeclaredMethod(fragmentMgr, "noteStateNotSaved");
                    if (noteStateNotSavedMethod != null) {
                        (noteStateNotSavedMethod).invoke(fragmentMgr);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private Field prepareField(Class<?> topContainerClass, String fieldName) throws NoSuchFieldException {
        if (PatchProxy.isSupport(new Object[]{topContainerClass, fieldName}, this, changeQuickRedirect, false, "5941ad78210216225faead80790affa1", 4611686018427387904L, new Class[]{Class.class,String.class}, Field.class)) {
            return (Field)PatchProxy.accessDispatch(new Object[]{topContainerClass, fieldName}, this, changeQuickRedirect, false, "5941ad78210216225faead80790affa1", new Class[]{Class.class, String.class}, Field.class);
        } else {
            // A null class is treated the same as a missing field.
            if (topContainerClass == null) {
                throw new NoSuchFieldException();
            } else {
                try {
                    // getDeclaredField looks only at this class, not its parents, and throws
                    // NoSuchFieldException when the field is absent.
                    Field localField = topContainerClass.getDeclaredField(fieldName);
                    localField.setAccessible(true);
                    return localField;
                } finally {
                    topContainerClass.getSuperclass();
                }
            }
        }
    }

    private Method getDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes) {
        if (PatchProxy.isSupport(new Object[]{object, methodName, parameterTypes}, this, changeQuickRedirect, false, "89d384fcdcefc19074d26a02be0efb50", 4611686018427387904L, new Class[]{Object.class,String.class,Class[].class}, Method.class)) {
            return (Method)PatchProxy.accessDispatch(new Object[]{object, methodName, parameterTypes}, this, changeQuickRedirect, false, "89d384fcdcefc19074d26a02be0efb50", new Class[]{Object.class, String.class, Class[].class}, Method.class);
        } else {
            Method method = null;

            // Searches from the object's own class upward and stops before Object, so methods
            // declared only on Object are never returned.
            for (Class cls = object.getClass(); cls != Object.class; cls = cls.getSuperclass()) {
                try {
                    // The first class that declares a matching method wins; a
                    // NoSuchMethodException just moves the search one class up.
                    method = cls.getDeclaredMethod(methodName, parameterTypes);
                    return method;
                } catch (Exception e) {
                }
            }

            // Null here means no class in the chain declared the method.
            return null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{keyCode, event}, this, changeQuickRedirect, false, "4b5501069a04dc0e2738ef1d692e9876", 4611686018427387904L, new Class[]{int.class,KeyEvent.class}, boolean.class)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{keyCode, event}, this, changeQuickRedirect, false, "4b5501069a04dc0e2738ef1d692e9876", new Class[]{int.class, KeyEvent.class}, boolean.class);
        } else {
            // When AppEnv.getFlavor() returns 1, the listed keys are reported as handled and never
            // reach super. Every other key, and every key under any other flavor, takes the
            // default path.
            if (AppEnv.getFlavor() == 1) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_HOME:
                    case KeyEvent.KEYCODE_CALL:
                    case KeyEvent.KEYCODE_STAR:
                    case KeyEvent.KEYCODE_VOLUME_UP:
                    case KeyEvent.KEYCODE_VOLUME_DOWN:
                    case KeyEvent.KEYCODE_POWER:
                    case KeyEvent.KEYCODE_SYM:
                        return true;
                }
            }

            return super.onKeyDown(keyCode, event);
        }
    }

    public void log(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "7a28831b2f6034646a807a6eb0441359", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "7a28831b2f6034646a807a6eb0441359", new Class[]{String.class}, void.class);
        } else {
            // Info-level log under TAG.
            Log.i(TAG, message);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, before it is passed in the
        // PatchProxy argument array.
        if (PatchProxy.isSupport(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "82607e3be1f99df29dee12271e1d1eb8", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "82607e3be1f99df29dee12271e1d1eb8", new Class[]{boolean.class}, void.class);
        } else {
            super.onWindowFocusChanged(hasFocus);
            // Called after super, and only when a listener is set.
            if (mActivityWindowFocusChangedListener != null) {
                mActivityWindowFocusChangedListener.onFocusChanged(hasFocus);
            }
        }
    }

    /**
     * Passing null clears the listener. This setter has no PatchProxy check.
     */
    public void setActivityWindowFocusChangedListener(@Nullable BaseActivity.WindowFocusListener listener) {
        this.mActivityWindowFocusChangedListener = listener;
    }

    /**
     * Prefix for the key built by getRenderKey.
     */
    private static final String PREFIX = "WMB";

    public String getNetWorkTag() {
        // Each call asks NetworkTagUtils.createNetWorkTag(this) for the tag; onDestroy passes the
        // result to releaseNetWorkTag.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06541d76ea67744341e34b5123085cb4", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06541d76ea67744341e34b5123085cb4", new Class[0], String.class) : NetworkTagUtils.createNetWorkTag(this);
    }

    public String getRenderKey() {
        // Prefix plus the runtime class's simple name, so OrderActivity gives "WMBOrderActivity".
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c3226eada88aed2402280f9d08d2260", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c3226eada88aed2402280f9d08d2260", new Class[0], String.class) : PREFIX + getClass().getSimpleName();
    }
}
