/*
 * Lets the merchant edit the list of SKU format rows for a retail item and sends the edited list
 * back to the caller as the activity result. The rows arrive as a parcelable list under
 * FOOD_FORMAT_LIST. They are cloned into a working list, shown and edited in RetailFoodFormatView,
 * and read back from that view on each add, check or save. A horizontal strip of suggested names,
 * loaded from the spuSpecsSug endpoint, shows only while the keyboard is up and a name field has
 * focus. Tapping a suggestion writes it into the focused field. Scan results that come back under
 * request code 100 are merged into one row.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view.RetailFoodFormatView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.NormalRecyclerViewAdapter;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.sankuai.wme.utils.SoftKeyboardStateHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.baseui.dialog.DialogHelper;

/**
 * Each method starts with a Robust PatchProxy guard. When a replacement is registered in
 * changeQuickRedirect, accessDispatch runs it and the rest of the method is skipped.
 */
public class RetailEditFoodFormatActivity extends BaseTitleBackActivity {
    /**
     * Used as the intent extra key both for the list passed in and for the list returned on save.
     */
    public static final String FOOD_FORMAT_LIST = "food_format_list";
    public static ChangeQuickRedirect changeQuickRedirect;
    @InjectView(R.id.tv_add_attr)
    public TextView mTvAddAttr;
    @InjectView(R.id.ll_add_new)
    public LinearLayout mLlAddNew;
    @InjectView(R.id.rcv_tag)
    public RecyclerView mRcvTag;
    @InjectView(R.id.sr_formats)
    public ScrollView mListAttrs;
    @InjectView(R.id.ll_food_format_view)
    public RetailFoodFormatView mRetailFoodFormatView;
    /**
     * 当前编辑的规格列表
     */
    private List<WmProductSkuVo> mSkuVosList;
    /**
     * The caller's list as received. It is kept apart from the working copy, and the only change
     * made to it here is the cleared spec when a single row is passed in.
     */
    private List<WmProductSkuVo> mOldSkuVosList;
    /**
     * Names passed to the suggestion adapter as selected or disabled items. It is replaced
     * wholesale by updateDisableList, and a tapped suggestion is appended to it.
     */
    private List<String> mList;
    /**
     * Adapter behind the horizontal suggestion strip mRcvTag. Its items come from the network, and
     * its selected items come from mList.
     */
    private NormalRecyclerViewAdapter mNormalTextViewHolder;
    /**
     * 是否被锁定
     */
    private int mLocked;

