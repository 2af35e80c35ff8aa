/*
 * Runs a screen where a product's attributes are edited as names with value lists, and returns the
 * edited list to the caller. onCreate reads the incoming list from the Intent, copies it into
 * mNewSpuAttrVoList and hands the copy to FoodAttributeView, which owns the rows from then on;
 * later reads go back through collectAttrs(). A network request fills the suggestion data: mList
 * holds suggested attribute names and mTagMap maps each name to suggested values. Focus changes in
 * the attribute view and keyboard open/close events decide whether the horizontal suggestion list
 * is shown and what it holds. Tapping a suggestion writes it into the focused field, and Save
 * checks every row before the list is sent back through setResult.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.content.Intent;
import android.os.Bundle;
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproduct.food.foodinfo.model.PropertySug;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuAttrVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.search.FoodSearchApi;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodAttrTagFlowLayout;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodAttributeView;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.KeyboardUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

import rx.functions.Action0;

public class EditFoodAttributesActivity extends BaseTitleBackActivity {

    /**
     * Intent extra key used both to receive the starting attribute list and to return the saved
     * one.
     */
    public static final String FOOD_ATTRIBUTES_LIST = "food_attributes_list";
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.fl_video_upload)
    public LinearLayout mLlAddNew;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.bulletin_go)
    public FoodAttributeView mLlFoodAttributeView;
    // 推荐标签列表
    @BindView(R.id.tv_audit_reject)
    public RecyclerView mRcvTag;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.bulletin_content)
    public ScrollView mSrAttribute;
    @BindView(R.id.fl_image)
    public TextView mTvAddAttr;
    /**
     * Suggested attribute names taken from each PropertySug.specs, in response order; replaced
     * wholesale when the request succeeds.
     */
    private List<String> mList;
    /**
     * The list as received from the Intent; the working copy lives in mNewSpuAttrVoList, so edits
     * never reach these objects.
     */
    private List<WmProductSpuAttrVo> mOldSpuAttrVoList;
    /**
     * Working list passed to the attribute view; only set on start and when a row is added, so it
     * can be stale while the user types.
     */
    private List<WmProductSpuAttrVo> mNewSpuAttrVoList;
    private int mTagViewShowStatus;//标签显示：0 隐藏，1，显示推荐标签 2 显示suggesshtion标签
    /**
     * Adapter behind mRcvTag; its items switch between attribute names and the values for one
     * name, depending on which field has focus.
     */
    private NormalRecyclerViewAdapter mNormalTextViewHolder;
    /**
     * Maps a suggested attribute name to its suggested values; with duplicate names in the
     * response, the last one wins.
     */
    private Map<String, List<String>> mTagMap;

    public EditFoodAttributesActivity() {
        // When PatchProxy.isSupport reports a replacement for this method,
        // PatchProxy.accessDispatch runs it and the body is skipped; most methods below open with
        // the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8719ea43f06d87494dd52227a7df1e46", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8719ea43f06d87494dd52227a7df1e46", new Class[0], Void.TYPE);
            return;
        }
        this.mList = new ArrayList();
        this.mOldSpuAttrVoList = new ArrayList();
        this.mNewSpuAttrVoList = new ArrayList();
        this.mTagViewShowStatus = 0;
        this.mTagMap = new HashMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7b9b25842182b3f09407555f44cb1390", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7b9b25842182b3f09407555f44cb1390", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The order matters: handleIntent fills mNewSpuAttrVoList before initList hands it to the
        // view, and initRecycleView creates mNormalTextViewHolder before the focus listener in
        // initList can use it. Focus is then moved to mTvAddAttr so that no attribute field holds
        // it at start.
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.edit_food_spu_attributes);
        ButterKnife.bind(this);
        handleIntent();
        initRecycleView();
        initList();
        initKeybordListener();
        this.mTvAddAttr.requestFocus();
    }

    private void initKeybordListener() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "926411316c4ee07bc5a8dc979b3cfa5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "926411316c4ee07bc5a8dc979b3cfa5f", new Class[0], Void.TYPE);
            return;
        }
        // Listens on the root view; opening the keyboard hides the add-row control and closing it
        // restores the control and hides the suggestions.
        new KeyboardUtils(findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.rl_root)).setListener(new KeyboardUtils.KeyboardListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onKeyboardOpened(int keyboardHeight) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(keyboardHeight)}, this, quickRedirect, false, "e8b4b81bca67c2fcfd660d23087303d8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(keyboardHeight)}, this, quickRedirect, false, "e8b4b81bca67c2fcfd660d23087303d8", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                LogUtils.log("initKeybordListener keyboard opned");
                EditFoodAttributesActivity.this.mLlAddNew.setVisibility(View.GONE);
                View currentEditText = EditFoodAttributesActivity.this.mLlFoodAttributeView.findFocus();
                // The suggestion list is shown only when the focused field is an EditText whose
                // whole text equals a key of mTagMap, for example "Spice" with mTagMap holding
                // "Spice"; partial text such as "Spi" matches nothing.
                if (currentEditText != null && EditFoodAttributesActivity.this.mTagMap != null && (currentEditText instanceof EditText)) {
                    String attr = ((EditText) currentEditText).getText().toString();
                    for (String key : EditFoodAttributesActivity.this.mTagMap.keySet()) {
                        if (key.equals(attr)) {
                            EditFoodAttributesActivity.this.mRcvTag.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public final void onKeyboardClosed() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "88cb31938e95300058c4f13685621cef", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "88cb31938e95300058c4f13685621cef", new Class[0], Void.TYPE);
                    return;
                }
                LogUtils.log("initKeybordListener keyboard closed");
                // Moving focus to mTvAddAttr after hiding the tags takes it off the attribute
                // fields, so the next keyboard open starts from a fresh focus event.
                EditFoodAttributesActivity.this.mLlAddNew.setVisibility(View.VISIBLE);
                EditFoodAttributesActivity.this.mRcvTag.setVisibility(View.GONE);
                EditFoodAttributesActivity.this.mTvAddAttr.requestFocus();
            }
        });
    }

    private void initList() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b62185a307d3ed94907f900d4b7490b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b62185a307d3ed94907f900d4b7490b", new Class[0], Void.TYPE);
            return;
        }
        this.mLlFoodAttributeView.setData(this.mNewSpuAttrVoList);
        // The view reports focus as 0 (nothing relevant focused), 1 (an attribute name field) or 2
        // (a value field for attrName); any other code leaves everything unchanged.
        this.mLlFoodAttributeView.setFocusListener(new FoodAttributeView.AttrFocusListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onFocusResult(int focus, String attrName) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Integer(focus), attrName}, this, quickRedirect, false, "b50c10103297d3fd04a7f575e6f31b9e", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(focus), attrName}, this, quickRedirect, false, "b50c10103297d3fd04a7f575e6f31b9e", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                } else if (focus == 0) {
                    EditFoodAttributesActivity.this.mRcvTag.setVisibility(View.GONE);
                    EditFoodAttributesActivity.this.mTagViewShowStatus = 0;
                } else if (focus == 1) {
                    EditFoodAttributesActivity.this.mTagViewShowStatus = 1;
                    EditFoodAttributesActivity.this.mRcvTag.setVisibility(View.VISIBLE);
                    // For a name field, names already used by rows are marked selected before the
                    // adapter is filled with every suggested name in mList.
                    showAttrNames();
                    EditFoodAttributesActivity.this.mNormalTextViewHolder.setItems(EditFoodAttributesActivity.this.mList);
                } else if (focus == 2) {
                    EditFoodAttributesActivity.this.mTagViewShowStatus = 2;
                    // For a value field, the list is visible only when attrName is one of the
                    // suggested names. The selected values are set first and the items second.
                    // Example: attrName "Spice", mTagMap {"Spice": ["mild", "hot"]} and the row
                    // holding "hot" gives items mild, hot with hot selected.
                    if (EditFoodAttributesActivity.this.mList.contains(attrName)) {
                        EditFoodAttributesActivity.this.mRcvTag.setVisibility(View.VISIBLE);
                    } else {
                        EditFoodAttributesActivity.this.mRcvTag.setVisibility(View.GONE);
                    }
                    setSuggestionsFor(attrName);
                    fillSuggestions(attrName);
                }
            }

            // If no key of mTagMap equals attrName, the adapter keeps whatever items it showed
            // before.
            private void fillSuggestions(String attrName) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{attrName}, this, quickRedirect, false, "6a58431d5c81d64d6f7b4b388f789b06", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{attrName}, this, quickRedirect, false, "6a58431d5c81d64d6f7b4b388f789b06", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                for (String key : EditFoodAttributesActivity.this.mTagMap.keySet()) {
                    if (key.equals(attrName)) {
                        EditFoodAttributesActivity.this.mNormalTextViewHolder.setItems(EditFoodAttributesActivity.this.mTagMap.get(key));
                    }
                }
            }

            // Marks the current values of the first row whose name equals attrName as selected;
            // with no such row the selection is cleared with an empty list. attr.name is
            // dereferenced, so a row with a null name would throw here.
            private void setSuggestionsFor(String attrName) {
                Exist.b(Exist.a() ? 1 : 0);
                if (!PatchProxy.isSupport(new Object[]{attrName}, this, quickRedirect, false, "80b7820a7670b6efecabab6ad6c6646f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    boolean foundMatchingAttr = false;
                    for (WmProductSpuAttrVo attr : EditFoodAttributesActivity.this.mLlFoodAttributeView.collectAttrs()) {
                        if (attr.name.equals(attrName)) {
                            EditFoodAttributesActivity.this.mNormalTextViewHolder.setSelectedItems(FoodAttrTagFlowLayout.toValues(attr.wmProductSpuSubAttrVos));
                            foundMatchingAttr = true;
                            break;
                        }
                    }
                    if (!foundMatchingAttr) {
                        EditFoodAttributesActivity.this.mNormalTextViewHolder.setSelectedItems(new ArrayList());
                        return;
                    }
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{attrName}, this, quickRedirect, false, "80b7820a7670b6efecabab6ad6c6646f", new Class[]{String.class}, Void.TYPE);
            }

            // Builds the list of row names one at a time and passes it to the adapter as the
            // current selection, so names already in use appear selected among the suggestions.
            private void showAttrNames() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d138d508d7f8e870baf5c8eda09ca776", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d138d508d7f8e870baf5c8eda09ca776", new Class[0], Void.TYPE);
                    return;
                }
                List<String> strings = new ArrayList<>();
                for (WmProductSpuAttrVo attr : EditFoodAttributesActivity.this.mLlFoodAttributeView.collectAttrs()) {
                    strings.add(attr.name);
                    EditFoodAttributesActivity.this.mNormalTextViewHolder.setSelectedItems(strings);
                }
            }
        });
    }

    private void initRecycleView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25efcca0603a2a71433d0d58258f5f6d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25efcca0603a2a71433d0d58258f5f6d", new Class[0], Void.TYPE);
            return;
        }
        // Suggestions are laid out in a single horizontal row.
        this.mRcvTag.setLayoutManager(new LinearLayoutManager(this, 0, false));
        NormalRecyclerViewAdapter.OnItemSelectedListener normalTextViewHolderListener = new NormalRecyclerViewAdapter.OnItemSelectedListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onItemSelected(String text) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{text}, this, quickRedirect, false, "3ac85919c8348bd13380d5c5fb36c54c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{text}, this, quickRedirect, false, "3ac85919c8348bd13380d5c5fb36c54c", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                LogUtils.log("NormalTextViewHolder", "onClick-->  " + text);
                SeedManager.getInstance().getSeedStore().saveLog("30000198", "click_food_suggestion");
                // The tapped text replaces the whole content of the field focused inside the
                // attribute view; if that focus is not an EditText, nothing is written but the
                // keyboard is still hidden.
                View editView = EditFoodAttributesActivity.this.mLlFoodAttributeView.findFocus();
                if (editView instanceof EditText) {
                    ((EditText) editView).setText(text);
                }
                EditFoodAttributesActivity.this.hideSoftKeyboard();
            }
        };
        // The listener object is built first and attached after the adapter is set on the
        // RecyclerView; the suggestion request starts only once the adapter exists, because
        // onSuccess writes into it.
        this.mNormalTextViewHolder = new NormalRecyclerViewAdapter(this);
        this.mRcvTag.setAdapter(this.mNormalTextViewHolder);
        this.mNormalTextViewHolder.setListener(normalTextViewHolderListener);
        initTagList();
    }

    private void initTagList() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8d456ae980a40c90cb8f989ee2a1ec1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8d456ae980a40c90cb8f989ee2a1ec1", new Class[0], Void.TYPE);
            return;
        }
        // Progress is shown before the request and hidden in doOnUnsubscribe rather than in
        // onSuccess, which ties hiding it to the end of the subscription instead of to a
        // successful reply.
        showProgress("加载中");
        WMNetwork.request(WMNetwork.getApi(FoodSearchApi.class).getProductSpuPropertySug().doOnUnsubscribe(new Action0() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "de9b40175eac9e0e4878a9bf7847fcdd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "de9b40175eac9e0e4878a9bf7847fcdd", new Class[0], Void.TYPE);
                } else {
                    EditFoodAttributesActivity.this.hideProgress();
                }
            }
        }), new ResponseCallback<BaseResponse<List<PropertySug>>>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onSuccess(BaseResponse<List<PropertySug>> baseResponse) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, quickRedirect, false, "a14eba46c5bef96c1185afd13be3ae36", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, quickRedirect, false, "a14eba46c5bef96c1185afd13be3ae36", new Class[]{BaseResponse.class}, Void.TYPE);
                } else {
                    // A null data list gives an empty mList and an empty mTagMap, never null. The
                    // names are pushed to the adapter right away only when there are at most 10;
                    // with 11 or more, the adapter stays empty until a name field gains focus and
                    // case 1 fills it.
                    EditFoodAttributesActivity.this.mList = toSpecs(baseResponse.data);
                    EditFoodAttributesActivity.this.mTagMap = toTagMap(baseResponse.data);
                    if (EditFoodAttributesActivity.this.mList != null && EditFoodAttributesActivity.this.mList.size() <= 10) {
                        EditFoodAttributesActivity.this.mNormalTextViewHolder.setItems(EditFoodAttributesActivity.this.mList);
                    }
                }
            }

            // Keeps one entry per PropertySug in response order, duplicates included.
            private List<String> toSpecs(@Nullable List<PropertySug> data) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{data}, this, quickRedirect, false, "1b1e0b0d45a6799d9c8885e279be075c", 4611686018427387904L, new Class[]{List.class}, List.class)) {
                    return (List) PatchProxy.accessDispatch(new Object[]{data}, this, quickRedirect, false, "1b1e0b0d45a6799d9c8885e279be075c", new Class[]{List.class}, List.class);
                }
                List<String> result = new ArrayList<>();
                if (data != null) {
                    for (PropertySug sug : data) {
                        result.add(sug.specs);
                    }
                }
                return result;
            }

            // Uses HashMap.put, so a repeated specs value overwrites the earlier value list.
            private Map<String, List<String>> toTagMap(@Nullable List<PropertySug> data) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{data}, this, quickRedirect, false, "16b7cedc78f9ce72dc074286527ad8b7", 4611686018427387904L, new Class[]{List.class}, Map.class)) {
                    return (Map) PatchProxy.accessDispatch(new Object[]{data}, this, quickRedirect, false, "16b7cedc78f9ce72dc074286527ad8b7", new Class[]{List.class}, Map.class);
                }
                Map<String, List<String>> result = new HashMap<>();
                if (data != null) {
                    for (PropertySug sug : data) {
                        result.put(sug.specs, sug.tab);
                    }
                }
                return result;
            }
        }, getNetWorkTag());
    }

    /**
     * Adds one empty row, capped at 10 rows. It first reads the rows back from the view so typed
     * text is kept: with 3 rows a 4th empty one is added, and with 10 a toast is shown and nothing
     * changes.
     */
    @OnClick({2131690848})
    public void onClick() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "074b5a860bf6f4bfe0185117e6debee2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "074b5a860bf6f4bfe0185117e6debee2", new Class[0], Void.TYPE);
            return;
        }
        SeedManager.getInstance().getSeedStore().saveLog("30000052", "click_add_food_attribute");
        this.mNewSpuAttrVoList = this.mLlFoodAttributeView.collectAttrs();
        if (this.mNewSpuAttrVoList.size() >= 10) {
            ToastUtils.show(this, com.sankuai.meituan.meituanwaimaibusiness.R.string.food_attr_full);
            return;
        }
        this.mNewSpuAttrVoList.add(new WmProductSpuAttrVo());
        this.mLlFoodAttributeView.setData(this.mNewSpuAttrVoList);
        // Posted to the ScrollView so it runs after the current message, once setData has changed
        // the rows. It then scrolls, parks focus on mTvAddAttr and hides the keyboard.
        this.mSrAttribute.post(new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void run() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fd74564eeb1ecf58d47116fb0b3404d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fd74564eeb1ecf58d47116fb0b3404d7", new Class[0], Void.TYPE);
                    return;
                }
                EditFoodAttributesActivity.this.mSrAttribute.fullScroll(130);
                EditFoodAttributesActivity.this.mTvAddAttr.requestFocus();
                EditFoodAttributesActivity.this.hideSoftKeyboard();
            }
        });
    }

    private void handleIntent() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c2fdc59bf704296a744be3b63c712ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c2fdc59bf704296a744be3b63c712ca", new Class[0], Void.TYPE);
            return;
        }
        // A missing or empty extra means the screen adds a new attribute: the title says add and
        // the view starts with one empty row from createEmptySpuVo. Otherwise it shows the edit
        // title and works on copies.
        this.mOldSpuAttrVoList = getIntent().getParcelableArrayListExtra(FOOD_ATTRIBUTES_LIST);
        this.mNewSpuAttrVoList = new ArrayList();
        if (this.mOldSpuAttrVoList == null || this.mOldSpuAttrVoList.size() <= 0) {
            getSupportActionBar().setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_attr_add);
            this.mNewSpuAttrVoList.add(WmProductSpuAttrVo.createEmptySpuVo());
            return;
        }
        this.mNewSpuAttrVoList = cloneList(this.mOldSpuAttrVoList);
        getSupportActionBar().setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_attr_edit);
    }

    /**
     * Copies each element with clone(). An element whose clone throws CloneNotSupportedException
     * is logged and left out, so the copy can be shorter than the input.
     */
    private List<WmProductSpuAttrVo> cloneList(List<WmProductSpuAttrVo> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "65dd7f96410712c2c4b340c4cacbf746", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "65dd7f96410712c2c4b340c4cacbf746", new Class[]{List.class}, List.class);
        }
        List<WmProductSpuAttrVo> clonedList = new ArrayList<>();
        for (WmProductSpuAttrVo attr : list) {
            try {
                clonedList.add((WmProductSpuAttrVo) attr.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return clonedList;
    }

    /**
     * Does nothing when no view in the window has focus, since the window token is taken from the
     * focused view.
     */
    public void hideSoftKeyboard() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "196d10353156367e0ebf304efba0d8f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "196d10353156367e0ebf304efba0d8f1", new Class[0], Void.TYPE);
        } else if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "ddfc26bb05fc525b63ead831ffedd9fd", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "ddfc26bb05fc525b63ead831ffedd9fd", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(com.sankuai.meituan.meituanwaimaibusiness.R.menu.save_formats, menu);
        return true;
    }

    /**
     * Every item returns true, whether Save fails or succeeds.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "1b4d28a3fb26f995ac51187fd9fbd88c", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "1b4d28a3fb26f995ac51187fd9fbd88c", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        super.onOptionsItemSelected(item);
        boolean isErrorTookPlace = false;
        switch (item.getItemId()) {
            case com.sankuai.meituan.meituanwaimaibusiness.R.id.save_format:
                // The cast assumes collectAttrs returns an ArrayList; any other List type would
                // throw ClassCastException here.
                ArrayList<WmProductSpuAttrVo> wmProductSpuAttrVos = (ArrayList<WmProductSpuAttrVo>) this.mLlFoodAttributeView.collectAttrs();
                Set<String> duplicateProtectionSet = new HashSet<>();
                Iterator it = wmProductSpuAttrVos.iterator();
                WmProductSpuAttrVo singleAttr;
                // Stops at the first bad row and shows one toast. Checks run in order: empty name,
                // then no values, then a name already seen through HashSet.add. Example: rows
                // "Spice" and "Spice", both with values, pass the first row and fail the second as
                // a repeat.
                while (true) {
                    if (it.hasNext()) {
                        singleAttr = (WmProductSpuAttrVo) it.next();
                        if (TextUtils.isEmpty(singleAttr.name)) {
                            ToastUtils.show(this, com.sankuai.meituan.meituanwaimaibusiness.R.string.food_attr_name_empty);
                            isErrorTookPlace = true;
                            break;
                        } else if (singleAttr.wmProductSpuSubAttrVos == null || singleAttr.wmProductSpuSubAttrVos.size() <= 0) {
                            ToastUtils.show(this, com.sankuai.meituan.meituanwaimaibusiness.R.string.food_attr_empty);
                            isErrorTookPlace = true;
                            break;
                        } else if (!duplicateProtectionSet.add(singleAttr.name)) {
                            ToastUtils.show(this, com.sankuai.meituan.meituanwaimaibusiness.R.string.food_repeat_attr);
                            isErrorTookPlace = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (isErrorTookPlace) {
                    return true;
                }
                // Only a list with every row checked reaches here; it is returned in the same
                // extra key and the screen closes.
                Intent intent = new Intent();
                intent.putExtra(FOOD_ATTRIBUTES_LIST, wmProductSpuAttrVos);
                setResult(-1, intent);
                finish();
                return true;
            // This case and onBackPressed both go to judgeDateChange, which decides whether to
            // show the change dialog.
            case 16908332:
                judgeDateChange();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onBackPressed() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc385f7f1b9a05fb844e950670f56343", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc385f7f1b9a05fb844e950670f56343", new Class[0], Void.TYPE);
        } else {
            judgeDateChange();
        }
    }

    /**
     * Shows the change dialog from FoodUtil when isDataChange reports a change and does nothing
     * otherwise; it does not finish the activity itself.
     */
    private void judgeDateChange() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e6e8f2467420f8f18ab9e6267a7ff76", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e6e8f2467420f8f18ab9e6267a7ff76", new Class[0], Void.TYPE);
        } else if (isDataChange()) {
            com.sankuai.wme.wmproduct.util.FoodUtil.showChangeDialog(this);
        }
    }

    /**
     * Returns true without comparing mOldSpuAttrVoList to the current rows, so judgeDateChange
     * shows the dialog on every call.
     */
    private boolean isDataChange() {
        Exist.b(Exist.a() ? 1 : 0);
        return true;
    }
}
