/*
 * Presents a category list in one of two modes, chosen by `categoryType`. The editable `TYPE_KA`
 * mode loads all first-level categories; any other type loads the sub-categories of `parentTag`.
 * `attachView` must run first: it reads the intent extras, builds the popup menus, creates the use
 * case for the current mode and loads the limit tip from local preferences. `refresh` and the
 * other actions rely on that setup. Each network action shows progress and attaches a use case and
 * callback through `PresenterManager`. The callbacks check that the view is still attached before
 * updating it. `subTagValues` holds the latest loaded tags and feeds `buildDisplayList`,
 * `getState` and `getView`.
 */
package com.sankuai.meituan.retail.category.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.category.domain.bean.CategoryInfo2;
import com.sankuai.meituan.retail.category.domain.bean.ExceedMaxFirstCategoryTopTip;
import com.sankuai.meituan.retail.category.domain.usecase.DeleteCategoryUseCase;
import com.sankuai.meituan.retail.category.domain.usecase.FoodCategoryUseCase;
import com.sankuai.meituan.retail.category.domain.usecase.GetAllCategoriesUseCase;
import com.sankuai.meituan.retail.category.domain.usecase.KaCategoryStatusUseCase;
import com.sankuai.meituan.retail.category.domain.usecase.SaveFoodCategoryUseCase;
import com.sankuai.meituan.retail.category.domain.usecase.TaskStatusUseCase;
import com.sankuai.meituan.retail.category.view.CategorySortActivity;
import com.sankuai.meituan.retail.category.view.New2ndOrRenameActivity;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.control.FlutterRemouldConfig;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.popupwindow.MenuItem2;
import com.sankuai.meituan.retail.domain.usecase.PrivilegeTaskUseCase;
import com.sankuai.meituan.retail.modules.exfood.ExFoodCategoryEditActivity;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class CategoryListPresenter extends BasePresenter2 implements CategoryContract.Presenter {
    /**
     * Only `TYPE_KA` makes the screen editable; `TYPE_NORMAL` and `TYPE_SUB` both take the
     * sub-category path here.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SUB = 1;
    public static final int TYPE_KA = 2;

    /**
     * This defaults to `TYPE_KA` and can be replaced by the "category_type" extra.
     */
    private int categoryType;
    /**
     * This comes from the "extra_food_category" extra. It supplies the sub-category request id (0
     * when null), the checked item in the choice dialog and the parent id for a new sub-category.
     */
    private TagValue parentTag;
    /**
     * Rebuilt in place by `initMenuItems`; the rename and delete items are the same objects in
     * both lists.
     */
    private List<MenuItem2> firstLevelMenuItems;
    private List<MenuItem2> secondLevelMenuItems;
    /**
     * Null until the first load completes, and null again when a sub-category result has no
     * `tagValue`.
     */
    @Nullable
    private ArrayList<TagValue> subTagValues;
    /**
     * Only the use case for the current mode is created; the other one stays null.
     */
    private GetAllCategoriesUseCase firstLevelUseCase;
    private FoodCategoryUseCase subCategoryUseCase;
    private FoodCategoryUseCase.FoodCategoryRequest subCategoryParams;
    private boolean isFirstLoad;
    private int openType;
    /**
     * Defaults to 6. It can be overridden from the extras, value 2 triggers the KA status check,
     * and `getSelectedCount` returns it.
     */
    private int tagManagingSource;
    /**
     * `groupId` and `taskId` stay 0 unless the extras carry them, and are sent with the task
     * status request in `deleteCategory`.
     */
    private long groupId;
    private long taskId;
    /**
     * Built from local preferences in `attachView` and inserted into the display list when the
     * category count exceeds its maximum.
     */
    private ExceedMaxFirstCategoryTopTip exceedTip;

    public CategoryListPresenter() {
        categoryType = TYPE_KA;
        openType = 0;
        tagManagingSource = 6;
    }

    TagValue getParentTag() {
        return parentTag;
    }

    @Override
    public void attachView(ViewHost viewHost, @Nullable Bundle arguments) {
        // `readIntentExtras` must run before the branch below, because `categoryType` and
        // `parentTag` come from the extras and decide which use case is built.
        super.attachView((CategoryContract.CategoryManagerView) viewHost, arguments);
        readIntentExtras();
        initMenuItems();
        if (isEditable()) {
            // 分类管理页
            firstLevelUseCase = new GetAllCategoriesUseCase(((CategoryContract.CategoryManagerView) viewHost).getNetWorkTag());
        } else {
            // 二级分类页
            subCategoryParams = new FoodCategoryUseCase.FoodCategoryRequest(parentTag == null ? 0 : parentTag.id);
            subCategoryUseCase = new FoodCategoryUseCase(((CategoryContract.CategoryManagerView) viewHost).getNetWorkTag());
        }
        // Reads the limit values once per attach; later preference changes are not seen until the
        // next `attachView`.
        loadExceedTip(RetailInfoHelper.getLocalSPForPoi());
    }

    @Override
    public boolean isEditable() {
        return categoryType == TYPE_KA;
    }

    private void readIntentExtras() {
        // If there is no view, intent or extras, the defaults set in the constructor remain.
        if (view == null || ((CategoryContract.CategoryManagerView) view).getIntent() == null || ((CategoryContract.CategoryManagerView) view).getIntent().getExtras() == null) {
            return;
        }

        Bundle extras = ((CategoryContract.CategoryManagerView) view).getIntent().getExtras();
        if (extras.containsKey("category_type")) {
            // `Bundle.getInt` falls back to `TYPE_KA` when the stored value is not an int.
            categoryType = extras.getInt("category_type", TYPE_KA);
        }
        if (extras.containsKey("extra_food_category")) {
            parentTag = extras.getParcelable("extra_food_category");
        }

        if (extras.containsKey("InnerTagManagingSourceKey")) {
            Object tagManagingSourceObj = extras.get("InnerTagManagingSourceKey");
            // The source may arrive as a String or an Integer. A String is parsed and throws
            // `NumberFormatException` if it is not numeric; any other type keeps the default.
            if (tagManagingSourceObj instanceof String) {
                setTagManagingSource(Integer.valueOf((String) tagManagingSourceObj));
            } else if ((tagManagingSourceObj instanceof Integer)) {
                setTagManagingSource((Integer) tagManagingSourceObj);
            }
        }

        if (extras.containsKey("groupId")) {
            groupId = extras.getLong("groupId");
        }
        if (extras.containsKey("taskId")) {
            taskId = extras.getLong("taskId");
        }
        // This picks exactly one follow-up. The redirect flag sends the view to the template page
        // with "open_type" (0 when absent). Source 2 queries KA category status, but only when the
        // stored flag allows it. Every other case lets the view check template use. This relies on
        // `tagManagingSource` having been read above.
        if (extras.containsKey("is_redirect_to_template_mrn")) {
            openType = extras.getInt("open_type");
            ((CategoryContract.CategoryManagerView) view).redirectToTemplateMrn(openType, tagManagingSource);
        } else if (tagManagingSource == 2) {
            if (RetailInfoHelper.getLocalSPForPoi().isShouldShowKaCateDialog()) {
                PresenterManager.getInstance().attach(new KaCategoryStatusUseCase(((CategoryContract.CategoryManagerView) view).getNetWorkTag()), new KaCateDialogCallback(this, this));
            }
        } else {
            ((CategoryContract.CategoryManagerView) view).checkTemplateUseStateToRedirect();
        }
    }

    private void initMenuItems() {
        // Clearing instead of replacing keeps the same list instances across repeated attaches.
        if (firstLevelMenuItems == null) {
            firstLevelMenuItems = new ArrayList<>();
        } else {
            firstLevelMenuItems.clear();
        }

        MenuItem2 topItem = new MenuItem2(0, "限时置顶设置");
        MenuItem2 renameItem = new MenuItem2(1, "修改名称");
        MenuItem2 secondLevelItem = new MenuItem2(2, "设为二级分类");
        // Starts disabled; `getPopupItems` switches it per category.
        secondLevelItem.disabled = true;
        secondLevelItem.subtitle = "需要删除子分类后，方可设置二级分类";
        MenuItem2 addSecondItem = new MenuItem2(3, "新增二级分类");
        MenuItem2 deleteItem = new MenuItem2(4, "删除");
        deleteItem.highlighted = true;
        firstLevelMenuItems.add(topItem);
        firstLevelMenuItems.add(renameItem);
        firstLevelMenuItems.add(secondLevelItem);
        firstLevelMenuItems.add(addSecondItem);
        firstLevelMenuItems.add(deleteItem);

        if (secondLevelMenuItems == null) {
            secondLevelMenuItems = new ArrayList<>();
        } else {
            secondLevelMenuItems.clear();
        }
        MenuItem2 firstLevelItem = new MenuItem2(5, "设为一级分类");
        MenuItem2 changeParentItem = new MenuItem2(6, "修改所属一级分类");
        // Adding the shared rename and delete items means a change to either one shows in both
        // menus.
        secondLevelMenuItems.add(renameItem);
        secondLevelMenuItems.add(firstLevelItem);
        secondLevelMenuItems.add(changeParentItem);
        secondLevelMenuItems.add(deleteItem);
    }

    @Override
    public List<MenuItem2> getPopupItems(boolean isFirstLevelCategory) {
        if (!isEditable()) {
            return secondLevelMenuItems;
        }
        // Index 2 is the "set as second-level" item only because of the add order in
        // `initMenuItems`. The item is changed in place, so the returned list reflects the last
        // call.
        MenuItem2 secondLevelItem = firstLevelMenuItems.get(2);
        secondLevelItem.disabled = !isFirstLevelCategory;
        secondLevelItem.subtitle = isFirstLevelCategory ? "" : "需要删除子分类后，方可设置二级分类";
        return firstLevelMenuItems;
    }

    private void loadExceedTip(LocalSP sharedPreference) {
        exceedTip = new ExceedMaxFirstCategoryTopTip();
        exceedTip.maxFirstCategoryNum = sharedPreference.getFirstTagNum();
        exceedTip.tip = sharedPreference.getMoreTagTip();
        exceedTip.url = sharedPreference.getMoreTagTipUrl();
    }

    @NonNull
    public ArrayList<Object> buildDisplayList(boolean smartSortOpen) {
        ArrayList<Object> objects = new ArrayList<>();
        if (smartSortOpen && isEditable()) {
            objects.add(new CategoryInfo2());
        }
        boolean shouldShowExceedMaxCategoryNumTopTip = shouldShowExceedTip();
        if (shouldShowExceedMaxCategoryNumTopTip) {
            objects.add(exceedTip);
        }
        if (subTagValues != null) {
            objects.addAll(subTagValues);
        }
        return objects;
    }

    private boolean shouldShowExceedTip() {
        boolean showExceedMaxCategoryNumTip = RetailInfoHelper.getLocalSPForPoi().isShowExceedMaxCategoryNumTip();
        // A maximum of 0 or less disables the tip. With a maximum of 50, 51 tags show it, while 50
        // tags do not. A true stored flag also suppresses it.
        boolean exceedMaxFirstCategoryNum = exceedTip != null && exceedTip.maxFirstCategoryNum > 0 && (getSubTagCount()) > exceedTip.maxFirstCategoryNum;
        return isEditable() && !showExceedMaxCategoryNumTip && exceedMaxFirstCategoryNum;
    }

    private int getSubTagCount() {
        // Null and empty both count as 0.
        return (CollectionUtil.isEmpty(subTagValues)) ? 0 : subTagValues.size();
    }

    @Override
    public void refresh() {
        ((CategoryContract.CategoryManagerView) view).showNormalProgress(R.string.retail_loading_request_data);
        if (isEditable()) {
            // In edit mode the smart-sort flag comes from the server result and decides the header
            // row.
            PresenterManager.getInstance().attach(firstLevelUseCase, new PresenterCallback() {
                @Override
                public void onResult(@NonNull Object data) {
                    GetAllCategoriesUseCase.CategoryTagResult categoryTagResult = (GetAllCategoriesUseCase.CategoryTagResult) data;
                    if (view != null) {
                        // Stored before `buildDisplayList`, which reads this field.
                        subTagValues = categoryTagResult.tags;
                        ((CategoryContract.CategoryManagerView) view).onLoadData(buildDisplayList(categoryTagResult.smartSortOpen));
                        ((CategoryContract.CategoryManagerView) view).hideNormalProgress();
                    }
                }

                @Override
                public void onComplete() {
                    if (view != null) {
                        ((CategoryContract.CategoryManagerView) view).hideNormalProgress();
                    }
                }
            });
        } else if (subCategoryUseCase != null) {
            // The non-editable mode reuses the request built in `attachView` with the parent id.
            PresenterManager.getInstance().attach(subCategoryUseCase, subCategoryParams, new PresenterCallback() {
                @Override
                public void onResult(@NonNull Object data) {
                    FoodCategoryUseCase.FoodCategoryResult foodCategoryResult = (FoodCategoryUseCase.FoodCategoryResult) data;
                    if (CategoryListPresenter.this.view != null) {
                        ((CategoryContract.CategoryManagerView) view).hideNormalProgress();
                        // A missing parent tag in the result clears the list, so only the tip row,
                        // if any, is shown.
                        if (foodCategoryResult.tagValue == null) {
                            subTagValues = null;
                        } else {
                            subTagValues = foodCategoryResult.tagValue.mSubTagValues;
                        }
                        ((CategoryContract.CategoryManagerView) view).onLoadData(buildDisplayList(false));
                    }
                }

                @Override
                public void onComplete() {
                    if (view != null) {
                        ((CategoryContract.CategoryManagerView) view).hideNormalProgress();
                    }
                }
            });
        }
    }

    @Override
    public void onTagSelected(@NonNull TagValue tag) {
        ((CategoryContract.CategoryManagerView) view).showNormalProgress(R.string.retail_loading_request_data);
        // Saves the tag, then reloads the list through `refresh` when the view is still attached.
        PresenterManager.getInstance().attach(new SaveFoodCategoryUseCase(((CategoryContract.CategoryManagerView) view).getNetWorkTag()), new SaveFoodCategoryUseCase.SaveFoodCategoryParams(tag), new PresenterCallback() {
            @Override
            public void onResult(@NonNull Object data) {
                if (view != null) {
                    refresh();
                    ((CategoryContract.CategoryManagerView) view).hideNormalProgress();
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    ((CategoryContract.CategoryManagerView) view).hideNormalProgress();
                }
            }
        });
    }

    @Override
    public void loadCategory(long tagId, int position) {
        ((CategoryContract.CategoryManagerView) view).showNormalProgress(R.string.retail_loading_request_data);
        // Sends the tag id and list position. On success it hides progress, shows the completion
        // toast and reloads.
        PresenterManager.getInstance().attach(new DeleteCategoryUseCase(((CategoryContract.CategoryManagerView) view).getNetWorkTag()), new DeleteCategoryUseCase.DeleteCategoryParams(tagId, position),
                new PresenterCallback() {
                    @Override
                    public void onResult(@NonNull Object data) {
                        if (view != null) {
                            ((CategoryContract.CategoryManagerView) view).hideNormalProgress();
                            ((CategoryContract.CategoryManagerView) view).showToast(R.string.retail_category_delete_complete);
                            refresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            ((CategoryContract.CategoryManagerView) view).hideNormalProgress();
                        }
                    }
                });
    }

    @Override
    public void onTagRenamed(TagValue tag, String name) {
        ((CategoryContract.CategoryManagerView) view).showNormalProgress(R.string.retail_loading_request_data);
        // A fresh `GetAllCategoriesUseCase` is used, so the edit-mode instance is not needed.
        // `CategoryChoiceCallback` builds the parent-choice dialog from the result, carrying the
        // name and tag.
        PresenterManager.getInstance().attach(new GetAllCategoriesUseCase(((CategoryContract.CategoryManagerView) view).getNetWorkTag()), new CategoryChoiceCallback(this, name, tag));
    }

    @Override
    public void getView() {
        // Edit mode opens the sort screen. Otherwise the current sub-tags and parent tag are
        // passed to the list edit screen with the last argument false.
        if (isEditable()) {
            ((CategoryContract.CategoryManagerView) view).getContext().startActivity(new Intent(((CategoryContract.CategoryManagerView) view).getContext(), CategorySortActivity.class));
        } else {
            // 二级分类
            FoodUtil.intentFoodcategoryListEditActivity(((CategoryContract.CategoryManagerView) view).getContext(), categoryType, subTagValues, parentTag, false);
        }
    }

    @Override
    public void onEditClick() {
        // Opens template selection with 0 and the current managing source.
        RetailRouter.openCategorySelectTemplate(((CategoryContract.CategoryManagerView) view).getContext(), 0, tagManagingSource);
    }

    @Override
    public void onSubmit() {
        if (isEditable()) {
            // In edit mode a new-category editor is started for result with request code 11001.
            // This requires the view to be an `Activity`, or the cast throws.
            Intent intent = new Intent(((CategoryContract.CategoryManagerView) view).getContext(), ExFoodCategoryEditActivity.class);
            intent.putExtra("is_new_category", true);
            ((Activity) view).startActivityForResult(intent, 11001);
        } else {
            // The remote switch chooses between the native rename screen and the routed page. Both
            // get the parent id only when `parentTag` is set.
            if (FlutterRemouldConfig.isSwitchOn("Product-Category-Name")) {
                Intent intent = new Intent(((CategoryContract.CategoryManagerView) view).getContext(), New2ndOrRenameActivity.class);
                if (parentTag != null) {
                    intent.putExtra("food_category_parent_id", parentTag.id);
                }
                ((CategoryContract.CategoryManagerView) view).getContext().startActivity(intent);
            } else {
                RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=retail/product/renameCategory");
                if (parentTag != null) {
                    builder.putLong("parentId", parentTag.id);
                }
                builder.launch(((CategoryContract.CategoryManagerView) view).getContext());
            }
        }
    }

    @Override
    public void onDelete() {
        if (view != null) {
            ((CategoryContract.CategoryManagerView) view).showMenuDialog();
        }
    }

    @Override
    public boolean getState() {
        // True when no tags are loaded, whether the list is null or empty.
        return CollectionUtil.isEmpty(subTagValues);
    }

    /**
     * 保存分类管理来源
     *
     * @param tagManagingSource 分类管理来源
     */
    private void setTagManagingSource(int tagManagingSource) {
        this.tagManagingSource = tagManagingSource;
    }

    @Override
    public int getSelectedCount() {
        // Returns the managing source read from the extras, or 6 by default.
        return tagManagingSource;
    }

    @Override
    public void clearSelection() {
        // Unlike `readIntentExtras`, this queries KA status without checking the stored flag.
        PresenterManager.getInstance().attach(new KaCategoryStatusUseCase(((CategoryContract.CategoryManagerView) view).getNetWorkTag()), new KaCateDialogCallback(this, this));
    }

    @Override
    public void createCategory(String name, int position) {
        // The task type list holds the single value 8 and is sent as JSON. The result goes to
        // `checkPrivilegeTaskDialog`, and the complete path goes to `checkPrivilegeTaskFail`, both
        // with the name and position.
        List<Integer> taskTypes = new ArrayList<>();
        taskTypes.add(8);
        PresenterManager.getInstance().attach(new PrivilegeTaskUseCase(((CategoryContract.CategoryManagerView) view).getNetWorkTag()),
                new PrivilegeTaskUseCase.PrivilegeTaskParams(JsonUtils2.toJson10(taskTypes)), new ModelCallback(this) {
                    @Override
                    public void handleResult(@NonNull Object o) {
                        PrivilegeTaskUseCase.PrivilegeTaskResult result = (PrivilegeTaskUseCase.PrivilegeTaskResult) o;
                        ((CategoryContract.CategoryManagerView) view).checkPrivilegeTaskDialog(result.tasks, name, position);
                    }

                    @Override
                    public void handleComplete() {
                        ((CategoryContract.CategoryManagerView) view).checkPrivilegeTaskFail(name, position);
                    }
                });
    }

    @Override
    public void deleteCategory(String name, int position) {
        // Returns before building parameters when detached.
        if (view == null) return;
        // Uses the task and group ids from the extras, which are 0 when absent. The callback is
        // bound to the view's lifecycle.
        TaskStatusUseCase.TaskStatusParams taskStatusParams = new TaskStatusUseCase.TaskStatusParams(taskId, groupId);
        PresenterManager.getInstance().attach(new TaskStatusUseCase(((CategoryContract.CategoryManagerView) view).getNetWorkTag()),
                taskStatusParams, new TemplateTaskCallback(this, ((CategoryContract.CategoryManagerView) view).getLifecycle(), name, position));
    }
}
