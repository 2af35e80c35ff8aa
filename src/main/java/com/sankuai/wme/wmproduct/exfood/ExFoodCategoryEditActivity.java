/*
 * Creates a new food category or edits an existing first- or second-level one, through a single
 * name field and a save menu item. handleIntent reads the mode from the intent extras. initData
 * then sets the titles and, when editing, fetches the category detail; the response fills
 * mWmProductTagVo, the bottom view and the name field. mWmProductTagVo is the shared object that
 * the chooser activity, saveCategory and the bottom view read or change, and onStart reloads the
 * category list the chooser needs. Parent changes go through a separate chooser activity and come
 * back through onActivityResult. Deletion and moves to first level first show a confirmation
 * dialog, then send a request and finish the screen when it succeeds.
 */
package com.sankuai.wme.wmproduct.exfood;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.wmproduct.exfood.data.GetDetailFoodCategoryRequestBuilder;
import com.sankuai.wme.wmproduct.exfood.data.SaveCategoryRequestBuilder;
import com.sankuai.wme.wmproduct.exfood.dialog.ExFoodCategoryChoseDialog;
import com.sankuai.wme.wmproduct.exfood.request.DeleteFoodCategoryRequestBuilder;
import com.sankuai.wme.wmproduct.exfood.view.EditFoodCategoryBootomView;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.FoodTagResponse;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;
import com.sankuai.wme.wmproductapi.request.GetFoodTAGRequestService;

import java.util.ArrayList;

/**
 * Also serves as the bottom view's CategoryDialogListener, so its choose, delete and first-level
 * callbacks arrive here in edit mode. Every method opens with a PatchProxy.isSupport check against
 * changeQuickRedirect; when that check passes, the call is dispatched there and the body below it
 * does not run.
 */
public class ExFoodCategoryEditActivity extends BaseTitleBackActivity implements EditFoodCategoryBootomView.CategoryDialogListener {
    /**
     * Keys for the extras handleIntent reads; an existing category itself arrives under the
     * literal key "product_tag".
     */
    public static final String FOOD_CATEGORY_PARENT_ID = "food_category_parent_id";
    public static final String FOOD_CATEGORY_NAME = "food_category_name";
    public static final String FOOD_CATEGORY_IS_NEW = "is_new_category";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The one name field used for both levels; its focus listener sets or clears the error that
     * hasError later reads.
     */
    @BindView(R.id.edit_category_second)
    public EditText editCategorySecond;

    /**
     * Given the category in edit mode and hidden for a new category, so its choose and delete
     * callbacks can fire only while editing.
     */
    @BindView(R.id.bootom_view)
    public EditFoodCategoryBootomView bootomView;

    @BindView(R.id.txt_category_child_des)
    public TextView txtCategoryChildDes;

    @BindView(R.id.txt_category_parent_des)
    public TextView txtCategoryParentDes;

    /**
     * Holds the parent's name for a second-level category; updateView makes a click on it open the
     * chooser with FIRST_CATEGORY_CHANGE.
     */
    @BindView(R.id.txt_category_parent)
    public TextView txtCategoryParent;

    //根布局
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;


    /**
     * Filled by the list request started in onStart and null until the first response arrives; it
     * goes to the chooser as-is, null included.
     */
    public ArrayList<WmProductTagVo> mFoodCategories;
    /**
     * Starts as an empty instance for a new category, is replaced by the intent's parcelable and
     * then by the server's detail copy, and is the object saveCategory serializes.
     */
    private WmProductTagVo mWmProductTagVo;

    /**
     * A non-empty value from the intent selects the second-level titles for a new category; the
     * detail response overwrites it with the server's parentName.
     */
    private String mParentGategoryName;
    /**
     * Read only for a new category, when saveCategory copies it into parentId; Bundle.getLong
     * yields 0 if the extra is absent.
     */
    private long mFoodCategoryParentId;
    private boolean isNewCategory;
    /**
     * The name updateView last put into the field, "" before that. isDataChange compares the field
     * with it.
     */
    private String mShownName = "";

    /**
     * Request codes for the chooser: onActivityResult reloads the detail on an OK result for 0 and
     * finishes the screen on an OK result for 1.
     */
    private final static int FIRST_CATEGORY_CHANGE = 0;
    private final static int SECOND_CATEGORY_CHANGE = 1;

