/*
 * Base activity for IM screens: onCreate keeps the screen only when IMKit reports its setup is
 * finished, and otherwise finishes it at once. On success it reports the page for statistics, logs
 * it, creates the Handler that drives timers and records the screen width. Timers added with
 * addTimer run on that Handler and call the onTimer hook until deleteTimer cancels them or
 * onDestroy clears the Handler's queue. handlePermission hands the runtime-permission flow to
 * PermissionUtils and decides whether to show an OK/Cancel dialog before asking again. In most
 * methods a true PatchProxy.isSupport check sends the call to PatchProxy.accessDispatch and skips
 * the method's own body.
 */
package com.sankuai.xm.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.video.PhoneHelper;
import com.sankuai.xm.base.util.ReflectUtils;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.ui.util.PermissionDeniedTask;
import com.sankuai.xm.ui.util.PermissionUtils;
import com.sankuai.xm.chatkit.report.UIPagesStatisticsContext;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.imui.session.view.SafeDialog;
import com.sankuai.xm.log.MLog;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.R;

import java.util.HashMap;

public class BaseActivity extends FragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static boolean isAppOnForeground;
    /**
     * Static, so every instance shares one value, and each onCreate that passes the init check
     * overwrites it.
     */
    public static int phoneWidth;
    /**
     * One task per timer id. A one-shot entry stays here after it fires, so the same id cannot be
     * added again until deleteTimer removes it.
     */
    private HashMap<Integer, TimerTask> mTimers;
    /**
     * Stays null until onCreate succeeds. While it is null, addTimer stores tasks without posting
     * them and TimerTask.run never reposts.
     */
    private Handler mHandler;
    /**
     * Holds only one callback; each call to setActivityResultCallBack replaces the previous one.
     */
    private com.sankuai.xm.imui.base.BaseActivity.ActivityResultCallBack mActivityResultCallBack;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "47a95bae7f2376f22efd8783ff94f5a9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "47a95bae7f2376f22efd8783ff94f5a9", new Class[0], Void.TYPE);
        } else {
            isAppOnForeground = true;
        }
    }

    public BaseActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b26a71f14e38fecb38cd17a51ffb644", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b26a71f14e38fecb38cd17a51ffb644", new Class[0], Void.TYPE);
        } else {
            this.mTimers = new HashMap();
            this.mHandler = null;
        }
    }

    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5e83c951abf2ed0a179bd69d3eb2a0ce", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5e83c951abf2ed0a179bd69d3eb2a0ce", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // finish() does not end a subclass's onCreate early, so subclass code after
            // super.onCreate still runs, with mHandler null and phoneWidth unchanged.
            if (IMKit.getInstance().isInitFinish()) {
                String className = getClass().getName();
                // The page id is looked up by the runtime class name, so each subclass reports
                // under its own name rather than as BaseActivity.
                int pageId = UIPagesStatisticsContext.getUIPageId(className);
                UIPagesStatisticsContext.report(pageId, className);
                MLog.i("ui_active", "%s::onCreate::%s %s", className, Integer.valueOf(pageId), className);
                // The Handler binds to the thread calling onCreate, so every timer callback runs
                // on that thread.
                this.mHandler = new Handler();
                phoneWidth = PhoneHelper.getPhoneWidth(this);
                return;
            }
            UILog.i("IM is not init yet");
            finish();
        }
    }

    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ccb1b98d21364e548d6a39118996643", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ccb1b98d21364e548d6a39118996643", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Dropping all queued callbacks stops pending and repeating TimerTasks, because a task
        // that is never run cannot repost itself. mTimers itself is left as it is.
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void onStateNotSaved() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "917c1ff05d5261c8e5714ae7e2da052b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "917c1ff05d5261c8e5714ae7e2da052b", new Class[0], Void.TYPE);
            return;
        }
        super.onStateNotSaved();
        // Also reset the saved-state flag of the platform fragment manager
        ReflectUtils.reflectInvokeNoException(getFragmentManager(), "noteStateNotSaved", null, null);
    }

    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "e4f8ca02da1094dc0e9a9b8647ba36eb", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "e4f8ca02da1094dc0e9a9b8647ba36eb", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // The callback gets every result after the superclass has handled it, whatever the request
        // code.
        super.onActivityResult(i, i2, intent);
        if (this.mActivityResultCallBack != null) {
            this.mActivityResultCallBack.onActivityResult(i, i2, intent);
        }
    }

    /**
     * Passing null stops forwarding in onActivityResult.
     */
    public void setActivityResultCallBack(com.sankuai.xm.imui.base.BaseActivity.ActivityResultCallBack activityResultCallBack) {
        this.mActivityResultCallBack = activityResultCallBack;
    }

    /**
     * For example, addTimer(1, 500, true) posts a task that calls onTimer(1) after 500 ms and then
     * reposts itself every 500 ms. A second addTimer(1, ...) is ignored while id 1 is still in
     * mTimers.
     */
    public void addTimer(int timerId, int milliseconds, boolean repeated) {
        if (PatchProxy.isSupport(new Object[]{new Integer(timerId), new Integer(milliseconds), new Byte(repeated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "02cdf3fac3bc3f489b246bc05b026939", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(timerId), new Integer(milliseconds), new Byte(repeated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "02cdf3fac3bc3f489b246bc05b026939", new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (!this.mTimers.containsKey(Integer.valueOf(timerId))) {
            TimerTask timer = new TimerTask(this, timerId, milliseconds, repeated);
            // Before a successful onCreate the task is stored but never posted, and its id still
            // blocks later adds until deleteTimer is called.
            if (this.mHandler != null) {
                this.mHandler.postDelayed(timer, milliseconds);
            }
            this.mTimers.put(Integer.valueOf(timerId), timer);
        }
    }

    /**
     * Cancelling only sets a flag; the Runnable stays queued, fires once as a no-op, and then does
     * not repost. An unknown id leaves the map unchanged.
     */
    public void deleteTimer(int timerId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(timerId)}, this, changeQuickRedirect, false, "08f186a1628e3509d22b82f803d9f71e", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(timerId)}, this, changeQuickRedirect, false, "08f186a1628e3509d22b82f803d9f71e", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        TimerTask timer = this.mTimers.get(Integer.valueOf(timerId));
        if (timer != null) {
            timer.cancel();
        }
        this.mTimers.remove(Integer.valueOf(timerId));
    }

    /**
     * Hook for subclasses, called with the timer id on the Handler's thread each time a live timer
     * fires.
     */
    public void onTimer(int id) {
    }

    public void showToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "37eeaf451a68e25862257367b1ffb1a6", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "37eeaf451a68e25862257367b1ffb1a6", new Class[]{String.class}, Void.TYPE);
        } else {
            ToastUtils.showToast(this, message);
        }
    }

    @TargetApi(23)
    public void handlePermission(final int requestCode, String[] permissions, String msg, Runnable grantedTask) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, msg, grantedTask}, this, changeQuickRedirect, false, "c9777d00583553118829dc2bcfd482c4", 6917529027641081856L, new Class[]{Integer.TYPE, String[].class, String.class, Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, msg, grantedTask}, this, changeQuickRedirect, false, "c9777d00583553118829dc2bcfd482c4", new Class[]{Integer.TYPE, String[].class, String.class, Runnable.class}, Void.TYPE);
            return;
        }
        // The string resource is appended to the caller's text, and the result is shown only in
        // the rationale dialog below.
        final String finalMsg = msg + getString(R.string.xm_sdk_confirm_ok_if_need);
        // grantedTask goes straight to PermissionUtils; this class supplies only the denied
        // branch, which reads the needGrantedPermissions field inherited from
        // PermissionDeniedTask.
        PermissionUtils.handlePermission(this, permissions, grantedTask, new PermissionDeniedTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "237fcaedc8d6c047b313015ad919b257", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "237fcaedc8d6c047b313015ad919b257", new Class[0], Void.TYPE);
                } else if (this.needGrantedPermissions == null || this.needGrantedPermissions.isEmpty()) {
                    ToastUtils.showToast(BaseActivity.this, R.string.xm_sdk_no_permissions_request);
                } else {
                    // first turns true as soon as any permission returns false from
                    // shouldShowRequestPermissionRationale. For example, with a list of two where
                    // the second returns false, the loop stops at the second and the dialog is
                    // shown. Only when every one returns true is the request made directly.
                    boolean first = false;
                    for (String permission : this.needGrantedPermissions) {
                        if (!BaseActivity.this.shouldShowRequestPermissionRationale(permission)) {
                            first = true;
                            break;
                        }
                    }
                    if (first) {
                        // The request is sent only if the user presses OK; Cancel dismisses the
                        // dialog without asking.
                        BaseActivity.this.showMessageOKCancel(finalMsg, new OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void onClick(DialogInterface dialog, int which) {
                                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "f160cd42c36e9b42224951136d099e46", 6917529027641081856L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "f160cd42c36e9b42224951136d099e46", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                    return;
                                }
                                // The list is copied into an array when OK is clicked, not when
                                // the dialog is built.
                                String[] permissions = new String[needGrantedPermissions.size()];
                                needGrantedPermissions.toArray(permissions);
                                // The platform delivers the outcome through
                                // onRequestPermissionsResult with this same requestCode.
                                BaseActivity.this.requestPermissions(permissions, requestCode);
                            }
                        });
                        return;
                    }
                    // This is the direct path, taken when every listed permission has a rationale
                    // to show.
                    String[] permissions = new String[this.needGrantedPermissions.size()];
                    this.needGrantedPermissions.toArray(permissions);
                    BaseActivity.this.requestPermissions(permissions, requestCode);
                }
            }
        });
    }

    /**
     * The OK button runs okListener; Cancel has a null listener and only closes the dialog.
     */
    final void showMessageOKCancel(String message, OnClickListener okListener) {
        if (PatchProxy.isSupport(new Object[]{message, okListener}, this, changeQuickRedirect, false, "8aa390a97478a07973f0c14fc5bcbd8a", 6917529027641081856L, new Class[]{String.class, OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, okListener}, this, changeQuickRedirect, false, "8aa390a97478a07973f0c14fc5bcbd8a", new Class[]{String.class, OnClickListener.class}, Void.TYPE);
        } else {
            new SafeDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert).setMessage(message).setPositiveButton(R.string.xm_sdk_btn_ok, okListener).setNegativeButton(R.string.xm_sdk_btn_cancel, null).show();
        }
    }

    /**
     * Shows the message with a settings button and a cancel button; the settings button opens the
     * system application-details screen for this app.
     */
    public void showNeverRequestMessage(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "376ac58376f478589f7093b332fd7ffb", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "376ac58376f478589f7093b332fd7ffb", new Class[]{String.class}, Void.TYPE);
            return;
        }
        new SafeDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert).setMessage(message).setPositiveButton(R.string.xm_sdk_setting, new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "83896d0f3043f893e3823d55c1c3c0c8", 6917529027641081856L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "83896d0f3043f893e3823d55c1c3c0c8", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds a package-scheme Uri from this app's package name, which selects the
                // details page of this app.
                intent.setData(Uri.fromParts("package", BaseActivity.this.getPackageName(), null));
                BaseActivity.this.startActivity(intent);
            }
        }).setNegativeButton(R.string.xm_sdk_btn_cancel, null).show();
    }

    /**
     * Runnable that is posted on the activity's Handler for one timer id. It keeps its own delay
     * and repeat setting and can be stopped with a one-way cancel flag.
     */
    private class TimerTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The activity passed by addTimer is always the enclosing instance; run calls its onTimer
         * and uses its Handler for reposting.
         */
        private BaseActivity mActivity;
        private boolean mCancel;
        private int mId = 0;
        private int mMillsecs = 0;
        private boolean mRepeated = false;

        public TimerTask(BaseActivity activity, int id, int millsecs, boolean repeated) {
            if (PatchProxy.isSupport(new Object[]{BaseActivity.this, activity, new Integer(id), new Integer(millsecs), new Byte(repeated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0eb73e50a3e5d10bcf6a89d0a4eb18e7", 6917529027641081856L, new Class[]{BaseActivity.class, BaseActivity.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BaseActivity.this, activity, new Integer(id), new Integer(millsecs), new Byte(repeated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0eb73e50a3e5d10bcf6a89d0a4eb18e7", new Class[]{BaseActivity.class, BaseActivity.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
                return;
            }
            this.mActivity = null;
            this.mCancel = false;
            this.mActivity = activity;
            this.mId = id;
            this.mMillsecs = millsecs;
            this.mRepeated = repeated;
        }

        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7383fa2bc8422b9769de80e4205170b4", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7383fa2bc8422b9769de80e4205170b4", new Class[0], Void.TYPE);
            } else if (!this.mCancel) {
                this.mActivity.onTimer(this.mId);
                // Only repeating tasks repost, each time with the same delay; a one-shot task
                // fires once and its entry stays in mTimers.
                if (this.mRepeated && this.mActivity.mHandler != null) {
                    this.mActivity.mHandler.postDelayed(this, this.mMillsecs);
                }
            }
        }

        /**
         * The flag is never cleared, so a cancelled task cannot be restarted; addTimer has to
         * create a new one.
         */
        public void cancel() {
            this.mCancel = true;
        }
    }
}
