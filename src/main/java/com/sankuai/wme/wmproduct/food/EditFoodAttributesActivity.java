/*
 * Lets the user add or edit a food item's attributes and their values, then hands the edited list
 * back to the calling screen. onCreate reads the incoming list from the intent, hands it to
 * FoodAttributeView, and requests suggestion data that fills mList (suggested attribute names) and
 * mTagMap (each name mapped to its suggested values). Focus callbacks from the attribute view and
 * keyboard open and close events decide whether the horizontal suggestion list is visible and
 * which items it holds. Tapping a suggestion writes it into the focused EditText. Saving checks
 * every attribute and returns the list with RESULT_OK.
 */
package com.sankuai.wme.wmproduct.food;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.ViewLayoutObserver;
import com.sankuai.wme.wmproduct.food.foodinfo.model.PropertySug;
import com.sankuai.wme.wmproduct.food.view.FoodAttrTagFlowLayout;
import com.sankuai.wme.wmproduct.food.view.FoodAttributeView;
import com.sankuai.wme.wmproduct.net.api.FoodSearchApi;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuAttrVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.functions.Action0;

public class EditFoodAttributesActivity extends BaseTitleBackActivity {
    /**
     * Intent extra key used both for the list received at start and for the result list set when
     * saving.
     */
    public static final String FOOD_ATTRIBUTES_LIST = "food_attributes_list";

    /**
     * Replaced in handleIntent before initList passes it to the attribute view, so it always holds
     * at least one entry by then.
     */
    private ArrayList<WmProductSpuAttrVo> mNewSpuAttrVoList = new ArrayList<>();

    /**
     * Suggested attribute names, one per PropertySug (its specs). It stays empty until the
     * suggestion request succeeds, so a tagType 1 focus before then shows nothing.
     */
    private ArrayList<String> mList = new ArrayList<>();

    /**
     * Suggested attribute name mapped to its suggested values (the tab of each PropertySug). It is
     * replaced as a whole on success.
     */
    private Map<String, ArrayList<String>> mTagMap = new HashMap<>();

    /**
     * Adapter of mRcvTag: setItems gives the clickable suggestions and setDisabledItems marks
     * those already in use.
     */
    private NormalRecyclerViewAdapter mNormalTextViewHolder;

    @BindView(R.id.ll_food_attribute_view)
    public FoodAttributeView mLlFoodAttributeView;

    @BindView(R.id.ll_add_new)
    public LinearLayout mLlAddNew;

    @BindView(R.id.sr_attribute)
    public ScrollView mSrAttribute;

    @BindView(R.id.rcv_tag)
    public RecyclerView mRcvTag;

    @BindView(R.id.tv_add_attr)
    public TextView mTvAddAttr;

