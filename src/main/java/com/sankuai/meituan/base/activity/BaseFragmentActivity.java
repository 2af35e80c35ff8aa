/*
 * Adds shared lifecycle handling on top of FragmentActivity for fragment screens.
 * onSaveInstanceState sets mIsSaveInstanceStated and then reflectively calls the fragment
 * manager's noteStateNotSaved. onCreate, onRestoreInstanceState and onResume clear the flag, and
 * onBackPressed reads it. onCreate ends in doCreate, which runs a logging-only advice through a
 * join point built when the class loads, and onDestroy undoes onCreate's registrations and cancels
 * this instance's tagged network requests. Most methods first ask PatchProxy whether to dispatch
 * elsewhere and skip their own body when it does.
 */
package com.sankuai.meituan.base.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.hertz.ABTestConfigAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import meituan.permission.PermissionHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.meituan.aspectj.aspect.PermissionAspect;

/**
 * Base for fragment screens. It registers each instance under its render key and with
 * ActivityStack for its lifetime, and wraps every content view by that key. Once state has
 * been saved, back presses finish the activity instead of going through the fragment back stack.
 */
public class BaseFragmentActivity extends FragmentActivity {

    /**
     * Static hook shared by all instances and passed to every PatchProxy call below; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 反射fragment处理的对应的Manager的noteStateNotSaved方法，为提高性能进行缓存
     */
    private Method noteStateNotSavedMethod;
    /**
     * 反射fragment处理的对应的Manager对应的mFragments，为提高性能进行缓存
     */
    private Object fragmentMgr;
    /**
     * 反射的Activity的类名，用于查找声明mFragments的父类
     */
    private String[] activityClassName;

    /**
     * Flag to indicate that the onSaveInstanceState method has already been called on this Activity
     */
    private boolean mIsSaveInstanceStated;


    /**
     * Prepended to the simple class name in getRenderKey, so a subclass named OrderActivity gets
     * the key "WMBOrderActivity".
     */
    private static final String PREFIX = "WMB";

    /**
     * Static description of the doCreate execution, built once when the class loads; doCreate
     * pairs it with the current instance to form each runtime JoinPoint.
     */
    private static JoinPoint.StaticPart doCreateJoinPoint;

