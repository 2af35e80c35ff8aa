/*
 * Shows a list of food categories, either the top-level ones or the sub-categories of one parent,
 * lets the user reorder them by dragging, remove them after a server check, and saves the new
 * order. The Intent extras are read in onCreate, and each onStart loads the list from the server,
 * hands it to the adapter and stores a JSON array of its ids as the baseline. Drag callbacks swap
 * or remove entries in mFoodCategories. Saving and leaving both rebuild the id JSON and compare it
 * with that baseline. A save sends the parent id and the id JSON, then reloads silently and closes
 * the screen; leaving with unsaved changes first asks whether to save or exit.
 */
package com.sankuai.wme.wmproduct.exfood;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.AccountNotifier;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.ListDividerDecoration;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemDragCallback;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchCallback;
import com.sankuai.wme.utils.DialogUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.exfood.adapter.FoodCategoryListEditAdapter;
import com.sankuai.wme.wmproduct.exfood.data.CheckDeleteTagRequestBuilder;
import com.sankuai.wme.wmproduct.exfood.data.GetDetailFoodCategoryRequestBuilder;
import com.sankuai.wme.wmproduct.exfood.data.SaveFoodCategorySepRequestBuilder;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.FoodTagResponse;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;
import com.sankuai.wme.wmproductapi.request.GetFoodTAGRequestService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the adapter's action listener, so delete taps and the end-of-drag signal from rows come
 * back here. Every method first asks PatchProxy.isSupport whether the call is redirected; if so,
 * PatchProxy.accessDispatch runs instead and the body is skipped.
 */
public class FoodCategoryListEditActivity extends BaseTitleBackActivity implements FoodCategoryListEditAdapter.FoodCategoryActionListener {
    /**
     * Static redirect handle that every method passes to PatchProxy.isSupport; while it stays null
     * the normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag for the LogUtils calls, set in the static block to the simple class name.
     */
    public static final String TAG;
    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before that call and must not be
     * touched from the constructor.
     */
    @BindView(R.id.list_food_category_edit)
    public EmptyRecyclerView listFoodCategoryEdit;
    /**
     * Shown by the RecyclerView when the list is empty. Its text is blanked while loading and set
     * to the "no categories" message once a first-level load ends.
     */
    @BindView(R.id.food_empty_category_edit)
    public EmptyView foodEmptyCategoryEdit;
    /**
     * Working list of categories. It starts from the Intent extra (may be null), is replaced on
     * each successful load, and is mutated in place by the drag and swipe callbacks. Back and home
     * compare it with the baseline.
     */
    private ArrayList<WmProductTagVo> mFoodCategories;
    /**
     * Created in onCreate with no tags; it receives its data from setTags after each load.
     * saveData reads its tags field rather than mFoodCategories.
     */
    private FoodCategoryListEditAdapter mCategoryAdapter;
    /**
     * Drag and swipe listener built in the constructor. It reaches mFoodCategories and
     * mCategoryAdapter through the outer instance at call time, so it works even though both are
     * assigned later.
     */
    private ItemTouchCallback.OnItemTouchCallbackListener onItemTouchCallbackListener;
    /**
     * Wraps the listener above; attached to the RecyclerView in onCreate and handed to the adapter
     * so rows can start drags.
     */
    private ItemDragCallback itemTouchHelper;
    // 是否二级品类排序
    private boolean mSecondCategorySortFlag;
    /**
     * Parent whose sub-categories are edited, from the Intent extra. A second-level load replaces
     * it with the server's copy. saveData sends its id, or 0 when it is null.
     */
    private WmProductTagVo mParentCategory;
    /**
     * Baseline JSON of category ids taken at the last successful category load; every save and
     * exit check compares against it. It stays "" until such a load succeeds.
     */
    private String mOriginCategoryIds;

    static {
        PaladinResolver.trace("ac5a5d0112a420e25eefa2fc8d6bbed1");
        // Assigned in the static block, so it is set before any instance logs.
        TAG = FoodCategoryListEditActivity.class.getSimpleName();
    }

