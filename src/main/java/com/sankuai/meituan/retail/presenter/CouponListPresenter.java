/*
 * Drives a paged coupon list with a delete action, as the presenter for a CouponContract.View2
 * host. Attaching builds a MultiTypeAdapter2, hands it to the view and loads page 1. Every request
 * goes through requestPage, which reads the shared pageIndex, and the subscriber passed in decides
 * how the reply is shown: full pages on the first load, toasts on pull-refresh, reload and
 * load-more. Successful replies advance pageIndex and store their page info in PagingCallback,
 * which the adapter consults for the end footer. Tapping a coupon opens a confirm dialog, and a
 * confirmed delete runs DeleteCouponUseCase and then reloads page 1.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.CouponContract;
import com.sankuai.meituan.retail.domain.bean.IMCouponBean;
import com.sankuai.meituan.retail.domain.bean.IMCouponListBean;
import com.sankuai.meituan.retail.domain.usecase.CouponListUseCase;
import com.sankuai.meituan.retail.domain.usecase.DeleteCouponUseCase;
import com.sankuai.meituan.retail.presenter.data_converter.CouponConverter;
import com.sankuai.meituan.retail.presenter.data_converter.CouponStatusConverter;
import com.sankuai.meituan.retail.view.adapter.coupon.CouponEmptyVB;
import com.sankuai.meituan.retail.view.adapter.coupon.CouponEndVB;
import com.sankuai.meituan.retail.view.adapter.coupon.CouponItemVB;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.base.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class CouponListPresenter extends BasePresenter2 implements CouponContract.Presenter {

    /**
     * Number of coupons asked for in each request; it is sent with every page request together
     * with pageIndex.
     */
    public static final int PAGE_SIZE = 10;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 1-based number of the next page to request. It is reset to 1 before each first-page request
     * and raised by 1 only on a successful reply. After page 1 loads it is 2, so the next
     * load-more asks for page 2. A failed request leaves it unchanged, so a retry asks for the
     * same page again.
     */
    public int pageIndex;

    /**
     * Single PagingCallback shared by every adapter built in getAdapter; the subscribers write the
     * latest page data into it.
     */
    public PagingCallback callback;

    /**
     * Assigned in initView from getAdapter; refresh replies replace its rows and load-more replies
     * append to them.
     */
    public MultiTypeAdapter2 adapter;

    static {
        Paladin.record(-1837042399569295491L);
    }

    public CouponListPresenter() {
        // When PatchProxy reports a replacement for this method, the call goes there and the body
        // below is skipped. The same check opens most methods in this file.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ab833f3f351967a2bb9b45c2fd6ca4d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ab833f3f351967a2bb9b45c2fd6ca4d");
            return;
        }
        pageIndex = 1;
        // Created here because getAdapter installs it as the adapter listener and the subscribers
        // write listData into it.
        callback = new PagingCallback();
    }

    // Handles a first-page response; subclasses decide how success and errors are shown.
    protected abstract class RefreshSubscriber extends LifecycleCallback<CouponListUseCase.CouponListResult> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RefreshSubscriber(@NonNull LifecycleOwner owner) {
            super(owner);
            if (PatchProxy.isSupport(new Object[]{CouponListPresenter.this, owner}, this, changeQuickRedirect, false, "1253fa2436502f3aa5a5befaba8db76f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CouponListPresenter.this, owner}, this, changeQuickRedirect, false, "1253fa2436502f3aa5a5befaba8db76f");
                return;
            }
        }

        @Override
        public final void handleComplete() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11c699745c70606985daedddca66084e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11c699745c70606985daedddca66084e");
                return;
            }
            ((CouponContract.View2) view).onRefreshComplete();
        }

        @Override
        public final void handleResult(@NonNull CouponListUseCase.CouponListResult result) {
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "be2e5a87644ae9a5a57d8cf8f3c553e1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "be2e5a87644ae9a5a57d8cf8f3c553e1");
                return;
            }
            ((CouponContract.View2) view).onRefreshComplete();
            // Code 0 updates the view and the rows, 5008 goes to onNetError, and every other code
            // goes to onServerError. In both error cases the rows and pageIndex are left
            // unchanged.
            if (result.code == 0) {
                onSuccess(result.data);
                final IMCouponListBean pageData = result.data;
                // The subclass hook runs first, then updateList replaces the rows for every
                // subscriber type, including ToastRefreshSubscriber, whose onSuccess does nothing.
                updateList(pageData);
            } else if (result.code == 5008) {
                onNetError(result.code, result.message);
            } else {
                onServerError(result.code, result.message);
            }
        }

        private void updateList(IMCouponListBean pageData) {
            if (PatchProxy.isSupport(new Object[]{pageData}, this, changeQuickRedirect, false, "0a8977f7893cf90545dffa409e08c508", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{pageData}, this, changeQuickRedirect, false, "0a8977f7893cf90545dffa409e08c508");
                return;
            }
            // Stored before the adapter receives the rows, so PagingCallback sees this page's
            // pageInfo if the adapter reports the applied items while setting them.
            callback.listData = pageData;
            List<IMCouponBean> pageList = pageData.pageList;
            // A null pageList becomes an empty list, so the adapter still receives a list rather
            // than null.
            List<IMCouponBean> list = pageList == null ? new ArrayList<IMCouponBean>() : pageList;
            // First-page rows go through CouponStatusConverter; load-more rows use CouponConverter
            // instead.
            adapter.setDataWithConverter(list, new CouponStatusConverter());
            CouponContract.View2 pageView = (CouponContract.View2) view;
            pageView.onRefreshEnable(true);
            // Every refresh path resets pageIndex to 1 before requesting, so this moves it from 1
            // to 2, ready for the next load-more.
            pageIndex++;
        }

        private boolean isRefreshEnabled(MultiTypeAdapter2 listAdapter) {
            return true;
        }

        /**
         * Hooks called from handleResult after onRefreshComplete: onSuccess for code 0, onNetError
         * for 5008 and onServerError for any other code.
         */
        public abstract void onNetError(int code, String message);

        public abstract void onSuccess(IMCouponListBean pageData);

        public abstract void onServerError(int code, String message);
    }

    // First load: errors are shown as full pages.
    protected final class FirstPageSubscriber extends RefreshSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FirstPageSubscriber(@NonNull LifecycleOwner owner) {
            super(owner);
        }

        @Override
        public final void onNetError(int code, String message) {
            ((CouponContract.View2) view).showNetErrorPage();
        }

        /**
         * Any code other than 0 and 5008 replaces the whole page with the server-error page.
         */
        @Override
        public final void onServerError(int code, String message) {
            ((CouponContract.View2) view).showSeverErrorPage();
        }

        @Override
        public final void onSuccess(IMCouponListBean pageData) {
            ((CouponContract.View2) view).showContentPage();
        }
    }

    /**
     * Subscriber for getView, the pull-to-refresh path: errors appear as toasts, so the rows
     * already shown stay on screen.
     */
    public final class PullRefreshSubscriber extends RefreshSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PullRefreshSubscriber(@NonNull LifecycleOwner owner) {
            super(owner);
        }

        @Override
        public final void onServerError(int code, String message) {
            ((CouponContract.View2) view).showErrorToast(message);
        }

        @Override
        public final void onNetError(int code, String message) {
            ((CouponContract.View2) view).showNetErrorToast();
        }

        /**
         * Ends the refresh indicator; the base class then replaces the rows in updateList.
         */
        @Override
        public final void onSuccess(IMCouponListBean pageData) {
            if (PatchProxy.isSupport(new Object[]{pageData}, this, changeQuickRedirect, false, "7990d35a2e71e5ed59b2f785fded202d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{pageData}, this, changeQuickRedirect, false, "7990d35a2e71e5ed59b2f785fded202d");
                return;
            }
            ((CouponContract.View2) view).onRefreshComplete();
        }
    }

    /**
     * Subscriber for cancel(), which requests the page at the current pageIndex and appends it
     * below the existing rows instead of replacing them.
     */
    public final class LoadMoreSubscriber extends LifecycleCallback<CouponListUseCase.CouponListResult> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoadMoreSubscriber(@NonNull LifecycleOwner owner) {
            super(owner);
        }

        @Override
        public final void handleComplete() {
            ((CouponContract.View2) view).onLoadMoreComplete();
        }

        @Override
        public final void handleResult(@NonNull CouponListUseCase.CouponListResult result) {
            ((CouponContract.View2) view).onLoadMoreComplete();
            // Same code split as RefreshSubscriber.handleResult: 0 appends the page, 5008 shows
            // the network-error toast, and anything else shows the server message. Only code 0
            // changes pageIndex or the rows.
            switch (result.code) {
                case 0:
                    // Example: when the reply for page 2 arrives, pageIndex goes from 2 to 3, so
                    // the next cancel() asks for page 3.
                    pageIndex++;
                    // The newest page info replaces the previous one, so the footer and end checks
                    // in PagingCallback follow the latest reply.
                    callback.listData = result.data;
                    adapter.appendDataWithConverter(result.data.pageList, new CouponConverter());
                    break;
                case 5008:
                    ((CouponContract.View2) view).showNetErrorToast();
                    break;
                default:
                    ((CouponContract.View2) view).showErrorToast(result.message);
                    break;
            }
        }
    }

    /**
     * Adapter listener that reads the page info of the most recent successful reply, which the
     * subscribers store in listData. Before any reply listData is null, so no footer is added and
     * interceptData returns false.
     */
    private final class PagingCallback implements MultiTypeAdapter2.DataListener<IMCouponBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Latest IMCouponListBean, written by updateList and LoadMoreSubscriber; it is null until
         * the first successful page.
         */
        public IMCouponListBean listData;

        private PagingCallback() {
            if (PatchProxy.isSupport(new Object[]{CouponListPresenter.this}, this, changeQuickRedirect, false, "404f813bdcd801d7f77519eefec9a836", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CouponListPresenter.this}, this, changeQuickRedirect, false, "404f813bdcd801d7f77519eefec9a836");
            }
        }

        private void setListData(IMCouponListBean data) {
            listData = data;
        }

        @Override
        public final void onDataApplied(List<MultiTypeAdapter2.Item> items) {
            if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "8382d0c3dd0757600e686f1565c8ec71", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "8382d0c3dd0757600e686f1565c8ec71");
                return;
            }
            // Adds an end footer row only when the latest page info exists and does not report a
            // single page. The row uses type 3 (CouponEndVB) with null data. The view is told the
            // page ended either way.
            if (items != null && listData != null && listData.pageInfo != null) {
                if (!listData.pageInfo.isSinglePage()) {
                    // end-of-list footer
                    items.add(new MultiTypeAdapter2.Item(3, null));
                }
            }
            ((CouponContract.View2) view).onLoadPageEnd();
        }

        @Override
        public final boolean interceptData(List<IMCouponBean> data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "851250067198ca122971eadb15458560", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "851250067198ca122971eadb15458560");
            }
            // Returns pageInfo.isEnd() of the latest page, or false when no page info is stored
            // yet; MultiTypeAdapter2 decides what a true result means.
            if (listData != null && listData.pageInfo != null) {
                return listData.pageInfo.isEnd();
            }
            return false;
        }
    }

    /**
     * The host is cast to CouponContract.View2, so it must implement that interface.
     */
    @Override
    public final void attachView(ViewHost view, @Nullable Bundle savedInstanceState) {
        // The cast happens right away, so a host that is not a CouponContract.View2 fails here
        // with a ClassCastException.
        initView(((CouponContract.View2) view), savedInstanceState);
    }

    private void initView(CouponContract.View2 view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "e9037528568c73f14049271c8dc8e054", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "e9037528568c73f14049271c8dc8e054");
            return;
        }
        // The base attach runs first, because refresh() right after it uses the inherited view
        // field to show loading and build the request.
        super.attachView(view, savedInstanceState);
        // A new adapter is built on each attach, but it shares the presenter's single
        // PagingCallback.
        adapter = getAdapter();
        view.setRecyclerAdapter(adapter);
        // Attaching always starts a first-page load, which shows the loading page and full-page
        // error states.
        refresh();
    }

    @Override
    public final MultiTypeAdapter2 getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7ea87705e6128de563e624509be9211", 4611686018427387904L)) {
            return (MultiTypeAdapter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7ea87705e6128de563e624509be9211");
        }
        MultiTypeAdapter2 adapter = new MultiTypeAdapter2();
        final CouponItemVB itemVB = new CouponItemVB();
        // Row clicks go to CouponItemClickHandler, which calls selectCoupon and so opens the
        // delete dialog.
        itemVB.listener = new CouponItemClickHandler(this);
        // view types: 1 coupon, 2 empty, 3 end of list
        adapter.registerDelegate(1, itemVB);
        adapter.registerDelegate(2, new CouponEmptyVB());
        adapter.registerDelegate(3, new CouponEndVB());
        // The shared PagingCallback lets the adapter add the end footer and ask whether the list
        // has ended.
        adapter.listener = callback;
        return adapter;
    }

    @Override
    public final void getView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d144def664f5234722d010e60e9fcb77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d144def664f5234722d010e60e9fcb77");
            return;
        }
        // Pull-to-refresh restarts from page 1 without the loading page and reports errors as
        // toasts.
        pageIndex = 1;
        requestPage(new PullRefreshSubscriber(((CouponContract.View2) view).getPageLifecycleOwner()));
    }

    @Override
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e07c25bd9239738badedfb825548fc8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e07c25bd9239738badedfb825548fc8b");
            return;
        }
        ((CouponContract.View2) view).showPageLoading();
        // The reset has to come before requestPage, which reads pageIndex when it builds the
        // params.
        pageIndex = 1;
        requestPage(new FirstPageSubscriber(((CouponContract.View2) view).getPageLifecycleOwner()));
    }

    @Override
    public final void submit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c21e5cfe8fa60301e135c2c17de8f073", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c21e5cfe8fa60301e135c2c17de8f073");
            return;
        }
        // Reloads page 1 after a delete or a returned activity result. ToastRefreshSubscriber
        // replaces the rows but keeps errors to toasts.
        pageIndex = 1;
        requestPage(new ToastRefreshSubscriber(((CouponContract.View2) view).getPageLifecycleOwner()));
    }

    @Override
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c258033e7c695ce30853131a871079bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c258033e7c695ce30853131a871079bb");
            return;
        }
        // Loads the next page without any reset, so the request uses the pageIndex left by the
        // last successful reply, for example 2 after the first page.
        requestPage(new LoadMoreSubscriber(((CouponContract.View2) view).getPageLifecycleOwner()));
    }

    public final void requestPage(LifecycleCallback<CouponListUseCase.CouponListResult> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "d532799e6c614d169b37db316739e838", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "d532799e6c614d169b37db316739e838");
            return;
        }

        // pageIndex is copied into the params when this line runs. Example: right after refresh()
        // the request asks for page 1 with 10 coupons.
        CouponListUseCase.CouponListParams params = new CouponListUseCase.CouponListParams(pageIndex, PAGE_SIZE, ((CouponContract.View2) view).getNetTag());
        CouponListUseCase listUseCase = new CouponListUseCase();
        // A new use case is built for each request and handed to the inherited state together with
        // the params and the subscriber that will show the reply.
        state.attach(listUseCase, params, subscriber);
    }

    @Override
    public final void selectCoupon(IMCouponBean coupon) {
        if (PatchProxy.isSupport(new Object[]{coupon}, this, changeQuickRedirect, false, "8edc018cc63e7523fda01a8f0dc38f33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{coupon}, this, changeQuickRedirect, false, "8edc018cc63e7523fda01a8f0dc38f33");
            return;
        }
        // Without an attached view there is no activity to show the dialog in, so the tap is
        // ignored.
        if (view == null) {
            return;
        }
        showDeleteDialog(((CouponContract.View2) view).getPageActivity(), coupon);
    }

    private void showDeleteDialog(final Context context, final IMCouponBean coupon) {
        if (PatchProxy.isSupport(new Object[]{context, coupon}, this, changeQuickRedirect, false, "7a5e98e31e90678c1a201f151c5b10cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, coupon}, this, changeQuickRedirect, false, "7a5e98e31e90678c1a201f151c5b10cf");
            return;
        }
        // The negative button only dismisses the dialog. The positive button dismisses it and
        // calls deleteCoupon with this coupon.
        new MessageDialog.MessageDialogBuilder(context)
                .setTitle(TextResources.getString(R.string.retail_im_coupon_delete_dialog_title))
                .setContent(TextResources.getString(R.string.retail_im_coupon_delete_dialog_msg))
                .setNegativeButton("取消", new CancelDialogListener(this))
                .setPositiveButton("确认", new DeleteConfirmListener(this, coupon))
                .dialog.show();
    }

    void deleteCoupon(IMCouponBean coupon) {
        if (PatchProxy.isSupport(new Object[]{coupon}, this, changeQuickRedirect, false, "a96d3a508d4e5ee66084001fa6e0e9e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{coupon}, this, changeQuickRedirect, false, "a96d3a508d4e5ee66084001fa6e0e9e3");
            return;
        }
        // Same guard as selectCoupon: without a view, no loading dialog is shown and no request is
        // made.
        if (view == null) {
            return;
        }
        ((CouponContract.View2) view).showLoadDialog();
        DeleteCouponUseCase useCase = new DeleteCouponUseCase();
        // The server request identifies the coupon by its channelUrlKey.
        DeleteCouponUseCase.DeleteCouponParams params = new DeleteCouponUseCase.DeleteCouponParams(coupon.channelUrlKey, ((CouponContract.View2) view).getNetTag());
        // The subscriber keeps the coupon and is bound to the page's lifecycle owner.
        state.attach(useCase, params, new DeleteCouponSubscriber(((CouponContract.View2) view).getPageLifecycleOwner(), coupon));
    }

    /**
     * Handles the delete reply. A result dismisses the loading dialog and reloads page 1 through
     * submit(). handleComplete also dismisses the dialog and shows a toast, but only while a view
     * is attached.
     */
    protected final class DeleteCouponSubscriber extends LifecycleCallback<EmptyResponse2> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public IMCouponBean coupon;

        public DeleteCouponSubscriber(@NonNull LifecycleOwner owner, IMCouponBean coupon) {
            super(owner);
            if (PatchProxy.isSupport(new Object[]{CouponListPresenter.this, owner, coupon}, this, changeQuickRedirect, false, "7efc026f68ff7fda4e06c840cecaac3a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CouponListPresenter.this, owner, coupon}, this, changeQuickRedirect, false, "7efc026f68ff7fda4e06c840cecaac3a");
                return;
            }
            this.coupon = coupon;
        }

        @Override
        public final void handleResult(@NonNull EmptyResponse2 result) {
            onDeleteSuccess(result);
        }

        @Override
        public final void handleComplete() {
            // Skipped when no view is attached.
            if (view != null) {
                ((CouponContract.View2) view).dismissLoadDialog();
                ToastUtils.showToast(((CouponContract.View2) view).getPageActivity(), "删除失败");
            }
        }

        private void onDeleteSuccess(@NonNull EmptyResponse2 result) {
            ((CouponContract.View2) view).dismissLoadDialog();
            // Reloads page 1 instead of removing the row locally, so the rows shown come from the
            // server's list after the delete.
            submit();
        }

        private MultiTypeAdapter2.Item findCouponItem(IMCouponBean coupon) {
            if (PatchProxy.isSupport(new Object[]{coupon}, this, changeQuickRedirect, false, "3a99352de0e6bdb3cde880eefbf4ea88", 4611686018427387904L)) {
                return (MultiTypeAdapter2.Item) PatchProxy.accessDispatch(new Object[]{coupon}, this, changeQuickRedirect, false, "3a99352de0e6bdb3cde880eefbf4ea88");
            }
            List<MultiTypeAdapter2.Item> items = adapter.getItems();
            if (CollectionUtils2.isEmpty(items)) {
                return null;
            }
            for (MultiTypeAdapter2.Item item : items) {
                if (item != null && item.type == 1) {
                    if (item.data instanceof IMCouponBean) {
                        IMCouponBean temp = (IMCouponBean) item.data;
                        if (TextUtils.equals(temp.channelUrlKey, coupon.channelUrlKey)) {
                            return item;
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * Subscriber used by submit(). On success nothing extra is shown and updateList replaces the
     * rows; errors show toasts, so the current rows stay visible.
     */
    protected final class ToastRefreshSubscriber extends RefreshSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ToastRefreshSubscriber(@NonNull LifecycleOwner owner) {
            super(owner);
            if (PatchProxy.isSupport(new Object[]{CouponListPresenter.this, owner}, this, changeQuickRedirect, false, "d8cb20aefcf2bd2ea73b27ffc75ddc4d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CouponListPresenter.this, owner}, this, changeQuickRedirect, false, "d8cb20aefcf2bd2ea73b27ffc75ddc4d");
                return;
            }
        }

        @Override
        public final void onSuccess(IMCouponListBean data) {
        }

        @Override
        public final void onServerError(int code, String message) {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "6610bce8142d83c4ef66e52cd945360c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "6610bce8142d83c4ef66e52cd945360c");
                return;
            }
            ((CouponContract.View2) view).showErrorToast(message);
        }

        @Override
        public final void onNetError(int code, String message) {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "95865e7768dd45f5ce704079593c1cb1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "95865e7768dd45f5ce704079593c1cb1");
                return;
            }
            ((CouponContract.View2) view).showNetErrorToast();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "fea9939fd5bf7afcc9141fc4a9008fba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "fea9939fd5bf7afcc9141fc4a9008fba");
            return;
        }
        // Only request code 176 with RESULT_OK reloads page 1; any other result is ignored.
        if (requestCode == 176 && resultCode == Activity.RESULT_OK) {
            submit();
        }
    }
}
