/*
 * The activity lets a user edit a list of food attributes, each a name plus tags, shown as
 * EditFoodAttrItem rows inside llAttrsContainer. Rows are built from the "food_attributes_list"
 * intent extra, or a single blank row is shown when that extra is empty. A horizontal suggestion
 * strip is filled from a network reply. When a name field has focus it lists suggested names, and
 * when a tag field has focus it lists the tag values for that row's name; entries already used are
 * disabled, and tapping one fills the focused field. Saving checks the rows and returns the
 * collected list under the same extra key with RESULT_OK.
 */
package com.sankuai.wme.wmproduct.food.edit.detail.attr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.label.BaseTitleBackSaveActivity;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.ViewLayoutObserver;
import com.sankuai.wme.wmproduct.food.NormalRecyclerViewAdapter;
import com.sankuai.wme.wmproduct.food.foodinfo.model.PropertySug;
import com.sankuai.wme.wmproduct.net.api.FoodSearchApi;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuAttrVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuSubAttrVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;

/**
 * 商品属性编辑界面
 */
public class EditFoodAttrActivity extends BaseTitleBackSaveActivity {
    private static final String TAG = EditFoodAttrActivity.class.getSimpleName();
    /**
     * The row limit is checked only in addEmptyEditFoodAttrItem, so rows built from intent data
     * are not capped by it, but they do count toward later adds.
     */
    private static final int MAX_ITEM_COUNT = 10;
    @BindView(R.id.recycler_tag)
    public RecyclerView recyclerTag;
    @BindView(R.id.ll_attrs_container)
    public LinearLayout llAttrsContainer;
    @BindView(R.id.ll_add_new)
    public LinearLayout llAddNew;
    @BindView(R.id.root)
    public LinearLayout mRoot;
    @BindView(R.id.scroller)
    public ScrollView scroller;

    private NormalRecyclerViewAdapter mTagAdapter;
    /**
     * Filled once by handleIntent and read by initInputItems to build rows. Edits are not written
     * back here, because saving reads every value from the row views instead.
     */
    private ArrayList<WmProductSpuAttrVo> mAttrVos;
    @BindView(R.id.tv_add_attr)
    public TextView tvAddAttr;

    /**
     * Maps each suggested attribute name (specs) to its suggested tag values (tab). mTagSugList
     * keeps the same names in reply order. Both are refilled together by initTagData.
     */
    private Map<String, ArrayList<String>> mTagSpecMap;
    private ArrayList<String> mTagSugList;

    /**
     * The collections are created here so they are non-null before onCreate runs and before any
     * suggestion reply arrives.
     */
    public EditFoodAttrActivity() {
        mAttrVos = new ArrayList<>();
        mTagSpecMap = new HashMap<>();
        mTagSugList = new ArrayList<>();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_food_attr);
        ButterKnife.bind(this);

        mTagAdapter = new NormalRecyclerViewAdapter(this);

        // The order matters: handleIntent must fill mAttrVos before initInputItems builds rows,
        // and initTagView must attach mTagAdapter before initTagData's reply may call setItems on
        // it.
        handleIntent();
        initInputItems();
        initTagView();
        initTagData();
        initKeyboardListener();
        tvAddAttr.requestFocus();
        // On a press anywhere in the container, the soft keyboard is hidden if an EditText has
        // focus. Returning false lets the touch still reach the rows.
        llAttrsContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    View v2 = getCurrentFocus();
                    if (v2 != null && v2 instanceof EditText) {
                        v2.setFocusable(true);
                        v2.setFocusableInTouchMode(true);
                        InputMethodManager imm =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v2.getApplicationWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        OceanTracker.create(this, "c_dn71l37l", "b_waimai_e_cvp65m31_mv").build().reportView();
    }

