/*
 * Shows the pending-refund order list driven by NeedRefundPresenter, reloading it in onStart and
 * whenever refreshData is called. A button that opens RetailRefundLogActivity is wired into two
 * places: the empty view, set up in initViews, and a footer added to the list adapter in
 * createAdapter. Both go through setupRefundLogButton, so they share the same text, click tracking
 * and target screen. Most methods first ask PatchProxy for a redirect and, when one is supported,
 * hand the call to accessDispatch and skip the body.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench.presenter.NeedRefundPresenter;
import com.sankuai.meituan.retail.workbench.view.base.NeedRefundView;

/**
 * 待处理退款 Tab 对应的 Fragment，用于展示待处理的退单信息
 *
 */
@PresenterProvider(value = NeedRefundPresenter.class)
public class RetailNeedRefundFragment extends RetailOrderBaseFragment<NeedRefundPresenter> implements NeedRefundView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("862752089e10838bbf0a4d9789b89212");
    }

    @Override
    public final int getEmptyImageRes() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6aba93755413e0873101feeb51454acd", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6aba93755413e0873101feeb51454acd");
        }
        // Resolves the empty-state drawable through PaladinResolver rather than returning the raw
        // resource id.
        return PaladinResolver.resolve(R.drawable.retail_order_ic_order_empty_five);
    }

    @Override
    public final void initViews(@NonNull View view) {
        Object[] args = {view};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "81006065cb6396a2712a706f9a6acb33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "81006065cb6396a2712a706f9a6acb33");
            return;
        }
        // The base setup runs first; emptyView, used below, is a base-class field.
        super.initViews(view);
        showEmptyText(getString(R.string.retail_order_empty_refund_apply));
        // In the empty view the refund-log button is the txt_order_footview TextView.
        setupRefundLogButton(emptyView, R.id.txt_order_footview);
    }

    @Override
    public void onStart() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "960603209d06c99eb4bdb17c423a6a1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "960603209d06c99eb4bdb17c423a6a1a");
            return;
        }
        super.onStart();
        // Runs on every start, so the list is reloaded each time the fragment becomes visible
        // again, not only on first creation.
        reloadData();
    }

    @Override
    public final void refreshData() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9e41ab99677cabbf2ba933d7ffbca201", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9e41ab99677cabbf2ba933d7ffbca201");
            return;
        }
        reloadData();
    }

    @NonNull
    @Override
    public final RetailOrderListAdapter createAdapter() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "af84636a5534a8fcb26d6b7505308df1", 4611686018427387904L)) {
            return (RetailOrderListAdapter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "af84636a5534a8fcb26d6b7505308df1");
        }
        final RetailOrderListAdapter baseAdapter = super.createAdapter();
        final View customFooterView = LayoutInflater.from(getContext()).
                inflate(PaladinResolver.resolve(R.layout.retail_footer_button), recyclerView, false);
        // In the footer layout the refund-log button is the txt_go_history TextView.
        setupRefundLogButton(customFooterView, R.id.txt_go_history);
        baseAdapter.addFooterView(null, customFooterView);
        return baseAdapter;
    }

    /**
     * parent must contain a TextView with targetId; it is made visible, given the refund-log text
     * and a click handler, so one setup serves both the empty view and the footer.
     */
    private void setupRefundLogButton(View parent, int targetId) {
        Object[] args = {parent, Integer.valueOf(targetId)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "06143d0725293fb38c38ad1f5e2a999f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "06143d0725293fb38c38ad1f5e2a999f");
            return;
        }
        TextView mTextViewOrderFooterView = parent.findViewById(targetId);
        mTextViewOrderFooterView.setVisibility(View.VISIBLE);
        mTextViewOrderFooterView.setText(getString(R.string.refund_log_order));
        mTextViewOrderFooterView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                Object[] args = {v};
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "63e1ae8b0acdb51bfde2e044dcf6a7b4", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "63e1ae8b0acdb51bfde2e044dcf6a7b4");
                    return;
                }
                // The click is reported under the same page id that getPageId returns.
                AnalyticsHelper.createBuilder("c_h2zcb0pl", "b_ixvoza_online_e_2mbwgzoy_mc").sendClick();
                Intent intent = new Intent(getActivity(), RetailRefundLogActivity.class);
                // The log screen is opened only while the fragment is attached to an activity;
                // otherwise the click does nothing after tracking.
                if (getActivity() != null) {
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Constant page name; getPageId gives the page id that the button click is also reported
     * under.
     */
    public final String getPageName() {
        return "NeedRefundFragment";
    }

    public final @Nullable
    String getPageId() {
        return "c_h2zcb0pl";
    }
}
