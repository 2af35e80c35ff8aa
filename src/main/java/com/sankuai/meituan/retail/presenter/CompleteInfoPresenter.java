/*
 * Drives a page where a merchant works through a batch of pending retail products one card at a
 * time. It reads its mode and task ids from the launching intent and takes the pending list from
 * CompleteProductManager. It fetches a page config, and only on success does it build the list
 * adapter. Card actions from the adapter (shop category, spec edit, rename, delete, submit) move
 * products between the shared pendingProducts, savedProducts, nativeDeleted and serverDeleted
 * lists. When the pending list empties or the presenter is released, saveAndExit writes the
 * outcome back to the manager and shared storage before the view finishes. pendingViewHolder and
 * pendingPosition carry the card being edited across a dialog or activity round trip.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.dianping.titans.utils.StorageUtil;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CompleteProductManager;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.CompleteInfoContract;
import com.sankuai.meituan.retail.activity.RetailProductsActivity;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.mrn.dialog.MRNDialogFragment;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.domain.bean.CompleteSaveResponseBean;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.domain.bean.RubikCubeSpuBean;
import com.sankuai.meituan.retail.domain.usecase.CompleteConfigUseCase;
import com.sankuai.meituan.retail.domain.usecase.SaveSpuOfTypeUseCase;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.home.taskcenter2.TaskChangeHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.ocean.OceanReporter;
import com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler;
import android.support.v4.app.DialogFragment;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.TagValueWrapper;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.report.TaskReportHelper;
import com.sankuai.meituan.retail.view.CompleteInfoActivity;
import com.sankuai.meituan.retail.view.RetailDialogs;
import com.sankuai.meituan.retail.view.adapter.CompleteProductAdapter;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the page presenter and the adapter's item listener, so every card action calls back
 * into this object. Non-final hooks such as createAdapter, createProduct, getProductType,
 * showTipsIfNeeded and the empty onDataChanged and onPageChanged let a subclass change the list,
 * save flow, texts and reporting.
 */
