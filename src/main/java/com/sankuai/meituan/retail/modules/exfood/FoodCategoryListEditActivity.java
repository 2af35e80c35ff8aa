/*
 * Lets the user reorder and delete first-level product categories, or the subcategories of one
 * parent, and save the new order to the server. The list is reloaded from the server on every
 * onStart and shown by an adapter whose rows can be swiped away or dragged. After each load the
 * ids, in order, are serialised to a JSON string kept as the baseline. Back, home and save compare
 * a fresh serialisation against it to decide whether to prompt, save or just close. A successful
 * save reloads silently and finishes once that load returns.
 */
package com.sankuai.meituan.retail.modules.exfood;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.modules.exfood.adapter.FoodCategoryListEditAdapter;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.food.api.FoodResponseCallback;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.net.api.data.CheckDeleteTagResultVo;
import com.sankuai.meituan.retail.net.api.service.CategoryService;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.ContextUtil;
import com.sankuai.meituan.retail.util.DialogDismissUtil;
import com.sankuai.meituan.retail.util.ProgressDialogUtils;
import com.sankuai.meituan.retail.util.acquire.SpuEventTracker;
import com.sankuai.meituan.retail.util.listener.DragTouchHelper;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback;
import com.sankuai.wme.utils.Logger2;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FoodCategoryListEditActivity extends RetailBaseActivity implements FoodCategoryListEditAdapter.FoodCategoryEditListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = FoodCategoryListEditActivity.class.getSimpleName();
    @BindView(R.id.food_category_list_edit)
    public EmptyRecyclerView listFoodCategoryEdit;
    @BindView(R.id.food_empty_category_edit)
    public EmptyView foodEmptyCategoryEdit;
    /**
     * Working copy of the categories being edited. Swipe and drag callbacks change it in place,
     * and each successful load replaces it. It may be null until an extra or a load supplies it.
     */
    public ArrayList<TagValue> mFoodCategories;
    public FoodCategoryListEditAdapter mCategoryAdapter;
    public DragTouchHelper itemTouchHelper;

    /**
     * Chooses first-level or subcategory mode for the title, loading and tracking. It is set only
     * from intent extras.
     */
    public boolean mSecondCategorySortFlag = false;
    /**
     * Parent whose subcategories are edited in subcategory mode. Each subcategory load replaces it
     * with the server copy.
     */
    public TagValue mParentCategory;
    public boolean categoryDeletable = true;//类目是否可删除
    //点击保存按钮,或者显示对话框之前的原始商品类目顺序
    public String mOriginCategoryIds = "";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retail_activity_food_category_list_edit);
        ButterKnife.bind(this);
        processIntentExtra();
        // The adapter starts with no data; rows appear only after a load calls updateTagValues.
        mCategoryAdapter = new FoodCategoryListEditAdapter(this, null, mSecondCategorySortFlag);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listFoodCategoryEdit.setLayoutManager(layoutManager);
        listFoodCategoryEdit.addItemDecoration(
                new DividerItemDecoration2(
                        this,
                        1,
                        2,
                        getResources().getColor(R.color.retail_food_category_edit_line)));
        listFoodCategoryEdit.setAdapter(mCategoryAdapter);
        listFoodCategoryEdit.setEmptyView(foodEmptyCategoryEdit);
        foodEmptyCategoryEdit.setEmptyTextImage(-1, "");
        // onItemTouchCallbackListener is a field initialiser, so it already exists here. Drag end
        // positions only go to tracking; the reorder itself happens in onItemMove.
        itemTouchHelper = new DragTouchHelper(onItemTouchCallbackListener, new DragTouchHelper.DragListener() {
            @Override
            public void onDragStarted(RecyclerView.ViewHolder viewHolder) {

            }

            @Override
            public void onDragFinished(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition) {
                SpuEventTracker.logSpuLevelIndexMove(mSecondCategorySortFlag, fromPosition, toPosition);
            }
        });
        itemTouchHelper.attachToRecyclerView(listFoodCategoryEdit);
        // The adapter receives the helper and this activity so its rows can start drags and report
        // delete clicks and item clears back here.
        mCategoryAdapter.itemTouchHelper = itemTouchHelper;
        mCategoryAdapter.listener = this;
        // In subcategory mode the title is the parent's name, and it is left unchanged when no
        // parent was passed.
        if(mSecondCategorySortFlag) {
            if (mParentCategory != null) {
                getSupportActionBar().setTitle(mParentCategory.name);
            }
        } else {
            getSupportActionBar().setTitle(getString(R.string.retail_category_manager_first_category));
        }
    }

    /**
     * A missing intent or bundle, or an absent key, keeps the field defaults: null list, null
     * parent, first-level mode and deletable true.
     */
    private void processIntentExtra() {
        Intent intent = getIntent();
        if(intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if(extras == null) {
            return;
        }
        if(extras.containsKey("extra_food_category_list")) {
            mFoodCategories = extras.getParcelableArrayList("extra_food_category_list");
        }
        if(extras.containsKey("extra_food_category")) {
            mParentCategory = extras.getParcelable("extra_food_category");
        }
        if(extras.containsKey("extra_second_category_sort")) {
            mSecondCategorySortFlag = extras.getBoolean("extra_second_category_sort");
        }
        categoryDeletable = extras.getBoolean("extra_category_deletable", true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.retail_menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no categories or an unchanged order, home closes with RESULT_OK. With a changed
        // order it shows the save-or-exit dialog and returns false, so the superclass handling is
        // skipped.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            SpuEventTracker.logSpuLevelFlagTap(mSecondCategorySortFlag);
            if (mFoodCategories == null || mFoodCategories.isEmpty()) {
                setResult(RESULT_OK);
                return super.onOptionsItemSelected(item);
            } else {
                String newCategoryIds = createCategoryIdsStr(mFoodCategories);
                if (checkListChanged(newCategoryIds)) {
                    showListSquChange();
                    return false;
                }
            }
        } else if (id == R.id.action_save_food) {
            // saveData either sends a request or shows a "no need to save" toast. The code below
            // still sets RESULT_OK and defers to the superclass.
            SpuEventTracker.logSpuLevelFlag(mSecondCategorySortFlag);
            saveData();
        }
        setResult(RESULT_OK);
        return super.onOptionsItemSelected(item);
    }

    private void saveData() {
        // Compares the adapter's own list, not mFoodCategories, against the baseline taken at the
        // last load.
        String newCategoryIds = createCategoryIdsStr(this.mCategoryAdapter.tagValues);
        if (checkListChanged(newCategoryIds)) {
            showProgress(ContextUtil.getString(R.string.retail_save_data));
            // Top-level saves send parent id 0.
            long parentId = mParentCategory != null ? mParentCategory.id : 0;
            ResponseSubscriber responseSubscriber = new FoodResponseCallback<BaseResponse>(this) {
                // A zero code counts as saved. The list is then reloaded silently with
                // finishOnLoad true, so the screen closes once the new order is fetched, and that
                // load's callback hides the progress.
                @Override
                public void onSuccess(BaseResponse model) {
                    super.onSuccess(model);
                    if (model.code == 0) {
                        Logger2.logDebug(TAG, "save food category success!");
                        loadCategoryListData(true, true);
                    }
                }

                // Takes the same silent reload-and-close path as a successful save.
                @Override
                public void onConfirmed() {
                    loadCategoryListData(true, true);
                }

                @Override
                public void handleError(@NonNull ResponseWrapper<BaseResponse> errorWrapper) {
                    super.handleError(errorWrapper);
                    Logger2.logDebug(TAG, "save food category fail, error!");
                    hideProgress();
                }
            };
            WMNetwork.a(WMNetwork.a(CategoryService.class).saveCategoryList(newCategoryIds,
                    String.valueOf(parentId)), responseSubscriber, getNetWorkTag());
        } else {
            showToast(getString(R.string.retail_category_manager_no_need_save));
        }
    }

    /**
     * Serialises ids in list order to a JSON array of strings. For example, ids 12 then 7 give
     * ["12","7"] and the swapped order gives ["7","12"], so string equality detects both reorders
     * and removals. An empty list gives "[]".
     */
    private String createCategoryIdsStr(List<TagValue> tagValues) {
        List<String> ids = new ArrayList<>();
        for (TagValue tagValue : tagValues) {
            ids.add(String.valueOf(tagValue.id));
        }
        return new Gson().toJson(ids);
    }

    /**
     * True when the serialised order differs from the baseline. The same ids in the same order
     * count as unchanged, even if other fields differ.
     */
    private boolean checkListChanged(String newCategoryIds) {
        return !newCategoryIds.equals(mOriginCategoryIds);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, with a progress dialog and without
        // finishing. The reload replaces mFoodCategories and the baseline, so unsaved edits do not
        // survive a return to this screen.
        loadCategoryListData(false, false);
    }

    private void loadCategoryListData(boolean finishOnLoad, boolean bSilent) {
        // In subcategory mode nothing loads without a parent category.
        if (mSecondCategorySortFlag) {
            if (mParentCategory != null) {
                loadSecondCategoryListData(mParentCategory.id, finishOnLoad, bSilent);
            }
        } else {
            loadFirstCateGorayListData(finishOnLoad, bSilent);
        }
    }

    /**
     * 加载一级类目
     *
     * @param finishOnLoad 是否退出页面
     * @param bSilent      是否不显示进度框
     */
    private void loadFirstCateGorayListData(final boolean finishOnLoad, boolean bSilent) {
        if (!bSilent) {
            showProgress(ContextUtil.getString(R.string.retail_loading_request_data));
        }
        // Blanks the empty view while the request runs; both success and error set the empty image
        // and text afterwards.
        foodEmptyCategoryEdit.setEmptyTextImage(-1, "");
        ResponseSubscriber responseSubscriber = new ResponseSubscriber() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                handleTagResponse((FoodTagResponse) baseResponse);
            }

            private void handleTagResponse(FoodTagResponse tagResponse) {
                hideProgress();
                if (tagResponse == null) {
                    return;
                }
                // Copies the response's scanSwitch into a static field on FoodUtil, which code
                // outside this screen can read.
                FoodUtil.scanSwitch = tagResponse.scanSwitch;
                // A null data list keeps the previous list and baseline, but the empty view is
                // still restored below.
                if (tagResponse.data != null) {
                    mFoodCategories = tagResponse.data;

                    mCategoryAdapter.updateTagValues(mFoodCategories);
                    mOriginCategoryIds = createCategoryIdsStr(mFoodCategories);
                }
                foodEmptyCategoryEdit.setEmptyTextImage(R.drawable.retail_ic_empty_food_page,
                        getString(R.string.retail_food_tag_list_empty));
                // Finishes only after the list and baseline are updated, which happens on the save
                // path.
                if (finishOnLoad) {
                    finish();
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper errorWrapper) {
                super.handleError(errorWrapper);
                hideProgress();
                foodEmptyCategoryEdit.setEmptyTextImage(R.drawable.retail_ic_empty_food_page,
                        getString(R.string.retail_food_tag_list_empty));
            }
        };
        WMNetwork.a(WMNetwork.a(ApiService.class).request(String.valueOf(0), String.valueOf(-1)),
                responseSubscriber, getNetWorkTag());
    }

    private void loadSecondCategoryListData(long parentId, final boolean finishOnLoad, boolean bSilent) {
        if (!bSilent) {
            showProgress(ContextUtil.getString(R.string.retail_loading_request_data));
        }
        WMNetwork.a(WMNetwork.a(CategoryService.class).getFoodCategory(String.valueOf(parentId)),
                new ResponseSubscriber<BaseResponse<TagValue>>() {
                    @Override
                    public void onSuccess(BaseResponse<TagValue> baseResponse) {
                        hideProgress();
                        Logger2.logDebug(TAG, "load second foodcategory in FoodCategoryListEditActivity, success");
                        if (baseResponse != null && baseResponse.data != null) {
                            // The server copy replaces the parent, and its subcategories become
                            // the working list. If those are null, the adapter receives null and
                            // the old baseline stays.
                            mParentCategory = baseResponse.data;
                            mFoodCategories = mParentCategory.mSubTagValues;
                            mCategoryAdapter.updateTagValues(mFoodCategories);
                            if (mFoodCategories != null) {
                                mOriginCategoryIds = createCategoryIdsStr(mFoodCategories);
                            }
                        }
                        // Unlike the first-level load, which returns early on a null response,
                        // this reaches finish even when the response or its data is null.
                        if (finishOnLoad) {
                            finish();
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<TagValue>> errorWrapper) {
                        super.handleError(errorWrapper);
                        hideProgress();
                    }
                }, getNetWorkTag());
    }

    /**
     * Bounds check for touch-helper positions, 0 to size-1. With three items, 2 passes while 3 and
     * -1 fail.
     */
    private boolean isInList(int index, List list) {
        return index >= 0 && index < list.size();
    }

    /**
     * 类目列表的滑动删除与拖动排序回调
     */
    public ItemTouchCallback.ItemTouchEventListener onItemTouchCallbackListener = new ItemTouchCallback.ItemTouchEventListener() {

        // Removes only from mFoodCategories and ignores out-of-range positions; the changed order
        // is compared or sent only on back, home or save.
        @Override
        public void onItemSwiped(int position) {
            if (mFoodCategories != null && isInList(position, mFoodCategories)) {
                mFoodCategories.remove(position);
                mCategoryAdapter.notifyItemRemoved(position);
            }
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Both positions must be valid. Collections.swap exchanges the two entries, so [A,B,C]
            // moved from 0 to 1 becomes [B,A,C]. Returning false reports the move as not applied.
            if (mFoodCategories != null && isInList(fromPosition, mFoodCategories) &&
                    isInList(toPosition, mFoodCategories)) {
                Collections.swap(mFoodCategories, fromPosition, toPosition);
                mCategoryAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }
            return false;
        }

        @Override
        public void onItemCleared(RecyclerView rv, RecyclerView.ViewHolder viewHolder) {

        }
    };

    @Override
    public void onBackPressed() {
        // 类目列表有变动时, 弹出对话框询问是否保存
        if (mFoodCategories == null || mFoodCategories.isEmpty() || !checkListChanged(createCategoryIdsStr(mFoodCategories))) {
            setResult(RESULT_OK);
            super.onBackPressed();
            return;
        }
        // The dialog decides what happens next; this back press does not finish the activity.
        showListSquChange();
    }

    /**
     * The dialog cannot be dismissed by touch or back. The negative button saves through saveData,
     * which closes after its reload or only toasts when nothing changed. The positive button
     * discards edits and finishes with RESULT_OK.
     */
    private void showListSquChange() {
        final WmAlertDialog dialog = new WmAlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.retail_food_exit_dialog_msg));
        dialog.setNegativeButton(getString(R.string.retail_alert_save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveData();
            }
        });
        dialog.setPositiveButton(getString(R.string.retail_alert_exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_OK);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onFoodCategoryDeleteClick(final TagValue tagValue) {
        // The progress dialog is dismissed in both the success and error callbacks.
        final ProgressDialog progressDialog = ProgressDialogUtils.showDialog(this,
                getString(R.string.retail_category_manager_data_processing));
        WMNetwork.a(WMNetwork.a(CategoryService.class).checkDeleteTag(String.valueOf(tagValue.id)),
                new FoodResponseCallback<BaseResponse<CheckDeleteTagResultVo>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<CheckDeleteTagResultVo> baseResponse) {
                        super.onSuccess(baseResponse);
                        DialogDismissUtil.dismissIfWindowAlive(progressDialog, FoodCategoryListEditActivity.this);
                        // Only a zero code with data gets past this check. Then a deletable
                        // verdict opens the confirmation dialog with the server's message, and
                        // otherwise that message is shown as a toast.
                        if (baseResponse.code == 0 && baseResponse.data != null) {
                            CheckDeleteTagResultVo checkDeleteTagResultVo = baseResponse.data;
                            if (checkDeleteTagResultVo.isDeleteAble()) {
                                showDeleteFoodCategoryDialog(FoodCategoryListEditActivity.this, tagValue,
                                        checkDeleteTagResultVo.getMsg());

                            } else {
                                ToastUtils2.showToast(checkDeleteTagResultVo.getMsg());

                            }
                        }
                    }

                    @Override
                    public void onConfirmed() {
                        loadFirstCateGorayListData(false, false);
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<CheckDeleteTagResultVo>> errorWrapper) {
                        super.handleError(errorWrapper);
                        DialogDismissUtil.dismissIfWindowAlive(progressDialog, FoodCategoryListEditActivity.this);
                    }
                }, getNetWorkTag());
    }

    /*显示删除确认弹框*/
    private void showDeleteFoodCategoryDialog(final Activity context, final TagValue tagValue, String msg) {
        // A null context shows nothing.
        if (context == null) {
            return;
        }
        final WmAlertDialog dialog = new WmAlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle(context.getString(R.string.retail_food_check_delete_title));
        dialog.setMessage(msg);
        // The delete choice is on the negative button. It logs true and removes the row from the
        // adapter; no request is sent here. The keep choice logs false and dismisses.
        dialog.setNegativeButton(getString(R.string.retail_alert_del), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SpuEventTracker.logSpuLevelType(mSecondCategorySortFlag, true);
                mCategoryAdapter.removeTagValue(tagValue);
            }
        });
        dialog.setPositiveButton(getString(R.string.retail_alert_no_del), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                SpuEventTracker.logSpuLevelType(mSecondCategorySortFlag, false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onItemViewClear() {
        // RecyclerView throws if the adapter is notified while it computes layout. So every row is
        // refreshed only when scrolling is idle and no layout is running; otherwise the refresh is
        // skipped.
        if (listFoodCategoryEdit.getScrollState() == RecyclerView.SCROLL_STATE_IDLE &&
                !listFoodCategoryEdit.isComputingLayout()) {
            mCategoryAdapter.notifyItemRangeChanged(0, mCategoryAdapter.getItemCount());
        }
    }
}
