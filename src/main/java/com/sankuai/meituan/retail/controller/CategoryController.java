/*
 * Drives the category field of the product edit page: it keeps the selected, suggested,
 * audit-suggested and original CategoryValue, and keeps the CategoryDynamicView and the hosting
 * RetailDynamicProductActivity in step with them. A new category can come from several places: the
 * MRN dialog's confirm handler, a click on the suggestion row, the audit-ready action, activity
 * results for request 60002, a new intent, and revert. Each of these stores it through
 * setCategory. setCategory is the one write point for the category field, and it also refreshes
 * quality alert data, the service audit category diff and the recommended attributes. When the
 * category really changes, selectCategory notifies the activity, updates required-field status,
 * loads suggested tags and asks whether the category needs audit, then refreshes the views once
 * that answer arrives. Most methods open with a PatchProxy guard; when the guard claims the call,
 * the dispatched call runs in place of the method body.
 */
package com.sankuai.meituan.retail.controller;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;

import com.dianping.jscore.Value;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler;
import com.sankuai.meituan.retail.common.mrn.dialog.MRNDialogFragment;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.component.CategoryDynamicView;
import com.sankuai.meituan.retail.framework.component.PictureDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.utils.ValueStore;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.model.GoGoodsSelectorValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.util.EditProductHelper;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.usecase.CategoryNeedAuditUseCase;
import com.sankuai.meituan.retail.usecase.FieldRequiredUseCase;
import com.sankuai.meituan.retail.usecase.TagTypeByCategoryUseCase;
import com.sankuai.meituan.retail.util.IntentExtras;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class CategoryController extends AbstractDynamicViewController<CategoryDynamicView> {

    /**
     * Tag used when showing the category dialog on the activity's support fragment manager, so the
     * fragment can be found under this key.
     */
    public static final String mrnDialogTag = "key_product_category_mrn_dialog";
    /**
     * Redirect handle that every PatchProxy.isSupport guard in this class receives.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written only through setCategory, so the alert, diff and recommendation side effects there
     * always run; it stays null until product data, a dialog result or an intent supplies a value.
     */
    public CategoryValue category; // 选中的分类
    /**
     * Set by setSuggestCategory. The suggestion row is shown only when this has a positive id that
     * differs from category's id.
     */
    public CategoryValue suggestCategory; // 建议的分类
    /**
     * Assigned in updateWithProductData from EditProductHelper.hasTitle(source), and through
     * setNeedAudit.
     */
    public boolean needAudit;
    /**
     * Taken from the product data's audit reject info in updateWithProductData. Comparing it with
     * category picks reject bubble style 1 (same) or 2 (different).
     */
    public CategoryValue auditSuggestCategory; // 审核建议的分类
    /**
     * Target of revert and the baseline for hasValueChanged. It is assigned only through
     * setOriginCategory and setOriginCategoryAndFlag.
     */
    public CategoryValue originCategory; // 原始分类
    /**
     * Stored together with originCategory by setOriginCategoryAndFlag.
     */
    public boolean categoryNeedAudit;
    /**
     * Holds the needAudit flag from the last CategoryNeedAuditUseCase response, which is also
     * copied onto the product value data.
     */
    public boolean changeInfo;
    /**
     * The most recently shown category dialog. It is kept so onDestroyView can dismiss it.
     */
    public MRNDialogFragment dialogFragment;

    static {
        Paladin.record(-3507186008308091358L);
    }

    /**
     * Registers request code 60002, so this controller's onActivityResult sees category picker
     * results, and wires the suggestion row click listener on mDynamicView.mCLSug.
     */
    public CategoryController(CategoryDynamicView dynamicView) {
        super(dynamicView);
        // When the patch dispatcher reports support for this signature, the dispatched call
        // replaces the body and the method returns at once. The same guard pattern opens the other
        // methods below.
        if (PatchProxy.isSupport(new Object[]{dynamicView}, this, changeQuickRedirect, false, "af72c72e4e64cd55c57eac6e2c8d517c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{dynamicView}, this, changeQuickRedirect, false, "af72c72e4e64cd55c57eac6e2c8d517c");
            return;
        }
        // This is the same code that onActivityResult matches to route data into
        // handleCategoryResult.
        addActivityRequest(60002);
        bindSuggestClick();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "1af165bd47939b5be5f9f13670cbf896", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "1af165bd47939b5be5f9f13670cbf896");
            return;
        }
        if (intent == null) {
            return;
        }
        // For example, an extra of 1 continues to applyCategoryFromIntent, while an extra of 2 or
        // a missing extra returns here.
        int startType = com.sankuai.meituan.retail.modules.exfood.util.IntentExtras.getIntExtra(intent, "is_back_start_type", 0);
        if (startType != 1) {
            return;
        }

        // Stores and displays the category only. Unlike selectCategory, it does not notify the
        // activity, load tags or query the audit requirement.
        applyCategoryFromIntent(intent);
    }

    /**
     * Product name used in analytics events; it falls back to an empty string when there is no
     * edit activity.
     */
    private String getSpuName2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea5dbd6019363532c4d02adf27bcc864", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea5dbd6019363532c4d02adf27bcc864");
        }
        return getEditActivity() != null ? getEditActivity().getSpuName() : "";
    }

    /**
     * Installs the suggestion row click handler. It checks permission first and shows a toast when
     * permission is missing. It ignores the click when there is no suggestion, sends a click event
     * with the spu id, product name and suggested tag id, then adopts the suggestion as the
     * current category and runs the full selectCategory chain.
     */
    private void bindSuggestClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fedb7164111143f0d3cb7d16f583af19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fedb7164111143f0d3cb7d16f583af19");
            return;
        }
        mDynamicView.mCLSug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasPermission()) {
                    mDynamicView.showNoPermissionToast();
                    return;
                }
                if (getSuggestCategory() == null) {
                    return;
                }
                AnalyticsHelper.createBuilder(getOceanPageCid(), "b_ixvoza_online_e_rvd65t93_mc")
                        .addParam("spu_id", getSpuId())
                        .addParam("product_spu_name", getSpuName2())
                        .addParam("tag_id", getSuggestCategory().id)
                        .sendClick();
                // The suggestion becomes the current category before the checks below; the null
                // check then protects selectCategory, whose parameter is marked @NonNull.
                setCategory(getSuggestCategory());
                if (getCurrentCategory() == null) {
                    return;
                }
                selectCategory(getCurrentCategory());
            }
        });
    }

    /**
     * 准予建议品类
     */
    public final void onCategoryAuditReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fe19dfc2d418f25097408cb583f04a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fe19dfc2d418f25097408cb583f04a0");
            return;
        }
        if (!hasPermission()) {
            mDynamicView.showNoPermissionToast();
            return;
        }
        // The order matters. selectCategory synchronously stores auditSuggestCategory as category,
        // so updateSuggestionState then compares equal ids and sets bubble style 1.
        trackAuditClick();
        selectCategory(auditSuggestCategory);
        updateSuggestionState();
    }

    /**
     * Sends the audit click event only when the page was opened from the audit list. It uses a
     * fixed page cid instead of getOceanPageCid.
     */
    private void trackAuditClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d0b09b04875e6ea6de5c8ede889b1c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d0b09b04875e6ea6de5c8ede889b1c5");
            return;
        }
        if (getEditActivity() != null && getEditActivity().isFromAuditList()) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_47or6fx6", "b_ixvoza_online_e_9c8rzbie_mc")
                    .addParam("spu_id", getSpuId())
                    .sendClick();
        }
    }

    /**
     * Exposure counterpart of trackAuditClick with the same audit-list condition. showRejectReason
     * calls it each time the reject reason is shown.
     */
    private void trackAuditView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bd8f77046234720c245f99bd9366a65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bd8f77046234720c245f99bd9366a65");
            return;
        }
        if (getEditActivity() != null && getEditActivity().isFromAuditList()) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_47or6fx6", "b_ixvoza_online_e_mdzgmw4b_mv")
                    .addParam("spu_id", getSpuId())
                    .sendView();
        }
    }

    /**
     * 隐藏 错误提示
     */
    private void hideErrorHint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8844dbb0acd89b121c2f18ac0ab79c12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8844dbb0acd89b121c2f18ac0ab79c12");
            return;
        }
        // A missing view or an already hidden hint ends the call, so the visibility is only
        // changed when the hint is currently showing.
        if (mDynamicView == null || mDynamicView.mErrorHint.getVisibility() == View.GONE) {
            return;
        }
        mDynamicView.mErrorHint.setVisibility(View.GONE);
    }

    /**
     * 更新品类关联属性（必填状态）
     */
    private void updateCategoryRequirements(long categoryId) {
        // Updates which SKU fields are required for the given category. When the SKU module is
        // present, the new id is handed to the flutter component's EditPageController and no
        // request is made. Otherwise FieldRequiredUseCase fetches the UPC and weight required
        // flags, updates the star markers on the edit activity and stores both flags in ValueStore
        // for later readers.
        if (PatchProxy.isSupport(new Object[]{categoryId}, this, changeQuickRedirect, false, "caab275c14d0efcd6fe3b6d20ed068dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryId}, this, changeQuickRedirect, false, "caab275c14d0efcd6fe3b6d20ed068dc");
            return;
        }
        if (getEditActivity() == null) {
            return;
        }

        // The degrade value matching productSku means the SKU module is absent, so the negation is
        // true when the module is present.
        boolean containsSkuModule = !getEditActivity().getLogicCenter().getDegrade().matches("productSku");
        if (containsSkuModule) {
            // 品类变化时通知 flutter 侧
            DynamicAttrComponent2 attrComponent = getEditActivity().getDynamicViewByKey("flutter");
            // A missing flutter component, or a controller of another type, leaves the category
            // change unreported, and the method still returns without making the request.
            if (attrComponent != null && attrComponent.controller instanceof EditPageController) {
                ((EditPageController) attrComponent.controller).sendCategoryChanged(categoryId);
            }
            return;
        }

        // The request is tied to the edit activity's network tag and carries only the category id.
        FieldRequiredUseCase useCase = new FieldRequiredUseCase(getEditActivity().getNetWorkTag());
        LongRequest request = new LongRequest(categoryId);
        useCase.execute(request, new LifecycleCallback<ValueBox<FieldRequiredUseCase.ResBean>>(getEditActivity()) {
            @Override
            public void handleResult(@NonNull ValueBox<FieldRequiredUseCase.ResBean> valueBox) {
                if (PatchProxy.isSupport(new Object[]{valueBox}, this, changeQuickRedirect, false, "fa1fba033a8724f606874637f34a1e4d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{valueBox}, this, changeQuickRedirect, false, "fa1fba033a8724f606874637f34a1e4d");
                    return;
                }
                // An empty response leaves both the stars and the stored flags as they were.
                if (valueBox.value != null) {
                    FieldRequiredUseCase.ResBean resBean = valueBox.value;
                    getEditActivity().updateUpcAndWeightStarStatus(resBean.upcRequired, resBean.weightRequired);
                    /* 保存 必填状态*/
                    ValueStore.getInstance().put("sku_upc_required", resBean.upcRequired);
                    ValueStore.getInstance().put("sku_weight_required", resBean.weightRequired);
                }
            }

            // Nothing is needed on completion; all work happens in handleResult.
            @Override
            public void handleComplete() {
            }
        });


    }

    /**
     * Loads suggested tags for the current category. A null category or an id of zero or below
     * (for example 0 for an unset category) skips the request.
     */
    private void loadCategoryTags() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1b544638560b8c00175552f19681482", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1b544638560b8c00175552f19681482");
            return;
        }
        if (category == null || category.id <= 0) {
            return;
        }

        loadSuggestTags(category.id);
    }

    /**
     * 获取建议列表
     */
    public final void loadSuggestTags(long categoryId) {
        // Records the category id on the activity first, then requests the tag types for that
        // category through PresenterManager, which binds the request to the activity's lifecycle
        // callback.
        if (PatchProxy.isSupport(new Object[]{categoryId}, this, changeQuickRedirect, false, "c22fe1697785711e46e86fff1eab79df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryId}, this, changeQuickRedirect, false, "c22fe1697785711e46e86fff1eab79df");
            return;
        }
        ((RetailDynamicProductActivity) getActivity()).updateSuggestTagCategoryId(categoryId);

        // The use case shares the activity's network tag.
        final TagTypeByCategoryUseCase tagTypeByCategoryUseCase = new TagTypeByCategoryUseCase(getActivity().getNetWorkTag());

        TagTypeByCategoryUseCase.CategoryIdHolder request = new TagTypeByCategoryUseCase.CategoryIdHolder(categoryId);

        // The result is delivered only through handleResult; the completion hook is empty.
        PresenterManager.getInstance().attach(tagTypeByCategoryUseCase, request, new LifecycleCallback<TagTypeByCategoryUseCase.TagValueListHolder>(getActivity()) {
            @Override
            public void handleResult(@NonNull TagTypeByCategoryUseCase.TagValueListHolder tagValueListHolder) {
                if (PatchProxy.isSupport(new Object[]{tagValueListHolder}, this, changeQuickRedirect, false, "8d80a563cb7555e1ce624e09e094a789", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{tagValueListHolder}, this, changeQuickRedirect, false, "8d80a563cb7555e1ce624e09e094a789");
                    return;
                }
                // The holder's list is read as delivered, then normalised below.
                List<TagValue> tagValues = tagValueListHolder.tagValues;

                // A null list becomes an empty one, so the activity is always given a list, which
                // clears the previous suggestions rather than keeping them.
                if (tagValues == null)
                    tagValues = new ArrayList<>();

                // Only the dynamic product activity can take the tag list; any other host ignores
                // the result.
                if (!(getActivity() instanceof RetailDynamicProductActivity))
                    return;
                ((RetailDynamicProductActivity) getActivity()).updateSuggestTagValue(tagValues);

            }

            @Override
            public void handleComplete() {

            }
        });
    }

    /**
     * 设置建议分类
     */
    public final void setSuggestCategory(CategoryValue value) {
        // Accepts a new suggested category and redraws the suggestion row. It rejects the value
        // when canSelectCategory fails, when there is no product data, when the audit appeal
        // handle type is 1, or when the id equals the current suggestion. For example, suggesting
        // id 5 twice stores and refreshes only once.
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "e32e58bb73e08b75713e48707b5a3216", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "e32e58bb73e08b75713e48707b5a3216");
            return;
        }
        if (!canSelectCategory(value)) {
            return;
        }
        RetailEditProductValueDataNew productValueData = getEditActivity().getProductValueData();
        if (productValueData == null) {
            return;
        }

        // With handle type 1 the existing suggestion is kept untouched.
        if (productValueData.getBizAuditAppealHandleType() == 1) {
            return;
        }

        // Compares ids only, so a different CategoryValue instance with the same id is treated as
        // a repeat.
        if (value != null && suggestCategory != null && value.id == suggestCategory.id) {
            return;
        }
        // The field is replaced before refreshSuggestView, which reads it to decide visibility and
        // text.
        suggestCategory = value;
        refreshSuggestView();
    }

    /**
     * Decides whether a category may be taken as a suggestion. Null is never allowed, and a
     * category that allows custom products always is. Otherwise the page source must be 2 and the
     * view model timestamp, which the dialog below sends as sp_id, must be positive. For example,
     * with page source 2 and timestamp 0 the result is false; with timestamp 17 it is true.
     */
    private boolean canSelectCategory(CategoryValue value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "1029d076cdcf9425bcc881b9891b1b07", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "1029d076cdcf9425bcc881b9891b1b07");
        }

        if (value == null) {
            return false;
        }
        if (!value.allowCustomProduct) {
            if (getPageSource() != 2) {
                return false;
            }
            // 必须存在有效 sp
            if (mDynamicProductViewModel.timestamp <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds no category handling of its own and only forwards to the base class.
     */
    @Override
    public final void handleResult(JSONObject resObject) {
        if (PatchProxy.isSupport(new Object[]{resObject}, this, changeQuickRedirect, false, "29b43229da198f186c5925932334e28f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resObject}, this, changeQuickRedirect, false, "29b43229da198f186c5925932334e28f");
            return;
        }
        super.handleResult(resObject);
    }

    /**
     * Only request 60002 is handled. The result code is not checked, so a cancelled picker still
     * reaches handleCategoryResult, which then relies on its own extras checks.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "dcd54829e27bf4af0fc9fbeb0cfb6ebb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "dcd54829e27bf4af0fc9fbeb0cfb6ebb");
            return;
        }
        if (requestCode == 60002) {
            handleCategoryResult(data);
        }
    }

    @Deprecated
    private void handleCategoryResult(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "06543d5cd2b67f71aad85ea751f6d71d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "06543d5cd2b67f71aad85ea751f6d71d");
            return;
        }
        if (data == null)
            return;
        String resultData = data.getStringExtra("resultData");
        if (TextUtils.isEmpty(resultData)) {
            return;
        }

        CategoryValue value = (CategoryValue) IntentExtras.getExtra(data, "category", CategoryValue.class);
        // Computed before setCategory overwrites category, otherwise the comparison would always
        // see the new value.
        boolean sameCategory = (category != null && value != null && category.id == value.id);
        setCategory(value);
        // 更新 品类选择框 文案
        refreshCategoryViews();

        // 品类为空时，按返回的 sp_id 回填商品
        if (value == null) {
            // Parsing a missing or non-numeric sp_id throws; the exception is logged and nothing
            // is refilled.
            String spIdStr = (String) IntentExtras.getExtra(data, "sp_id", String.class);
            long spId;
            try {
                spId = Long.parseLong(spIdStr);
            } catch (Exception e) {
                AppLogger.logThrowable(e);
                return;
            }

            // For example, sp_id "123" produces an intent with long extra sp_id 123 for the
            // activity, while "0" does nothing.
            if (spId > 0 && mDynamicView.activity instanceof RetailDynamicProductActivity) {
                Intent intent = new Intent();
                intent.putExtra("sp_id", spId);
                ((RetailDynamicProductActivity) mDynamicView.activity).backProductBySelectSpId(intent);
            }
            return;
        }

        //已经是相同品类还是返回
        if (sameCategory) {
            return;
        }

        //如果品类有变化则做以下操作
        if (mDynamicView == null) {
            return;
        }
        if (!(mDynamicView.activity instanceof RetailDynamicProductActivity)) {
            return;
        }
        ((RetailDynamicProductActivity) mDynamicView.activity).onCategoryChange(value);
        loadSuggestTags(value.id);
        loadCategoryNeedAudit(value.id, new OnDoneCallback() {
            @Override
            public void onDone() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "186ceb5e6ccda224008d592e2932cce8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "186ceb5e6ccda224008d592e2932cce8");
                    return;
                }
                updateAuditView();
            }
        });

    }

    @Override
    public final void revert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d19cab52d82956efe7753eb9a4b7d9f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d19cab52d82956efe7753eb9a4b7d9f9");
            return;
        }
        resetCategory(originCategory == null ? new CategoryValue() : originCategory);
    }

    /**
     * Shared by revert and the dialog's confirm handler. It closes the edit-duration measurement
     * that the dialog click opened with markEditStart, then applies the value.
     */
    private void resetCategory(@NonNull CategoryValue categoryValue) {
        if (PatchProxy.isSupport(new Object[]{categoryValue}, this, changeQuickRedirect, false, "d3109f0b8458443c8ee230c8d4df8700", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryValue}, this, changeQuickRedirect, false, "d3109f0b8458443c8ee230c8d4df8700");
            return;
        }
        if (mDynamicView != null)
            mDynamicView.recordEditDuration();
        applyCategory(categoryValue);
    }

    /**
     * 更新分类
     */
    private void applyCategory(CategoryValue value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "78f2311bf21e00a6af884f8673c96b55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "78f2311bf21e00a6af884f8673c96b55");
            return;
        }
        // Must be computed before setCategory replaces category.
        boolean sameCategory = (category != null && value != null && category.id == value.id);
        setCategory(value);
        // A null value still clears the current category through setCategory before returning.
        if (value == null || sameCategory) {
            return;
        }

        if (mDynamicView == null) {
            return;
        }
        // This check protects the unchecked activity cast inside selectCategory.
        if (!(mDynamicView.activity instanceof RetailDynamicProductActivity)) {
            return;
        }
        selectCategory(value);
    }

    // 品类确认，实际生效操作
    public final void selectCategory(@NonNull CategoryValue value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "7b04407132583879a3c68fb8825f73ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "7b04407132583879a3c68fb8825f73ba");
            return;
        }


        // Stores the value before notifying the activity, so listeners that read this controller
        // already see the new category.
        setCategory(value);
        ((RetailDynamicProductActivity) mDynamicView.activity).onCategoryChange(value);
        // Required-field status and suggested tags are requested in parallel with the audit lookup
        // below; neither waits for the other.
        updateCategoryRequirements(value.id);
        loadSuggestTags(value.id);

        // Views refresh only after the audit flags are set on the product data, so the hint, audit
        // tips and flutter sync see the new audit types.
        loadCategoryNeedAudit(value.id, new OnDoneCallback() {
            @Override
            public void onDone() {
                refreshCategoryViews();
                getEditActivity().syncFlutterBusinessData();
            }
        });
    }

    /**
     * 刷新当前品类
     */
    public final void refreshCategoryViews() {
        // Combines the field redraw with the activity's floating top hint, which also depends on
        // the category.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4985c70e747f3c821ff67cb0971a18b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4985c70e747f3c821ff67cb0971a18b");
            return;
        }
        refreshCategoryView();
        refreshTopHint();
    }

    /**
     * A null intent is ignored. A missing category extra stores null, and refreshCategoryView then
     * keeps the old text because it only writes the path when a category is set.
     */
    private void applyCategoryFromIntent(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "417146738ed11dab119b0784995fa1d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "417146738ed11dab119b0784995fa1d9");
            return;
        }
        if (data == null)
            return;
        CategoryValue value = (CategoryValue) IntentExtras.getExtra(data, "category", CategoryValue.class);
        setCategory(value);
        // 更新 品类选择框 文案
        refreshCategoryView();
        refreshTopHint();
    }

    /**
     * Only the dynamic product activity has the floating hint, so other hosts are skipped.
     */
    private void refreshTopHint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bdb5419080c8884862c3b8f739c1950", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bdb5419080c8884862c3b8f739c1950");
            return;
        }
        if (!(getActivity() instanceof RetailDynamicProductActivity))
            return;

        // 刷新头部悬浮文案
        ((RetailDynamicProductActivity) getActivity()).bindTopHint();

    }

    /**
     * 刷新分类状态
     */
    private void refreshCategoryView() {
        // Shows the category path with commas turned into ">" and at most one leading and one
        // trailing ">" removed, then redraws the server-change state, the suggestion row, the
        // audit tips and the bubble style. For example, ",Food,Fruit," becomes ">Food>Fruit>" and
        // then "Food>Fruit".
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6f0e5b36109c47e6ed3e945a92eaa6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6f0e5b36109c47e6ed3e945a92eaa6a");
            return;
        }
        if (mDynamicView == null)
            return;

        if (category != null) {
            // Only one separator is trimmed at each end, so ",,A" ends as ">A".
            String namePath = category.namePath.replaceAll(",", ">");
            // 去掉首尾的 ">"
            if (namePath.startsWith(">")) {
                namePath = namePath.substring(1);
            }
            if (namePath.endsWith(">")) {
                namePath = namePath.substring(0, namePath.length() - 1);
            }
            mDynamicView.setValue(namePath);
        }
        // 服务端是否修改
        updateServiceChangeData(-2L);
        // These three run even when category is null, since each of them handles a missing
        // category itself.
        refreshSuggestView();
        updateAuditView();
        updateSuggestionState();
    }

    /**
     * Shows the audit reject reason with bubble style 1 when the audit suggestion equals the
     * current category, and 2 otherwise. Unlike updateSuggestionState, it compares with
     * CategoryValue.equals rather than by id.
     */
    private void showRejectReason() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d56f0480abdd5809996b436227c50fcb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d56f0480abdd5809996b436227c50fcb");
            return;
        }
        if (auditSuggestCategory == null || mDynamicView == null)
            return;
        trackAuditView();
        int style = auditSuggestCategory.equals(category) ? 1 : 2;

        // The override below returns the same text for every type value, so the 147 passed here
        // does not change the result.
        mDynamicView.showRejectReason(getAuditRejectReason(147), style);
    }

    @Override
    public final String getAuditRejectReason(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "9a90636b1c4642547510fefc849ebb25", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "9a90636b1c4642547510fefc849ebb25");
        }
        if (auditSuggestCategory == null || getEditActivity() == null || getEditActivity().getProductValueData() == null) {
            return "";
        }
        return TextUtils.isEmpty(auditSuggestCategory.namePath) ? "" : auditSuggestCategory.namePath.replaceAll(",", ">");
    }

    public final void updateSuggestionState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "968c3610b4814dbdee5e3402396bcddb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "968c3610b4814dbdee5e3402396bcddb");
            return;
        }
        if (auditSuggestCategory == null || mDynamicView == null)
            return;
        // A null current category always gives style 2, the same as a different id.
        int style = (category != null && auditSuggestCategory.id == category.id) ? 1 : 2;
        mDynamicView.setRejectBubbleStyle(style);
    }

    /**
     * 最新建议分类
     */
    private void refreshSuggestView() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f647647645b9071fcdfabe169769d2c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f647647645b9071fcdfabe169769d2c2");
            return;
        }
        if (!getEditActivity().checkNeedSuggestCategory()) {
            mDynamicView.mCLSug.setVisibility(View.GONE);
            return;
        }

        if (suggestCategory != null && category != null && suggestCategory.id > 0 && suggestCategory.id != category.id) {
            mDynamicView.mCLSug.setVisibility(View.VISIBLE);

            // An empty path shows as an empty string; otherwise commas become ">" with no
            // trimming.
            String namePath = TextUtils.isEmpty(suggestCategory.namePath) ? "" : suggestCategory.namePath.replaceAll(",", ">");

            mDynamicView.mTvSug.setText(namePath);

            trackSuggestClick();

        } else {
            mDynamicView.mCLSug.setVisibility(View.GONE);
            mDynamicView.mTvSug.setText("");
        }
    }

    /**
     * Sends an exposure (view) event, not a click, carrying the spu id, product name and suggested
     * tag id.
     */
    private void trackSuggestClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4d6d5ed45c5a696f8c3931aba13bfdf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4d6d5ed45c5a696f8c3931aba13bfdf");
            return;
        }
        if (suggestCategory == null) {
            return;
        }
        AnalyticsHelper.createBuilder(getOceanPageCid(), "b_ixvoza_online_e_zcl4qu79_mv")
                .addParam("spu_id", getSpuId())
                .addParam("product_spu_name", getSpuName2())
                .addParam("tag_id", suggestCategory.id)
                .sendView();

    }

    @Override
    public final void updateAuditView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99f2f73147fb1ff774f833be9e8051ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99f2f73147fb1ff774f833be9e8051ae");
            return;
        }
        boolean showOdin = mIsQualityAudit && hasValueChanged();
        if (showOdin && originCategory != null) {
            mDynamicView.showBeforeChange(getOriginCategoryName(), false);
            mDynamicView.mCLSug.setVisibility(View.GONE);
        } else if (showOdinTips) {
            mDynamicView.showBeforeChange(getOriginCategoryName(), true);
            mDynamicView.mCLSug.setVisibility(View.GONE);
        } else if (mAuditorChangeInfo) {
            mDynamicView.showChangedByAuditor(mServiceChangeBeforeText);
            mDynamicView.mCLSug.setVisibility(View.GONE);
        } else {
            mDynamicView.hideTips();
        }
    }

    /**
     * Returns the raw origin path, commas included, or an empty string when there is no origin or
     * no path.
     */
    private String getOriginCategoryName() {
        String name = "";
        if (originCategory != null && originCategory.namePath != null) {
            name = originCategory.namePath;
        }
        return name;
    }

    @Override
    public final void updateOdinAuditView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f22bd98a8e1b10519f17a81f251bd28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f22bd98a8e1b10519f17a81f251bd28");
            return;
        }
        showOdinTips = hasValueChanged();
        updateAuditView();
    }

    @Override
    public final boolean hasValueChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7668314151bf4f0f9a069e3345cb18c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7668314151bf4f0f9a069e3345cb18c");
        }
        if (isOriginProductDataNull()) {
            return false;
        }
        return originCategory != null && category != null && originCategory.id != category.id;
    }


    /**
     * Single write point for category. After storing the value, it refreshes the normal quality
     * alert data only when the degrade value matches productSku. It then always updates the
     * service audit category diff and asks the edit activity for recommended attributes, passing
     * the new value even when it is null.
     */
    public final void setCategory(CategoryValue category) {
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, "5fdec3bb6561926ebf23b9e48f15441f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, "5fdec3bb6561926ebf23b9e48f15441f");
            return;
        }
        this.category = category;
        /* 逻辑中心不含 SKU 模块时才刷新质量提示数据 */
        if (getEditActivity() != null && getEditActivity().getLogicCenter().getDegrade().matches("productSku"))
            getEditActivity().updateNormalQualityAlertData();
        getActivity().getServiceAuditHelper().updateCategoryDiff(getActivity().getProductValueData(), category);
        getEditActivity().requestRecommendAttr();
    }

    private void assignSuggestCategory(CategoryValue suggestCategory) {
        this.suggestCategory = suggestCategory;
    }

    private void setNeedAudit(boolean needAudit) {
        this.needAudit = needAudit;
    }

    @Override
    public final View.OnClickListener getOnItemClickListerner() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d613900632c135569008d09791d37b7", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d613900632c135569008d09791d37b7");
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasPermission()) {
                    mDynamicView.showNoPermissionToast();
                    return;
                }

                // Page source 1 picks the first event id; any other source picks the second.
                AnalyticsHelper.createBuilder(getPageSource() == 1 ? "b_odtmpym0" : "b_kv40aptg")
                        .addParam("spu_id", getSpuId())
                        .sendClick();

                if (!(getActivity() instanceof RetailDynamicProductActivity)) {
                    return;
                }

                // The type check above makes this cast valid.
                RetailDynamicProductActivity activity = (RetailDynamicProductActivity) getActivity();

                // 页面来源标记
                int pageSourceType = getPageSource() == 2 ? 1 : 0;

                // 商品编码
                Long spuId = mDynamicProductViewModel.productId;

                // sp
                Long spId = mDynamicProductViewModel.timestamp;

                // 标题
                String title = "";
                // Reading the title controller can throw, for example on a failed cast; the error
                // is logged and the title stays empty.
                try {
                    DynamicAttrComponent2 titleAttr = getActivity().getDynamicViewByKey("productTitle");
                    if (titleAttr != null && titleAttr.controller != null) {
                        ProductTitleController vm = (ProductTitleController) titleAttr.controller;
                        title = vm.getInputText();
                    }
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }

                // 标记编辑开始时间
                if (mDynamicView != null) {
                    // Starts the edit-duration measurement, which resetCategory or the cancel
                    // listener later closes with recordEditDuration.
                    mDynamicView.markEditStart();
                }

                // 商品条码，imgUrl，categoryId
                PictureDynamicView pictureAttr = (PictureDynamicView) activity.getDynamicViewByKey("productPicture");
                String imgUrl = "";
                if (pictureAttr != null && pictureAttr.controller != null) {
                    PictureController pictureController = (PictureController) pictureAttr.controller;
                    PicValueData picValueData = pictureController.getPicValueData();
                    if (picValueData != null && !CollectionUtils2.isEmpty(picValueData.getValue())) {
                        PicValue value = picValueData.getValue().get(0);
                        if (value != null) {
                            String pic = value.getPicLargeUrl();
                            String pic2 = value.getPicUrl();
                            // For example, a large URL "" and a normal URL "b.jpg" give "b.jpg".
                            imgUrl = TextUtils.isEmpty(pic) ? pic2 : pic;
                        }
                    }
                }
                // Defaults are an empty UPC and category id "0" when the product data lacks them.
                String upc = "";
                String categoryId = "0";
                RetailEditProductValueDataNew productValueData = activity.getProductValueData();
                if (productValueData != null) {
                    if (productValueData.getUpcCode() != null) {
                        upc = productValueData.getUpcCode().getValue();
                    }
                    // The id comes from the product data's category value, not from this
                    // controller's field. The two can differ after an unsaved selection.
                    if (productValueData.getCategory() != null && productValueData.getCategory().getValue() != null) {
                        categoryId = String.valueOf(productValueData.getCategory().getValue().id);
                    }
                }

                // The entry and component names select which MRN bundle and component the dialog
                // loads.
                MRNDialogFragment.Builder builder = new MRNDialogFragment.Builder();
                builder.entry = "retail-cm-goods-editing";
                builder.component = "retail-cm-goods-editing-category-dialog";
                // The params mirror the values gathered above: page_source is "1" when the view
                // model mode is 2 and "0" otherwise, and sp_id is the view model timestamp.
                dialogFragment = builder
                        .putParam("title", title)
                        .putParam("spu_id", String.valueOf(spuId))
                        .putParam("sp_id", String.valueOf(spId))
                        .putParam("page_source", String.valueOf(pageSourceType))
                        .putParam("upc", upc)
                        .putParam("imgUrl", imgUrl)
                        .putParam("categoryId", categoryId)
                        .addHandler("confirm_click", new JsonDialogHandler<CategoryValue>(CategoryValue.class) {
                            @Override
                            public final void onDataParsed(CategoryValue data, DialogFragment df) {
                                // A confirmed category goes through resetCategory, which records
                                // the edit duration and applies it only when its id differs. The
                                // dialog is dismissed whether or not data parsed.
                                if (getActivity() != null && data != null)
                                    resetCategory(data);
                                df.dismissAllowingStateLoss();
                            }
                        })
                        .addHandler("click_go_goods_selector", new JsonDialogHandler<GoGoodsSelectorValue>(GoGoodsSelectorValue.class) {
                            @Override
                            public final void onDataParsed(GoGoodsSelectorValue data, DialogFragment df) {
                                // Opens the goods selector with request code 1019 and the
                                // first-level category id chosen in the dialog.
                                if (getActivity() != null && data != null)
                                    RetailRouter.openGoodsSelectorWithCategory(getActivity(), 1019, getPageSource(), mDynamicProductViewModel.timestamp, mDynamicProductViewModel.productId, activity.getTagVo(), "0", data.firstLevelCategoryId);
                                df.dismissAllowingStateLoss();
                            }
                        })
                        .build();
                // Cancelling still closes the edit-duration measurement started on click.
                dialogFragment.cancelListener = new MRNDialogFragment.CancelListener() {
                    @Override
                    public void onCancelled(DialogInterface dialog) {
                        if (mDynamicView != null)
                            mDynamicView.recordEditDuration();
                    }
                };
                // Assigned to dialogFragment above before being shown, so onDestroyView can
                // dismiss it later.
                dialogFragment.show(activity.getSupportFragmentManager(), mrnDialogTag);
            }
        };
    }

    /**
     * The product id in the view model, also sent as spu_id in analytics and to the dialog.
     */
    public final long getSpuId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b02c547cb0d03251c6ab2c8253c9a156", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b02c547cb0d03251c6ab2c8253c9a156");
        }
        return mDynamicProductViewModel.productId;
    }

    /**
     * The view model mode, treated as the page source throughout, for example 2 in
     * canSelectCategory and the dialog params.
     */
    public final int getPageSource() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "484014ebdd3e71fe2c6fc13bfc77705e", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "484014ebdd3e71fe2c6fc13bfc77705e");
        }
        return mDynamicProductViewModel.mode;
    }

    @Override
    public final void updateWithProductData(RetailEditProductValueDataNew source) {
        if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "640ad6a9d46eccf93efc0b3889594a98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "640ad6a9d46eccf93efc0b3889594a98");
            return;
        }
        if (source == null)
            return;
        isRequire = source.getCategory().isRequire();
        auditSuggestCategory = getSuggestedAuditCategory();
        setCategory(source.getCategory().getValue());
        needAudit = EditProductHelper.hasTitle(source);
        refreshCategoryView();
        showRejectReason();
        if (category != null) {
            loadSuggestTags(category.id);
            loadCategoryNeedAudit(category.id, new OnDoneCallback() {
                @Override
                public void onDone() {
                    updateAuditView();
                }
            });
        }
    }

    /**
     * Walks the product data down to the reject info's suggested category and returns null as soon
     * as any link is missing.
     */
    private CategoryValue getSuggestedAuditCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddc13e596cfd5d2d84d336b9b814795a", 4611686018427387904L)) {
            return (CategoryValue) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddc13e596cfd5d2d84d336b9b814795a");
        }
        return (getEditActivity() != null && getEditActivity().getProductValueData() != null && getEditActivity().getProductValueData().getAuditRejectInfo() != null && getEditActivity().getProductValueData().getAuditRejectInfo().getBizAuditSuggestCategory() != null) ? getEditActivity().getProductValueData().getAuditRejectInfo().getBizAuditSuggestCategory() : null;
    }

    /**
     * Applies the same rule as the suggestion row's visibility: both values present, suggested id
     * positive and different from the current id. For example, suggestion 8 with current 3 gives
     * true, and suggestion 0 gives false.
     */
    public boolean isSuggestDiffersFromCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ff5e28091644506deef951392f35e55", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ff5e28091644506deef951392f35e55");
        }
        return category != null && suggestCategory != null && suggestCategory.id > 0 && category != null && suggestCategory != null && category.id != suggestCategory.id;
    }

    /**
     * 错误提醒
     */
    @Override
    public final boolean verifyInfoFails(boolean errorHint) {
        if (PatchProxy.isSupport(new Object[]{(byte) (errorHint ? 1 : 0)}, this, changeQuickRedirect, false, "24572e881f8cbdee411cf9d13f18699a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(errorHint ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "24572e881f8cbdee411cf9d13f18699a");
        }
        String value = mDynamicView.valueTextView.getText().toString();
        return ProductJsEngine.getInstance().validateWithView("categoryName", new Value(value), isRequire, mDynamicView.mErrorHint);
    }

    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo spuVo) {
        if (PatchProxy.isSupport(new Object[]{spuVo}, this, changeQuickRedirect, false, "8ccd25a2e9e43682f3ebaa5e552faf78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuVo}, this, changeQuickRedirect, false, "8ccd25a2e9e43682f3ebaa5e552faf78");
            return;
        }
        super.returnDataWithProductSpu(spuVo);
        if (category != null) {
            spuVo.spTagId = category.id;
            spuVo.categoryName = category.name;
            spuVo.categoryNamePath = category.namePath;
            spuVo.categoryParentId = category.parentId;
            spuVo.categoryIsLeaf = category.isLeaf;
            spuVo.categoryIdPath = category.idPath;
            spuVo.categoryLevel = category.level;
        }
    }

    /**
     * 返回3级品类 - Long
     */
    public final Long getThirdLevelCategoryId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d306c50fe8a34d619ab9d55378cdc58", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d306c50fe8a34d619ab9d55378cdc58");
        }
        if (category != null && category.getCategoryList() != null && category.getCategoryList().size() > 2) {
            return category.getCategoryList().get(2);
        }
        return null;
    }

    public final String getSuggestCategoryIdText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09ec3ecd683aff293061199521414a83", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09ec3ecd683aff293061199521414a83");
        }
        // Returns the suggested id as text only when it is nonzero and differs from the current
        // id. Otherwise it returns null.
        return (suggestCategory != null && category != null && suggestCategory.id != category.id && suggestCategory.id != 0) ? String.valueOf(suggestCategory.id) : null;
    }

    private CategoryValue getCurrentCategory() {
        return category;
    }

    private CategoryValue getSuggestCategory() {
        return suggestCategory;
    }

    private CategoryValue getAuditSuggestCategory() {
        return auditSuggestCategory;
    }

    private CategoryValue getOriginCategory() {
        return originCategory;
    }

    private void setOriginCategory(CategoryValue originCategory) {
        this.originCategory = originCategory;
    }

    private boolean isCategoryNeedAudit() {
        return categoryNeedAudit;
    }

    private void setCategoryNeedAudit(boolean categoryNeedAudit) {
        this.categoryNeedAudit = categoryNeedAudit;
    }

    private boolean isChangeInfo() {
        return changeInfo;
    }

    private void setChangeInfo(boolean changeInfo) {
        this.changeInfo = changeInfo;
    }

    /**
     * 加载 品类是否需要审核
     */
    private void loadCategoryNeedAudit(long id, final OnDoneCallback callback) {
        // A missing edit activity skips the request, and the callback never runs.
        if (PatchProxy.isSupport(new Object[]{new Long(id), callback}, this, changeQuickRedirect, false, "cd6db735fbd7742d529a61af10429c27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id), callback}, this, changeQuickRedirect, false, "cd6db735fbd7742d529a61af10429c27");
            return;
        }
        if (getEditActivity() == null)
            return;
        // Progress is shown before the request and hidden in both handlers below.
        getEditActivity().showProgress("");
        CategoryNeedAuditUseCase.AuditRequest requestValue = new CategoryNeedAuditUseCase.AuditRequest(id);
        // The request is bound through PresenterManager to the activity's lifecycle callback, in
        // the same way as loadSuggestTags.
        PresenterManager.getInstance().attach(new CategoryNeedAuditUseCase(getActivity().getNetWorkTag()), requestValue, new LifecycleCallback<CategoryNeedAuditUseCase.ResponseValue>(getActivity()) {
            @Override
            public void handleResult(@NonNull CategoryNeedAuditUseCase.ResponseValue responseValue) {
                if (PatchProxy.isSupport(new Object[]{responseValue}, this, changeQuickRedirect, false, "883198299d7cbac751e1f51fb26643d3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseValue}, this, changeQuickRedirect, false, "883198299d7cbac751e1f51fb26643d3");
                    return;
                }
                // If the activity is gone by the time the response arrives, neither the flags nor
                // the callback are touched.
                if (getEditActivity() == null)
                    return;
                getEditActivity().hideProgress();
                // An empty response leaves changeInfo, the product data flag and both audit types
                // unchanged, but the callback still runs.
                if (responseValue.getValue() != null) {
                    // The response's needAudit becomes changeInfo and is then copied onto the
                    // product value data. The business and Odin audit types are also updated on
                    // the activity.
                    setChangeInfo(responseValue.getValue().needAudit);
                    if (getEditActivity().getProductValueData() != null)
                        getEditActivity().getProductValueData().setCategoryNeedAudit(isChangeInfo());
                    // 更改业务审核类型
                    getEditActivity().setBizAuditType(responseValue.getValue().bizAuditType);

                    // 更改Odin审核类型
                    getEditActivity().setOdinAuditType(responseValue.getValue().odinAuditType);
                }

                if (callback != null)
                    callback.onDone();
            }

            // The completion handler also hides progress and calls the callback, so onDone is
            // invoked from here as well as from handleResult.
            @Override
            public void handleComplete() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e6cc6a6a3654143b8d289bd17ff45ca", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e6cc6a6a3654143b8d289bd17ff45ca");
                    return;
                }
                if (getEditActivity() == null)
                    return;
                getEditActivity().hideProgress();

                if (callback != null)
                    callback.onDone();
            }
        });
    }

    /**
     * 回调
     */
    public interface OnDoneCallback {
        /**
         * Called by loadCategoryNeedAudit from its result and completion handlers; callers use it
         * to redraw views after the audit flags are set.
         */
        void onDone();
    }

    @Override
    public final void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1aa35d5def8a7e8798c6ee911d69786", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1aa35d5def8a7e8798c6ee911d69786");
            return;
        }
        super.onDestroyView();
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Sets the revert target and the category audit flag in one step.
     */
    private void setOriginCategoryAndFlag(CategoryValue originCategory, boolean categoryNeedAudit) {
        if (PatchProxy.isSupport(new Object[]{originCategory, new Byte(categoryNeedAudit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ab32cb2efdcd57d6ab2a4901a5237c54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{originCategory, new Byte(categoryNeedAudit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ab32cb2efdcd57d6ab2a4901a5237c54");
            return;
        }
        this.originCategory = originCategory;
        this.categoryNeedAudit = categoryNeedAudit;
    }

}
