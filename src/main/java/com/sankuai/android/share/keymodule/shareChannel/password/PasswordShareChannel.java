/*
 * Sits between a share and its listener: on each result it shows the toast text that
 * ShareInitializer holds for the activity, then forwards the result through the dispatcher. The
 * activity is held weakly so a pending result does not keep it alive.
 */
package com.sankuai.android.share.keymodule.shareChannel.password;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.share.ShareInitializer;
import com.sankuai.android.share.constant.Constant;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.ShareResultAdapter;
import com.sankuai.android.share.interfaces.presenter.ShareResultDispatcher;
import com.sankuai.meituan.android.ui.widget.CustomToast;

import java.lang.ref.WeakReference;

public final class PasswordShareChannel extends ShareResultAdapter {
    static {
        Paladin.record(-3458046814960097014L);
    }

    public WeakReference<Activity> activityRef;
    public OnShareListener shareListener;

    /**
     * The listener is held strongly and the activity weakly, so the activity may be gone by the
     * time a result arrives.
     */
    public PasswordShareChannel(Activity activity, OnShareListener onShareListener) {
        shareListener = onShareListener;
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public final void share(IShareBase.ShareType shareType, OnShareListener.ShareStatus shareStatus) {
        // A direct share call has no error, so it forwards a null code.
        onShareResult(shareType, shareStatus, null);
    }

    @Override
    public final void onShareResult(IShareBase.ShareType shareType, OnShareListener.ShareStatus shareStatus,
            Constant.ErrorCode code) {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            String msg = ShareInitializer.getShareToast(activity);
            // The text is cleared before showing so it appears at most once.
            ShareInitializer.clearShareToast(activity);
            if (!TextUtils.isEmpty(msg)) {
                new CustomToast(activity, msg, -1).show();
            }
        } else if (activity != null) {
            ShareInitializer.clearShareToast(activity);
        }
        // The listener is notified even when the activity has been collected.
        ShareResultDispatcher.dispatchResult(shareType, shareStatus, shareListener, code);
    }
}
