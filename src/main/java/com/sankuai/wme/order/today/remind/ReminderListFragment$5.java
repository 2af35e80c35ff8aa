/*
 * Network callback for one reminder-list request, created by createReminderCallback for each load.
 * On success it parses the body according to the fragment's reminder type, then fills the adapter
 * for a first page or appends for a load-more, and swaps the loading hint for the empty-list hint.
 * On error it shows an error hint instead. Both paths tell the paging loader that this load type
 * finished, with true on success and false on error.
 */
package com.sankuai.wme.order.today.remind;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.Reminder;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.R;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReminderListFragment$5 extends ResponseCallback<StringResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ReminderListFragment fragment;
    /**
     * Cursor the request was sent with; null or empty marks a first page, whose results replace
     * the list instead of being appended.
     */
    private final String lastReminderId;
    private final PagingLoader.PagingLoadType loadType;

    public ReminderListFragment$5(ReminderListFragment reminderListFragment, NetworkErrorAlertType networkErrorAlertType, PagingLoader.PagingLoadType pagingLoadType, String str) {
        super(networkErrorAlertType);
        this.fragment = reminderListFragment;
        this.loadType = pagingLoadType;
        this.lastReminderId = str;
    }

    @Override
    public final void onSuccess(StringResponse stringResponse) {
        if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "bd7b635808f19562a4e32629343f9d97", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "bd7b635808f19562a4e32629343f9d97", new Class[]{StringResponse.class}, Void.TYPE);
            return;
        }
        // Completion is reported before parsing, so the loader is released even when the body is
        // null and the method returns early, or parsing throws.
        this.fragment.getPagingLoader().onLoadComplete(this.loadType, true);
        try {
            JSONArray reminderArray;
            // Type 1 responses are a bare JSON array; every other type wraps the array under
            // reminderList in an object.
            if (ReminderListFragment.getReminderType(this.fragment) == 1) {
                if (stringResponse.data == null) {
                    return;
                }
                JSONArray jsonArray = new JSONArray(stringResponse.data);
                // Only a type 1 refresh that returns an empty array shows the toast, and only
                // while an activity is attached to supply the Context.
                if ((this.loadType == PagingLoader.PagingLoadType.REFRESH) && jsonArray.length() == 0 && this.fragment.getActivity() != null) {
                    ToastUtils2.show((Context) this.fragment.getActivity(), "已是最新数据");
                }
                reminderArray = jsonArray;
            } else if (stringResponse.data == null) {
                return;
            } else {
                // optJSONArray gives null when the key is missing or is not an array, and the next
                // check treats that like an empty list.
                reminderArray = new JSONObject(stringResponse.data).optJSONArray("reminderList");
            }
            if (reminderArray == null || reminderArray.length() <= 0) {
                // An empty first page clears the list; an empty load-more page leaves the rows
                // already shown untouched.
                if (TextUtils.isEmpty(this.lastReminderId) && this.fragment.adapter != null) {
                    this.fragment.adapter.setData((List<Reminder>) null);
                }
            } else {
                List<Reminder> reminderList = new ArrayList<>();
                for (int i = 0; i < reminderArray.length(); i++) {
                    Reminder reminder = Reminder.createFromJson(reminderArray.optJSONObject(i));
                    // Each parsed row is stamped with this fragment's type, so rows carry the type
                    // of the list that fetched them.
                    reminder.type = ReminderListFragment.getReminderType(this.fragment);
                    reminderList.add(reminder);
                }
                if (this.fragment.adapter != null) {
                    // A first page replaces the data; a later page is appended to the adapter's
                    // current list, followed by a change notification. The adapter null checks
                    // cover a reply arriving after onDestroyView cleared the adapter.
                    if (TextUtils.isEmpty(this.lastReminderId)) {
                        this.fragment.adapter.setData(reminderList);
                    } else if (this.fragment.adapter.getData() != null) {
                        this.fragment.adapter.getData().addAll(reminderList);
                        this.fragment.adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed body is only logged, so the hint update below still runs.
            LogUtils2.error(e);
            e.printStackTrace();
        }
        if (this.fragment.getActivity() != null) {
            ReminderListFragment.showEmptyHintFor(this.fragment, this.fragment.getString(R.string.empty_reminder_order), this.fragment.getString(R.string.empty_reminder_log));
        }
    }

    @Override
    public final void onError(@NonNull ResponseError responseError) {
        if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "4480bef4a82912634c510f20e5787860", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "4480bef4a82912634c510f20e5787860", new Class[]{ResponseError.class}, Void.TYPE);
            return;
        }
        super.onError(responseError);
        this.fragment.getPagingLoader().onLoadComplete(this.loadType, false);
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // The same error text goes in both hint slots, so it shows whatever the reminder type.
            ReminderListFragment.showEmptyHintFor(this.fragment, activity.getString(R.string.order_empty_data_error), activity.getString(R.string.order_empty_data_error));
        }
    }
}
