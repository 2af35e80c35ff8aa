/*
 * Lets the user create or edit a food's list of format rows (WmProductSkuVo), held and shown by
 * FoodFormatView. handleIntent builds a working list from the FOOD_FORMAT_LIST extra, or two empty
 * rows when there is none. A horizontal bar of spec-name suggestions is loaded from the network
 * and shown only while the keyboard is open and a name field has focus. Names already entered are
 * disabled in that bar. Saving checks the rows, then returns the collected list as the result
 * under the same extra, and results for request 100 write scanned data back into one row.
 */
package com.sankuai.wme.wmproduct.food;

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

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ViewLayoutObserver;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.wmproduct.food.view.FoodFormatView;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EditFoodFormatActivity extends BaseTitleBackActivity {

    /**
     * Intent extra key used both for the incoming rows and for the saved rows returned to the
     * caller.
     */
    public static final String FOOD_FORMAT_LIST = "food_format_list";


    /**
     * Scroll container for the rows; after a row is added it is scrolled to the bottom.
     */
    @BindView(R.id.list_attrs)
    public ScrollView mListAttrs;

    /**
     * Horizontal suggestion bar; hidden whenever the keyboard closes or hideSoftKeyboard runs.
     */
    @BindView(R.id.rcv_tag)
    public RecyclerView mRcvTag;

    /**
     * Holds the add-row control; hidden while the keyboard is open and shown again when it closes.
     */
    @BindView(R.id.ll_add_new)
    public LinearLayout mLlAddNew;

    @BindView(R.id.tv_add_attr)
    public TextView mTvAddAttr;

    /**
     * Row editor that owns the displayed rows; collectSkus reads the current rows back from it.
     */
    @BindView(R.id.food_format_item_view)
    public FoodFormatView mFoodFormatView;

    /**
     * Suggestion adapter, created in initRecycleView; the focus and keyboard callbacks use it, so
     * initRecycleView must run before they fire.
     */
    private NormalRecyclerViewAdapter mNormalTextViewHolder;

    /**
     * Names currently entered in the rows, refreshed from FoodFormatView by updateDisableList.
     */
    private List<String> mList;

    // 第一个编辑值，第二个原始值
    private List<WmProductSkuVo> mSkuVosList;
    /**
     * Set to null by handleIntent when the caller passed no list, which selects the add title and
     * two empty rows.
     */
    private List<WmProductSkuVo> mOldSkuVosList;

    /**
     * Tracks the keyboard listener's last state so a focus change shows the suggestion bar only
     * while the keyboard is up.
     */
    private boolean mIsKeyboardShow;

    /**
     * Initialised in the constructor; no method in this class reads or writes it after that.
     */
    private List<String> mTagList;

    /**
     * When PatchProxy.isSupport accepts this redirect for a method, that method hands its
     * arguments to PatchProxy.accessDispatch and returns without running its own body; every
     * method here starts with that check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Registers this class with PaladinResolver when the class is loaded.
        PaladinResolver.record("6f2daaf03804861fd0e31124a3d46089");
    }

    public EditFoodFormatActivity() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9dca6b1ea82429ff3cf89a3316f85d15", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "9dca6b1ea82429ff3cf89a3316f85d15");
            return;
        }
        // Created eagerly so mList is non-null before any callback runs.
        mList = new ArrayList<>();
        mTagList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "fabdabc524de8b70a1eade53d9c2d8e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "fabdabc524de8b70a1eade53d9c2d8e8");
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout id passes through PaladinResolver before inflation, and ButterKnife must bind
        // after setContentView so the @BindView fields exist.
        setContentView(PaladinResolver.resolve(R.layout.edit_food_formats));
        ButterKnife.bind(this);
        // Order matters: the rows are prepared before the views use them, and the adapter exists
        // before the focus listener can call updateDisableList.
        handleIntent();
        initRecycleView();
        initList();
        initKeyborkListener();
        // Putting focus on the add-attr text keeps the row fields unfocused when the screen first
        // opens.
        mTvAddAttr.requestFocus();
    }

    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "5bd53958d9f7dfb411b13dcf3c61bedc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "5bd53958d9f7dfb411b13dcf3c61bedc");
            return;
        }
        // May return null when the caller sent no list; that null selects add mode below.
        mOldSkuVosList = getIntent().getParcelableArrayListExtra(FOOD_FORMAT_LIST);
        mSkuVosList = new ArrayList<>();
        if (mOldSkuVosList == null) {
            getSupportActionBar().setTitle("添加规格");
            mSkuVosList.add(WmProductSkuVo.createEmptySkuVo());
            mSkuVosList.add(WmProductSkuVo.createEmptySkuVo());
        } else {
            // Edits go to clones, so the caller's objects stay unchanged until a save returns a
            // new list.
            mSkuVosList = cloneList(mOldSkuVosList);
            getSupportActionBar().setTitle("编辑规格");
            // A single existing row has its spec cleared in both the copy and the original, and an
            // empty second row is added. For example, one row with spec "大" becomes two rows, the
            // first with an empty spec. An empty incoming list stays at zero rows.
            if (mSkuVosList.size() == 1) {
                mSkuVosList.get(0).spec = "";
                mOldSkuVosList.get(0).spec = "";
                mSkuVosList.add(WmProductSkuVo.createEmptySkuVo());
            }
        }
    }

    private List<WmProductSkuVo> cloneList(List<WmProductSkuVo> intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "8d013919b30e78471ac30367fde9dfaa", 4611686018427387904L)) {
            return (List<WmProductSkuVo>) PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "8d013919b30e78471ac30367fde9dfaa");
        }

        List<WmProductSkuVo> backList = new ArrayList<>();
        // A row whose clone throws CloneNotSupportedException is only logged and left out, so the
        // result can be shorter than the input.
        for (WmProductSkuVo temp : intent) {
            try {
                backList.add((WmProductSkuVo) temp.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return backList;
    }

    private void initList() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "5d661426fc6fa4b32cd70b6f804bfd72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "5d661426fc6fa4b32cd70b6f804bfd72");
            return;
        }
        mFoodFormatView.setData(mSkuVosList);
        mFoodFormatView.setFocusListener(new FoodFormatView.FocusListener() {
            @Override
            public void onFocusChanged(int index) {
                if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "21a27b1908c4d800703d70a8ba5b1b6e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "21a27b1908c4d800703d70a8ba5b1b6e");
                    return;
                }
                // Index 0 hides the suggestion bar. Index 1 shows it only while the keyboard is
                // open and refreshes which names are disabled.
                if (index == 0) {
                    mRcvTag.setVisibility(View.GONE);
                }
                if (index == 1) {
                    if (mIsKeyboardShow) {
                        mRcvTag.setVisibility(View.VISIBLE);
                    }
                    updateDisableList();
                }
            }
        });
    }

    private void updateDisableList() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f739f70b2ce5e15d76cfd90020793773", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f739f70b2ce5e15d76cfd90020793773");
            return;
        }
        // The disabled items are recomputed from the names currently typed in FoodFormatView.
        mList = mFoodFormatView.getAllNameStrings();
        mNormalTextViewHolder.setDisabledItems(mList);
    }


    private void initRecycleView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "676aa5839641e31d2f71cfdf554de491", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "676aa5839641e31d2f71cfdf554de491");
            return;
        }
        // Horizontal, non-reversed layout, so suggestions scroll sideways in one line.
        LinearLayoutManager layoutManager = new LinearLayoutManager(EditFoodFormatActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRcvTag.setLayoutManager(layoutManager);
        NormalRecyclerViewAdapter.OnItemClickListener onItemClickListener = new NormalRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String content) {
                if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "d76d0629d264312103c581d13f0a42dc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "d76d0629d264312103c581d13f0a42dc");
                    return;
                }

                // Records a suggestion-click event with SeedManager before the text is applied.
                SeedManager.getInstance().getSeedStore().saveLog("30000198", "click_food_suggestion");

                LogUtils.d("NormalTextViewHolder", "onClick--> " + " " + content);

                // Appends the picked name to mList. updateDisableList later replaces mList with a
                // fresh list from the view.
                mList.add(content);
                View view = mFoodFormatView.findFocus();
                // The suggestion goes into whichever EditText inside FoodFormatView has focus; if
                // focus is elsewhere, the text is dropped and only the keyboard is hidden.
                if (view instanceof EditText) {
                    EditText editText = (EditText) view;
                    editText.setText(content);
                }
                hideSoftKeyboard();
            }
        };
        mNormalTextViewHolder = new NormalRecyclerViewAdapter(EditFoodFormatActivity.this);
        mRcvTag.setAdapter(mNormalTextViewHolder);
        mNormalTextViewHolder.setListener(onItemClickListener);
        // Starts the async suggestion load; the adapter gets its items only later, in onSuccess.
        initTagList();
        updateDisableList();
    }

    private void initTagList() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f682c6bc488cac932f0bcc9076f9214a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f682c6bc488cac932f0bcc9076f9214a");
            return;
        }


        // The progress indicator is hidden on both success and failure, so it cannot stay up after
        // the request ends.
        showProgress("加载中");
        ResponseCallback<BaseResponse<ArrayList<String>>> businessRespCallback = new ResponseCallback<BaseResponse<ArrayList<String>>>() {
            @Override
            public void onSuccess(BaseResponse<ArrayList<String>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "78d6b044b30baa1c54935796ff41e1bb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "78d6b044b30baa1c54935796ff41e1bb");
                    return;
                }

                hideProgress();
                ArrayList<String> data = response.data;
                // Passes response.data to the adapter unchanged.
                mNormalTextViewHolder.setItems(data);
            }

            @Override
            public void onFailure(@NonNull ResponseError responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "aca91b88022ff6f11ebad23b2b09a8fd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "aca91b88022ff6f11ebad23b2b09a8fd");
                    return;
                }

                // Calls the callback's default failure handling first, then hides progress; the
                // suggestion bar keeps no items.
                super.onFailure(responseError);
                hideProgress();
            }
        };
        // The request is tagged with getNetWorkTag(), which ties it to this activity's network
        // tag.
        WMNetwork.sendRequest(WMNetwork.createService(ProductSpuSpecsSugService.class).request(), businessRespCallback, getNetWorkTag());
    }

    private void initKeyborkListener() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "fc918daa08e85bbd1b7a57d75a328a2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "fc918daa08e85bbd1b7a57d75a328a2a");
            return;
        }

        // Watches the rl_root layout to detect the soft keyboard opening and closing.
        new ViewLayoutObserver(findViewById(R.id.rl_root)).setKeyboardListener(new ViewLayoutObserver.KeyboardListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeight) {
                if (PatchProxy.isSupport(new Object[]{keyboardHeight}, this, changeQuickRedirect, false, "73d08036b3219631508877a1b67e7a76", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{keyboardHeight}, this, changeQuickRedirect, false, "73d08036b3219631508877a1b67e7a76");
                    return;
                }

                LogUtils.d("SoftKeyboardStateHelper opend");
                mLlAddNew.setVisibility(View.GONE);
                mIsKeyboardShow = true;
                View view = mFoodFormatView.findFocus();
                // The bar is shown only when the focused view is a name field (ed_attr_name);
                // other fields just hide the add row.
                if (view != null && view.getId() == R.id.ed_attr_name) {
                    updateDisableList();
                    mRcvTag.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onKeyboardClosed() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0da53df2d20cc4ee36e80ac6daeade21", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0da53df2d20cc4ee36e80ac6daeade21");
                    return;
                }

                // Closing the keyboard restores the add row and always hides the suggestion bar.
                LogUtils.d("SoftKeyboardStateHelper", "closed");
                mLlAddNew.setVisibility(View.VISIBLE);
                mRcvTag.setVisibility(View.GONE);
                mIsKeyboardShow = false;
            }
        });
    }


    @OnClick(R.id.tv_add_attr)
    public void onClick() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c76097a3ecb63f04730f10c7407beaf0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c76097a3ecb63f04730f10c7407beaf0");
            return;
        }

        SeedManager.getInstance().getSeedStore().saveLog("30000050", "click_add_food_spec");

        // Re-reads the rows from the view first, so text typed since the last setData survives the
        // rebuild.
        mSkuVosList = mFoodFormatView.collectSkus();
        // Caps the list at ten rows: when collectSkus returns 10, a toast is shown and no row is
        // added.
        if(mSkuVosList.size() >= 10){
            ToastUtils2.show(EditFoodFormatActivity.this, R.string.food_format_full);
            return;
        }
        WmProductSkuVo skuVo = WmProductSkuVo.createEmptySkuVo();
        mSkuVosList.add(skuVo);
        mFoodFormatView.setData(mSkuVosList);
        // Posted so it runs after the new row is laid out; otherwise fullScroll would stop short
        // of the new bottom.
        mListAttrs.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3dd816decbd281f94dbd43d61c992ef0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3dd816decbd281f94dbd43d61c992ef0");
                    return;
                }

                mListAttrs.fullScroll(ScrollView.FOCUS_DOWN);
                mTvAddAttr.requestFocus();
                hideSoftKeyboard();
            }
        });
    }

    public void hideSoftKeyboard() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "30f3e9923944d0d9e63f8729cf237c68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "30f3e9923944d0d9e63f8729cf237c68");
            return;
        }

        // The suggestion bar is hidden even when no view has focus. The input method is dismissed
        // only when a focused view supplies a window token.
        mRcvTag.setVisibility(View.GONE);
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "dbbad053f407a2c884d91e37779a0bc1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "dbbad053f407a2c884d91e37779a0bc1");
        }

        // The superclass result is ignored; true is returned so the save menu is always shown.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.save_formats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "fed0df029b86ceb97d245d2211fbbb64", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "fed0df029b86ceb97d245d2211fbbb64");
        }

        // The superclass runs first for every item. This method returns true on every path, so the
        // event is always consumed.
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home goes through judgeDateChange rather than finishing the activity directly.
            judgeDateChange();
            return true;
        }
        if (id == R.id.save_format) {
            // A row that hasInvalidRow rejects blocks saving without a toast here.
            if (mFoodFormatView.hasInvalidRow()) {
                return true;
            }

            if (isRepeatFormat()) {
                ToastUtils2.show(this, R.string.food_repeat_format);
                return true;
            }

            // Cast to ArrayList so the list can be stored as an extra; the caller reads it back
            // under FOOD_FORMAT_LIST with RESULT_OK.
            ArrayList<WmProductSkuVo> skuVos = (ArrayList<WmProductSkuVo>) mFoodFormatView.collectSkus();
            Intent intent = new Intent();
            intent.putExtra(FOOD_FORMAT_LIST, skuVos);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }

        return true;
    }

    private boolean isRepeatFormat() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "29dc83b4372892771828f61e606e6aa3", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "29dc83b4372892771828f61e606e6aa3");
        }

        List<WmProductSkuVo> skuVos = mFoodFormatView.collectSkus();
        // A null list or a single row never counts as a repeat.
        if (skuVos == null || skuVos.size() == 1) return false;
        Set<String> set = new HashSet<>();
        boolean repeat = false;
        // Stops at the first spec the HashSet rejects. For specs "大", "小", "大", the third add
        // returns false, so the result is true. Two null specs also count as a repeat.
        for (WmProductSkuVo vo : skuVos) {
            if (!set.add(vo.spec)) {
                repeat = true;
                break;
            }
        }
        return repeat;
    }

    private void judgeDateChange() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "83f71b5bfe37e03b4203a4cca1508bc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "83f71b5bfe37e03b4203a4cca1508bc0");
            return;
        }

        // Shows the change dialog from FoodUtil whenever isDataChange reports a change.
        if (isDataChange()) {
            FoodUtil.showChangeDialog(EditFoodFormatActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0b321f302063634421ed138dad1e52ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0b321f302063634421ed138dad1e52ea");
            return;
        }

        // Back goes through the same change check as the home button instead of calling the
        // superclass.
        judgeDateChange();
    }

    private boolean isDataChange() {
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "5f942fa37c38ea3d872ec5abae9aa7fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "5f942fa37c38ea3d872ec5abae9aa7fa");
            return;
        }

        // Any result other than RESULT_OK is ignored before the superclass sees it.
        if (resultCode != RESULT_OK) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // For request 100, the extras carry the target row index (default 0), and "successfully"
        // selects between two update paths.
        if (requestCode == 100) {
            if (data.getExtras().getBoolean("successfully")) {

                WmProductSpuVo wmProductSpuVo = (WmProductSpuVo) data.getExtras().get("food_spu");
                int updateIndex = data.getExtras().getInt("index", 0);
                WmProductSkuVo skuVo = mFoodFormatView.getSku(updateIndex);
                // On success, spec, weight and upcCode are copied from the first sku of the
                // returned spu into the row, and the row is marked scanned. If that sku list is
                // null or empty, the row is left as it was.
                if (skuVo != null && wmProductSpuVo.wmProductSkuVos != null && wmProductSpuVo.wmProductSkuVos.size() > 0) {
                    skuVo.spec = wmProductSpuVo.wmProductSkuVos.get(0).spec;
                    skuVo.weight = wmProductSpuVo.wmProductSkuVos.get(0).weight;
                    skuVo.upcCode = wmProductSpuVo.wmProductSkuVos.get(0).upcCode;
                    skuVo.scanned = true;
                }
                mFoodFormatView.setData(updateIndex, skuVo);
            } else {
                // On the other path only upcCode is written back, and only when it is non-empty;
                // the row is marked scanned either way.
                String upcCode = data.getExtras().getString("upcCode", "");
                int updateIndex = data.getExtras().getInt("index", 0);
                WmProductSkuVo skuVo = mFoodFormatView.getSku(updateIndex);
                if (skuVo != null) {
                    if (!TextUtils.isEmpty(upcCode)) {
                        skuVo.upcCode = upcCode;
                    }
                    skuVo.scanned = true;
                }
                mFoodFormatView.setData(updateIndex, skuVo);
            }
        }
    }
}
