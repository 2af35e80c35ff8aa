/*
 * Lets the user reorder and delete a list of food categories and save the new order, editing
 * either the top-level list or the sub-categories of one parent, as an intent flag chooses.
 * onCreate reads the extras and wires the list, adapter and drag/swipe helper, and onStart asks
 * the server for the list, which also stores the loaded order as a JSON id string in
 * mOriginCategoryIds. Saving, the up button and back each build a fresh id string and compare it
 * with that snapshot to decide whether to send, prompt or just leave. A successful save reloads
 * the list without a spinner and then finishes the screen. Deleting first asks the server whether
 * the category may go, and on a confirmed yes hands it to the adapter's removeCategory.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.adapter.FoodCategoryListEditAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data.CheckDeleteTagRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data.GetDetailFoodCategoryRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data.SaveFoodCategorySepRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.api.GetFoodTAGRequestService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.DialogUtils;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchHelperWrapper;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.DividerItemDecoration2;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the adapter's action listener, so the adapter calls back into onFoodCategoryDeleteClick
 * and onItemViewClear once setListener(this) has run in onCreate.
 */
public class FoodCategoryListEditActivity extends BaseTitleBackActivity implements FoodCategoryListEditAdapter.FoodCategoryActionListener {
    /**
     * Passed to every PatchProxy.isSupport call in the activity's own methods; each anonymous
     * callback below declares its own field of the same name and uses that one instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag shared by the activity and all its network callbacks.
     */
    public static final String TAG = FoodCategoryListEditActivity.class.getSimpleName();

    /**
     * Filled in by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.txt_choose_ticket_style_classic)
    public EmptyRecyclerView listFoodCategoryEdit;

    /**
     * Starts with no image and empty text; it only gets the empty-list image and string once a
     * top-level load returns or fails.
     */
    @BindView(R.id.txt_choose_ticket_style_compatible)
    public EmptyView foodEmptyCategoryEdit;

    /**
     * Built in onCreate with a null list and filled by setCategories after each load; saveData
     * reads its categories field, not mFoodCategories.
     */
    private FoodCategoryListEditAdapter mCategoryAdapter;
    /**
     * Also handed to the adapter through setItemTouchHelper, so both share the one helper attached
     * to the list.
     */
    private ItemTouchHelperWrapper itemTouchHelper;
    /**
     * First set from the intent, then replaced by each load that returns data; the drag and swipe
     * callbacks change it in place, and the back checks read it.
     */
    private ArrayList<WmProductTagVo> mFoodCategories;

    //用于处理二级分类管理
    private WmProductTagVo mParentCategory;
    //判断当前是编辑二级分类还是一级分类 true是编辑二级分类 false是编辑一级分类
    private boolean mSecondCategorySortFlag = false;
    //原始编辑时 分类列表信息
    private String mOriginCategoryIds = "";

    /**
     * Each field is only overwritten when its key is present, so a missing extra keeps the
     * default, such as false for the sub-category flag. It must run before the adapter is built in
     * onCreate, because the adapter takes mSecondCategorySortFlag.
     */
    private void processIntentExtra() {
        // When PatchProxy.isSupport answers true, the call goes to PatchProxy.accessDispatch and
        // the body below is skipped; the same guard, sometimes written with the test inverted,
        // opens every method of the activity.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e93997a168775dadb9dbd1dbad5bb7d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e93997a168775dadb9dbd1dbad5bb7d", new Class[0], Void.TYPE);
            return;
        }
        // With no intent or no extras all three fields keep their defaults, and the title and load
        // paths then treat the screen as top-level editing.
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                if (bundle.containsKey("extra_food_category_list")) {
                    // This list is only what the caller passed; the onStart load replaces it
                    // whenever the server returns data.
                    mFoodCategories = bundle.getParcelableArrayList("extra_food_category_list");
                }
                if (bundle.containsKey("extra_food_category")) {
                    mParentCategory = bundle.getParcelable("extra_food_category");
                }
                if (bundle.containsKey("extra_second_category_sort")) {
                    mSecondCategorySortFlag = bundle.getBoolean("extra_second_category_sort");
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0853859d04dc8bc3d0a9ffe83d23d1db", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0853859d04dc8bc3d0a9ffe83d23d1db", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Views must be bound before any of the lines below touch listFoodCategoryEdit or
        // foodEmptyCategoryEdit.
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_food_category_list_edit);
        ButterKnife.bind(this);

