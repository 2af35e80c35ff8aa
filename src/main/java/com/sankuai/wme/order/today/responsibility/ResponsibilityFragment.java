/*
 * Paged list of responsibility orders whose behaviour depends on an int type read from the
 * arguments. Type 0 shows the order empty image and a handle link opening the responsibility list
 * route. Other types show the log empty image and hide that footer text, while createFooterView
 * omits its footer only for type 1. onStart and refresh ask the paging loader to refresh, and the
 * loader calls back through getPagingListener into loadOrders. loadOrders requests 20 orders for
 * that page and type, with a fresh ResponsibilityFragment$4 that fills the adapter.
 */
package com.sankuai.wme.order.today.responsibility;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.OrderResponsibilityBean;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderResponsibleUtil;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.fragment.page.PagingLoader.PagingLoadType;
import com.sankuai.wme.fragment.page.PagingListener;
import com.sankuai.wme.Router;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.base.OrderListFragment;

import pnf.this_.object.does.not.Exist;

public class ResponsibilityFragment extends OrderListFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bundle key for the responsibility type; if the arguments or the key are missing, the type
     * stays 0.
     */
    public static final String ARGUMENT_TYPE_KEY = "arg_responsibility_type";
    /**
     * Any value other than 0 takes the log branch in setEmptyText and refreshEmptyState, but
     * createFooterView tests only for 1. For example, type 2 gets the log empty image yet still
     * gets a footer button.
     */
    private int responsibilityType;

    public ResponsibilityFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f21a82349e9e3ee75aade97ae7421cb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f21a82349e9e3ee75aade97ae7421cb", new Class[0], Void.TYPE);
        } else {
            // This matches the int default of 0, so on the patched path the field also reads 0.
            this.responsibilityType = 0;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.mark(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "c1c942ef6f8b1baed557e23e04c039af", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "c1c942ef6f8b1baed557e23e04c039af", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        if (getArguments() != null) {
            // The type is read in onCreate, before onCreateView and the first load use it.
            this.responsibilityType = getArguments().getInt(ARGUMENT_TYPE_KEY, 0);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Exist.mark(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "453c6bcd1920d7df901addd984ccc7cd", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "453c6bcd1920d7df901addd984ccc7cd", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inline form of refreshEmptyState()
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84455ae7777b50a2aa7fb517be47ee5d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // This block shares its patch key with refreshEmptyState(), so a patch registered for
            // that method also takes over this inlined copy.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84455ae7777b50a2aa7fb517be47ee5d", new Class[0], Void.TYPE);
        } else {
            this.refreshView.setFooterRefreshale(true);
            setEmptyText(getString(R.string.empty_responsibility_order), getString(R.string.empty_responsibility_log));
            // Type 0 gets a visible footer text that opens the responsibility list via
            // ResponsibilityFragment$2; any other type hides it.
            if (this.responsibilityType == 0) {
                this.footerText.setVisibility(View.VISIBLE);
                this.footerText.setText(getString(R.string.handle_responsibility_order));
                this.footerText.setOnClickListener(new ResponsibilityFragment$2(this));
            } else {
                this.footerText.setVisibility(View.GONE);
            }
        }
        // For a restricted account, header refresh is switched off, including for an empty list,
        // and the whole refresh view is disabled. Otherwise header refresh and the view are
        // enabled, and the empty-list flag is left untouched.
        if (AccountPermissions.isRestricted()) {
            this.refreshView.setHeaderRefreshable(false);
            this.refreshView.setHeaderRefreshableListEmpty(false);
            this.refreshView.setEnabled(false);
        } else {
            this.refreshView.setHeaderRefreshable(true);
            this.refreshView.setEnabled(true);
        }
        return view;
    }

    @Override
    @Nullable
    public final PagingListener getPagingListener() {
        Exist.mark(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e4b381b2412fdc08d32db9da0f9b377", 4611686018427387904L, new Class[0], PagingListener.class)) {
            return (PagingListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e4b381b2412fdc08d32db9da0f9b377", new Class[0], PagingListener.class);
        }
        // A new listener is built on each call. Its onLoad passes the page and load type straight
        // to loadOrders, and the boolean argument goes unused.
        return new PagingListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLoad(int page, PagingLoadType pagingLoadType, boolean flag) {
                Exist.mark(Exist.enabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(page), pagingLoadType, new Byte(flag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "de1bf84829df51825425636fc88cc9b3", 4611686018427387904L, new Class[]{Integer.TYPE, PagingLoadType.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(page), pagingLoadType, new Byte(flag ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "de1bf84829df51825425636fc88cc9b3", new Class[]{Integer.TYPE, PagingLoadType.class, Boolean.TYPE}, Void.TYPE);
                } else {
                    ResponsibilityFragment.this.loadOrders(page, pagingLoadType);
                }
            }
        };
    }

    @Override
    public final View createFooterView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Exist.mark(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup}, this, changeQuickRedirect, false, "527be9a4dd2f706af4c03c9f5c6f95eb", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup}, this, changeQuickRedirect, false, "527be9a4dd2f706af4c03c9f5c6f95eb", new Class[]{LayoutInflater.class, ViewGroup.class}, View.class);
        } else if (this.responsibilityType == 1) {
            return null;
        } else {
            // With attachToRoot false, the view is returned unattached, and viewGroup only
            // supplies its layout parameters.
            View footerView = layoutInflater.inflate(R.layout.footer_button, viewGroup, false);
            footerView.setVisibility(View.VISIBLE);
            TextView textView = (TextView) footerView.findViewById(R.id.txt_go_history);
            textView.setText(getString(R.string.handle_responsibility_order));
            textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Exist.mark(Exist.enabled() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f40a1e50ad1a8d01e4f25c047318e9bd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f40a1e50ad1a8d01e4f25c047318e9bd", new Class[]{View.class}, Void.TYPE);
                    } else if (ResponsibilityFragment.this.getActivity() != null) {
                        Router.getInstance().build("/meituanwaimaibusiness/modules/responsiblelist").navigate(ResponsibilityFragment.this.getActivity());
                    }
                }
            });
            return footerView;
        }
    }

    /**
     * Sets the footer refresh flag, the empty text and the footer link; onCreateView runs the same
     * steps inline.
     */
    private void refreshEmptyState() {
        Exist.mark(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84455ae7777b50a2aa7fb517be47ee5d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84455ae7777b50a2aa7fb517be47ee5d", new Class[0], Void.TYPE);
            return;
        }
        this.refreshView.setFooterRefreshale(true);
        setEmptyText(getString(R.string.empty_responsibility_order), getString(R.string.empty_responsibility_log));
        if (this.responsibilityType == 0) {
            this.footerText.setVisibility(View.VISIBLE);
            this.footerText.setText(getString(R.string.handle_responsibility_order));
            this.footerText.setOnClickListener(new ResponsibilityFragment$2(this));
            return;
        }
        this.footerText.setVisibility(View.GONE);
    }

    /**
     * Chooses one of the two texts by type: type 0 pairs the first text with one image, and any
     * other type pairs the second text with another. For example, type 1 with ("a", "b") shows
     * "b".
     */
    private void setEmptyText(String orderEmptyText, String logEmptyText) {
        Exist.mark(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{orderEmptyText, logEmptyText}, this, changeQuickRedirect, false, "6acea934290fba5404f1ab0ba78f5a2f", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderEmptyText, logEmptyText}, this, changeQuickRedirect, false, "6acea934290fba5404f1ab0ba78f5a2f", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (this.responsibilityType == 0) {
            setEmptyTextImage(R.drawable.ic_order_empty_three, orderEmptyText);
        } else {
            setEmptyTextImage(R.drawable.ic_order_empty_six, logEmptyText);
        }
    }

    @Override
    public void onStart() {
        Exist.mark(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a388609aa772385ba5317c034abf23d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a388609aa772385ba5317c034abf23d9", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Every start triggers a refresh, so returning to the screen reloads the list.
        getPagingLoader().refresh();
    }

    private ResponseCallback<BaseResponse<OrderResponsibilityBean>> createLoadCallback(PagingLoadType pagingLoadType) {
        Exist.mark(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{pagingLoadType}, this, changeQuickRedirect, false, "6b7c3791916dc16b5e92dbbaad446d7d", 4611686018427387904L, new Class[]{PagingLoadType.class}, ResponseCallback.class)) {
            return (ResponseCallback) PatchProxy.accessDispatch(new Object[]{pagingLoadType}, this, changeQuickRedirect, false, "6b7c3791916dc16b5e92dbbaad446d7d", new Class[]{PagingLoadType.class}, ResponseCallback.class);
        } else {
            // The progress indicator is shown here, as the callback is built just before the
            // request is sent.
            showProgress(getString(R.string.loading_data));
            // A new callback for each request keeps that request's load type, so a refresh reply
            // and a load-more reply cannot swap their replace and append behaviour.
            return new ResponsibilityFragment$4(this, pagingLoadType);
        }
    }

    @Override
    public final void refresh() {
        Exist.mark(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "483690274341afe62088d75e20adca7c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "483690274341afe62088d75e20adca7c", new Class[0], Void.TYPE);
        } else {
            getPagingLoader().refresh();
        }
    }

    @Override
    public void onDestroyView() {
        Exist.mark(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3831d22c8c99534df7ffac6da06da499", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3831d22c8c99534df7ffac6da06da499", new Class[0], Void.TYPE);
            return;
        }
        // Apart from the patch check, this only defers to the base class.
        super.onDestroyView();
    }

    public final void loadOrders(int page, PagingLoadType pagingLoadType) {
        Exist.mark(Exist.enabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(page), pagingLoadType}, this, changeQuickRedirect, false, "70241615b4fd012a6ac1682e5d43c06e", 4611686018427387904L, new Class[]{Integer.TYPE, PagingLoadType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(page), pagingLoadType}, this, changeQuickRedirect, false, "70241615b4fd012a6ac1682e5d43c06e", new Class[]{Integer.TYPE, PagingLoadType.class}, Void.TYPE);
            return;
        }
        // The page size is fixed at 20. For example, page 3 of type 1 passes (1, 3, 20, tag,
        // callback), and the callback also shows the progress indicator.
        OrderResponsibleUtil.requestResponsibilityOrders(this.responsibilityType, page, 20, getNetWorkTag(), createLoadCallback(pagingLoadType));
    }

    /**
     * Static entry point so that ResponsibilityFragment$4, a separate class, can reach the private
     * setEmptyText.
     */
    public static void setEmptyTextOf(ResponsibilityFragment responsibilityFragment, String orderEmptyText, String logEmptyText) {
        responsibilityFragment.setEmptyText(orderEmptyText, logEmptyText);
    }
}
