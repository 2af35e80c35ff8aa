/*
 * Runs the product-completion page. It builds the list adapter over pendingProducts and draws
 * category group headers on the page's RecyclerView. It creates products through
 * SaveSpuOfTypeUseCase, shows the tips dialog and result toasts, and sends OceanReporter events
 * tagged with the getView() code and oceanRecommendEntryType. Page state such as view, the product
 * lists, task ids and entry type comes from CompleteInfoPresenter. loadIntentData must run before
 * showTipsIfNeeded, because only loadIntentData sets the autoFill flag the dialog depends on.
 * Subclasses override getView and getProductType, and two of them turn off the group headers.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.decoration.GroupHeaderDecoration;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.domain.usecase.SaveSpuOfTypeUseCase;
import com.sankuai.meituan.retail.ocean.OceanReporter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.report.MagicCubeReport;
import com.sankuai.meituan.retail.view.CompleteInfoActivity;
import com.sankuai.meituan.retail.view.RetailDialogs;
import com.sankuai.meituan.retail.view.adapter.CompleteProductAdapter;
import com.sankuai.meituan.retail.view.adapter.CompleteProductAdapter3;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

/**
 * The three subclasses below swap the getView and getProductType constants;
 * CreateCompletePresenter and RubikCompletePresenter also set skipDecoration on every data change.
 */
public class CompletePresenter extends CompleteInfoPresenter {
    /**
     * Several methods first ask PatchProxy.isSupport with this hook; when it answers true,
     * PatchProxy.accessDispatch handles the call and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否自动填充
     */
    public boolean autoFill;

    /**
     * 是否跳过分组装饰器
     */
    public boolean skipDecoration;

    /**
     * Kept between data changes so setupRecyclerAdapter can remove the previous instance before
     * adding a new one; without the removal each change would add another header decoration to the
     * list.
     */
    private GroupHeaderDecoration groupHeaderDecoration;

    static {
        Paladin.record(-6513175320102035189L);
    }

    @Override
    public int getView() {
        // Every OceanReporter call in this class passes getView(), so a subclass that overrides it
        // retags all of those reports.
        return 5;
    }

    @Override
    public final void setSpuId(long startTime) {
        // The parameter named startTime is a timestamp: the report sends
        // System.currentTimeMillis() - startTime along with the saved product count and ids.
        Object[] objArr = {Long.valueOf(startTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c65a5a1c0ca9c4b566fe46286bd76cb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c65a5a1c0ca9c4b566fe46286bd76cb8");
            return;
        }
        // Ids are joined by ArrayList.toString, so ids 11 and 12 are sent as "[11, 12]"; a null
        // savedProducts is sent as count 0 and "[]".
        List<Long> spuIds = new ArrayList<>();
        if (savedProducts != null) {
            for (RetailCompleteProductValueData product : savedProducts) {
                spuIds.add(product.getId());
            }
        }

        OceanReporter.reportListView(System.currentTimeMillis() - startTime, getView(), 2, taskGroupId, taskId, isSourceCube(), savedProducts == null ? 0 : savedProducts.size(), spuIds.toString(), true, oceanRecommendEntryType);
    }

    @Override
    public int getProductType(RetailCompleteProductValueData data) {
        return 7;
    }

    @Override
    public final void onPageChanged(int position) {
        OceanReporter.reportProductExpose(getView(), position, 2, oceanRecommendEntryType);
    }

    @Override
    public final void saveData() {
        // The page status report is skipped when the view or its activity is gone.
        if (view != null && view.getPageActivity() != null) {
            OceanReporter.reportPageStatus(view.getPageActivity(), getView(), 2);
        }
    }

    @Override
    public final int getTopProgressTextRes() {
        // Entry types 1 and 2 get the recommend-cube progress text; any other value gets the plain
        // cube text.
        if (oceanRecommendEntryType == 1 || oceanRecommendEntryType == 2) {
            return R.string.retail_complete_page_top_progress_recommend_cube;
        }
        return R.string.retail_complete_page_top_progress_cube;
    }

    @Override
    public final CompleteProductAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4a2a8de4c52ac9144c9dc0a385aaa93e", 4611686018427387904L)) {
            return (CompleteProductAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4a2a8de4c52ac9144c9dc0a385aaa93e");
        }
        // The adapter is given pendingProducts, the same list the header callbacks below index by
        // adapter position.
        return new CompleteProductAdapter3(pendingProducts, this, view.getPageActivity(), editType);
    }

