/*
 * Handles the reply to one reminder list request. It ends the paging loader's current load, parses
 * the JSON body into Reminder objects, and either replaces or appends to the adapter's list. It
 * then refreshes the empty hint and reports the list size to the monitor observer. Type 1 replies
 * are a bare JSON array, while other types wrap the array under a reminderList key. A null or
 * empty reminderId marks a first-page load that replaces the list; a non-empty one marks a
 * load-more that appends.
 */
package com.sankuai.wme.order.view.proceed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.Reminder;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReminderListFragment$5 extends ResponseCallback<StringResponse> {
    private final ReminderListFragment fragment;
    /**
     * Null for refresh loads; for load-more it holds the id of the last reminder shown, which
     * decides replace versus append below.
     */
    private final String reminderId;
    private final PagingLoader.PagingLoadType loadType;

    public ReminderListFragment$5(ReminderListFragment fragment, NetworkErrorAlertType bAD_STATUS_ALERT, PagingLoader.PagingLoadType loadType, String reminderId){
        super(bAD_STATUS_ALERT);
        this.fragment = fragment;
        this.loadType = loadType;
        this.reminderId = reminderId;
    }

    @Override
    public final void onSuccess(@NonNull StringResponse response) {
        // Runs first so network readiness is logged even when the adapter is gone and the method
        // returns early.
        fragment.isLoadingEnabled();
        fragment.getPagingLoader().finishLoad(this.loadType, true);
        // The adapter is nulled in onDestroyView, so a reply arriving after that stops here, after
        // the load was finished but before the hint and count are updated.
        if (this.fragment.adapter == null) {
            return;
        }
        try {
            JSONArray jsonArray;
            if (ReminderListFragment.getReminderType(this.fragment) == 1) {
                if (response.data == null) return;
                jsonArray = new JSONArray(response.data);

                // Only a pull-to-refresh of type 1 that returns zero items shows the toast; an
                // empty load-more stays silent.
                if (this.loadType == PagingLoader.PagingLoadType.REFRESH && jsonArray.length() == 0 && fragment.getActivity() != null) {
                    ToastUtils2.show((Context) this.fragment.getActivity(), "已是最新数据");
                }
            } else {
                if (response.data == null) return;
                JSONObject ret = new JSONObject(response.data);
                jsonArray = ret.optJSONArray("reminderList");

            }
            if (jsonArray != null && jsonArray.length() > 0) {
                List<Reminder> data = new ArrayList<Reminder>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    Reminder reminder = Reminder.createFromJson(obj);
                    // Each parsed item is stamped with the fragment's type, so rows of one list
                    // share one type.
                    reminder.type = ReminderListFragment.getReminderType(this.fragment);
                    data.add(reminder);
                }
                if (TextUtils.isEmpty(reminderId)) {
                    this.fragment.adapter.setData(data);
                } else {
                    // Appending needs an existing list; if getData() is null, the page is dropped.
                    if (this.fragment.adapter.getData() != null) {
                        this.fragment.adapter.getData().addAll(data);
                        this.fragment.adapter.notifyDataSetChanged();
                    }
                }

            } else {
                // An empty page clears the list only on a first-page load; an empty load-more page
                // keeps the rows already shown.
                if (TextUtils.isEmpty(this.reminderId)) { //下拉刷新 只清除一次
                    this.fragment.adapter.setData(null);
                }
            }
        } catch (JSONException e) {
            // On a parse error the list is left as it was, but the empty hint and count report
            // below still run.
            LogUtils.logException(e);
            e.printStackTrace();
        }
        // Both strings are passed and showEmptyState picks one by reminder type.
        ReminderListFragment.showEmptyHint(this.fragment, this.fragment.getString(R.string.empty_reminder_order), this.fragment.getString(R.string.empty_reminder_log));
        if (ReminderListFragment.getMonitorObserver(this.fragment) != null) {
            ReminderListFragment.getMonitorObserver(this.fragment).reportOrderCount(CollectionUtils2.size(this.fragment.adapter.getData()));
        }
    }

    @Override
    public final void onFailure(@NonNull ResponseError error) {
        this.fragment.isLoadingEnabled();
        super.onFailure(error);
        // The load is finished with false here, where onSuccess passes true.
        this.fragment.getPagingLoader().finishLoad(this.loadType, false);
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // The same error text is given for both slots, so it shows whatever the type.
            ReminderListFragment.showEmptyHint(this.fragment, activity.getString(R.string.order_empty_data_error), activity.getString(R.string.order_empty_data_error));
        }
        if (this.fragment.adapter != null) {
            ReminderListFragment.getMonitorObserver(this.fragment).reportOrderCount(CollectionUtils2.size(this.fragment.adapter.getData()));
        }
    }
}