    @Override
    public void reportCostTime() {
        // Called from saveAndFinish, so the time spent on the page is reported on every path that
        // returns a result.
        HashMap<String, Object> mHashMap = getCostTime();
        OceanTracker.create(this, "c_dn71l37l", "b_waimai_e_cvp65m31_mc").withValues(mHashMap).build().reportClick();
    }

    private void initInputItems() {
        // Old rows are cleared first so a repeated call does not duplicate them.
        llAttrsContainer.removeAllViews();

        if (mAttrVos.size() <= 0) {
            LogUtils.d(TAG, "add attrs");
            // With no incoming attributes, the page starts with one blank row numbered 1.
            addEmptyEditFoodAttrItem();
        } else {
            for (WmProductSpuAttrVo vo : mAttrVos) {
                // The row number is the attribute's 1-based position in mAttrVos, so the third
                // attribute is shown as 3.
                EditFoodAttrItem item = buildItemView(mAttrVos.indexOf(vo) + 1, vo);
                llAttrsContainer.addView(item);
            }
        }
    }

    /**
     * add属性
     */
    private boolean addEmptyEditFoodAttrItem() {
        // The next row number is the current child count plus one, so with 3 rows the new row gets
        // 4. At 10 rows a toast is shown and false is returned, which makes onViewClicked skip its
        // scroll.
        int currentChildCount = llAttrsContainer.getChildCount();
        if (currentChildCount >= MAX_ITEM_COUNT) {
            ToastUtils2.showToast(R.string.food_attr_full);
            return false;
        }
        EditFoodAttrItem item = buildItemView(currentChildCount + 1, null);
        llAttrsContainer.addView(item);
        return true;
    }

    /**
     * 构造一个编辑商品属性的 View
     */
    private EditFoodAttrItem buildItemView(@IntRange(from = 1, to = 10) int currentIndex, @Nullable WmProductSpuAttrVo vo) {
        // Wires four listeners that tie the row to the shared suggestion strip and adapter, then
        // fills the row from vo when one is given; a null vo leaves it blank.
        EditFoodAttrItem item = new EditFoodAttrItem(this);
        item.setIndex(currentIndex);
        item.setOnDeleteClickListener(new EditFoodAttrItem.OnDeleteClickListener() {
            @Override
            public final void onDeleteClick(@NonNull EditFoodAttrItem target, int index) {
                // If the last row is removed, the page finishes at once with a null result,
                // without the checks in onTitleSaveClicked. Otherwise the rows are renumbered
                // 1..count, so deleting row 2 of 4 turns the old rows 3 and 4 into 2 and 3.
                llAttrsContainer.removeView(target);
                int count = llAttrsContainer.getChildCount();
                if (count <= 0) {
                    saveAndFinish(null);
                    return;
                }
                for (int i = 0; i < count; i++) {
                    View view = llAttrsContainer.getChildAt(i);
                    if (view instanceof EditFoodAttrItem) {
                        ((EditFoodAttrItem) view).setIndex(i + 1);
                    }
                }
            }
        });
        item.setOnFocusChangeListener(new EditFoodAttrItem.OnFocusChangeListener() {
            @Override
            public final void onFocusChanged(@NonNull EditFoodAttrItem target, int position, boolean hasFocus) {
                // Losing focus hides the strip. Focus on position 0 lists all suggested names,
                // with names typed in any row disabled. Focus on position 1 shows the strip only
                // if this row's name is a suggested name; it lists that name's tag values, with
                // this row's current tags disabled.
                if (!hasFocus) {
                    recyclerTag.setVisibility(View.GONE);
                } else {
                    // 0: 属性名称输入框, 1: 属性标签输入框
                    if (position == 0) {
                        recyclerTag.setVisibility(View.VISIBLE);
                        mTagAdapter.setDisabledItems(getInputAttrNameList());
                        mTagAdapter.setItems(mTagSugList);
                    } else if (position == 1) {
                        String attrName = target.getAttrName();
                        recyclerTag.setVisibility(
                                mTagSugList.contains(attrName) ? View.VISIBLE : View.GONE);
                        mTagAdapter.setDisabledItems(getSelectedTagSpecList(target));
                        mTagAdapter.setItems(getTagSpecList(target));
                    }
                }
            }
        });
        item.setOnTagChangedListener(new EditFoodAttrItem.OnTagChangedListener() {
            @Override
            public final void onTagChanged(@NonNull EditFoodAttrItem target, String newTag,
                    int index) {
                // Re-disabling this row's current tags means a tag just added cannot be picked
                // again from the strip.
                mTagAdapter.setDisabledItems(getSelectedTagSpecList(target));
            }
        });
        item.setOnAttrNameChangedListener(new EditFoodAttrItem.OnAttrNameChangedListener() {
            @Override
            public final void onAttrNameChanged(@NonNull EditFoodAttrItem target, String newName) {
                // The disabled names are recomputed across all rows, so a renamed row frees its
                // old name for the other rows.
                mTagAdapter.setDisabledItems(getInputAttrNameList());
            }
        });
        if (vo != null) {
            item.setAttrName(vo.name);
            item.setAttrTags(vo.wmProductSpuSubAttrVos);
        }
        return item;
    }

