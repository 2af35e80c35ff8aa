/*
 * Lets the user edit a food item's list of spec rows (WmProductSkuVo) and hands the edited list
 * back to the calling screen. handleIntent builds the working list from the incoming intent, or
 * from two empty rows when none is passed, and FoodFormatView renders and later collects it. A
 * horizontal strip of spec-name suggestions, loaded once from ProductSpuSpecsSugService, is shown
 * or hidden by row focus and soft-keyboard callbacks. The names already typed are passed to the
 * strip's adapter as selected items. Saving rejects input errors and duplicate specs, then returns
 * the collected rows as the activity result.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodFormatView;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.SoftKeyboardStateHelper;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EditFoodFormatActivity extends BaseTitleBackActivity {

    /**
     * Key used both to read the incoming SKU list from the starting intent and to write the edited
     * list into the result intent.
     */
    public static final String FOOD_FORMAT_LIST = "food_format_list";
    /**
     * Each method first passes this field to PatchProxy.isSupport; when that returns true, the
     * call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @BindView(R.id.tv_relation_limit)
    public FoodFormatView mFoodFormatView;
    
    @BindView(R.id.iv_video_thumb)
    public ScrollView mListAttrs;
    
    /**
     * Suggestion strip. The focus listener, the keyboard listener and hideSoftKeyboard switch it
     * between VISIBLE and GONE.
     */
    @BindView(R.id.tv_audit_reject)
    public RecyclerView mRcvTag;
    
    /**
     * The add-row control; onClick is bound to its id. It also takes focus at startup and after a
     * row is added, pulling focus away from the edit fields.
     */
    @BindView(R.id.fl_image)
    public TextView mTvAddAttr;
    
    /**
     * Hidden while the soft keyboard is open and shown again when it closes.
     */
    @BindView(R.id.fl_video_upload)
    public LinearLayout mLlAddNew;
    /**
     * Adapter behind mRcvTag. It must exist before updateDisableList or the suggestion callback
     * runs, because both call it.
     */
    private NormalRecyclerViewAdapter mNormalTextViewHolder;
    /**
     * The list as received from the intent. It is null in add mode and is only touched in
     * handleIntent.
     */
    private List<WmProductSkuVo> mOldSkuVosList;
    /**
     * Working list. It is replaced by FoodFormatView.collectSkuVos in onClick, so text typed so
     * far is kept when a row is added.
     */
    private List<WmProductSkuVo> mSkuVosList;
    /**
     * Spec names passed to the adapter as selected. updateDisableList replaces it wholesale, and
     * onItemSelected appends to it.
     */
    private List<String> mList;
    private List<String> mTagList;
    /**
     * Written by the keyboard listener and read by the focus listener, so the strip only appears
     * at position 1 while the keyboard is up.
     */
    private boolean mIsKeyboardShow;

    public EditFoodFormatActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6de7336a23d0d6156fc58628045f58f0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6de7336a23d0d6156fc58628045f58f0", new Class[0], Void.TYPE);
            return;
        }
        // Created here so onItemSelected can append to mList even before updateDisableList first
        // replaces it.
        this.mList = new ArrayList();
        this.mTagList = new ArrayList();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "be36e0f68e6d1ee09e13f641b47ce587", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "be36e0f68e6d1ee09e13f641b47ce587", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.edit_food_formats);
        ButterKnife.bind(this);
        // handleIntent must fill mSkuVosList before initList gives it to the view. initRecycleView
        // creates the adapter that its own updateDisableList call needs.
        handleIntent();
        initRecycleView();
        initList();
        initKeyborkListener();
        // Moving focus to the add control means no edit field starts focused when the screen
        // opens.
        this.mTvAddAttr.requestFocus();
    }

    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d7d5d42a2de702a9bffe60863ef69f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d7d5d42a2de702a9bffe60863ef69f8", new Class[0], Void.TYPE);
            return;
        }
        // Null when the caller passed no list; this selects add mode and its title.
        this.mOldSkuVosList = getIntent().getParcelableArrayListExtra(FOOD_FORMAT_LIST);
        this.mSkuVosList = new ArrayList();
        if (this.mOldSkuVosList == null) {
            getSupportActionBar().setTitle("添加规格");
            this.mSkuVosList.add(WmProductSkuVo.createEmptySkuVo());
            this.mSkuVosList.add(WmProductSkuVo.createEmptySkuVo());
            return;
        }
        // Edits go to clones, so mOldSkuVosList keeps the received objects apart from the spec
        // blanking below.
        this.mSkuVosList = cloneList(this.mOldSkuVosList);
        getSupportActionBar().setTitle("编辑规格");
        // With exactly one SKU, its spec is blanked in both lists and an empty row is appended.
        // For example, one row with spec "Large" becomes a row with spec "" that keeps its other
        // fields, plus an empty second row.
        if (this.mSkuVosList.size() == 1) {
            this.mSkuVosList.get(0).spec = "";
            this.mOldSkuVosList.get(0).spec = "";
            this.mSkuVosList.add(WmProductSkuVo.createEmptySkuVo());
        }
    }

    /**
     * Clones each element in order. An element whose clone throws CloneNotSupportedException is
     * only logged and left out, so the result can be shorter than the input.
     */
    private List<WmProductSkuVo> cloneList(List<WmProductSkuVo> list) {
        List<WmProductSkuVo> clonedList;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "0a01566134bb667c345a3a9e74f4ac70", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "0a01566134bb667c345a3a9e74f4ac70", new Class[]{List.class}, List.class);
        }
        clonedList = new ArrayList();
        for (WmProductSkuVo property : list) {
            try {
                clonedList.add((WmProductSkuVo) property.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return clonedList;
    }

    private void initList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "773d9c00faee55478b586c31443c19c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "773d9c00faee55478b586c31443c19c0", new Class[0], Void.TYPE);
        } else {
            // The view receives the working list built by handleIntent.
            this.mFoodFormatView.setData(this.mSkuVosList);
            this.mFoodFormatView.setFocusListener(new FoodFormatView.OnItemFocusListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onFocusItem(int position) {

                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "86c84dd360d243dd6dad65d848b1c5c8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "86c84dd360d243dd6dad65d848b1c5c8", new Class[]{Integer.TYPE}, Void.TYPE);
                    } else {
                        if (position == 0) {
                            EditFoodFormatActivity.this.mRcvTag.setVisibility(View.GONE);
                        }

                        if (position != 1) {
                            return;
                        }

                        if (EditFoodFormatActivity.this.mIsKeyboardShow) {
                            EditFoodFormatActivity.this.mRcvTag.setVisibility(View.VISIBLE);
                        }
                        EditFoodFormatActivity.this.updateDisableList();
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the selected-name list from the rows' current text and pushes it to the adapter.
     * The keyboard-open handler, the focus listener and initRecycleView all call it.
     */
    private void updateDisableList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfb859b25fb7edaa1f45d8815a13f9fd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfb859b25fb7edaa1f45d8815a13f9fd", new Class[0], Void.TYPE);
            return;
        }
        // Collects the non-empty spec names currently typed in the format rows.
        FoodFormatView formatView = this.mFoodFormatView;
        List<String> inputSpecs;
        // FoodFormatView's own dispatch field is checked the same way. When it does not take the
        // call, the rows are read directly below.
        if (PatchProxy.isSupport(new Object[0], formatView, FoodFormatView.changeQuickRedirect, false, "84fc2174b006cb893f5259f197e33737", 4611686018427387904L, new Class[0], List.class)) {
            inputSpecs = (List) PatchProxy.accessDispatch(new Object[0], formatView, FoodFormatView.changeQuickRedirect, false, "84fc2174b006cb893f5259f197e33737", new Class[0], List.class);
        } else {
            inputSpecs = new ArrayList();
            // Every child of the format view must contain an ed_attr_name EditText. For example,
            // rows typed "Large", "" and "Small" yield ["Large", "Small"].
            for (int i = 0; i < formatView.getChildCount(); i++) {
                String spec = ((EditText) formatView.getChildAt(i).findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.ed_attr_name)).getText().toString();
                if (!TextUtils.isEmpty(spec)) {
                    inputSpecs.add(spec);
                }
            }
        }
        // This replaces mList rather than merging, so a name appended by onItemSelected survives
        // only while it is still typed in a row.
        this.mList = inputSpecs;
        this.mNormalTextViewHolder.setSelectedItems(this.mList);
    }

    private void initRecycleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9c54686288af830a38b104a843ee06b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9c54686288af830a38b104a843ee06b", new Class[0], Void.TYPE);
            return;
        }

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so the suggestions form a
        // single sideways row.
        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(this, 0, false);
        this.mRcvTag.setLayoutManager(mLinearLayoutManager2);
        NormalRecyclerViewAdapter.OnItemSelectedListener listener = new NormalRecyclerViewAdapter.OnItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemSelected(String string) {
                if (PatchProxy.isSupport(new Object[]{string}, this, changeQuickRedirect, false, "35594eedf793d1df028ffe933e07c9b2", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{string}, this, changeQuickRedirect, false, "35594eedf793d1df028ffe933e07c9b2", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                SeedManager.getInstance().getSeedStore().saveLog("30000198", "click_food_suggestion");
                LogUtils.d("NormalTextViewHolder", "onClick-->  " + string);
                EditFoodFormatActivity.this.mList.add(string);
                View currentFocus = EditFoodFormatActivity.this.mFoodFormatView.findFocus();
                if (currentFocus instanceof EditText) {
                    ((EditText) currentFocus).setText(string);
                }
                EditFoodFormatActivity.this.hideSoftKeyboard();
            }
        };
        // The adapter and its listener are set before initTagList and updateDisableList, because
        // both of those feed this adapter.
        this.mNormalTextViewHolder = new NormalRecyclerViewAdapter(this);
        this.mRcvTag.setAdapter(this.mNormalTextViewHolder);
        this.mNormalTextViewHolder.setListener(listener);
        initTagList();
        updateDisableList();

    }

    private void initTagList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4f549fc79b9b0517dd1360fe0f9c25c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4f549fc79b9b0517dd1360fe0f9c25c", new Class[0], Void.TYPE);
            return;
        }
        // The progress stays up until one of the two callbacks below hides it.
        showProgress("加载中");
        ResponseCallback<BaseResponse<ArrayList<String>>> callback = new ResponseCallback<BaseResponse<ArrayList<String>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse<ArrayList<String>>> errorResponse) {
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "e9a0b3f3d11fafeb076c4d23dd0ec5de", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "e9a0b3f3d11fafeb076c4d23dd0ec5de", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                super.onErrorResponse(errorResponse);
                // Progress is hidden after the base error handling. The strip keeps whatever items
                // it had, which is none at startup.
                EditFoodFormatActivity.this.hideProgress();
            }

            @Override
            public final void onSuccess(BaseResponse<ArrayList<String>> baseDto) {
                if (PatchProxy.isSupport(new Object[]{baseDto}, this, changeQuickRedirect, false, "2b313b2dc1052f9b5a1e128308ea7ad2", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseDto}, this, changeQuickRedirect, false, "2b313b2dc1052f9b5a1e128308ea7ad2", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                EditFoodFormatActivity.this.hideProgress();
                ArrayList<String> items = baseDto.data;
                // The server's suggestion names become the adapter's items unchanged.
                EditFoodFormatActivity.this.mNormalTextViewHolder.setItems(items);
            }
        };
        // The request carries getNetWorkTag(), the activity's network tag.
        WMNetwork.sendRequest(WMNetwork.getService(ProductSpuSpecsSugService.class).request(), callback, getNetWorkTag());
    }

    private void initKeyborkListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa4d9ac19d4cf719d0a71b25752f4d39", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa4d9ac19d4cf719d0a71b25752f4d39", new Class[0], Void.TYPE);
        } else {
            // Keyboard state is tracked on the rl_root view of the layout.
            new SoftKeyboardStateHelper(findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.rl_root)).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.OnSoftKeyboardStateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSoftKeyboardOpened(int keyboardHeightInPx) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(keyboardHeightInPx)}, this, changeQuickRedirect, false, "0356bb13bec99374733d82ace2e53075", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(keyboardHeightInPx)}, this, changeQuickRedirect, false, "0356bb13bec99374733d82ace2e53075", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    LogUtils.d("SoftKeyboardStateHelper opend");
                    EditFoodFormatActivity.this.mLlAddNew.setVisibility(View.GONE);
                    EditFoodFormatActivity.this.mIsKeyboardShow = true;
                    View focusView = EditFoodFormatActivity.this.mFoodFormatView.findFocus();
                    if (focusView != null && focusView.getId() == com.sankuai.meituan.meituanwaimaibusiness.R.id.ed_attr_name) {
                        EditFoodFormatActivity.this.updateDisableList();
                        EditFoodFormatActivity.this.mRcvTag.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public final void onSoftKeyboardClosed() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b48023516991f875b44f2340b810984f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b48023516991f875b44f2340b810984f", new Class[0], Void.TYPE);
                        return;
                    }
                    LogUtils.d("SoftKeyboardStateHelper", "closed");
                    EditFoodFormatActivity.this.mLlAddNew.setVisibility(View.VISIBLE);
                    EditFoodFormatActivity.this.mRcvTag.setVisibility(View.GONE);
                    EditFoodFormatActivity.this.mIsKeyboardShow = false;
                }
            });
        }
    }

    @OnClick({R.id.fl_image})
    public void onClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0f1e5b28f5ac0bab4e239153c3a351d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0f1e5b28f5ac0bab4e239153c3a351d", new Class[0], Void.TYPE);
            return;
        }
        SeedManager.getInstance().getSeedStore().saveLog("30000050", "click_add_food_spec");
        this.mSkuVosList = this.mFoodFormatView.collectSkuVos();
        if (this.mSkuVosList.size() >= 10) {
            ToastUtils.showToast(this, com.sankuai.meituan.meituanwaimaibusiness.R.string.food_format_full);
            return;
        }
        WmProductSkuVo skuVo = WmProductSkuVo.createEmptySkuVo();
        this.mSkuVosList.add(skuVo);
        this.mFoodFormatView.setData(this.mSkuVosList);
        // Posted so the scroll runs after the redrawn rows are laid out; scrolling immediately
        // could stop short of the new row.
        this.mListAttrs.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1dbb6b96c405e4afa4bbb6778b80eb9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1dbb6b96c405e4afa4bbb6778b80eb9", new Class[0], Void.TYPE);
                    return;
                }
                // 130 is View.FOCUS_DOWN, so the list scrolls to its bottom. Focus then returns to
                // the add control and the keyboard is closed.
                EditFoodFormatActivity.this.mListAttrs.fullScroll(130);
                EditFoodFormatActivity.this.mTvAddAttr.requestFocus();
                EditFoodFormatActivity.this.hideSoftKeyboard();
            }
        });
    }

    /**
     * Always hides the strip. The keyboard is dismissed only when some view has focus, because its
     * window token is required.
     */
    public void hideSoftKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0eadd932ad5578af2802475b8de6c02c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0eadd932ad5578af2802475b8de6c02c", new Class[0], Void.TYPE);
            return;
        }
        this.mRcvTag.setVisibility(View.GONE);
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "94ed7a94b216fee52c861423e6a17f92", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "94ed7a94b216fee52c861423e6a17f92", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        // Inflates the save menu; returning true makes it show.
        getMenuInflater().inflate(com.sankuai.meituan.meituanwaimaibusiness.R.menu.save_formats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "f7437c2153deacf3589fc582d6898ccf", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "f7437c2153deacf3589fc582d6898ccf", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // The super result is ignored and every path returns true. Home only reaches the change
        // dialog. Save passes through two checks, and on success the collected rows are returned
        // with resultCode -1 (RESULT_OK).
        super.onOptionsItemSelected(item);
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            judgeDateChange();
        } else if (itemId == com.sankuai.meituan.meituanwaimaibusiness.R.id.save_format) {
            // When the view reports an input error, the save stops here with no message from this
            // method.
            if (this.mFoodFormatView.hasInputError()) {
                return true;
            }
            if (isRepeatFormat()) {
                ToastUtils.showToast(this, com.sankuai.meituan.meituanwaimaibusiness.R.string.food_repeat_format);
                return true;
            }
            List<WmProductSkuVo> data = this.mFoodFormatView.collectSkuVos();
            Intent intent = new Intent();
            // The cast requires collectSkuVos to return an ArrayList; any other List type throws
            // ClassCastException here.
            intent.putExtra(FOOD_FORMAT_LIST, (ArrayList) data);
            setResult(-1, intent);
            finish();
        }
        return true;
    }

    /**
     * Null or single-row lists never count as repeats. Otherwise each spec is added to a HashSet,
     * and a failed add means a duplicate. Specs ["Large", "Small", "Large"] give true at the third
     * row, and two blank specs also match. An empty list gives false.
     */
    private boolean isRepeatFormat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e99cbd20c5be9531f834c3dea376672e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e99cbd20c5be9531f834c3dea376672e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        List<WmProductSkuVo> collectSkuVos = this.mFoodFormatView.collectSkuVos();
        if (collectSkuVos == null || collectSkuVos.size() == 1) {
            return false;
        }
        Set<String> specsSet = new HashSet();
        for (WmProductSkuVo vo : collectSkuVos) {

            if (!specsSet.add(vo.spec)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows FoodUtil's change dialog whenever isDataChange is true. The activity is not finished
     * here.
     */
    private void judgeDateChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "113049cae72a5510c8f5a061909e44e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "113049cae72a5510c8f5a061909e44e9", new Class[0], Void.TYPE);
        } else if (isDataChange()) {
            com.sankuai.wme.wmproduct.util.FoodUtil.showChangeDialog(this);
        }
    }

    /**
     * Returns true unconditionally, so every back press and home tap reaches the dialog.
     */
    private boolean isDataChange() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "704d65b81ec702d8634e697ef9289819", 4611686018427387904L, new Class[0], Void.TYPE)) {
            judgeDateChange();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "704d65b81ec702d8634e697ef9289819", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "b4a9dea002eeb198beafff448f5a3cc7", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "b4a9dea002eeb198beafff448f5a3cc7", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (resultCode == -1) {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 100:

                    // When "successfully" is true, the first SKU of the returned food_spu supplies
                    // spec, weight and upcCode, and the row is marked scanned. For example, index
                    // 2 with a SKU spec of "500g" sets row 2's spec to "500g".
                    boolean successfully = data.getExtras().getBoolean("successfully");
                    if (successfully) {
                        WmProductSpuVo food = (WmProductSpuVo) data.getExtras().get("food_spu");
                        int index = data.getExtras().getInt("index", 0);
                        WmProductSkuVo skuVo = this.mFoodFormatView.getSkuVo(index);
                        if (skuVo != null) {
                            // If the returned food has a null or empty SKU list, the row is
                            // written back unchanged and is not marked scanned.
                            if (food.wmProductSkuVos != null && food.wmProductSkuVos.size() > 0) {
                                skuVo.spec = food.wmProductSkuVos.get(0).spec;
                                skuVo.weight = food.wmProductSkuVos.get(0).weight;
                                skuVo.upcCode = food.wmProductSkuVos.get(0).upcCode;
                                skuVo.scanned = true;
                            }
                        }
                        this.mFoodFormatView.setData(index, skuVo);
                        return;
                    }
                    // Otherwise only a scanned code is applied. "upcCode" defaults to "".
                    String upcCode = data.getExtras().getString("upcCode", "");
                    int index2 = data.getExtras().getInt("index", 0);
                    WmProductSkuVo skuVo2 = this.mFoodFormatView.getSkuVo(index2);
                    if (skuVo2 != null) {
                        // An empty code keeps the row's existing upcCode, but the row is still
                        // marked scanned.
                        if (!TextUtils.isEmpty(upcCode)) {
                            skuVo2.upcCode = upcCode;
                        }
                        skuVo2.scanned = true;
                    }
                    this.mFoodFormatView.setData(index2, skuVo2);
                    return;
                default:
                    return;
            }
        }
    }
}
