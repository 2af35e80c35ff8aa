/*
 * Fragment listing order reminders of one type, read from its arguments with 1 as default. onStart
 * and refresh() reload through the paging loader; its PagingListener turns each load into a
 * ReminderManager request keyed by the last shown reminder's id, and a ReminderListFragment$5
 * callback fills or extends the adapter. Type 1 lists get a footer link to ReminderListActivity,
 * no footer load-more, a bare-array response format and header refreshes on the reminder-handler
 * broadcast; other types page with load-more and ignore that broadcast. The receiver is registered
 * from onStart to onStop, and onDestroyView drops the view references the callbacks check.
 */
package com.sankuai.wme.order.today.remind;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.Reminder;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.fragment.FragmentRefreshCallback;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.RecyclerAdapter;
import com.sankuai.wme.fragment.page.PagingListener;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.base.OrderListAdapter;
import com.sankuai.wme.order.base.OrderListFragment;

import java.util.List;

public class ReminderListFragment extends OrderListFragment<BaseRecycleViewBinder, Reminder>
        implements FragmentRefreshCallback {

    /**
     * Static patch hook read by every PatchProxy check in this class; while it holds no patch,
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bundle key for the int reminder type; missing arguments or a missing key leave type 1.
     */
    public static final String ARG_REMINDER_TYPE = "arg_reminder_type";

    /**
     * Kept from onStart so that onStop unregisters from the same manager.
     */
    public LocalBroadcastManager localBroadcastManager;

    /**
     * Chooses the request type, response format, footer, empty-hint image and whether broadcasts
     * refresh; it must be final before onCreateView reads it.
     */
    private int reminderType;

    /**
     * Built once in the constructor and reused for each onStart/onStop registration pair.
     */
    public BroadcastReceiver reminderReceiver;

    public ReminderListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73777ccba2a01fa44939f1c7a55d356e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73777ccba2a01fa44939f1c7a55d356e", new Class[0], Void.TYPE);
            return;
        }
        reminderType = 1;
        // As an anonymous inner class, the receiver reads this fragment's current reminderType and
        // refreshView when a broadcast is delivered.
        reminderReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "ecee6fe503629d9a0085fbe489545d8f", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "ecee6fe503629d9a0085fbe489545d8f", new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                // Only the reminder-handler action counts, and only type 1 lists react; a refresh
                // already running is not restarted, so broadcasts arriving during it collapse into
                // that one refresh.
                if ("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_handler".equals(intent.getAction())) {
                    if (reminderType == 1) {
                        if (!refreshView.isRefreshing()) {
                            refreshView.startHeaderRefresh();
                        }
                    }
                }
            }
        };
    }

    /** Gives the response callback access to the reminder type. */
    public static int getReminderType(ReminderListFragment fragment) {
        return fragment.reminderType;
    }

    /** Gives the response callback access to the empty hint. */
    public static void showEmptyHintFor(ReminderListFragment fragment, String unresolvedHint, String handledHint) {
        fragment.showEmptyHint(unresolvedHint, handledHint);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "85d2acc57f2e1c03fa4f97c7139a3d71", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "85d2acc57f2e1c03fa4f97c7139a3d71", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read in onCreate, which runs before onCreateView, so setupEmptyView sees the final
            // type.
            reminderType = getArguments().getInt(ARG_REMINDER_TYPE, 1);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2290ae7e3247fba21790b1b0032f4586", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2290ae7e3247fba21790b1b0032f4586", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // setupEmptyView reads refreshView and footerText, so it stays after
        // super.onCreateView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupEmptyView();
        // Restricted accounts get no pull-to-refresh, not even on an empty list, and the whole
        // refresh view is disabled; other accounts get header refresh turned on.
        if (AccountPermissions.isRestricted()) {
            refreshView.setHeaderRefreshable(false);
            refreshView.setHeaderRefreshableListEmpty(false);
            refreshView.setEnabled(false);
        } else {
            refreshView.setHeaderRefreshable(true);
            refreshView.setEnabled(true);
        }
        return view;
    }

    private void setupEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e2ead9355ba6ce59896fbbf54c77bc6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e2ead9355ba6ce59896fbbf54c77bc6", new Class[0], Void.TYPE);
            return;
        }
        // Footer load-more is enabled for every type except 1, so type 1 lists grow only through
        // refreshes from the top.
        refreshView.setFooterRefreshale(reminderType != 1);
        // Shows this type's empty hint before any data arrives; createReminderCallback later
        // switches it to the loading text when a request starts.
        showEmptyHint(getString(R.string.empty_reminder_order), getString(R.string.empty_reminder_log));
        if (reminderType == 1) {
            footerText.setVisibility(View.VISIBLE);
            footerText.setText(getString(R.string.handle_remind_order));
            // Type 1 reuses the footer text as a link to ReminderListActivity; other types hide
            // it.
            footerText.setOnClickListener(new ReminderListFragment$3(this));
        } else {
            footerText.setVisibility(View.GONE);
        }
    }

    private void showEmptyHint(String unresolvedHint, String handledHint) {
        if (PatchProxy.isSupport(new Object[]{unresolvedHint, handledHint}, this, changeQuickRedirect, false, "2a69c758e9c5e58d4fa86881260a8973", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{unresolvedHint, handledHint}, this, changeQuickRedirect, false, "2a69c758e9c5e58d4fa86881260a8973", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Only one of the two hints is shown: the first, with one image, for type 1, and the
        // second, with another image, for every other type.
        if (reminderType == 1) {
            setEmptyTextImage(R.drawable.ic_order_empty_four, unresolvedHint);
        } else {
            setEmptyTextImage(R.drawable.ic_order_empty_six, handledHint);
        }
    }

    @Nullable
    @Override
    public final String getPageName() {
        // Fixed page identifier handed to the base class, the same for every reminder type.
        return "c_22sq1zqj";
    }

    @Nullable
    @Override
    public final View createFooterView(LayoutInflater inflater, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{inflater, container}, this, changeQuickRedirect, false, "9b66b2de3b62d688cb9f3c0103f09b00", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container}, this, changeQuickRedirect, false, "9b66b2de3b62d688cb9f3c0103f09b00", new Class[]{LayoutInflater.class, ViewGroup.class}, View.class);
        }
        // Only type 1 gets the button that opens ReminderListActivity. Any other value has no
        // footer.
        if (reminderType != 1) {
            return null;
        }
        // Inflated without attaching to the container; the caller receives the view to place.
        View footerView = inflater.inflate(R.layout.footer_button, container, false);
        footerView.setVisibility(View.VISIBLE);
        TextView textView = (TextView) footerView.findViewById(R.id.txt_go_history);
        textView.setText(getString(R.string.handle_remind_order));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "30c3f1eca0f52dc1b8dded2baf24e672", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "30c3f1eca0f52dc1b8dded2baf24e672", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Builds an explicit intent for ReminderListActivity and starts it from the
                // hosting activity.
                Intent intent = new Intent(getActivity(), ReminderListActivity.class);
                getActivity().startActivity(intent);
            }
        });
        return footerView;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0b102fe2be8505246c12a0d356e2079", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0b102fe2be8505246c12a0d356e2079", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14bd7087e5e2fa6b1efe18cfbd7a3cc4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14bd7087e5e2fa6b1efe18cfbd7a3cc4", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // The list reloads on every start, so returning to this screen, for example from
        // ReminderListActivity, shows fresh reminders before the receiver is registered again.
        getPagingLoader().reload();
        registerReminderReceiver();
    }

    private void registerReminderReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a6dada633821cb8efb86b7637374940", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a6dada633821cb8efb86b7637374940", new Class[0], Void.TYPE);
            return;
        }
        // LocalBroadcastManager delivers only broadcasts sent through it inside this app's
        // process.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_handler");
        // Pairs with the unregister in onStop; each onStart registers again after the previous
        // onStop removed it.
        localBroadcastManager.registerReceiver(reminderReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ead0e7db9f756bd0ca5e5b976072855", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ead0e7db9f756bd0ca5e5b976072855", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // localBroadcastManager is null only if onStart never ran. onStop comes before
        // onDestroyView, so the receiver is gone before refreshView is cleared.
        if (localBroadcastManager != null && reminderReceiver != null) {
            localBroadcastManager.unregisterReceiver(reminderReceiver);
        }

    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "919cc1c0f9a745a48db9257a0f7fb9a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "919cc1c0f9a745a48db9257a0f7fb9a6", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Detaching the adapter and nulling these fields releases the views; the response callback
        // checks adapter for null, so a reply that arrives after this skips list updates.
        recyclerView.setAdapter(null);
        recyclerView = null;
        adapter = null;
        refreshView = null;
    }

    @Nullable
    @Override
    public final PagingListener createPagingListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6351a2456005181ba47f5f267921e3f", 4611686018427387904L, new Class[0], PagingListener.class)) {
            return (PagingListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6351a2456005181ba47f5f267921e3f", new Class[0], PagingListener.class);
        }
        return new PagingListener() {

            @Override
            public final void onLoad(int requestedPage, PagingLoader.PagingLoadType loadType, boolean reloadLatestPageInfo) {
                if (PatchProxy.isSupport(new Object[]{requestedPage, loadType, new Byte(reloadLatestPageInfo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0f2a2316100e03a15bda366ba6328459", 4611686018427387904L, new Class[]{Integer.TYPE, PagingLoader.PagingLoadType.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{requestedPage, loadType, new Byte(reloadLatestPageInfo ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0f2a2316100e03a15bda366ba6328459", new Class[]{Integer.TYPE, PagingLoader.PagingLoadType.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // Load-more continues after the last reminder shown: if the last row's reminderId
                // is 1234, the request goes out with cursor "1234". With no rows there is nothing
                // to continue from, so the load is reported as failed without any request.
                if (loadType == PagingLoader.PagingLoadType.LOAD_MORE) {
                    // The cast relies on createAdapter building a ReminderListAdapter.
                    List<Reminder> reminderList = ((ReminderListAdapter) adapter).getData();
                    if (reminderList != null && reminderList.size() > 0) {
                        Reminder reminder = reminderList.get(reminderList.size() - 1);
                        loadReminders(String.valueOf(reminder.reminderId), loadType);
                    } else {
                        getPagingLoader().onLoadComplete(loadType, false);
                    }
                } else {
                    // Refresh and any other non-load-more type ask for the first page with a null
                    // cursor, which the callback treats as replacing the list.
                    loadReminders(null, loadType);
                }
            }
        };
    }

    private ResponseCallback<StringResponse> createReminderCallback(String lastReminderId, PagingLoader.PagingLoadType loadType, String pageName) {
        if (PatchProxy.isSupport(new Object[]{lastReminderId, loadType, pageName}, this, changeQuickRedirect, false, "607205e2f7c77fb899fb76febf7ed64b", 4611686018427387904L, new Class[]{String.class, PagingLoader.PagingLoadType.class, String.class}, ResponseCallback.class)) {
            return (ResponseCallback) PatchProxy.accessDispatch(new Object[]{lastReminderId, loadType, pageName}, this, changeQuickRedirect, false, "607205e2f7c77fb899fb76febf7ed64b", new Class[]{String.class, PagingLoader.PagingLoadType.class, String.class}, ResponseCallback.class);
        }
        // The loading text fills both hint slots, so it shows for any type until the callback
        // replaces it.
        showEmptyHint(getString(R.string.loading_data), getString(R.string.loading_data));
        // The load type and cursor travel with the callback and decide on success whether the list
        // is replaced or extended.
        return new ReminderListFragment$5(this, NetworkErrorAlertType.ALERT, loadType, lastReminderId);
    }

    private void loadReminders(String lastReminderId, PagingLoader.PagingLoadType loadType) {
        if (PatchProxy.isSupport(new Object[]{lastReminderId, loadType}, this, changeQuickRedirect, false, "39ecfd1ac17f6464cbe7b3b12ba80f61", 4611686018427387904L, new Class[]{String.class, PagingLoader.PagingLoadType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lastReminderId, loadType}, this, changeQuickRedirect, false, "39ecfd1ac17f6464cbe7b3b12ba80f61", new Class[]{String.class, PagingLoader.PagingLoadType.class}, Void.TYPE);
            return;
        }
        // The callback is built as an argument, so the loading hint is set before
        // requestReminderList is called.
        ReminderManager.requestReminderList(getNetWorkTag(), lastReminderId, 20, reminderType, toString(),
                createReminderCallback(lastReminderId, loadType, getClass().getSimpleName()));
    }

    @Override
    public final int getListType() {
        return 2;
    }

    @Override
    public final RecyclerAdapter<BaseRecycleViewBinder, Reminder> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ec27c39e3decb7e79e7eb0ed1e4aca7", 4611686018427387904L, new Class[0], RecyclerAdapter.class)) {
            return (RecyclerAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ec27c39e3decb7e79e7eb0ed1e4aca7", new Class[0], RecyclerAdapter.class);
        }
        return new ReminderListAdapter(getActivity());
    }

    /**
     * An inner, non-static class, so its constructor can call the fragment's getListCategory and
     * getListType and pass the fragment itself to OrderListAdapter.
     */
    private final class ReminderListAdapter extends OrderListAdapter<Reminder> {

        public ReminderListAdapter(Context context) {
            super(context, getListCategory(), getListType(), ReminderListFragment.this);
        }
    }

    @Override
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4cf9ecf968acfbf7c8d4137fd8a6a8b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4cf9ecf968acfbf7c8d4137fd8a6a8b", new Class[0], Void.TYPE);
        } else {
            // Reached through FragmentRefreshCallback; it reloads through the paging loader just
            // as onStart does.
            getPagingLoader().reload();
        }
    }
}
