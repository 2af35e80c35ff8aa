/*
 * Runs a screen that creates a food category or edits an existing one, either top-level or nested
 * under a parent. Intent extras choose the mode. For a new category only the name field is shown,
 * and the parent id from the intent is attached when saving. For an existing one, the intent's
 * category is shown at once and then replaced by a detail request whose result fills the name, the
 * parent row and the bottom panel. Every onStart fetches the full category list so the chooser
 * screen can be opened with it. Saving, moving to top level and deleting each send a request and
 * close the screen on success.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data.GetDetailFoodCategoryRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data.SaveCategoryRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.dialog.ExFoodCategoryChoseDialog;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view.EditFoodCategoryBootomView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.api.GetFoodTAGRequestService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.model.DeleteFoodCategoryRequestBuilder;
import com.sankuai.wme.utils.StringUtils;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

/**
 * Registered with the bottom panel as its CategoryChangeListener, so the panel's choose, delete
 * and move-to-top actions arrive in the overridden callbacks further down.
 */
public class ExFoodCategoryEditActivity extends BaseTitleBackActivity implements EditFoodCategoryBootomView.CategoryChangeListener {
    /**
     * Intent extra keys for the caller; handleIntent reads the same literal strings instead of
     * these constants, so a changed key must be changed in both places.
     */
    public static final String FOOD_CATEGORY_IS_NEW = "is_new_category";
    public static final String FOOD_CATEGORY_NAME = "food_category_name";
    public static final String FOOD_CATEGORY_PARENT_ID = "food_category_parent_id";
    private static final int FIRST_CATEGORY_CHANGE = 0;
    private static final int SECOND_CATEGORY_CHANGE = 1;
    /**
     * Static hook read by each method's PatchProxy.isSupport check; every inner and anonymous
     * class here declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ButterKnife.bind in onCreate fills these fields by resource id, so they are null before that
     * call, and the ids, not the field names, decide which view each field holds.
     */
    @BindView(R.id.clip_video_length)
    public RelativeLayout rlRoot;
    @BindView(R.id.txt_adapter_open_hours_start)
    public TextView txtCategoryParent;
    @BindView(R.id.tv_video_space)
    public TextView txtCategoryParentDes;
    @BindView(R.id.txt_adapter_open_hours_end)
    public TextView txtCategoryChildDes;
    /**
     * The single name input, used for both first- and second-level categories; saving, the chooser
     * and isDataChange all read its text.
     */
    @BindView(R.id.img_adapter_open_hours_delete)
    public EditText editCategorySecond;
    /**
     * Bottom panel showing the category and offering choose and delete actions; hidden in new mode
     * and wired to this activity only in edit mode.
     */
    @BindView(R.id.rl_refund_top)
    public EditFoodCategoryBootomView bootomView;
    /**
     * Full category list from loadCategoryData; null until the first response arrives, and handed
     * as is to the chooser screen.
     */
    public ArrayList<WmProductTagVo> mFoodCategories;
    /**
     * Category being edited: an empty instance for a new one, otherwise the intent parcel, later
     * replaced by the detail response. Its name is overwritten from the field before it is saved
     * or sent to the chooser.
     */
    private WmProductTagVo mWmProductTagVo;
    /**
     * In new mode a non-empty value makes initData label the screen as a second-level category; in
     * edit mode the detail response overwrites it with parentName.
     */
    private String mParentGategoryName;
    /**
     * Parent id from the intent, written into the saved category only in new mode; 0 when the
     * extra is missing, because Bundle.getLong defaults to 0.
     */
    private long mFoodCategoryParentId;
    private boolean isNewCategory;
    /**
     * The name updateView last put into the field, "" before that. isDataChange compares the field
     * with it.
     */
    private String mShownName = "";