        // Reads the extras first, because the adapter constructor and the title choice below both
        // depend on the flag and parent they set.
        processIntentExtra();
        // No categories yet; the list arrives from the load started in onStart.
        mCategoryAdapter = new FoodCategoryListEditAdapter(this, null, mSecondCategorySortFlag);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listFoodCategoryEdit.setLayoutManager(linearLayoutManager);
        // Draws row dividers in the food_category_edit_line colour.
        listFoodCategoryEdit.addItemDecoration(new DividerItemDecoration2(this, 1, 2, getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.food_category_edit_line)));
        listFoodCategoryEdit.setAdapter(mCategoryAdapter);
        listFoodCategoryEdit.setEmptyCallback(foodEmptyCategoryEdit);
        // Clears the empty view's image and text so nothing is shown until a load has answered.
        foodEmptyCategoryEdit.setEmptyTextImage(-1, "");
        // onItemTouchCallbackListener is a field initializer, which runs before onCreate, so it is
        // already set when passed here.
        itemTouchHelper = new ItemTouchHelperWrapper(onItemTouchCallbackListener);
        itemTouchHelper.attachToRecyclerView(listFoodCategoryEdit);
        // Order matters: the helper is attached to the list before the adapter gets it.
        mCategoryAdapter.setItemTouchHelper(itemTouchHelper);
        mCategoryAdapter.setListener(this);

        // Three titles: a fixed one when second-level categories are off; the parent's name when
        // sorting sub-categories (left unchanged if no parent was passed); otherwise a fixed
        // top-level title.
        if (!RestaurantHelper.isSecondCategoryEnabled()) {
            getSupportActionBar().setTitle("管理分类");
        } else {
            if (mSecondCategorySortFlag) {
                if (null != mParentCategory) {
                    getSupportActionBar().setTitle(mParentCategory.name);
                }
            } else {
                getSupportActionBar().setTitle("一级分类");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the action_save_food item handled below.
        if (!PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "2f18ead45a5a0ff7d7d5875c5032713b", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            getMenuInflater().inflate(com.sankuai.meituan.meituanwaimaibusiness.R.menu.food_list_edit, menu);
            return true;
        }
        return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "2f18ead45a5a0ff7d7d5875c5032713b", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "e5382c04cf900cbf9e1fb40660a4dcb5", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            switch (item.getItemId()) {
                // saveData only starts a request, so RESULT_OK is set at once, before the server
                // answers, and the screen stays open until a reload finishes it.
                case com.sankuai.meituan.meituanwaimaibusiness.R.id.action_save_food:
                    saveData();
                    setResult(RESULT_OK);
                    break;
                // Up button: an empty or missing list leaves at once; otherwise an edited order
                // prompts first.
                case android.R.id.home:
                    if (mFoodCategories == null || mFoodCategories.size() <= 0) {
                        setResult(RESULT_OK);
                        return super.onOptionsItemSelected(item);
                    }
                    // This compares mFoodCategories, while saveData compares the adapter's
                    // categories field.
                    if (checkListChanged(createCategoryIdsStr(mFoodCategories))) {
                        showListSquChange();
                        // Returns false without calling super, so the screen stays until the user
                        // chooses in the dialog.
                        return false;
                    } else {
                        setResult(RESULT_OK);
                        return super.onOptionsItemSelected(item);
                    }
                // Any other item sets RESULT_OK and falls through to the superclass handling
                // below.
                default:
                    setResult(RESULT_OK);
                    break;
            }
            return super.onOptionsItemSelected(item);
        }
        return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "e5382c04cf900cbf9e1fb40660a4dcb5", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
    }

    /**
     * Sends the adapter's current order only when it differs from the last loaded snapshot; the
     * reply is handled in the callback built below.
     */
    private void saveData() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67de8b7dd594566b72284a416d3b6df0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Example: adapter categories with ids 8 then 3 give the string ["8","3"], which is
            // both compared and sent.
            String currentListStr = createCategoryIdsStr(mCategoryAdapter.categories);
            // Unchanged order: a toast, no request and no progress dialog.
            if (!checkListChanged(currentListStr)) {
                showToast("分类列表没有变动,无需保存");
                return;
            }
            // Both callbacks below hide this progress dialog, so it always closes once the request
            // answers.
            showProgress("正在保存数据");

            // With no parent this sends 0; for sub-categories of a parent with id 35 the request
            // is (35, ["8","3"]).
            long parentCateId = mParentCategory != null ? mParentCategory.id : 0;
            ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse response) {
                    if (!PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "3f6903db4f3f0c8cd6a7e123af81b771", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        FoodCategoryListEditActivity.this.hideProgress();
                        // A null response, or a code other than 0 or 2, only hides the progress;
                        // the screen stays with the edited order.
                        if (null != response) {
                            if (0 == response.code) {
                                LogUtils.info(TAG, "save food category success!");
                                // Reload without a spinner and finish when it returns, which also
                                // refreshes the snapshot first.
                                FoodCategoryListEditActivity.this.loadCategoryListData(true, true);
                            } else if (2 == response.code) {
                                CommonDialog dialog = new CommonDialog.Builder(FoodCategoryListEditActivity.this).create();
                                // The dialog can't be closed by touching outside or by back, so
                                // the confirm button, which reloads, is the only way out.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(false);
                                dialog.setMessage(response.msg);
                                dialog.setPositiveButton(FoodCategoryListEditActivity.this.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.confirm), new DialogInterface.OnClickListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public final void onClick(DialogInterface dialogInterface, int i) {
                                        if (!PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e26835309aa41aab04287f338426f9bf", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                            FoodCategoryListEditActivity.this.loadCategoryListData(true, true);
                                        } else {
                                            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e26835309aa41aab04287f338426f9bf", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        }
                                    }
                                });
                                dialog.show();
                            }
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "3f6903db4f3f0c8cd6a7e123af81b771", new Class[]{BaseResponse.class}, Void.TYPE);
                    }
                }

                @Override
                public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse> errorResponse) {
                    if (!PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "36274068b96c8a94bf2ed41dabad78cf", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        // After the base error handling, only logs and hides the progress; the
                        // edited order stays on screen and can be saved again.
                        super.onErrorResponse(errorResponse);
                        LogUtils.info(TAG, "save food category fail, error!");
                        FoodCategoryListEditActivity.this.hideProgress();
                    } else {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "36274068b96c8a94bf2ed41dabad78cf", new Class[]{ErrorResponse.class}, Void.TYPE);
                    }
                }
            };
            SaveFoodCategorySepRequestBuilder saveFoodCategorySepRequestBuilder = WMNetwork.getService(SaveFoodCategorySepRequestBuilder.class);
            WMNetwork.sendRequest(saveFoodCategorySepRequestBuilder.request(parentCateId, currentListStr), callback, getNetWorkTag());
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67de8b7dd594566b72284a416d3b6df0", new Class[0], Void.TYPE);
        }
    }

    /**
     * Turns the categories into a JSON array of their ids as strings, keeping list order. Example:
     * ids 12 and 7 give ["12","7"], and an empty list gives []. The list must not be null, because
     * the for-each throws NullPointerException on null.
     */
    private String createCategoryIdsStr(List<WmProductTagVo> tagVoList) {
        if (PatchProxy.isSupport(new Object[]{tagVoList}, this, changeQuickRedirect, false, "41746241d1f459f3b1a883be4b669522", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{tagVoList}, this, changeQuickRedirect, false, "41746241d1f459f3b1a883be4b669522", new Class[]{List.class}, String.class);
        }
        List<String> ids = new ArrayList<>();
        for (WmProductTagVo tagVo : tagVoList) {
            // Each id is turned into a String first, so Gson writes quoted values rather than
            // numbers.
            ids.add(String.valueOf(tagVo.id));
        }
        // This exact string is what checkListChanged compares and what saveData sends, so both
        // rely on the same format.
        Gson gson = new Gson();
        return gson.toJson(ids);
    }

    /**
     * True when the given id string differs from the snapshot taken at the last load that returned
     * a list.
     */
    private boolean checkListChanged(String currentListStr) {
        if (PatchProxy.isSupport(new Object[]{currentListStr}, this, changeQuickRedirect, false, "2a8e99f15a336bef04d8505c258d9420", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{currentListStr}, this, changeQuickRedirect, false, "2a8e99f15a336bef04d8505c258d9420", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // The comparison is by exact string, so order counts: ids [12, 7] give ["12","7"] and [7,
        // 12] give ["7","12"], so a drag that swaps them counts as a change. mOriginCategoryIds is
        // "" until a category load succeeds, and no list string equals "", not even "[]", so
        // until then every list counts as changed.
        return !currentListStr.equals(mOriginCategoryIds);

    }

    /**
     * Runs on every start, not just the first, so coming back to this screen reloads the list and
     * replaces any unsaved reorder with the server order once data returns.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1629fd630bf96b20e1580db2ba613f03", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1629fd630bf96b20e1580db2ba613f03", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Shows the spinner and does not finish the screen afterwards.
        loadCategoryListData(false, false);
    }

    /**
     * isFinish closes the screen once the load answers; silentFlag skips the loading spinner. In
     * sub-category mode with no parent nothing is requested at all, so a requested finish never
     * comes either.
     */
    private void loadCategoryListData(boolean isFinish, boolean silentFlag) {
        if (!PatchProxy.isSupport(new Object[]{Byte.valueOf(isFinish ? (byte) 1 : (byte) 0), Byte.valueOf(silentFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3f10e33c789518202c5884f438d3c973", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            if (mSecondCategorySortFlag) {
                if (mParentCategory != null) {
                    loadSecondCategoryListData(mParentCategory.id, isFinish, silentFlag);
                }
            } else {
                loadFirstCateGorayListData(isFinish, silentFlag);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isFinish ? (byte) 1 : (byte) 0), Byte.valueOf(silentFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3f10e33c789518202c5884f438d3c973", new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        }
    }

    /**
     * Loads the top-level list; a save passes (true, true) so the reload runs without a spinner
     * and then finishes.
     */
    private void loadFirstCateGorayListData(boolean isFinish, boolean silentFlag) {
        if (!PatchProxy.isSupport(new Object[]{Byte.valueOf(isFinish ? (byte) 1 : (byte) 0), Byte.valueOf(silentFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5dab95a8ea0588386aab2ec32b7d1cd5", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            // Only the spinner is skipped; the callbacks call hideProgress either way.
            if (!silentFlag) {
                showProgress("正在加载数据...");
            }
            // Blanks the empty view while the request runs.
            foodEmptyCategoryEdit.setEmptyTextImage(-1, "");
            LogUtils.info(TAG, "load foodcategory in FoodCategoryListEditActivity begain");

            ResponseCallback foodTagCallback = new ResponseCallback<FoodTagResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // A null response only hides the progress: the list, the snapshot and the empty
                // view stay as they were, and isFinish is not acted on.
                private void handleFoodTagResponse(FoodTagResponse foodTagResponse) {
                    if (!PatchProxy.isSupport(new Object[]{foodTagResponse}, this, changeQuickRedirect, false, "2b79adf6b4466812471ec3ad7fd251cd", 4611686018427387904L, new Class[]{FoodTagResponse.class}, Void.TYPE)) {
                        FoodCategoryListEditActivity.this.hideProgress();
                        if (foodTagResponse != null) {
                            LogUtils.debug(TAG, "load foodcategory in FoodCategoryListEditActivity, success");
                            // Copies the response's scanSwitch into the static FoodUtil.scanSwitch
                            // field.
                            com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil.scanSwitch = foodTagResponse.scanSwitch;
                            if (null != foodTagResponse.data) {
                                // The adapter and the snapshot take the same list, so
                                // checkListChanged reports no change right after a load. With null
                                // data the old list and snapshot are kept.
                                mFoodCategories = foodTagResponse.data;
                                mCategoryAdapter.setCategories(mFoodCategories);
                                mOriginCategoryIds = createCategoryIdsStr(mFoodCategories);
                            }
                            // Set after any non-null response, so the empty-list image and text
                            // appear if the list turns out empty.
                            foodEmptyCategoryEdit.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_tag_list_empty));

                            // isFinish is the enclosing method's parameter, captured by this
                            // callback.
                            if (isFinish) {
                                FoodCategoryListEditActivity.this.finish();
                            }
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{foodTagResponse}, this, changeQuickRedirect, false, "2b79adf6b4466812471ec3ad7fd251cd", new Class[]{FoodTagResponse.class}, Void.TYPE);
                    }
                }

                @Override
                public final void onSuccess(FoodTagResponse foodTagResponse) {
                    FoodTagResponse foodTagResponse2 = foodTagResponse;
                    if (!PatchProxy.isSupport(new Object[]{foodTagResponse2}, this, changeQuickRedirect, false, "2b79adf6b4466812471ec3ad7fd251cd", 4611686018427387904L, new Class[]{FoodTagResponse.class}, Void.TYPE)) {
                        handleFoodTagResponse(foodTagResponse2);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{foodTagResponse2}, this, changeQuickRedirect, false, "2b79adf6b4466812471ec3ad7fd251cd", new Class[]{FoodTagResponse.class}, Void.TYPE);
                    }
                }

                @Override
                public final void onErrorResponse(@NonNull ErrorResponse errorResponse) {
                    if (!PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "b18cc4936c1b5a32421657a9310bd8ec", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        super.onErrorResponse(errorResponse);
                        FoodCategoryListEditActivity.this.hideProgress();
                        LogUtils.debug(TAG, "load foodcategory in FoodCategoryListEditActivity failed! error");
                        foodEmptyCategoryEdit.setEmptyTextImage(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_empty_food_page, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_tag_list_empty));
                    } else {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "b18cc4936c1b5a32421657a9310bd8ec", new Class[]{ErrorResponse.class}, Void.TYPE);
                    }
                }
            };
            // Sends the tag-list request with fixed arguments, tagged with getNetWorkTag().
            WMNetwork.sendRequest(WMNetwork.getService(GetFoodTAGRequestService.class).request("product", "0", "-1"), foodTagCallback, getNetWorkTag());
        } else {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isFinish ? (byte) 1 : (byte) 0), Byte.valueOf(silentFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5dab95a8ea0588386aab2ec32b7d1cd5", new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        }
    }

    /**
     * Loads the parent's detail by id; its sub-category list becomes the list being edited.
     */
    private void loadSecondCategoryListData(long categoryId, boolean isFinish, boolean silentFlag) {
        if (!PatchProxy.isSupport(new Object[]{Long.valueOf(categoryId), Byte.valueOf(isFinish ? (byte) 1 : (byte) 0), Byte.valueOf(silentFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3249a55332893bbbd73f31d30d73d8a6", 4611686018427387904L, new Class[]{Long.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            // As in the top-level load, only the spinner is skipped; the callbacks hide progress
            // regardless.
            if (!silentFlag) {
                showProgress("正在加载数据...");
            }
            if (mParentCategory != null) {
                LogUtils.info(TAG, "load second foodcategory in" + mParentCategory.name + " FoodCategoryListEditActivity begain");
            }

            ResponseCallback foodTagCallback = new ResponseCallback<BaseResponse<WmProductTagVo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse<WmProductTagVo> wmProductTagVoBaseResponse) {
                    if (!PatchProxy.isSupport(new Object[]{wmProductTagVoBaseResponse}, this, changeQuickRedirect, false, "4e2b29379a1c8d36242a56dfcf980ccf", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        FoodCategoryListEditActivity.this.hideProgress();
                        LogUtils.info(TAG, "load second foodcategory in FoodCategoryListEditActivity, success");
                        // The parent category is replaced by the server copy, and the list being
                        // edited becomes its sub-category list. The response code is not checked
                        // here.
                        // Without data the parent and the list stay; a finish asked for by a
                        // save still happens.
                        if (wmProductTagVoBaseResponse != null && wmProductTagVoBaseResponse.data != null) {
                            mParentCategory = wmProductTagVoBaseResponse.data;
                            mFoodCategories = (ArrayList<WmProductTagVo>) mParentCategory.subWmProductTagVos;
                            mCategoryAdapter.setCategories(mFoodCategories);
                            // A null sub-category list still goes to the adapter and into
                            // mFoodCategories, but the snapshot is kept; with mFoodCategories
                            // null, back and up then leave without asking.
                            if (mFoodCategories != null) {
                                mOriginCategoryIds = createCategoryIdsStr(mFoodCategories);
                            }
                        }
                        if (isFinish) {
                            FoodCategoryListEditActivity.this.finish();
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{wmProductTagVoBaseResponse}, this, changeQuickRedirect, false, "4e2b29379a1c8d36242a56dfcf980ccf", new Class[]{BaseResponse.class}, Void.TYPE);
                    }
                }

                @Override
                public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse<WmProductTagVo>> errorResponse) {
                    if (!PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "78bd10e83a2189ad32c024d1ab2a9b9d", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        super.onErrorResponse(errorResponse);
                        FoodCategoryListEditActivity.this.hideProgress();
                        LogUtils.info(TAG, "load second foodcategory in FoodCategoryListEditActivity, failed");
                    } else {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "78bd10e83a2189ad32c024d1ab2a9b9d", new Class[]{ErrorResponse.class}, Void.TYPE);
                    }
                }
            };
            // Asks for the single parent category by id, not for a list.
            GetDetailFoodCategoryRequestBuilder getDetailFoodCategoryRequestBuilder = WMNetwork.getService(GetDetailFoodCategoryRequestBuilder.class);
            WMNetwork.sendRequest(getDetailFoodCategoryRequestBuilder.request(categoryId), foodTagCallback, getNetWorkTag());

        } else {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(categoryId), Byte.valueOf(isFinish ? (byte) 1 : (byte) 0), Byte.valueOf(silentFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3249a55332893bbbd73f31d30d73d8a6", new Class[]{Long.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        }

    }

    /**
     * 列表移动处理
     */
    private ItemTouchCallback.ItemTouchCallbackListener onItemTouchCallbackListener = new ItemTouchCallback.ItemTouchCallbackListener() {
        // Drag and swipe edit mFoodCategories in place by position and tell the adapter which rows
        // changed; nothing is sent to the server until a save.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean onItemMove(int fromPosition, int toPosition) {
            if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(fromPosition), Integer.valueOf(toPosition)}, this, changeQuickRedirect, false, "21a03f27d1c65392041d04835fcd1fac", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
                // A missing list or either position outside it refuses the move, and false is
                // returned.
                if (null == mFoodCategories
                        || !isInList(fromPosition, mFoodCategories)
                        || !isInList(toPosition, mFoodCategories)) {
                    return false;
                }
                // Swaps neighbours one step at a time: [A,B,C] moved 0 to 1 gives [B,A,C], and a
                // further 1 to 2 gives [B,C,A].
                Collections.swap(mFoodCategories, fromPosition, toPosition);
                // Tells the adapter the row moved, so the view follows the swap in the data.
                mCategoryAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(fromPosition), Integer.valueOf(toPosition)}, this, changeQuickRedirect, false, "21a03f27d1c65392041d04835fcd1fac", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }

        @Override
        public final void onItemSwiped(int position) {
            if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "b1d64c4e8757775a4bb67fba89cc7c51", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                // A swipe on a missing list or an out-of-range position is ignored.
                if (null == mFoodCategories
                        || !isInList(position, mFoodCategories)) {
                    return;
                }
                // Removed only from the local list; a later save sends the shorter list of ids.
                mFoodCategories.remove(position);
                mCategoryAdapter.notifyItemRemoved(position);
            } else {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "b1d64c4e8757775a4bb67fba89cc7c51", new Class[]{Integer.TYPE}, Void.TYPE);
            }
        }

        @Override
        public final void onItemCleared(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        }
    };

    /**
     * Valid positions run from 0 to size minus 1. Example: with 3 items, 0, 1 and 2 pass, while -1
     * and 3 fail, as does any index on an empty list.
     */
    private boolean isInList(int index, List list) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index), list}, this, changeQuickRedirect, false, "45d5ef083c59378aa4497d137345d4b1", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index), list}, this, changeQuickRedirect, false, "45d5ef083c59378aa4497d137345d4b1", new Class[]{Integer.TYPE, List.class}, Boolean.TYPE)).booleanValue();
        }
        return index >= 0 && index < list.size();

    }

    @Override
    public void onBackPressed() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "baa610728db23d801db8d45e1d513e10", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // Like the action-bar back, this prompts only when the order has changed.
            if (mFoodCategories == null || mFoodCategories.size() <= 0 || !checkListChanged(createCategoryIdsStr(mFoodCategories))) {
                // setResult comes before super.onBackPressed so the result is set before the
                // activity finishes.
                setResult(RESULT_OK);
                super.onBackPressed();
            } else {
                showListSquChange();
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "baa610728db23d801db8d45e1d513e10", new Class[0], Void.TYPE);
        }
    }

    /**
     * Asks whether to save or drop the edited order; the dialog can't be closed by touching
     * outside or by back, so one of the two buttons must be chosen.
     */
    private void showListSquChange() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6dcc1d43679c69966727eb59599741f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            CommonDialog dialog = new CommonDialog.Builder(this).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setMessage(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_exit_dialog_msg));
            dialog.setPositiveButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_save), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (!PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "fa68598d459bc4e0f36c3db4898dbc7c", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        // Save runs the normal save path, which closes the screen only after a
                        // successful or code-2 reply; if the adapter's order matches the snapshot
                        // it just shows the no-change toast and the screen stays.
                        FoodCategoryListEditActivity.this.saveData();
                    } else {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "fa68598d459bc4e0f36c3db4898dbc7c", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    }
                }
            });
            dialog.setNegativeButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_exit), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (!PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e289d2bd62b96a44746e91e3c9007c22", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        // Exit drops the edits, sets RESULT_OK before finishing and sends nothing.
                        setResult(RESULT_OK);
                        FoodCategoryListEditActivity.this.finish();
                    } else {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "e289d2bd62b96a44746e91e3c9007c22", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    }
                }
            });
            dialog.show();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6dcc1d43679c69966727eb59599741f", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onFoodCategoryDeleteClick(final WmProductTagVo categoryVo) {
        if (!PatchProxy.isSupport(new Object[]{categoryVo}, this, changeQuickRedirect, false, "4156fb27ff17c8a54f8f5e19e0c3ae05", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            // The callbacks capture this dialog and dismiss it whichever way the request ends.
            final ProgressDialog progressDialog = com.sankuai.wme.utils.ProgressDialogUtil.showDialog(this, "正在数据操作...");
            ResponseCallback<BaseResponse<JSONObject>> callback = new ResponseCallback<BaseResponse<JSONObject>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse<JSONObject> jsonObjectBaseResponse) {
                    if (!PatchProxy.isSupport(new Object[]{jsonObjectBaseResponse}, this, changeQuickRedirect, false, "8907251e858d0e810f30f41d4be3ac0f", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        progressDialog.dismiss();
                        // Any code other than 0 closes the progress and shows nothing else.
                        if (0 == jsonObjectBaseResponse.code) {
                            LogUtils.info(TAG, "check category could delete sucess");
                            JSONObject tagJson = jsonObjectBaseResponse.data;
                            // optInt gives 0 and optString gives "" when a key is missing, so a
                            // reply without canDelete counts as not deletable and its toast text
                            // is empty.
                            int canDelete = tagJson.optInt("canDelete");
                            String msg = tagJson.optString("msg");
                            // Only the value 1 allows deletion; the server's message becomes
                            // either the dialog text or the toast.
                            if (canDelete == 1) {
                                showDeleteFoodCategoryDialog(FoodCategoryListEditActivity.this, categoryVo, msg);
                            } else {
                                Toast.makeText(FoodCategoryListEditActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{jsonObjectBaseResponse}, this, changeQuickRedirect, false, "8907251e858d0e810f30f41d4be3ac0f", new Class[]{BaseResponse.class}, Void.TYPE);
                    }
                }

                @Override
                public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse<JSONObject>> errorResponse) {
                    if (!PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "6a33c2e131e6716ca3b1fe050a130974", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        super.onErrorResponse(errorResponse);
                        progressDialog.dismiss();
                        LogUtils.info(TAG, "check category could delete error");
                    } else {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "6a33c2e131e6716ca3b1fe050a130974", new Class[]{ErrorResponse.class}, Void.TYPE);
                    }
                }
            };
            CheckDeleteTagRequestBuilder requestBuilder = WMNetwork.getService(CheckDeleteTagRequestBuilder.class);
            // The check is keyed by the category's id.
            WMNetwork.sendRequest(requestBuilder.request(categoryVo.id), callback, getNetWorkTag());
        } else {
            PatchProxy.accessDispatch(new Object[]{categoryVo}, this, changeQuickRedirect, false, "4156fb27ff17c8a54f8f5e19e0c3ae05", new Class[]{WmProductTagVo.class}, Void.TYPE);
        }
    }

    /**
     * A null activity shows nothing. The title is fixed, the message comes from the server, and
     * the dialog can only be closed by its two buttons.
     */
    private void showDeleteFoodCategoryDialog(Activity activity, final WmProductTagVo categoryVo, String msg) {
        if (!PatchProxy.isSupport(new Object[]{activity, categoryVo, msg}, this, changeQuickRedirect, false, "9806e1a5282e774fc3e8f3034f795a35", 4611686018427387904L, new Class[]{Activity.class, WmProductTagVo.class, String.class}, Void.TYPE)) {
            if (null != activity) {
                CommonDialog dialog = new CommonDialog.Builder(activity).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setTitle(activity.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_check_delete_title));
                dialog.setMessage(msg);
                dialog.setPositiveButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_del), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (!PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "70f92c35289f1463d26d52039047af29", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            // Only the adapter is told to remove the category; no request is sent
                            // from here.
                            mCategoryAdapter.removeCategory(categoryVo);
                        } else {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "70f92c35289f1463d26d52039047af29", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    }
                });
                dialog.setNegativeButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_no_del), new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (!PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "22a10be57ae2e180c083d1b6a642e910", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            // Cancel just dismisses the captured dialog and leaves the list
                            // unchanged.
                            dialog.dismiss();
                        } else {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "22a10be57ae2e180c083d1b6a642e910", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        }
                    }
                });
                dialog.show();
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{activity, categoryVo, msg}, this, changeQuickRedirect, false, "9806e1a5282e774fc3e8f3034f795a35", new Class[]{Activity.class, WmProductTagVo.class, String.class}, Void.TYPE);
        }

    }

    @Override
    public void onItemViewClear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "611af778b2d7c058faad2ad2854a73f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "611af778b2d7c058faad2ad2854a73f0", new Class[0], Void.TYPE);
        } else if (listFoodCategoryEdit.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !listFoodCategoryEdit.isComputingLayout()) {
            // Rebinds all rows, for example positions 0 to 4 when the adapter holds 5 items.
            mCategoryAdapter.notifyItemRangeChanged(0, mCategoryAdapter.getItemCount());
        }
    }
}
