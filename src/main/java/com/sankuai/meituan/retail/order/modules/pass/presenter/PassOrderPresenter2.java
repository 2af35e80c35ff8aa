/*
 * Presents two order lists, passed and unpassed, for one date, together with their counts.
 * attachView must run first: it takes the network tag and both MutableLiveData lists from the
 * view's PassViewModel and sets the date to today. loadData fetches both lists at once and
 * publishes them and the counts. loadOrders replaces one list with its first page through
 * OrdersLoadedCallback, and loadOrdersPage appends the next page through OrdersMergeCallback.
 * deleteOrder finishes an order and then reloads through RefreshCallback. The public static
 * helpers let those callback classes read and write this presenter's LiveData and view; all
 * LiveData writes use setValue, so calls belong on the main thread.
 */
package com.sankuai.meituan.retail.order.modules.pass.presenter;

import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrder;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrderPage;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrderZip;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassViewModel;
import com.sankuai.meituan.retail.order.modules.pass.domain.usecase.FinishPassUseCase;
import com.sankuai.meituan.retail.order.modules.pass.domain.usecase.PassOrderListUseCase;
import com.sankuai.meituan.retail.order.modules.pass.domain.usecase.PassStatusUseCase;
import com.sankuai.wme.common.TimeUtil2;

public final class PassOrderPresenter2 extends BasePresenter2<PassContract.View2> implements PassContract.Presenter2 {
    /**
     * Every PatchProxy guard below consults this hook; when a replacement is registered, the
     * guarded method forwards its arguments and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent as the date of status requests and in the list request; attachView sets it to today's
     * date and setPoiId replaces it.
     */
    public String poiId;
    /**
     * Network tag copied from the view in attachView and passed to the list request.
     */
    public String networkTag;

    /**
     * passData and unPassData are assigned in attachView from the view model; the helpers and
     * callbacks dereference them unchecked, so nothing may write them before attachView.
     */
    public MutableLiveData<PassOrderPage> passData;
    public MutableLiveData<PassOrderPage> unPassData;

    static {
        Paladin.record(-5918400763906879830L);
    }

