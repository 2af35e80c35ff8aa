/*
 * Shows reminder orders in one of two modes chosen by the REMINDER_TYPE_KEY argument: the reminder
 * log (value 2) or the pending reminder list (any other value, or no arguments at all). The mode,
 * kept in isReminderLog, decides the empty text and image, the page id, the refresh gestures,
 * whether buttons leading to RetailReminderListActivity are shown, and whether a local broadcast
 * receiver is active. In pending mode the receiver is registered in onStart and unregistered in
 * onStop, and each reminder-handled broadcast triggers refreshData. The presenter is told the mode
 * when its provider is asked for it.
 */
package com.sankuai.meituan.retail.workbench.view;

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
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench.presenter.ReminderListPresenter;
import com.sankuai.meituan.retail.workbench.view.base.RetailLogView;

public class RetailReminderListFragment extends RetailOrderBaseFragment<ReminderListPresenter> implements RetailLogView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument key read in onCreate with a default of 1; only the value 2 selects log mode.
     */
    public static final String REMINDER_TYPE_KEY = "arg_reminder_type";
    /**
     * Set only by registerReceiver. It stays null in log mode, or when no context was available,
     * which is how onStop tells there is nothing to unregister.
     */
    public LocalBroadcastManager localBroadcastManager = null;
    /**
     * False until onCreate finds arguments. For example, an argument of 2 gives true, while 1 or a
     * missing key gives false.
     */
    private boolean isReminderLog;
    public BroadcastReceiver reminderReceiver;

    static {
        PaladinResolver.register("f7c253789413f4dd9c4738d825244389");
    }

    public RetailReminderListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdb9cb513b3e02254952d65ecb7c4363", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdb9cb513b3e02254952d65ecb7c4363");
            return;
        }
        // Built once per fragment, so the same instance is registered on each start and removed on
        // each stop. Only the reminder-handled action triggers a refresh; any other action is
        // ignored.
        reminderReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "490fb6c607c906814eac9066947e72b6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "490fb6c607c906814eac9066947e72b6");
                } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_handler".equals(intent.getAction())) {
                    RetailReminderListFragment.this.refreshData();
                }
            }
        };
    }

    /**
     * Static accessor that lets the anonymous presenter provider read the private mode flag.
     */
    public static boolean isReminderLogOf(RetailReminderListFragment fragment) {
        return fragment.isReminderLog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        boolean isLog = true;
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "36bc866a2a1e5c5a0fa2a5ff1178b3f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "36bc866a2a1e5c5a0fa2a5ff1178b3f9");
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments, isReminderLog keeps its default false and the fragment runs in
        // pending mode.
        if (getArguments() != null) {
            if (getArguments().getInt(REMINDER_TYPE_KEY, 1) != 2) {
                isLog = false;
            }
            this.isReminderLog = isLog;
        }
    }

    @Override
    public final void initViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5c124d5bd16b09a102ec9146ad194625", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5c124d5bd16b09a102ec9146ad194625");
            return;
        }
        super.initViews(view);
        showEmptyText(getString(this.isReminderLog ? R.string.retail_order_empty_reminder_log : R.string.retail_order_empty_reminder_order));
        // Log mode shows the network error page in the empty view. Pending mode instead shows a
        // button inside the empty view that opens the log screen.
        if (this.isReminderLog) {
            this.emptyView.setEnableNetworkErrorPage(true);
        } else {
            bindFooterButton(this.emptyView, R.id.txt_order_footview);
        }
        // Pull-down and pull-up refresh are enabled only for the log; the pending list relies on
        // start reloads and broadcasts.
        this.refreshView.setHeaderRefreshable(this.isReminderLog);
        this.refreshView.setFooterRefreshale(this.isReminderLog);
    }

    @Override
    public final PresenterProvider2<ReminderListPresenter> createPresenter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c83095a0238c959d2683592dc4e3634", 4611686018427387904L) ? (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c83095a0238c959d2683592dc4e3634") : new PresenterProvider2<ReminderListPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ReminderListPresenter getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9406558871a2b0b060ed09123d4f74db", 4611686018427387904L)) {
                    return (ReminderListPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9406558871a2b0b060ed09123d4f74db");
                }
                ReminderListPresenter presenter = new ReminderListPresenter();
                // The mode is read when the provider is called, so the presenter gets the onCreate
                // value only if it is asked for after onCreate has run.
                presenter.setReminderLog(RetailReminderListFragment.isReminderLogOf(RetailReminderListFragment.this));
                return presenter;
            }
        };
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56107de7dd15140c9dfab53b18aac4db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56107de7dd15140c9dfab53b18aac4db");
            return;
        }
        super.onStart();
        // Data is reloaded on every start before the receiver is registered. A broadcast arriving
        // after registration triggers another refresh on top of this load.
        reloadData();
        registerReceiver();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb00c255ef61858dead09ed4df64a1e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb00c255ef61858dead09ed4df64a1e2");
            return;
        }
        super.onStop();
        // In log mode no manager was ever obtained, so there is nothing to unregister.
        if (this.localBroadcastManager != null) {
            this.localBroadcastManager.unregisterReceiver(this.reminderReceiver);
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa0b459c4d1ec0c0f6b461c876abb323", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa0b459c4d1ec0c0f6b461c876abb323");
        } else {
            // Explicit loads go through reloadData, the same call onStart makes, whereas a
            // broadcast goes through refreshData.
            reloadData();
        }
    }

    // Only the pending reminder list listens for reminder-handled broadcasts.
    private void registerReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7bdf1aa25ad0ad30836d041ac57b1a79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7bdf1aa25ad0ad30836d041ac57b1a79");
        } else if (!this.isReminderLog && getContext() != null) {
            this.localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_handler");
            this.localBroadcastManager.registerReceiver(this.reminderReceiver, intentFilter);
        }
    }

    /**
     * Turns the TextView with id i inside view into a visible button with the handle-reminder
     * text; view must contain such a TextView, or findViewById returns null and setVisibility
     * throws. A click sends a click event and opens RetailReminderListActivity, which shows the
     * log mode. It is used for both the empty view and the list footer.
     */
    private void bindFooterButton(View view, int i) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "07f354652c2a5a7e113e4ecb99415376", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "07f354652c2a5a7e113e4ecb99415376");
            return;
        }
        TextView textView = (TextView) view.findViewById(i);
        textView.setVisibility(View.VISIBLE);
        textView.setText(getString(R.string.retail_order_handle_remind_order));
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f5d93ba071f6e726cdc0f22ccb022e7e", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f5d93ba071f6e726cdc0f22ccb022e7e");
                    return;
                }
                AnalyticsHelper.createBuilder("c_ed7nbr2z", "b_ixvoza_online_e_t96amdy0_mc").sendClick();
                // getActivity is null once the fragment is detached, so a late click only sends
                // the event.
                if (RetailReminderListFragment.this.getActivity() != null) {
                    RetailReminderListFragment.this.getActivity().startActivity(new Intent(RetailReminderListFragment.this.getActivity(), RetailReminderListActivity.class));
                }
            }
        });
    }

    @NonNull
    @Override
    public final RetailOrderListAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2cfbadd9304f9a04624708b2f8b2bab6", 4611686018427387904L)) {
            return (RetailOrderListAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2cfbadd9304f9a04624708b2f8b2bab6");
        }
        RetailOrderListAdapter createAdapter = super.createAdapter();
        // In pending mode a footer is inflated against recyclerView without attaching it, made
        // visible, wired as the log button, and set as the adapter's footer with no header. In log
        // mode the base adapter is returned unchanged.
        if (!this.isReminderLog) {
            View inflate = LayoutInflater.from(getContext()).inflate(PaladinResolver.resolve(R.layout.retail_footer_button), this.recyclerView, false);
            inflate.setVisibility(View.VISIBLE);
            bindFooterButton(inflate, R.id.txt_go_history);
            createAdapter.setHeaderAndFooter(null, inflate);
        }
        return createAdapter;
    }

    @Override
    public final int getItemType() {
        // A fixed type that is the same in both modes.
        return 2;
    }

    @Override
    public final int getEmptyImageRes() {
        // Image six is used for the log, the same image as the refund log, and image four for the
        // pending list.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fa85364b6315bc439ad09a59ab771c5", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fa85364b6315bc439ad09a59ab771c5")).intValue() : PaladinResolver.resolve(this.isReminderLog ? R.drawable.retail_order_ic_order_empty_six : R.drawable.retail_order_ic_order_empty_four);
    }

    @Nullable
    @Override
    public final String getPageId() {
        // The pending-mode id is the same page id that the footer button's click event is sent
        // under.
        return this.isReminderLog ? "c_j339ghwp" : "c_ed7nbr2z";
    }

    @Override
    public final String getPageName() {
        return "ReminderListFragment";
    }
}
