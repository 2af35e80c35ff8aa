/*
 * A dialog fragment base with two jobs. When HornConfig.isMetricsRecordFragmentEnabled is true, it
 * registers its view with the Metrics page tracker and clears that registration when the view is
 * destroyed. It also drops show and dismiss calls that would run while the fragment manager's
 * state is saved or while no manager is present. Subclasses inherit both without extra code.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.lifecycle.PageLifecycleManager;
import com.sankuai.meituan.retail.common.control.HornConfig;
import com.sankuai.wme.utils.AppLogger;

public class RetailFixedDialogFragment extends DialogFragment {

    static {
        Paladin.record(2305093884127062450L);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (HornConfig.isMetricsRecordFragmentEnabled()) {
            // Uses the runtime class name, so each subclass is recorded under its own name rather
            // than under this base class.
            PageLifecycleManager.getInstance().pageName = this.getClass().getName();
            AppLogger.logInfo("RetailHornMetrics", "open Metrics record DialogFragment: " + this.getClass().getSimpleName());
            Metrics.getInstance().registerPage(getActivity(), this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (HornConfig.isMetricsRecordFragmentEnabled()) {
            // Registering null clears the page set in onViewCreated; the flag is read again here,
            // so clearing runs only while it is on.
            Metrics.getInstance().registerPage(getActivity(), null);
        }
    }

    // Showing after the state is saved would throw, so it is skipped
    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager.isStateSaved()) {
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Checks this fragment's current manager, not the one behind the transaction; a fragment
        // not yet added has none, so showing proceeds. When skipped, -1 is returned in place of a
        // back-stack id.
        if (getFragmentManager() != null && getFragmentManager().isStateSaved()) {
            return -1;
        }
        return super.show(transaction, tag);
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        // Same guard as show, for the variant that commits at once.
        if (manager.isStateSaved()) {
            return;
        }
        super.showNow(manager, tag);
    }

    @Override
    public void dismissAllowingStateLoss() {
        // With no manager the fragment is not attached; the call is logged and dropped instead of
        // reaching super.
        if (getFragmentManager() == null) {
            AppLogger.logInfo(RetailFixedDialogFragment.class.getSimpleName(), "dismissAllowingStateLoss");
            return;
        }
        super.dismissAllowingStateLoss();
    }
}