    /**
     * Sets the defaults that processIntentExtra may later overwrite: flag false and an empty
     * baseline. "" can never equal a Gson array, so any list counts as changed until a load
     * succeeds.
     */
    public FoodCategoryListEditActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "492aec385beb941656f067776b9a672b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "492aec385beb941656f067776b9a672b");
            return;
        }
        mSecondCategorySortFlag = false;
        mOriginCategoryIds = "";
        onItemTouchCallbackListener = new ItemTouchCallback.OnItemTouchCallbackListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onSwiped(int i) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "339a9b7cdb1c5d3176ab516aa16ce515", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "339a9b7cdb1c5d3176ab516aa16ce515");
                    return;
                }
                if (FoodCategoryListEditActivity.this.mFoodCategories == null || !FoodCategoryListEditActivity.this.isInList(i, FoodCategoryListEditActivity.this.mFoodCategories)) {
                    return;
                }
                // Removes from the list first and then notifies, so the adapter sees the new size
                // when it updates.
                FoodCategoryListEditActivity.this.mFoodCategories.remove(i);
                FoodCategoryListEditActivity.this.mCategoryAdapter.notifyItemRemoved(i);
            }

            @Override
            public final boolean onMove(int i, int i2) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, "f7fbbd4404a4c8a75d74b71df3a36313", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, patchRedirect, false, "f7fbbd4404a4c8a75d74b71df3a36313")).booleanValue();
                }
                if (FoodCategoryListEditActivity.this.mFoodCategories == null || !FoodCategoryListEditActivity.this.isInList(i, FoodCategoryListEditActivity.this.mFoodCategories) || !FoodCategoryListEditActivity.this.isInList(i2, FoodCategoryListEditActivity.this.mFoodCategories)) {
                    return false;
                }
                Collections.swap(FoodCategoryListEditActivity.this.mFoodCategories, i, i2);
                FoodCategoryListEditActivity.this.mCategoryAdapter.notifyItemMoved(i, i2);
                return true;
            }

            @Override
            public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            }
        };
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "9d45dd854f9ffdbf5fad164fb58cf768", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "9d45dd854f9ffdbf5fad164fb58cf768");
            return;
        }
        super.onCreate(bundle);
        setContentView(PaladinResolver.resolve(R.layout.activity_food_category_list_edit));
        ButterKnife.bind(this);
        processIntentExtra();
        mCategoryAdapter = new FoodCategoryListEditAdapter(this, null, mSecondCategorySortFlag);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listFoodCategoryEdit.setLayoutManager(linearLayoutManager);
        // Divider drawn between rows in the food_category_edit_line colour; the numeric arguments
        // go to ListDividerDecoration unchanged.
        listFoodCategoryEdit.addItemDecoration(new ListDividerDecoration(this, 1, 2, getResources().getColor(R.color.food_category_edit_line)));
        listFoodCategoryEdit.setAdapter(mCategoryAdapter);
        listFoodCategoryEdit.setEmptyCallback(foodEmptyCategoryEdit);
        // Blanks the empty view so no "empty" message appears before the first load answers.
        foodEmptyCategoryEdit.setEmptyTextImage(-1, "");
        itemTouchHelper = new ItemDragCallback(onItemTouchCallbackListener);
        itemTouchHelper.attachToRecyclerView(listFoodCategoryEdit);
        mCategoryAdapter.setItemTouchHelper(itemTouchHelper);
        mCategoryAdapter.setListener(this);
        // Single-level accounts see "管理分类" (manage categories). In sub-category mode the parent's
        // name is used, and the title is left as is if there is no parent. Otherwise the title is
        // "一级分类" (first-level categories).
        if (!AccountHelper.isMultiLevelCategory()) {
            getSupportActionBar().setTitle("管理分类");
        } else if (mSecondCategorySortFlag) {
            if (mParentCategory != null) {
                getSupportActionBar().setTitle(mParentCategory.name);
            }
        } else {
            getSupportActionBar().setTitle("一级分类");
        }
    }

    /**
     * Reads the optional extras: the preloaded list, the parent category and the sub-category
     * flag. A missing Intent, missing extras or a missing key leaves that field at its default
     * (null, null, false).
     */
    private void processIntentExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eae4a9c5accaae5c65c740f5e282fded", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eae4a9c5accaae5c65c740f5e282fded");
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("extra_food_category_list")) {
            // This list only fills the gap until the first successful load replaces
            // mFoodCategories; it never sets the baseline.
            mFoodCategories = extras.getParcelableArrayList("extra_food_category_list");
        }
        if (extras.containsKey("extra_food_category")) {
            mParentCategory = extras.getParcelable("extra_food_category");
        }
        if (extras.containsKey("extra_second_category_sort")) {
            mSecondCategorySortFlag = extras.getBoolean("extra_second_category_sort");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "de94b215fa579ee0926cda345da10e00", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "de94b215fa579ee0926cda345da10e00")).booleanValue();
        }
        getMenuInflater().inflate(R.menu.food_list_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "171d35d6dff373117872ea7e8bd3b78e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "171d35d6dff373117872ea7e8bd3b78e")).booleanValue();
        }
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            if (mFoodCategories == null || mFoodCategories.size() <= 0) {
                setResult(-1);
                return super.onOptionsItemSelected(menuItem);
            } else if (checkListChanged(createCategoryIdsStr(mFoodCategories))) {
                showListSquChange();
                return false;
            } else {
                setResult(-1);
                return super.onOptionsItemSelected(menuItem);
            }
        } else if (itemId == R.id.action_save_food) {
            // saveData only starts an asynchronous request; execution then falls through to
            // setResult and super like any other item.
            saveData();
        }
        setResult(-1);
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Builds the id JSON from the adapter's tags, so deletions made through removeTag are
     * included. If it equals the baseline, it shows a toast saying there is nothing to save and
     * returns. Otherwise it sends the parent id (0 for first-level) with the ids in display order.
     * The success handler reloads and finishes; failures only hide the progress.
     */
    private void saveData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "280caea9aa91e3f1dccdc152e6562273", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "280caea9aa91e3f1dccdc152e6562273");
            return;
        }
        String createCategoryIdsStr = createCategoryIdsStr(mCategoryAdapter.tags);
        if (!checkListChanged(createCategoryIdsStr)) {
            showToast("分类列表没有变动,无需保存");
            return;
        }
        showProgress("正在保存数据");
        // 0 is sent as the parent id when no parent is set, which is the first-level case.
        long parentId = mParentCategory != null ? mParentCategory.id : 0L;
        ResponseCallback callback = new ResponseCallback<BaseResponse>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, patchRedirect, false, "3da640b932d312eb1fd5b9cd128e2277", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, patchRedirect, false, "3da640b932d312eb1fd5b9cd128e2277");
                    return;
                }
                FoodCategoryListEditActivity.this.hideProgress();
                // Tells the account listener about the change before the response is checked, so
                // this runs even for a null body or a non-zero code.
                if (AccountNotifier.getListener() != null) {
                    AccountNotifier.getListener().notifyChanged();
                }
                if (baseResponse == null) {
                    return;
                }
                // Code 0 reloads silently with finishOnSuccess set; the screen closes only after
                // that reload succeeds. If the reload fails, the screen stays open with the old
                // baseline.
                if (baseResponse.code == 0) {
                    LogUtils.info(FoodCategoryListEditActivity.TAG, "save food category success!");
                    FoodCategoryListEditActivity.this.loadCategoryListData(true, true);
                } else if (baseResponse.code == 2) {
                    CommonDialog dialog = new CommonDialog.AlertDialogBuilder(FoodCategoryListEditActivity.this).create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setMessage(baseResponse.msg);
                    dialog.setPositiveButton(FoodCategoryListEditActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, "ac9bf545d285c1416d359745363de1f1", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, "ac9bf545d285c1416d359745363de1f1");
                                return;
                            }
                            FoodCategoryListEditActivity.this.loadCategoryListData(true, true);
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public final void onError(@NonNull ResponseError<BaseResponse> responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, patchRedirect, false, "dda36cbcf1d58c3eebd6f2bb94089880", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, patchRedirect, false, "dda36cbcf1d58c3eebd6f2bb94089880");
                    return;
                }
                // The base handler runs first, then the failure is logged and the progress hidden.
                // The baseline is unchanged, so the list still counts as modified.
                super.onError(responseError);
                LogUtils.info(FoodCategoryListEditActivity.TAG, "save food category fail, error!");
                FoodCategoryListEditActivity.this.hideProgress();
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(SaveFoodCategorySepRequestBuilder.class).request(parentId, createCategoryIdsStr), callback, getNetWorkTag());
    }

    /**
     * Maps each category's id to a string in list order and serialises the result with Gson. Ids
     * 12, 5, 40 give ["12","5","40"], and an empty list gives []. Because order is kept, a pure
     * reorder produces a different string, which is how checkListChanged detects it.
     */
    private String createCategoryIdsStr(List<WmProductTagVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "acedf3bdfaf5787c5cc99dab4fe69eb4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "acedf3bdfaf5787c5cc99dab4fe69eb4");
        }
        ArrayList arrayList = new ArrayList();
        for (WmProductTagVo wmProductTagVo : list) {
            arrayList.add(String.valueOf(wmProductTagVo.id));
        }
        return new Gson().toJson(arrayList);
    }

    /**
     * Plain string inequality against the baseline; the caller must pass non-null JSON from
     * createCategoryIdsStr.
     */
    private boolean checkListChanged(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "9f7cf6f101ab834c62f3f2f33a4b61ad", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "9f7cf6f101ab834c62f3f2f33a4b61ad")).booleanValue();
        }
        return !str.equals(mOriginCategoryIds);
    }

    /**
     * Runs on every start, including a return from another screen. A successful load with data
     * replaces the list and the baseline with the server's state; it is neither silent nor
     * finishing.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c093dcd64dc569851d25974e38897602", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c093dcd64dc569851d25974e38897602");
            return;
        }
        super.onStart();
        loadCategoryListData(false, false);
    }

    /**
     * Chooses the load path from the flag. In sub-category mode with no parent nothing is
     * requested and no progress is shown, so the baseline stays "".
     */
    private void loadCategoryListData(boolean finishOnSuccess, boolean silent) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(finishOnSuccess ? (byte) 1 : (byte) 0), Byte.valueOf(silent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "af37778c01951b7bfcb7991e36cdec8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(finishOnSuccess ? (byte) 1 : (byte) 0), Byte.valueOf(silent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "af37778c01951b7bfcb7991e36cdec8a");
        } else if (mSecondCategorySortFlag) {
            if (mParentCategory != null) {
                loadSecondCategoryListData(mParentCategory.id, finishOnSuccess, silent);
            }
        } else {
            loadFirstCateGorayListData(finishOnSuccess, silent);
        }
    }

    /**
     * Loads the top-level tag list. Progress is shown unless silent, and the empty view is blanked
     * while the request runs. On success with data the list, the adapter and the baseline are all
     * replaced from the same list, and the screen finishes if asked to.
     */
    private void loadFirstCateGorayListData(final boolean finishOnSuccess, boolean silent) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(finishOnSuccess ? (byte) 1 : (byte) 0), Byte.valueOf(silent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fcb68bfaf73823d759be0d6506378930", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(finishOnSuccess ? (byte) 1 : (byte) 0), Byte.valueOf(silent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fcb68bfaf73823d759be0d6506378930");
            return;
        }
        if (!silent) {
            showProgress("正在加载数据...");
        }
        foodEmptyCategoryEdit.setEmptyTextImage(-1, "");
        LogUtils.info(TAG, "load foodcategory in FoodCategoryListEditActivity begain");
        ResponseCallback<FoodTagResponse> responseCallback = new ResponseCallback<FoodTagResponse>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onSuccess(FoodTagResponse foodTagResponse) {
                FoodTagResponse foodTagResponse2 = foodTagResponse;
                if (PatchProxy.isSupport(new Object[]{foodTagResponse2}, this, patchRedirect, false, "c2ce32c378877a524a5605125d9a5619", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{foodTagResponse2}, this, patchRedirect, false, "c2ce32c378877a524a5605125d9a5619");
                    return;
                }
                FoodCategoryListEditActivity.this.hideProgress();
                // A null body returns before the empty-view text and before finish, so a finishing
                // reload that gets no body leaves the screen open.
                if (foodTagResponse2 == null) {
                    return;
                }
                LogUtils.debug(FoodCategoryListEditActivity.TAG, "load foodcategory in FoodCategoryListEditActivity, success");
                // Copies the server's scanSwitch into the static FoodUtil field, where other code
                // can read it after this load.
                FoodUtil.scanSwitch = foodTagResponse2.scanSwitch;
                if (foodTagResponse2.data != null) {
                    // The baseline is computed from the same list that goes to the adapter, so
                    // right after the load the list and the baseline match.
                    FoodCategoryListEditActivity.this.mFoodCategories = (ArrayList) foodTagResponse2.data;
                    FoodCategoryListEditActivity.this.mCategoryAdapter.setTags(FoodCategoryListEditActivity.this.mFoodCategories);
                    FoodCategoryListEditActivity.this.mOriginCategoryIds = FoodCategoryListEditActivity.this.createCategoryIdsStr(FoodCategoryListEditActivity.this.mFoodCategories);
                }
                // Set whether or not data came back, so an empty result shows the empty picture
                // and the "no tags" message.
                FoodCategoryListEditActivity.this.foodEmptyCategoryEdit.setEmptyTextImage(PaladinResolver.resolve(R.drawable.ic_empty_food_page), FoodCategoryListEditActivity.this.getString(R.string.food_tag_list_empty));
                if (finishOnSuccess) {
                    FoodCategoryListEditActivity.this.finish();
                }
            }

            @Override
            public final void onError(@NonNull ResponseError responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, patchRedirect, false, "da02b7a943bedd2a6e8a1d5628588fbd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, patchRedirect, false, "da02b7a943bedd2a6e8a1d5628588fbd");
                    return;
                }
                // On failure the list, the adapter and the baseline are untouched, the screen
                // never finishes, and the empty message is shown.
                super.onError(responseError);
                FoodCategoryListEditActivity.this.hideProgress();
                LogUtils.debug(FoodCategoryListEditActivity.TAG, "load foodcategory in FoodCategoryListEditActivity failed! error");
                FoodCategoryListEditActivity.this.foodEmptyCategoryEdit.setEmptyTextImage(PaladinResolver.resolve(R.drawable.ic_empty_food_page), FoodCategoryListEditActivity.this.getString(R.string.food_tag_list_empty));
            }
        };
        // The three request arguments are fixed values passed unchanged to
        // GetFoodTAGRequestService.
        String queryParam = String.valueOf(0);
        WMNetwork.sendRequest(WMNetwork.getService(GetFoodTAGRequestService.class).request("product", queryParam, String.valueOf(-1)), responseCallback, getNetWorkTag());
    }

    /**
     * Fetches the parent's detail, whose subWmProductTagVos holds the sub-categories to edit.
     * Unlike the first-level path, it never changes the empty view's text.
     */
    private void loadSecondCategoryListData(long parentId, final boolean finishOnSuccess, boolean silent) {
        if (PatchProxy.isSupport(new Object[]{new Long(parentId), Byte.valueOf(finishOnSuccess ? (byte) 1 : (byte) 0), Byte.valueOf(silent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f147e7eda6bcd315ab82b923e6f343de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(parentId), Byte.valueOf(finishOnSuccess ? (byte) 1 : (byte) 0), Byte.valueOf(silent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f147e7eda6bcd315ab82b923e6f343de");
            return;
        }
        if (!silent) {
            showProgress("正在加载数据...");
        }
        if (mParentCategory != null) {
            LogUtils.info(TAG, "load second foodcategory in" + mParentCategory.name + " FoodCategoryListEditActivity begain");
        }
        ResponseCallback<BaseResponse<WmProductTagVo>> responseCallback = new ResponseCallback<BaseResponse<WmProductTagVo>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onSuccess(BaseResponse<WmProductTagVo> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, patchRedirect, false, "73dc4cabea3ff88d75050d7d8c3a7043", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, patchRedirect, false, "73dc4cabea3ff88d75050d7d8c3a7043");
                    return;
                }
                FoodCategoryListEditActivity.this.hideProgress();
                LogUtils.info(FoodCategoryListEditActivity.TAG, "load second foodcategory in FoodCategoryListEditActivity, success");
                // Replaces the parent with the server's copy and shows its sub-categories, which
                // also become the baseline. Without data the parent, the list and the baseline stay.
                if (baseResponse != null && baseResponse.data != null) {
                    FoodCategoryListEditActivity.this.mParentCategory = baseResponse.data;
                    FoodCategoryListEditActivity.this.mFoodCategories = (ArrayList) FoodCategoryListEditActivity.this.mParentCategory.subWmProductTagVos;
                    FoodCategoryListEditActivity.this.mCategoryAdapter.setTags(FoodCategoryListEditActivity.this.mFoodCategories);
                    // A null sub-category list still reaches the adapter through setTags, but the
                    // previous baseline is kept.
                    if (FoodCategoryListEditActivity.this.mFoodCategories != null) {
                        FoodCategoryListEditActivity.this.mOriginCategoryIds = FoodCategoryListEditActivity.this.createCategoryIdsStr(FoodCategoryListEditActivity.this.mFoodCategories);
                    }
                }
                // Runs even when the body or its data is null, so a finishing reload closes the
                // screen whenever the request succeeds.
                if (finishOnSuccess) {
                    FoodCategoryListEditActivity.this.finish();
                }
            }

            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<WmProductTagVo>> responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, patchRedirect, false, "8da1086da4bd65cc8417cc229507add3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, patchRedirect, false, "8da1086da4bd65cc8417cc229507add3");
                    return;
                }
                // The base handler runs first, then the progress is hidden; the list and the
                // baseline stay as they were.
                super.onError(responseError);
                FoodCategoryListEditActivity.this.hideProgress();
                LogUtils.info(FoodCategoryListEditActivity.TAG, "load second foodcategory in FoodCategoryListEditActivity, failed");
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(GetDetailFoodCategoryRequestBuilder.class).request(parentId), responseCallback, getNetWorkTag());
    }

    /**
     * Bounds check used by the drag callbacks. With a list of size 3 it accepts 0 to 2 and rejects
     * -1 (RecyclerView's no-position value) and 3.
     */
    private boolean isInList(int i, List list) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), list}, this, changeQuickRedirect, false, "91ca84f5e8a3531dcfb18475b4ea2f69", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), list}, this, changeQuickRedirect, false, "91ca84f5e8a3531dcfb18475b4ea2f69")).booleanValue();
        }
        return i >= 0 && i < list.size();
    }

    /**
     * Same rule as home: only a non-empty list that differs from the baseline triggers the dialog.
     * An empty list, for example after every row was swiped away, exits with RESULT_OK without
     * asking.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45bd58c8f2fbacedf595d713f1b7a344", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45bd58c8f2fbacedf595d713f1b7a344");
        } else if (mFoodCategories != null && mFoodCategories.size() > 0 && checkListChanged(createCategoryIdsStr(mFoodCategories))) {
            showListSquChange();
        } else {
            setResult(-1);
            super.onBackPressed();
        }
    }

    /**
     * Asks whether to save or discard. It cannot be dismissed by touching outside or by back, so
     * the user must pick one of the two buttons.
     */
    private void showListSquChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d47e139177b21f3aba39c1707cad27fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d47e139177b21f3aba39c1707cad27fd");
            return;
        }
        CommonDialog dialog = new CommonDialog.AlertDialogBuilder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.food_exit_dialog_msg));
        dialog.setPositiveButton(getString(R.string.alert_save), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, "382c260a80e81207f82757507c7b1c31", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, "382c260a80e81207f82757507c7b1c31");
                    return;
                }
                // Starts the same save as the menu item. The screen closes only through that
                // save's successful reload.
                FoodCategoryListEditActivity.this.saveData();
            }
        });
        dialog.setNegativeButton(getString(R.string.alert_exit), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, "07f08923624101e9e39db98d9306f113", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, "07f08923624101e9e39db98d9306f113");
                    return;
                }
                // Exit drops local changes without any request and returns RESULT_OK, the same
                // result as a normal exit.
                FoodCategoryListEditActivity.this.setResult(-1);
                FoodCategoryListEditActivity.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onFoodCategoryDeleteClick(final WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "30b0cc157df1dc3dfd33e43680cef1b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "30b0cc157df1dc3dfd33e43680cef1b5");
            return;
        }
        final ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, "正在数据操作...");
        ResponseCallback<BaseResponse<JSONObject>> responseCallback = new ResponseCallback<BaseResponse<JSONObject>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onSuccess(BaseResponse<JSONObject> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, patchRedirect, false, "ee51303bab1fe9b662150dc918896854", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, patchRedirect, false, "ee51303bab1fe9b662150dc918896854");
                    return;
                }
                progressDialog.dismiss();
                if (baseResponse.code == 0) {
                    LogUtils.info(FoodCategoryListEditActivity.TAG, "check category could delete sucess");
                    JSONObject jSONObject = baseResponse.data;
                    // optInt and optString return 0 and "" when a key is missing, so a missing
                    // canDelete counts as not deletable.
                    int optInt = jSONObject.optInt("canDelete");
                    String optString = jSONObject.optString("msg");
                    if (optInt == 1) {
                        FoodCategoryListEditActivity.this.showDeleteFoodCategoryDialog(FoodCategoryListEditActivity.this, wmProductTagVo, optString);
                    } else {
                        ToastUtils2.show((Context) FoodCategoryListEditActivity.this, optString);
                    }
                }
            }

            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<JSONObject>> responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, patchRedirect, false, "ddad8fca4bc1fd92b745cc9337aeb477", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, patchRedirect, false, "ddad8fca4bc1fd92b745cc9337aeb477");
                    return;
                }
                super.onError(responseError);
                progressDialog.dismiss();
                LogUtils.info(FoodCategoryListEditActivity.TAG, "check category could delete error");
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(CheckDeleteTagRequestBuilder.class).request(wmProductTagVo.id), responseCallback, getNetWorkTag());
    }

    /**
     * Confirms a deletion with a fixed title and the server-provided message; a null activity
     * shows nothing. Confirming only removes the tag from the adapter. The server learns of the
     * removal only when saveData sends an id list without it.
     */
    private void showDeleteFoodCategoryDialog(Activity activity, final WmProductTagVo wmProductTagVo, String str) {
        if (PatchProxy.isSupport(new Object[]{activity, wmProductTagVo, str}, this, changeQuickRedirect, false, "f2bfeb833efa068de68804d7d6d4073b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, wmProductTagVo, str}, this, changeQuickRedirect, false, "f2bfeb833efa068de68804d7d6d4073b");
            return;
        } else if (activity == null) {
            return;
        } else {
            final CommonDialog dialog = new CommonDialog.AlertDialogBuilder(activity).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle(activity.getString(R.string.food_check_delete_title));
            dialog.setMessage(str);
            dialog.setPositiveButton(getString(R.string.alert_del), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, "9adfb4eef75db6b42bda140b0c183b87", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, "9adfb4eef75db6b42bda140b0c183b87");
                    } else {
                        // Removes the tag through the adapter. saveData builds its ids from the
                        // adapter's tags, so this removal is part of the next save.
                        FoodCategoryListEditActivity.this.mCategoryAdapter.removeTag(wmProductTagVo);
                    }
                }
            });
            dialog.setNegativeButton(getString(R.string.alert_no_del), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, "293f4bba19cf9a86d9d20b47dccb65b2", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, "293f4bba19cf9a86d9d20b47dccb65b2");
                    } else {
                        // Dismissed explicitly because the dialog was made non-cancelable.
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onItemViewClear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "032549fdab2541b92e6df2e74cd8d089", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "032549fdab2541b92e6df2e74cd8d089");
        } else if (listFoodCategoryEdit.getScrollState() != 0 || listFoodCategoryEdit.isComputingLayout()) {
        } else {
            mCategoryAdapter.notifyItemRangeChanged(0, mCategoryAdapter.getItemCount());
        }
    }
}
