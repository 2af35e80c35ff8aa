/*
 * Provides a base screen class that subclasses extend for shared lifecycle bookkeeping, toasts,
 * progress and message dialogs, and permission-result routing. onCreate registers the activity
 * with ActivityStack and registers its render key with ABTestConfigAdapter; onDestroy undoes both
 * and cancels the activity's tagged requests. Every setContentView form routes content through the
 * adapter under that same render key, so the key has to stay the same for the activity's whole
 * life. A saved-state flag set in onSaveInstanceState changes what the back key does until a later
 * callback clears it. After a state restore, reflection reaches the framework's fragment manager
 * to clear its saved-state flag as well.
 */
package com.sankuai.meituan.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.aspectj.aspect.PermissionAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.ObjectIdentity;

/**
 * Base for screens: registers itself with ActivityStack, ties its content to an
 * ABTestConfigAdapter render key, owns one lazily built progress dialog and cancels its network
 * requests on destroy. Each method first asks PatchProxy whether a replacement is registered. If
 * one is, the replacement runs and everything after the check is skipped, super calls included, so
 * a replacement for a lifecycle method has to make that call itself.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * AspectJ static join point describing doCreate's execution. The static initializer builds it
     * once through ajc$preClinit, and each doCreate call reuses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Static hook passed to every PatchProxy.isSupport and accessDispatch call in this class, so
     * all instances share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getRenderKey puts this in front of the simple class name. For example, a subclass named
     * OrderActivity gets the render key WMBOrderActivity.
     */
    private static final String PREFIX = "WMB";
    /**
     * Created lazily by getProgressDialog and set back to null by cancelProgress. It is protected,
     * so subclasses can reach it, and hideProgress checks it for null before use.
     */
    protected ProgressDialog mProgressDialog;
    /**
     * Simple class names at which the superclass walk in invokeFragmentManagerNoteStateNotSaved
     * stops. The first class matching either name is the one searched for the fragment field.
     */
    private String[] activityClassName;
    /**
     * Stays null until the first reflective lookup succeeds. Together with fragmentMgr, it lets
     * later restores skip the class walk and invoke directly.
     */
    private Method noteStateNotSavedMethod;
    /**
     * True from onSaveInstanceState until the next onCreate, onRestoreInstanceState or onResume;
     * onBackPressed reads it.
     */
    private boolean mIsSaveInstanceStated;
    /**
     * Object read from the mFragments field of the matched framework class. It is the receiver on
     * which noteStateNotSavedMethod is invoked.
     */
    private Object fragmentMgr;

    static {
        Exist.mark(Exist.check() ? 1 : 0);
        // Unless a patch takes class initialization, ajc$preClinit fills ajc$tjp_0, which doCreate
        // needs before its first call.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "81b38e9f65589fccc0f7fee9c1fc032f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "81b38e9f65589fccc0f7fee9c1fc032f", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    public BaseActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbf529870cee4b38cc4c7897733153aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbf529870cee4b38cc4c7897733153aa", new Class[0], Void.TYPE);
            return;
        }
        // Both fields are set only after the patch check, so a patched constructor that returns
        // early has to set them itself.
        this.activityClassName = new String[]{"Activity", "FragmentActivity"};
        this.mIsSaveInstanceStated = false;
    }

    private static void ajc$preClinit() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Builds the static join point that doCreate passes to the PermissionAspect advice.
        // Factory records the source file name and declaring class for the signature.
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "doCreate", "com.sankuai.meituan.base.activity.BaseActivity", "", "", "", "void"), 64);
    }

    /**
     * Runs the PermissionAspect advice around doCreateBody. The advice logs "PermissionCheckExit"
     * and then calls the body, which logs the class name. onCreate calls this as its last step.
     */
    public void doCreate() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21e99302b29cca1d1a8c9b2fca5add16", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21e99302b29cca1d1a8c9b2fca5add16", new Class[0], Void.TYPE);
            return;
        }
        // A fresh join point is made on each call, with this as both the caller and the target
        // object. It is cast to ProceedingJoinPoint because the advice hands it on to
        // doCreateBody.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
        doCreateAdvice(this, makeJP, PermissionAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * Logs, then calls doCreateBody directly instead of proceeding through the join point. It
     * returns null in every case, and doCreate ignores that result.
     */
    private static final Object doCreateAdvice(BaseActivity baseActivity, JoinPoint joinPoint, PermissionAspect permissionCheck, ProceedingJoinPoint proceedingJoinPoint) {
        Exist.mark(Exist.check() ? 1 : 0);
        AppLogger.log("PermissionCheckExit");
        baseActivity.doCreateBody(proceedingJoinPoint);
        return null;
    }

    /**
     * The join point argument is unused. The log text is the simple class name with doCreate
     * appended and no separator, for example OrderActivitydoCreate.
     */
    private final void doCreateBody(JoinPoint joinPoint) {
        Exist.mark(Exist.check() ? 1 : 0);
        AppLogger.log("PermissionHandler", getClass().getSimpleName() + "doCreate");
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "ea1b0a927a721d98a0410ded819be299", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "ea1b0a927a721d98a0410ded819be299", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Registration comes before super.onCreate, and so before any setContentView a subclass
        // makes afterwards; each setContentView form passes getRenderKey to the adapter, which
        // expects the key to be registered.
        ABTestConfigAdapter.getInstance().register(getRenderKey());
        super.onCreate(bundle);
        this.mIsSaveInstanceStated = false;
        // Added here and removed only in onDestroy, so a subclass that overrides onDestroy must
        // call super to keep ActivityStack accurate.
        ActivityStack.getInstance().addActivity(this);
        AppLogger.log("PermissionHandler", getClass().getSimpleName() + "onCreate");
        doCreate();
    }

    @Override // android.app.Activity
    public void onRestoreInstanceState(Bundle bundle) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "bb46f129ef46f03e133060018644c424", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "bb46f129ef46f03e133060018644c424", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onRestoreInstanceState(bundle);
        this.mIsSaveInstanceStated = false;
        // Keeps the fragment manager in step with mIsSaveInstanceStated, so both treat the state
        // as not saved once a restore has happened.
        invokeFragmentManagerNoteStateNotSaved();
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle bundle) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "61235625c69d5c84a127419cf861ef1d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "61235625c69d5c84a127419cf861ef1d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(bundle);
        // Set after super has written the bundle. From here until onResume, onBackPressed takes
        // the finish path.
        this.mIsSaveInstanceStated = true;
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        // The screen is active again, so back presses take the normal path.
        this.mIsSaveInstanceStated = false;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b411bc85488ca1517733da85ea53e75", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b411bc85488ca1517733da85ea53e75", new Class[0], Void.TYPE);
        } else if (this.mIsSaveInstanceStated) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public void showToast(String str) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "6d3b6f00eb0ca22f2ebdfe55e582a155", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "6d3b6f00eb0ca22f2ebdfe55e582a155", new Class[]{String.class}, Void.TYPE);
        } else {
            ToastUtils.showText(this, str);
        }
    }

    public void showToast(int i) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3fe3fa9ae28b8d9586e46f7105dd046d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "3fe3fa9ae28b8d9586e46f7105dd046d", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            ToastUtils.showTextRes(this, i);
        }
    }

    private ProgressDialog getProgressDialog() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d812132d589a4716a92f64e20b76dea", 4611686018427387904L, new Class[0], ProgressDialog.class)) {
            return (ProgressDialog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d812132d589a4716a92f64e20b76dea", new Class[0], ProgressDialog.class);
        }
        // Built once and reused by every show call until cancelProgress drops it. A touch outside
        // never dismisses it, while whether the back key can cancel it is set again on each
        // showProgress call.
        if (this.mProgressDialog == null) {
            this.mProgressDialog = new ProgressDialog(this);
            this.mProgressDialog.setCanceledOnTouchOutside(false);
            this.mProgressDialog.setCancelable(true);
        }
        return this.mProgressDialog;
    }

    public void showProgress(String str) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "475a85805904d5e5b77cfc3f82e058a2", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "475a85805904d5e5b77cfc3f82e058a2", new Class[]{String.class}, Void.TYPE);
        } else {
            // Delegates with cancelable set to true, so the back key can dismiss this dialog.
            showProgress(str, true);
        }
    }

    public void showProgress(int i) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "cb032467a10dec8efc4a66ae2acbbccf", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "cb032467a10dec8efc4a66ae2acbbccf", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // getString throws for an unknown resource id before any dialog work starts. The call
            // goes through showProgress(String), so a patch on that overload also applies here.
            showProgress(getString(i));
        }
    }

    public void showUncancelledProgress(String str) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d413683cad30891c6ffcadea3577dbef", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d413683cad30891c6ffcadea3577dbef", new Class[]{String.class}, Void.TYPE);
        } else {
            // Shows the same shared dialog, but the back key cannot cancel it. Only hideProgress,
            // onStop, onDestroy or a later cancelable show change that.
            showProgress(str, false);
        }
    }

    private void showProgress(String str, boolean z) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "360bc72aa7e83bf8cb3f56b8a716a0cb", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "360bc72aa7e83bf8cb3f56b8a716a0cb", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // getProgressDialog's own body never returns null, so the null check matters only when a
        // patch supplies the dialog. isFinishing skips the show for a screen that is already
        // closing.
        ProgressDialog progressDialog = getProgressDialog();
        if (progressDialog != null && !isFinishing()) {
            // Cancelable and message are set on every call because one dialog instance serves both
            // cancelable and uncancelable requests. A call made while it is showing just updates
            // it in place.
            progressDialog.setCancelable(z);
            progressDialog.setMessage(str);
            progressDialog.show();
        }
    }

    public void showUncancelledProgress(int i) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "efcc9a3cbb777b7e30dcee9b95589b0e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "efcc9a3cbb777b7e30dcee9b95589b0e", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Calls the two-argument form directly, so it bypasses showUncancelledProgress(String)
            // and any patch registered for that overload.
            showProgress(getString(i), false);
        }
    }

    public void hideProgress() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9b744d0609fd2c03cd62eb8458dae91", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9b744d0609fd2c03cd62eb8458dae91", new Class[0], Void.TYPE);
        } else if (this.mProgressDialog != null && this.mProgressDialog.isShowing()) {
            this.mProgressDialog.dismiss();
        }
    }

    private void cancelProgress() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee69a93b0dc14b9bd48d70406535742b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee69a93b0dc14b9bd48d70406535742b", new Class[0], Void.TYPE);
        } else if (this.mProgressDialog != null) {
            // cancel is used rather than dismiss, so a cancel listener a subclass set on
            // mProgressDialog also fires. Nulling the field keeps the dialog from being reused
            // after teardown.
            this.mProgressDialog.cancel();
            this.mProgressDialog = null;
        }
    }

    public void showDialog(String str, String str2) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "3ec9907a71957a1a7f0818ac40e4b5e3", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "3ec9907a71957a1a7f0818ac40e4b5e3", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // Both strings are passed in order, with R.string.known as the button text and no
            // click listener.
            DialogHelper.showMessageDialog(this, str, str2, getString(R.string.known), null);
        }
    }

    public void showDialog(int i, int i2) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "1efec921c5c23594ff901f59138cf53a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "1efec921c5c23594ff901f59138cf53a", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Patch hook registered on DialogHelper for the resource-id variant
        if (PatchProxy.isSupport(new Object[]{this, new Integer(i), new Integer(i2)}, null, DialogHelper.changeQuickRedirect, true, "dbb0f3046f695b8f3c7d0e90eb5b9ea7", 4611686018427387904L, new Class[]{Activity.class, Integer.TYPE, Integer.TYPE}, CommonDialog.class)) {
            PatchProxy.accessDispatch(new Object[]{this, new Integer(i), new Integer(i2)}, null, DialogHelper.changeQuickRedirect, true, "dbb0f3046f695b8f3c7d0e90eb5b9ea7", new Class[]{Activity.class, Integer.TYPE, Integer.TYPE}, CommonDialog.class);
            // When DialogHelper's hook takes the call, no dialog is built here, and the
            // CommonDialog that accessDispatch returns is discarded.
            return;
        }
        // -1 marks a missing text for either id. For example, showDialog(-1, R.string.x) passes an
        // empty first string and the resolved second string. Any other id that does not exist
        // throws from getString.
        String str = "";
        String str2 = -1 != i ? getResources().getString(i) : "";
        if (-1 != i2) {
            str = getResources().getString(i2);
        }
        // str2 comes from i and str from i2, so the argument order matches showDialog(String,
        // String).
        DialogHelper.showMessageDialog(this, str2, str, getString(R.string.known), null);
    }

    @Override // android.app.Activity
    public void onStop() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5f96199a3b2560e45d330ffd8f37eda", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5f96199a3b2560e45d330ffd8f37eda", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Dismisses without dropping the dialog, so progress shown before the screen went to the
        // background does not come back by itself; callers show it again if they need it.
        hideProgress();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6c913974c79eecfcc61a4786fcb5ca7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6c913974c79eecfcc61a4786fcb5ca7", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Teardown runs after super.onDestroy and mirrors onCreate: the dialog is cancelled, the
        // activity leaves ActivityStack, the render key is unregistered and tagged requests are
        // cancelled. Subclasses that override getRenderKey or getNetWorkTag must return the same
        // values here as they did at creation.
        cancelProgress();
        ActivityStack.getInstance().removeActivity(this);
        ABTestConfigAdapter.getInstance().unregister(getRenderKey());
        ObjectIdentity.cancelByTag(getNetWorkTag());
    }

    /**
     * By default returns ObjectIdentity.getTag(this). Subclasses may override it, and onDestroy
     * cancels by whatever value it returns.
     */
    public String getNetWorkTag() {
        Exist.mark(Exist.check() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e7fa7dde01ae936eac1fe06c5dcaa9c", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e7fa7dde01ae936eac1fe06c5dcaa9c", new Class[0], String.class) : ObjectIdentity.getTag(this);
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, layoutParams}, this, changeQuickRedirect, false, "b94302836947a4d4cfbc99256cfc09b1", 4611686018427387904L, new Class[]{View.class, ViewGroup.LayoutParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, layoutParams}, this, changeQuickRedirect, false, "b94302836947a4d4cfbc99256cfc09b1", new Class[]{View.class, ViewGroup.LayoutParams.class}, Void.TYPE);
        } else {
            // Installs the view that wrapView returns, which need not be the view passed in, so
            // code that later compares against the original view should keep that in mind.
            super.setContentView(ABTestConfigAdapter.getInstance().wrapView(getRenderKey(), view), layoutParams);
        }
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public void setContentView(View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "843d2da025d71a33fd00a4eba88966cf", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "843d2da025d71a33fd00a4eba88966cf", new Class[]{View.class}, Void.TYPE);
        } else {
            // Same wrapping as the two-argument form, with no layout params, so the framework's
            // defaults apply to the returned view.
            super.setContentView(ABTestConfigAdapter.getInstance().wrapView(getRenderKey(), view));
        }
    }

    @Override // android.app.Activity
    public void setContentView(int i) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "57541181b6306dd00558a1f6160d8d54", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "57541181b6306dd00558a1f6160d8d54", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The adapter inflates the layout id with this activity's LayoutInflater, instead of
            // super.setContentView(int) inflating it.
            super.setContentView(ABTestConfigAdapter.getInstance().inflateView(getRenderKey(), getLayoutInflater(), i));
        }
    }

    /**
     * Used for registration, wrapping, inflation and unregistration, so it must return the same
     * string for one activity throughout its life. All instances of the same class share one key.
     */
    public String getRenderKey() {
        Exist.mark(Exist.check() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b683859c0a3bf6737f72df0b9db54cc5", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b683859c0a3bf6737f72df0b9db54cc5", new Class[0], String.class) : PREFIX + getClass().getSimpleName();
    }

    @Override // android.app.Activity, android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), strArr, iArr}, this, changeQuickRedirect, false, "8ceace401c3e63aa3a5afe42990c4de0", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), strArr, iArr}, this, changeQuickRedirect, false, "8ceace401c3e63aa3a5afe42990c4de0", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Runs after super, so fragments receive the result before PermissionHandler is called with
        // this activity.
        PermissionHandler.onPermissionsResult(i, strArr, iArr, this);
    }

    // Clears the fragment manager's saved-state flag via reflection; failures are ignored.
    private void invokeFragmentManagerNoteStateNotSaved() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "106979ac25545b159b287056ed0de4c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "106979ac25545b159b287056ed0de4c9", new Class[0], Void.TYPE);
            return;
        }
        // Framework fragments exist only from Honeycomb on, so below that the method returns
        // without any reflection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        // Any exception from the walk or the reflective calls is swallowed, so a restore never
        // fails here; the fragment flag just stays as it was.
        try {
            // The first call walks up from the concrete class, reads mFragments on the matched
            // class and looks up noteStateNotSaved on that object; later calls reuse both cached
            // values. For OrderActivity extends BaseActivity, the walk visits BaseActivity, then
            // AppCompatActivity, then FragmentActivity, and stops there.
            if (this.noteStateNotSavedMethod == null || this.fragmentMgr == null) {
                Class<?> cls = getClass();
                // do-while moves to the superclass before testing, so the concrete class itself is
                // never compared against the two names.
                do {
                    cls = cls.getSuperclass();
                } while (!this.activityClassName[0].equals(cls.getSimpleName())
                        && !this.activityClassName[1].equals(cls.getSimpleName()));
                Field field = prepareField(cls, "mFragments");
                if (field != null) {
                    // Reads the field's value for this activity. getDeclaredMethod then searches
                    // from that object's runtime class upward.
                    this.fragmentMgr = field.get(this);
                    this.noteStateNotSavedMethod = getDeclaredMethod(this.fragmentMgr, "noteStateNotSaved");
                    if (this.noteStateNotSavedMethod != null) {
                        this.noteStateNotSavedMethod.invoke(this.fragmentMgr);
                    }
                }
                // Returns after the first invocation, so the cached path below does not invoke the
                // method a second time.
                return;
            }
            this.noteStateNotSavedMethod.invoke(this.fragmentMgr);
        } catch (Exception e) {
        }
    }

    /**
     * Looks only at fields declared directly on cls, makes the field accessible and returns it. A
     * missing name throws NoSuchFieldException from getDeclaredField, and a null class throws it
     * explicitly, so this body never returns null.
     */
    private Field prepareField(Class<?> cls, String str) throws NoSuchFieldException {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{cls, str}, this, changeQuickRedirect, false, "d447223d46a3b394523e784888719d6a", 4611686018427387904L, new Class[]{Class.class, String.class}, Field.class)) {
            return (Field) PatchProxy.accessDispatch(new Object[]{cls, str}, this, changeQuickRedirect, false, "d447223d46a3b394523e784888719d6a", new Class[]{Class.class, String.class}, Field.class);
        } else if (cls != null) {
            try {
                Field declaredField = cls.getDeclaredField(str);
                declaredField.setAccessible(true);
                return declaredField;
            } finally {
                cls.getSuperclass();
            }
        } else {
            throw new NoSuchFieldException();
        }
    }

    /**
     * Searches obj's class and each superclass below Object for a declared method with this name
     * and these parameter types, non-public ones included, and returns null if none match. With no
     * clsArr, only a no-argument overload matches, which is how noteStateNotSaved is found.
     */
    private Method getDeclaredMethod(Object obj, String str, Class<?>... clsArr) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{obj, str, clsArr}, this, changeQuickRedirect, false, "6f059f60f72a53cc861b01e294a75448", 4611686018427387904L, new Class[]{Object.class, String.class, Class[].class}, Method.class)) {
            return (Method) PatchProxy.accessDispatch(new Object[]{obj, str, clsArr}, this, changeQuickRedirect, false, "6f059f60f72a53cc861b01e294a75448", new Class[]{Object.class, String.class, Class[].class}, Method.class);
        }
        Class<?> cls = obj.getClass();
        while (cls != Object.class) {
            try {
                return cls.getDeclaredMethod(str, clsArr);
            } catch (Exception unused) {
                cls = cls.getSuperclass();
            }
        }
        return null;
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), keyEvent}, this, changeQuickRedirect, false, "a7af1d9a12b46d8f6125affde89e3daf", 4611686018427387904L, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), keyEvent}, this, changeQuickRedirect, false, "a7af1d9a12b46d8f6125affde89e3daf", new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Adds only the patch check. Key handling is otherwise left entirely to the
            // superclass.
            return super.onKeyDown(i, keyEvent);
        }
    }
}