    @Override
    public void onDataChanged() {
        // Nothing happens on a detached view; when skipDecoration is true the current decoration
        // is left as it is.
        if (isViewDetached()) {
            return;
        }
        if (!skipDecoration) {
            setupRecyclerAdapter();
        }
    }

    private void setupRecyclerAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "28bbd94e56384d193c0c20137c8e6415", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "28bbd94e56384d193c0c20137c8e6415");
        } else if (!isViewDetached() && view.getRecyclerView() != null) {
            if (groupHeaderDecoration != null) {
                // The old decoration is removed first so the headers are drawn only once.
                view.getRecyclerView().removeItemDecoration(groupHeaderDecoration);
            }
            groupHeaderDecoration = new GroupHeaderDecoration(view.getPageActivity(), new GroupHeaderDecoration.GroupListener() {
                @Override
                public void bindHeader(View headerView, int pos) {
                    // An out-of-range position, or a null item, category or tv_group view, leaves
                    // the header text unset.
                    if (CollectionUtils2.isValidIndex(pendingProducts, pos)) {
                        RetailCompleteProductValueData spuVo = pendingProducts.get(pos);
                        TextView tv_group = (TextView) headerView.findViewById(R.id.tv_group);
                        if (spuVo != null && spuVo.getMagicCubeCategoryBean() != null && tv_group != null) {
                            tv_group.setText(spuVo.getMagicCubeCategoryBean().getName());
                        }
                    }
                }

                @Override
                public boolean hasHeader(int pos) {
                    //第一项总是显示分组头
                    if (pos == 0) {
                        return true;
                    }
                    // After the first item, a header appears only where the category differs from
                    // the item above.
                    return isGroupStart(pos);
                }

                @Override
                public boolean isGroupStart(int pos) {
                    // nextPos holds pos - 1, the item above. For pos 0 the index check fails, so
                    // that case relies on the special case in hasHeader.
                    int nextPos = pos - 1;
                    if (CollectionUtils2.isValidIndex(pendingProducts, pos) == false || CollectionUtils2.isValidIndex(pendingProducts, nextPos) == false) {
                        return false;
                    }
                    RetailCompleteProductValueData currentData = pendingProducts.get(pos);
                    RetailCompleteProductValueData nextData = pendingProducts.get(nextPos);

                    // Example: with categories A, A, B at positions 0 to 2, position 1 gives false
                    // and position 2 gives true. A null item or category on either side gives
                    // false. Categories are compared with equals.
                    if (currentData != null && nextData != null && currentData.getMagicCubeCategoryBean() != null && nextData.getMagicCubeCategoryBean() != null) {

                        return !currentData.getMagicCubeCategoryBean().equals(nextData.getMagicCubeCategoryBean());
                    }
                    return false;
                }

            });
            view.getRecyclerView().addItemDecoration(groupHeaderDecoration);
        }
    }

    @Override
    public final void showTipsIfNeeded() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "286baa6bb9731d68ab9a4afb28bf49c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "286baa6bb9731d68ab9a4afb28bf49c2");
            return;
        }
        if (isViewDetached()) {
            return;
        }
        // The flag lives in the per-poi LocalSP, so once the dialog is shown here, later calls for
        // that poi skip it.
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        //是自动填充的，且还没有展示过Dialog
        if (!localSP.isHasShowCompleteRubikCubeTips() && autoFill && localSP.hasUsedBTemplate()) {
            // All three conditions must hold: the dialog has not been shown yet, autoFill is true
            // (it is only set in loadIntentData), and hasUsedBTemplate is true.
            RetailDialogs.showTipsDialog(view.getPageActivity(), getEditTipsContent());
            // The shown flag is stored and applied right after the dialog opens, so the next call
            // finds it set.
            localSP.setHasShowCompleteRubikCubeTips(true);
            localSP.apply();
        }
    }

    @Override
    public final String getEditTipsContent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2721960b80dcf92b0f1f2b693e5be616", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2721960b80dcf92b0f1f2b693e5be616");
        }
        return TextResources.getString(R.string.retail_complete_page_tips_dialog_content_rubik_cube);
    }

    @Override
    public final void createProduct(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData data, LifecycleResponseCallback callback) {
        // A detached view or missing data or holder drops the request without calling the
        // callback.
        if (isViewDetached() || data == null || holder == null) {
            return;
        }

        CompleteInfoActivity activity = view.getPageActivity();
        if (activity == null) {
            return;
        }
        // The create is reported before the save request is made, so it is counted even if the
        // save fails.
        MagicCubeReport.reportRecommendCreate(data.getSources(), taskId, taskGroupId, data);
        //是否是上架
        boolean isShelves = data.getCubeProductStatus() != 1;
        // isShelves is false only when getCubeProductStatus() is 1; for example, status 0 or 2
        // gives true.
        WmProductSpuVo productSpuVo = SaveSpuOfTypeUseCase.SpuTypeParam.toSpuVo(data);
        SaveSpuOfTypeUseCase.SpuTypeParam param = new SaveSpuOfTypeUseCase.SpuTypeParam(productSpuVo, isShelves);
        // The save use case is tagged with the activity's network tag and attached through
        // PresenterManager, which sends the result to the caller's callback.
        PresenterManager.getInstance().attach(new SaveSpuOfTypeUseCase(activity.getNetWorkTag()), param, callback);
    }

    @Override
    public final void showSaveError(CompleteInfoActivity activity, boolean isNetworkError) {
        // The boolean is boxed as Byte 1 or 0 for the dispatch argument array.
        Object[] objArr = {activity, Byte.valueOf(isNetworkError ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d6a767f6d6714334e30bbbe5c607a2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d6a767f6d6714334e30bbbe5c607a2b");
            return;
        }
        // Two flags choose one of four strings. For example, entry type 2 with a network error
        // gives retail_complete_page_network_error, while entry type 0 without one gives
        // retail_complete_cube_page_create_fail.
        if (oceanRecommendEntryType == 1 || oceanRecommendEntryType == 2) {
            ToastFacade.showIcon(activity, Paladin.trace(R.drawable.retail_ic_left_toast_fail), TextResources.getString(isNetworkError ? R.string.retail_complete_page_network_error : R.string.retail_complete_page_create_fail));
        } else {
            ToastFacade.showIcon(activity, Paladin.trace(R.drawable.retail_ic_left_toast_fail), TextResources.getString(isNetworkError ? R.string.retail_complete_cube_page_network_error : R.string.retail_complete_cube_page_create_fail));
        }
    }

    @Override
    public final void showSuccessToast() {
        // Entry types 1 and 2 get the create-success text; other entry types get the
        // shelves-success text, with the same icon.
        if (oceanRecommendEntryType == 1 || oceanRecommendEntryType == 2) {
            ToastFacade.showIcon(view.getPageActivity(), Paladin.trace(R.drawable.retail_ic_audit_cancel_success), TextResources.getString(R.string.retail_complete_page_create_success));
        } else {
            ToastFacade.showIcon(view.getPageActivity(), Paladin.trace(R.drawable.retail_ic_audit_cancel_success), TextResources.getString(R.string.retail_complete_page_shelves_success));
        }
    }

    @Override
    public final void reportProduct(long sessionTime, long id, int product, RetailCompleteProductValueData status) {
        // The arguments are passed through unchanged, plus the constant 2 and the getView() code.
        OceanReporter.reportCubeProductStatus(sessionTime, id, product, status, 2, getView(), taskGroupId,
                taskId, oceanRecommendEntryType);
    }

    @Override
    public final void loadIntentData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "83d10287e6c077c992cbc11e7dd99b28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "83d10287e6c077c992cbc11e7dd99b28");
            return;
        }
        // super.loadIntentData runs first; this override reads only the auto_fill_tag extra.
        super.loadIntentData();
        Intent intent = view.getPagetIntent();
        if (intent != null) {
            // A missing extra gives false; a null intent leaves autoFill at its current value,
            // which is false unless something else set it.
            autoFill = intent.getBooleanExtra("auto_fill_tag", false);
        }
    }

}