    static {
        PaladinResolver.register("372ecfa3f0b4dae03083d946a383a81d");
    }

    public ExFoodCategoryEditActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14d7e4b1cb6f01b3f6962efa75ced4f0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14d7e4b1cb6f01b3f6962efa75ced4f0");
            return;
        }
        // Defaults for a screen opened without extras, so a new category is saved from a fresh,
        // empty object.
        mWmProductTagVo = new WmProductTagVo();
        mParentGategoryName = "";
        mFoodCategoryParentId = 0l;
        isNewCategory = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2de6920d84ad6dd35c481cf0956615fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2de6920d84ad6dd35c481cf0956615fd");
            return;
        }
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind before handleIntent, because
        // handleIntent already calls into bootomView.
        setContentView(PaladinResolver.resolve(R.layout.edit_food_category_second));
        ButterKnife.bind(this);
        handleIntent();
        // initData branches on isNewCategory and mWmProductTagVo, so it has to run after
        // handleIntent has set them.
        initData();

        editCategorySecond.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6d9dc1cb09a6e924ab907a5e50e24174", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6d9dc1cb09a6e924ab907a5e50e24174");
                    return;
                }
                // Validation runs only when focus leaves the field: an empty field gets the
                // "cannot be empty" error, and any non-empty text clears it. TextUtils.isEmpty is
                // true only for zero length, so a name of just spaces passes.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(editCategorySecond.getText().toString())) {
                        editCategorySecond.setError("不能为空");
                    } else {
                        editCategorySecond.setError(null);
                    }
                }
            }
        });
    }

    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f5307edb87974f8f319eb0afd32141d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f5307edb87974f8f319eb0afd32141d");
            return;
        }
        Bundle bundle = getIntent().getExtras();
        // A missing extra reads as false, which selects edit mode.
        isNewCategory = bundle.getBoolean(FOOD_CATEGORY_IS_NEW);
        mParentGategoryName = bundle.getString(FOOD_CATEGORY_NAME);
        mFoodCategoryParentId = bundle.getLong(FOOD_CATEGORY_PARENT_ID);
        if (!isNewCategory) {
            // The bottom view gets the intent's copy at once, before the detail request started in
            // initData replaces it.
            mWmProductTagVo = bundle.getParcelable("product_tag");
            bootomView.setCategory(mWmProductTagVo);
        } else {
            // Only a new category opens with the soft keyboard shown, since the field starts
            // empty.
            expandSoftKeyboard();
        }
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97c2d1a849cabe75395c5ed72075de1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97c2d1a849cabe75395c5ed72075de1e");
            return;
        }
        if (isNewCategory) {
            // A non-empty parent name marks a new second-level category; otherwise the new
            // category is first-level.
            if (!StringUtils2.isEmpty(mParentGategoryName)) { // 新建二级分类
                getSupportActionBar().setTitle("新建二级分类");
                txtCategoryChildDes.setText("二级分类名称");
            } else {
                getSupportActionBar().setTitle("新建一级分类");
                txtCategoryChildDes.setText("一级分类名称");
            }
            // Both parent rows and the bottom view stay hidden for a new category, whose parent is
            // fixed by the intent's parent id.
            txtCategoryParentDes.setVisibility(View.GONE);
            txtCategoryParent.setVisibility(View.GONE);

            bootomView.setVisibility(View.GONE);

        } else { // 修改
            // A parentId of 0 marks a first-level category. These titles show only until the
            // detail arrives, when updateView sets them again from the server's copy.
            if (mWmProductTagVo.parentId == 0l) { // 修改一级分类
                getSupportActionBar().setTitle("编辑一级分类");
                txtCategoryChildDes.setText("一级分类名称");
            } else {
                getSupportActionBar().setTitle("编辑二级分类");
                txtCategoryChildDes.setText("二级分类名称");
            }
            getDetailData(mWmProductTagVo.id);
            bootomView.setVisibility(View.VISIBLE);
            bootomView.setOnChooseCategoryDialogListener(this);
        }

    }

    /**
     * Shows a progress dialog and fetches the category by id. On success the server copy replaces
     * mWmProductTagVo, goes to the bottom view, supplies the parent name and fills the form
     * through updateView. It runs from initData and again after an OK result from the chooser for
     * FIRST_CATEGORY_CHANGE.
     */
    private void getDetailData(long categoryID) {
        if (PatchProxy.isSupport(new Object[]{new Long(categoryID)}, this, changeQuickRedirect, false, "5472c33d16d7bf37dc9d934d67f38217", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(categoryID)}, this, changeQuickRedirect, false, "5472c33d16d7bf37dc9d934d67f38217");
            return;
        }
        showProgress("数据加载中...");
        ResponseCallback wmProductTagVoResponseCallback = new ResponseCallback<BaseResponse<WmProductTagVo>>() {
            @Override
            public void onSuccess(BaseResponse<WmProductTagVo> foodTagVoBaseResponse) {
                if (PatchProxy.isSupport(new Object[]{foodTagVoBaseResponse}, this, changeQuickRedirect, false, "c18c8efa043c4bf6fe0a38a303dc1eb3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{foodTagVoBaseResponse}, this, changeQuickRedirect, false, "c18c8efa043c4bf6fe0a38a303dc1eb3");
                    return;
                }
                hideProgress();
                // From here on, later saves and chooser calls use the server's object, not the one
                // from the intent.
                mWmProductTagVo = foodTagVoBaseResponse.data;
                bootomView.setCategory(mWmProductTagVo);
                mParentGategoryName = mWmProductTagVo.parentName;
                updateView(mWmProductTagVo);
            }

            @Override
            public void onError(@NonNull ResponseError<BaseResponse<WmProductTagVo>> responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "080b20184798538fd5da827de9491b31", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "080b20184798538fd5da827de9491b31");
                    return;
                }
                // On failure only the progress dialog is removed, and the form keeps whatever it
                // showed before.
                super.onError(responseError);
                hideProgress();
            }
        };
        WMNetwork.enqueue(WMNetwork.create(GetDetailFoodCategoryRequestBuilder.class).request(categoryID), wmProductTagVoResponseCallback, getNetWorkTag());

    }

    /**
     * Fills the form from a fetched category and sets the rows and titles by parentId. A negative
     * parentId matches neither branch, so the parent rows keep their previous visibility.
     */
    private void updateView(WmProductTagVo categoryVo) {
        if (PatchProxy.isSupport(new Object[]{categoryVo}, this, changeQuickRedirect, false, "5f994ff24a2587c36486fd5cb06aec98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categoryVo}, this, changeQuickRedirect, false, "5f994ff24a2587c36486fd5cb06aec98");
            return;
        }
        FoodUtil.setEditTextMaxLength(editCategorySecond, 1);
        editCategorySecond.setText(categoryVo.name);
        // The baseline is read back from the field rather than copied from categoryVo.name, so it
        // matches exactly what the field holds after setText.
        mShownName = editCategorySecond.getText().toString();
        if (categoryVo.parentId == 0l) {
            txtCategoryParentDes.setVisibility(View.GONE);
            txtCategoryParent.setVisibility(View.GONE);
            getSupportActionBar().setTitle("编辑一级分类");
            txtCategoryChildDes.setText("一级分类名称");

        } else if (categoryVo.parentId > 0l) {
            txtCategoryParentDes.setVisibility(View.VISIBLE);
            txtCategoryParent.setVisibility(View.VISIBLE);
            txtCategoryParent.setText(categoryVo.parentName);
            getSupportActionBar().setTitle("编辑二级分类");
            txtCategoryChildDes.setText("二级分类名称");
            // setOnClickListener replaces any earlier listener, so repeated detail loads do not
            // stack clicks.
            txtCategoryParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3314928f47affce5c64d3042c6fede96", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3314928f47affce5c64d3042c6fede96");
                        return;
                    }
                    showChooseCategoryDialog(FIRST_CATEGORY_CHANGE);
                }
            });
        }
        // Called after setCategory in the detail callback, so the bottom view describes the newly
        // fetched category.
        bootomView.updateDescription();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "da91b35694441381cdea800b768acb36", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "da91b35694441381cdea800b768acb36");
        }
        // Reuses the food list edit menu and only retitles its save item to "save".
        getMenuInflater().inflate(R.menu.food_list_edit, menu);
        menu.findItem(R.id.action_save_food).setTitle("保存");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "539778cf25423ecb1b3b71fee15ba271", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "539778cf25423ecb1b3b71fee15ba271");
        }
        int id = item.getItemId();
        // Saving is consumed here, and the screen stays open until the save request succeeds.
        if (id == R.id.action_save_food) {
            saveCategory();
            return true;
        }
        // The Up press is always consumed, so the base class never handles it. Without a change
        // it finishes the activity itself.
        if (id == android.R.id.home) {
            if (isDataChange()) {
                com.sankuai.wme.wmproduct.util.FoodUtil.showChangeDialog(this);
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdf953db174b151e7312b7df89b00257", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdf953db174b151e7312b7df89b00257");
            return;
        }
        super.onStart();
        // Runs on every start, so the list is requested again each time the screen returns to
        // view, for example after the chooser closes.
        loadCategoryData();
    }

    private void loadCategoryData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f41ec47b285c02525ae6fae777c39b7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f41ec47b285c02525ae6fae777c39b7d");
            return;
        }
        ResponseCallback categoryCallback = new ResponseCallback<FoodTagResponse>() {
            @Override
            public void onSuccess(FoodTagResponse foodTagResponse) {
                if (PatchProxy.isSupport(new Object[]{foodTagResponse}, this, changeQuickRedirect, false, "9c2abaeb526d6dbe17e942fe29940564", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{foodTagResponse}, this, changeQuickRedirect, false, "9c2abaeb526d6dbe17e942fe29940564");
                    return;
                }
                // A null response leaves both the previous list and the shared FoodUtil.scanSwitch
                // unchanged.
                if (foodTagResponse != null) {
                    FoodUtil.scanSwitch = foodTagResponse.scanSwitch;
                    mFoodCategories = foodTagResponse.data;
                }
            }
        };
        // The parent id 0 and the level -1 are sent as strings, with the "product" type, to
        // request the category list.
        String parentIDText = String.valueOf(0);
        String levelText = String.valueOf(-1);
        WMNetwork.enqueue(WMNetwork.create(GetFoodTAGRequestService.class).request("product", parentIDText, levelText), categoryCallback, getNetWorkTag());

    }

    private void showChooseCategoryDialog(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, "dc2beb8e4f399e4f7f1cd271ffdc82a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, "dc2beb8e4f399e4f7f1cd271ffdc82a3");
            return;
        }
        // The typed name is copied into the shared object before it is handed over, so the chooser
        // sees unsaved edits.
        mWmProductTagVo.name = editCategorySecond.getText().toString();
        Intent intent = new Intent(ExFoodCategoryEditActivity.this, ExFoodCategoryChoseDialog.class);
        intent.putExtra("product_tag", mWmProductTagVo);
        intent.putParcelableArrayListExtra("product_tag_list", mFoodCategories);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "1951d81f6052e6ca51299bb6d76a170e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "1951d81f6052e6ca51299bb6d76a170e");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK does nothing for either request code, and the screen stays
        // as it was.
        switch (requestCode) {
            //修改一级分类
            case FIRST_CATEGORY_CHANGE:
                if (resultCode == RESULT_OK) {
                    // The parent was changed elsewhere, so the detail is fetched again to show the
                    // new parent and titles.
                    getDetailData(mWmProductTagVo.id);
                }
                break;
            case SECOND_CATEGORY_CHANGE:
                if (resultCode == RESULT_OK) {
                    // A change made through the bottom view's chooser ends this screen.
                    finish();
                }
                break;

        }
    }

    /**
     * Validates the name first, then sends the shared category object, with the current name, as a
     * JSON body. For a new category parentId comes from the intent, so an id of 0 creates a
     * first-level category.
     */
    private void saveCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb27e962fda91aced4a1cd57fb71aed8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb27e962fda91aced4a1cd57fb71aed8");
            return;
        }
        // On a validation error a format toast is shown and no request is sent.
        if (hasError()) {
            ToastUtils2.show(ExFoodCategoryEditActivity.this, R.string.food_error_fomats);
            return;
        }
        // getCurrentCategoryVo returns mWmProductTagVo itself, so the parentId and name set below
        // change the shared field too.
        WmProductTagVo wmProductTagVo = getCurrentCategoryVo();
        if (isNewCategory) {
            wmProductTagVo.parentId = mFoodCategoryParentId;
        }
        wmProductTagVo.name = editCategorySecond.getText().toString();
        showProgress("保存中..");
        ResponseCallback saveCategoryBackListener = new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "9eec1af482afced4f75b33e6ffd0a8a3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "9eec1af482afced4f75b33e6ffd0a8a3");
                    return;
                }
                hideProgress();
                // On success the app-wide refresh listener, when one is set, is notified before
                // the screen closes, so lists elsewhere can reload.
                ToastUtils2.show((Context) ExFoodCategoryEditActivity.this, "保存成功");
                if (AccountHelper.getRefreshListener() != null) {
                    AccountHelper.getRefreshListener().onRefresh();
                }
                finish();

            }

            @Override
            public void onError(@NonNull ResponseError<BaseResponse> responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "64a362222ecdbd30dd68d8a7a4085943", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "64a362222ecdbd30dd68d8a7a4085943");
                    return;
                }
                super.onError(responseError);
                // On failure the progress dialog is removed and the screen stays open, so the user
                // can save again.
                hideProgress();
            }
        };
        WMNetwork.enqueue(WMNetwork.create(SaveCategoryRequestBuilder.class).request(new Gson().toJson(wmProductTagVo)), saveCategoryBackListener,
                getNetWorkTag());
    }

    /**
     * If the field has focus, clearFocus fires the focus listener, which sets or clears the error
     * before it is read here. Example: a focused empty field gets the error, the method returns
     * true, and saveCategory shows its toast. If the field is not focused, the error from its last
     * focus loss stands.
     */
    private boolean hasError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "badfb32ae1f40a4fab01c00085925b72", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "badfb32ae1f40a4fab01c00085925b72");
        }
        boolean hasError = false;
        editCategorySecond.clearFocus();
        if (editCategorySecond.getError() != null) {
            hasError = true;
        }
        return hasError;
    }

    private boolean isDataChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "234d794e8c563db98b7dc39cc26c126d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "234d794e8c563db98b7dc39cc26c126d");
        }
        // For a new category mShownName stays "", so any typed text counts as a change and the Up
        // press shows the change dialog.
        return !TextUtils.equals(mShownName, editCategorySecond.getText().toString());
    }

    private WmProductTagVo getCurrentCategoryVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a64931ad26be6e9d5d7f7c2be136d59a", 4611686018427387904L)) {
            return (WmProductTagVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a64931ad26be6e9d5d7f7c2be136d59a");
        }
        // Changes the shared field in place rather than building a copy.
        mWmProductTagVo.name = editCategorySecond.getText().toString();
        return mWmProductTagVo;
    }

    /**
     * 默认展开键盘
     */
    public void expandSoftKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe4cf673d986b4b7620aa3432f49b80e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe4cf673d986b4b7620aa3432f49b80e");
            return;
        }
        // Sets the window's soft input mode to visible; handleIntent calls it only for a new
        // category.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onChooseCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "225adb63f3881dfa56ec3247b2a2a196", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "225adb63f3881dfa56ec3247b2a2a196");
            return;
        }
        // An OK result for SECOND_CATEGORY_CHANGE makes onActivityResult finish this screen.
        showChooseCategoryDialog(SECOND_CATEGORY_CHANGE);
    }

    @Override
    public void onDeleteCategory(long categoryID) {
        if (PatchProxy.isSupport(new Object[]{new Long(categoryID)}, this, changeQuickRedirect, false, "5e3c3c34f82b50b7e5fdf2f799cf1c19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(categoryID)}, this, changeQuickRedirect, false, "5e3c3c34f82b50b7e5fdf2f799cf1c19");
            return;
        }
        // Nothing is deleted until the user confirms in the dialog deleteCategory shows.
        deleteCategory(categoryID);
    }

    @Override
    public void onFirstCategoryChange(WmProductTagVo wmProductTagVo) {
        if (PatchProxy.isSupport(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "eba07c60718c458622f1f3c07726d65a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "eba07c60718c458622f1f3c07726d65a");
            return;
        }
        firstCategoryChange(wmProductTagVo);
    }

    /**
     * Asks whether the category should become first-level. Yes sets parentId to 0 on the object
     * passed in and saves it, while no finishes the screen without saving. A touch outside the
     * dialog does not dismiss it.
     */
    private void firstCategoryChange(WmProductTagVo vo) {
        if (PatchProxy.isSupport(new Object[]{vo}, this, changeQuickRedirect, false, "4ecce0e1a481fdf1ff131b452cd9945e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{vo}, this, changeQuickRedirect, false, "4ecce0e1a481fdf1ff131b452cd9945e");
            return;
        }
        CommonDialog dialog = new CommonDialog.AlertDialogBuilder(this).create();
        dialog.setMessage("是否调整为一级分类?");
        dialog.setPositiveButton(getString(R.string.alert_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "f6a01897047de27ebd6ac702ec8a77f4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "f6a01897047de27ebd6ac702ec8a77f4");
                    return;
                }
                // Changes the object the bottom view passed in, not necessarily mWmProductTagVo.
                vo.parentId = 0l;
                saveCategoryChanged(vo);
            }
        });
        dialog.setNegativeButton(getString(R.string.alert_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "917f7a9a5cda4f432e76e819b7cdbd2d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "917f7a9a5cda4f432e76e819b7cdbd2d");
                    return;
                }
                finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Sends the object to the same save endpoint as saveCategory, but shows no progress dialog.
     * Success notifies the refresh listener and finishes the screen, while failure shows a "save
     * category failed" toast and keeps the screen open.
     */
    private void saveCategoryChanged(WmProductTagVo vo) {
        if (PatchProxy.isSupport(new Object[]{vo}, this, changeQuickRedirect, false, "4073a7e706a8ad9c50771b96c80e941c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{vo}, this, changeQuickRedirect, false, "4073a7e706a8ad9c50771b96c80e941c");
            return;
        }
        ResponseCallback responseCallback = new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "21325406dddb872bf0560e6b099d0323", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "21325406dddb872bf0560e6b099d0323");
                    return;
                }
                if (AccountHelper.getRefreshListener() != null) {
                    AccountHelper.getRefreshListener().onRefresh();
                }
                finish();
            }

            @Override
            public void onError(@NonNull ResponseError<BaseResponse> responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "3949ddd8f79976713155f62f4ee3d425", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "3949ddd8f79976713155f62f4ee3d425");
                    return;
                }
                super.onError(responseError);
                ToastUtils2.show((Context) ExFoodCategoryEditActivity.this, "保存分类失败");
            }
        };
        WMNetwork.enqueue(WMNetwork.create(SaveCategoryRequestBuilder.class).request(new Gson().toJson(vo)), responseCallback, getNetWorkTag());
    }


    /**
     * Asks for confirmation before deleting by id. Only the delete button sends the request, and
     * success shows a "deleted" toast and finishes the screen.
     */
    private void deleteCategory(long categoryID) {
        if (PatchProxy.isSupport(new Object[]{new Long(categoryID)}, this, changeQuickRedirect, false, "c8620b93d38324deb7702ffaeddb1331", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(categoryID)}, this, changeQuickRedirect, false, "c8620b93d38324deb7702ffaeddb1331");
            return;
        }
        CommonDialog dialog = new CommonDialog.AlertDialogBuilder(this).create();
        dialog.setTitle("确认删除");
        dialog.setMessage("是否要删除该分类?");
        dialog.setPositiveButton(getString(R.string.alert_del), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "5c53c6c0829404a8f182c9dfc159c08b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "5c53c6c0829404a8f182c9dfc159c08b");
                    return;
                }
                ResponseCallback responseCallback = new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "f6959ae3d3626ba815328e256aa28364", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "f6959ae3d3626ba815328e256aa28364");
                            return;
                        }
                        ToastUtils2.show((Context) ExFoodCategoryEditActivity.this, "删除成功!");
                        finish();
                    }
                };
                WMNetwork.enqueue(WMNetwork.create(DeleteFoodCategoryRequestBuilder.class).request(categoryID), responseCallback, getNetWorkTag());
            }
        });
        // The cancel button has no listener of its own, so it sends no request.
        dialog.setNegativeButton(getString(R.string.alert_exit), null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
