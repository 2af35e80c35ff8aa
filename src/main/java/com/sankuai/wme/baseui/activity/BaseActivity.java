/*
 * Base for the app's activities: it forwards lifecycle callbacks (state save and restore, new
 * intents, activity results, back presses) to a LifecycleManager, owns a lazily created progress
 * dialog, and offers toast and alert-dialog helpers. mIsSaveInstanceStated is set after
 * onSaveInstanceState and cleared on create, resume and restore. onBackPressed reads it, and
 * onRestoreInstanceState pairs the clear with a reflective noteStateNotSaved call on the fragment
 * manager. mActivityCreated turns true once the activity first resumes or gains window focus.
 * getResources pins the font scale to 1, and onKeyDown swallows several hardware keys when
 * AppEnv.getFlavor() returns 1.
 */
package com.sankuai.wme.baseui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.touchmatrix.rebuild.biz.TMatrixBizProvider;
import com.sankuai.wme.baseui.ProgressIndicator;
import com.sankuai.wme.baseui.dialog.SafeProgressDialog;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.cell.lifecycle.LifecycleManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.StatusBarUtils2;
import com.sankuai.wme.utils.ToastUtils2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

@Keep
public class BaseActivity extends AppCompatActivity implements ProgressIndicator, TMatrixBizProvider {

    /**
     * Computed per instance from the runtime class, so each subclass logs under its own simple
     * name.
     */
    public String TAG = getClass().getSimpleName();

    public SafeProgressDialog mProgressDialog;

    /**
     * Simple names that stop the superclass walk in invokeFragmentManagerNoteStateNotSaved; the
     * class found there is read for a field named mFragments.
     */
    public String[] activityClassName = new String[]{"Activity", "FragmentActivity"};

    /**
     * True from onSaveInstanceState until the next onCreate, onResume or onRestoreInstanceState;
     * while true, back presses finish instead of running the default handling.
     */
    public boolean mIsSaveInstanceStated = false;

    public LifecycleManager mLifecycleManager = new LifecycleManager();

    /**
     * Read through isActivityCreated; set by the task onResume posts and by a window focus gain,
     * and never reset to false here.
     */
    public boolean mActivityCreated = false;

    public boolean mIsOldAppTheme = false;

    public Handler mBaseHandler;

    public LifecycleManager getLifecycleManager() {
        return mLifecycleManager;
    }

    @Nullable public WindowFocusListener mActivityWindowFocusChangedListener;

    public interface WindowFocusListener {
        void onFocusChanged(boolean hasFocus);
    }

    /**
     * Must run before BaseActivity.onCreate reaches its status-bar step, in practice before
     * super.onCreate, for the flag to skip StatusBarUtils2 setup; BaseTitleActivity also reads it
     * to pick the back icon.
     */
    public void setOldActionBarTheme() {
        mIsOldAppTheme = true;
        setTheme(R.style.AppThemeOld);
    }