    /**
     * 返回上一界面，并带着属性数据返回
     */
    private void saveAndFinish(ArrayList<WmProductSpuAttrVo> data) {
        //结束计时，并上报当前页耗时
        reportCostTime();
        // data is null when every row was deleted or no rows existed at save time. The caller
        // reads the result from the "food_attributes_list" extra.
        Intent intent = new Intent();
        intent.putExtra("food_attributes_list", data);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 已经选择的属性列表
     */
    private List<String> getSelectedTagSpecList(@NonNull EditFoodAttrItem target) {
        // Collects the non-empty values of the row's tags in order. The result is an empty list
        // when the row has no tags.
        ArrayList<String> newTags = new ArrayList<>();
        ArrayList<WmProductSpuSubAttrVo> givenTags = target.getTags();
        if (CollectionUtils2.isEmpty(givenTags)) {
            return newTags;
        }

        for (WmProductSpuSubAttrVo vo : givenTags) {
            if (TextUtils.isEmpty(vo.value)) {
                continue;
            }
            newTags.add(vo.value);
        }
        return newTags;
    }

    /**
     * 获取属性标签列表
     */
    private List<String> getTagSpecList(@NonNull EditFoodAttrItem target) {
        List<String> list = new ArrayList<>();
        String tagName = target.getAttrName();
        if (TextUtils.isEmpty(tagName)) {
            return list;
        }
        // Returns the map's own list for that name, so the adapter receives the same list object.
        // An empty or unknown name gives a new empty list.
        if (mTagSpecMap.containsKey(tagName)) {
            return mTagSpecMap.get(tagName);
        }
        return list;
    }

    /**
     * 获取输入框中的属性名称，用于 suggest 列表过滤
     *
     * @return 已经输入的属性名称
     */
    private List<String> getInputAttrNameList() {
        // Gathers the non-empty names from every row in row order, keeping duplicates. The adapter
        // uses this list to disable names already taken.
        ArrayList<String> list = new ArrayList<>();
        int count = llAttrsContainer.getChildCount();
        if (count <= 0) {
            return list;
        }
        for (int i = 0; i < count; i++) {
            View child = llAttrsContainer.getChildAt(i);
            if (child instanceof EditFoodAttrItem) {
                String attrName = ((EditFoodAttrItem) child).getAttrName();
                if (!TextUtils.isEmpty(attrName)) {
                    list.add(attrName);
                }
            }
        }
        return list;
    }

    /**
     * 提取出数据
     */
    private void handleIntent() {
        Intent intent = getIntent();
        // A missing or empty extra sets the "add" title and leaves mAttrVos empty, which produces
        // one blank row. Otherwise the list is copied in and the "edit" title is used.
        ArrayList<WmProductSpuAttrVo> data = intent.getParcelableArrayListExtra("food_attributes_list");
        if (CollectionUtils2.isEmpty(data)) {
            setActionBarTitle(R.string.food_attr_add);
        } else {
            mAttrVos.addAll(data);
            setActionBarTitle(R.string.food_attr_edit);
        }
    }

    /**
     * 初始化 suggest 列表 view
     */
    private void initTagView() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerTag.setLayoutManager(linearLayoutManager);
        NormalRecyclerViewAdapter.OnItemClickListener mListener =
                new NormalRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public final void onItemClick(String imageUrl) {

                        LogUtils.d("NormalTextViewHolder", "onClick-->  " + imageUrl);
                        // The suggestion text goes to the first row that contains focus. Focused
                        // position 0 sets the row's name and position 1 appends a tag; any other
                        // position, or no focused row, changes nothing.
                        SeedManager.getInstance().getSeedStore().saveLog("30000198", "click_food_suggestion");
                        int count = llAttrsContainer.getChildCount();
                        if (count < 0) {
                            return;
                        }
                        for (int i = 0; i < count; i++) {
                            View view = llAttrsContainer.getChildAt(i);
                            if (view.hasFocus() && view instanceof EditFoodAttrItem) {
                                EditFoodAttrItem item = (EditFoodAttrItem) view;
                                int index = item.getFocusedPosition();
                                if (index == 0) {
                                    item.setAttrName(imageUrl);
                                    return;
                                }
                                if (index == 1) {
                                    item.addTag(imageUrl);
                                    return;
                                }
                            }
                        }
                    }
                };

