/*
 * Runs the shop-category row of a product edit form using three tag lists: originalTags from the
 * loaded product, selectedTags as shown and submitted, and pendingTags filled by
 * updateSelectedTags. Tapping the row, when permitted, sends an analytics click and opens an MRN
 * dialog seeded with the current selection. The dialog's confirm handler applies a non-empty
 * selection, while its manage and template handlers navigate away and close it. onSubmit sends the
 * ids of newly added tags to FoodTagUseCase2 before applying the selection. revert and
 * hasValueChanged compare against the edit activity's audit-origin tag list rather than
 * originalTags.
 */
package com.sankuai.meituan.retail.controller;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;

import com.dianping.jscore.Value;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler;
import com.sankuai.meituan.retail.common.mrn.dialog.MRNDialogFragment;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.domain.usecase.FoodTagUseCase2;
import com.sankuai.meituan.retail.framework.component.ShopCategoryDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.TagValueWrapper;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.view.CategorySelectAndTemplateFragment;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品分类控制器
 */
public final class ShopCategoryController extends AbstractDynamicViewController<ShopCategoryDynamicView> implements
        CategorySelectAndTemplateFragment.CategorySelectListener {

    /**
     * Tag under which the dialog is added to the activity's fragment manager.
     */
    public static final String MRN_DIALOG_TAG = "key_shop_category_mrn_dialog";

    /**
     * Kept so onDestroyView can dismiss a dialog that is still open.
     */
    public MRNDialogFragment mrnDialog;
    
    /**
     * Sent to the dialog as its "category_id" parameter.
     */
    public long spuId;
    /**
     * Drives the displayed summary and the ids written by returnDataWithProductSpu;
     * updateWithProductData may replace it with the product data's own list, which can be null.
     */
    public ArrayList<TagValue> selectedTags;
    /**
     * Separate copy of the loaded tags; buildChangedTagIds treats any submitted tag not equal to
     * one of these as new.
     */
    public ArrayList<TagValue> originalTags;
    /**
     * Replaced by each updateSelectedTags call, even when selectedTags is left as it was.
     */
    public ArrayList<TagValue> pendingTags;
    /**
     * Fallback title, overwritten by product data and by each successful read of the title field
     * in getProductTitle.
     */
    public String productTitle = "标品";
    public String emptyJson = "[]";
    public String separator = ",";

    /**
     * The lists start empty so clear and addAll calls work before any product data arrives.
     */
    public ShopCategoryController(ShopCategoryDynamicView dynamicView) {
        super(dynamicView);
        this.selectedTags = new ArrayList<>();
        this.originalTags = new ArrayList<>();
        this.pendingTags = new ArrayList<>();
    }

    /**
     * 点击分类区域
     */
    private final class CategoryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Without permission the row only shows a toast: no analytics event and no dialog.
            if (!hasPermission()) {
                mDynamicView.showNoPermissionToast();
                return;
            }
            // Source type 1 sends its own event without a product id; every other mode sends a
            // different event tagged with the product id.
            if (getSourceType() == 1) {
                AnalyticsHelper.createBuilder("b_c54x7xy6").sendClick();
            } else {
                AnalyticsHelper.createBuilder("b_vgbqya0w").addParam("spu_id", getProductId()).sendClick();
            }
            if (mDynamicView != null) {
                // Starts the edit timer that recordEditDuration closes on confirm, cancel or
                // navigation.
                mDynamicView.markEditStart();
            }
            showCategoryDialog();
        }
    }

    @Override
    public View.OnClickListener getOnItemClickListerner() {
        return new CategoryClickListener();
    }
    
    /**
     * 展示加载中状态
     */
    public void showLoadingState() {
        // Puts the row into a non-interactive loading state; resetCategoryView undoes each of
        // these four changes.
        mDynamicView.setValueText("");
        mDynamicView.valueTextView.setHint(R.string.retail_shop_category_manage_loading);
        mDynamicView.rightIcon.setVisibility(View.INVISIBLE);
        mDynamicView.mRoot.setClickable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    
    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    private long getProductId() {
        return mDynamicProductViewModel.productId;
    }

    private int getSourceType() {
        return mDynamicProductViewModel.mode;
    }
    
    /**
     * 构建分类显示文本
     */
    private String buildTagSummary(ArrayList<TagValue> categoryTags) {
        // Null or empty input gives "", so an empty selection shows no text.
        if (categoryTags == null || categoryTags.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (TagValue tag : categoryTags) {
            // Level 2 and deeper show as parent>child, for example a level 1 tag "A" and a level 2
            // tag "C" under "B" give "A;B>C" once the trailing ";" is removed.
            sb.append(tag.level >= 2 ? tag.parentName + ">" + tag.name : tag.name).append(";");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    private void refreshView(){
        if (mDynamicView == null) {
            return;
        }
        // Visibility and the audit view are refreshed on every call, not only when the text
        // changes.
        mDynamicView.setValueText(buildTagSummary(selectedTags));
        mDynamicView.onVisibilityChanged(isRequire);
        willUpdateOdinAuditView();
    }
    
    /**
     * 更新已选中的分类标签
     */
    public void updateSelectedTags(@NonNull List<TagValue> newTags) {
        // The pending list is copied, not aliased, so the caller may reuse newTags afterwards.
        pendingTags.clear();
        pendingTags.addAll(newTags);
        
        // Existing selections win: if tags were loaded or chosen already, incoming tags only reach
        // pendingTags. From an empty start, [X] becomes the shown selection.
        if (!CollectionUtils2.isEmpty(selectedTags)) {
            return;
        }
        
        // Guards the case where updateWithProductData stored a null list from the product data.
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }
        selectedTags.addAll(newTags);
        refreshView();
    }

    @Override
    public void handleResult(JSONObject jsonObject) {
        super.handleResult(jsonObject);
    }

    private ArrayList<TagValue> getSelectedTags() {
        return selectedTags;
    }

    private void setSelectedTags(ArrayList<TagValue> selectedTags) {
        this.selectedTags = selectedTags;
    }

    private ArrayList<TagValue> getPendingTags() {
        return pendingTags;
    }

    private void setPendingTags(ArrayList<TagValue> pendingTags) {
        this.pendingTags = pendingTags;
    }

    private String getProductTitle() {
        try {
            // Reads the live title from the form's productTitle field; a missing field or
            // controller leaves the cached title unchanged.
            DynamicAttrComponent2 dynamicView = getActivity().getDynamicViewByKey("productTitle");
            if (dynamicView != null && dynamicView.controller != null) {
                productTitle = ((ProductTitleController) dynamicView.controller).getInputText();
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return productTitle;
    }

    private ArrayList<TagValue> getOriginalTags() {
        return originalTags;
    }

    private void setOriginalTags(ArrayList<TagValue> originalTags) {
        this.originalTags = originalTags;
    }

    @Override
    public void onSubmit(List<TagValue> tagValues) {
        // The ids of tags absent from originalTags, rendered by List.toString; for example
        // originals [1, 2] and submission [2, 5] give "[5]".
        String changedTagIds = buildChangedTagIds(tagValues);
        
        // No new tags means no server check, so the selection is applied at once.
        if (TextUtils.equals("[]", changedTagIds)) {
            applyNonEmptyCategories(tagValues);
        } else {
            // The progress indicator is hidden by TagSelectCallback, which also applies the
            // submitted tags when the request completes.
            getActivity().showProgress("");
            FoodTagUseCase2 tagUseCase = new FoodTagUseCase2();
            FoodTagUseCase2.FoodTagParams params =
                    new FoodTagUseCase2.FoodTagParams(getProductTitle(), changedTagIds, getActivity().getNetWorkTag());
            PresenterManager.getInstance().attach(tagUseCase, params, new TagSelectCallback(tagValues));
        }
    }

    private void showRepeatCategoryWarning(FoodTagResponse foodTagResponse) {
        if (foodTagResponse == null || foodTagResponse.data == null) {
            return;
        }

        // The response payload is cast to a list of repeated tags, whose names fill the formatted
        // warning toast.
        List<TagValue> repeatTags = (List<TagValue>) foodTagResponse.data;
        String tagNames = joinTagNames(repeatTags);

        ToastUtils2.showToast(
                TextResources.getFormattedString(R.string.retail_sp_repeat_category, tagNames));
    }

    private void applyNonEmptyCategories(List<TagValue> tagValues) {
        // A null or empty list is ignored, so this path never clears the selection; revert calls
        // replaceSelectedTags directly and can clear it.
        if (CollectionUtil.isEmpty(tagValues)) {
            return;
        }
        replaceSelectedTags(tagValues);
    }

    private void replaceSelectedTags(List<TagValue> selectedCategories) {
        // Cleared and refilled in place, so any holder of the same list object sees the change.
        selectedTags.clear();
        if (!CollectionUtil.isEmpty(selectedCategories)) {
            selectedTags.addAll(selectedCategories);
        }
        refreshView();
    }

    private String joinTagNames(List<TagValue> tagValues) {
        if (CollectionUtil.isEmpty(tagValues)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (TagValue tagValue : tagValues) {
            // Names are joined with commas, for example "A" and "B" become "A,B".
            builder.append(tagValue.name).append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    private String buildChangedTagIds(List<TagValue> tagValues) {
        List<Long> selectedTagIds = new ArrayList<>();
        for (TagValue tagValue : tagValues) {
            // Null entries are skipped, and membership relies on TagValue equality.
            if (tagValue != null && !originalTags.contains(tagValue)) {
                selectedTagIds.add(tagValue.id);
            }
        }
        return selectedTagIds.toString();
    }
    
    /**
     * 显示品类选择弹窗
     */
    private void showCategoryDialog() {
        MRNDialogFragment.Builder builder = new MRNDialogFragment.Builder();
        builder.entry = "retail-shop-category";
        builder.component = "retail-shop-category";
        // Every parameter is passed as a string: the selection as JSON, the maximum tag count from
        // the shop's local preferences, the current title, and a fixed source page of 1. Each
        // event name is routed to a handler that holds this controller.
        mrnDialog = builder
                .putParam("category_id", String.valueOf(spuId))
                .putParam("selected_shop_category", JsonUtils2.toJson(selectedTags))
                .putParam("max_shop_category_count", String.valueOf(RetailInfoHelper.getLocalSPForPoi().getMaxTagNum()))
                .putParam("spu_name", getProductTitle())
                .putParam("fromPage", String.valueOf(1))
                .addHandler("confirm_click", new ConfirmClickHandler(this, TagValueWrapper.class))
                .addHandler("click_category_manager", new CategoryManagerHandler(this, Object.class))
                .addHandler("click_check_template", new CheckTemplateHandler(this, Object.class))
                .build();
        // Set after build and before show, so a cancel still ends the edit timer.
        mrnDialog.cancelListener = new DialogCancelListener(this);
        mrnDialog.show(getActivity().getSupportFragmentManager(), MRN_DIALOG_TAG);
    }
    
    /**
     * 重置分类视图为初始状态
     */
    public void resetCategoryView() {
        // The summary of the now-empty list is "", and the row becomes tappable again.
        selectedTags.clear();
        mDynamicView.valueTextView.setHint(null);
        mDynamicView.setValueText(buildTagSummary(selectedTags));
        mDynamicView.rightIcon.setVisibility(View.VISIBLE);
        mDynamicView.mRoot.setClickable(true);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void revert() {
        // Restores the audit-origin tags rather than originalTags; this path may leave the
        // selection empty.
        replaceSelectedTags(copyOriginalTags());
    }

    @Override
    public String getOriginalText() {
        return buildTagSummary(originalTags);
    }

    @Override
    public void updateWithProductData(RetailEditProductValueDataNew data) {
        // Null data changes nothing and skips the refresh.
        if (data == null){
            return;
        }
        if (data.getTagList() != null) {
            isRequire = data.getTagList().isRequire();
            // selectedTags now shares the data's list object, while originalTags receives its own
            // copy of the elements.
            selectedTags = data.getTagList().getValue();
            originalTags.clear();
            if (selectedTags != null) {
                originalTags.addAll(selectedTags);
            }
        }
        if (data.getTitle() != null) {
            productTitle = data.getTitle().getValue();
        }
        refreshView();
    }

    @Override
    public boolean verifyInfoFails(boolean needScroll) {
        // Validation runs on the displayed summary text under the "tagName" key, not on the tag
        // list itself.
        String tagName = mDynamicView.valueTextView.getText().toString();
        return ProductJsEngine.getInstance().validateWithView("tagName", new Value(tagName),
                isRequire, mDynamicView.mErrorHint);
    }

    @Override
    public void returnDataWithProductSpu(@NonNull WmProductSpuVo spuVo) {
        super.returnDataWithProductSpu(spuVo);
        // A null or empty selection gives an empty array; a null entry becomes id 0, so [tag 7,
        // null] gives [7, 0].
        long[] tagList = new long[CollectionUtil.isEmpty(selectedTags) ? 0 : selectedTags.size()];
        for (int i = 0; i < tagList.length; ++i) {
            tagList[i] = selectedTags.get(i) == null ? 0 : selectedTags.get(i).id;
        }
        spuVo.tagList = tagList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mrnDialog != null) {
            // Allowing state loss avoids an exception when the view is torn down after its state
            // was saved.
            mrnDialog.dismissAllowingStateLoss();
        }
    }

    private ArrayList<TagValue> getAuditOriginalTags() {
        // An empty list is returned if the activity, its audit data or that data's tag list is
        // missing; the tag list's value itself may still be null.
        if (getEditActivity() != null && getEditActivity().getAuditOriginProductValueData() != null
                && getEditActivity().getAuditOriginProductValueData().getTagList() != null) {
            return getEditActivity().getAuditOriginProductValueData().getTagList().getValue();
        } else {
            return new ArrayList<>();
        }
    }

    private ArrayList<TagValue> copyOriginalTags() {
        List<TagValue> originalTags = getAuditOriginalTags();
        ArrayList<TagValue> tagList = new ArrayList<>();
        if (CollectionUtil.isEmpty(originalTags)) {
            return tagList;
        }
        for (TagValue item : originalTags) {
            if (item != null) {
                try {
                    // A JSON round trip gives new TagValue objects, so later edits to the
                    // selection leave the audit data untouched.
                    tagList.add(JsonUtils2.fromJson(JsonUtils2.toJson(item),
                            TagValue.class));
                } catch (Exception e) {
                    // A tag that fails the round trip is dropped from the copy rather than
                    // aborting the revert.
                    e.printStackTrace();
                }
            }
        }
        return tagList;
    }

    @Override
    public boolean hasValueChanged() {
        // Without origin product data, nothing counts as changed.
        if (isOriginProductDataNull()) {
            return false;
        }
        List<TagValue> tags = getAuditOriginalTags();
        if (selectedTags != null && tags != null) {
            // Containment is checked both ways, so order and duplicates are ignored: [1, 2]
            // against [2, 1] is unchanged.
            return !tags.containsAll(selectedTags) || !selectedTags.containsAll(tags);
        } else {
            // Both null means unchanged; exactly one null means changed.
            return !(selectedTags == null && tags == null);
        }
    }

    /**
     * Holds the submitted tags until the tag request completes; onResult only hides progress and
     * shows any repeat warning.
     */
    private final class TagSelectCallback implements BasePresenter3.PresenterCallback {
        public List<TagValue> tags;

        public TagSelectCallback(List<TagValue> tags){
            this.tags = tags;
        }

        @Override
        public void onResult(@NonNull Object data) {
            handleSaveResult((FoodTagUseCase2.FoodTagResult) data);
        }

        private void handleSaveResult(@NonNull FoodTagUseCase2.FoodTagResult result){
            // If the screen is already gone, the result is dropped.
            if(getActivity() == null){
                return;
            }
            getActivity().hideProgress();
            showRepeatCategoryWarning(result.response);
        }

        @Override
        public void onComplete() {
            if(getActivity() == null){
                return;
            }
            getActivity().hideProgress();
            // The submitted tags are applied once the request completes, following any repeat
            // warning shown from onResult.
            applyNonEmptyCategories(tags);
        }
    }

    /**
     * Parses the confirm payload into the type given at construction and forwards it to the
     * controller.
     */
    private static final class ConfirmClickHandler extends JsonDialogHandler<TagValueWrapper> {

        private final ShopCategoryController controller;

        private ConfirmClickHandler(ShopCategoryController controller, Type type) {
            super(type);
            this.controller = controller;
        }

        @Override
        public void onDataParsed(TagValueWrapper data, DialogFragment fragment) {
            controller.onConfirm(data, fragment);
        }
    }

    private void onConfirm(TagValueWrapper data, DialogFragment fragment) {
        // With no parsed category list, the selection is left as it was, but the timer is still
        // recorded and the dialog closed.
        if (getActivity() != null && data != null && data.categoryValues != null) {
            applyNonEmptyCategories(data.categoryValues);
        }
        if (mDynamicView != null) {
            mDynamicView.recordEditDuration();
        }
        fragment.dismissAllowingStateLoss();
    }

    /**
     * The payload is parsed as a plain Object and is only checked for null before navigating.
     */
    private static final class CategoryManagerHandler extends JsonDialogHandler<Object> {

        private final ShopCategoryController controller;

        private CategoryManagerHandler(ShopCategoryController controller, Type type) {
            super(type);
            this.controller = controller;
        }

        @Override
        public void onDataParsed(Object data, DialogFragment fragment) {
            controller.onManageCategory(data, fragment);
        }
    }

    private static final class CheckTemplateHandler extends JsonDialogHandler<Object> {

        private final ShopCategoryController controller;

        private CheckTemplateHandler(ShopCategoryController controller, Type type) {
            super(type);
            this.controller = controller;
        }

        @Override
        public void onDataParsed(Object data, DialogFragment fragment) {
            controller.onViewCategoryTemplate(data, fragment);
        }
    }

    /**
     * Cancelling only ends the edit timer; the selection is untouched.
     */
    private static final class DialogCancelListener implements MRNDialogFragment.CancelListener {

        private final ShopCategoryController controller;

        private DialogCancelListener(ShopCategoryController controller) {
            this.controller = controller;
        }

        @Override
        public void onCancelled(DialogInterface dialog) {
            controller.recordDialogEditDuration();
        }
    }

    private void onManageCategory(Object data, DialogFragment fragment) {
        // Navigation needs both an activity and a payload, but the timer is recorded and the
        // dialog dismissed either way.
        if (getActivity() != null && data != null) {
            FoodUtil.jump2CategoryManager(getActivity(), null, 2, 1);
        }
        recordDialogEditDuration();
        fragment.dismissAllowingStateLoss();
    }

    private void onViewCategoryTemplate(Object data, DialogFragment fragment) {
        // Follows the same rule as onManageCategory, opening category management instead.
        if (getActivity() != null && data != null) {
            RetailRouter.openCategoryManagement(getActivity(), 0, 1);
        }
        recordDialogEditDuration();
        fragment.dismissAllowingStateLoss();
    }

    private void recordDialogEditDuration() {
        // The view can be null at this point, so the timer is only recorded when it exists.
        if (mDynamicView != null) {
            mDynamicView.recordEditDuration();
        }
    }
}
