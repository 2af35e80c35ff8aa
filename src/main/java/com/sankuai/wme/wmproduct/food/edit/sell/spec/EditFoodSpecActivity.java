/*
 * Shows a food's specs as editable rows (EditFoodSpecItem) stacked in llSpecContainer and returns
 * the edited list to the caller. The rows are seeded from SKUs passed in the starting intent, and
 * the container of rows is the only record of them. A user can add rows up to a cap, delete rows
 * after a server-side check, and fill a row's name from a horizontal list of suggested names. That
 * list shows while a name field has focus and the keyboard is open. Index renumbering, the add
 * button's state, the disabled suggestions, and the weight flag and units from two async lookups
 * all come from walking the rows with iterateItems. On save, each row's SKU is collected and sent
 * back as the activity result.
 */
package com.sankuai.wme.wmproduct.food.edit.sell.spec;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.label.BaseTitleBackSaveActivity;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.ViewLayoutObserver;
import com.sankuai.wme.wmproduct.boxfee.BoxFeeLoader;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.food.NormalRecyclerViewAdapter;
import com.sankuai.wme.wmproduct.food.ProductSpuSpecsSugService;
import com.sankuai.wme.wmproduct.food.edit.weight.WeightProData;
import com.sankuai.wme.wmproduct.food.edit.weight.WeightUnitListData;
import com.sankuai.wme.wmproduct.net.api.FoodRecycleApi;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Inherits a title bar with back and save actions; the save tap comes in through
 * onTitleSaveClicked, whose return value is always true here.
 */
public class EditFoodSpecActivity extends BaseTitleBackSaveActivity {

    static {
        Paladin.record("3f9e6ce099f85215c25500704e3f9172");
    }

    private static final String TAG = EditFoodSpecActivity.class.getSimpleName();

    /**
     * Static hook that PatchProxy checks in every guard below; when PatchProxy.isSupport reports a
     * dispatch for a method, accessDispatch runs in its place and the rest of that method's body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Vertical container holding one EditFoodSpecItem per spec; iterateItems, the index and
     * add-button logic, and save all read rows from here.
     */
    @BindView(R.id.llSpecContainer)
    public LinearLayout llSpecContainer;

    /**
     * Area holding the add control; it is hidden while the soft keyboard is open and shown again
     * when it closes.
     */
    @BindView(R.id.groupAdd)
    public View groupAdd;

    /**
     * Scrolls the spec rows; it is moved to a newly added row and to the first row that fails to
     * collect on save.
     */
    @BindView(R.id.scroller)
    public ScrollView scroller;

    /**
     * Add-spec button; updateAddEnable toggles its enabled and clickable state and swaps its text
     * once the row cap is reached.
     */
    @BindView(R.id.tv_add)
    public TextView tvAdd;

    /**
     * Horizontal list of suggested spec names, shown only while a spec name field is being edited.
     */
    @BindView(R.id.rcv_tag)
    public RecyclerView mRcvTag;

    /**
     * Adapter of the suggestion list; it receives the names from the server and the list of names
     * already used, which it is given as disabled items.
     */
    private NormalRecyclerViewAdapter mNormalTextViewHolder;

    /**
     * Row whose name field had focus when a suggestion was tapped; it is reset to null before each
     * search.
     */
    private EditFoodSpecItem currentFocusedItem;

    /**
     * SKUs taken from the intent; they are read only when initItems builds the rows, and later
     * edits live in the row views, not in this list.
     */
    private ArrayList<WmProductSkuVo> productSkuVos = new ArrayList<>();

    /**
     * Supplies the box fee config that every row gets; its config listener triggers initItems.
     */
    private BoxFeeLoader mBoxFeeLoader = new BoxFeeLoader(this);

    /**
     * Holds only the most recent delete check subscription, which onStop unsubscribes.
     */
    private Subscription deleteSubscription;

    /**
     * Reused list of spec names that are already in use; getDisabledTagList clears and refills it
     * from the rows each time it is called.
     */
    private @NonNull ArrayList<String> disabledTagLabels = new ArrayList<>();