    static {
        Paladin.record("decb1858491472cabea6a689dd986ce4");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.edit_food_spu_attributes));
        ButterKnife.bind(this);
        // Order matters: handleIntent builds mNewSpuAttrVoList before initList binds it, and
        // initRecycleView creates the adapter that the focus callbacks in initList use.
        handleIntent();
        initRecycleView();
        initList();
        initKeyboardListener();
        // Moves focus onto the add button so no attribute field starts focused.
        mTvAddAttr.requestFocus();
    }

    /**
     * 监听键盘的弹出和收起，处理tag和 新增属性按钮的显示
     */
    private void initKeyboardListener() {
        new ViewLayoutObserver(findViewById(R.id.rl_root)).setListener(new ViewLayoutObserver.KeyboardListener() {

            @Override
            public void onKeyboardOpened(int keyboardHeight) {
                LogUtils.info("initKeyboardListener keyboard opned");
                // The add row is hidden while typing and shown again in onKeyboardClosed.
                mLlAddNew.setVisibility(View.GONE);
                View focus = mLlFoodAttributeView.findFocus();
                //如果keyboard tag 包含当前输入框中的规格名称，则重新显示tag
                if (mTagMap != null && focus instanceof EditText) {
                    String text = ((EditText) focus).getText().toString();
                    Iterator<String> iterator = mTagMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        // Example: if the focused field reads "Size" and mTagMap has a key "Size",
                        // the suggestion list is made visible. With no match, its visibility is
                        // left as the focus callback set it.
                        if (next.equals(text)) {
                            mRcvTag.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onKeyboardClosed() {
                LogUtils.info("initKeyboardListener keyboard closed");
                mLlAddNew.setVisibility(View.VISIBLE);
                // Hiding the list and moving focus back to the add button leaves no attribute
                // field focused after the keyboard closes.
                mRcvTag.setVisibility(View.GONE);
                mTvAddAttr.requestFocus();
            }
        });
    }

    /**
     * 初始化food attribute list
     */
    private void initList() {
        mLlFoodAttributeView.setData(mNewSpuAttrVoList);
        mLlFoodAttributeView.setFocusListener(new FoodAttributeView.FocusListener() {
            /**
             * 处理tag的标签显示内容
             * @param tagType       聚焦类型
             */
            @Override
            public void onFocusStateChanged(int tagType, String name) {
                // tagType 0 hides suggestions. Type 1 lists every suggested name with names
                // already used by attributes disabled. Type 2 lists the suggested values for name
                // with values that attribute already has disabled.
                if (tagType == 0) {
                    mRcvTag.setVisibility(View.GONE);
                } else if (tagType == 1) {
                    mRcvTag.setVisibility(View.VISIBLE);
                    collectAttrNames();
                    mNormalTextViewHolder.setItems(mList);
                } else if (tagType == 2) {
                    // The list shows only when name is one of the suggested names. The disabled
                    // and item sets below are still updated either way.
                    if (mList.contains(name)) {
                        mRcvTag.setVisibility(View.VISIBLE);
                    }else {
                        mRcvTag.setVisibility(View.GONE);
                    }
                    showSubAttrTags(name);
                    showTagsFor(name);
                }
            }

            private void showTagsFor(String name) {
                // With no matching key, the adapter keeps its previous items. The list was already
                // hidden in that case, because name is then not in mList.
                for (String key : mTagMap.keySet()) {
                    if (key.equals(name)) {
                        ArrayList<String> strings = mTagMap.get(key);
                        mNormalTextViewHolder.setItems(strings);
                    }
                }
            }

            /**
             * subAttr => sub attributes
             */
            private void showSubAttrTags(String attrName) {
                boolean hasSub = false;
                // Takes the first attribute whose name equals attrName. Its values become disabled
                // so the same value cannot be picked twice.
                for (WmProductSpuAttrVo itemAttr : mLlFoodAttributeView.collectAttrs()) {
                    if (itemAttr.name.equals(attrName)) {
                        ArrayList<String> subAttrNames = FoodAttrTagFlowLayout.extractValues(itemAttr.wmProductSpuSubAttrVos);
                        //already chosen by the user
                        mNormalTextViewHolder.setDisabledItems(subAttrNames);
                        hasSub = true;
                        break;
                    }
                }
                // No attribute with that name exists, so nothing is disabled.
                if (!hasSub) {
                    mNormalTextViewHolder.setDisabledItems(new ArrayList<String>());
                }
            }

            private void collectAttrNames() {
                List<WmProductSpuAttrVo> wmProductSpuAttrVos = mLlFoodAttributeView.collectAttrs();
                List<String> attrNames = new ArrayList<>();
                // The same growing list is passed on every pass, so after the loop the adapter has
                // all current attribute names disabled. Example: attributes A and B give the calls
                // [A] and then [A, B].
                for (WmProductSpuAttrVo itemAttr : wmProductSpuAttrVos) {
                    attrNames.add(itemAttr.name);
                    mNormalTextViewHolder.setDisabledItems(attrNames);
                }
            }
        });
    }

    /**
     * 初始化显示tag的recycle view
     */
    private void initRecycleView() {
        LinearLayoutManager ms = new LinearLayoutManager(this);
        // Suggestions scroll in a single horizontal row.
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvTag.setLayoutManager(ms);
        // 设置点击的listener
        NormalRecyclerViewAdapter.OnItemClickListener itemListener = new NormalRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                LogUtils.info("NormalTextViewHolder", "onClick-->  " + item);
                SeedManager.getInstance().getSeedStore().saveLog("30000198", "click_food_suggestion");
                // The tapped text goes into whichever EditText inside the attribute view holds
                // focus. If focus is elsewhere, only the keyboard is hidden.
                View view1 = mLlFoodAttributeView.findFocus();
                if (view1 instanceof EditText) {
                    ((EditText) view1).setText(item);
                }
                // Hiding the keyboard leads to onKeyboardClosed, which hides the list and returns
                // focus to the add button.
                hideSoftKeyboard();
            }
        };

        // 设置适配器
        mNormalTextViewHolder = new NormalRecyclerViewAdapter(this);
        mRcvTag.setAdapter(mNormalTextViewHolder);
        mNormalTextViewHolder.setListener(itemListener);
        // The suggestion request starts as soon as the adapter exists, before any field can gain
        // focus.
        initTagList();
    }

    private void initTagList() {
        showProgress("加载中");
        // The progress indicator is hidden when the subscription ends, not inside the callback, so
        // it goes away on success or failure alike.
        WMNetwork.request(WMNetwork.getService(FoodSearchApi.class).getProductSpuPropertySug().doOnUnsubscribe(new Action0() {
            @Override
            public void call() {
                hideProgress();
            }
        }), new ResponseCallback<BaseResponse<ArrayList<PropertySug>>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ArrayList<PropertySug>> response) {
                //tag 标签
                mList = toStringList(response.data);
                // keyboard tag 与 tag name 的映射关系
                mTagMap = toTagMap(response.data);
                // Names are shown right away only when there are at most 10. With more, the
                // adapter stays empty until a tagType 1 focus sets it from mList. toStringList
                // never returns null.
                if (mList != null && mList.size() <= 10) {
                    //不能超过规定个数 10个
                    mNormalTextViewHolder.setItems(mList);
                }
            }

            @NonNull
            private Map<String, ArrayList<String>> toTagMap(@Nullable ArrayList<PropertySug> response) {
                Map<String, ArrayList<String>> spuPropertySugList = new HashMap<>();
                if (response != null) {
                    for (PropertySug spu : response) {
                        // A name repeated in the response keeps the values of its last entry,
                        // since put overwrites.
                        spuPropertySugList.put(spu.specs, spu.tab);
                    }
                }
                return spuPropertySugList;
            }

            @NonNull
            private ArrayList<String> toStringList(@Nullable ArrayList<PropertySug> response) {
                ArrayList<String> spuPropertySugList = new ArrayList<>();
                if (response != null) {
                    for (PropertySug spu : response) {
                        spuPropertySugList.add(spu.specs);
                    }
                }
                return spuPropertySugList;
            }
        }, this.getNetWorkTag());

    }

    @OnClick(R.id.tv_add_attr)
    public void onClick() {
        SeedManager.getInstance().getSeedStore().saveLog("30000052", "click_add_food_attribute");
        // addAttr returning false leaves the screen unchanged.
        boolean addSuc = mLlFoodAttributeView.addAttr();
        if (addSuc) {
            // Posting lets the scroll run after the new row is laid out, so fullScroll reaches it.
            // Focus and keyboard are then reset as when the keyboard closes.
            mSrAttribute.post(new Runnable() {
                @Override
                public void run() {
                    mSrAttribute.fullScroll(ScrollView.FOCUS_DOWN);
                    mTvAddAttr.requestFocus();
                    hideSoftKeyboard();
                }
            });
        }
    }

    private void handleIntent() {
        ArrayList<WmProductSpuAttrVo> spuAttrVoList =
                getIntent().getParcelableArrayListExtra(FOOD_ATTRIBUTES_LIST);
        mNewSpuAttrVoList = new ArrayList<>();
        // A missing or empty extra means add mode: one empty attribute is created so the view has
        // a row to fill in.
        if (spuAttrVoList == null || spuAttrVoList.size() < 1) {
            setActionBarTitle(R.string.food_attr_add);
            mNewSpuAttrVoList.add(WmProductSpuAttrVo.createEmptySpuVo());
        } else {
            mNewSpuAttrVoList = cloneList(spuAttrVoList);
            setActionBarTitle(R.string.food_attr_edit);
        }
    }

    /**
     * An item whose clone throws is only logged and skipped, so the copy can be shorter than the
     * input.
     */
    private ArrayList<WmProductSpuAttrVo> cloneList(ArrayList<WmProductSpuAttrVo> spuAttrVoList) {
        ArrayList<WmProductSpuAttrVo> copyList = new ArrayList<>();
        for (WmProductSpuAttrVo itemAttrVO : spuAttrVoList) {
            try {
                copyList.add((WmProductSpuAttrVo) itemAttrVO.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return copyList;
    }

    public void hideSoftKeyboard() {
        // Nothing to do when no view has focus, since the window token comes from the focused
        // view.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.save_formats, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The result of super is ignored, and every item reports as handled.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.save_format:
                ArrayList<WmProductSpuAttrVo> wmProductSpuAttrVos = mLlFoodAttributeView.collectAttrs();
                boolean showedToast = false;
                Set<String> repeatAttrs = new HashSet<>();
                // Each attribute needs a non-empty name, at least one value and a name not seen
                // before. The first failure shows one toast and stops. Example: [A with values,
                // unnamed] toasts name empty for the second.
                for (WmProductSpuAttrVo itemAttrVO : wmProductSpuAttrVos) {
                    if (TextUtils.isEmpty(itemAttrVO.name)) {
                        ToastUtils2.showToast(this, R.string.food_attr_name_empty);
                    } else if (itemAttrVO.wmProductSpuSubAttrVos == null || itemAttrVO.wmProductSpuSubAttrVos.size() < 1) {
                        ToastUtils2.showToast(this, R.string.food_attr_empty);
                    } else if (!repeatAttrs.add(itemAttrVO.name)) { //set 中已有规格属性，则不能保存
                        ToastUtils2.showToast(this, R.string.food_repeat_attr);
                    } else {
                        continue;
                    }
                    showedToast = true;
                    break;
                }
                // A shown toast leaves the screen open without setting a result.
                if (showedToast) {
                    break;
                }
                Intent intent = new Intent();
                // The collected list, not mNewSpuAttrVoList, is returned under the same key the
                // screen was started with.
                intent.putExtra(FOOD_ATTRIBUTES_LIST, wmProductSpuAttrVos);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case android.R.id.home:
                // The toolbar arrow goes through onBackPressed, so both ways of leaving share the
                // same handling.
                onBackPressed();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity does not finish here. Leaving depends on the dialog
        // from FoodUtil.showChangeDialog.
        judgeDateChange();
    }

    private void judgeDateChange() {
        if (isDataChange()) {
            FoodUtil.showChangeDialog(this);
        }
    }

    private boolean isDataChange() {
        return true;
    }


}