    /**
     * Starts mList as an empty list so a suggestion tap can append to it before updateDisableList
     * has replaced it.
     */
    public RetailEditFoodFormatActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2ea2f79cd9f31e0a6faf6c11e96ea54", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2ea2f79cd9f31e0a6faf6c11e96ea54", new Class[0], Void.TYPE);
            return;
        }
        mList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "de823a38ffad375d55c5147689504d9e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "de823a38ffad375d55c5147689504d9e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The order matters. ButterKnife.inject must bind the views before any init step uses
        // them, and handleIntent must build mSkuVosList before initList hands it to the format
        // view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retail_edit_food_formats);
        ButterKnife.inject(this);
        handleIntent();
        initRecycleView();
        initList();
        initKeyborkListener();
        // Moves focus onto the add-attribute text so no row field starts out focused.
        mTvAddAttr.requestFocus();
    }

    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25483bc1ec66eb3607f1eb4642547661", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25483bc1ec66eb3607f1eb4642547661", new Class[0], Void.TYPE);
            return;
        }
        // getParcelableArrayListExtra returns null when the extra is absent, and that null selects
        // the add flow below. The locked flag defaults to 0 and is passed unchanged to the format
        // view.
        mOldSkuVosList = getIntent().getParcelableArrayListExtra(FOOD_FORMAT_LIST);
        mLocked = getIntent().getIntExtra("locked", 0);
        mSkuVosList = new ArrayList<>();
        // With no incoming list the screen is titled for adding, and it starts with two empty
        // rows.
        if (mOldSkuVosList == null) {
            getSupportActionBar().setTitle("添加规格");
            mSkuVosList.add(WmProductSkuVo.createEmptySkuVo());
            mSkuVosList.add(WmProductSkuVo.createEmptySkuVo());
        } else {
            // Edits happen on clones, so the caller's objects stay untouched until the view is
            // read on save.
            mSkuVosList = cloneList(mOldSkuVosList);
            getSupportActionBar().setTitle("编辑规格");
            // A single incoming row gets its spec cleared in both lists and an empty row added.
            // For example, one row with spec "500g" becomes two rows, both with an empty spec.
            if (mSkuVosList.size() == 1) {
                mSkuVosList.get(0).spec = "";
                mOldSkuVosList.get(0).spec = "";
                mSkuVosList.add(WmProductSkuVo.createEmptySkuVo());
            }
        }
    }

    /**
     * Returns a new list holding clone() of each element. An element whose clone throws
     * CloneNotSupportedException is logged and left out, so the result can be shorter than the
     * input.
     */
    private List<WmProductSkuVo> cloneList(List<WmProductSkuVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "7011e12ccc5626b3f4291c4aa5f7966e", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "7011e12ccc5626b3f4291c4aa5f7966e", new Class[]{List.class}, List.class);
        }
        List<WmProductSkuVo> result = new ArrayList<>();
        for (WmProductSkuVo vo : list) {
            try {
                result.add((WmProductSkuVo) vo.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private void initList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f14e8ed9922b6bb4ed7438dc92ff4ab4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f14e8ed9922b6bb4ed7438dc92ff4ab4", new Class[0], Void.TYPE);
            return;
        }
        // Pushes the working rows and the locked flag into the view, then listens for focus
        // changes inside it.
        mRetailFoodFormatView.setData(mSkuVosList, mLocked);
        mRetailFoodFormatView.setFocusListener(new RetailFoodFormatView.FocusListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChanged(int type) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, "a87e8582a98b120fc86af9533604f2d1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, "a87e8582a98b120fc86af9533604f2d1", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Focus type 0 hides the suggestion strip. Type 1 shows the strip only while the
                // keyboard is up, and it always refreshes the disabled names.
                if (type == 0)
                    mRcvTag.setVisibility(View.GONE);
                if (type == 1) {
                    if (mIsKeyboardShow) {
                        mRcvTag.setVisibility(View.VISIBLE);
                    }
                    updateDisableList();
                }

            }

        });
    }

    /**
     * 更新disable排除列表
     */
    private void updateDisableList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a55b2fe317aa225167c5dd81a371c443", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a55b2fe317aa225167c5dd81a371c443", new Class[0], Void.TYPE);
            return;
        }
        // Asks the format view which attribute names are disabled, keeps that list in mList, and
        // marks those names in the adapter.
        mList = mRetailFoodFormatView.getDisabledAttrName();
        mNormalTextViewHolder.setSelectedItems(mList);
    }

    /**
     * 初始化标签列表
     */
    private void initRecycleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f164814134acf4f99a920c7b7f94765a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f164814134acf4f99a920c7b7f94765a", new Class[0], Void.TYPE);
            return;
        }
        // Horizontal, non-reversed layout, so the suggestions scroll sideways in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(RetailEditFoodFormatActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRcvTag.setLayoutManager(layoutManager);
        NormalRecyclerViewAdapter.OnItemSelectedListener mOnItemClickListener = new NormalRecyclerViewAdapter.OnItemSelectedListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemSelected(String tag) {
                if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "26ec10eaddc957f1b27a2d9fd4a088c1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "26ec10eaddc957f1b27a2d9fd4a088c1", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // On a tapped suggestion: log it, record the tag in mList, put the text into
                // whichever EditText inside the format view holds focus, then close the keyboard.
                // This last step also hides the strip.
                EventTracker.sendEvent("30000198", "click_food_suggestion");
                AppLogger.d("NormalTextViewHolder", "onClick-->  " + tag);
                mList.add(tag);
                // findFocus may return null or a view that is not an EditText. In either case no
                // text is written.
                View view = mRetailFoodFormatView.findFocus();
                if (view instanceof EditText) {
                    ((EditText) view).setText(tag);
                }
                hideSoftKeyboard();
            }
        };
        mNormalTextViewHolder = new NormalRecyclerViewAdapter(RetailEditFoodFormatActivity.this);
        mRcvTag.setAdapter(mNormalTextViewHolder);

        // The listener is set before the request starts, so it is in place when the items arrive.
        // The disabled names are then applied to the adapter.
        mNormalTextViewHolder.setListener(mOnItemClickListener);
        initTagList();
        updateDisableList();
    }

    /***
     * 初始化热词推荐
     */
    private void initTagList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff3dee796883a431f10359e431a44013", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff3dee796883a431f10359e431a44013", new Class[0], Void.TYPE);
            return;
        }
        // A progress indicator is shown here. Both onSuccess and onError hide it, so it clears
        // whichever way the request ends.
        showProgress("加载中");
        JsonRequest request = new JsonRequest<JsonArray>(getNetWorkTag(), ApiUrls.getBaseUrl() + "api/product/spuSpecsSug", JsonArray.class)
                .setListener(new BaseListener(RetailEditFoodFormatActivity.this, "api/product/spuSpecsSug") {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(JsonResponse response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "6d20b2f26947bb7ab454045f13ce16d6", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "6d20b2f26947bb7ab454045f13ce16d6", new Class[]{JsonResponse.class}, Void.TYPE);
                            return;
                        }
                        hideProgress();
                        super.onSuccess(response);
                        // The response data is expected to be a JSON array of strings. Gson turns
                        // it into an ArrayList<String> through a TypeToken, and that list becomes
                        // the adapter's suggestions.
                        ArrayList<String> allList = new Gson().fromJson(response.data.toString(),
                                new TypeToken<ArrayList<String>>() {
                                }.getType());
                        mNormalTextViewHolder.setItems(allList);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "df1326553866ee7098f9cc39e0840ff6", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "df1326553866ee7098f9cc39e0840ff6", new Class[]{VolleyError.class}, Void.TYPE);
                            return;
                        }
                        // On failure the base listener handles the error and no suggestions are
                        // set, so the strip stays as it was.
                        super.onError(error);
                        hideProgress();
                    }
                });
        // The request is only queued here, and its callbacks run later.
        NetRequestManager.getInstance().addRequest(request);
    }

    /**
     * Tracks whether SoftKeyboardStateHelper last reported the keyboard shown. The focus listener
     * reads it to decide whether the strip may appear.
     */
    private boolean mIsKeyboardShow;

    private void initKeyborkListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c1fe8c3ddf4a9f7ca6c91676b57d69a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c1fe8c3ddf4a9f7ca6c91676b57d69a", new Class[0], Void.TYPE);
            return;
        }
        // Watches the root layout rl_root for keyboard show and hide events.
        new SoftKeyboardStateHelper(findViewById(R.id.rl_root)).setListener(new SoftKeyboardStateHelper.KeyboardListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onKeyboardShown(int keyboardHeight) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(keyboardHeight)}, this, changeQuickRedirect, false, "e61499e997dcc1e872f143dc55cbeb90", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(keyboardHeight)}, this, changeQuickRedirect, false, "e61499e997dcc1e872f143dc55cbeb90", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                AppLogger.d("SoftKeyboardStateHelper opend");
                // While the keyboard is up, the add-new bar is hidden so the keyboard does not
                // cover it.
                mLlAddNew.setVisibility(View.GONE);
                mIsKeyboardShow = true;
                View view = mRetailFoodFormatView.findFocus();
                if (view != null) {
                    // The strip appears only when focus is on an attribute-name field. Other
                    // fields, such as price or stock, leave it hidden.
                    if (view.getId() == R.id.ed_attr_name) {
                        updateDisableList();
                        mRcvTag.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public final void onKeyboardHidden() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb1b27021ed2cc97dee334e3773659cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb1b27021ed2cc97dee334e3773659cb", new Class[0], Void.TYPE);
                    return;
                }
                AppLogger.d("SoftKeyboardStateHelper", "closed");
                // Closing the keyboard always restores the add-new bar and hides the suggestions.
                mLlAddNew.setVisibility(View.VISIBLE);
                mRcvTag.setVisibility(View.GONE);
                mIsKeyboardShow = false;
            }
        });
    }

    @OnClick(R.id.tv_add_attr)
    public void onClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f237ed4b10358c5a0c29a505e07e575", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f237ed4b10358c5a0c29a505e07e575", new Class[0], Void.TYPE);
            return;
        }
        EventTracker.sendEvent("30000050", "click_add_food_spec");
        // Reads the rows back from the views first, so text typed so far is kept when setData
        // redraws the list.
        mSkuVosList = mRetailFoodFormatView.readSkusFromViews();
        //最多规格列表为10个
        if (mSkuVosList.size() >= 10) {
            ToastUtils.showToast(this, R.string.food_format_full);
            return;
        }
        WmProductSkuVo vo = WmProductSkuVo.createEmptySkuVo();
        mSkuVosList.add(vo);
        mRetailFoodFormatView.setData(mSkuVosList, mLocked);
        // The scroll is posted so it runs after the view has laid out the new row and can scroll
        // down to it. Focus then goes back to the add button and the keyboard closes.
        mListAttrs.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09a0a81a709ba22c3e5478a79b21b467", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09a0a81a709ba22c3e5478a79b21b467", new Class[0], Void.TYPE);
                    return;
                }
                mListAttrs.fullScroll(View.FOCUS_DOWN);
                mTvAddAttr.requestFocus();
                hideSoftKeyboard();
            }
        });
    }

    public void hideSoftKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0c8dc222b939da5f3c01ffc7669ba23", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0c8dc222b939da5f3c01ffc7669ba23", new Class[0], Void.TYPE);
            return;
        }
        // Hides the suggestion strip even when no view has focus. The keyboard itself can only be
        // hidden through a focused view's window token.
        mRcvTag.setVisibility(View.GONE);
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "7ffa0d8be22281da1bfd1bc529e24e5d", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "7ffa0d8be22281da1bfd1bc529e24e5d", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        // Inflates the save_formats menu, which supplies the save_format item handled below.
        getMenuInflater().inflate(R.menu.save_formats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "7ff4b9e7745da8400edf5f2fc1392ee7", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "7ff4b9e7745da8400edf5f2fc1392ee7", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // Returns true for every item, including unknown ids.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            // The toolbar back arrow goes through the same change check as the system back button.
            case android.R.id.home:
                judgeDateChange();
                break;
            case R.id.save_format:
                //判断有没有格式问题
                if (mRetailFoodFormatView.hasInputError()) {
                    return true;
                }
                //判断是否有重复的格式
                if (isRepeatFormat()) {
                    ToastUtils.showToast(RetailEditFoodFormatActivity.this, R.string.food_repeat_format);
                    return true;
                }
                // The cast to ArrayList is needed because putExtra takes a Serializable, not a
                // List. The rows are read fresh from the views so the latest edits are returned.
                ArrayList<WmProductSkuVo> list = (ArrayList<WmProductSkuVo>) mRetailFoodFormatView.readSkusFromViews();
                Intent intent = new Intent();
                intent.putExtra(FOOD_FORMAT_LIST, list);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 是否有重复的菜品规格
     */
    private boolean isRepeatFormat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04f31ad5aaf0a2e2cb4949696bd3124e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04f31ad5aaf0a2e2cb4949696bd3124e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Finds duplicates by adding each row's spec to a HashSet and stopping at the first add
        // that fails. For example, specs "500g", "1kg", "500g" give true on the third row. A null
        // or one-row list counts as no duplicate.
        List<WmProductSkuVo> list = mRetailFoodFormatView.readSkusFromViews();
        if (list == null || list.size() == 1) {
            return false;
        }
        Set<String> tempSkuList = new HashSet<>();
        for (WmProductSkuVo skuVo : list) {
            if (!tempSkuList.add(skuVo.spec)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断数据是否有变化
     */
    private void judgeDateChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad93faf0af74af3de9eec8519c5ab113", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad93faf0af74af3de9eec8519c5ab113", new Class[0], Void.TYPE);
            return;
        }
        // isDataChange returns true, so every back or home press shows the change dialog from
        // FoodUtil.
        if (isDataChange()) {
            com.sankuai.wme.wmproduct.util.FoodUtil.showChangeDialog(this);
        }
    }

    private boolean isDataChange() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc1b0cdb1acce2cd6a9513e2fa9e1791", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc1b0cdb1acce2cd6a9513e2fa9e1791", new Class[0], Void.TYPE);
        } else {
            // super.onBackPressed is not called here, so pressing back only shows the change
            // dialog.
            judgeDateChange();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "8dd466d86127c44ae41e04735e1a07b6", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "8dd466d86127c44ae41e04735e1a07b6", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Only RESULT_OK results are handled, and only then does super.onActivityResult run.
        if (resultCode == RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 100:
                    // The "successfully" extra chooses between two payloads: a full product SPU
                    // under "food_spu", or a bare upcCode string.
                    boolean  productSpuFlag = data.getExtras().getBoolean("successfully");
                    // 判断是productSPU 数据还是 upcCode
                    String upcCode;
                    int index;
                    WmProductSkuVo sku;
                    if (productSpuFlag) {
                        WmProductSpuVo productSpuVo = (WmProductSpuVo) data.getExtras().get("food_spu");
                        // The index extra picks the row to update and defaults to 0 when absent.
                        index = data.getExtras().getInt("index", 0);
                        sku = mRetailFoodFormatView.getSku(index);
                        // Copies spec, weight and upcCode from the SPU's first SKU into the row
                        // and marks it scanned. This happens only when the row exists and the SPU
                        // carries at least one SKU.
                        if (sku != null && productSpuVo.wmProductSkuVos != null && productSpuVo.wmProductSkuVos.size() > 0) {
                            sku.spec = productSpuVo.wmProductSkuVos.get(0).spec;
                            sku.weight = productSpuVo.wmProductSkuVos.get(0).weight;
                            sku.upcCode = productSpuVo.wmProductSkuVos.get(0).upcCode;
                            sku.scanned = true;
                        }
                        mRetailFoodFormatView.setData(index, sku);

                    } else {
                        // A blank or missing upcCode leaves the row's code unchanged, but the row
                        // is still marked scanned.
                        upcCode = data.getExtras().getString("upcCode", "");
                        index = data.getExtras().getInt("index", 0);
                        sku = mRetailFoodFormatView.getSku(index);
                        if (sku != null) {
                            if (!TextUtils.isEmpty(upcCode)) {
                                sku.upcCode = upcCode;
                            }
                            sku.scanned = true;
                        }
                        // Writes the updated row back into the view at the same index.
                        mRetailFoodFormatView.setData(index, sku);
                    }

                    break;
            }
        }

    }
}
