/*
 * Shows recognized menu items from an intent's JSON, lets the user edit, delete or re-picture each
 * one and set a box price, then submits them through a presenter. Parsed items live in mMenuList
 * until saved. A save from the edit screen moves an item into mMenuCategoryMap. mMenuAdapterList,
 * which the RecyclerView draws, is rebuilt as the unsaved items followed by the saved items
 * grouped by category. The adapter callbacks record mClickItemPosition first, and later edit
 * results, broadcasts and picture uploads act on that index.
 */
package com.sankuai.wme.wmproduct.exfood.picture.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.NumberUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.wmproduct.exfood.picture.activity.contract.ResultView;
import com.sankuai.wme.wmproduct.exfood.picture.adapter.MenuAdapter;
import com.sankuai.wme.wmproduct.exfood.picture.common.PictureStats;
import com.sankuai.wme.wmproduct.exfood.picture.model.RecognizeMenuModel;
import com.sankuai.wme.wmproduct.food.uploadquality.FoodUploadQualityController;
import com.sankuai.wme.wmproduct.food.uploadquality.FoodUploadQualityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the ResultView for RecognizeResultPresenter, which reports progress, save success and
 * save errors back through the overridden interface methods.
 */
public class RecognizeResultActivity extends BaseTitleBackActivity implements View.OnClickListener, ResultView {
    public static final String TAG = RecognizeResultActivity.class.getSimpleName();
    public static final String ACTION_EDIT_DETAIL_NATIVE = "com.sankuai.meituan.meituanwaimaibusiness.action_edit_detail";
    public static final String ACTION_EDIT_DETAIL_FLUTTER = "com.meituan.waimai.e.photoAdd";
    public static final String ACTION_TYPE = "action_type";
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_SAVE_SUCCESS = 2;
    /**
     * Step used by the plus and minus price buttons, so the box price moves between multiples of
     * 0.5.
     */
    private static final double PRICE_LEVEL = 0.5;
    /**
     * Upper bound enforced by the price text watcher; typed or stepped values above it are clamped
     * back to it.
     */
    private static final double PRICE_MAX = 100.0;
    @BindView(R.id.et_box_price)
    public EditText mEtBoxPrice;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;
    @BindView(R.id.tv_decrease_price)
    public TextView mTvDecrease;
    @BindView(R.id.tv_increase_price)
    public TextView mTvIncrease;
    @BindView(R.id.tv_result_count)
    public TextView mTvResultCount;
    @BindView(R.id.ll_empty_view)
    public LinearLayout mLlEmptyView;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;
    private double mBoxPrice;
    /**
     * Count shown in the header; it starts as the number of parsed items and is decremented by
     * deleteItem.
     */
    private int mFirstCountFood;
    /**
     * Items not yet saved, with exception-carrying items placed ahead of clean ones; the positions
     * of these items match the first entries of mMenuAdapterList.
     */
    private List<RecognizeMenuModel> mMenuList = new ArrayList<>();
    private List<RecognizeMenuModel> mMenuAdapterList = new ArrayList<>();
    /**
     * Saved items keyed by category name; LinkedHashMap keeps categories in first-saved order,
     * which fixes their order in the adapter list.
     */
    private LinkedHashMap<String, List<RecognizeMenuModel>> mMenuCategoryMap = new LinkedHashMap<>();
    private MenuAdapter mAdapter;
    /**
     * Index last touched through onSelectPic or onEdit; upload, edit-result and broadcast handlers
     * all act on this index, so it must be set before those results arrive.
     */
    private int mClickItemPosition;
    private FoodUploadQualityController mUploadFoodImageController;
    /**
     * Start time used to report, on submit, how many seconds the screen was open.
     */
    private long mViewStartTime;
    private RecognizeResultPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG, "onCreate()");
        setContentView(R.layout.activity_recognize_result);
        ButterKnife.bind(this);
        // Both native and Flutter edit screens report results by broadcast, so one receiver
        // listens for both actions until onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_EDIT_DETAIL_NATIVE);
        intentFilter.addAction(ACTION_EDIT_DETAIL_FLUTTER);
        // From API 33 on, a runtime receiver must declare whether it is exported; older versions
        // restrict senders with a permission string instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        mPresenter = new RecognizeResultPresenter(this, getNetWorkTag());
        mViewStartTime = System.currentTimeMillis();
        String mResultJson = getIntent().getStringExtra("result_json");
        String mFirstTagName = getIntent().getStringExtra("tag_name");
        // A tag id of 0 is the missing-extra default and is treated like an empty tag name.
        long mFirstTagId = getIntent().getLongExtra("tag_id", 0);
        LogUtils.d(TAG, "mResultJson: " + mResultJson + " - mFirstTagName: " + mFirstTagName + " - mFirstTagId: " + mFirstTagId);
        if (StringUtils2.isEmpty(mFirstTagName)) {
            ToastUtils2.show(R.string.error_prompt_tag_name_empty);
        }
        if (mFirstTagId == 0) {
            ToastUtils2.show(R.string.error_prompt_tag_id_empty);
        }
        // Any missing input skips parsing, so mMenuList stays empty and the empty view is shown.
        if (StringUtils2.isEmpty(mResultJson) || StringUtils2.isEmpty(mFirstTagName) || mFirstTagId == 0) {
            setEmptyView();
        } else {
            try {
                List<RecognizeMenuModel> recognizeMenuModels = JsonUtils2.fromJsonList(mResultJson, RecognizeMenuModel.class);
                List<RecognizeMenuModel> mErrorFoodList = new ArrayList<>();
                List<RecognizeMenuModel> mSuccessFoodList = new ArrayList<>();
                if (!CollectionUtils2.isEmpty(recognizeMenuModels)) {
                    for (RecognizeMenuModel model : recognizeMenuModels) {
                        // Every item inherits the category from the intent, which later decides
                        // its bucket in mMenuCategoryMap.
                        model.tagName = mFirstTagName;
                        model.tagId = mFirstTagId;
                        if (!StringUtils2.isEmpty(model.exception)) {
                            mErrorFoodList.add(model);
                        } else {
                            mSuccessFoodList.add(model);
                        }
                    }
                }
                // Error items go first so that entries the user must fix appear at the top of the
                // list.
                mMenuList.addAll(mErrorFoodList);
                mMenuList.addAll(mSuccessFoodList);
            } catch (Exception e) {
                LogUtils.e(e);
                ToastUtils2.show(e.getMessage());
            }
        }
        // initView must run after parsing because it copies mMenuList into the adapter list and
        // counts it.
        initView();
        mUploadFoodImageController = FoodUploadQualityManager.getInstance().createController(this);
        mUploadFoodImageController
                .setContext(this)
                .setTag(TAG)
                .setShowProgress(false)
                .setUploadResultListener(new FoodUploadQualityController.UploadResultListener() {
                    @Override
                    public final void onUploadSuccess(@Nullable final String tag, @Nullable PicUrls picUrls) {
                        if (picUrls != null) {
                            updateImageUrl(picUrls.getPicLargeUrl());
                        }
                    }
                });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private void initView() {
        mTvSubmit.setOnClickListener(this);
        mTvDecrease.setOnClickListener(this);
        mTvIncrease.setOnClickListener(this);
        mFirstCountFood = mMenuList.size();
        mTvResultCount.setText(getString(R.string.recognize_header_prompt, mFirstCountFood));
        // ArrayList.addAll copies references, so each adapter entry here is the same model object
        // as the entry at that position in mMenuList.
        mMenuAdapterList.addAll(mMenuList);
        mAdapter = new MenuAdapter(this, mMenuAdapterList);
        mAdapter.setCallback(new MenuAdapter.MenuItemCallback() {
            @Override
            public final void onSelectPic(int position) {
                mClickItemPosition = position;
                LogUtils.d(TAG, "onSelectPic mClickItemPosition: " + mClickItemPosition);
            }

            @Override
            public final void onEdit(int position) {
                mClickItemPosition = position;
                PictureStats.recordEdit();
                LogUtils.d(TAG, "onEdit mClickItemPosition: " + mClickItemPosition);
            }

            @Override
            public final void onDelete(int position) {
                deleteItem(position);
            }

            @Override
            public final boolean shouldShowCategory(String categoryName, String name) {
                return RecognizeResultActivity.this.shouldShowCategory(categoryName, name);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mEtBoxPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
                if (s != null) {
                    if (!StringUtils2.isEmpty(s.toString().trim())) {
                        mBoxPrice = NumberUtils.parse(s.toString());
                        if (mBoxPrice > PRICE_MAX) {
                            mBoxPrice = PRICE_MAX;
                            mEtBoxPrice.setText(NumberUtils.format(mBoxPrice));
                            moveCursorToLast(mEtBoxPrice);
                            mTvIncrease.setEnabled(false);
                        } else {
                            mTvIncrease.setEnabled(true);
                        }
                    } else {
                        // Clearing the field means a zero box price rather than keeping the last
                        // value.
                        mBoxPrice = NumberUtils.ZERO;
                    }
                }
                LogUtils.d(TAG, "mBoxPrice:" + mBoxPrice);
                LogUtils.d(TAG, "mClickItemPosition: " + mClickItemPosition);
            }
        });

    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_submit) {
            performSubmit();

        } else if (id == R.id.tv_decrease_price) {
            performDecreasePrice();

        } else if (id == R.id.tv_increase_price) {
            performIncreasePrice();

        }
    }

    private void performSubmit() {
        if (mPresenter != null) {
            // When items have been saved one by one and none are left unsaved, nothing remains to
            // send, so the screen finishes as saved without calling the presenter.
            if (!CollectionUtils2.isEmpty(mMenuCategoryMap) && CollectionUtils2.isEmpty(mMenuList)) {
                ToastUtils2.show(R.string.common_prompt_save_success);
                saveSuccess();
            } else {
                mPresenter.submit(mMenuList, mBoxPrice);
            }
            long mViewEndTime = System.currentTimeMillis();
            // Reported duration is in whole seconds, from integer division of the elapsed
            // milliseconds.
            PictureStats.recordSubmit(mMenuAdapterList.size(), (mViewEndTime - mViewStartTime) / 1000);
        }
    }

    private void updateImageUrl(String url) {
        // Throws if mClickItemPosition is past the end of either list; nothing here checks bounds.
        RecognizeMenuModel model = mMenuList.get(mClickItemPosition);
        RecognizeMenuModel adapterModel = mMenuAdapterList.get(mClickItemPosition);
        if (model != null && adapterModel != null) {
            model.picUrl = url;
            adapterModel.picUrl = url;
            mAdapter.notifyItemChanged(mClickItemPosition);
        }
    }

    private void deleteItem(int position) {
        // Both lists are removed at the same index, which relies on unsaved items sharing
        // positions in both lists.
        mMenuList.remove(position);
        mMenuAdapterList.remove(position);
        mAdapter.refresh();
        // The count is decremented by one for each delete; when it reaches zero the list is hidden
        // in favor of the empty view.
        mFirstCountFood--;
        if (mFirstCountFood > 0) {
            mTvResultCount.setText(getString(R.string.recognize_header_prompt, mFirstCountFood));
        } else {
            mTvResultCount.setText(getString(R.string.recognize_header_prompt, 0));
            setEmptyView();
        }
    }

    private void setEmptyView() {
        mRecyclerView.setVisibility(View.GONE);
        mLlEmptyView.setVisibility(View.VISIBLE);
        mTvEmpty.setText(getString(R.string.recognize_result_empty_text));
    }

    @Override
    public void saveSuccess() {
        // Logs the shop and how many items were on screen, then closes the activity.
        PictureStats.recordSave(AccountHelper.getCurrentShopId(), mMenuAdapterList.size());

        finish();
    }

    private void performDecreasePrice() {
        if (mEtBoxPrice != null && mBoxPrice > 0) {
            // Whole-number doubling means the price is already a multiple of 0.5, so it steps down
            // by 0.5; otherwise it floors to the multiple below. Example: 1.5 becomes 1.0, and 1.3
            // gives 2.6, then 2, then 1.0.
            if ((mBoxPrice * 2) % 1.0 == 0) {
                mBoxPrice -= PRICE_LEVEL;
            } else {
                mBoxPrice = ((int) (mBoxPrice * 2)) * 1.0d / 2;
            }

            // A multiple of 0.5 that is above zero cannot fall below zero after this step, so the
            // zero branch is hit when the result is exactly 0.
            if (mBoxPrice > 0) {
                // setText fires the text watcher, which parses the shown text back into mBoxPrice.
                mEtBoxPrice.setText(NumberUtils.format(mBoxPrice));
            } else {
                mEtBoxPrice.setText(NumberUtils.format(NumberUtils.ZERO));
            }
            moveCursorToLast(mEtBoxPrice);
        }
    }

    private void performIncreasePrice() {
        if (mEtBoxPrice != null) {
            LogUtils.d(TAG, "performIncreasePrice:");
            // Mirrors the decrease rule. 1.5 goes to 2.0, and 1.3 floors to 1.0 and then adds 0.5
            // to give 1.5. No cap is applied here; the text watcher clamps the value when it
            // passes 100.
            if ((mBoxPrice * 2) % 1 == 0) {
                mBoxPrice += PRICE_LEVEL;
            } else {
                mBoxPrice = ((int) (mBoxPrice * 2)) * 1.0d / 2 + PRICE_LEVEL;
            }
            mEtBoxPrice.setText(NumberUtils.format(mBoxPrice));
            moveCursorToLast(mEtBoxPrice);
        }
    }

    public void moveCursorToLast(@NonNull EditText editText) {
        // Cursor is only moved for a focused, non-empty field, so programmatic updates do not
        // shift selection in an unfocused field.
        if (editText.hasFocus() && !TextUtils.isEmpty(editText.getText().toString().trim())) {
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public void saveError(String message) {
        showToast(message);
    }

    @Override
    public void showProgressBar(String message) {
        showProgress(message);
    }

    @Override
    public void hideProgressBar() {
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(TAG, "onActivityResult requestCode:" + requestCode);
        if (requestCode == 1011) {//来自编辑页
            handleEditDetail(data);
        } else if (mUploadFoodImageController != null) {
            mUploadFoodImageController.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean checkListBounds() {
        if (mMenuList == null || mMenuAdapterList == null) {
            LogUtils.d(TAG, "mMenuList or mMenuAdapterList is null!!!");
            return false;
        }
        // Both checks reject indexes at or past the list end, which covers a click on a saved item
        // that is outside mMenuList. An index of -1 is not rejected here.
        if (mClickItemPosition < -1 || mClickItemPosition >= mMenuList.size()) {
            LogUtils.d(TAG, "mMenuList is IndexOutOfBoundsException ! mClickItemPosition position is :" + mClickItemPosition + " mMenuList.size() is " + mMenuList.size());
            return false;
        }
        if (mClickItemPosition < -1 || mClickItemPosition >= mMenuAdapterList.size()) {
            LogUtils.d(TAG, "mMenuAdapterList is IndexOutOfBoundsException ! mClickItemPosition position is :" + mClickItemPosition + " mMenuAdapterList.size() is " + mMenuAdapterList.size());
            return false;
        }
        return true;
    }

    private void handleEditDetail(Intent data) {
        if (data != null) {
            // The -1 default means an intent without an action type changes nothing.
            int actionType = data.getIntExtra(ACTION_TYPE, -1);
            if (actionType == ACTION_DELETE) {
                if (checkListBounds()) {
                    deleteItem(mClickItemPosition);
                }
            } else if (actionType == ACTION_SAVE_SUCCESS) {
                RecognizeMenuModel model = (RecognizeMenuModel) data.getSerializableExtra("model");
                if (model != null) {
                    // A model with no category is ignored, because saving files it under its tag
                    // name.
                    if (!StringUtils2.isEmpty(model.tagName)) {
                        LogUtils.d(TAG, "model:" + model.toString());
                        // The flag is set here, before the model is filed among the saved items.
                        model.hasSave = true;
                        updateMenuAdapterList(model);
                    }
                }
            }
        }
    }

    private void handleEditDetailFromFlutter(Intent data) {
        if (data != null) {
            RecognizeMenuModel model = new RecognizeMenuModel();
            String json = data.getStringExtra("data");
            if (!StringUtils2.isEmpty(json)) {
                LogUtils.d(TAG, "model:" + json);
                // Gson parses a raw HashMap with numbers as Double, and String.valueOf turns a
                // missing key into the text "null". That is why price and categoryId map "null" to
                // 0 and read ids through parseDouble before casting. Example: categoryId 12
                // arrives as 12.0 and becomes 12L.
                Map<String, Object> map = new Gson().fromJson(json, new HashMap<String, Object>().getClass());
                // A missing name or picUrl becomes the literal text "null" rather than null.
                model.name = String.valueOf(map.get("name"));
                model.picUrl = String.valueOf(map.get("picUrl"));
                try {
                    model.price = Double.parseDouble("null".equals(String.valueOf(map.get("price"))) ? "0" : String.valueOf(map.get("price")));
                } catch (Exception e) {
                    model.price = 0.0;
                }
                model.tagName = String.valueOf(map.get("categoryName"));
                try {
                    model.tagId = (long) Double.parseDouble("null".equals(String.valueOf(map.get("categoryId"))) ? "0" : String.valueOf(map.get("categoryId")));
                } catch (Exception e) {
                    model.tagId = 0;
                }
                model.hasSave = true;
                updateMenuAdapterList(model);
            }
        }
    }


    /**
     * Moves the clicked item out of the unsaved list and files the edited model under its
     * category. The adapter list is then rebuilt as unsaved items followed by each category's
     * saved items. Example: unsaved [A,B,C], save B under Drinks: [A,C,B]. Save A under Main:
     * [C,B,A]. Save C under Drinks: [B,C,A].
     */
    private void updateMenuAdapterList(RecognizeMenuModel model) {
        if (checkListBounds()) {
            // The returned model replaces the clicked entry, so the item is removed by index
            // before the new object is added.
            mMenuList.remove(mClickItemPosition);
            mMenuAdapterList.remove(mClickItemPosition);
            if (mMenuCategoryMap.containsKey(model.tagName)) {
                List<RecognizeMenuModel> recognizeMenuModelList = mMenuCategoryMap.get(model.tagName);
                recognizeMenuModelList.add(model);
                mMenuCategoryMap.put(model.tagName, recognizeMenuModelList);
            } else {
                List<RecognizeMenuModel> recognizeMenuModelList = new ArrayList<>();
                recognizeMenuModelList.add(model);
                mMenuCategoryMap.put(model.tagName, recognizeMenuModelList);
            }
            mMenuAdapterList.clear();
            mMenuAdapterList.addAll(mMenuList);
            Set<String> keySet = mMenuCategoryMap.keySet();
            for (String key : keySet) {
                List<RecognizeMenuModel> ml = mMenuCategoryMap.get(key);
                mMenuAdapterList.addAll(ml);
            }
            mAdapter.refresh();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.d(TAG, "onRestart");
    }

    @Override
    public void onBackPressed() {
        backUserPrompt();
    }

    @Override
    public void onDestroy() {
        // The upload controller is released here because it was created for this activity in
        // onCreate.
        FoodUploadQualityManager.getInstance().removeController(this);
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy()");
        // Pairs the registration made in onCreate; the field is initialized before onCreate runs,
        // so the same receiver instance is unregistered.
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Back and home both ask for confirmation. Confirming finishes without saving, and cancel just
     * dismisses. The stat is recorded each time the dialog is shown.
     */
    private void backUserPrompt() {
        DialogHelper.showDialog(this, getString(R.string.common_prompt), getString(R.string.common_prompt_product_save),
                getString(R.string.common_prompt_sure), new DialogInterface.OnClickListener() {

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }, getString(R.string.common_prompt_cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
        PictureStats.recordBackPrompt();
    }

    /**
     * True only when name matches, ignoring case, the first saved item in that category, letting
     * the adapter tell a category's first entry from the rest. Two items with the same name in one
     * category both return true.
     */
    public boolean shouldShowCategory(String categoryName, String name) {
        if (!StringUtils2.isEmpty(categoryName) && !StringUtils2.isEmpty(name)) {
            if (mMenuCategoryMap.size() > 0) {
                List<RecognizeMenuModel> recognizeMenuModelList = mMenuCategoryMap.get(categoryName);
                // Lists in the map are created with one element and never emptied, so get(0) has
                // an item whenever the key is present.
                return recognizeMenuModelList != null && name.equalsIgnoreCase(recognizeMenuModelList.get(0).name);
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button goes through the same confirmation as the back key.
            case android.R.id.home:
                backUserPrompt();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            LogUtils.d(TAG, "mBroadcastReceiver intent:" + intent);
            // The action picks the parser: native edits send a serialized model, and Flutter edits
            // send a JSON string.
            if (ACTION_EDIT_DETAIL_NATIVE.equals(intent.getAction())) {
                handleEditDetail(intent);
            } else if (ACTION_EDIT_DETAIL_FLUTTER.equals(intent.getAction())) {
                handleEditDetailFromFlutter(intent);
            }
        }
    };
}
