/*
 * Gives subclasses a Handler for posting and timing tasks, plus runtime permission requests with
 * explanatory dialogs and a shortcut to the app's settings screen. onCreate creates the Handler
 * only when IMKit has finished initializing. Otherwise it finishes the host activity, so every
 * posting method checks for a null Handler. Timers are TimerTask runnables kept in a map by id.
 * Each one calls onTimer, which subclasses override, and repeating timers repost themselves. Both
 * dialogs are held in fields and dismissed in onDestroyView, and onDestroy drops every pending
 * handler callback.
 */
package com.sankuai.xm.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import com.sankuai.xm.base.util.DialogUtils;
import com.sankuai.xm.video.PhoneHelper;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.ui.util.PermissionDeniedTask;
import com.sankuai.xm.ui.util.PermissionUtils;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.imui.session.view.SafeDialog;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.R;

import java.util.HashMap;

public class BaseFragment extends Fragment {

    /**
     * Static, so it is shared by all instances and overwritten on each attach with a non-null
     * context.
     */
    public static int phoneWidth;

    private Handler mHandler = null;
    /**
     * Keyed by timer id. An entry stays after a one-shot timer fires, so calling addTimer again
     * with that id does nothing until deleteTimer removes it.
     */
    private HashMap<Integer, TimerTask> mTimers = new HashMap<>();
    private Dialog mShowMsgDialog;
    private Dialog mNeverRequestDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context != null){
            phoneWidth = PhoneHelper.getPhoneWidth(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips creating the Handler, which leaves mHandler null for the rest of
        // the fragment's life.
        if(!IMKit.getInstance().isInitFinish()&& getActivity() != null) {
            getActivity().finish();
            return;
        }
        mHandler = new Handler();
    }

    @Override
    public void onDestroyView() {
        DialogUtils.dismissDialog(mShowMsgDialog);
        // Cleared so the fragment no longer holds the dismissed dialog.
        mShowMsgDialog = null;
        DialogUtils.dismissDialog(mNeverRequestDialog);
        mNeverRequestDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every pending callback and message, including timers and posted
            // tasks, so none of them runs after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * A duplicate id is ignored. If mHandler is null, the task is still recorded but never posted,
     * so the id stays taken.
     */
    public void addTimer(int timerId, int millSecs, boolean repeated) {
        if (!mTimers.containsKey(timerId)) {
            TimerTask timeTask = new TimerTask(this, timerId, millSecs, repeated);
            if (mHandler != null) {
                mHandler.postDelayed(timeTask, millSecs);
            }
            mTimers.put(timerId, timeTask);
        }
    }

    public void deleteTimer(int timerId) {
        TimerTask timerTask = mTimers.get(timerId);
        if (timerTask != null) {
            // Sets a flag rather than removing the callback. A queued run still happens but
            // returns at once, without calling onTimer or reposting.
            timerTask.cancel();
        }
        mTimers.remove(timerId);
    }

    /**
     * Runs on the Handler's thread each time a timer with this id fires. The default does nothing.
     */
    public void onTimer(int timerId) {

    }

    public void postTask(Runnable task) {
        if (mHandler != null) {
            mHandler.post(task);
        }
    }

    public void postTask(Runnable task, int millSecs) {
        if (mHandler != null) {
            mHandler.postDelayed(task, millSecs);
        }
    }

    public void cancelTask(Runnable task) {
        if (mHandler != null) {
            mHandler.removeCallbacks(task);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void handlePermission(final int requestCode, final String[] permissions, final String hintMessage,
                                    final Runnable runnableGranted) {
        // The hint is followed by the confirmation suffix to form the dialog text used when a
        // rationale is shown.
        final String confirmMessage = hintMessage + getString(R.string.xm_sdk_confirm_ok_if_need);
        // PermissionUtils receives runnableGranted for the granted case. This denied task decides
        // whether to explain first or request straight away.
        PermissionUtils.handlePermission(getActivity(), permissions, runnableGranted, new PermissionDeniedTask() {
            @Override
            public void run() {
                // Nothing is left to request, so only a toast is shown.
                if (needGrantedPermissions == null || needGrantedPermissions.isEmpty()) {
                    ToastUtils.showToast(getActivity(), R.string.xm_sdk_no_permissions_request);
                } else {
                    // Explain first if the system suggests a rationale for any missing permission
                    boolean needExplainBeforeRequest = false;
                    for (String permission : needGrantedPermissions) {
                        if (shouldShowRequestPermissionRationale(permission)) {
                            needExplainBeforeRequest = true;
                            break;
                        }
                    }
                    // The explanation dialog requests permissions only when OK is pressed. Cancel
                    // requests nothing.
                    if (needExplainBeforeRequest) {
                        showMessageOKCancel(confirmMessage, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String[] requestPermissions = new String[needGrantedPermissions.size()];
                                needGrantedPermissions.toArray(requestPermissions);
                                // A nested fragment asks through its parent, so the parent
                                // receives the result callback for requestCode.
                                if (getParentFragment() != null) {
                                    getParentFragment().requestPermissions(requestPermissions, requestCode);
                                } else {
                                    requestPermissions(requestPermissions, requestCode);
                                }
                            }
                        });
                    } else {
                        // No rationale is suggested for any missing permission, so the request is
                        // made without a dialog.
                        String[] requestPermissions = new String[needGrantedPermissions.size()];
                        needGrantedPermissions.toArray(requestPermissions);
                        if (getParentFragment() != null) {
                            getParentFragment().requestPermissions(requestPermissions, requestCode);
                        } else {
                            requestPermissions(requestPermissions, requestCode);
                        }
                    }
                }
            }
        });
    }

    public void showMessageOKCancel(String message, DialogInterface.OnClickListener onPositiveClickListener) {
        // The dialog is rebuilt on every call, so it always shows the current message and listener.
        DialogUtils.dismissDialog(mShowMsgDialog);
        // Cancel has a null listener, so it only closes the dialog.
        mShowMsgDialog = new SafeDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setMessage(message)
                .setPositiveButton(R.string.xm_sdk_btn_ok, onPositiveClickListener)
                .setNegativeButton(R.string.xm_sdk_btn_cancel, null)
                .create();
        DialogUtils.showDialog(mShowMsgDialog);
    }

    public void showNeverRequestMessage(String message) {
        // Built once and reused afterwards. Later calls show the first message even when a
        // different one is passed.
        if (mNeverRequestDialog == null) {
            mNeverRequestDialog = new SafeDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setMessage(message)
                    .setPositiveButton(R.string.xm_sdk_setting, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A package URI opens this app's own details screen in system
                            // settings.
                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.xm_sdk_btn_cancel, null)
                    .create();
        }
        DialogUtils.showDialog(mNeverRequestDialog);
    }

    /**
     * Does nothing once the fragment is detached and getActivity is null. Exceptions are logged
     * and reported instead of reaching the caller.
     */
    public void runOnUiThread(Runnable action) {
        try {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(action);
            }
        } catch (Exception e) {
            UILog.e(e);
            ExceptionStatisticsContext.reportDaily("imkit", "BaseFragment::runOnUiThread", e);
        }
    }

    private class TimerTask implements Runnable {
        private BaseFragment mBaseFragment;
        private int mId;
        private int mMillSecs;
        private boolean mRepeated;
        /**
         * Checked at the start of each run. Once set, it stops both the current callback and any
         * repeats.
         */
        private boolean mCancel = false;

        public TimerTask(BaseFragment activity, int id, int millSecs, boolean repeated) {
            mBaseFragment = activity;
            mId = id;
            mMillSecs = millSecs;
            mRepeated = repeated;
        }

        @Override
        public void run() {
            if (mCancel) {
                return;
            }
            mBaseFragment.onTimer(mId);
            // Reposting after onTimer returns makes each interval count from the end of the
            // previous run. For example, a 1000 ms timer fires about 1000 ms after each run
            // finishes.
            if (mRepeated && mBaseFragment.mHandler != null) {
                mBaseFragment.mHandler.postDelayed(this, mMillSecs);
            }
        }

        public void cancel() {
            mCancel = true;
        }
    }
}