public class CompleteInfoPresenter extends BasePresenter2<CompleteInfoContract.CompleteInfoView> implements
        CompleteInfoContract.CompleteInfoPresenter2, CompleteProductAdapter.CompleteItemListener {
    /**
     * Static hook read by the PatchProxy checks. When isSupport reports a patch for a method, that
     * method dispatches to the patch and returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code passed by onSpecClick. onActivityResult handles it together with 60012, but for
     * non-Flutter results it reads the SKU list from the "food_format_list" extra instead of
     * "wmProductSkuVos".
     */
    public static final int REQUEST_CODE_PRODUCT_CREATE = 60011;
    /**
     * Request code passed by onItemEdit. For non-Flutter results, onActivityResult reads its SKU
     * list from the "wmProductSkuVos" extra.
     */
    public static final int REQUEST_CODE_PRODUCT_EDIT = 60012;

    /**
     * Values for editType. The class compares editType with the literals 0, 1 and 3 directly, and
     * uses SOURCE_CUBE in isSourceCube.
     */
    public static final int SOURCE_CREATE = 0;
    public static final int SOURCE_EDIT = 1;
    public static final int SOURCE_OCEAN = 2;
    public static final int SOURCE_CUBE = 3;

    /**
     * Same numbers getProductType returns as literals: 4 for a create with a nonzero spId and 5 in
     * edit mode, next to a third value 3.
     */
    public static final int PRODUCT_TYPE_SPU = 4;
    public static final int PRODUCT_TYPE_SKU = 5;

    /**
     * getView and the category-manager handlers report 6 when getState is false and 7
     * (PAGE_SOURCE_OTHER) when both task ids are set.
     */
    public static final int PAGE_SOURCE_CATEGORY = 6;
    public static final int PAGE_SOURCE_OTHER = 7;

    public static final int PAGE_SOURCE_LAST = 8;

    public static final int MODE_COMPLETE = 0;
    public static final int MODE_EDIT = 1;
    public static final int MODE_OTHER = 2;
    /**
     * Filled by the delete confirmation and by the 5101 dialog. saveAndExit hands this same list
     * to CompleteProductManager and serializes it under "nativeDelete".
     */
    public List<RetailCompleteProductValueData> nativeDeleted; // 本地商品被删除
    /**
     * Filled by the 5102 dialog every time, and by the 5104 dialog only for products whose id is
     * above 0. It is reported under "serverDelete" on exit.
     */
    public List<RetailCompleteProductValueData> serverDeleted; // 线上商品被删除
    /**
     * The adapter is constructed over this very list instance, so removing an entry and calling
     * notifyDataSetChanged is how a card disappears. When it reaches size 0, the page exits
     * through quitMidway or saveAndExit(true).
     */
    public List<RetailCompleteProductValueData> pendingProducts; // 未保存
    /**
     * Its size is the "completed" number in the progress text. On exit each entry is copied with
     * its id reset to 0 and stored as stock products.
     */
    public List<RetailCompleteProductValueData> savedProducts; // 已保存
    /**
     * Null until loadConfig gets a result and setupAdapter runs. Card callbacks originate from
     * this adapter, so they only arrive after it exists; onActivityResult still checks for null.
     */
    public CompleteProductAdapter adapter;
    /**
     * Read from the "edit_type" extra, default 0. It selects the sort order in loadIntentData, the
     * tips dialog, title, progress text, success toast, product type, stage type and reporting
     * branch. 1 is edit mode and 3 is the cube mode; any other value gets the complete texts.
     */
    public int editType = 0;
    /**
     * Assigned from the config response just before setupAdapter, which applies it to the new
     * adapter.
     */
    public CompleteConfigUseCase.ResponseBean config;
    /**
     * Values 1 and 2 switch the delete analytics page_source to 14 and 15. Value 1 also makes
     * onSaveSuccess post a SpuSourceEvent. The value is copied onto the adapter and sent with
     * view-time reports.
     */
    public int oceanRecommendEntryType = 0;
    /**
     * Sent as spu_id in the delete analytics only when page_source is 14 or 15; otherwise 0 is
     * sent.
     */
    public long oceanRecommendSpuId = 0;
    /**
     * -1 with a null pendingViewHolder means no card is awaiting a result. Card handlers set both
     * before opening a dialog or another screen, and applyTags or clearPendingHolder reset them;
     * onActivityResult reads them without resetting.
     */
    public int pendingPosition = -1;
    /**
     * Holder of the card whose category, spec or edit screen is open. The adapter updates this
     * holder when the result comes back.
     */
    public CompleteViewHolder pendingViewHolder;
    /**
     * One of four conditions that must all hold before the edit-mode tips dialog in
     * showTipsIfNeeded is shown.
     */
    public boolean fromMissingGoodsTab = false; // 从缺品tab进来
    /**
     * Also required for the edit-mode tips dialog, together with fromMissingGoodsTab, the
     * not-yet-shown flag and the used-template flag.
     */
    public boolean hasSuggestTag = false; // 有推荐标
    /**
     * Returned by getCubeId. Together with taskGroupId it decides getState: the page counts as
     * inside a task only when both are nonzero.
     */
    public long taskId; // 完品任务Id
    /**
     * Returned by getSpuId, and sent with taskId as the "[group,task]" pair in analytics and task
     * checks.
     */
    public long taskGroupId;
    public long activityId;
    /**
     * Keeps the last category dialog so its cancelListener can be attached after build. Cancelling
     * clears the pending card.
     */
    public MRNDialogFragment dialogFragment;

    static {
        Paladin.record(-3987524976098152199L);
    }

    /**
     * Creates all four lists empty so that later code can add, remove and size them without null
     * checks. loadIntentData then refills pendingProducts in place.
     */
    public CompleteInfoPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Many methods open with this same guard. A patched method runs through accessDispatch and
        // skips everything after the check.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2cf78230ac292b9499824381ebd64989", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2cf78230ac292b9499824381ebd64989");
            return;
        }
        this.pendingProducts = new ArrayList<>();
        this.nativeDeleted = new ArrayList<>();
        this.serverDeleted = new ArrayList<>();
        this.savedProducts = new ArrayList<>();
    }

    @Override
    public final void attachView(@NonNull CompleteInfoContract.CompleteInfoView view, @Nullable Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6a5747c64afd639300831d33ed45a78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6a5747c64afd639300831d33ed45a78");
            return;
        }
        super.attachView(view, savedInstanceState);
        loadIntentData();
        refreshTitle();
        // savedProducts is still empty on a fresh presenter, so the counter starts at 0 against
        // the number of pending products.
        updateProgress(savedProducts.size(), pendingProducts.size());
        loadConfig();
        onPageChanged(CollectionUtils2.getSize(pendingProducts));
    }

    @Override
    public final long getSpuId() {
        return this.taskGroupId;
    }

    @Override
    public final long getCubeId() {
        return this.taskId;
    }

    /**
     * Copies launch extras into fields, optionally loads a rubik cube selection from shared
     * storage, then replaces pendingProducts with the manager's list and sorts it for edit and
     * cube modes.
     */
    public void loadIntentData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea321d25f25aef4795f07f014540b7f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea321d25f25aef4795f07f014540b7f6");
            return;
        }
        // Without a view there is no intent to read, and the product list is not loaded either.
        if (isViewDetached()) {
            return;
        }
        Intent intent = this.view.getPagetIntent();
        // A null intent leaves every field at its default (editType 0, ids 0). Only the product
        // list load below still runs.
        if (intent != null) {
            this.editType = IntentExtras.getIntExtra(intent, "edit_type", 0);
            this.oceanRecommendEntryType = IntentExtras.getIntExtra(intent, "ocean_recommend_entry_type", 0);
            this.oceanRecommendSpuId = IntentExtras.getLongExtra(intent, "ocean_recommend_spu_id", 0L);
            this.fromMissingGoodsTab = IntentExtras.getBooleanExtra(intent, "from_missing_goods_tab", false);
            this.hasSuggestTag = IntentExtras.getBooleanExtra(intent, "has_suggest_tag", false);
            this.taskId = IntentExtras.getLongExtra(intent, "taskId", 0L);
            this.taskGroupId = IntentExtras.getLongExtra(intent, "taskGroupId", 0L);
            this.activityId = IntentExtras.getLongExtra(intent, "activityId", 0L);
            boolean hasFromFlutter = IntentExtras.getBooleanExtra(intent, "from_flutter", false);
            // The selected list is stored as JSON under a shared storage key and parsed as a List
            // of RubikCubeSpuBean. It reaches the manager before resetStockValues is called below.
            if (hasFromFlutter) {
                String value = StorageUtil.getSharedValue(view.getPageActivity(), "smb_rubik_cube_space_selected_list");
                Type mType = new TypeToken<List<RubikCubeSpuBean>>() {
                }.getType();
                List<RubikCubeSpuBean> items = GsonProvider2.getGson().fromJson(value, mType);
                CompleteProductManager.getInstance().setRubikProducts(items, 3);
            }
            // Passes true only when a nonzero taskId came with the intent.
            TaskReportHelper.reportTaskEntry(taskId != 0);
        }
        List<RetailCompleteProductValueData> list = CompleteProductManager.getInstance().resetStockValues();
        // A null list leaves pendingProducts untouched, which is empty on first attach. Otherwise
        // the contents are replaced in place, so the instance the adapter wraps stays the same.
        if (list != null) {
            pendingProducts.clear();
            pendingProducts.addAll(list);
        }
        // Edit mode puts products that already exist in the shop first. The comparator returns
        // newExist minus oldExist: o1 absent and o2 present gives 1, so o1 moves after o2. Null
        // entries count as absent, and Collections.sort is stable, so each group keeps its
        // incoming order.
        if (this.editType == 1) {
            Collections.sort(pendingProducts, new Comparator<RetailCompleteProductValueData>() {
                @Override
                public int compare(RetailCompleteProductValueData o1, RetailCompleteProductValueData o2) {
                    Object[] objArr = {o1, o2};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c70269672ac38a4cafdcf4c2f826f76e", 4611686018427387904L) ?
                                               ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c70269672ac38a4cafdcf4c2f826f76e")).intValue() :
                                               compareExistInPoi(o1, o2);
                }

                private int compareExistInPoi(RetailCompleteProductValueData o1, RetailCompleteProductValueData o2) {
                    Object[] objArr = {o1, o2};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c70269672ac38a4cafdcf4c2f826f76e", 4611686018427387904L)) {
                        return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c70269672ac38a4cafdcf4c2f826f76e")).intValue();
                    }
                    boolean oldExist = o1 != null && o1.isExistInPoi();
                    boolean newExist = o2 != null && o2.isExistInPoi();
                    return (newExist ? 1 : 0) - (oldExist ? 1 : 0);
                }
            });
        } else if (this.editType == 3) {
            Collections.sort(pendingProducts, new Comparator<RetailCompleteProductValueData>() {
                @Override
                public int compare(RetailCompleteProductValueData o1, RetailCompleteProductValueData o2) {
                    return compareCubeProductStatus(o1, o2);
                }

                private int compareCubeProductStatus(RetailCompleteProductValueData o1, RetailCompleteProductValueData o2) {
                    boolean oldValid = o1 != null && o1.getCubeProductStatus() != 1;
                    boolean newValid = o2 != null && o2.getCubeProductStatus() != 1;
                    return (newValid ? 1 : 0) - (oldValid ? 1 : 0);
                }
            });
        }
    }

    /**
     * Pushes getPageTitle to the view; an override of getPageTitle changes what appears here.
     */
    private void refreshTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e603808df6e30d2942b1ca6c75b8485a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e603808df6e30d2942b1ca6c75b8485a");
            return;
        }
        if (isViewDetached()) {
            return;
        }
        this.view.setPageTitle(getPageTitle());
    }

    /**
     * Formats the mode-specific string resource with both counts. For example, 2 saved and 3
     * pending passes (2, 3). Each save or delete calls this again with fresh list sizes.
     */
    public final void updateProgress(int completed, int pending) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(completed), Integer.valueOf(pending)}, this, changeQuickRedirect, false, "d255e794399cb2e88ae7e52f82ee04e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(completed), Integer.valueOf(pending)}, this, changeQuickRedirect, false, "d255e794399cb2e88ae7e52f82ee04e8");
            return;
        }
        if (isViewDetached()) {
            return;
        }
        this.view.setTopProgressView(TextResources.getFormattedString(getTopProgressTextRes(), Integer.valueOf(completed), Integer.valueOf(pending)));
    }

    /**
     * Reached only from a successful config load, so each reload through loadData builds a fresh
     * adapter. Config and entry type are set before the view receives it. The onDataChanged hook
     * and the one-time tips run afterwards.
     */
    private void setupAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6f069d776f91cbd3083a094a714eb6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6f069d776f91cbd3083a094a714eb6e");
            return;
        }
        if (isViewDetached()) {
            return;
        }
        this.adapter = createAdapter();
        this.adapter.applyConfig(this.config);
        this.adapter.oceanRecommendEntryType = this.oceanRecommendEntryType;
        this.view.onInitRecyclerViewAdapter(this.adapter);
        onDataChanged();
        showTipsIfNeeded();
    }

    /**
     * The adapter wraps pendingProducts itself rather than a copy, and this presenter is its item
     * listener. Both are required for the remove-then-notify pattern used by the card actions.
     */
    public CompleteProductAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32a3dc7f193b969bf2a8d5a77ee23c84", 4611686018427387904L)) {
            return (CompleteProductAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32a3dc7f193b969bf2a8d5a77ee23c84");
        }
        return new CompleteProductAdapter(this.pendingProducts, this, this.view.getPageActivity(), this.editType);
    }

    /**
     * Shows a tips dialog at most once per flag kept in the shop's local preferences. Mode 0 shows
     * it on the first visit. Mode 1 needs the flag unset, a suggest tag, entry from the
     * missing-goods tab and hasUsedBTemplate. Every other mode shows nothing.
     */
    public void showTipsIfNeeded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96940c4fc3aebec96d417a9cc58abc42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96940c4fc3aebec96d417a9cc58abc42");
            return;
        }
        if (isViewDetached()) {
            return;
        }
        LocalSP sp = RetailInfoHelper.getLocalSPForPoi();
        switch (this.editType) {
            case 0:
                if (!sp.isHasShowCompleteTips()) {
                    RetailDialogs.showTipsDialog(this.view.getPageActivity(), TextResources.getString(R.string.retail_complete_page_tips_dialog_content));
                    // The flag is stored as soon as the dialog is shown, so it will not reappear
                    // however it is closed. apply then writes the preference.
                    sp.setHasShowCompleteTips(true);
                    sp.apply();
                }
                break;
            case 1:
                if (!sp.isHasShowCompleteEditTips() && this.hasSuggestTag && this.fromMissingGoodsTab && sp.hasUsedBTemplate()) {
                    RetailDialogs.showTipsDialog(this.view.getPageActivity(), getEditTipsContent());
                    sp.setHasShowCompleteEditTips(true);
                    sp.apply();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Edit-mode tips text, kept as a method so a subclass can supply its own.
     */
    public String getEditTipsContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0c26d04341c2b70bdbfff55c6a4ad93", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0c26d04341c2b70bdbfff55c6a4ad93");
        }
        return TextResources.getString(R.string.retail_complete_page_tips_dialog_content_edit);
    }

    public int getTopProgressTextRes() {
        // Only editType 1 gets the edit wording; 0, 3 and any other value use the complete
        // wording.
        return this.editType == 1 ? R.string.retail_complete_page_top_progress_edit : R.string.retail_complete_page_top_progress_complete;
    }

    /**
     * Empty hook called once the adapter is attached to the view.
     */
    public void onDataChanged() {
    }

    /**
     * Empty hook called from attachView with the pending product count.
     */
    public void onPageChanged(int position) {
    }

    @Override
    public final void onShopCategoryClick(@NonNull final CompleteViewHolder holder, int position, final RetailCompleteProductValueData data) {
        Object[] objArr = {holder, Integer.valueOf(position), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4094bbc07330451f10d78986a7097f77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4094bbc07330451f10d78986a7097f77");
            return;
        }
        // Remembered so that applyTags, which runs when the category dialog confirms, knows which
        // card to update.
        this.pendingViewHolder = holder;
        this.pendingPosition = position;
        showCategoryDialog(data);
    }

    @Override
    public final void onItemDelete(@NonNull final CompleteViewHolder holder, final int position, final RetailCompleteProductValueData data) {
        Object[] objArr = {holder, Integer.valueOf(position), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1042421f51fde7cffed30e032fd95b72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1042421f51fde7cffed30e032fd95b72");
            return;
        }
        // Nothing happens without a view, data or holder. The removal itself waits for the user to
        // confirm the dialog.
        if (isViewDetached() || data == null || holder == null) {
            return;
        }
        // Uses the product title in the confirmation text, or a fixed fallback label when the
        // title has no value. getTitle() itself is assumed non-null.
        String content = data.getTitle().getValue() != null ? data.getTitle().getValue() : "该商品";
        RetailDialogs.showDeleteConfirmDialog(this.view.getPageActivity(), content, new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public final void onClick(Dialog dialog, View rootView) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Only cube mode sends this click event before the product is removed.
                if (CompleteInfoPresenter.this.editType == 3) {
                    // Joins the source ids with commas and trims the trailing comma. For example,
                    // [3, 7] becomes "3,7", and a null or empty list gives "".
                    StringBuilder builder = new StringBuilder();
                    List<Integer> ids = data.getSources();
                    if (ids != null && !ids.isEmpty()) {
                        for (Integer num : ids) {
                            builder.append(num);
                            builder.append(",");
                        }
                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                    }
                    // Sent as first_category_id; 0 when the product carries no magic cube
                    // category.
                    long firstId = data.getMagicCubeCategoryBean() != null ? data.getMagicCubeCategoryBean().getId() : 0L;
                    String secondId = "";
                    // second_category_id is the third field of the category idPath. For example,
                    // "10,20,30" gives "30", and a path with fewer than three fields gives "".
                    if (data.getCategory() != null && data.getCategory().getValue() != null) {
                        String categoryPath = data.getCategory().getValue().idPath;
                        if (!TextUtils.isEmpty(categoryPath)) {
                            String[] split = categoryPath.split(",");
                            if (split.length >= 3) {
                                secondId = split[2];
                            }
                        }
                    }
                    int sourceId = 1;
                    // Entry type 1 gives 14 and 2 gives 15. Otherwise it is 7 inside a task and 6
                    // outside one. Only 14 and 15 switch source_id to 2 and send
                    // oceanRecommendSpuId as spu_id.
                    int pageSource = CompleteInfoPresenter.this.oceanRecommendEntryType == 1 ? 14 : CompleteInfoPresenter.this.oceanRecommendEntryType == 2 ? 15 : CompleteInfoPresenter.this.getState() ? CompleteInfoPresenter.PAGE_SOURCE_OTHER : CompleteInfoPresenter.PAGE_SOURCE_CATEGORY;
                    if (pageSource == 14 || pageSource == 15) {
                        sourceId = 2;
                    }
                    long spuTaskId = (pageSource == 14 || pageSource == 15) ? CompleteInfoPresenter.this.oceanRecommendSpuId : 0L;
                    // task_id is sent as a bracketed pair, for example "[12,34]" for group 12 and
                    // task 34. select_time is the click time in milliseconds.
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_3ogxifny", "b_ixvoza_online_e_bfun0gxq_mc").addParam("st_spu_id", Long.valueOf(data.getSpId())).addParam("product_label_id", builder.toString()).addParam("list", data.getOperationLabelsForOcean()).addParam("first_category_id", Long.valueOf(firstId)).addParam("second_category_id", secondId).addParam("category1_id", Integer.valueOf(0)).addParam("category2_id", Integer.valueOf(0)).addParam("select_time", Long.valueOf(System.currentTimeMillis())).addParam("page_source", Integer.valueOf(pageSource)).addParam("task_id", "[" + CompleteInfoPresenter.this.taskGroupId + "," + CompleteInfoPresenter.this.taskId + "]").addParam("source_id", Integer.valueOf(sourceId)).addParam("spu_id", Long.valueOf(spuTaskId)).sendClick();
                }
                // Recorded as a local deletion before leaving the pending list, so saveAndExit
                // sees it if this was the last card.
                CompleteInfoPresenter.this.nativeDeleted.add(data);
                CompleteInfoPresenter.this.pendingProducts.remove(data);
                holder.setFocusCheckEnabled(false);
                // Removing the last card ends the page through quitMidway, which calls
                // saveAndExit(false), without refreshing the list.
                if (CompleteInfoPresenter.this.pendingProducts.size() == 0) {
                    CompleteInfoPresenter.this.quitMidway();
                    return;
                }
                CompleteInfoPresenter.this.adapter.notifyDataSetChanged();
                CompleteInfoPresenter.this.updateProgress(CompleteInfoPresenter.this.savedProducts.size(), CompleteInfoPresenter.this.pendingProducts.size());
            }
        });
    }

    @Override
    public final void onItemEdit(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData data) {
        Object[] objArr = {holder, Integer.valueOf(position), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68628466c9d083abbd3cf55c54721be0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68628466c9d083abbd3cf55c54721be0");
            return;
        }
        // Remembered for onActivityResult, which applies the returned SKUs to this card.
        this.pendingViewHolder = holder;
        this.pendingPosition = position;
        // Opens spec selection for the whole product and returns under REQUEST_CODE_PRODUCT_EDIT.
        // data must be non-null here.
        RetailRouter.openSpecSelect(this.view.getPageActivity(), 0, data.getId(), "complete_page", data.getSaleCategoryAttr(), data.getSkus(), REQUEST_CODE_PRODUCT_EDIT, 0, data.getSaleSpecAttributeVoList());
    }

    @Override
    public final void onSpecValueChanged(@NonNull final CompleteViewHolder holder, int position, final RetailCompleteProductValueData data, final String specName, int specIndex) {
        Object[] objArr = {holder, Integer.valueOf(position), data, specName, Integer.valueOf(specIndex)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "329a3991cb336385b349aeab4a4b96ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "329a3991cb336385b349aeab4a4b96ca");
            return;
        }
        // Needs a title to prefill the name dialog. The pending card fields are not touched,
        // because the confirm listener updates this holder directly.
        if (isViewDetached() || data == null || data.getTitle() == null) {
            return;
        }
        String title = data.getTitle().getValue();
        RetailDialogs.showEditNameDialog(this.view.getPageActivity(), title, specName, specIndex, new RetailDialogs.NameConfirmListener() {
            @Override
            public final void onNameConfirmed(String newTitle) {
                // The on-screen name and the model title are both set, then the adapter
                // re-evaluates whether the card can be submitted.
                holder.tvGoodsName.setText(newTitle);
                data.getTitle().setValue(newTitle);
                CompleteInfoPresenter.this.adapter.updateSubmitEnabled(holder, data);
            }
        });
    }

    @Override
    public final void onSpecClick(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData data, int specIndex) {
        Object[] objArr = {holder, Integer.valueOf(position), data, Integer.valueOf(specIndex)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55a1154dba9cd3fe5f21c02a9538ee83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55a1154dba9cd3fe5f21c02a9538ee83");
            return;
        }
        // Remembered for onActivityResult so the returned SKUs land on this card.
        this.pendingViewHolder = holder;
        this.pendingPosition = position;
        // Opens spec selection in mode 1 at the tapped spec index and returns under
        // REQUEST_CODE_PRODUCT_CREATE.
        RetailRouter.openSpecSelectByMode(this.view.getPageActivity(), 1, specIndex, data.getId(), "complete_page", data.getSaleCategoryAttr(), data.getSkus(), REQUEST_CODE_PRODUCT_CREATE, 0, data.getSaleSpecAttributeVoList());
    }

    /**
     * Shows a progress indicator, then saves the card through createProduct. The callback hides
     * the indicator and branches on the outcome.
     */
    @Override
    public final void onSubmitClick(@NonNull final CompleteViewHolder holder, final int position, final RetailCompleteProductValueData data) {
        Object[] objArr = {holder, Integer.valueOf(position), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "236c0a393b42ad563e7ec0ffea416271", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "236c0a393b42ad563e7ec0ffea416271");
            return;
        }
        if (isViewDetached() || data == null || holder == null) {
            return;
        }
        final CompleteInfoActivity activity = this.view.getPageActivity();
        if (activity == null) {
            return;
        }
        activity.showNewProgress(true);
        createProduct(holder, position, data, new LifecycleResponseCallback<CompleteSaveResponseBean, RetailBaseResponse<String>>(activity) {
            @Override
            public final void onResponse(@NonNull ResponseWrapper<RetailBaseResponse<String>> responseWrapper) {
                activity.showNewProgress(false);
                CompleteInfoPresenter.this.showSaveError(activity, isNetworkError(responseWrapper));
            }

            private boolean isNetworkError(@NonNull ResponseWrapper<RetailBaseResponse<String>> responseWrapper) {
                return (responseWrapper.error instanceof ConnectException) || (responseWrapper.error instanceof UnknownHostException);
            }

            @Override
            public final void handleResult(@NonNull CompleteSaveResponseBean result) {
                activity.showNewProgress(false);
                // Dispatch by server code. 0 is success. 5101, 5102 and 5104 open deletion dialogs
                // that drop the card into different lists. 5103 only shows a UPC toast and leaves
                // the card pending. Any other code only hides the progress indicator.
                if (result.getCode() == 0) {
                    CompleteInfoPresenter.this.onSaveSuccess(holder, position, data, activity, result);
                } else if (result.getCode() == 5101) {
                    CompleteInfoPresenter.this.showGoodsDeletedDialog(holder, position, data, activity, result);
                } else if (result.getCode() == 5102) {
                    CompleteInfoPresenter.this.showPlatformDeletedDialog(holder, position, data, activity, result);
                } else if (result.getCode() == 5104) {
                    CompleteInfoPresenter.this.showShopDeletedDialog(holder, position, data, activity, result);
                } else if (result.getCode() == 5103) {
                    CompleteInfoPresenter.this.showUpcExistsToast(holder, position, data, activity, result);
                }
            }
        });
    }

    /**
     * Converts the card to a WmProductSpuVo, flags whether it already exists in the shop, and runs
     * SaveSpuOfTypeUseCase tagged with the page's network tag. The callback receives the result.
     */
    public void createProduct(@NonNull final CompleteViewHolder holder, int position, final RetailCompleteProductValueData data, final LifecycleResponseCallback<CompleteSaveResponseBean, RetailBaseResponse<String>> callback) {
        Object[] objArr = {holder, Integer.valueOf(position), data, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3b51bdf9be1b69533de38baaefe32e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3b51bdf9be1b69533de38baaefe32e2");
            return;
        }
        // If any guard fails, the callback is never called, so the progress indicator shown by
        // onSubmitClick stays up.
        if (isViewDetached() || data == null || holder == null) {
            return;
        }
        CompleteInfoActivity activity = this.view.getPageActivity();
        if (activity == null) {
            return;
        }
        WmProductSpuVo xSpuVo = SaveSpuOfTypeUseCase.SpuTypeParam.toSpuVo(data);
        SaveSpuOfTypeUseCase.SpuTypeParam spuTypeParam = new SaveSpuOfTypeUseCase.SpuTypeParam(xSpuVo, data.isExistInPoi());
        PresenterManager.getInstance().attach(new SaveSpuOfTypeUseCase(activity.getNetWorkTag()), spuTypeParam, callback);
    }

    public void showSaveError(CompleteInfoActivity activity, boolean isNetworkError) {
        Object[] objArr = {activity, Byte.valueOf(isNetworkError ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc2108b625133297b12c53b4cb580518", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc2108b625133297b12c53b4cb580518");
            return;
        }
        // Icon toast whose text depends only on the network-error flag.
        ToastFacade.showIcon(activity, Paladin.trace(R.drawable.retail_ic_left_toast_fail), TextResources.getString(isNetworkError ? R.string.retail_complete_page_network_error : R.string.retail_complete_page_create_fail));
    }

    public final void onSaveSuccess(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData data, CompleteInfoActivity activity, @NonNull CompleteSaveResponseBean result) {
        Object[] objArr = {holder, Integer.valueOf(position), data, activity, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "45a282232cd76ab817ea8c81acbe3f83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "45a282232cd76ab817ea8c81acbe3f83");
            return;
        }
        // Starts from the card's own id. A non-empty response value is parsed as JSON, and its
        // "productId" replaces it; for example, {"productId":123} gives 123. A parse failure is
        // logged and the card id is kept.
        long productId = data == null ? 0L : data.getId();
        if (!TextUtils.isEmpty(result.getValue())) {
            try {
                JSONObject jsonObject = new JSONObject(result.getValue());
                productId = jsonObject.getLong("productId");
            } catch (JSONException e2) {
                LogUtils.logException(e2);
            }
        }
        // Only entry type 1 announces the saved product on the event bus, with the new id and the
        // literal 4.
        if (this.oceanRecommendEntryType == 1 && this.view != null) {
            EventBus.getDefault().post(new RetailProductsActivity.SpuSourceEvent(productId, 4));
        }
        // The card keeps the server id from here on. The copies made in saveAndExit reset it to 0.
        data.setId(productId);
        int type = getProductType(data);
        reportProduct(productId, (data == null ? 0 : data.getSpId()), type, data);
        // Moved from pending to saved before the size check below, so the last save sees an empty
        // pending list.
        this.savedProducts.add(data);
        this.pendingProducts.remove(data);
        holder.setFocusCheckEnabled(false);
        // While cards remain, the success toast, progress text and list refresh run here. After
        // the last save none of them run, and the exit paths below take over.
        if (this.pendingProducts.size() != 0) {
            showSuccessToast();
            updateProgress(this.savedProducts.size(), this.pendingProducts.size());
            this.adapter.notifyDataSetChanged();
        }
        // Inside a task, the task status is checked first, and the callback exits only if the
        // pending list is still empty when it runs. Outside a task, the last save exits at once.
        // Both exit paths call saveAndExit(true), which finishes the page normally.
        if (getState()) {
            // 魔方更新任务状态
            TaskChangeHelper.checkTaskChange(this.view.getPageActivity(), this.taskGroupId, this.taskId, new Runnable() {
                @Override
                public final void run() {
                    if (CompleteInfoPresenter.this.pendingProducts.size() == 0) {
                        CompleteInfoPresenter.this.saveAndExit(true);
                    }
                }
            });
        } else if (this.pendingProducts.size() == 0) {
            saveAndExit(true);
        }
    }

    /**
     * Handles code 5101. The texts switch to the last-one variants when this card is the only
     * pending one. Confirming records it in nativeDeleted and removes it, exiting through
     * quitMidway if nothing is left.
     */
    private void showGoodsDeletedDialog(@NonNull final CompleteViewHolder holder, int position, final RetailCompleteProductValueData data, CompleteInfoActivity activity, @NonNull CompleteSaveResponseBean result) {
        Object[] objArr = {holder, Integer.valueOf(position), data, activity, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7855b8a0254c04420278ad927af56ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7855b8a0254c04420278ad927af56ed");
            return;
        }
        String mid = null;
        if (this.pendingProducts.size() == 1) {
            mid = TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_center_content_last_one);
        } else {
            mid = TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_center_content);
        }
        String ok = null;
        if (this.pendingProducts.size() == 1) {
            ok = TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_ok_last_one);
        } else {
            ok = TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_ok);
        }
        RetailDialogs.showGoodsDeletedDialog(activity, TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_center_title), mid, ok, new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onClick(Dialog dialog, View rootView) {
                CompleteInfoPresenter.this.nativeDeleted.add(data);
                CompleteInfoPresenter.this.pendingProducts.remove(data);
                holder.setFocusCheckEnabled(false);
                if (CompleteInfoPresenter.this.pendingProducts.size() == 0) {
                    CompleteInfoPresenter.this.quitMidway();
                    return;
                }
                CompleteInfoPresenter.this.adapter.notifyDataSetChanged();
                CompleteInfoPresenter.this.updateProgress(CompleteInfoPresenter.this.savedProducts.size(), CompleteInfoPresenter.this.pendingProducts.size());
            }
        });
    }

    /**
     * Handles code 5102. It follows the same flow as the 5101 dialog, but the card goes to
     * serverDeleted.
     */
    private void showPlatformDeletedDialog(@NonNull final CompleteViewHolder holder, int position, final RetailCompleteProductValueData data, CompleteInfoActivity activity, @NonNull CompleteSaveResponseBean result) {
        Object[] objArr = {holder, Integer.valueOf(position), data, activity, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "20f137edb986dad9ad67c4a5aec4030b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "20f137edb986dad9ad67c4a5aec4030b");
            return;
        }
        String mid = null;
        if (this.pendingProducts.size() == 1) {
            mid = TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_platform_content_last_one);
        } else {
            mid = TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_platform_content);
        }
        String ok = null;
        if (this.pendingProducts.size() == 1) {
            ok = TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_ok_last_one);
        } else {
            ok = TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_ok);
        }
        RetailDialogs.showGoodsDeletedDialog(activity, TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_platform_title), mid, ok, new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onClick(Dialog dialog, View rootView) {
                CompleteInfoPresenter.this.serverDeleted.add(data);
                CompleteInfoPresenter.this.pendingProducts.remove(data);
                holder.setFocusCheckEnabled(false);
                if (CompleteInfoPresenter.this.pendingProducts.size() == 0) {
                    CompleteInfoPresenter.this.quitMidway();
                    return;
                }
                CompleteInfoPresenter.this.adapter.notifyDataSetChanged();
                CompleteInfoPresenter.this.updateProgress(CompleteInfoPresenter.this.savedProducts.size(), CompleteInfoPresenter.this.pendingProducts.size());
            }
        });
    }

    /**
     * Handles code 5104. Only a card with an id above 0 is recorded in serverDeleted; a card with
     * id 0 is removed without being recorded in either deletion list.
     */
    private void showShopDeletedDialog(@NonNull final CompleteViewHolder holder, final int position, final RetailCompleteProductValueData data, CompleteInfoActivity activity, @NonNull CompleteSaveResponseBean result) {
        Object[] objArr = {holder, Integer.valueOf(position), data, activity, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3750cae549e8d6b4e1ce8776ed319242", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3750cae549e8d6b4e1ce8776ed319242");
            return;
        }
        String mid = null;
        if (this.pendingProducts.size() == 1) {
            mid = TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_shop_content_last_one);
        } else {
            mid = TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_shop_content);
        }
        String ok = null;
        if (this.pendingProducts.size() == 1) {
            ok = TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_ok_last_one);
        } else {
            ok = TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_ok);
        }
        RetailDialogs.showGoodsDeletedDialog(activity, TextResources.getString(R.string.retail_complete_page_goods_deleted_dialog_shop_title), mid, ok, new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onClick(Dialog dialog, View rootView) {
                if (data.getId() > 0) {
                    CompleteInfoPresenter.this.serverDeleted.add(data);
                }
                CompleteInfoPresenter.this.pendingProducts.remove(data);
                holder.setFocusCheckEnabled(false);
                if (CompleteInfoPresenter.this.pendingProducts.size() == 0) {
                    CompleteInfoPresenter.this.quitMidway();
                    return;
                }
                CompleteInfoPresenter.this.adapter.notifyDataSetChanged();
                CompleteInfoPresenter.this.updateProgress(CompleteInfoPresenter.this.savedProducts.size(), CompleteInfoPresenter.this.pendingProducts.size());
            }
        });
    }

    /**
     * Code 5103 only informs the user. The card stays pending and can be edited and submitted
     * again.
     */
    private void showUpcExistsToast(@NonNull CompleteViewHolder holder, int position, RetailCompleteProductValueData data, CompleteInfoActivity activity, @NonNull CompleteSaveResponseBean result) {
        Object[] objArr = {holder, Integer.valueOf(position), data, activity, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84c9f6c6c5caba8ede8d0262c4cffec0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84c9f6c6c5caba8ede8d0262c4cffec0");
            return;
        }
        ToastUtils2.showToast(activity, TextResources.getString(R.string.retail_complete_page_upc_exists));
    }

    public int getProductType(RetailCompleteProductValueData data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9f099bd921af39870eb509a61751a736", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9f099bd921af39870eb509a61751a736")).intValue();
        }
        // Mode 0 gives 3 when spId is 0 and 4 otherwise, and null data gives 4. Mode 1 always
        // gives 5. Every other mode gives 3. For example, editType 0 with spId 88 gives 4.
        return this.editType == 0 ? (data == null || data.getSpId() != 0 ? 4 : 3) : this.editType == 1 ? 5 : 3;
    }

    public void showSuccessToast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f31f3d104224052bf6bc6579cb64832", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f31f3d104224052bf6bc6579cb64832");
            return;
        }
        // Mode 0 shows the created text and mode 1 the shelved text; other modes show no toast
        // after a save.
        if (this.editType == 0) {
            ToastFacade.showIcon(this.view.getPageActivity(), Paladin.trace(R.drawable.retail_ic_audit_cancel_success), TextResources.getString(R.string.retail_complete_page_create_success));
        } else if (this.editType == 1) {
            ToastFacade.showIcon(this.view.getPageActivity(), Paladin.trace(R.drawable.retail_ic_audit_cancel_success), TextResources.getString(R.string.retail_complete_page_shelves_success));
        }
    }

    /**
     * Opens the shop-category picker as an MRN dialog, prefilled with the card's current tags as
     * JSON, the shop's tag limit, the product name and fromPage "6". Confirm applies the chosen
     * tags to the pending card. Both the manager link and the template link open category
     * management with 7 or 6 depending on getState.
     */
    private void showCategoryDialog(RetailCompleteProductValueData data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ef5ee5d7047294825c98c26609c35796", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ef5ee5d7047294825c98c26609c35796");
            return;
        }
        CompleteInfoActivity activity = this.view.getPageActivity();
        if (activity == null || data == null) {
            return;
        }
        // Copies the current tags into a new list before serializing, so the dialog never receives
        // a null value.
        ArrayList<TagValue> selectedTagList = new ArrayList<>();
        if (data != null && data.getTagList() != null && data.getTagList().getValue() != null) {
            selectedTagList.addAll(data.getTagList().getValue());
        }
        MRNDialogFragment.Builder builder = new MRNDialogFragment.Builder();
        builder.entry = "retail-shop-category";
        builder.component = "retail-shop-category";
        this.dialogFragment = builder.putParam("selected_shop_category", JsonUtils2.toJson(selectedTagList)).putParam("max_shop_category_count", String.valueOf(RetailInfoHelper.getLocalSPForPoi().getMaxTagNum())).putParam("spu_name", data.getTitle().getValue()).putParam("fromPage", String.valueOf(6)).addHandler("confirm_click", new JsonDialogHandler<TagValueWrapper>(TagValueWrapper.class) {
            @Override
            public void onDataParsed(TagValueWrapper wrapper, DialogFragment dialog) {
                CompleteInfoPresenter.this.applyTags(wrapper.categoryValues);
            }
        }).addHandler("click_category_manager", new JsonDialogHandler<Object>(Object.class) {
            @Override
            public void onDataParsed(Object data2, DialogFragment dialog) {
                RetailRouter.openCategoryManagement(CompleteInfoPresenter.this.view.getPageActivity(), 0, CompleteInfoPresenter.this.getState() ? CompleteInfoPresenter.PAGE_SOURCE_OTHER : CompleteInfoPresenter.PAGE_SOURCE_CATEGORY);
            }
        }).addHandler("click_check_template", new JsonDialogHandler<Object>(Object.class) {
            @Override
            public void onDataParsed(Object data2, DialogFragment dialog) {
                RetailRouter.openCategoryManagement(CompleteInfoPresenter.this.view.getPageActivity(), 0, CompleteInfoPresenter.this.getState() ? CompleteInfoPresenter.PAGE_SOURCE_OTHER : CompleteInfoPresenter.PAGE_SOURCE_CATEGORY);
            }
        }).build();
        // Cancelling forgets the pending card, so a later result cannot update a card the user
        // walked away from.
        this.dialogFragment.cancelListener = new MRNDialogFragment.CancelListener() {
            @Override
            public void onCancelled(DialogInterface dialogInterface) {
                CompleteInfoPresenter.this.clearPendingHolder();
            }
        };
        this.dialogFragment.show(activity.getSupportFragmentManager(), "key_shop_category_mrn_dialog");
    }

    /**
     * Resets to the "no card awaiting a result" state.
     */
    private void clearPendingHolder() {
        this.pendingViewHolder = null;
        this.pendingPosition = -1;
    }

    /**
     * Applies tags from the category dialog to the remembered card, then clears the pending card.
     */
    private void applyTags(List<TagValue> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "000c063e71f1f400cec64878f45d5de6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "000c063e71f1f400cec64878f45d5de6");
            return;
        }
        // A null tag list returns early and leaves the pending card set.
        if (data == null) {
            return;
        }
        // pendingPosition and pendingViewHolder were set by onShopCategoryClick just before the
        // dialog opened.
        this.adapter.updateTags(data, this.pendingPosition, this.pendingViewHolder);
        this.pendingViewHolder = null;
        this.pendingPosition = -1;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Object[] objArr = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de9a7c21ee2c47e8e022fa1c304a6ff8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de9a7c21ee2c47e8e022fa1c304a6ff8");
            return;
        }
        // Both spec request codes feed the same path. Only RESULT_OK (-1) with a non-null intent
        // is applied; anything else leaves the card unchanged.
        switch (requestCode) {
            case REQUEST_CODE_PRODUCT_CREATE:
            case REQUEST_CODE_PRODUCT_EDIT:
                if (resultCode == -1 && data != null) {
                    String skuBeanListString = "";
                    String originStyleString = "";
                    boolean isFromFlutter = false;
                    // A Flutter page returns one JSON string under "resultData". Its SKU list and
                    // original style are used only when it also sets "fromFlutter" to true. A
                    // parse error is logged, and whatever was read before the error is kept.
                    if (data.hasExtra("resultData")) { // from flutter page
                        try {
                            JSONObject resultDataJSONObject = new JSONObject(data.getStringExtra("resultData"));
                            if (resultDataJSONObject.has("fromFlutter")) {
                                isFromFlutter = resultDataJSONObject.getBoolean("fromFlutter");
                            }
                            if (isFromFlutter && resultDataJSONObject.has("skuBeanListString")) {
                                skuBeanListString = resultDataJSONObject.getString("skuBeanListString");
                            }
                            if (isFromFlutter && resultDataJSONObject.has("originStyleString")) {
                                originStyleString = resultDataJSONObject.getString("originStyleString");
                            }
                        } catch (Exception ex) {
                            LogUtils.logException(ex);
                        }
                    }
                    List<SkuNewValueData> wmProductSkuVos = new ArrayList<>();
                    // SKU source order: the Flutter JSON list, else the "wmProductSkuVos"
                    // parcelables for an edit, else "food_format_list" for a create.
                    if (isFromFlutter) {
                        wmProductSkuVos = JsonUtils2.fromJsonList(skuBeanListString, SkuNewValueData.class);
                    } else if (requestCode == REQUEST_CODE_PRODUCT_EDIT) {
                        wmProductSkuVos = data.getParcelableArrayListExtra("wmProductSkuVos");
                    } else {
                        wmProductSkuVos = data.getParcelableArrayListExtra("food_format_list");
                    }
                    // The original style comes from the Flutter string when it is non-empty, else
                    // from an "originStyle" extra if present. Otherwise it stays null.
                    List<CategoryAttrAndValue> originStyle = null;
                    if (isFromFlutter && !TextUtils.isEmpty(originStyleString)) {
                        originStyle = JsonUtils2.fromJsonList(originStyleString, CategoryAttrAndValue.class);
                    } else if (data.hasExtra("originStyle")) {
                        originStyle = data.getParcelableArrayListExtra("originStyle");
                    }
                    // Marks the stock of every returned SKU with backfill 1 before the card takes
                    // them; null SKUs and null stocks are skipped.
                    if (!CollectionUtils2.isEmpty(wmProductSkuVos)) {
                        for (SkuNewValueData wmProductSkuVo : wmProductSkuVos) {
                            if (wmProductSkuVo != null && wmProductSkuVo.getStock() != null) {
                                wmProductSkuVo.getStock().setBackfill(1);
                            }
                        }
                    }
                    if (adapter != null) {
                        // The adapter updates the card remembered when the spec screen opened. The
                        // pending fields are not cleared here.
                        adapter.updateSkuAttrs(wmProductSkuVos, originStyle, pendingPosition, pendingViewHolder);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2e0bc37564b90a930956dcb8ef99611", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2e0bc37564b90a930956dcb8ef99611");
            return;
        }
        // Re-runs the config request; a successful response builds a new adapter.
        loadConfig();
    }

    public final void loadConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1cc812c247a4e20d2041d7b94622e2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1cc812c247a4e20d2041d7b94622e2d");
            return;
        }
        // The activity is fetched after this check and used without a further null check.
        if (isViewDetached()) {
            return;
        }
        final CompleteInfoActivity activity = this.view.getPageActivity();
        activity.showNewProgress(true);
        // handleComplete hides the progress indicator and shows the error view. handleResult hides
        // both, stores the config and builds the adapter.
        PresenterManager.getInstance().attach(new CompleteConfigUseCase(activity.getNetWorkTag()), null, new LifecycleCallback<CompleteConfigUseCase.Result2>(activity) {
            @Override
            public final void handleComplete() {
                activity.showNewProgress(false);
                activity.showErrorView(true);
            }

            @Override
            public final void handleResult(@NonNull CompleteConfigUseCase.Result2 result) {
                activity.showNewProgress(false);
                activity.showErrorView(false);
                CompleteInfoPresenter.this.config = result.response;
                CompleteInfoPresenter.this.setupAdapter();
            }
        });
    }

    @Override
    public final void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a10a021e34f3e4334735ceeef999121", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a10a021e34f3e4334735ceeef999121");
            return;
        }
        // Ends the page as an early exit, so collected results are still written back. If the view
        // is already detached, saveAndExit does nothing.
        quitMidway();
    }

    public String getPageTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5547359c9271ac48eaa37e9797a86593", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5547359c9271ac48eaa37e9797a86593");
        }
        // editType 1 uses the edit title; every other mode uses the complete title.
        return TextResources.getString(editType == 1 ? R.string.retail_complete_page_title_edit : R.string.retail_complete_page_title_complete);
    }

    void quitMidway() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abd6906de2ad71e7b7a0301c9bf2d184", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abd6906de2ad71e7b7a0301c9bf2d184");
            return;
        }
        // Writes results with quitMidway set to true, and passes false to the view's
        // finishActivityAfterCache.
        saveAndExit(false);
    }

    /**
     * Turns products into id, spId and isSp triples for the result map. A null list gives an empty
     * list, and null entries are skipped.
     */
    private List<FlutterCompleteBackBean> toBackBeans(List<RetailCompleteProductValueData> successList) {
        Object[] objArr = {successList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "989cafd3ab9eaa45a3592cd9ba6e0996", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "989cafd3ab9eaa45a3592cd9ba6e0996");
        }
        List<FlutterCompleteBackBean> beans = new ArrayList<>();
        if (successList == null) {
            return beans;
        }
        for (RetailCompleteProductValueData data : successList) {
            if (data != null) {
                FlutterCompleteBackBean bean = new FlutterCompleteBackBean();
                bean.productId = data.getId();
                bean.spId = data.getSpId();
                bean.isSp = data.getIsSp();
                beans.add(bean);
            }
        }
        return beans;
    }

    private JSONArray toJsonArray(List<RetailCompleteProductValueData> successList) {
        Object[] objArr = {successList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f355ac992f1238380ccec509890646a6", 4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f355ac992f1238380ccec509890646a6");
        }
        try {
            // Serializes the beans to JSON text and parses it back into a JSONArray. Any failure
            // is logged and gives an empty array instead of aborting the exit.
            return new JSONArray(JsonUtils2.toJson(toBackBeans(successList)));
        } catch (Exception e2) {
            LogUtils.logException(e2);
            return new JSONArray();
        }
    }

    /**
     * Publishes the page outcome: stock copies, both deletion lists, a JSON result map in shared
     * storage and the remaining pending products, then asks the view to finish. finishPage true
     * means every card was handled, and false marks an early exit.
     */
    private void saveAndExit(boolean finishPage) {
        Object[] objArr = {Byte.valueOf(finishPage ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7168b650dcf8938b5005711b3a7c0e7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7168b650dcf8938b5005711b3a7c0e7a");
            return;
        }
        if (isViewDetached()) {
            return;
        }
        List<RetailCompleteProductValueData> sourceList = new ArrayList<>();
        // Each saved product is copied through a Gson round trip, which builds a new object.
        // Setting the copy's id to 0 therefore leaves the entry in savedProducts unchanged.
        for (RetailCompleteProductValueData data : this.savedProducts) {
            if (data != null) {
                String json = GsonProvider2.getGson().toJson(data);
                RetailCompleteProductValueData sourceData = GsonProvider2.getGson().fromJson(json, RetailCompleteProductValueData.class);
                if (sourceData != null) {
                    sourceData.setId(0L);
                    sourceList.add(sourceData);
                }
            }
        }
        // The copies become the manager's stock products. The two deletion lists are handed over
        // as the same instances this presenter keeps.
        CompleteProductManager.getInstance().setStockProducts(sourceList);
        CompleteProductManager.getInstance().setNativeDeleteList(this.nativeDeleted);
        CompleteProductManager.getInstance().setServerDeleteList(this.serverDeleted);
        JSONObject resultMap = new JSONObject();
        try {
            // "success" is built from the copies, whose ids were set to 0 above. successStockCount
            // is read after setStockProducts has stored them.
            resultMap.put("success", toJsonArray(sourceList));
            resultMap.put("serverDelete", toJsonArray(this.serverDeleted));
            resultMap.put("nativeDelete", toJsonArray(this.nativeDeleted));
            resultMap.put("successStockCount", CompleteProductManager.getInstance().countInStockProducts());
            // true for an early exit (quitMidway, release, last card deleted) and false after the
            // last successful save.
            resultMap.put("quitMidway", !finishPage);
        } catch (Exception e2) {
            LogUtils.logException(e2);
        }
        // Written under a different key of the same shared storage that loadIntentData reads the
        // cube selection from. If the map failed partway, the fields put so far are still written.
        StorageUtil.putSharedValue(this.view.getPageActivity(), "smb_rubik_cube_space_result_map", resultMap.toString(), 0);
        // The pending products go to the manager as a new list, so later changes to
        // pendingProducts do not alter the stored one.
        List<RetailCompleteProductValueData> newPending = new ArrayList<>();
        for (RetailCompleteProductValueData pending : this.pendingProducts) {
            newPending.add(pending);
        }
        CompleteProductManager.getInstance().setPendingProducts(newPending);
        this.view.finishActivityAfterCache(finishPage);
    }

    public void reportProduct(long spuId, long spId, int actionType, RetailCompleteProductValueData ex) {
        Object[] objArr = {Long.valueOf(spuId), Long.valueOf(spId), Integer.valueOf(actionType), ex};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8cfba2d80177f3a685bf28bb0785113e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8cfba2d80177f3a685bf28bb0785113e");
            return;
        }
        // Mode 0 reports with existInPoi false. Mode 1 skips null data and passes the product's
        // own flag. Every other mode reports nothing.
        if (this.editType == 0) {
            OceanReporter.reportProductOperation(spuId, spId, actionType, ex, false, getStageType(), this.taskGroupId, this.taskId);
        } else if (this.editType == 1) {
            if (ex == null) {
                return;
            }
            OceanReporter.reportProductOperation(spuId, spId, actionType, ex, ex.isExistInPoi(), getStageType(), this.taskGroupId, this.taskId);
        }
    }

    /**
     * Page source reported for this page; subclasses return their own. GUESS: the same choice
     * onItemDelete reports, 7 inside a task and 6 otherwise.
     */
    @Override
    public int getView() {
        // The same expression the category-manager handlers pass to openCategoryManagement.
        // onItemDelete uses it only when oceanRecommendEntryType is neither 1 nor 2.
        return getState() ? PAGE_SOURCE_OTHER : PAGE_SOURCE_CATEGORY;
    }

    /**
     * GUESS: true when the page was opened for magic cube products (editType 3, SOURCE_CUBE).
     */
    public boolean isSourceCube() {
        // Checks the same value as the literal editType == 3 branches in loadIntentData and
        // onItemDelete.
        return this.editType == SOURCE_CUBE;
    }

    public int getStageType() {
        // Mode 1 gives 3, and every other mode, including 0 and 3, gives 2. The value goes to
        // reportProduct, saveData and setSpuId.
        if (this.editType == 0) {
            return 2;
        }
        if (this.editType == 1) {
            return 3;
        }
        return 2;
    }

    @Override
    public void saveData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "773ec0e4d72b839c2876689410290070", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "773ec0e4d72b839c2876689410290070");
            return;
        }
        // Skips the report when there is no view or activity to report from.
        if (this.view == null || this.view.getPageActivity() == null) {
            return;
        }
        OceanReporter.reportPageTask(this.view.getPageActivity(), getStageType(), this.taskId);
    }

    @Override
    public void setSpuId(long enter) {
        Object[] objArr = {Long.valueOf(enter)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a393c4f8423ad7dcf33de517a3340b5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a393c4f8423ad7dcf33de517a3340b5f");
            return;
        }
        // enter is a start time in milliseconds, and the reported duration is now minus enter. For
        // example, entering 12000 ms earlier reports 12000.
        OceanReporter.reportTaskViewTime(System.currentTimeMillis() - enter, getStageType(), this.taskId, this.oceanRecommendEntryType);
    }

    @Override
    public final boolean getState() {
        // Both ids must be nonzero: group 12 with task 34 gives true, while group 12 with task 0
        // gives false.
        return (this.taskGroupId == 0 || this.taskId == 0) ? false : true;
    }

    public final boolean isViewDetached() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63d410edd5f270dce177f8d597ad7c91", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63d410edd5f270dce177f8d597ad7c91")).booleanValue();
        }
        // Every view-touching method checks this first; it only tests whether the view reference
        // is null.
        return this.view == null;
    }

    @Keep
    public static class FlutterCompleteBackBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long productId;
        public long spId;
        public int isSp;
    }
}
