/*
 * Shows the in-progress orders tab: an order list with an optional header that carries a
 * statistics line, a search shortcut and a sort button. initViews registers the fragment on the
 * default EventBus and builds the header. onDestroyView unregisters it and detaches the presenter,
 * so the two must stay paired. The header sits in the adapter only while setHeaderText receives
 * non-empty text, and getExtraView returns it under the same condition. Picking a sort in the
 * popup stores the type on the ProcessingPresenter and reloads, and FooterEvent posts clear the
 * loading state on the main thread.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.FooterEvent;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.workbench.presenter.ProcessingContract;
import com.sankuai.meituan.retail.workbench.presenter.ProcessingPresenter;
import com.sankuai.wme.Router;

import de.greenrobot.event.EventBus;

/**
 * 订单进行中Fragment
 */
public class RetailOrderProcessingFragment extends RetailOrderBaseFragment<ProcessingPresenter>
        implements ProcessingContract.View2 {
    public static ChangeQuickRedirect patchRedirect;

    static {
        com.meituan.android.paladin.b.a("a44d833fee2121ad712bb326f824e217");
    }

    /**
     * Created in initViews and null before then. setHeaderText and getExtraView both check for
     * that.
     */
    public TextView statisticText;
    public View headerView;


    @Override
    public final int getItemType() {
        // Item type 3, the same value createAdapter passes to RetailOrderListAdapter.
        return 3;
    }

    @Override
    public final int getEmptyImageRes() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "43de335aeb4a8f21155dfe39208136d5", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "43de335aeb4a8f21155dfe39208136d5");
        }
        // Empty-state image for this tab, passed through the shared static resource helper.
        return com.meituan.android.paladin.b.a(R.drawable.retail_order_ic_order_empty_serven);
    }

    @Override
    public final void reload() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0da5a0b64c708a679444b703b67b6a3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0da5a0b64c708a679444b703b67b6a3f");
            return;
        }
        reloadData();
    }

    @Override
    public final void initViews(@NonNull View root) {
        Object[] args = {root};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "eab1ad38a80f947f85f9d3f78b1294b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "eab1ad38a80f947f85f9d3f78b1294b6");
            return;
        }
        // Base setup first, so adapter and refreshView exist before the header and footer settings
        // that follow.
        super.initViews(root);
        // Registered here and unregistered in onDestroyView. If that pairing is broken, the
        // default bus keeps a reference to this fragment after its view is gone.
        EventBus.getDefault().register(this);
        // Inflated with root as parent only for layout params (attachToRoot false), so the header
        // is not shown until setHeaderText adds it to the adapter.
        headerView = LayoutInflater.from(getContext()).inflate(com.meituan.android.paladin.b.a(R.layout.retail_order_processing_header), (ViewGroup) root, false);
        statisticText = (TextView) headerView.findViewById(R.id.tv_business_statistic);
        headerView.findViewById(R.id.iv_go_search).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                Object[] args = {v};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d6c1790f867c875509c89ade44076bf2", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d6c1790f867c875509c89ade44076bf2");
                    return;
                }
                // Skips navigation once the fragment has no context, for example after it is
                // detached.
                if (getContext() == null) {
                    return;
                }
                // Opens the order search page by router path, using this fragment's context.
                Router.getInstance().build("/retail/order/search")
                        .navigate(RetailOrderProcessingFragment.this.getContext());
            }
        });
        headerView.findViewById(R.id.iv_sort).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                Object[] args = {v};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "874bd0896a89dcdac8a928839df77d81", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "874bd0896a89dcdac8a928839df77d81");
                    return;
                }
                // Skips the popup when there is no host activity or the activity is finishing,
                // because the popup needs a live window to anchor to.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The presenter's current sort type is passed in, so the popup opens with the
                // active option already checked.
                RetailOrderSortPopupWindow.show(getActivity(), v, getPresenter().getSortType(), new RetailOrderSortPopupWindow.OnSortSelectedListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onSortSelected(int sortType) {
                        Object[] args = {sortType};
                        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b7bc6a8e7c832babb4d792b1949cf5e9", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b7bc6a8e7c832babb4d792b1949cf5e9");
                            return;
                        }
                        // The sort type is stored only when a presenter exists. reloadData runs
                        // either way, so the list is refetched after every pick.
                        if (getPresenter() != null) {
                            getPresenter().setSortType(sortType);
                        }
                        reloadData();
                    }
                });
            }
        });
        // Empty text for this tab, set after the header is built.
        showEmptyText(getString(R.string.retail_order_empty_order));
        refreshView.setFooterRefreshale(true);
    }

    @Override
    public final void observeLiveData() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fc43d0e48ccaeaa8a588bd4a54d1a8aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fc43d0e48ccaeaa8a588bd4a54d1a8aa");
            return;
        }
        super.observeLiveData();
        // Base observation setup runs first, then refreshData is triggered once, in addition to
        // the reloads on resume and on reload.
        refreshData();
    }

    @Override
    public final void setHeaderText(String text) {
        Object[] args = {text};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2e8dd34e6c3d7c1cff7807adea2e9ff7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2e8dd34e6c3d7c1cff7807adea2e9ff7");
            return;
        }
        // Returns if called before initViews has built the header. Otherwise statisticText below
        // would be null.
        if (headerView == null) {
            return;
        }
        // Example: empty text while a header is present removes it. Text such as a count string
        // with no header sets the label and adds the header. If a header is already present, only
        // the label changes, so repeated calls do not stack headers.
        if (TextUtils.isEmpty(text)) {
            if (adapter.getHeaderCount() > 0) {
                adapter.removeHeaderView(headerView);
            }
        } else {
            statisticText.setText(text);
            if (adapter.getHeaderCount() <= 0) {
                adapter.addHeaderView(headerView);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final PresenterProvider2<ProcessingPresenter> createPresenter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a0b41d413fb07445eba6ef4cfffd6491", 4611686018427387904L)) {
            return (PresenterProvider2<ProcessingPresenter>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a0b41d413fb07445eba6ef4cfffd6491");
        }
        // Each call to getPresenter on this provider builds a new ProcessingPresenter.
        return new PresenterProvider2<ProcessingPresenter>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final ProcessingPresenter getPresenter() {
                Object[] args = new Object[0];
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a9bed909fda21dffef86f03b20ac06ba", 4611686018427387904L)) {
                    return (ProcessingPresenter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a9bed909fda21dffef86f03b20ac06ba");
                }
                return new ProcessingPresenter();
            }
        };
    }

    @Override
    public void onResume() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "83f5b916a653427e31022ecf8bbc776e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "83f5b916a653427e31022ecf8bbc776e");
            return;
        }
        super.onResume();
        // Refetches the in-progress list every time the fragment resumes.
        reloadData();
    }

    @Nullable
    @Override
    public final View getExtraView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3eedc8b8d73a3e6fd7216de02995a4a8", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3eedc8b8d73a3e6fd7216de02995a4a8");
        }
        // Returns the header only while its statistics label has text, the same condition under
        // which setHeaderText keeps it in the adapter. Otherwise it returns null.
        if (statisticText != null && !TextUtils.isEmpty(statisticText.getText())) {
            return headerView;
        }
        return null;
    }

    @NonNull
    @Override
    public final RetailOrderListAdapter createAdapter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "56514c58744c31c82c1d8ba51a432bad", 4611686018427387904L)) {
            return (RetailOrderListAdapter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "56514c58744c31c82c1d8ba51a432bad");
        }
        // The adapter gets the same page name as getPageName and item type 3 as getItemType. This
        // fragment is passed in as the view contract.
        return new RetailOrderListAdapter(getContext(), "OrderAcceptedFragment_1", 3, this);
    }

    /**
     * Called by EventBus on the main thread for each posted FooterEvent while this fragment is
     * registered.
     */
    public void onEventMainThread(FooterEvent event) {
        Object[] args = {event};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8426e8c71aefdca34b9a7e97c8005be3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8426e8c71aefdca34b9a7e97c8005be3");
            return;
        }
        // Resets the list's loading state in response to the footer event.
        clearLoadingState();
    }


    @Override
    public void onDestroyView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c8ddf5f21b74197fbe0cc34d0dcb33f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c8ddf5f21b74197fbe0cc34d0dcb33f7");
            return;
        }
        super.onDestroyView();
        // Unregisters after the base teardown, matching the registration in initViews.
        EventBus.getDefault().unregister(this);
        if (getPresenter() != null) {
            // Detaches the presenter only if one exists.
            getPresenter().detach();
        }
    }

    @Nullable
    @Override
    public final String getPageId() {
        // Fixed page identifier for this tab, returned without a patch guard.
        return "c_ifgh9d43";
    }

    @Override
    public final String getPageName() {
        // Must match the page name passed to the adapter in createAdapter.
        return "OrderAcceptedFragment_1";
    }
}
