/*
 * Runs the retail category management screen: it shows the presenter's list of categories, opens
 * per-row settings menus that lead to edit, rename, add-subcategory, level-change and delete
 * flows, and follows a background template-application task. The presenter pushes rows through
 * onLoadData and calls back into the dialog and redirect methods declared by CategoryContract.
 * Template progress runs through the shared TaskManager. This screen registers as a listener when
 * created, submits a polling TaskInfo on start whenever a non-zero task id is stored, cancels it
 * on stop and unregisters on destroy. The TaskManager callbacks show the loading, success and
 * failure dialogs. Per-store LocalSP flags make several prompts appear only once, and each flag is
 * cleared right after its prompt is shown or acted on.
 */
package com.sankuai.meituan.retail.category.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.bean.PrivilegeTaskInfo;
import com.sankuai.meituan.retail.category.domain.bean.CategoryInfo2;
import com.sankuai.meituan.retail.category.domain.bean.ExceedMaxFirstCategoryTopTip;
import com.sankuai.meituan.retail.category.domain.bean.KaCategoryStatus;
import com.sankuai.meituan.retail.category.domain.usecase.TemplateTagFailRetryUseCase;
import com.sankuai.meituan.retail.category.presenter.CategoryContract;
import com.sankuai.meituan.retail.category.presenter.CategoryListPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.control.FlutterRemouldConfig;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.dialog.BottomMenuDialog;
import com.sankuai.meituan.retail.common.widget.dialog.BottomSingleChoiceDialog;
import com.sankuai.meituan.retail.common.widget.dialog.ChoiceItem;
import com.sankuai.meituan.retail.common.widget.dialog.DialogConfig;
import com.sankuai.meituan.retail.common.widget.dialog.DialogManager;
import com.sankuai.meituan.retail.common.widget.popupwindow.MenuItem2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;
import com.sankuai.meituan.retail.modules.exfood.ExFoodCategoryEditActivity;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.shop_category.TaskInfo;
import com.sankuai.meituan.retail.shop_category.TaskListener;
import com.sankuai.meituan.retail.shop_category.TaskManager;
import com.sankuai.meituan.retail.util.IntentExtras;
import com.sankuai.meituan.retail.widget.ConfirmDialog2;
import com.sankuai.meituan.retail.widget.dialog.RetailShopCategoryDialog;
import com.sankuai.meituan.retail.widget.popupwindow.RetailPromptPopupWindow;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter class comes from the annotation. The activity is the presenter's view, receives
 * clicks from the bottom menu fragment, and receives status updates from TaskManager for any task,
 * not only its own.
 */