    @Override
    public void setPoiId(String string) {
        // Affects only later requests; a later attachView resets it to today's date.
        poiId = string;
    }

    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "caf7209d398eb727f43273465f35d48d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "caf7209d398eb727f43273465f35d48d");
            return;
        }
        // Progress is shown only when a view is attached, but the request is sent either way.
        if (view != null) {
            view.showProgress();
        }
        PassOrderListUseCase.PassOrderParams param = new PassOrderListUseCase.PassOrderParams(networkTag, poiId);
        final PassOrderListUseCase useCase = new PassOrderListUseCase();
        // One request returns both lists together as a PassOrderZip, so a single callback
        // refreshes the counts and both LiveData objects.
        PresenterManager.getInstance().attach(useCase, param, new BasePresenter3.PresenterCallback<PassOrderListUseCase.PassOrderZipResult>() {
            @Override
            public void onResult(@NonNull PassOrderListUseCase.PassOrderZipResult passOrderZipResult) {
                if (PatchProxy.isSupport(new Object[]{passOrderZipResult}, this, changeQuickRedirect, false, "467f509e999ed0b37a1f4791dfd1ae84", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{passOrderZipResult}, this, changeQuickRedirect, false, "467f509e999ed0b37a1f4791dfd1ae84");
                    return;
                }
                PassOrderZip zip = passOrderZipResult.passOrderZip;
                // Counts are taken from the zip before the lists are published.
                updateCounts(PassOrderPresenter2.this, zip);
                dispatchZip(PassOrderPresenter2.this, zip);
                // getViewForCounts and getViewForProgress both return view, so this is the null
                // check that guards hiding progress.
                if (getViewForCounts(PassOrderPresenter2.this) != null) {
                    ((PassContract.View2) getViewForProgress(PassOrderPresenter2.this)).hideProgress();
                }
            }

            @Override
            public void onComplete() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e1e78b69db812ccc42130f8d001f4e6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e1e78b69db812ccc42130f8d001f4e6");
                    return;
                }
                // Clears both lists to null, shows counts of 0 and 0, then hides progress if a
                // view is attached.
                dispatchZip(PassOrderPresenter2.this, null);
                updateCounts(PassOrderPresenter2.this, null);
                if (getViewForCallback(PassOrderPresenter2.this) != null) {
                    ((PassContract.View2) getViewForHide(PassOrderPresenter2.this)).hideProgress();
                }
            }
        });
    }

    @Override
    public void loadOrders(boolean pass) {
        // The boolean is passed as byte 1 or 0 to the forwarded call.
        if (PatchProxy.isSupport(new Object[]{(byte) (pass ? 1 : 0)}, this, changeQuickRedirect, false, "97db07b9f658d1f13adc32fe96cc5f99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (pass ? 1 : 0)}, this, changeQuickRedirect, false, "97db07b9f658d1f13adc32fe96cc5f99");
            return;
        }
        PassStatusUseCase.PassStatusParams params = new PassStatusUseCase.PassStatusParams();
        // The date field carries poiId, which holds today's date unless setPoiId changed it.
        params.date = poiId;
        // Always page 1, and OrdersLoadedCallback replaces the list instead of merging into it.
        params.pageNum = 1;
        params.passed = pass;
        PresenterManager.getInstance().attach(new PassStatusUseCase(), params, new OrdersLoadedCallback(this, pass));
    }

    @Override
    public void loadOrdersPage(boolean pass, int pageNum) {
        if (PatchProxy.isSupport(new Object[]{(byte) (pass ? 1 : 0), Integer.valueOf(pageNum)}, this, changeQuickRedirect, false, "c7b0fad38994a0c87b9c33a2e8718fa5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (pass ? 1 : 0), Integer.valueOf(pageNum)}, this, changeQuickRedirect, false, "c7b0fad38994a0c87b9c33a2e8718fa5");
            return;
        }
        PassStatusUseCase.PassStatusParams params = new PassStatusUseCase.PassStatusParams();
        params.date = poiId;
        // pageNum is the page already shown, and the pre-increment asks for the next one: passing
        // 2 requests page 3.
        params.pageNum = ++pageNum;
        params.passed = pass;
        // OrdersMergeCallback appends the result to the existing list instead of replacing it.
        PresenterManager.getInstance().attach(new PassStatusUseCase(), params, new OrdersMergeCallback(this, pass));
    }

    @Override
    public void deleteOrder(long orderId) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(orderId)}, this, changeQuickRedirect, false, "f11790c7b4cda9892885875e95b5a849", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(orderId)}, this, changeQuickRedirect, false, "f11790c7b4cda9892885875e95b5a849");
            return;
        }
        // view is dereferenced with no null check, so a view must be attached; RefreshCallback
        // reloads all data once the finish request returns a result.
        PresenterManager.getInstance().attach(new FinishPassUseCase(), new FinishPassUseCase.FinishPassParams(orderId, view.getNetWorkTag()), new RefreshCallback(this));
    }

    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5fcdc19cbffaab54d06cdbbaf0691c07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5fcdc19cbffaab54d06cdbbaf0691c07");
        } else {
            // A refresh is a full loadData: both lists are replaced and the counts are fetched
            // again.
            loadData();
        }
    }

    @Override
    public void attachView(@NonNull PassContract.View2 view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "51f0c0eb406a043b8b2d7db109d98770", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "51f0c0eb406a043b8b2d7db109d98770");
            return;
        }
        super.attachView(view, savedInstanceState);
        // The tag is stored here because loadData builds its request from this field, not from the
        // view.
        networkTag = view.getNetWorkTag();
        PassViewModel viewModel = view.getViewModel();
        // These are the view model's own LiveData objects, so each setValue in this class reaches
        // the view's observers directly.
        passData = viewModel.passOrdersLiveData;
        unPassData = viewModel.unPassOrdersLiveData;

        // 默认使用当天的日期
        poiId = TimeUtil2.getTodayDate();
    }

    /**
     * 显示列表的数量
     */
    private void showCounts(@Nullable PassOrderZip zip) {
        if (PatchProxy.isSupport(new Object[]{zip}, this, changeQuickRedirect, false, "0def577addc6ed69011bd1c076c92ab8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{zip}, this, changeQuickRedirect, false, "0def577addc6ed69011bd1c076c92ab8");
            return;
        }
        // Instance form of updateCounts: with no view it returns and shows nothing.
        if (view == null) {
            return;
        }
        if (zip == null) {
            view.showCount(0, 0);
        } else if (zip.getUnPassResponse() != null) {
            view.showCount(zip.getUnPassResponse().unPassCount, zip.getUnPassResponse().passCount);
        } else if (zip.getPassResponse() != null) {
            view.showCount(zip.getPassResponse().unPassCount, zip.getPassResponse().passCount);
        } else {
            view.showCount(0, 0);
        }
    }

    /**
     * 更新view中的list内容
     */
    private void setZipData(@Nullable PassOrderZip zip) {
        if (PatchProxy.isSupport(new Object[]{zip}, this, changeQuickRedirect, false, "7db06a49bce1713fcad7df1c8f124a74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{zip}, this, changeQuickRedirect, false, "7db06a49bce1713fcad7df1c8f124a74");
            return;
        }
        // A null zip clears both lists; otherwise each list takes its own response, which may
        // itself be null.
        unPassData.setValue(zip == null ? null : zip.getUnPassResponse());
        passData.setValue(zip == null ? null : zip.getPassResponse());
    }

    /**
     * 重置 {@code canLoadMore} 标志位
     */
    private void resetFullFlag(boolean pass) {
        if (PatchProxy.isSupport(new Object[]{(byte) (pass ? 1 : 0)}, this, changeQuickRedirect, false, "486fd2463f901a44de702f10e86848e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (pass ? 1 : 0)}, this, changeQuickRedirect, false, "486fd2463f901a44de702f10e86848e0");
            return;
        }
        // The flag is cleared in place and the same page is set again, which publishes null when
        // there is no page.
        if (pass) {
            PassOrderPage page = passData.getValue(); //NOSONAR
            if (page != null) {
                page.canLoadMore = false;
            }
            passData.setValue(page);
        } else {
            PassOrderPage page = unPassData.getValue();  //NOSONAR
            if (page != null) {
                page.canLoadMore = false;
            }
            unPassData.setValue(page);
        }
    }


    /**
     * 将新的分页请求结果,更新到当前列表页面中,默认条目在 100 以上,表示当前分页已满,可以继续加载下一页
     */
    private void mergeOrders(PassOrderPage target, boolean pass) {
        if (PatchProxy.isSupport(new Object[]{target, (byte) (pass ? 1 : 0)}, this, changeQuickRedirect, false, "2a15e69bddf83fab466943c12bd1a563", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, (byte) (pass ? 1 : 0)}, this, changeQuickRedirect, false, "2a15e69bddf83fab466943c12bd1a563");
            return;
        }
        // Nothing is merged or published when the chosen list holds no page yet.
        PassOrderPage page = pass ? passData.getValue() : unPassData.getValue(); //NOSONAR
        if (page != null) {
            page.pageNum = target.pageNum;
            page.pageSize = target.pageSize;
            page.canLoadMore = target.passOrders.size() >= 100;
            for (PassOrder order : target.passOrders) {
                if (!page.passOrders.contains(order)) {
                    page.passOrders.add(order);
                }
            }
            if (pass) {
                passData.setValue(page);
            } else {
                unPassData.setValue(page);
            }
        }
    }

    /**
     * Publishes a zip from loadData: a null zip clears both lists, otherwise each list gets its
     * own response; unPassData is written before passData.
     */
    public static void dispatchZip(PassOrderPresenter2 presenter, PassOrderZip zip) { //NOSONAR
        if (PatchProxy.isSupport(new Object[]{zip}, presenter, changeQuickRedirect, false, "7db06a49bce1713fcad7df1c8f124a74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{zip}, presenter, changeQuickRedirect, false, "7db06a49bce1713fcad7df1c8f124a74");
            return;
        }
        presenter.unPassData.setValue(zip == null ? null : zip.getUnPassResponse());
        presenter.passData.setValue(zip == null ? null : zip.getPassResponse());
    }

    /**
     * Unpassed-response counts are used first, then pass-response counts, then zeros; a zip whose
     * unpassed response has unPassCount 3 and passCount 5 shows (3, 5) whatever the pass response
     * holds.
     */
    public static void updateCounts(PassOrderPresenter2 presenter, @Nullable PassOrderZip zip) {
        if (PatchProxy.isSupport(new Object[]{zip}, presenter, changeQuickRedirect, false, "0def577addc6ed69011bd1c076c92ab8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{zip}, presenter, changeQuickRedirect, false, "0def577addc6ed69011bd1c076c92ab8");
            return;
        }
        // With no attached view the counts are simply not shown; the LiveData is untouched.
        if (presenter.view == null) {
            return;
        }
        if (zip == null) {
            presenter.view.showCount(0, 0);
        } else if (zip.getUnPassResponse() != null) {
            presenter.view.showCount(zip.getUnPassResponse().unPassCount, zip.getUnPassResponse().passCount);
        } else if (zip.getPassResponse() != null) {
            presenter.view.showCount(zip.getPassResponse().unPassCount, zip.getPassResponse().passCount);
        } else {
            presenter.view.showCount(0, 0);
        }
    }

    /**
     * Appends a fetched page into the existing list in place, then sets it again so observers
     * redraw; OrdersMergeCallback calls it only after its empty check.
     */
    public static void mergeOrders(PassOrderPresenter2 presenter, PassOrderPage target, boolean pass) {
        if (PatchProxy.isSupport(new Object[]{target, (byte) (pass ? 1 : 0)}, presenter, changeQuickRedirect, false, "2a15e69bddf83fab466943c12bd1a563", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, (byte) (pass ? 1 : 0)}, presenter, changeQuickRedirect, false, "2a15e69bddf83fab466943c12bd1a563");
            return;
        }
        PassOrderPage page = pass ? presenter.passData.getValue() : presenter.unPassData.getValue(); //NOSONAR
        // Without a current page, for example paging before any first load, the fetched orders are
        // dropped and nothing is published.
        if (page != null) {
            // The stored page takes the latest response's pageNum and pageSize.
            page.pageNum = target.pageNum;
            page.pageSize = target.pageSize;
            // A response of 100 or more orders keeps paging on; 37 orders turns it off.
            page.canLoadMore = target.passOrders.size() >= 100;
            // Orders already present by equals are skipped, so an overlapping page adds no
            // duplicate rows; new orders go to the end in response order.
            for (PassOrder order : target.passOrders) {
                if (!page.passOrders.contains(order)) {
                    page.passOrders.add(order);
                }
            }
            // The mutated page object is set again because changing it in place does not notify
            // observers.
            if (pass) {
                presenter.passData.setValue(page);
            } else {
                presenter.unPassData.setValue(page);
            }
        }
    }

    /**
     * Runs when a next-page request comes back empty: turns off paging for that list and sets it
     * again so the view sees canLoadMore false; a missing page is published as null.
     */
    public static void clearFullFlag(PassOrderPresenter2 presenter, boolean pass) {
        if (PatchProxy.isSupport(new Object[]{(byte) (pass ? 1 : 0)}, presenter, changeQuickRedirect, false, "486fd2463f901a44de702f10e86848e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (pass ? 1 : 0)}, presenter, changeQuickRedirect, false, "486fd2463f901a44de702f10e86848e0");
            return;
        }
        if (pass) {
            PassOrderPage page = presenter.passData.getValue(); //NOSONAR
            if (page != null) {
                page.canLoadMore = false;
            }
            presenter.passData.setValue(page);
        } else {
            PassOrderPage page = presenter.unPassData.getValue();  //NOSONAR
            if (page != null) {
                page.canLoadMore = false;
            }
            presenter.unPassData.setValue(page);
        }
    }

    /**
     * Each getViewFor accessor returns the same presenter.view; callers cast it to
     * PassContract.View2 and must null-check it first.
     */
    public static ViewHost getViewForCallback(PassOrderPresenter2 presenter) {
        return presenter.view;
    }

    public static ViewHost getViewForHide(PassOrderPresenter2 presenter) {
        return presenter.view;
    }

    /**
     * getPassData and getUnPassData return the LiveData assigned in attachView, which is null
     * before that call.
     */
    public static MutableLiveData<PassOrderPage> getPassData(PassOrderPresenter2 presenter) {
        return presenter.passData;
    }

    public static MutableLiveData<PassOrderPage> getUnPassData(PassOrderPresenter2 presenter) {
        return presenter.unPassData;
    }

    public static ViewHost getViewForError(PassOrderPresenter2 presenter) {
        return presenter.view;
    }

    public static ViewHost getViewForSuccess(PassOrderPresenter2 presenter) {
        return presenter.view;
    }

    public static ViewHost getViewForCounts(PassOrderPresenter2 presenter) {
        return presenter.view;
    }

    public static ViewHost getViewForProgress(PassOrderPresenter2 presenter) {
        return presenter.view;
    }
}