    public void log(String msg) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.i(TAG, "onCreate");
        mIsSaveInstanceStated = false;
        log(getClass().getSimpleName() + "onCreate");
        // doCreate runs after the framework onCreate but before the LifecycleManager is registered
        // as an observer and before its saved state is restored.
        doCreate();
        getLifecycle().addObserver(mLifecycleManager);
        // Only a recreated activity has a bundle, so a first launch skips the restore.
        if (savedInstanceState != null) {
            mLifecycleManager.onRestoreState(savedInstanceState);
        }
        if (!mIsOldAppTheme) {
            StatusBarUtils2.setup(this);
        }
    }

    public void doCreate() {
        log(getClass().getSimpleName() + "doCreate");
    }

    @Override
    public void onResume() {
        AppLogger.d(TAG, "onResume");
        // If the framework resume throws, the flag the framework checks to confirm super.onResume
        // ran is forced true, then the activity finishes and the onResumeExceptionToFinish hook
        // runs.
        try {
            super.onResume();
        } catch (Exception e) {
            AppLogger.e(TAG, "BaseActivity super.onResume crashed log is " + e.toString());
            callUpActivity();
            finish();
            onResumeExceptionToFinish();
            return;
        }
        mIsSaveInstanceStated = false;

        if (!mActivityCreated) {
            // Posting defers the flag until the UI thread has finished the current resume pass.
            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                @Override
                public final void run() {
                    mActivityCreated = true;
                }
            });
        }
    }

    /**
     * Hook for subclasses, called after finish() when the framework resume failed; empty here.
     */
    public void onResumeExceptionToFinish() {
    }

    private void callUpActivity() {
        try {
            // Activity.mCalled is the private flag the framework checks after a lifecycle
            // callback; reflection failures are only logged.
            Field field = Activity.class.getDeclaredField("mCalled");
            field.setAccessible(true);
            field.setBoolean(this, true);
        } catch (IllegalAccessException e) {
            AppLogger.e(TAG, e);
        } catch (NoSuchFieldException e) {
            AppLogger.e(TAG, e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mIsSaveInstanceStated = false;
        // Clearing the fragment manager's saved-state mark lets fragment transactions run again
        // after a restore.
        invokeFragmentManagerNoteStateNotSaved();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mIsSaveInstanceStated = true;
        mLifecycleManager.onSaveState(outState);
    }

    @Override
    public void onBackPressed() {
        // After state is saved, the default back handling may change the fragment back stack,
        // which rejects changes at that point, so the activity just finishes and
        // LifecycleManager.onReady is not called.
        if (mIsSaveInstanceStated) {
            finish();
            return;
        }
        super.onBackPressed();
        mLifecycleManager.onReady();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mLifecycleManager.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The dispatch is bracketed by the PrivacyAspect calls, and the LifecycleManager sees the
        // result after the framework has handled it.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        mLifecycleManager.onActivityResult(requestCode, resultCode, data);
        PrivacyAspect.afterActivityResult();
    }

    public void showToast(String msg) {
        ToastUtils2.showToast((Context) this, msg);
    }

    public void showToast(int msgId) {
        ToastUtils2.showToastById(this, msgId);
    }

    /**
     * Created once and reused; touches outside never cancel it, and cancelable is set again on
     * each show.
     */
    private ProgressDialog getProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new SafeProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(true);
        }
        return mProgressDialog;
    }

    @Override
    public void showProgress(String msg) {
        showProgress(msg, true);
    }

    public void showProgress(int msgId) {
        showProgress(getString(msgId));
    }

    public void showUncancelledProgress(String msg) {
        showProgress(msg, false);
    }

    public void showProgress(String msg, boolean cancelable) {
        ProgressDialog dialog = getProgressDialog();
        if (dialog == null) {
            return;
        }

        // Nothing is shown while the activity is finishing; a failed show is logged and reported
        // instead of thrown.
        if (isFinishing()) {
            return;
        }

        dialog.setCancelable(cancelable);
        dialog.setMessage(msg);
        try {
            dialog.show();
        } catch (Exception e) {
            AppLogger.e(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
    }

    public void showUncancelledProgress(int msgId) {
        showProgress(getString(msgId), false);
    }

    /**
     * 展示一个固定时长的进度条
     */
    public void showCertainDurationProgress(int msgId, final int duration) {
        // duration is in seconds: 3 becomes a 3000 ms delay before hideProgress runs on the shared
        // handler.
        showUncancelledProgress(msgId);
        if (mBaseHandler == null) {
            mBaseHandler = new Handler();
        }
        mBaseHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                hideProgress();
            }
        }, duration * 1000);
    }

    /**
     * 展示一个固定时长的进度条
     * 到指定时间后执行提示的代码
     */
    public void showCertainDurationProgress(int msgId, final int duration, final Runnable doWhenProgressDelayed) {
        // Unlike the two-argument form, nothing here hides the dialog; only the given runnable
        // runs, after duration seconds, so 2 means 2000 ms.
        showUncancelledProgress(msgId);
        if (mBaseHandler == null) {
            mBaseHandler = new Handler();
        }
        mBaseHandler.postDelayed(doWhenProgressDelayed, duration * 1000);
    }

    public void removeProgressRunnable() {
        if (mBaseHandler != null) {
            // Runnables posted with postDelayed travel as messages whose what is 0, so this drops
            // the pending tasks posted on this handler.
            mBaseHandler.removeMessages(0);
        }
    }

    @Override
    public void hideProgress() {
        // Only dismisses and keeps the instance for reuse, whereas destroyProgress also drops it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void destroyProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public boolean isLoading() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }


    /**
     * dialog
     */
    public WmAlertDialog showDialog(String title, String message) {
        WmAlertDialog wmalertDialog = new WmAlertDialog.Builder(this)
                        .setTitle(title)
                        .setMessage(message).create();
        wmalertDialog.show();
        return wmalertDialog;
    }

    public WmAlertDialog showDialog(int title, int message) {
        WmAlertDialog wmalertDialog = new WmAlertDialog.Builder(this).setTitleRes(title).setMessageRes(message).create();
        wmalertDialog.show();

        return wmalertDialog;
    }

    @Override
    public void onStop() {
        super.onStop();
        hideProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyProgress();
        if (mBaseHandler != null) {
            // Passing null removes every pending callback and message, so no delayed task fires
            // after destruction.
            mBaseHandler.removeCallbacksAndMessages(null);
            mBaseHandler = null;
        }
        // Hands this activity's identity string from getNetWorkTag to ObjectIdentity.setBaseUrl.
        ObjectIdentity.setBaseUrl(getNetWorkTag());
    }

    public String getNetWorkTag() {
        return ObjectIdentity.identityOf(this);
    }

    public String getRenderKey() {
        // For example, a BaseTitleActivity instance yields "data4BaseTitleActivity".
        return "data4" + getClass().getSimpleName();
    }

    /**
     * fragmentMgr and noteStateNotSavedMethod cache the reflective lookup so later restores invoke
     * the method directly.
     */
    public Object fragmentMgr;
    public Method noteStateNotSavedMethod;

    // 通过反射调用 FragmentManager 的 noteStateNotSaved
    private void invokeFragmentManagerNoteStateNotSaved() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }

        try {
            if (noteStateNotSavedMethod != null && fragmentMgr != null) {
                noteStateNotSavedMethod.invoke(fragmentMgr);
                return;
            }

            // Walks up from the runtime class to the first superclass named Activity or
            // FragmentActivity; under AppCompatActivity that is FragmentActivity. If neither name
            // appears, the walk runs past Object and the exception is caught below.
            Class tempClass = this.getClass();
            do {
                tempClass = tempClass.getSuperclass();
            } while (!activityClassName[0].equals(tempClass.getSimpleName())
                    && !activityClassName[1].equals(tempClass.getSimpleName()));

            Field fragmentMgrField = prepareField(tempClass, "mFragments");
            if (fragmentMgrField != null) {
                fragmentMgr = fragmentMgrField.get(this);
                noteStateNotSavedMethod = getDeclaredMethod(fragmentMgr, "noteStateNotSaved");
                if (noteStateNotSavedMethod != null) {
                    noteStateNotSavedMethod.invoke(fragmentMgr);
                }
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
    }

    /**
     * Looks only at the given class's own declared fields and makes the match accessible; a null
     * class or a missing field ends in NoSuchFieldException.
     */
    private Field prepareField(Class<?> cl, String fieldName) throws NoSuchFieldException {
        if (cl != null) {
            try {
                Field localField = cl.getDeclaredField(fieldName);
                localField.setAccessible(true);
                return localField;
            } finally {
                cl = cl.getSuperclass();
            }
        }
        throw new NoSuchFieldException();
    }

    private Method getDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes) {
        Method method = null;

        // Searches the object's class and its superclasses below Object and returns the first
        // declared match; each class lacking it is logged and reported before moving up, and null
        // means none declared it.
        for (Class<?> clazz = object.getClass(); clazz != Object.class; clazz = clazz
                .getSuperclass()) {
            try {
                method = clazz.getDeclaredMethod(methodName, parameterTypes);
                return method;
            } catch (Exception e) {
                AppLogger.e(TAG, e);
                MonitorManager2.getInstance().reportException(e, TAG);
            }
        }

        return null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 该模式下屏蔽系统按键
        if (1 == AppEnv.getFlavor()) {
            /** Home key **/
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                // Returning true consumes the key so neither the framework nor the superclass
                // handles it.
                return true;
            }
            // 拨号/星号/符号键
            if ((keyCode == KeyEvent.KEYCODE_CALL) || (keyCode == KeyEvent.KEYCODE_STAR) || (keyCode == KeyEvent.KEYCODE_SYM)) {
                return true;
            }
            // 音量键与电源键
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    return true;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    return true;
                case KeyEvent.KEYCODE_POWER:
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The listener is told before the flag update below, so on a first focus gain it may still
        // see mActivityCreated as false.
        if (mActivityWindowFocusChangedListener != null) {
            mActivityWindowFocusChangedListener.onFocusChanged(hasFocus);
        }
        AppLogger.d(TAG, "hasFocus:" + hasFocus);
        if (hasFocus) {
            mActivityCreated = true;
        }
    }

    public void setActivityWindowFocusChangedListener(@Nullable WindowFocusListener activityWindowFocusChangedListener) {
        mActivityWindowFocusChangedListener = activityWindowFocusChangedListener;
    }

    @Override
    public String getTMatrixBiz() {
        return "waimaibiz";
    }

    @Override
    public Map<String, String> getIdentifier() {
        Map<String, String> map = new HashMap<>();
        map.put("page_id", getClass().getName());
        return map;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Pins text size against the system font setting: a fontScale of 1.15 is reset to 1 and
        // pushed back through updateConfiguration, while a scale of exactly 1 rewrites nothing.
        if(configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public boolean isActivityCreated() {
        return mActivityCreated;
    }
}