@PresenterProvider(CategoryListPresenter.class)
public class CategoryManagerActivity extends RetailTitleBackActivity<CategoryListPresenter>
        implements CategoryContract.CategoryManagerView, CategoryManagerMenuFragment.ICategoryManagerEntranceListener, TaskListener {
    /**
     * TaskManager callbacks are shared across screens, so each callback compares taskInfo.tag with
     * this value before acting on task-specific state.
     */
    public static final String GET_TASK_STATUS_TAG = "GetTaskStatusTagCategoryManager";
    public EmptyRecyclerView categoryRV;
    public TextView addCategory;
    /**
     * Holds the empty-state views; the recycler's empty callback makes it visible only while the
     * list has no rows.
     */
    public Group group;
    /**
     * The single template loading dialog. showCategoryLoadingDialog replaces it,
     * hideCategoryLoadingDialog clears it, and onDestroy cancels it if it is still showing.
     */
    public Dialog mTemplateLoadingDialog;
    /**
     * Zero means no template task is pending. It is read from LocalSP on start or from an activity
     * result, and reset to 0 after the task succeeds.
     */
    public int mTaskId;
    /**
     * Read from LocalSP alongside the task id and passed into every TaskInfo, for both submit and
     * cancel.
     */
    public long mSleepTime;
    /**
     * Set at creation and subtracted from the time at destroy to report how long the page was
     * open.
     */
    public long startTime;
    /**
     * Captured once when the instance is built and used only by onDestroy; the other methods fetch
     * a fresh RetailPoiInfo each time.
     */
    public RetailPoiInfo retailPoiInfo  = RestaurantManager.getRetailPoiInfo();
    /**
     * Defaults to 2 and is overwritten by the "category_type" extra. Only the value 2 sends the
     * stay-time view event in onDestroy.
     */
    public int activityCategoryType = 2;

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_activity_category_manager);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Installs the action bar whose menu button renderView wires to the presenter's onDelete.
        setCustomTitleView(Paladin.trace(R.layout.retail_product_category_manage_actionbar));
        this.categoryRV = (EmptyRecyclerView) findViewById(R.id.retail_rv_1st_category);
        this.addCategory = (TextView) findViewById(R.id.retail_tv_add_category);
        this.group = (Group) findViewById(R.id.retail_group);
        // Rows get dividers inset by 14 with none drawn after the last row.
        ListDividerDecoration divider = new ListDividerDecoration(this);
        divider.drawLastDivider = false;
        divider.setInset(14.0f);
        categoryRV.addItemDecoration(divider);
        // Registration happens here, before onStart submits any polling task, so the first status
        // callbacks already reach this screen.
        addShopCategoryPollingManagerListener();
        startTime = System.currentTimeMillis();
        // Must run during creation so activityCategoryType is set before onDestroy reads it.
        parseIntent();
    }

    private void parseIntent() {
        System.out.println("CategoryManagerActivity robust success");
        // Without extras, activityCategoryType keeps its default of 2.
        if(getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if(bundle.containsKey("category_type")){
            activityCategoryType = bundle.getInt("category_type", 2);
        }
    }

    private void addShopCategoryPollingManagerListener() {

        // isDestroyed() exists only from API 17, so on older devices the listener is never
        // registered and TaskManager callbacks do not reach this screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!isDestroyed()) {
                TaskManager.getInstance().addListener(this);
            }
        }
    }

    @Override
    public void onPresenterCreated() {
        // renderView reads isEditable() and builds view binders from the presenter, so it waits
        // for this callback rather than running in onActivityCreated.
        renderView();
    }

    @Override
    public void showNormalProgress(int resId) {
        // The false argument is passed to showProgress together with the resolved string;
        // hideNormalProgress dismisses the same dialog only if it is showing.
        showProgress(TextResources.getString13(resId), false);
    }

    @Override
    public void hideNormalProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void renderView() {

        if (getSupportActionBar() != null) {
            getSupportActionBar().getCustomView()
                    .findViewById(R.id.retail_actionbar_menu)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (getPresenter() != null) {
                                getPresenter().onDelete();
                            }
                        }
                    });
        }

        // In editable mode the button label offers a first-level category; otherwise it offers a
        // second-level one. The click path below is the same in both modes.
        if (getPresenter().isEditable()) {
            addCategory.setText(R.string.retail_category_create_first_category);
        } else {
            addCategory.setText(R.string.retail_category_create_second_category);
        }
        addCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getPresenter() != null) {
                    // Without permission the click stops here; the true flag is passed to the
                    // permission manager, unlike the false used by the row menu.
                    if (!ProductPermissionManager.getInstance().hasPermission(111500L, true)) return;
                    // The add-category click event is sent only in editable mode, always with
                    // spu_level 1.
                    if(getPresenter().isEditable()) {
                        AnalyticsHelper.createBuilder("c_6qyvrio1", "b_shangou_online_e_0gi6yzk3_mc")
                                .addParam("spu_level", "1")
                                .sendClick();
                    }

                    getPresenter().onSubmit();
                }
            }
        });

        categoryRV.setAdapter(getRetailMultiAdapter());
        categoryRV.setEmptyCallback(new EmptyRecyclerView.EmptyCallback() {
            @Override
            public void onEmptyChanged(EmptyRecyclerView recyclerView, boolean isEmpty) {
                // Shows the empty-state group when the adapter has no rows and hides it otherwise.
                group.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        });
        // Starts hidden until the empty callback first reports an empty list.
        group.setVisibility(View.GONE);
    }

    /**
     * Opens template selection once per store. That happens only when a template exists, has not
     * been used, and this is the first visit. The first-visit flag is saved before navigating, so
     * returning to this screen does not reopen the selector.
     */
    private void checkUsedTemplateState() {

        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        if (localSP.getExistBTemplate() == 1
                && localSP.getIsUsedBTemplate() == 0
                && localSP.isFirstGoCategoryManager()) {
            localSP.setFirstGoCategoryManager(false);
            localSP.apply();
            // Passes template type 0 and the presenter's selected count as the source value.
            RetailRouter.openCategorySelectTemplate(CategoryManagerActivity.this,
                    0,
                    getPresenter().getSelectedCount());
        }
    }

    @Override
    public void onLoadData(@Nullable final List<Object> items) {
        // The adapter set in renderView is always a DefaultMultiTypeAdapter; the check only guards
        // against another adapter being installed.
        if (categoryRV.getAdapter() instanceof DefaultMultiTypeAdapter) {
            ((DefaultMultiTypeAdapter) categoryRV.getAdapter()).setItems(items);
        }
    }

    @Override
    public void onResume() {
        Map<String, Object> map = new HashMap<>();
        // Sends spu_level "1" in editable mode and "2" otherwise. The page info is updated before
        // super.onResume runs.
        map.put("spu_level", getPresenter().isEditable() ? "1" : "2");
        AnalyticsHelper.updatePageInfo(this, "c_6qyvrio1", map);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so changes made in screens opened from here appear on return.
        // The polling that onStop cancelled is then restarted if a task id is stored.
        reloadData();
        checkToStartGetTemplateTagStatus();
    }

    /**
     * Posting to the action bar view delays the prompt until after the current layout pass;
     * showPopupWindow still checks for a window token before showing.
     */
    public void checkIsCategorySmartSortEntrance() {
        if (RetailInfoHelper.getLocalSPForPoi().isCategorySmartSortEntrance()
                && getSupportActionBar() != null) {
            final View actionBarView = getSupportActionBar().getCustomView();
            if (actionBarView != null) {
                actionBarView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (actionBarView != null) {
                            showPopupWindow();
                        }
                    }
                });
            }
        }
    }

    @NonNull
    private DefaultMultiTypeAdapter getRetailMultiAdapter() {

        final DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        adapter.registerViewType(CategoryInfo2.class, new TopTipVB());
        adapter.registerViewType(ExceedMaxFirstCategoryTopTip.class, new ExceedMaxFirstCategoryTopTipVB());
        // The editable mode is fixed when the binder is built, so a later change in isEditable()
        // does not affect existing rows.
        final CategoryVB vb = new CategoryVB(getPresenter().isEditable());
        vb.setClickListener(new TagClickListener<TagValue>() {
            @Override
            public void onTagClick(View v, @Nullable TagValue tagValue) {
                // Tapping a row with no subcategories does nothing. A row with children opens a
                // nested category manager for that tag, with level value 1 and the current
                // selected count.
                if (tagValue == null || CollectionUtil.isEmpty(tagValue.mSubTagValues)) {
                    return;
                }

                FoodUtil.jump2CategoryManager(getContext(), tagValue, 1,
                        getPresenter().getSelectedCount());
            }
        });
        // One menu dialog is shared by all rows. Each settings click stores the tapped tag in
        // selected, and the listener later receives it as the item object.
        final BottomMenuDialog<TagValue> menuDialog = getMenuDialog();
        vb.listener = new CategoryVB.OnSettingClickListener() {
            @Override
            public void onSettingClick(@NonNull TagValue value) {
                if (getPresenter() == null) {
                    return;
                }
                menuDialog.selected = value;
                // The menu items depend on whether the row has subcategories, so a leaf category
                // and a parent can be offered different actions.
                menuDialog.setItems(getPresenter().getPopupItems(CollectionUtil.isEmpty(value.mSubTagValues)));
                menuDialog.show();
            }
        };
        adapter.registerViewType(TagValue.class, vb);
        return adapter;
    }

    private BottomMenuDialog<TagValue> getMenuDialog() {

        final BottomMenuDialog<TagValue> dialog = new BottomMenuDialog<>(this);
        dialog.setOnItemClickListener(new CategoryMenuListener());
        return dialog;
    }

    /**
     * Dispatches a menu choice by item.type. Each branch checks its own permission code first. A
     * denial shows a toast and returns before the dismiss at the end, so the menu stays open.
     */
    private final class CategoryMenuListener implements BottomMenuDialog.OnItemClickListener {

        @Override
        public final void onItemClick(BottomMenuDialog menuDialog, @Nullable MenuItem2 item, @Nullable Object o) {
            TagValue value = (TagValue) o;
            // Disabled items and clicks with no item or tag are ignored, and the dialog stays
            // open.
            if (item == null || item.disabled || value == null) {
                return;
            }
            AnalyticsHelper.createBuilder("c_6qyvrio1", "b_shangou_online_e_5nf3ei1c_mc")
                    .addParam("spu_level", "1")
                    .sendClick();
            // Type 0 opens the edit screen for this existing category, passing is_new_category as
            // false.
            if (item.type == 0) {
                if (!ProductPermissionManager.getInstance().hasPermission(111600L, false)) {
                    showNoProductPermissionToast(menuDialog);
                    return;
                }
                Intent intent = new Intent(getContext(), ExFoodCategoryEditActivity.class);
                intent.putExtra("product_tag", (Parcelable) value);
                intent.putExtra("is_new_category", false);
                startActivity(intent);
            } else if (item.type == 1) {
                if (!ProductPermissionManager.getInstance().hasPermission(111600L, false)) {
                    showNoProductPermissionToast(menuDialog);
                    return;
                }
                // The remote switch picks the native rename screen, which gets the tag as a
                // Parcelable, or the routed page, which gets the tag serialized to JSON with Gson.
                if (FlutterRemouldConfig.isSwitchOn("Product-Category-Name")) {
                    Intent intent = new Intent(getContext(), New2ndOrRenameActivity.class);
                    intent.putExtra("product_tag", (Parcelable) value);
                    startActivity(intent);
                } else {
                    RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=retail/product/renameCategory");
                    builder.putString("tagValue", new Gson().toJson(value)).launch(getContext());
                }
            } else if (item.type == 3) {
                if (!ProductPermissionManager.getInstance().hasPermission(111500L, false)) {
                    showNoProductPermissionToast(menuDialog);
                    return;
                }
                AnalyticsHelper.createBuilder("c_6qyvrio1", "b_shangou_online_e_0gi6yzk3_mc")
                        .addParam("spu_level", "1")
                        .sendClick();
                if (FlutterRemouldConfig.isSwitchOn("Product-Category-Name")) {
                    Intent intent = new Intent(getContext(), New2ndOrRenameActivity.class);
                    // In editable mode the new subcategory is placed under the tapped row itself,
                    // with a flag telling whether that row already holds products. Otherwise the
                    // new one shares the tapped row's parent.
                    if (getPresenter() != null && getPresenter().isEditable()) {
                        /*新增的二级分类直接绑定到当前一级分类上*/
                        intent.putExtra("food_category_parent_id", value.id);
                        intent.putExtra("category_has_product", value.spuCount > 0);
                    } else {
                        intent.putExtra("food_category_parent_id", value.parentId);
                    }
                    startActivity(intent);
                } else {
                    RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=retail/product/renameCategory");
                    if (getPresenter() != null && getPresenter().isEditable()) {
                        /*新增的二级分类直接绑定到当前一级分类上*/
                        builder.putLong("parentId", value.id);
                        builder.putInt("spuCount", value.spuCount);
                    } else {
                        builder.putLong("parentId", value.parentId);
                    }
                    builder.launch(getContext());
                }

            } else if (item.type == 5) {
                if (!ProductPermissionManager.getInstance().hasPermission(111600L, false)) {
                    showNoProductPermissionToast(menuDialog);
                    return;
                }
                AnalyticsHelper.createBuilder("c_6qyvrio1", "b_ixvoza_online_e_p7igzrfn_mc")
                        .addParam("spu_level", "1")
                        .sendClick();
                // Type 5 only asks for confirmation here; the level change is sent to the
                // presenter from change2First.
                change2First(value);
            } else if (item.type == 4) {
                if (!ProductPermissionManager.getInstance().hasPermission(111800L, false)) {
                    showNoProductPermissionToast(menuDialog);
                    return;
                }
                delete(value);
            } else if (item.type == 2 || item.type == 6) {
                if (!ProductPermissionManager.getInstance().hasPermission(111600L, false)) {
                    showNoProductPermissionToast(menuDialog);
                    return;
                }
                if (item.type == 2) {
                    AnalyticsHelper.createBuilder("c_6qyvrio1", "b_ixvoza_online_e_pdimrdl4_mc")
                            .addParam("spu_level", "1")
                            .sendClick();
                }
                if (getPresenter() != null) {
                    getPresenter().onTagRenamed(value, item.type == 6 ?
                            getString(R.string.retail_category_change_first_level) :
                            getString(R.string.retail_category_change_second_level));
                }
            }

            // Reached after any branch that did not return early, including types not matched
            // above, which just close the menu.
            menuDialog.dismiss();
        }

        private void showNoProductPermissionToast(BottomMenuDialog menuDialog) {
            // The toast is attached to the menu dialog so it shows above it. The message comes
            // from the application context.
            CustomToast.make(menuDialog.dialog, AppEnv.getAppContext().getString(R.string.retail_common_no_product_permission), -1).setGravity(Gravity.CENTER).show();
        }
    }

    /**
     * A category with no subcategories and no products is deleted straight away in mode 0.
     * Anything else needs a confirmation with two options: the first sends mode 1 and the second
     * mode 2. For example, a leaf with spuCount 3 opens the dialog, and leaving the first option
     * checked calls loadCategory(id, 1).
     */
    private void delete(@NonNull final TagValue value) {
        if (CollectionUtil.isEmpty(value.mSubTagValues) && value.spuCount == 0) {
            if (getPresenter() != null) {
                getPresenter().loadCategory(value.id, 0);
            }
        } else {
            final WmAlertDialog.Builder builder = new WmAlertDialog.Builder(this);
            builder.setTitleRes(R.string.retail_category_delete_confirm);
            View canvas = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_common_single_choice_dialog), null);
            final RadioButton radioButton1 = (RadioButton) canvas.findViewById(R.id.retail_common_radio_1);
            // The first option's text depends on editable mode. It starts checked, so confirming
            // without a change uses mode 1.
            radioButton1.setText(getPresenter().isEditable() ?
                    R.string.retail_category_delete_choice_1 : R.string.retail_category_delete_choice_2);
            radioButton1.setChecked(true);

            final RadioButton radioButton2 = (RadioButton) canvas.findViewById(R.id.retail_common_radio_2);
            SpannableString spanString = new SpannableString(getString(R.string.retail_category_delete_choice_tip));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#91949E"));
            // Characters from index 5 to the end of the tip are drawn grey, while the first five
            // keep the default color.
            spanString.setSpan(colorSpan, 5, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            radioButton2.setText(spanString);

            // The destructive delete action sits on the negative button and the positive button
            // only cancels, so delete runs only from this listener.
            builder.setNegativeButtonRes(R.string.retail_alert_del, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (getPresenter() == null) {
                        return;
                    }
                    if (radioButton1.isChecked()) {
                        getPresenter().loadCategory(value.id, 1);
                    } else if (radioButton2.isChecked()) {
                        getPresenter().loadCategory(value.id, 2);
                    }

                }
            });
            builder.setPositiveButtonRes(R.string.retail_alert_cancel, null);
            builder.setCancelable(true);
            builder.setCustomView(canvas);
            WmAlertDialog dialog = builder.create();
            dialog.show();
            Button button2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            // The delete button is recolored after show(), using the dialog's own button lookup.
            button2.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_36394D));
        }
    }

    @Override
    public void onLoadCategoryChoice(TagValue delTag, DialogConfig dialogConfig, @NonNull List<ChoiceItem<TagValue>> chooseList) {
        final BottomSingleChoiceDialog<TagValue> dialogShop = new BottomSingleChoiceDialog<>(getContext());
        dialogShop.setOnSelectListener(new BottomSingleChoiceDialog.OnSelectListener<TagValue>() {
            @Override
            public void onSelect(TagValue tagValue) {
                if (tagValue != null && getPresenter() != null) {
                    delTag.parentId = tagValue.id;
                    getPresenter().onTagSelected(delTag);
                }
            }
        });
        dialogShop.setChoiceData(dialogConfig, chooseList);
        dialogShop.show();
    }

    /**
     * After confirmation, parentId is set to 0 and the tag goes to the presenter's onTagSelected,
     * the same call used after choosing a parent. Cancelling leaves the tag unchanged.
     */
    private void change2First(@NonNull final TagValue value) {

        final WmAlertDialog dialog = new WmAlertDialog.Builder(getContext()).create();
        dialog.setMessageRes(R.string.retail_category_confirm_to_second);
        dialog.setNegativeButton(getString(R.string.retail_alert_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                value.parentId = 0;
                if (getPresenter() != null) {
                    getPresenter().onTagSelected(value);
                }
            }
        });
        dialog.setPositiveButton(getString(R.string.retail_alert_cancel), null);
        // Outside touches cannot close the dialog, so only its two buttons end it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Button button2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button2.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_36394D));
    }

    /**
     * The prompt shows only when the action bar view is attached to a window. The one-time flag is
     * cleared only after the prompt shows, so a missed attempt can be retried later.
     */
    public void showPopupWindow() {
        final View actionBarView = getSupportActionBar().getCustomView();
        if (actionBarView.getWindowToken() != null) {
            RetailPromptPopupWindow popupWindow = new RetailPromptPopupWindow(getContext());
            popupWindow.setPromptText(getString(R.string.retail_category_sort_prompt));
            popupWindow.showAsDropDown(actionBarView);
            LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
            localSP.setCategorySmartSortEntrance(false);
            localSP.apply();
        }
    }

    @Override
    public void showMenuDialog() {
        if (getPresenter() == null) {
            return;
        }
        // The menu fragment is built from the presenter's current state.
        CategoryManagerMenuFragment categoryManagerMenuFragment = CategoryManagerMenuFragment.newInstance(getPresenter().getState());
        // The fragment is skipped when DialogManager reports it already showing.
        // commitAllowingStateLoss lets the transaction commit even after the activity state has
        // been saved.
        if (getSupportFragmentManager() != null
                && !DialogManager.getInstance().isDialogShowing(categoryManagerMenuFragment)) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(categoryManagerMenuFragment, "CategoryManagerMenuFragment");
            ft.commitAllowingStateLoss();
        }

    }

    @Override
    public void clickSortItem() {
        // The true flag is passed to the permission check; without permission nothing reaches the
        // presenter.
        if (!ProductPermissionManager.getInstance().hasPermission(111700L, true)) return;
        if (getPresenter() != null) {
            getPresenter().getView();
        }
    }

    @Override
    public void clickTemplateItem() {
        if (getPresenter() != null) {
            getPresenter().onEditClick();
        }
    }

    @Override
    public void clickOtherArea() {

    }


    @Override
    public FragmentManager getOriginActivityFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void redirectToTemplateMrn(int tempType, int source) {
        // The task id is refreshed from LocalSP, and template selection opens only when no task is
        // pending, so a second template task is not started while one runs.
        mTaskId = RetailInfoHelper.getLocalSPForPoi().getTaskId();
        if (mTaskId == 0) {
            RetailRouter.openCategorySelectTemplate(this, tempType, source);
        }
    }

    @Override
    public void checkShowKaCateDialog(KaCategoryStatus status) {
        // A store with no categories gets the create-or-wait dialog. Otherwise it goes straight to
        // the first-visit template check.
        if (status.kaNoCategory) {
            showKaCateDialog();
        } else {
            checkUsedTemplateState();
        }
    }

    @Override
    public void checkTemplateUseStateToRedirect() {
        checkUsedTemplateState();
    }

    @Override
    public void checkPrivilegeTaskDialog(List<PrivilegeTaskInfo> privilegeTasks, String msg, int source) {
        PrivilegeTaskInfo categoryTaskInfo = getCategoryPrivilegeTaskInfo(privilegeTasks);
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        if (categoryTaskInfo != null && categoryTaskInfo.isTaskFinishedAndValid()
                && !localSP.isHasShowPrivilegeCategroyTaskFinishDialog()) {
            showCategoryTaskFinishDialog(categoryTaskInfo);
            localSP.setHasShowPrivilegeCategroyTaskFinishDialog(true);
            localSP.apply();
        } else if (msg != null) {
            showTaskSuccessDialog(msg, source);
        }
    }

    /**
     * Returns the first entry whose taskId is 8, or null when none matches.
     */
    private PrivilegeTaskInfo getCategoryPrivilegeTaskInfo(List<PrivilegeTaskInfo> privilegeTasks) {
        PrivilegeTaskInfo category = null;
        for (PrivilegeTaskInfo privilegeTaskInfo : privilegeTasks) {
            if (privilegeTaskInfo.taskId == 8) {
                category = privilegeTaskInfo;
                break;
            }
        }
        return category;
    }

    @Override
    public void checkPrivilegeTaskFail(String msg, int source) {
        // A failed privilege check still shows the template result dialog with the given message
        // and source.
        showTaskSuccessDialog(msg, source);
    }

    private void showKaCateDialog() {
        // Shown while the LocalSP flag is set, and it cannot be cancelled. Create dismisses the
        // dialog, runs the template check and clears the flag. Wait only closes the screen and
        // leaves the flag set, so the dialog returns on the next visit.
        final LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        if (!localSP.isShouldShowKaCateDialog()) {
            return;
        }
        RetailShopCategoryDialog dialog = new RetailShopCategoryDialog(this);
        dialog.title = getString(R.string.retail_category_not_create_dialog_title);
        dialog.setCancelable(false);
        dialog.message = getString(R.string.retail_category_not_create_dialog_content);
        dialog.positiveText = getString(R.string.retail_category_not_create_dialog_create);
        dialog.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                checkUsedTemplateState();
                localSP.setShouldShowKaCateDialog(false);
                localSP.apply();
            }
        };
        dialog.negativeText = getString(R.string.retail_category_not_create_dialog_wait);
        dialog.negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        };
        dialog.show();
    }

    /**
     * Source 0 opens food management and source 1 opens dynamic food editing, both with the given
     * template type. Any other source closes this screen.
     */
    private void handleCategoryTemplateLoadingBack(int source, int tempType) {
        switch (source) {
            case 0:
                RetailRouter.openFoodManagementFromTemplate(this, tempType);
                break;
            case 1:
                RetailRouter.openDynamicEditFoodFromTemplate(this, tempType);
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Sends a click or a view event with stage_type 0 for a new store and 1 otherwise, plus the
     * presenter's selected count. Nothing is sent while the presenter is null.
     */
    private void reportTemplateInfo(String actionName, boolean isClick) {
        RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
        if (getPresenter() != null) {
            if (isClick) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_myvn69k3", actionName)
                        .addParam("stage_type", retailPoiInfo.isNewPoi() ? 0 : 1)
                        .addParam("template_recommend_source", getPresenter().getSelectedCount())
                        .sendClick();
            } else {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_myvn69k3", actionName)
                        .addParam("stage_type", retailPoiInfo.isNewPoi() ? 0 : 1)
                        .addParam("template_recommend_source", getPresenter().getSelectedCount())
                        .sendView();
            }
        }
    }

    private void showCategoryLoadingDialog(final int taskId) {
        // Closes any earlier loading dialog first, so only one is ever tracked in
        // mTemplateLoadingDialog.
        hideCategoryLoadingDialog();
        final ConfirmDialog2 loadingDialog = new ConfirmDialog2(this);
        reportTemplateInfo("b_ixvoza_online_e_anwoqg4f_mv", false);
        loadingDialog.title = getString(R.string.retail_category_template_updating_dialog_title);
        loadingDialog.message = getString(R.string.retail_category_template_updating_dialog_content);
        loadingDialog.buttonText = getString(R.string.retail_category_template_updating_dialog_button);
        loadingDialog.rightClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                reportTemplateInfo("b_ixvoza_online_e_y7tqhn5m_mc", true);
                // The selected count is passed as the source and the task id as the template type.
                // For example, count 1 with task 42 opens dynamic food editing with type 42, and
                // count 3 closes this screen.
                handleCategoryTemplateLoadingBack(getPresenter().getSelectedCount(), taskId);
            }
        };
        loadingDialog.show();
        // Stored so onSuccess, onFailed and onDestroy can close it later.
        mTemplateLoadingDialog = loadingDialog;
    }

    private void hideCategoryLoadingDialog() {
        if (mTemplateLoadingDialog != null) {
            mTemplateLoadingDialog.dismiss();
        }
        // Cleared even when nothing was showing, so the next show starts from an empty reference.
        mTemplateLoadingDialog = null;
    }

    private void releaseDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            // Uses cancel rather than dismiss, so any cancel listener on the dialog also runs.
            dialog.cancel();
        }
    }

    private void showCategoryTaskFinishDialog(PrivilegeTaskInfo privilegeTask) {
        reportTemplateInfo("b_ixvoza_online_e_igyhs9lu_mv", false);
        RetailShopCategoryDialog dialog = new RetailShopCategoryDialog(this);
        dialog.title = getString(R.string.retail_category_task_finish_dialog_title);
        // The task's threshold is formatted into the message string.
        dialog.message = getString(R.string.retail_category_task_finish_dialog_content, privilegeTask.threshold);
        dialog.positiveText = getString(R.string.retail_category_task_finish_dialog_create);
        dialog.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                reportTemplateInfo("b_ixvoza_online_e_v14q5uaq_mc", true);
            }
        };
        dialog.negativeText = getString(R.string.retail_category_task_finish_dialog_back);
        dialog.negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                reportTemplateInfo("b_shangou_online_e_6au3z0bj_mc", true);
                finish();
            }
        };
        dialog.show();
    }

    /**
     * Reloads the sleep time and task id from LocalSP on every start, because a task may have been
     * stored by another screen. Polling starts only for a non-zero id.
     */
    private void checkToStartGetTemplateTagStatus() {
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        mSleepTime = localSP.getSleepTime();
        mTaskId = localSP.getTaskId();
        if (mTaskId != 0) {
            startGetTemplateTagStatus();
        }
    }

    /**
     * Shows the failure message with two buttons. One only logs the click. The other runs
     * TemplateTagFailRetryUseCase tied to this activity's lifecycle, then resubmits polling from
     * both its result and its completion callbacks.
     */
    private void showTaskFailDialog(String msg) {
        reportTemplateInfo("b_ixvoza_online_e_dhl93pkp_mv", false);
        RetailShopCategoryDialog dialog = new RetailShopCategoryDialog(this);
        dialog.iconRes = Paladin.trace(R.drawable.retail_task_status_fail);
        dialog.title = getString(R.string.retail_category_template_result_dialog_title_failed);
        dialog.message = msg;
        dialog.positiveText = getString(R.string.retail_correct_cancel);
        dialog.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                reportTemplateInfo("b_ixvoza_online_e_qqqzkhx5_mc", true);
            }
        };
        dialog.negativeText = getString(R.string.retail_category_template_task_dialog_fail_ok);
        dialog.negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                reportTemplateInfo("b_ixvoza_online_e_xqoi21tr_mc", true);
                PresenterManager.getInstance().attach(
                        new TemplateTagFailRetryUseCase(getNetWorkTag()),
                        new EmptyRequest(),
                        new LifecycleCallback<TemplateTagFailRetryUseCase.TemplateTagRetryResult>(CategoryManagerActivity.this) {
                            @Override
                            public void handleResult(@NonNull TemplateTagFailRetryUseCase.TemplateTagRetryResult result) {
                                startGetTemplateTagStatus();
                            }

                            @Override
                            public void handleComplete() {
                                startGetTemplateTagStatus();
                            }
                        });
            }
        };
        dialog.show();
    }

    private void showTaskSuccessDialog(String msg, int source) {
        reportTemplateInfo("b_ixvoza_online_e_u4kwpbsf_mv", false);

        // Source 1 adds a manage-category button next to the acknowledge button. Every other
        // source shows only the acknowledge button, and both buttons just log and dismiss.
        if (source == 1) {
            RetailShopCategoryDialog dialog = new RetailShopCategoryDialog(this);
            dialog.iconRes = Paladin.trace(R.drawable.retail_task_status_success);
            dialog.title = getString(R.string.retail_category_template_result_dialog_title);
            dialog.message = msg;
            dialog.positiveText = getString(R.string.retail_category_template_result_dialog_manage_category);
            dialog.positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    reportTemplateInfo("b_ixvoza_online_e_v0ipcsf6_mc", true);
                }
            };
            dialog.negativeText = getString(R.string.retail_category_template_result_dialog_known);
            dialog.buttonTextColor = getResources().getColor(R.color.retail_poi_qr_text_color_gray);
            dialog.negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    reportTemplateInfo("b_ixvoza_online_e_v4633j2x_mc", true);
                }
            };
            dialog.show();
        } else {
            RetailShopCategoryDialog dialog = new RetailShopCategoryDialog(this);
            dialog.iconRes = Paladin.trace(R.drawable.retail_task_status_success);
            dialog.title = getString(R.string.retail_category_template_result_dialog_title);
            dialog.message = msg;
            dialog.negativeText = getString(R.string.retail_category_template_result_dialog_known);
            dialog.buttonTextColor = getResources().getColor(R.color.retail_poi_qr_text_color_gray);
            dialog.negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    reportTemplateInfo("b_ixvoza_online_e_v4633j2x_mc", true);
                }
            };
            dialog.show();
        }

    }

    @Override
    public void showUseTemplateTaskSuccessDialog() {
        // The back button closes this screen after logging the click.
        RetailShopCategoryDialog dialog = new RetailShopCategoryDialog(getContext());
        reportTemplateInfo("b_ixvoza_online_e_igyhs9lu_mv", false);
        dialog.title = getString(R.string.retail_category_task_finish_dialog_title);
        dialog.message = getString(R.string.retail_task_use_template);
        dialog.negativeText = getString(R.string.retail_category_task_finish_dialog_back);
        dialog.negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog1, int which) {
                dialog1.dismiss();
                reportTemplateInfo("b_shangou_online_e_6au3z0bj_mc", true);
                finish();
            }
        };
        dialog.show();
    }

    private void startGetTemplateTagStatus() {
        // The task is rebuilt from the current id, sleep time and tag; stopGetTemplateTagStatus
        // passes the same three values to cancel.
        TaskManager.getInstance().submit(new TaskInfo(mTaskId, mSleepTime, GET_TASK_STATUS_TAG));
    }

    private void stopGetTemplateTagStatus() {
        TaskManager.getInstance().cancel(new TaskInfo(mTaskId, mSleepTime, GET_TASK_STATUS_TAG));
    }

    @Override
    public void onStartRequest(@NonNull TaskInfo taskInfo) {
        // Only this screen's status task opens the loading dialog, whose button uses the task id
        // as the template type.
        if (TextUtils.equals(GET_TASK_STATUS_TAG, taskInfo.tag)) {
            showCategoryLoadingDialog(taskInfo.taskId);
        }
    }

    @Override
    public void onProcessing(@NonNull TaskInfo taskInfo, String msg) {
        if (TextUtils.equals(GET_TASK_STATUS_TAG, taskInfo.tag)) {

        }
    }

    @Override
    public void onSuccess(@NonNull TaskInfo taskInfo, String msg, int source) {
        hideCategoryLoadingDialog();
        reloadData();
        reportTemplateInfo("b_ixvoza_online_e_myvd2uy9_mv", false);
        if (TextUtils.equals(GET_TASK_STATUS_TAG, taskInfo.tag)) {
            //请求成功后，当前请求任务自动失效
            mTaskId = 0;
            checkPrivilegeTaskFinishState(msg, source);
        }
    }

    private void reloadData() {
        if (getPresenter() != null) {
            getPresenter().refresh();
        }
    }

    private void checkPrivilegeTaskFinishState(String msg, int source) {
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
        // Selected count 4 calls the presenter's deleteCategory. Count 2, with the privilege
        // dialog never shown and the store privilege still in date, calls createCategory. Every
        // other case, such as count 2 after the dialog was already shown, shows the plain result
        // dialog.
        if (getPresenter() != null && getPresenter().getSelectedCount() == 4) {
            getPresenter().deleteCategory(msg, source);
        } else if (!localSP.isHasShowPrivilegeCategroyTaskFinishDialog()
                && retailPoiInfo.shopPrivilegeInDate()
                && getPresenter().getSelectedCount() == 2) {
            getPresenter().createCategory(msg, source);
        } else {
            showTaskSuccessDialog(msg, source);
        }
    }

    @Override
    public void onFailed(@NonNull TaskInfo taskInfo, String msg) {
        // The loading dialog closes on any failure, but the retry dialog appears only for this
        // screen's tag.
        hideCategoryLoadingDialog();
        if (TextUtils.equals(GET_TASK_STATUS_TAG, taskInfo.tag)) {
            showTaskFailDialog(msg);
        }
    }

    @Override
    public void onStop() {
        // Polling is cancelled whenever the screen leaves the foreground; onStart restarts it from
        // LocalSP.
        stopGetTemplateTagStatus();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from TaskManager, the counterpart of the registration at creation.
        TaskManager.getInstance().removeListener(this);
        releaseDialog(mTemplateLoadingDialog);
        // Stay time is measured in milliseconds and reported as whole seconds after integer
        // division. For example, 65,400 ms is sent as viewtime 65.
        long stayTime = System.currentTimeMillis() - startTime;
        AppLogger.logInfo("stayTime: " + stayTime);
        if (activityCategoryType == 2) {
            AnalyticsHelper.createBuilder("c_6qyvrio1", "b_ixvoza_online_e_05gtiyf4_mv")
                    .addParam("stage_type", retailPoiInfo.isNewPoi() ? 0 : 1)
                    .addParam("viewtime", stayTime / 1000)
                    .sendView();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11001 goes to the edit-result handler and 11002 to the template-task
        // handler; other codes are ignored.
        switch (requestCode) {
            case 11001:
                handleResultFromExFoodCategoryEdit(resultCode);
                break;
            case 11002:
                handleResultFromMRNShopCategory(data);
                break;
            default:
                break;
        }
    }

    private void handleResultFromExFoodCategoryEdit(int resultCode) {
        // Only a successful result while the selected count is 2 makes the presenter create
        // categories, with a null message and source 0.
        if (resultCode == Activity.RESULT_OK && getPresenter().getSelectedCount() == 2) {
            getPresenter().createCategory(null, 0);
        }
    }

    private void handleResultFromMRNShopCategory(Intent intent) {
        if (intent == null) {
            return;
        }
        // The task id comes from the returned extras. When it is non-zero, the sleep time is taken
        // from LocalSP and polling starts right away, without waiting for the next onStart.
        mTaskId = IntentExtras.getExtraList(intent, "taskId", Integer.class);
        if (mTaskId != 0) {
            mSleepTime = RetailInfoHelper.getLocalSPForPoi().getSleepTime();
        }

        if (mTaskId != 0) {
            startGetTemplateTagStatus();
        }
    }

    @Override
    public String getCid() {
        // Returns the same page id that the analytics events in this screen use.
        return "c_6qyvrio1";
    }

    @Override
    public int getPageHelperType() {
        return 6;
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }
}
