package com.sankuai.wme.wmproduct.net;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.wmproduct.util.FoodUtil;

import java.lang.ref.WeakReference;

/**
 * A ResponseCallback for item requests of a screen: a code 101 answer (the item is restricted)
 * shows the restriction dialog on the screen, as RestrictionDialogCallback does, and then counts as
 * an error.
 */
public abstract class ProductCallback<T extends BaseResponse> extends ResponseCallback<T> {

    /**
     * Held weakly so that a pending request does not keep the activity alive.
     */
    public WeakReference<Activity> activityRef;

    public ProductCallback(@NonNull Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public boolean isValidResponse(@NonNull T response) {
        if (response.code == 101) {
            Activity activity = activityRef.get();
            if (activity != null) {
                FoodUtil.showRestrictionDialog(activity, response.msg);
            }
            return false;
        }
        return super.isValidResponse(response);
    }
}