        recyclerTag.setAdapter(mTagAdapter);
        // The adapter is attached before its listener is set, and the items themselves arrive
        // later from initTagData or the focus listeners.
        mTagAdapter.setListener(mListener);
    }

    /**
     * 初始化 suggest 数据
     */
    private void initTagData() {
        // Hiding the progress is tied to the request's unsubscription rather than to onSuccess, so
        // it also runs when onSuccess is not called.
        showProgress(R.string.loading);
        WMNetwork.request(WMNetwork.getService(FoodSearchApi.class)
                        .getProductSpuPropertySug()
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public final void call() {
                                hideProgress();
                            }
                        }),
                new ResponseCallback<BaseResponse<ArrayList<PropertySug>>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<ArrayList<PropertySug>> arrayListBaseResponse) {
                        // A reply with null data keeps the previous suggestions as they are.
                        if (arrayListBaseResponse.data == null) {
                            return;
                        }
                        // Both collections are cleared and refilled together. A repeated specs
                        // value appears twice in mTagSugList, while the map keeps the tab of its
                        // last occurrence.
                        mTagSugList.clear();
                        mTagSpecMap.clear();
                        ArrayList<PropertySug> properList = arrayListBaseResponse.data;
                        for (PropertySug bean : properList) {
                            mTagSugList.add(bean.specs);
                            mTagSpecMap.put(bean.specs, bean.tab);
                        }
                        // The strip is refreshed here only when there are 10 or fewer names.
                        // Larger lists are still stored and are shown once a name field gains
                        // focus.
                        if (mTagSugList.size() <= 10) {
                            mTagAdapter.setItems(mTagSugList);
                        }
                    }
                }, getNetWorkTag());
    }

    /**
     * 点击返回时，弹出提示dialog
     */
    @Override
    public void onBackPressed() {
        // Back shows a confirmation dialog instead of finishing right away.
        FoodUtil.showChangeDialog(this);
    }

    private void initKeyboardListener() {
        ViewLayoutObserver viewLayoutObserver = new ViewLayoutObserver(mRoot);
        viewLayoutObserver.setOnKeyboardListener(new ViewLayoutObserver.OnKeyboardListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeight) {
                // While the keyboard is open the add-row bar is hidden. The strip slides in only
                // when the focused EditText's text exactly equals a suggested name; the keys are
                // unique, so at most one match is found.
                LogUtils.d("initKeyboardListener keyboard opned");
                llAddNew.setVisibility(View.GONE);
                String text;
                View v = getCurrentFocus();
                if (v instanceof EditText) {
                    text = ((EditText) v).getText().toString();

                    for (String bean : mTagSpecMap.keySet()) {
                        if (bean.equals(text)) {
                            recyclerTag.setVisibility(View.VISIBLE);
                            recyclerTag.startAnimation(
                                    AnimationUtils.loadAnimation(EditFoodAttrActivity.this,
                                            R.anim.design_bottom_sheet_slide_in));
                        }
                    }
                }
            }

            @Override
            public void onKeyboardClosed() {
                // Closing the keyboard hides the strip and brings back the add bar. Focus then
                // moves to the add button so that no field keeps focus.
                LogUtils.d("initKeyboardListener keyboard closed");
                recyclerTag.setVisibility(View.GONE);
                llAddNew.setVisibility(View.VISIBLE);
                llAddNew.startAnimation(AnimationUtils.loadAnimation(EditFoodAttrActivity.this,
                        R.anim.design_bottom_sheet_slide_in));
                tvAddAttr.requestFocus();
            }
        });
    }

    public void hideSoftKeyboard() {
        // Does nothing when no view has focus or when the input method service is unavailable.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager == null) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @OnClick(R.id.tv_add_attr)
    public void onViewClicked() {
        SeedManager.getInstance().getSeedStore().saveLog("30000052", "click_add_food_attribute");
        // Runs only when a row was actually added. The post delays the work until after layout, so
        // fullScroll reaches the new bottom row; focus then returns to the add button and the
        // keyboard is hidden.
        if (addEmptyEditFoodAttrItem()) {
            scroller.post(new Runnable() {
                @Override
                public void run() {
                    scroller.fullScroll(View.FOCUS_DOWN);
                    tvAddAttr.requestFocus();
                    hideSoftKeyboard();
                }
            });
        }
    }

    /**
     * 点击保存
     */
    @Override
    public boolean onTitleSaveClicked() {
        // With no rows the result is null. Otherwise rows with both name and tags empty are
        // skipped. A row with only one of the two filled gets an error on the missing field, and
        // the method returns with the activity kept open.
        int count = llAttrsContainer.getChildCount();
        if (count <= 0) {
            saveAndFinish(null);
            return true;
        }

        final ArrayList<WmProductSpuAttrVo> attrVos = new ArrayList<>();

        // Checking stops at the first invalid row. For example, rows ("Spicy",[mild]), ("",[]) and
        // ("Size",[]) skip the second row and flag a tag error on the third, so nothing is saved.
        // If every row is blank, an empty list rather than null is returned.
        for (int i = 0; i < count; i++) {
            View view = llAttrsContainer.getChildAt(i);
            if (view instanceof EditFoodAttrItem) {
                EditFoodAttrItem item = (EditFoodAttrItem) view;
                String name = item.getAttrName();
                ArrayList<WmProductSpuSubAttrVo> tags = item.getTags();
                boolean isEmptyName = TextUtils.isEmpty(name);
                boolean isEmptyTag = CollectionUtils2.isEmpty(tags);
                if (isEmptyName && isEmptyTag) {
                    // 跳过空数据项
                    continue;
                }
                // 没有填写 name
                if (isEmptyName) {
                    item.setAttrNameError(getString(R.string.add_food_item_view_empty));
                    return true;
                }
                // 没有填写 tag
                if (isEmptyTag) {
                    item.setAttrTagError(getString(R.string.add_food_item_view_empty));
                    return true;
                }

                WmProductSpuAttrVo attrVo = WmProductSpuAttrVo.createSpuVo(name, tags);
                attrVos.add(attrVo);
            }
        }
        saveAndFinish(attrVos);
        // Returns true on every path, including the paths where validation stopped the save.
        return true;
    }
}