    /**
     * Describes doCreate as a method with no parameters and a void return, and stores the result
     * in doCreateJoinPoint.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BaseFragmentActivity.java", BaseFragmentActivity.class);
        doCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "doCreate", "com.sankuai.meituan.base.activity.BaseFragmentActivity", "", "", "", "void"), 71);
    }

    static {
        // On the PatchProxy path initJoinPoints is skipped here, so doCreateJoinPoint is not set
        // by this block.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b4f49ab891a0842bc430f4d9f2432fe6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b4f49ab891a0842bc430f4d9f2432fe6", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    /**
     * Wraps this call in a JoinPoint whose this and target are both the activity, then hands it
     * with the PermissionAspect singleton to doCreateAdvice. onCreate calls it as its last step,
     * after registration and logging.
     */
    public void doCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a024c41b5fa707856d38c935392197e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a024c41b5fa707856d38c935392197e", new Class[0], Void.TYPE);
        } else {
            JoinPoint makeJP = Factory.makeJP(doCreateJoinPoint, this, this);
            doCreateAdvice(this, makeJP, PermissionAspect.getInstance(), (ProceedingJoinPoint) makeJP);
        }
    }

    // 织入doCreate的around advice：先记录权限检查，再执行原方法体
    private static final Object doCreateAdvice(BaseFragmentActivity baseFragmentActivity, JoinPoint joinPoint, PermissionAspect permissionCheck, ProceedingJoinPoint proceedingJoinPoint) {
        // The advice only writes log entries: first the fixed "PermissionCheckExit" entry, then
        // the per-class "doCreates" line through logDoCreate. doCreate ignores the null it
        // returns.
        AppLogger.log("PermissionCheckExit");
        logDoCreate(baseFragmentActivity, proceedingJoinPoint);
        return null;
    }

    /**
     * Starts with the save flag clear and sets the two superclass simple names at which the
     * reflective search in invokeFragmentManagerNoteStateNotSaved stops.
     */
    public BaseFragmentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cad46258ee3167fccb99a3a92f66e4f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cad46258ee3167fccb99a3a92f66e4f1", new Class[0], Void.TYPE);
        } else {
            this.mIsSaveInstanceStated = false;
            this.activityClassName = new String[]{"Activity", "FragmentActivity"};
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "9720696546ca66e8f14edafa9fcf9762", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "9720696546ca66e8f14edafa9fcf9762", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Registration comes before super.onCreate, so the key is already known to
        // ABTestConfigAdapter when a later setContentView in this or a subclass's onCreate wraps
        // its view by the same key.
        ABTestConfigAdapter.getInstance().register(getRenderKey());
        super.onCreate(bundle);
        // A new or recreated activity starts on the normal back path, even when a saved bundle is
        // passed in.
        this.mIsSaveInstanceStated = false;
        ActivityStack.getInstance().addActivity(this);
        AppLogger.log("PermissionHandler", getClass().getSimpleName() + "onCreate");
        // doCreate runs last, so its log entries come after the onCreate entry.
        doCreate();
    }

    /**
     * Logs the simple class name followed directly by "doCreates" under the same tag as the
     * onCreate and onDestroy entries, for example "OrderActivitydoCreates".
     */
    private static final void logDoCreate(BaseFragmentActivity baseFragmentActivity, JoinPoint joinPoint) {
        AppLogger.log("PermissionHandler", baseFragmentActivity.getClass().getSimpleName() + "doCreates");
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "8f3ebc4aef689aea9540dc84bf8594a5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "8f3ebc4aef689aea9540dc84bf8594a5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onRestoreInstanceState(bundle);
        // Restoring state clears the flag that onSaveInstanceState set, so back presses go through
        // the fragment back stack again.
        this.mIsSaveInstanceStated = false;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "617e481f18d500b9db965247f960ad98", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "617e481f18d500b9db965247f960ad98", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(bundle);
        // The flag is set only after super.onSaveInstanceState has run. It stays set until
        // onRestoreInstanceState, onResume or a new onCreate clears it.
        this.mIsSaveInstanceStated = true;
        // Runs right after the save; see invokeFragmentManagerNoteStateNotSaved for how the target
        // object and method are found.
        invokeFragmentManagerNoteStateNotSaved();
    }

    @Override
    protected void onResume() {
        // Unlike the other lifecycle overrides, this one has no PatchProxy check, so its body
        // always runs.
        super.onResume();
        // The screen is active again, so back presses take the normal path.
        this.mIsSaveInstanceStated = false;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9032d2a480a3a0fb833ba34de1e13293", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9032d2a480a3a0fb833ba34de1e13293", new Class[0], Void.TYPE);
        } else if (this.mIsSaveInstanceStated) {
            // Once state has been saved, the activity finishes directly instead of letting super
            // pop the fragment back stack.
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de4c24e56217cbe9c225fb336355d7e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de4c24e56217cbe9c225fb336355d7e0", new Class[0], Void.TYPE);
            return;
        }
        // A NullPointerException from super.onDestroy is absorbed, so the unregister,
        // ActivityStack removal and request cancellation below still run.
        try {
            super.onDestroy();
            ABTestConfigAdapter.getInstance().unregister(getRenderKey());
        } catch (NullPointerException e) {
        }
        ABTestConfigAdapter.getInstance().unregister(getRenderKey());
        AppLogger.log("PermissionHandler", getClass().getSimpleName() + "onDestroy");
        // Mirrors addActivity in onCreate, so this instance does not stay in ActivityStack after
        // it is destroyed.
        ActivityStack.getInstance().removeActivity(this);
        // Cancels by the value of getNetWorkTag, so a subclass that overrides that tag changes
        // which requests are cancelled here.
        ObjectIdentity.cancelRequests(getNetWorkTag());
    }

    /**
     * Tag for this activity's network requests, taken from ObjectIdentity for this instance;
     * onDestroy cancels requests by the same value.
     */
    public String getNetWorkTag() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "059e8541f412c1a0e4d16385ee037565", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "059e8541f412c1a0e4d16385ee037565", new Class[0], String.class) : ObjectIdentity.getNetworkTag(this);
    }

    @Override
    public void setContentView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3c1cbff99d8f3d45f8e2d86c4ca3d50a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3c1cbff99d8f3d45f8e2d86c4ca3d50a", new Class[]{View.class}, Void.TYPE);
        } else {
            // Each overload passes the caller's content through wrapView under getRenderKey, so
            // the view actually installed is whatever wrapView returns.
            super.setContentView(ABTestConfigAdapter.getInstance().wrapView(getRenderKey(), view));
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        if (PatchProxy.isSupport(new Object[]{view, layoutParams}, this, changeQuickRedirect, false, "e664a294d34aa2ea9d17c9595e5bbe30", 4611686018427387904L, new Class[]{View.class, ViewGroup.LayoutParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, layoutParams}, this, changeQuickRedirect, false, "e664a294d34aa2ea9d17c9595e5bbe30", new Class[]{View.class, ViewGroup.LayoutParams.class}, Void.TYPE);
        } else {
            // Wraps the view the same way as the single-argument overload and passes layoutParams
            // to super unchanged.
            super.setContentView(ABTestConfigAdapter.getInstance().wrapView(getRenderKey(), view), layoutParams);
        }
    }

    @Override
    public void setContentView(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "5b6bd3efc02adeaf834e1bf4365f93be", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "5b6bd3efc02adeaf834e1bf4365f93be", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // For a layout id, wrapView receives the inflater and the id rather than a view, so
            // inflation happens inside ABTestConfigAdapter.
            super.setContentView(ABTestConfigAdapter.getInstance().wrapView(getRenderKey(), getLayoutInflater(), i));
        }
    }

    /**
     * Built from the runtime class, so each subclass gets its own key. Two activity classes with
     * the same simple name in different packages get the same key.
     */
    public String getRenderKey() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49ccc18b1446229f571008488175810c", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49ccc18b1446229f571008488175810c", new Class[0], String.class) : PREFIX + getClass().getSimpleName();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), strArr, iArr}, this, changeQuickRedirect, false, "da2fbab26a28a1f90fc6cdcdb95f1366", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), strArr, iArr}, this, changeQuickRedirect, false, "da2fbab26a28a1f90fc6cdcdb95f1366", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(i, strArr, iArr);
        // The framework result is handled first, then PermissionHandler gets the same arguments.
        PermissionHandler.onPermissionsResult(i, strArr, iArr, this);
    }

    /**
     * Reflectively calls noteStateNotSaved on the value of the mFragments field declared by
     * Activity or FragmentActivity. A complete lookup caches both that value and the Method, so
     * later saves go straight to invoke. It runs only on HONEYCOMB or newer. Any reflection
     * failure is swallowed, and the caches keep whatever was found before the failure.
     */
    private void invokeFragmentManagerNoteStateNotSaved() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0a060ff07fd0d25b0acffff6373c6f5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0a060ff07fd0d25b0acffff6373c6f5", new Class[0], Void.TYPE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                // The fast path needs both caches; if an earlier lookup found mFragments but no
                // method, the search below runs again.
                if (this.noteStateNotSavedMethod != null && this.fragmentMgr != null) {
                    this.noteStateNotSavedMethod.invoke(this.fragmentMgr, new Object[0]);
                    return;
                }
                // 向上查找到Activity或FragmentActivity，再从中取mFragments
                Class<?> cls = getClass();
                // Walks up from the direct superclass and stops at the first class named
                // "Activity" (break) or "FragmentActivity" (loop condition). For a subclass Foo of
                // this class the walk goes BaseFragmentActivity (no match), then FragmentActivity
                // (stop), so mFragments is read from FragmentActivity. If neither name is found,
                // getSuperclass eventually yields null and the resulting exception ends in the
                // catch below.
                do {
                    cls = cls.getSuperclass();
                    if (this.activityClassName[0].equals(cls.getSimpleName())) {
                        break;
                    }
                } while (!this.activityClassName[1].equals(cls.getSimpleName()));
                // prepareField looks only at the class found above, not at its superclasses, and
                // throws when the field is absent; that exception also ends in the catch.
                Field prepareField = prepareField(cls, "mFragments");
                if (prepareField != null) {
                    // The field is read from this instance, so the cached object belongs to this
                    // activity.
                    this.fragmentMgr = prepareField.get(this);
                    // The method is looked up on the runtime class of the mFragments value and on
                    // its superclasses.
                    this.noteStateNotSavedMethod = getDeclaredMethod(this.fragmentMgr, "noteStateNotSaved", new Class[0]);
                    if (this.noteStateNotSavedMethod != null) {
                        this.noteStateNotSavedMethod.invoke(this.fragmentMgr, new Object[0]);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the named field declared directly on cls and makes it accessible so that a private
     * field can be read. A null class or an undeclared name raises NoSuchFieldException for the
     * caller to handle.
     */
    private Field prepareField(Class<?> cls, String str) throws NoSuchFieldException {
        if (PatchProxy.isSupport(new Object[]{cls, str}, this, changeQuickRedirect, false, "ecd7ecc90668e76056161785027d4662", 4611686018427387904L, new Class[]{Class.class, String.class}, Field.class)) {
            return (Field) PatchProxy.accessDispatch(new Object[]{cls, str}, this, changeQuickRedirect, false, "ecd7ecc90668e76056161785027d4662", new Class[]{Class.class, String.class}, Field.class);
        }
        if (cls == null) {
            throw new NoSuchFieldException();
        }
        try {
            Field declaredField = cls.getDeclaredField(str);
            declaredField.setAccessible(true);
            return declaredField;
        } finally {
            cls.getSuperclass();
        }
    }

    /**
     * Searches obj's class, then each superclass up to but not including Object, for a declared
     * method with the given name and parameter types, and returns the first match. A failed lookup
     * moves on to the superclass, and the method returns null when no class in the chain declares
     * the method.
     */
    private Method getDeclaredMethod(Object obj, String str, Class<?>... clsArr) {
        if (PatchProxy.isSupport(new Object[]{obj, str, clsArr}, this, changeQuickRedirect, false, "deb00b4561e218c337bab85e550e55d4", 4611686018427387904L, new Class[]{Object.class, String.class, Class[].class}, Method.class)) {
            return (Method) PatchProxy.accessDispatch(new Object[]{obj, str, clsArr}, this, changeQuickRedirect, false, "deb00b4561e218c337bab85e550e55d4", new Class[]{Object.class, String.class, Class[].class}, Method.class);
        }
        Class cls = obj.getClass();
        while (cls != Object.class) {
            try {
                return cls.getDeclaredMethod(str, clsArr);
            } catch (Exception e) {
                cls = cls.getSuperclass();
            }
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Without a PatchProxy dispatch, key handling is exactly FragmentActivity's.
        return PatchProxy.isSupport(new Object[]{new Integer(i), keyEvent}, this, changeQuickRedirect, false, "b33b845cc9ecfbb21ed8ba610fcf2474", 4611686018427387904L, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), keyEvent}, this, changeQuickRedirect, false, "b33b845cc9ecfbb21ed8ba610fcf2474", new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue() : super.onKeyDown(i, keyEvent);
    }
}