    /**
     * Product name from the intent; when it stays empty, checkWeightPro sends no request.
     */
    private String mProductName = "";
    /**
     * Weight units from the server; the value stays null until initUnit's response arrives and is
     * handed to each row as it stands.
     */
    private WeightUnitListData mUnits;
    /**
     * Flag from the weight lookup that is passed to every row through setSpecWeightPro; it stays
     * false until that lookup succeeds.
     */
    private boolean mWeightPro = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5060f310507ae68a5ab4ecadcf8f2ff4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5060f310507ae68a5ab4ecadcf8f2ff4");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_edit_food_spec));
        ButterKnife.bind(this);
        // handleIntent has to run before checkWeightPro, which reads the product name that
        // handleIntent stores.
        handleIntent(getIntent());
        initKeyboardListener();
        initTagFlow();
        checkWeightPro();
        initUnit();
        // The spec rows are built only when the box fee loader reports a config, so that each row
        // receives a config when it is bound; every later config change rebuilds all rows from
        // productSkuVos.
        mBoxFeeLoader.addConfigListener(new BoxFeeLoader.BoxFeeConfigListener() {
            @Override
            public void onConfigChanged(BoxFeeConfig config) {
                if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "552d0b1269dc72d24073975dc31700d9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "552d0b1269dc72d24073975dc31700d9");
                    return;
                }
                initItems();
            }
        });
    }


    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc0081453e7dc1b86d9e312e02bf2cdf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc0081453e7dc1b86d9e312e02bf2cdf");
            return;
        }
        super.onResume();
        // Sends an exposure event for this page each time it is resumed.
        OceanTracker.create(this, "c_j058qsfo", "b_waimai_e_8awyn3w2_mv").prepare().send();
    }

    private void handleIntent(@NonNull Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "c655b91256638afd8aca3451d07ac05f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "c655b91256638afd8aca3451d07ac05f");
            return;
        }
        // The SKU list is replaced only when the extra holds at least one SKU; a missing or empty
        // extra leaves productSkuVos empty, and initItems then builds no rows.
        if (intent.hasExtra("food_format_list")) {
            ArrayList<WmProductSkuVo> skus = intent.getParcelableArrayListExtra("food_format_list");
            if (!CollectionUtils2.isEmpty(skus)) {
                productSkuVos.clear();
                productSkuVos.addAll(skus);
            }
        }
        // When the extra is absent, mProductName keeps its empty default.
        if(intent.hasExtra("key_product_name")){
            mProductName = intent.getStringExtra("key_product_name");
        }
    }

    private void initItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c15fb9958a721ce074f411a143b57f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c15fb9958a721ce074f411a143b57f6");
            return;
        }
        // Clears the container first, so that a repeated config callback rebuilds the rows instead
        // of adding a second set.
        llSpecContainer.removeAllViews();
        for (WmProductSkuVo skuVo : productSkuVos) {
            // indexOf gives the position of the first equal element in productSkuVos;
            // onItemCountChanged then renumbers every row by its place in the container.
            EditFoodSpecItem item = buildInputItem(productSkuVos.indexOf(skuVo));
            // The box fee config is set before bindSku, so the row already has it when it shows
            // the bound SKU.
            item.setBoxFeeConfig(getBoxFeeConfig());
            item.bindSku(skuVo);
            llSpecContainer.addView(item);
        }
        // Renumbers the rows and sets the add button's state for the new row count, marking a lone
        // row with index -1.
        onItemCountChanged();

        // Marks the names already used by the new rows as disabled in the suggestion list.
        updateDisableList4TagFlow();

        initTagList();

        // Applies the weight flag and units already known to the fresh rows; responses that arrive
        // later apply them again through their own callbacks.
        updateItemWeightPro();

    }

    /**
     * Fetches suggested spec names under a loading indicator and hands them to the suggestion
     * adapter; on error the indicator is only dismissed and the list stays as it was.
     */
    private void initTagList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ded2d093bdf4c1c4071c1d4dd88d41e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ded2d093bdf4c1c4071c1d4dd88d41e8");
            return;
        }
        showProgress(R.string.loading);
        ResponseCallback<BaseResponse<ArrayList<String>>> callback = new ResponseCallback<BaseResponse<ArrayList<String>>>() {
            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<ArrayList<String>>> error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "7d1d974bc21f8ffdcddf8de8f9bf8999", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "7d1d974bc21f8ffdcddf8de8f9bf8999");
                    return;
                }
                super.onError(error);
                hideProgress();
            }

            @Override
            public final void onSuccess(BaseResponse<ArrayList<String>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "e53b1ace30df00c7d8cf9159386dfaa9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "e53b1ace30df00c7d8cf9159386dfaa9");
                    return;
                }
                hideProgress();
                ArrayList<String> labels = response.data;
                mNormalTextViewHolder.setItems(labels);
            }
        };
        // Tagged with the activity's network tag, which ties the request to this screen.
        WMNetwork.sendRequest(WMNetwork.getService(ProductSpuSpecsSugService.class).request(), callback, getNetWorkTag());
    }

    private void initKeyboardListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8038517124efa82b76ec5b15f1afaf73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8038517124efa82b76ec5b15f1afaf73");
            return;
        }
        // Watches layout changes of the root container to tell when the soft keyboard opens or
        // closes.
        new ViewLayoutObserver(findViewById(R.id.cl_container)).setListener(new ViewLayoutObserver.KeyboardListener() {
            @Override
            public void onKeyboardOpened(int bottomBarHeight) {
                if (PatchProxy.isSupport(new Object[]{new Integer(bottomBarHeight)}, this, changeQuickRedirect, false, "02f88b4f3130e114b22a8599044a915c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(bottomBarHeight)}, this, changeQuickRedirect, false, "02f88b4f3130e114b22a8599044a915c");
                    return;
                }
                LogUtils.d("SoftKeyboardStateHelper opend");
                // While typing, the add area is hidden; the suggestions appear only when the
                // focused field is a spec name, not a stock or box field.
                groupAdd.setVisibility(View.GONE);
                if (isSpecNameHasFocus()) {
                    mRcvTag.setVisibility(View.VISIBLE);
                    // Refreshes the disabled names so that names typed since the last refresh are
                    // greyed out.
                    updateDisableList4TagFlow();
                }

            }

            @Override
            public void onKeyboardClosed() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eee20d3e717fa15817c0e42810a14acb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eee20d3e717fa15817c0e42810a14acb");
                    return;
                }
                LogUtils.d("SoftKeyboardStateHelper", "closed");
                groupAdd.setVisibility(View.VISIBLE);
                mRcvTag.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Asks the server whether this product name requires weight, then pushes the flag to every
     * row; with no product name the request is never sent.
     */
    private void checkWeightPro() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7893005ed46b14da1362fdcad24a9f0", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7893005ed46b14da1362fdcad24a9f0");
            return;
        }

        if(TextUtils.isEmpty(mProductName)){
            return;
        }

        FoodRecycleApi.getWeightPro(getNetWorkTag(), new ResponseCallback<BaseResponse<WeightProData>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<WeightProData> response) {
                if(PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "b1c8b9dd2a4c7b0e5cc96bac6a8ff8d5", 4611686018427387904L)){
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "b1c8b9dd2a4c7b0e5cc96bac6a8ff8d5");
                    return;
                }
                // A null payload, or an activity already finishing, is ignored, so mWeightPro
                // keeps its last value.
                if(response.data == null || isFinishing()){
                    return;
                }
                WeightProData weightProData = response.data;
                mWeightPro = weightProData.must;
                updateItemWeightPro();
            }
        }, mProductName);
    }

    /**
     * Gives each current row the latest weight flag and units; it is called from initItems, from
     * add, and from both lookup callbacks, so the rows end up with whichever values arrived last.
     */
    private void updateItemWeightPro(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f4a6a0a5825a60e8bd39552a9e86918", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f4a6a0a5825a60e8bd39552a9e86918");
            return;
        }
        iterateItems(new ItemAction() {
            @Override
            public int applyToItem(@NonNull EditFoodSpecItem item, int index) {
                if(PatchProxy.isSupport(new Object[]{item, new Integer(index)}, this, changeQuickRedirect, false, "37f38228eca35d18c78fa1f4a2eecc76", 4611686018427387904L)){
                    return (int) PatchProxy.accessDispatch(new Object[]{item, new Integer(index)}, this, changeQuickRedirect, false, "37f38228eca35d18c78fa1f4a2eecc76");
                }
                item.setSpecWeightPro(mWeightPro, mUnits);
                // actionIgnore lets iterateItems move on just as actionKeep would, so every row is
                // visited.
                return ItemAction.actionIgnore;
            }
        });
    }

    /**
     * The result is true when some row's name field has focus: that row returns actionStop,
     * iterateItems then returns false, and the result is negated. With no rows it is false.
     */
    private boolean isSpecNameHasFocus(){
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9c2d7e3bc734ad4b7a5d972126961a2a", 4611686018427387904L)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "9c2d7e3bc734ad4b7a5d972126961a2a");
        }
        return !iterateItems(new ItemAction() {
            @Override
            public int applyToItem(@NonNull EditFoodSpecItem item, int index) {
                if(PatchProxy.isSupport(new Object[]{item, new Integer(index)}, this, changeQuickRedirect, false, "2cc2ec0403c1209f2662610ded39b9f4", 4611686018427387904L)){
                    return (int) PatchProxy.accessDispatch(new Object[]{item, new Integer(index)}, this, changeQuickRedirect, false, "2cc2ec0403c1209f2662610ded39b9f4");
                }
                if(item.isNameFocused()){
                    return ItemAction.actionStop;
                }
                return ItemAction.actionKeep;
            }
        });
    }

    /**
     * Loads the list of weight units and pushes it to the rows; a null payload or an error leaves
     * mUnits unchanged.
     */
    private void initUnit() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a90ea725642b65424227c06c581b7fd6", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a90ea725642b65424227c06c581b7fd6");
            return;
        }
        FoodRecycleApi.getWeightUnits(getNetWorkTag(), new ResponseCallback<BaseResponse<WeightUnitListData>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<WeightUnitListData> response) {
                if(PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "a48f2e6a0f472b8a06106653fa5fef38", 4611686018427387904L)){
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "a48f2e6a0f472b8a06106653fa5fef38");
                    return;
                }
                if(response.data == null){
                    return;
                }
                mUnits = response.data;

                updateItemWeightPro();
            }

            @Override
            public void onError(@NonNull ResponseError<BaseResponse<WeightUnitListData>> error) {

            }
        });
    }

    private void initTagFlow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2fbfa6242e5cdbabe8297d10607c693", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2fbfa6242e5cdbabe8297d10607c693");
            return;
        }
        // Horizontal layout, so the suggestions scroll sideways in a single line.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRcvTag.setLayoutManager(manager);
        NormalRecyclerViewAdapter.OnItemClickListener onItemClickListener = new NormalRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String label) {
                if (PatchProxy.isSupport(new Object[]{label}, this, changeQuickRedirect, false, "f9094933e7f30c15a42d24461192a318", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{label}, this, changeQuickRedirect, false, "f9094933e7f30c15a42d24461192a318");
                    return;
                }
                SeedManager.getInstance().getSeedStore().saveLog("30000198", "click_food_suggestion");
                LogUtils.d("NormalTextViewHolder", "onClick-->  " + label);
                // The tapped label is added to the disabled list at once; the next
                // getDisabledTagList call rebuilds that list from the row names.
                disabledTagLabels.add(label);
                setSpecName2CurrentFocusedItem(label);
                // Hides the suggestion list and the keyboard once the name has been filled in.
                hideSoftKeyboard();
            }
        };
        mNormalTextViewHolder = new NormalRecyclerViewAdapter(this);
        mRcvTag.setAdapter(mNormalTextViewHolder);
        mNormalTextViewHolder.setListener(onItemClickListener);
    }


    /**
     * 收起软键盘
     */
    private void hideSoftKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c461352f78a882fcca9ca038ccbd8879", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c461352f78a882fcca9ca038ccbd8879");
            return;
        }
        // The suggestion list is hidden first, even when nothing has focus and the keyboard call
        // is skipped.
        mRcvTag.setVisibility(View.GONE);

        // getCurrentFocus may return null; when it does, there is no window token to close the
        // keyboard with.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * 将格式名称标签 设置到当前获得焦点的格式输入框
     */
    private void setSpecName2CurrentFocusedItem(final String specName) {
        if (PatchProxy.isSupport(new Object[]{specName}, this, changeQuickRedirect, false, "2b82e5c24050cb5f51249a92448812b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{specName}, this, changeQuickRedirect, false, "2b82e5c24050cb5f51249a92448812b0");
            return;
        }
        // Reset before the search, so that a row found on an earlier tap is not reused when no row
        // has focus now.
        currentFocusedItem = null;
        iterateItems(new ItemAction() {
            @Override
            public int applyToItem(@NonNull EditFoodSpecItem item, int index) {
                if (PatchProxy.isSupport(new Object[]{item, new Integer(index)}, this, changeQuickRedirect, false, "0dd7dd52c897014a3de4b1ec8589d8ef", 4611686018427387904L)) {
                    return (int) PatchProxy.accessDispatch(new Object[]{item, new Integer(index)}, this, changeQuickRedirect, false, "0dd7dd52c897014a3de4b1ec8589d8ef");
                }
                // The first row whose name field has focus wins and stops the walk.
                if (item.isNameFocused()) {
                    currentFocusedItem = item;
                    return ItemAction.actionStop;
                }
                return ItemAction.actionKeep;
            }
        });
        // With no focused name field the tapped label is dropped, though it has already been added
        // to the disabled list.
        if (currentFocusedItem != null) {
            currentFocusedItem.setSpecName(specName);
        }
    }


    /**
     * Returns the loader's current config, which is handed to each row as it is built or added.
     */
    private BoxFeeConfig getBoxFeeConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "131fda066b71af15d87b92ff88866604", 4611686018427387904L)) {
            return (BoxFeeConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "131fda066b71af15d87b92ff88866604");
        }
        return mBoxFeeLoader.getConfig();
    }

    /**
     * Appends a blank spec row, renumbers the rows, refreshes the add button, and scrolls down to
     * the new row.
     */
    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5edb34a2fbe0d42fcba4836f0e8d4be0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5edb34a2fbe0d42fcba4836f0e8d4be0");
            return;
        }
        // The -1 index is a placeholder; onItemCountChanged gives the row its real position right
        // after it is added.
        EditFoodSpecItem item = buildInputItem(-1);
        item.setBoxFeeConfig(getBoxFeeConfig());
        item.bindSku(WmProductSkuVo.createEmptySkuVo());
        llSpecContainer.addView(item);
        onItemCountChanged();

        // The new row receives the current weight flag and units, which would otherwise stay unset
        // until the next lookup callback.
        updateItemWeightPro();

        // Posted so that the scroll runs after layout, when the measured height already includes
        // the new row; scrolling by the full height reaches the bottom.
        llSpecContainer.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c87b400105255e3fddd7391c9403729", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c87b400105255e3fddd7391c9403729");
                    return;
                }
                scroller.smoothScrollBy(0, llSpecContainer.getMeasuredHeight());
            }
        });
    }

    /**
     * Creates a row and connects its callbacks to this activity: delete, focus changes, and
     * clearing focus when stock or box fee editing starts.
     */
    private EditFoodSpecItem buildInputItem(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "662de8103db7ea7c106bcc4498ee891d", 4611686018427387904L)) {
            return (EditFoodSpecItem) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "662de8103db7ea7c106bcc4498ee891d");
        }
        EditFoodSpecItem item = new EditFoodSpecItem(this);
        item.setActionCallback(new EditFoodSpecItem.ActionCallback() {
            @Override
            public void onDeleteClicked2(final EditFoodSpecItem target) {
                if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "826d1c046ecebd99cbb45f372d0907d6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "826d1c046ecebd99cbb45f372d0907d6");
                    return;
                }
                SeedManager.getInstance().getSeedStore().saveLog("30000051", "click_delete_food_spec");
                // With more than two rows, deletion goes straight to the server check; with two or
                // fewer, the user must first confirm in a dialog. For example, a row deleted out
                // of 3 is checked at once, while one deleted out of 2 asks first.
                if (llSpecContainer.getChildCount() > 2) {
                    tryRemoveSpecItem(target);
                } else {
                    DialogHelper.show(EditFoodSpecActivity.this,
                            R.string.food_title,
                            R.string.food_delete_dialog,
                            getString(R.string.food_edit_continue),
                            null,
                            getString(R.string.delete),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "9f8d9b4dec9210a2a1e350f6c84f9dca", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "9f8d9b4dec9210a2a1e350f6c84f9dca");
                                        return;
                                    }
                                    tryRemoveSpecItem(target);
                                }
                            });
                }
            }

            @Override
            public void onStockEdit(EditFoodSpecItem target) {
                if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "4f4fe3c29f93ab928b7b236bdc655127", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "4f4fe3c29f93ab928b7b236bdc655127");
                    return;
                }
                // Clears the current focus before stock editing, which also ends any name editing
                // and its suggestions.
                clearFocus();
            }

            @Override
            public void onBoxEdit(EditFoodSpecItem target) {
                if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "09af9cf60973befbcddce8ae24399a8e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "09af9cf60973befbcddce8ae24399a8e");
                    return;
                }
                clearFocus();
            }

            @Override
            public void onNameFocusChanged(EditFoodSpecItem target, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{target, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "164c72e07d815a721871ba5519f84c1b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{target, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "164c72e07d815a721871ba5519f84c1b");
                    return;
                }
                // Focus on a name field shows the suggestions and refreshes the disabled names;
                // losing focus hides them.
                displayTagFlow(hasFocus);
            }


            @Override
            public void onWeightUnitChanged() {

            }

            private void clearFocus() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11c6e76a0ee05759bde4ccb5aae9906b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11c6e76a0ee05759bde4ccb5aae9906b");
                    return;
                }
                View view = getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
            }
        });
        item.setIndex(index);
        return item;
    }

    /**
     * Asks the row whether its spec may be deleted, and acts on the string the check emits.
     */
    public void tryRemoveSpecItem(final EditFoodSpecItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "b62ab44584e63e26f556320085ca26a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "b62ab44584e63e26f556320085ca26a3");
            return;
        }
        // The subscription is stored so that onStop can cancel a pending check; a new delete
        // replaces the stored one.
        deleteSubscription = item.checkCanDeleteSpec().subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "fac2200c18658d4a6cf078abc0ebf1c2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "fac2200c18658d4a6cf078abc0ebf1c2");
                    return;
                }
                // A failed check removes nothing and shows a network error toast.
                ToastUtils2.show((Context) EditFoodSpecActivity.this, getString(R.string.network_error_toast));
                LogUtils.e(TAG, e);
            }

            @Override
            public void onNext(String s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "abe3453fa3d41a1745bb1b4ce8f5d469", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "abe3453fa3d41a1745bb1b4ce8f5d469");
                    return;
                }
                handleResult(s);
            }

            private void handleResult(String s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "abe3453fa3d41a1745bb1b4ce8f5d469", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "abe3453fa3d41a1745bb1b4ce8f5d469");
                    return;
                }
                // An empty or null reply means the delete is allowed: the row is removed and the
                // rest are renumbered. Any other text is shown as the reason in a restriction
                // dialog.
                if (TextUtils.isEmpty(s)) {
                    llSpecContainer.removeView(item);
                    onItemCountChanged();
                } else {
                    FoodUtil.showRestrictionDialog(EditFoodSpecActivity.this, s);
                }
            }
        });
    }

    /**
     * Shows the suggestion list and refreshes its disabled names, or hides it.
     */
    private void displayTagFlow(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7de3358862a10bc5d038af614d9ee097", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7de3358862a10bc5d038af614d9ee097");
            return;
        }
        if (visible) {
            mRcvTag.setVisibility(View.VISIBLE);
            updateDisableList4TagFlow();
        } else {
            mRcvTag.setVisibility(View.GONE);
        }
    }

    private void updateDisableList4TagFlow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee2bf138c73d86168b2ca983e491585c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee2bf138c73d86168b2ca983e491585c");
            return;
        }
        List<String> disabledTagList = getDisabledTagList();
        mNormalTextViewHolder.setDisabledItems(disabledTagList);
    }

    /**
     * Collects every row's current spec name into the shared disabledTagLabels and returns that
     * same list object, not a copy.
     */
    private List<String> getDisabledTagList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea6dd96ca1a2426c56b137efec35a1d4", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea6dd96ca1a2426c56b137efec35a1d4");
        }
        disabledTagLabels.clear();
        iterateItems(new ItemAction() {
            @Override
            public int applyToItem(@NonNull EditFoodSpecItem item, int index) {
                if (PatchProxy.isSupport(new Object[]{item, new Integer(index)}, this, changeQuickRedirect, false, "6ab2103aab3118a59e89a5acb47c1114", 4611686018427387904L)) {
                    return (int) PatchProxy.accessDispatch(new Object[]{item, new Integer(index)}, this, changeQuickRedirect, false, "6ab2103aab3118a59e89a5acb47c1114");
                }
                // Every row is added, including ones with an empty name, so duplicates and blanks
                // can appear in the list.
                disabledTagLabels.add(item.getSpecName());
                return ItemAction.actionKeep;
            }
        });
        return disabledTagLabels;
    }

    /**
     * Runs after any add or remove: renumbering must come first so that a lone row ends up marked
     * -1, then the add button is updated.
     */
    public void onItemCountChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "715193f94e7735e1c1ed7336c0c46d3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "715193f94e7735e1c1ed7336c0c46d3e");
            return;
        }
        updateItemIndexes();
        updateAddEnable();
    }

    public void updateAddEnable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf07746b41c3607245e739f5c58201cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf07746b41c3607245e739f5c58201cd");
            return;
        }
        // Adding is allowed below 10 children. For example, 9 rows leave the button enabled; after
        // the 10th is added it is disabled and shows the other label.
        boolean enableAdd = llSpecContainer.getChildCount() < 10;

        tvAdd.setEnabled(enableAdd);
        tvAdd.setClickable(enableAdd);
        tvAdd.setText(enableAdd ? R.string.edit_food_spec_submit_title : R.string.edit_food_spec_submit_title_disable);
    }

    /**
     * Sets each row's index to its position in the container, then marks a lone row specially.
     */
    private void updateItemIndexes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab9be742db0f8facf8f18e48889faeed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab9be742db0f8facf8f18e48889faeed");
            return;
        }
        iterateItems(new ItemAction() {
            @Override
            public int applyToItem(@NonNull EditFoodSpecItem item, int index) {
                if (PatchProxy.isSupport(new Object[]{item, new Integer(index)}, this, changeQuickRedirect, false, "df343b615edb75f8fabed42c5456fd32", 4611686018427387904L)) {
                    return (int) PatchProxy.accessDispatch(new Object[]{item, new Integer(index)}, this, changeQuickRedirect, false, "df343b615edb75f8fabed42c5456fd32");
                }
                item.setIndex(index);
                return ItemAction.actionKeep;
            }
        });
        // Must run after the loop, because the loop would set a single row back to index 0.
        trySetSingleSpec();
    }

    private void trySetSingleSpec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a526b2efc815d0aac7ba55d77a430e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a526b2efc815d0aac7ba55d77a430e2");
            return;
        }
        // With exactly one row its index becomes -1; a count of 0 or of 2 or more leaves the
        // indexes from the loop unchanged.
        if (llSpecContainer.getChildCount() == 1) {
            View childAt = llSpecContainer.getChildAt(0);
            if (childAt instanceof EditFoodSpecItem) {
                ((EditFoodSpecItem) childAt).setIndex(-1);
            }
        }
    }


    //////////////////////process///////////////
    @Override
    public boolean onTitleSaveClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91b085137f96bc01e0e8b4605582e924", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91b085137f96bc01e0e8b4605582e924");
        }
        // Collects one SKU per row in display order; the first row that yields null stops the
        // walk, and its position is scrolled into view.
        final ArrayList<WmProductSkuVo> items = new ArrayList<>();
        boolean allCompleted = iterateItems(new ItemAction() {
            @Override
            public int applyToItem(@NonNull final EditFoodSpecItem item, final int index) {
                if (PatchProxy.isSupport(new Object[]{item, new Integer(index)}, this, changeQuickRedirect, false, "e968f440edd1e415b88aebd0b672fb8f", 4611686018427387904L)) {
                    return (int) PatchProxy.accessDispatch(new Object[]{item, new Integer(index)}, this, changeQuickRedirect, false, "e968f440edd1e415b88aebd0b672fb8f");
                }
                WmProductSkuVo skuVo = item.collectSku();
                if (skuVo != null) {
                    items.add(skuVo);
                } else {
                    // The scroll is delayed by 100 ms and uses the row's index at the time of the
                    // walk, so the container must not change in between.
                    scroller.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9c2e77caf73b7da3de3c37c6dea28fc", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9c2e77caf73b7da3de3c37c6dea28fc");
                                return;
                            }
                            scroller.smoothScrollTo(0, llSpecContainer.getChildAt(index).getTop());
                        }
                    }, 100);
                    // Stopping makes iterateItems return false, so nothing is saved and the
                    // activity stays open.
                    return ItemAction.actionStop;
                }
                return ItemAction.actionKeep;
            }
        });
        // True only when every row produced a SKU; with no rows it is also true, and an empty list
        // is returned.
        if (allCompleted) {
            Intent data = new Intent();
            reportCostTime();
            // Uses the same extra key that handleIntent reads, so the caller gets the list back in
            // the form it sent.
            data.putParcelableArrayListExtra("food_format_list", items);
            setResult(RESULT_OK, data);
            finish();
        }
        // Returns true both when the save succeeds and when it is blocked.
        return true;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f87331a62b6515c78492d38e83590cf8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f87331a62b6515c78492d38e83590cf8");
            return;
        }
        // Back is handled entirely by the change dialog; super.onBackPressed is not called here.
        FoodUtil.showChangeDialog(this);
    }

    @Override
    public void reportCostTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad016b4779ee30ca700df771a92f9022", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad016b4779ee30ca700df771a92f9022");
            return;
        }
        // Sends the screen's cost-time map as parameters of a click event.
        HashMap<String, Object> costTime = getCostTime();
        OceanTracker.create(this, "c_j058qsfo", "b_waimai_e_8awyn3w2_mc").withParams(costTime).prepare().submit();
    }

    /**
     * 遍历子item.
     *
     * @return 所有项都被循环完了 返回true
     */
    private boolean iterateItems(@NonNull ItemAction action) {
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "cad62f8516ce9988e61f5e3d5c25e8f7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "cad62f8516ce9988e61f5e3d5c25e8f7");
        }
        // Visits the children in order and skips any child that is not an EditFoodSpecItem. It
        // returns false only when an action answers actionStop; actionIgnore and actionKeep both
        // continue. With no children it returns true.
        int count = llSpecContainer.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View child = llSpecContainer.getChildAt(i);
                if (child instanceof EditFoodSpecItem) {
                    EditFoodSpecItem item = (EditFoodSpecItem) child;
                    int result = action.applyToItem(item, i);
                    switch (result) {
                        case ItemAction.actionIgnore:
                            continue;
                        case ItemAction.actionStop:
                            return false;
                        // Any value other than actionStop is treated like actionKeep.
                        default:
                            continue;
                    }
                }
            }
        }
        return true;
    }

    //////////////////////process///////////////


    private interface ItemAction {
        /**
         * Return codes for applyToItem: actionIgnore and actionKeep both move on to the next row,
         * and actionStop ends the walk so that iterateItems returns false.
         */
        int actionIgnore = 0;
        int actionKeep = 1;
        int actionStop = 2;

        int applyToItem(@NonNull EditFoodSpecItem item, int index);

        /**
         * Annotation that limits applyToItem's results to the three codes at compile time; it is
         * not kept at runtime.
         */
        @IntDef({actionIgnore, actionKeep, actionStop})
        @Retention(RetentionPolicy.SOURCE)
        @interface ActionType {
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "722767c7a325a3923b72eba5120047e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "722767c7a325a3923b72eba5120047e5");
            return;
        }
        super.onStop();
        // Cancels the pending delete check, so its callbacks do not run after the screen is
        // stopped.
        if (deleteSubscription != null) {
            deleteSubscription.unsubscribe();
        }
    }
}
