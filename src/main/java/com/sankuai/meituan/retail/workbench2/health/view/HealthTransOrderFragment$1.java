/*
 * Reacts to a changed date by setting the presenter's query window to that whole calendar day, and
 * reloads the page if it is on screen. HealthTransOrderFragment registers an instance of this
 * observer on the activity-scoped date LiveData, so each posted Date reaches onChanged. A null
 * Date falls back to the server's current time. The day start is computed in the device's default
 * time zone and stored on HealthTransOrderPresenter in seconds with needsRefresh raised.
 * onPageEnter runs only if the fragment is both visible and marked visible to the user.
 */
package com.sankuai.meituan.retail.workbench2.health.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.workbench2.health.presenter.HealthTransOrderPresenter;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.utils.AppLogger;

import java.util.Calendar;
import java.util.Date;

public final class HealthTransOrderFragment$1 implements Observer<Date> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning fragment, read for its presenter and visibility on every change; set once in the
     * constructor.
     */
    public final HealthTransOrderFragment fragment;

    public HealthTransOrderFragment$1(HealthTransOrderFragment healthTransOrderFragment) {
        this.fragment = healthTransOrderFragment;
    }

    @Override
    public void onChanged(@Nullable Date date) {
        Object[] objArr = {date};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the call is routed through it and none of the local
        // body runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9ddf00df61194a50c783b4213314477", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9ddf00df61194a50c783b4213314477");
        } else if (this.fragment.getPresenter() != null) {
            // Null means today by server clock rather than device clock; a non-null Date keeps its
            // own instant, including its time of day, until the next steps cut that off.
            long time = date == null ? TimeUtil2.getServerTimeMillis() : date.getTime();
            AppLogger.logDebug("HealthTransOrderFragment", " 日期改变 " + (time / 1000));
            Calendar instance = Calendar.getInstance();
            instance.setTime(new Date(time));
            // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND. Milliseconds are
            // left as they are, but the division by 1000 below truncates them, so 14:35:20.500
            // becomes that day's 00:00:00 in epoch seconds.
            instance.set(11, 0);
            instance.set(12, 0);
            instance.set(13, 0);
            HealthTransOrderPresenter healthTransOrderPresenter = (HealthTransOrderPresenter) this.fragment.getPresenter();
            int time2 = (int) (instance.getTime().getTime() / 1000);
            Object[] objArr2 = {new Integer(time2)};
            ChangeQuickRedirect changeQuickRedirect3 = HealthTransOrderPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, healthTransOrderPresenter, changeQuickRedirect3, false, "0ee9b468043356792f1f2503c253001f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, healthTransOrderPresenter, changeQuickRedirect3, false, "0ee9b468043356792f1f2503c253001f");
            } else {
                // Limit the query to the whole selected day, in seconds.
                healthTransOrderPresenter.startTime = time2;
                // Subtracting 1 makes the range inclusive: with startTime S, the window ends at S
                // + 86399, the last second before the following midnight on a 24-hour day.
                healthTransOrderPresenter.endTime = time2 + 86400 - 1;
                // Marks the stored range as changed; nothing is fetched here.
                healthTransOrderPresenter.needsRefresh = true;
            }
            // A hidden page keeps the new range and flag but is not reloaded by this call.
            if (this.fragment.isVisible() && this.fragment.getUserVisibleHint()) {
                this.fragment.onPageEnter();
            }
        }
    }

    /**
     * Repeats the steps of onChanged line for line under the same PatchProxy key, so the two must
     * be edited together.
     */
    private void handleDateChange(@Nullable Date date) {
        Object[] objArr = {date};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9ddf00df61194a50c783b4213314477", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9ddf00df61194a50c783b4213314477");
        } else if (this.fragment.getPresenter() == null) {
        } else {
            long time = date == null ? TimeUtil2.getServerTimeMillis() : date.getTime();
            AppLogger.logDebug("HealthTransOrderFragment", " 日期改变 " + (time / 1000));
            Calendar instance = Calendar.getInstance();
            instance.setTime(new Date(time));
            instance.set(11, 0);
            instance.set(12, 0);
            instance.set(13, 0);
            HealthTransOrderPresenter healthTransOrderPresenter = (HealthTransOrderPresenter) this.fragment.getPresenter();
            int time2 = (int) (instance.getTime().getTime() / 1000);
            Object[] objArr2 = {new Integer(time2)};
            ChangeQuickRedirect changeQuickRedirect3 = HealthTransOrderPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, healthTransOrderPresenter, changeQuickRedirect3, false, "0ee9b468043356792f1f2503c253001f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, healthTransOrderPresenter, changeQuickRedirect3, false, "0ee9b468043356792f1f2503c253001f");
            } else {
                healthTransOrderPresenter.startTime = time2;
                healthTransOrderPresenter.endTime = time2 + 86400 - 1;
                healthTransOrderPresenter.needsRefresh = true;
            }
            if (this.fragment.isVisible() && this.fragment.getUserVisibleHint()) {
                this.fragment.onPageEnter();
            }
        }
    }
}