    public ExFoodCategoryEditActivity() {
        // When the patch dispatcher reports a replacement for this method, the call is forwarded
        // and the body below is skipped; every method and callback here opens with the same check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96018848b324ba38ba20ae1fbab06c8f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96018848b324ba38ba20ae1fbab06c8f", new Class[0], Void.TYPE);
            return;
        }
        // Defaults give a new category a non-null value object to save; handleIntent then
        // overwrites them from the intent.
        this.mWmProductTagVo = new WmProductTagVo();
        this.mParentGategoryName = "";
        this.mFoodCategoryParentId = 0L;
        this.isNewCategory = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1490c99d09e4d8aa4d9a763f661338ac", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1490c99d09e4d8aa4d9a763f661338ac", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.edit_food_category_second);
        // Binding must come before handleIntent, which already calls bootomView.setCategory in
        // edit mode.
        ButterKnife.bind(this);
        handleIntent();
        // initData reads isNewCategory and mWmProductTagVo, so it must run after handleIntent has
        // set them.
        initData();
        // hasError depends on this listener: the error flag is only updated when the field loses
        // focus.
        this.editCategorySecond.setOnFocusChangeListener(new CategoryNameFocusListener());
    }

    // Marks the category name as invalid when it loses focus while empty.
    class CategoryNameFocusListener implements View.OnFocusChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        CategoryNameFocusListener() {
        }

        @Override
        public final void onFocusChange(View v, boolean hasFocus) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bbe9180fbd9524d32aa534aba1802519", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bbe9180fbd9524d32aa534aba1802519", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            } else if (!hasFocus) {
                // Only truly empty text is rejected; a name of a single space passes
                // TextUtils.isEmpty and clears the error. The message means "cannot be empty".
                if (TextUtils.isEmpty(ExFoodCategoryEditActivity.this.editCategorySecond.getText().toString())) {
                    ExFoodCategoryEditActivity.this.editCategorySecond.setError("不能为空");
                } else {
                    // Clearing the error to null is what lets hasError pass again once text has
                    // been entered.
                    ExFoodCategoryEditActivity.this.editCategorySecond.setError(null);
                }
            }
        }
    }

    private void handleIntent() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbe5126e1b0a97c3a9d2f1e981bc7d25", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbe5126e1b0a97c3a9d2f1e981bc7d25", new Class[0], Void.TYPE);
            return;
        }
        // Keys match the FOOD_CATEGORY_* constants, plus "product_tag", which carries the category
        // parcel in edit mode.
        Bundle bundle = getIntent().getExtras();
        this.isNewCategory = bundle.getBoolean("is_new_category");
        this.mParentGategoryName = bundle.getString("food_category_name");
        this.mFoodCategoryParentId = bundle.getLong("food_category_parent_id");
        // In edit mode the intent's category goes into the bottom panel immediately, before
        // getDetailData replaces it. The keyboard is opened only in new mode.
        if (!this.isNewCategory) {
            this.mWmProductTagVo = (WmProductTagVo) bundle.getParcelable("product_tag");
            this.bootomView.setCategory(this.mWmProductTagVo);
            return;
        }
        expandSoftKeyboard();
    }

    private void initData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8b288c44be537f081297a471dcf9370", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8b288c44be537f081297a471dcf9370", new Class[0], Void.TYPE);
        } else if (this.isNewCategory) {
            // A non-empty parent name means the new category will sit under that parent, so the
            // title and label say second level. The parent row and bottom panel are hidden in both
            // cases.
            if (!StringUtils.isEmpty(this.mParentGategoryName)) {
                getSupportActionBar().setTitle("新建二级分类");
                this.txtCategoryChildDes.setText("二级分类名称");
            } else {
                getSupportActionBar().setTitle("新建一级分类");
                this.txtCategoryChildDes.setText("一级分类名称");
            }
            this.txtCategoryParentDes.setVisibility(View.GONE);
            this.txtCategoryParent.setVisibility(View.GONE);
            this.bootomView.setVisibility(View.GONE);
        } else {
            // Edit mode picks the level from the intent parcel's parentId, where 0 means top
            // level; updateView makes the same choice again from the detail response.
            if (this.mWmProductTagVo.parentId == 0) {
                getSupportActionBar().setTitle("编辑一级分类");
                this.txtCategoryChildDes.setText("一级分类名称");
            } else {
                getSupportActionBar().setTitle("编辑二级分类");
                this.txtCategoryChildDes.setText("二级分类名称");
            }
            // Starts the detail request; the name field stays empty until its response reaches
            // updateView.
            getDetailData(this.mWmProductTagVo.id);
            this.bootomView.setVisibility(View.VISIBLE);
            // The panel's callbacks are only connected here, so in new mode the hidden panel never
            // reaches this activity.
            this.bootomView.setOnChooseCategoryDialogListener(this);
        }
    }

    private void getDetailData(long id) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "a942c7b098ef8b166470fd977ae637c4", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "a942c7b098ef8b166470fd977ae637c4", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Both callbacks below hide this progress indicator, so it closes on success or failure.
        showProgress("数据加载中...");
        ResponseCallback<BaseResponse<WmProductTagVo>> callback = new ResponseCallback<BaseResponse<WmProductTagVo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<WmProductTagVo> response) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "c7c83598e47207b0b19e4c64357a12bb", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "c7c83598e47207b0b19e4c64357a12bb", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                ExFoodCategoryEditActivity.this.hideProgress();
                // The response replaces the whole value object, so any name typed before it
                // arrives is overwritten by updateView's setText.
                ExFoodCategoryEditActivity.this.mWmProductTagVo = response.data;
                ExFoodCategoryEditActivity.this.bootomView.setCategory(ExFoodCategoryEditActivity.this.mWmProductTagVo);
                // Kept in step with the response so the parent name matches the reloaded category,
                // for example after the parent was changed through the chooser.
                ExFoodCategoryEditActivity.this.mParentGategoryName = ExFoodCategoryEditActivity.this.mWmProductTagVo.parentName;
                ExFoodCategoryEditActivity.this.updateView(ExFoodCategoryEditActivity.this.mWmProductTagVo);
            }

            @Override
            public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse<WmProductTagVo>> errorResponse) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "0df40b6ccbabab800d73fa9c8f3f5764", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "0df40b6ccbabab800d73fa9c8f3f5764", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                // On failure the screen keeps the intent parcel and the name field is left as it
                // was.
                super.onErrorResponse(errorResponse);
                ExFoodCategoryEditActivity.this.hideProgress();
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(GetDetailFoodCategoryRequestBuilder.class).request(id), callback, getNetWorkTag());
    }

    private void updateView(WmProductTagVo wmProductTagVo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "7fa795acdc3456f143f0b220d1dd468b", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductTagVo}, this, changeQuickRedirect, false, "7fa795acdc3456f143f0b220d1dd468b", new Class[]{WmProductTagVo.class}, Void.TYPE);
            return;
        }
        FoodUtil.setEditTextMaxLength(this.editCategorySecond, 1);
        this.editCategorySecond.setText(wmProductTagVo.name);
        // Read back after setText so isDataChange compares against exactly what the field holds.
        // For example, loading "Drinks" sets this to "Drinks", and the up button then closes
        // directly until the user edits the text.
        this.mShownName = this.editCategorySecond.getText().toString();
        // A parentId of 0 hides the parent row. A positive one shows the parent's name and makes
        // it clickable. A negative parentId matches neither branch and leaves the row, title and
        // label as they were.
        if (wmProductTagVo.parentId == 0) {
            this.txtCategoryParentDes.setVisibility(View.GONE);
            this.txtCategoryParent.setVisibility(View.GONE);
            getSupportActionBar().setTitle("编辑一级分类");
            this.txtCategoryChildDes.setText("一级分类名称");
        } else if (wmProductTagVo.parentId > 0) {
            this.txtCategoryParentDes.setVisibility(View.VISIBLE);
            this.txtCategoryParent.setVisibility(View.VISIBLE);
            this.txtCategoryParent.setText(wmProductTagVo.parentName);
            getSupportActionBar().setTitle("编辑二级分类");
            this.txtCategoryChildDes.setText("二级分类名称");
            this.txtCategoryParent.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c0891ec2f64d08eaddb57b148668ff89", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c0891ec2f64d08eaddb57b148668ff89", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Request code 0: a successful result reloads the details in
                        // onActivityResult.
                        ExFoodCategoryEditActivity.this.showChooseCategoryDialog(0);
                    }
                }
            });
        }
        // Called after the name and parent have been applied, so the panel's description reflects
        // the new category object.
        this.bootomView.updateDescription();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean onCreateOptionsMenu;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "d60e1ab8c7141124f1e657016bac2d3e", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            onCreateOptionsMenu = ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "d60e1ab8c7141124f1e657016bac2d3e", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Reuses a food list menu and retitles its save action to "Save".
            getMenuInflater().inflate(com.sankuai.meituan.meituanwaimaibusiness.R.menu.food_list_edit, menu);
            menu.findItem(com.sankuai.meituan.meituanwaimaibusiness.R.id.action_save_food).setTitle("保存");
            onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        }
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelected;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "6afd34ea7477f9c114b148c63c992132", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            onOptionsItemSelected = ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "6afd34ea7477f9c114b148c63c992132", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        } else {
            int id = item.getItemId();
            if (id == com.sankuai.meituan.meituanwaimaibusiness.R.id.action_save_food) {
                // Consumes the event so the save item is not handled again by the superclass.
                saveCategory();
                onOptionsItemSelected = true;
            } else if (id != android.R.id.home) {
                onOptionsItemSelected = super.onOptionsItemSelected(item);
            } else {
                if (isDataChange()) {
                    com.sankuai.wme.wmproduct.util.FoodUtil.showChangeDialog(this);
                } else {
                    finish();
                }
                onOptionsItemSelected = true;
            }
        }
        return onOptionsItemSelected;
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3d309b3977766c6bdb9347fd7c377db", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3d309b3977766c6bdb9347fd7c377db", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Runs on every start, including the return from the chooser screen, so the category list
        // is fetched again each time.
        loadCategoryData();
    }

    private void loadCategoryData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7721e46a104c40a4e86edd92185f773", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7721e46a104c40a4e86edd92185f773", new Class[0], Void.TYPE);
            return;
        }
        ResponseCallback callback = new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                Exist.b(Exist.a() ? 1 : 0);
                // The raw callback type means the response arrives as a plain BaseResponse and is
                // cast before use.
                FoodTagResponse response = (FoodTagResponse) baseResponse;
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "f814723af38b14eab36672d02e91a079", 4611686018427387904L, new Class[]{FoodTagResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "f814723af38b14eab36672d02e91a079", new Class[]{FoodTagResponse.class}, Void.TYPE);
                } else if (response != null) {
                    FoodUtil.scanSwitch = response.scanSwitch;
                    ExFoodCategoryEditActivity.this.mFoodCategories = (ArrayList) response.data;
                }
            }

            private void applyResponse(FoodTagResponse response) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "f814723af38b14eab36672d02e91a079", 4611686018427387904L, new Class[]{FoodTagResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "f814723af38b14eab36672d02e91a079", new Class[]{FoodTagResponse.class}, Void.TYPE);
                } else if (response != null) {
                    FoodUtil.scanSwitch = response.scanSwitch;
                    ExFoodCategoryEditActivity.this.mFoodCategories = (ArrayList) response.data;
                }
            }
        };
        // No error handler is overridden, so a failed request falls to ResponseCallback's own
        // handling and leaves mFoodCategories unchanged.
        WMNetwork.sendRequest(WMNetwork.getService(GetFoodTAGRequestService.class).request("product", "0", "-1"), callback, getNetWorkTag());
    }

    private void showChooseCategoryDialog(int requestCode) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, "f4eb7956cd45077bc0239fabfd15aaf4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, "f4eb7956cd45077bc0239fabfd15aaf4", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Copies the typed name into the value object before parceling it, so the chooser receives
        // the current name, not the one last loaded.
        this.mWmProductTagVo.name = this.editCategorySecond.getText().toString();
        Intent intent = new Intent(this, ExFoodCategoryChoseDialog.class);
        intent.putExtra("product_tag", this.mWmProductTagVo);
        intent.putParcelableArrayListExtra("product_tag_list", this.mFoodCategories);
        // The request code comes back in onActivityResult: 0 from the parent row, 1 from the
        // bottom panel.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "74e2cec80b88b35d677edd7daf70bf7b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "74e2cec80b88b35d677edd7daf70bf7b", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 0: parent category was changed, reload details; 1: category was moved, close the editor.
        switch (requestCode) {
            case 0:
                // -1 is Activity.RESULT_OK; any other result, such as a cancelled chooser, leaves
                // the screen as it is.
                if (resultCode == -1) {
                    getDetailData(this.mWmProductTagVo.id);
                    return;
                }
                return;
            case 1:
                if (resultCode == -1) {
                    finish();
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void saveCategory() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2b5b49f316be0ee5d157d775630d90a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2b5b49f316be0ee5d157d775630d90a", new Class[0], Void.TYPE);
        } else if (hasError()) {
            ToastUtils.showToast(this, com.sankuai.meituan.meituanwaimaibusiness.R.string.food_error_fomats);
        } else {
            // Returns the shared mWmProductTagVo itself, so the fields set below change the edited
            // object in place.
            WmProductTagVo categoryVo = getCurrentCategoryVo();
            if (this.isNewCategory) {
                // New mode attaches the parent id from the intent. Edit mode keeps the parentId
                // already held by the loaded object.
                categoryVo.parentId = this.mFoodCategoryParentId;
            }
            categoryVo.name = this.editCategorySecond.getText().toString();
            showProgress("保存中..");
            ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse baseResponse) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "953e9b7c428ad7a425f5d2878e604dad", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "953e9b7c428ad7a425f5d2878e604dad", new Class[]{BaseResponse.class}, Void.TYPE);
                        return;
                    }
                    // On success the screen shows "Saved" and closes.
                    ExFoodCategoryEditActivity.this.hideProgress();
                    ToastUtils.showToast(ExFoodCategoryEditActivity.this, "保存成功");
                    ExFoodCategoryEditActivity.this.finish();
                }

                @Override
                public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse> errorResponse) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "1d7e6c78c4effe522f40007d238245e3", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "1d7e6c78c4effe522f40007d238245e3", new Class[]{ErrorResponse.class}, Void.TYPE);
                        return;
                    }
                    // On failure the progress indicator closes but the screen stays open, so the
                    // user can save again.
                    super.onErrorResponse(errorResponse);
                    ExFoodCategoryEditActivity.this.hideProgress();
                }
            };
            // The whole value object is serialized with Gson, so every field it holds is sent, not
            // only the name and parent.
            WMNetwork.sendRequest(WMNetwork.getService(SaveCategoryRequestBuilder.class).request(new Gson().toJson(categoryVo)), callback, getNetWorkTag());
        }
    }

    private boolean hasError() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2086f19848c4abd497f6bafc3b67aa91", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2086f19848c4abd497f6bafc3b67aa91", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Clearing focus makes a focused field run CategoryNameFocusListener, which sets or clears
        // the error before it is read below.
        this.editCategorySecond.clearFocus();
        return this.editCategorySecond.getError() != null;
    }

    private boolean isDataChange() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a6d24786d70691da250c3e986c1d3b6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a6d24786d70691da250c3e986c1d3b6", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // In new mode mShownName is still "", so any typed text counts as a change, while a field
        // emptied again counts as unchanged.
        return !TextUtils.equals(this.mShownName, this.editCategorySecond.getText().toString());
    }

    private WmProductTagVo getCurrentCategoryVo() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9819955a6ccc84be5b95a9003b33afec", 4611686018427387904L, new Class[0], WmProductTagVo.class)) {
            return (WmProductTagVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9819955a6ccc84be5b95a9003b33afec", new Class[0], WmProductTagVo.class);
        }
        // Side effect: writes the field's text into mWmProductTagVo before returning that same
        // instance.
        this.mWmProductTagVo.name = this.editCategorySecond.getText().toString();
        return this.mWmProductTagVo;
    }

    public void expandSoftKeyboard() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15be7c2117d173f6a24cd68908f7cd6b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15be7c2117d173f6a24cd68908f7cd6b", new Class[0], Void.TYPE);
        } else {
            // Sets the window's soft-input state so the keyboard opens for the name field when the
            // new-category screen starts.
            getWindow().setSoftInputMode(4);
        }
    }

    @Override
    public void onChooseCategory() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba54da82137114d0e6b3c52d2526bc05", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba54da82137114d0e6b3c52d2526bc05", new Class[0], Void.TYPE);
        } else {
            // Request code 1: a successful move in the chooser closes this editor in
            // onActivityResult.
            showChooseCategoryDialog(1);
        }
    }

    @Override
    public void onDeleteCategory(long categoryId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(categoryId)}, this, changeQuickRedirect, false, "a5fefe3b10346ccb36be268c328d3b73", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(categoryId)}, this, changeQuickRedirect, false, "a5fefe3b10346ccb36be268c328d3b73", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // Delegates to deleteCategory, which asks for confirmation before any request is sent.
            deleteCategory(categoryId);
        }
    }

    @Override
    public void onFirstCategoryChange(WmProductTagVo category) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, "68035ee67444e4c05530bfc874988d7e", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, "68035ee67444e4c05530bfc874988d7e", new Class[]{WmProductTagVo.class}, Void.TYPE);
        } else {
            firstCategoryChange(category);
        }
    }

    private void firstCategoryChange(final WmProductTagVo category) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{category}, this, changeQuickRedirect, false, "b13565cdb006e265598b67d62fdc1e3b", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category}, this, changeQuickRedirect, false, "b13565cdb006e265598b67d62fdc1e3b", new Class[]{WmProductTagVo.class}, Void.TYPE);
            return;
        }
        // Asks whether to make the category first-level. Yes saves the category with parentId 0;
        // No closes the screen without saving. Touches outside the dialog do not dismiss it.
        CommonDialog dialog = new CommonDialog.Builder(this).build();
        dialog.setMessage("是否调整为一级分类?");
        dialog.setPositiveButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_yes), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "af744a9a1184637bd088b82154aca867", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "af744a9a1184637bd088b82154aca867", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Changes the passed category object in place, which may be a different instance
                // from mWmProductTagVo.
                category.parentId = 0L;
                ExFoodCategoryEditActivity.this.saveCategoryChanged(category);
            }
        });
        dialog.setNegativeButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_no), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "d78e92a1dd3488654c9217c0ef6a4eff", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "d78e92a1dd3488654c9217c0ef6a4eff", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    ExFoodCategoryEditActivity.this.finish();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void saveCategoryChanged(final WmProductTagVo tag) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "3f663b6bfcffdf6bcfb272a997b792d4", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "3f663b6bfcffdf6bcfb272a997b792d4", new Class[]{WmProductTagVo.class}, Void.TYPE);
            return;
        }
        // No progress indicator is shown here. Success closes the screen; failure shows "Failed to
        // save category" and leaves the screen open.
        ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse response) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "7204ab4c418314f9284ae84155ac8967", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "7204ab4c418314f9284ae84155ac8967", new Class[]{BaseResponse.class}, Void.TYPE);
                } else {
                    ExFoodCategoryEditActivity.this.finish();
                }
            }

            @Override
            public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse> errorResponse) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "b3131ffc7b9630794e7d179dd920a09d", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "b3131ffc7b9630794e7d179dd920a09d", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                super.onErrorResponse(errorResponse);
                Toast.makeText(ExFoodCategoryEditActivity.this, "保存分类失败", Toast.LENGTH_SHORT).show();
            }
        };
        // Uses the same save endpoint as saveCategory, but the name field is not copied into tag,
        // so the saved name is whatever tag already carries.
        WMNetwork.sendRequest(WMNetwork.getService(SaveCategoryRequestBuilder.class).request(new Gson().toJson(tag)), callback, getNetWorkTag());
    }

    private void deleteCategory(final long categoryId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(categoryId)}, this, changeQuickRedirect, false, "c3b32a67e4f4b844f2c6c1fd98a81af5", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(categoryId)}, this, changeQuickRedirect, false, "c3b32a67e4f4b844f2c6c1fd98a81af5", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // The delete request is only sent from the positive button below. The dialog asks for
        // confirmation, and touches outside it do not dismiss it.
        CommonDialog dialog = new CommonDialog.Builder(this).build();
        dialog.setTitle("确认删除");
        dialog.setMessage("是否要删除该分类?");
        dialog.setPositiveButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_del), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "bbb6400d46a02584a80b13635d798224", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "bbb6400d46a02584a80b13635d798224", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Only success is handled here: it shows "Deleted" and closes the screen. A
                // failure falls to ResponseCallback's own handling and the screen stays open.
                ResponseCallback<BaseResponse> deleteCallback = new ResponseCallback<BaseResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onSuccess(BaseResponse response) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "7a705fdb2ea0c33c46a6950be5bcbb65", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "7a705fdb2ea0c33c46a6950be5bcbb65", new Class[]{BaseResponse.class}, Void.TYPE);
                            return;
                        }
                        Toast.makeText(ExFoodCategoryEditActivity.this, "删除成功!", Toast.LENGTH_SHORT).show();
                        ExFoodCategoryEditActivity.this.finish();
                    }
                };
                // Deletes the id passed in by the bottom panel, not mWmProductTagVo.id.
                WMNetwork.sendRequest(WMNetwork.getService(DeleteFoodCategoryRequestBuilder.class).request(categoryId), deleteCallback, ExFoodCategoryEditActivity.this.getNetWorkTag());
            }
        });
        dialog.setNegativeButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.alert_exit), null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
