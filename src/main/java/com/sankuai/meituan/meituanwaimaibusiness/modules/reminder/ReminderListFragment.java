/*
 * Shows reminder orders in one of two modes, chosen by the "arg_reminder_type" argument:
 * unprocessed reminders, fetched as one whole list, or processed reminders, fetched in pages of 20
 * keyed by the last reminder id shown. Start-up, pull-to-refresh, load-more and a local broadcast
 * all lead to requestReminders. It builds a JSON request whose listener from makeListener parses
 * the reply into Reminder objects, then replaces or extends the data held by ReminderListAdapter.
 * onStart loads the first page and registers the broadcast receiver; onStop unregisters it and
 * cancels requests tagged with this fragment's toString().
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustBitConfig;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.VolleyBaseNetworkErrorRequest;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.BaseOrderAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.OrderItemHolders;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.ListFooterHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.ReminderItemHolders;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderListFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderListCallbacks;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sankuai.wme.utils.ToastUtils;

public class ReminderListFragment extends OrderListFragment implements OrderListCallbacks {
    /**
     * Redirect slot checked by PatchProxy.isSupport at the top of each method of the outer class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Listens for the local "action_reminder_handler" broadcast so the unprocessed list can reload
     * itself when a reminder is handled elsewhere.
     */
    public BroadcastReceiver reminderReceiver;
    /**
     * Set in onStart and used again in onStop, so onStop can unregister from the same manager the
     * receiver was registered with.
     */
    public LocalBroadcastManager localBroadcastManager;

    // 1 lists the unprocessed reminders, any other value the processed ones
    private int reminderType;

    public ReminderListFragment() {
        // When PatchProxy reports a redirect, the call is handed to accessDispatch and the body
        // below is skipped; every method and listener in this file begins with the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d11628b8820f39c2fa91943127825bf5", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d11628b8820f39c2fa91943127825bf5", new Class[0], Void.TYPE);
            return;
        }
        // Defaults to the unprocessed mode until onCreate reads the fragment arguments.
        this.reminderType = 1;
        // Created once per fragment instance so the same receiver object can be registered in
        // onStart and unregistered in onStop.
        this.reminderReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "42f030385db185756b4e7f89bb7a09fb", RobustBitConfig.DEFAULT_VALUE, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "42f030385db185756b4e7f89bb7a09fb", new Class[]{Context.class, Intent.class}, Void.TYPE);
                } else if ("action_reminder_handler".equals(intent.getAction()) && ReminderListFragment.this.reminderType == 1 && !ReminderListFragment.this.footerHelper.isLoadingMore()) {
                    ReminderListFragment.this.reload();
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "b87d5f35b6badd709ee4ac5132c23271", RobustBitConfig.DEFAULT_VALUE, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "b87d5f35b6badd709ee4ac5132c23271", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Without arguments the fragment keeps mode 1, the unprocessed list; a missing key also
        // falls back to 1.
        if (getArguments() != null) {
            this.reminderType = getArguments().getInt("arg_reminder_type", 1);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "0cd82d70148f03eed398a9357fc31f9c", RobustBitConfig.DEFAULT_VALUE, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "0cd82d70148f03eed398a9357fc31f9c", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The base class builds the list, footer helper and action button; the mode-specific setup
        // below needs them to exist first.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b118bfedebf6bb41b93b2cf2399cacb9", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b118bfedebf6bb41b93b2cf2399cacb9", new Class[0], Void.TYPE);
        } else {
            // Only the processed list is paged, so only it lets the footer trigger more loading.
            this.footerHelper.setFooterRefreshale(this.reminderType != 1);
            // Passes both texts; setEmptyText picks one by mode, the first for unprocessed and the
            // second for processed.
            setEmptyText(getString(R.string.empty_reminder_order), getString(R.string.empty_reminder_log));
            // In unprocessed mode the action button opens ReminderListActivity; the guard on
            // getActivity() avoids starting it once the fragment is detached.
            if (this.reminderType == 1) {
                this.actionButton.setVisibility(View.VISIBLE);
                this.actionButton.setText(getString(R.string.handle_remind_order));
                this.actionButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d8bddd8b5eb02f45a6055cf2a49ecd4f", RobustBitConfig.DEFAULT_VALUE, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d8bddd8b5eb02f45a6055cf2a49ecd4f", new Class[]{View.class}, Void.TYPE);
                        } else if (ReminderListFragment.this.getActivity() != null) {
                            Intent intent = new Intent();
                            intent.setClass(ReminderListFragment.this.getActivity(), ReminderListActivity.class);
                            ReminderListFragment.this.getActivity().startActivity(intent);
                        }
                    }
                });
            } else {
                // The processed mode shows the footer instead of the action button.
                setFooterVisible(true);
            }
        }
        return onCreateView;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c1e2bb1eaf9945c08d0f656acf54753", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c1e2bb1eaf9945c08d0f656acf54753", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31b25ff4eeda9b348e7771b558bea896", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31b25ff4eeda9b348e7771b558bea896", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Loads the first page (no cursor) with no toast when the unprocessed list comes back
        // empty.
        requestReminders(null, false);
        // Second redirect guard; when it fires, the receiver registration below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "890dfea5642d5fa2b01b151f7697bb35", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "890dfea5642d5fa2b01b151f7697bb35", new Class[0], Void.TYPE);
            return;
        }
        // Registration runs after the first request starts, so a broadcast can trigger a reload
        // from then until onStop.
        this.localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_reminder_handler");
        this.localBroadcastManager.registerReceiver(this.reminderReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2d66395b33b734c35201bd08e9b1ed5", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2d66395b33b734c35201bd08e9b1ed5", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Both checks keep onStop from unregistering through a manager that onStart never set.
        if (this.localBroadcastManager != null && this.reminderReceiver != null) {
            this.localBroadcastManager.unregisterReceiver(this.reminderReceiver);
        }
        // Requests are tagged with toString() in requestReminders, so this cancels every reminder
        // request this fragment still has in flight.
        NetRequestManager.getInstance().cancelRequests(toString());
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd529eaa53ff06346344b0aa69c72dd9", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd529eaa53ff06346344b0aa69c72dd9", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Detaching the adapter and clearing the view-bound fields lets the old list and its
        // adapter be released with the view; onLoadMore checks adapter for null for this reason.
        this.listView.setAdapter(null);
        this.listView = null;
        this.adapter = null;
        this.footerHelper = null;
    }

    /**
     * str is the paging cursor (the last reminder id shown, or null for the first page); z marks a
     * user pull-to-refresh and is only passed on to the listener.
     */
    private void requestReminders(String str, boolean z) {
        if (PatchProxy.isSupport(new Object[]{str, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "5e08e6901bdf2af06e4284dc02a00e01", RobustBitConfig.DEFAULT_VALUE, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "5e08e6901bdf2af06e4284dc02a00e01", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        String requestTag = getRequestTag();
        int type = this.reminderType;
        // The request tag is this fragment's toString(), matching the tag cancelled in onStop.
        String cancelTag = toString();
        BaseListener<JsonResponse> listener = makeListener(str, z);
        // Redirect guard for the request-building step, checked against ReminderApi's static slot
        // with the same arguments: page size 20, the mode, the tag and the listener.
        if (PatchProxy.isSupport(new Object[]{requestTag, str, new Integer(20), new Integer(type), cancelTag, listener}, null, ReminderApi.changeQuickRedirect, true, "f4451c568f90638e00cca01c2f48b723", RobustBitConfig.DEFAULT_VALUE, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Object.class, JsonRequest.Listener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestTag, str, new Integer(20), new Integer(type), cancelTag, listener}, null, ReminderApi.changeQuickRedirect, true, "f4451c568f90638e00cca01c2f48b723", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Object.class, JsonRequest.Listener.class}, Void.TYPE);
            return;
        }
        // Query parameters; the unprocessed endpoint gets none, so that list is always fetched
        // whole.
        Map map = new HashMap<>();
        String url;
        if (type == 1) {
            url = ApiUrls.buildUrl("api/reminderOrder/unprocessed/list/v2");
        } else {
            url = ApiUrls.buildUrl("api/reminderOrder/processed/list/v2");
            // An empty or null cursor means the first page, so lastLeastReminderId is sent only
            // when loading further pages; for example after showing reminder 12345 the query is
            // lastLeastReminderId=12345&pageSize=20.
            if (!TextUtils.isEmpty(str)) {
                map.put("lastLeastReminderId", str);
            }
            map.put("pageSize", "20");
        }
        // The reply is parsed as a JSONObject, and network failures are shown as an alert.
        VolleyBaseNetworkErrorRequest<JsonResponse> request = new JsonRequest(cancelTag, url, JSONObject.class)
                .addParam(map).setListener(listener).setNetworkErrorAlertType(NetworkErrorAlertType.ALERT);
        // Hands the request to the shared NetRequestManager, which runs it and calls the listener
        // later.
        NetRequestManager.getInstance().addRequest(request);
    }

    /**
     * Builds the reply handler for one request; str and z are captured so the handler knows
     * whether the reply is a first page or a following page.
     */
    private BaseListener<JsonResponse> makeListener(final String str, final boolean z) {
        String simpleName = getClass().getSimpleName();
        if (PatchProxy.isSupport(new Object[]{str, new Byte(z ? (byte) 1 : 0), simpleName, 6}, this, changeQuickRedirect, false, "27563e200d457a547902b5ac4d721290", RobustBitConfig.DEFAULT_VALUE, new Class[]{String.class, Boolean.TYPE, String.class, Integer.TYPE}, BaseListener.class)) {
            return (BaseListener) PatchProxy.accessDispatch(new Object[]{str, new Byte(z ? (byte) 1 : 0), simpleName, 6}, this, changeQuickRedirect, false, "27563e200d457a547902b5ac4d721290", new Class[]{String.class, Boolean.TYPE, String.class, Integer.TYPE}, BaseListener.class);
        }
        // Shows a loading message in the empty view until the reply arrives; onSuccess and onError
        // both replace it afterwards.
        setEmptyText(getString(R.string.loading_data), getString(R.string.loading_data));
        return new BaseListener<JsonResponse>(getActivity()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JsonResponse jsonResponse) {
                if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "d37ea911d8d23897e99dedbc97e717e1", RobustBitConfig.DEFAULT_VALUE, new Class[]{JsonResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "d37ea911d8d23897e99dedbc97e717e1", new Class[]{JsonResponse.class}, Void.TYPE);
                    return;
                }
                // Runs the base listener's handling before the list is updated.
                super.onSuccess(jsonResponse);
                JSONArray jSONArray;
                // The two endpoints reply in different shapes: unprocessed returns the array
                // directly in data, processed wraps it in an object under "reminderList".
                if (ReminderListFragment.this.reminderType == 1) {
                    jSONArray = (JSONArray) jsonResponse.data;
                    // Only a user refresh (z true) of the unprocessed list shows the toast that
                    // the data is already up to date, and only when the reply is empty.
                    if (z && (jSONArray == null || jSONArray.length() == 0) && ReminderListFragment.this.getActivity() != null) {
                        ToastUtils.show(ReminderListFragment.this.getActivity(), "已是最新数据");
                    }
                } else {
                    // optJSONArray returns null when the key is absent, which the next check
                    // treats as an empty page.
                    jSONArray = ((JSONObject) jsonResponse.data).optJSONArray("reminderList");
                }
                // An empty first page clears the adapter by passing null; an empty later page
                // leaves the rows already shown untouched, which ends paging without losing data.
                if (jSONArray == null || jSONArray.length() <= 0) {
                    if (TextUtils.isEmpty(str)) {
                        ((ReminderListAdapter) ReminderListFragment.this.adapter).setData((List<Order>) null);
                    }
                } else {
                    // Each element becomes a Reminder tagged with the current mode, so each row
                    // can tell which list it belongs to.
                    List<Order> arrayList = new ArrayList<>();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        Reminder createFromJson = Reminder.createFromJson(jSONArray.optJSONObject(i));
                        createFromJson.type = ReminderListFragment.this.reminderType;
                        arrayList.add(createFromJson);
                    }
                    // A first page replaces the adapter data; a later page is appended to the
                    // existing list in place, for example 20 rows plus a page of 20 gives 40. It
                    // is skipped if the adapter holds no list.
                    if (TextUtils.isEmpty(str)) {
                        ((ReminderListAdapter) ReminderListFragment.this.adapter).setData(arrayList);
                    } else if (((ReminderListAdapter) ReminderListFragment.this.adapter).getData() != null) {
                        ((ReminderListAdapter) ReminderListFragment.this.adapter).getData().addAll(arrayList);
                        // Appending into the list returned by getData changes the adapter's data
                        // without going through setData, so the adapter must be told to redraw.
                        ReminderListFragment.this.adapter.notifyDataSetChanged();
                    }
                }
                // Ends the pull-to-refresh spinner and the loading indicator whether or not rows
                // arrived.
                stopListRefreshing();
                // Restores the mode's normal empty text in place of the loading text set by
                // makeListener.
                ReminderListFragment.this.setEmptyText(ReminderListFragment.this.getString(R.string.empty_reminder_order), ReminderListFragment.this.getString(R.string.empty_reminder_log));
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "10e654670388529da37a7f361356a8c7", RobustBitConfig.DEFAULT_VALUE, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "10e654670388529da37a7f361356a8c7", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                // The base listener handles the error first; the NetworkErrorAlertType.ALERT set
                // on the request is the setting that governs how it is shown.
                super.onError(volleyError);
                stopListRefreshing();
                // Replaces the loading text with the error text; both modes get the same message.
                ReminderListFragment.this.setEmptyText(ReminderListFragment.this.getString(R.string.empty_data_error), ReminderListFragment.this.getString(R.string.empty_data_error));
            }

            // Shared by onSuccess and onError so that both outcomes clear the refresh and loading
            // states.
            private void stopListRefreshing() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59d0af9308cb25761338177d3f26a540", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59d0af9308cb25761338177d3f26a540", new Class[0], Void.TYPE);
                    return;
                }
                ReminderListFragment.this.stopRefreshing();
                ReminderListFragment.this.dismissLoading();
            }
        };
    }

    /**
     * Adapter for both modes; every item it holds is a Reminder, because onSuccess only ever
     * stores Reminder objects.
     */
    static final class ReminderListAdapter extends BaseOrderAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ReminderListAdapter(Context context) {
            super(context, ReminderListFragment.class.getName());
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4680cc0cdf389b1bec788f73301ee1c2", RobustBitConfig.DEFAULT_VALUE, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4680cc0cdf389b1bec788f73301ee1c2", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            // Gives the adapter its own footer helper, keyed by the same class name that is passed
            // to the base adapter.
            this.footerHelper = new ListFooterHelper(ReminderListFragment.class.getName());
        }

        @Override
        public final OrderItemHolders.ItemHolder createItemHolder(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8e418b9d17dc2eb0bedbd2c9ff117dae", RobustBitConfig.DEFAULT_VALUE, new Class[]{Integer.TYPE}, OrderItemHolders.ItemHolder.class)) {
                return (OrderItemHolders.ItemHolder) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8e418b9d17dc2eb0bedbd2c9ff117dae", new Class[]{Integer.TYPE}, OrderItemHolders.ItemHolder.class);
            }
            // The cast relies on onSuccess having filled the data with Reminder objects only.
            Reminder reminder = (Reminder) getItem(i);
            // Wraps the base order holder so the row keeps the standard order layout while also
            // holding the reminder.
            ReminderItemHolders.ReminderItemHolder reminderItemHolder = new ReminderItemHolders.ReminderItemHolder(super.createItemHolder(i));
            reminderItemHolder.reminder = reminder;
            return reminderItemHolder;
        }
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f99db8629956acb7a4a0433a51a87c20", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f99db8629956acb7a4a0433a51a87c20", new Class[0], Void.TYPE);
            return;
        }
        requestReminders(null, true);
    }

    @Override
    public final void onLoadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13320550deb17fed662ac9d70b27fff4", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13320550deb17fed662ac9d70b27fff4", new Class[0], Void.TYPE);
        } else if (this.adapter != null) {
            List<Order> data = ((ReminderListAdapter) this.adapter).getData();
            // With no rows there is no cursor, so nothing is requested.
            if (data != null && data.size() > 0) {
                requestReminders(String.valueOf(((Reminder) data.get(data.size() - 1)).reminderId), false);
            }
        }
    }

    @Override
    public final void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5b00aa105e69699a0a3b2eb045bedb9", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5b00aa105e69699a0a3b2eb045bedb9", new Class[0], Void.TYPE);
            return;
        }
        requestReminders(null, false);
    }

    @Override
    public final int getListType() {
        // Reports list type 1 to the base class for every mode.
        return 1;
    }

    @Override
    public final BaseAdapter createAdapter() {
        // Called by the base class to create the list adapter; both modes use ReminderListAdapter.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05eb4b7076efbb72c6d50b44f3fd248d", RobustBitConfig.DEFAULT_VALUE, new Class[0], BaseAdapter.class) ? (BaseAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05eb4b7076efbb72c6d50b44f3fd248d", new Class[0], BaseAdapter.class) : new ReminderListAdapter(getActivity());
    }

    /**
     * Takes the empty-view text for each mode: str for the unprocessed list, shown as text only,
     * and str2 for the processed list, shown with the order-log image.
     */
    private void setEmptyText(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "e4dfbbaf0b0b9ed4825ce93e5dce668c", RobustBitConfig.DEFAULT_VALUE, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "e4dfbbaf0b0b9ed4825ce93e5dce668c", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (this.reminderType == 1) {
            showEmpty(str);
        } else {
            showEmpty(R.drawable.ic_empty_order_log, str2);
        }
    }

    @Override
    public final View createFooterView(LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, this, changeQuickRedirect, false, "f6f4b1f54dc95009c3a007917d54b74f", RobustBitConfig.DEFAULT_VALUE, new Class[]{LayoutInflater.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater}, this, changeQuickRedirect, false, "f6f4b1f54dc95009c3a007917d54b74f", new Class[]{LayoutInflater.class}, View.class);
        }
        View view = null;
        // Mode 2 gets no footer view (null); every other mode gets a button that opens
        // ReminderListActivity.
        if (this.reminderType != 2) {
            // Inflated with a null parent because the base class attaches the footer to the list
            // itself.
            view = layoutInflater.inflate(R.layout.footer_button, (ViewGroup) null);
            view.setVisibility(View.VISIBLE);
            TextView textView = (TextView) view.findViewById(R.id.txt_go_history);
            textView.setText(getString(R.string.handle_remind_order));
            textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "32b9ff5440e25f89f344536226c6275e", RobustBitConfig.DEFAULT_VALUE, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "32b9ff5440e25f89f344536226c6275e", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Opens ReminderListActivity from the footer, the same target as the action
                    // button set up in onCreateView.
                    Intent intent = new Intent(ReminderListFragment.this.getActivity(), ReminderListActivity.class);
                    ReminderListFragment.this.getActivity().startActivity(intent);
                }
            });
        }
        return view;
    }
}
