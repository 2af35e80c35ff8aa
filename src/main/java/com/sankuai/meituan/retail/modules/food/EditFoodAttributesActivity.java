/*
 * Lets a user edit a food item's list of attributes, each a name with sub-values, and returns the
 * edited list to the caller. The list arrives in the intent, is cloned into a working list and
 * drawn by the attribute view. A horizontal suggestion bar offers names and values loaded by the
 * tag list request. Focus events from the attribute view and keyboard open and close callbacks
 * decide what the bar holds and when it shows, and tapping a suggestion writes it into the focused
 * field. Saving checks every attribute and sends the list back with RESULT_OK.
 */
package com.sankuai.meituan.retail.modules.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.AttributeValue;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.PropertySug;
import com.sankuai.meituan.retail.modules.food.view.FoodAttrTagFlowLayout;
import com.sankuai.meituan.retail.modules.food.view.FoodAttributeView;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.SoftKeyboardStateHelper;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EditFoodAttributesActivity extends RetailBaseActivity {
    /**
     * Extra key used both to read the incoming attribute list and to return the edited one, so
     * callers read the result under the same key.
     */
    public static final String FOOD_ATTRIBUTES_LIST = "food_attributes_list";

    @BindView(R.id.rl_add_spu_attribute)
    public LinearLayout mLlAddNew;
    @BindView(R.id.rcv_tag)
    public RecyclerView mRcvTag;
    @BindView(R.id.view_food_attribute)
    public FoodAttributeView mLlFoodAttributeView;
    @BindView(R.id.sr_attribute)
    public ScrollView mSrAttribute;
    @BindView(R.id.tv_add_attribute)
    public TextView mTvAddAttr;

    /**
     * Spec names from the tag list response, in response order with duplicates kept; empty until
     * the request succeeds.
     */
    public List<String> mList = new ArrayList<>();
    /**
     * Attributes as received in the intent; null when the caller passed no list.
     */
    public List<AttributeValue> mOldSpuAttrVoList = new ArrayList<>();
    /**
     * Working list handed to the attribute view; replaced by the view's own data when a row is
     * added.
     */
    public List<AttributeValue> mNewSpuAttrVoList = new ArrayList<>();
    /**
     * Adapter of the suggestion bar, created in initRecycleView before initList registers the
     * listener that uses it.
     */
    public NormalRecyclerViewAdapter mNormalTextViewHolder;
    /**
     * Last attribute event type seen, 0, 1 or 2, matching which content the bar was last set to.
     */
    public int mTagViewShowStatus = 0;
    /**
     * Maps each spec name to its suggested values; for a repeated spec name the last entry in the
     * response wins.
     */
    public Map<String, List<String>> mTagMap = new HashMap<>();

    static {
        Paladin.record(-7561754836240854261L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retail_edit_food_spu_attributes);
        ButterKnife.bind(this);
        // Must run before initList, which hands mNewSpuAttrVoList to the view, and after
        // ButterKnife.bind, since it sets the action bar title.
        handleIntent();
        // Creates the adapter and starts the tag request before initList wires the focus listener
        // that calls the adapter.
        initRecycleView();
        initList();
        initKeybordListener();
        // Moves focus to the add label rather than an attribute field.
        mTvAddAttr.requestFocus();
    }

    private void initKeybordListener() {
        // Watches the root layout to learn when the soft keyboard opens or closes.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(this.findViewById(R.id.rl_root));
        softKeyboardStateHelper.addListener(new SoftKeyboardStateHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                AppLogger.logDebug("initKeybordListener keyboard opned");
                // While typing, the add row is hidden; the bar is shown only when the focused
                // field's text is exactly a key of mTagMap, e.g. a field reading "Size" with
                // "Size" among the spec names.
                mLlAddNew.setVisibility(View.GONE);
                View focusView = mLlFoodAttributeView.findFocus();
                if (mTagMap == null) {
                    //防止空指针
                    return;
                }
                if (focusView instanceof EditText) {
                    String name = ((EditText) focusView).getText().toString();
                    for (String specs : mTagMap.keySet()) {
                        if (specs.equals(name)) {
                            mRcvTag.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onKeyboardHidden() {
                AppLogger.logDebug("initKeybordListener keyboard closed");
                // On close, the add row returns, the bar is hidden and focus leaves the attribute
                // fields.
                mLlAddNew.setVisibility(View.VISIBLE);
                mRcvTag.setVisibility(View.GONE);
                mTvAddAttr.requestFocus();
            }
        });
    }

    private void initList() {
        mLlFoodAttributeView.setData(mNewSpuAttrVoList);

        mLlFoodAttributeView.setFocusListener(new FoodAttributeView.OnAttributeEventListener() {
            @Override
            public void onAttributeEvent(int eventType, String args) {
                // Type 0 hides the bar; type 1 lists every spec name; type 2 treats args as an
                // attribute name and lists that name's suggested values.
                if (eventType == 0) {
                    mRcvTag.setVisibility(View.GONE);
                    mTagViewShowStatus = 0;
                } else if (eventType == 1) {
                    mTagViewShowStatus = 1;
                    mRcvTag.setVisibility(View.VISIBLE);
                    // Updates the disabled set first, then replaces the items with all spec names.
                    showAllAttributeNames();
                    mNormalTextViewHolder.setItems(mList);
                } else if (eventType == 2) {
                    mTagViewShowStatus = 2;
                    // The bar is shown only for names that came from the tag list; other names
                    // keep it hidden, but the disabled set and items are still updated.
                    if (mList.contains(args)) {
                        mRcvTag.setVisibility(View.VISIBLE);
                    } else {
                        mRcvTag.setVisibility(View.GONE);
                    }
                    updateTagsFor(args);
                    showTagsFor(args);
                }
            }

            // Sets the bar to the values stored under formatName; if no key matches, the items set
            // before stay in place.
            private void showTagsFor(String formatName) {
                for (String key : mTagMap.keySet()) {
                    if (key.equals(formatName)) {
                        List<String> tags = mTagMap.get(key);
                        mNormalTextViewHolder.setItems(tags);
                    }
                }
            }

            /**
             * 刷新mNormalTextViewHolder的disabled值（关联已加入到子属性的值）
             */
            private void updateTagsFor(String type) {
                boolean isExists = false;
                // Only the first attribute with this name counts; the values
                // FoodAttrTagFlowLayout.extractValues takes from its sub-attributes become the
                // disabled set.
                for (AttributeValue attributeValue : mLlFoodAttributeView.getData()) {
                    if (attributeValue.getName().equals(type)) {
                        List<String> items = FoodAttrTagFlowLayout.extractValues(attributeValue.getWmProductSpuSubAttrVos());
                        mNormalTextViewHolder.setDisabledItems(items);
                        isExists = true;
                        break;
                    }
                }
                //之前没编辑过
                if (!isExists) {
                    // Clears the disabled set, so no value is disabled for a name no attribute has
                    // yet.
                    mNormalTextViewHolder.setDisabledItems(new ArrayList<String>());
                }
            }

            private void showAllAttributeNames() {
                // Collects the names of all current attributes and passes the growing list as the
                // disabled set once per attribute, so the last call holds every name.
                List<AttributeValue> data = mLlFoodAttributeView.getData();
                List<String> items = new ArrayList<>();
                for (AttributeValue attributeValue : data) {
                    items.add(attributeValue.getName());
                    mNormalTextViewHolder.setDisabledItems(items);
                }
            }
        });
    }

    private void initRecycleView() {
        // Horizontal, so suggestions sit in one scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRcvTag.setLayoutManager(layoutManager);

        NormalRecyclerViewAdapter.OnItemClickListener listener = new NormalRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String data) {
                AppLogger.logDebug("NormalTextViewHolder", "onClick-->  " + data);
                // Writes the tapped suggestion into whichever attribute field has focus; if focus
                // is elsewhere, only the keyboard is hidden.
                View findFocus = mLlFoodAttributeView.findFocus();
                if (findFocus instanceof EditText) {
                    ((EditText) findFocus).setText(data);
                }
                // Once the keyboard closes, onKeyboardHidden hides the bar and moves focus to the
                // add label.
                hideSoftKeyboard();
            }
        };
        mNormalTextViewHolder = new NormalRecyclerViewAdapter(this);
        mRcvTag.setAdapter(mNormalTextViewHolder);
        // The listener is set on the adapter's public field after the adapter is attached.
        mNormalTextViewHolder.listener = listener;
        // Started last, so the adapter the response fills is already in place.
        initTagList();
    }

    private void initTagList() {
        // Progress is hidden in both onSuccess and handleError.
        showProgress("加载中");
        WMNetwork.a(WMNetwork.a(ApiService.class).getTagList(),
            new ResponseSubscriber<BaseResponse<List<PropertySug>>>() {
                @Override
                public void onSuccess(BaseResponse<List<PropertySug>> response) {
                    hideProgress();
                    // A null response or data leaves mList and mTagMap as they were, empty on
                    // first load.
                    if (response == null || response.data == null) {
                        return;
                    }
                    mList = extractSpecs(response.data);
                    mTagMap = buildTagMap(response.data);
                    // Names are pushed to the bar now only when there are at most 10; a longer
                    // list reaches the bar when a type 1 event sets the items.
                    if (mList != null && mList.size() <= 10) {
                        mNormalTextViewHolder.setItems(mList);
                    }
                }

                private List<String> extractSpecs(List<PropertySug> data) {
                    List<String> list = new ArrayList<>();
                    for (PropertySug item : data) {
                        list.add(item.specs);
                    }
                    return list;
                }

                private Map<String, List<String>> buildTagMap(List<PropertySug> data) {
                    Map<String, List<String>> map = new HashMap<>();
                    for (PropertySug item : data) {
                        map.put(item.specs, item.tab);
                    }
                    return map;
                }

                @Override
                public void handleError(@NonNull ResponseWrapper<BaseResponse<List<PropertySug>>> responseWrapper) {
                    // Keeps the base error handling, then closes the progress shown by
                    // initTagList.
                    super.handleError(responseWrapper);
                    hideProgress();
                }
            }, getNetWorkTag());
    }

    @OnClick({R.id.tv_add_attribute})
    public void onClick() {
        // Reads the view's current list so edits made in the view are kept when the new row is
        // appended.
        mNewSpuAttrVoList = mLlFoodAttributeView.getData();
        // At most 10 attributes: with 9 present a 10th is added; with 10 the toast is shown and
        // nothing changes.
        if (mNewSpuAttrVoList.size() >= 10) {
            ToastUtils2.showToastById(this, R.string.retail_food_attr_full);
            return;
        }
        AttributeValue attributeValue = new AttributeValue();
        mNewSpuAttrVoList.add(attributeValue);
        // Resetting the data makes the view draw the new empty row.
        mLlFoodAttributeView.setData(mNewSpuAttrVoList);
        // Posted so the scroll runs after the new row is laid out and fullScroll reaches the real
        // bottom.
        mSrAttribute.post(new Runnable() {
            @Override
            public void run() {
                mSrAttribute.fullScroll(ScrollView.FOCUS_DOWN);
                mTvAddAttr.requestFocus();
                hideSoftKeyboard();
            }
        });
    }

    private void handleIntent() {
        mOldSpuAttrVoList = getIntent().getParcelableArrayListExtra(FOOD_ATTRIBUTES_LIST);
        mNewSpuAttrVoList = new ArrayList<>();
        // No incoming attributes means add mode: the add title and one empty attribute to start
        // with.
        if (mOldSpuAttrVoList == null || mOldSpuAttrVoList.isEmpty()) {
            getSupportActionBar().setTitle(R.string.retail_food_attr_add);
            mNewSpuAttrVoList.add(AttributeValue.createEmptyAttributeValue());
            return;
        }
        // Builds the working list from entity.clone() results instead of the received objects.
        mNewSpuAttrVoList = cloneList(mOldSpuAttrVoList);
        getSupportActionBar().setTitle(R.string.retail_food_attr_edit);
    }

    private List<AttributeValue> cloneList(List<AttributeValue> oldSpuAttrVoList) {
        List<AttributeValue> clonedList = new ArrayList<>();
        for (AttributeValue entity : oldSpuAttrVoList) {
            // If a clone throws, the error is logged and finish() is called, but the loop goes on,
            // so the returned list lacks that entry.
            try {
                clonedList.add((AttributeValue) entity.clone());
            } catch (Exception e) {
                AppLogger.logThrowable(e);
                finish();
            }
        }
        return clonedList;
    }

    public void hideSoftKeyboard() {
        // Skipped when nothing has focus, since the window token comes from the focused view.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Adds the save action handled under R.id.save_format below.
        getMenuInflater().inflate(R.menu.retail_save_formats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Home goes through the same confirm path as back instead of closing directly.
                judgeDateChange();
                return true;
            }

            case R.id.save_format: {
                // The cast requires the view to return an ArrayList; that same object is sent back
                // as the result.
                ArrayList<AttributeValue> data = (ArrayList<AttributeValue>) mLlFoodAttributeView.getData();
                boolean dataEmpty = false;
                Set<String> sets = new HashSet<>();
                // Stops at the first failing attribute and shows one toast for it. Checks run in
                // order: empty name, no sub-values, then a name already seen. Example: names
                // "Size", "Color", "Size" fail on the third with the repeat toast.
                for (AttributeValue attr : data) {
                    if (TextUtils.isEmpty(attr.getName())) {
                        ToastUtils2.showToastById(this, R.string.retail_food_attr_name_empty);
                        dataEmpty = true;
                        break;
                    }
                    if (attr.getWmProductSpuSubAttrVos() == null || attr.getWmProductSpuSubAttrVos().isEmpty()) {
                        dataEmpty = true;
                        ToastUtils2.showToastById(this, R.string.retail_food_attr_empty);
                        break;
                    }
                    if (!sets.add(attr.getName())) {
                        ToastUtils2.showToastById(this, R.string.retail_food_repeat_attr);
                        dataEmpty = true;
                        break;
                    }
                }
                // Any failure keeps the screen open for correction.
                if (dataEmpty) {
                    return true;
                }
                Intent intent = new Intent();
                intent.putExtra(FOOD_ATTRIBUTES_LIST, data);
                // The result carries the list under the key it was read from.
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }

            default:
                // Every other item is also reported as handled.
                return true;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back does not close the screen itself; it goes
        // to judgeDateChange.
        judgeDateChange();
    }

    private void judgeDateChange() {
        // isDataChange returns true with no check, so the exit confirm dialog is shown on every
        // back or home press.
        if (isDataChange()) {
            RetailDialogUtil.showExitConfirmDialog(this);
        }
    }

    private boolean isDataChange() {
        return true;
    }
}
