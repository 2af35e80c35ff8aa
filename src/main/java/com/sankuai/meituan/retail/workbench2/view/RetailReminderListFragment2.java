/*
 * Lists reminder orders in one of two modes fixed at creation by the ARG_REMINDER_TYPE argument: 2
 * turns on historyMode, and any other value or a missing argument leaves pending mode. onCreate
 * sets historyMode before the view exists. The overrides below then branch on it for the
 * presenter's reminderMode, the empty-state icon and text, paging, back-to-top, card type and page
 * name. In pending mode only, onCreateView registers a local broadcast receiver that calls
 * onPageEnter when the reminder-handler action arrives, and onDestroyView unregisters it. In
 * pending mode, getCategoryId also sends a click event and opens the history route.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.presenter.ReminderOrderPagePresenter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

public class RetailReminderListFragment2
        extends RetailOrderBaseFragment2<ReminderOrderPagePresenter> implements PagedListView {

    /**
     * Bundle key read in onCreate; the value 2 selects history mode, and the default of 1 used for
     * a missing key selects pending mode.
     */
    public static final String ARG_REMINDER_TYPE = "arg_reminder_type";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in onCreate in this class and false until then.
     */
    public boolean historyMode; // true 则为已提醒，否则为未提醒
    /**
     * Non-null only after registerReceiver has run in pending mode with a context; onDestroyView
     * uses that to decide whether to unregister.
     */
    public LocalBroadcastManager localBroadcastManager;
    /**
     * Created once in the constructor, so the same instance is registered in registerReceiver and
     * unregistered in onDestroyView.
     */
    public BroadcastReceiver reminderReceiver;

    static {
        Paladin.record(7451727886258909851L);
    }

    public RetailReminderListFragment2() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirected call returns before reminderReceiver is created.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5b0cd8f198c449845565582be4becb3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5b0cd8f198c449845565582be4becb3");
            return;
        }
        reminderReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Other actions are ignored; a matching one re-runs the inherited onPageEnter.
                if ("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_handler".equals(action)) {
                    onPageEnter();
                }
            }
        };
    }

    /**
     * Static accessor used by the anonymous presenter provider in createPresenter to read this
     * fragment's mode.
     */
    public static boolean isHistoryMode(RetailReminderListFragment2 fragment) {
        return fragment.historyMode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e1284c9d1c9b939b930ad31f32a32e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e1284c9d1c9b939b930ad31f32a32e8");
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments historyMode keeps its default of false. Example: reminder type 2 gives
        // true, while 1, 3 or an absent key give false.
        if (getArguments() != null) {
            int reminderNum =
                    getArguments().getInt(ARG_REMINDER_TYPE, 1);
            historyMode = (reminderNum == 2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Object[] objArr = {inflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68b145f0aad0256b187f3cf203839001", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68b145f0aad0256b187f3cf203839001");
        }
        // Registration comes after onCreate, so historyMode is already known and history mode
        // registers nothing.
        registerReceiver();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final PresenterProvider2<ReminderOrderPagePresenter> createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c17c90809206bceeb9f7bd91c3b58fd2", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c17c90809206bceeb9f7bd91c3b58fd2");
        }
        // The provider reads historyMode each time getPresenter runs, so the presenter's
        // reminderMode matches the mode only if onCreate has already run; before that it reads
        // false.
        return new PresenterProvider2<ReminderOrderPagePresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ReminderOrderPagePresenter getPresenter() {
                // Each call builds a new presenter rather than reusing an earlier one.
                return newPresenter();
            }

            private ReminderOrderPagePresenter newPresenter() {
                Object[] newpresenter_objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(newpresenter_objArr, this, changeQuickRedirect3, false, "3d7e8dc733e52183c74c3f94bf3a6c06", 4611686018427387904L)) {
                    return (ReminderOrderPagePresenter ) PatchProxy.accessDispatch(newpresenter_objArr, this, changeQuickRedirect3, false, "3d7e8dc733e52183c74c3f94bf3a6c06");
                }
                ReminderOrderPagePresenter reminderOrderPagePresenter = new ReminderOrderPagePresenter();
                reminderOrderPagePresenter.reminderMode = RetailReminderListFragment2.isHistoryMode(RetailReminderListFragment2.this);
                return reminderOrderPagePresenter;
            }
        };
    }

    @Override
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "83d58d972c2f3edb29ef42d21b058d98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "83d58d972c2f3edb29ef42d21b058d98");
            return;
        }
        super.onDestroyView();
        // The manager is null in history mode, or when no context was available at registration,
        // and then there is nothing to unregister.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(reminderReceiver);
        }
    }

    private void registerReceiver() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d28d76cf2df5569086126b707b14084", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d28d76cf2df5569086126b707b14084");
        } else if (!historyMode && getContext() != null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_handler");
            // Pairs with the unregister call in onDestroyView.
            localBroadcastManager.registerReceiver(reminderReceiver, intentFilter);
        }
    }

    @Override
    public final int getEmptyIconRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3e642539c85bfe6a97e7639b02043d3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3e642539c85bfe6a97e7639b02043d3")).intValue();
        }
        // History mode reuses the refund log list's icon; pending mode uses a different one.
        if (historyMode) {
            return Paladin.trace(R.drawable.retail_order_ic_order_empty_six);
        }
        return Paladin.trace(R.drawable.retail_order_ic_order_empty_four);
    }

    @Override
    public final int getEmptyTextRes() {
        if (historyMode) {
            return R.string.retail_order_empty_history_reminder;
        }
        return R.string.retail_order_empty_reminder;
    }

    @Override
    public final boolean hasMore() {
        // Only the history list reports that more pages exist.
        return historyMode;
    }

    @Override
    public final int onBusySelected() {
        // History mode returns 0 in place of a string resource id; pending mode returns the
        // handle-reminder text.
        if (historyMode) {
            return 0;
        }
        return R.string.retail_order_handle_remind_order;
    }

    @Override
    public final void getCategoryId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "011c98d91016558e55fc908624710920", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "011c98d91016558e55fc908624710920");
            return;
        }
        // The base behavior runs first in both modes; the steps after the check apply only in
        // pending mode.
        super.getCategoryId();
        if (historyMode) {
            return;
        }

        // The first argument matches the pending-mode page name returned by getPageName.
        AnalyticsHelper
                .createBuilder("c_ed7nbr2z",
                               "b_ixvoza_online_e_t96amdy0_mc")
                .sendClick();
        // Navigation needs an attached activity; when the fragment is detached, the click event is
        // still sent but no page opens.
        if (getActivity() != null) {
            MemoryGcHook
              .createRoute(WmRouterHelper.getInstance(), "/retail/order/history") // Sets destination
              .putExtra("from_page", 0) // Sends data needed by target page
              .navigate(getActivity()); // Calls navigation
        }
    }

    @Override
    public final int getCardType() {
        return historyMode ?
                12 : 7;
    }

    @Override
    public final boolean isBackTopEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98e73ba2432e8d1299fdea1ad9e641d1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "98e73ba2432e8d1299fdea1ad9e641d1")).booleanValue();
        }
        // Back-to-top is offered only in pending mode, the reverse of hasMore.
        return !historyMode;
    }

    @Override
    public final String getPageParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b79ea2ee75510dae5a3c822aed00004", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b79ea2ee75510dae5a3c822aed00004");
        }
        return "ReminderListFragment";
    }

    @Nullable
    @Override
    public final String getPageName() {
        // In pending mode this matches the identifier sent with the click event in getCategoryId.
        return historyMode ? "c_j339ghwp" :
                "c_ed7nbr2z";
    }

}
