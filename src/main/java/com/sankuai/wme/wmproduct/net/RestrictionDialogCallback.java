/*
 * Checks a food-save response for code 101 and shows the restriction dialog instead of accepting
 * it. Any other code goes to the default validity check.
 */
package com.sankuai.wme.wmproduct.net;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.wmproduct.util.FoodUtil;

import java.lang.ref.WeakReference;

/**
 * 此类用于展示保存食物时出现的管控弹框
 */
public abstract class RestrictionDialogCallback<T extends BaseResponse> extends ResponseSubscriber<T> {

    /**
     * Weak, so a pending request does not keep a closed activity in memory.
     */
    public WeakReference<Activity> activityRef;

    public RestrictionDialogCallback(@NonNull Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final boolean isValidResponse(@NonNull T response) {
        if (response.code == 101) {
            final Activity activity = activityRef.get();
            // The activity is already gone, so there is nothing to show the dialog on, but the
            // response is still rejected.
            if (activity == null) {
                return false;
            }
            FoodUtil.showRestrictionDialog(activity, response.msg);
            return false;
        }
        return super.isValidResponse(response);
    }
}
