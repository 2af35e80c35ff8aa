/*
 * Lets the user create a new food category or edit an existing one's name and description, then
 * save it to the server. onCreate binds the views and reads the intent. With no category id the
 * form starts empty. Otherwise getDetailData loads the category, and updateView fills the fields
 * and records their text in mShownName and mShownDescription. Confirm runs saveCategory, which
 * checks the name error, copies the fields into mWmProductTagVo, posts it as JSON and closes the
 * screen on success. Cancel and the up arrow use isDataChange to compare the fields with the
 * recorded text, then either show the change dialog or close.
 */
package com.sankuai.wme.wmproduct.food;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountProvider;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.GuideDialog;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.ProductModule;
import com.sankuai.wme.wmproduct.exfood.data.GetDetailFoodCategoryRequestBuilder;
import com.sankuai.wme.wmproduct.exfood.data.SaveCategoryRequestBuilder;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproduct.util.GuideUtil;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

/**
 * 编辑分类
 */
public class EditFoodCategoryActivity extends BaseTitleBackActivity {
    /**
     * Intent key for the category id. handleIntent reads the same literal, and a missing extra
     * means a new category.
     */
    public static final String FOOD_CATEGORY_ID = "food_category_id";
    /**
     * Checked at the start of every method. When PatchProxy.isSupport accepts it, the call goes to
     * PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.et_name)
    public EditText mEtName;
    @BindView(R.id.ed_description)
    public EditText mEdDescription;
    /**
     * The category object that is sent on save. It starts empty for a new category and is replaced
     * by the server's copy after a load. getCurrentCategoryVo writes the fields into it in place,
     * so other loaded values are sent back unchanged.
     */
    private WmProductTagVo mWmProductTagVo;
    /**
     * The name and description updateView last put into the fields, "" before that. isDataChange
     * compares the fields with them.
     */
    private String mShownName = "";
    private String mShownDescription = "";
    /**
     * Guide tip, created by showGuide the first time it is needed and reused on later window focus
     * changes.
     */
    private GuideDialog guideDialog;

    public EditFoodCategoryActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b66653c96e51cd1588e1851c924e255", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b66653c96e51cd1588e1851c924e255");
            return;
        }
        this.mWmProductTagVo = new WmProductTagVo();
        this.guideDialog = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "527c85b4f068325db34c9df88baebe30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "527c85b4f068325db34c9df88baebe30");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.edit_food_category));
        // ButterKnife.bind fills mEtName and mEdDescription. It must run before the focus listener
        // below is attached to mEtName, which is null until then.
        ButterKnife.bind(this);
        handleIntent();
        // Checks the name each time the field loses focus: empty text sets the error shown on the
        // field, and any other text clears it. hasError reads this error, so save validation
        // depends on this listener.
        this.mEtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChange(View view, boolean z) {
                Object[] objArr = {view, Byte.valueOf(z ? (byte) 1 : 0)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0adb47e99a048049b9d083a66d1eaacd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0adb47e99a048049b9d083a66d1eaacd");
                    return;
                }
                // Only losing focus runs the check; gaining focus leaves any existing error in
                // place.
                if (!z) {
                    if (TextUtils.isEmpty(EditFoodCategoryActivity.this.mEtName.getText().toString())) {
                        EditFoodCategoryActivity.this.mEtName.setError("不能为空");
                    } else {
                        EditFoodCategoryActivity.this.mEtName.setError(null);
                    }
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aaf960df92799160a7a478137cc5be48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aaf960df92799160a7a478137cc5be48");
            return;
        }
        super.onWindowFocusChanged(z);
        // Runs on every window focus change, gained or lost, because z is not checked. showGuide
        // itself decides whether the tip appears.
        showGuide();
    }

    private void handleIntent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67ef85b995f4d56a786f08aff7073900", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67ef85b995f4d56a786f08aff7073900");
            return;
        }
        // -1 is the default when the extra is absent. A launch with no id gets the new-category
        // title and empty fields. Any other value, say 42, gets the edit title and loads category
        // 42.
        long longExtra = getIntent().getLongExtra("food_category_id", -1);
        if (longExtra == -1) {
            getSupportActionBar().setTitle("新建分类");
        } else {
            getSupportActionBar().setTitle("编辑分类");
            getDetailData(longExtra);
        }
    }

    private void getDetailData(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "270d0c84b4f974ea2adc5af93c99b041", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "270d0c84b4f974ea2adc5af93c99b041");
            return;
        }
        // The progress indicator stays up until one of the two callbacks hides it.
        showProgress("数据加载中...");
        ResponseCallback callback = new ResponseCallback<BaseResponse<WmProductTagVo>>() {
            public static ChangeQuickRedirect detailQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<WmProductTagVo> baseResponse) {
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect = detailQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "390d0a7a3c40669981436d94d159853e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "390d0a7a3c40669981436d94d159853e");
                    return;
                }
                EditFoodCategoryActivity.this.hideProgress();
                // The loaded object replaces the empty one, so a later save sends the server's
                // copy with the edited name and description.
                EditFoodCategoryActivity.this.mWmProductTagVo = baseResponse.data;
                EditFoodCategoryActivity.this.updateView(EditFoodCategoryActivity.this.mWmProductTagVo);
            }

            @Override
            public final void onFailure(@NonNull ResponseError<BaseResponse<WmProductTagVo>> responseError) {
                Object[] objArr = {responseError};
                ChangeQuickRedirect changeQuickRedirect = detailQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4e4d353507cf4b0dcfb1fd085e1ffea3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4e4d353507cf4b0dcfb1fd085e1ffea3");
                    return;
                }
                // After the default failure handling, the fields stay empty and the shown values
                // stay "", so isDataChange compares against empty text.
                super.onFailure(responseError);
                EditFoodCategoryActivity.this.hideProgress();
            }
        };
        WMNetwork.send(WMNetwork.createBuilder(GetDetailFoodCategoryRequestBuilder.class).request(j), callback, getNetWorkTag());
    }

    private void updateView(WmProductTagVo wmProductTagVo) {
        Object[] objArr = {wmProductTagVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a83ea0c74962479e6fc76bb842f4578e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a83ea0c74962479e6fc76bb842f4578e");
            return;
        }
        this.mEtName.setText(wmProductTagVo.name);
        this.mEdDescription.setText(wmProductTagVo.description);
        // The recorded values are read back from the fields, not from the object, so they match
        // what getText returns later. A null name, for example, becomes "" both in the field and
        // here.
        this.mShownName = this.mEtName.getText().toString();
        this.mShownDescription = this.mEdDescription.getText().toString();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d91936c74381f0ee1d7e424f1167726", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d91936c74381f0ee1d7e424f1167726");
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            // Cancel opens the change dialog when isDataChange returns true, and otherwise closes
            // the screen at once.
            if (isDataChange()) {
                FoodUtil.showChangeDialog(this);
            } else {
                finish();
            }
        } else if (id == R.id.btn_confirm) {
            // Confirm always goes to saveCategory, which does its own validation.
            saveCategory();
        }
    }

    private void saveCategory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c8fe8c4c07b5a70f5725edcd9fafacbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c8fe8c4c07b5a70f5725edcd9fafacbb");
            return;
        }
        // Stops with a format toast when the name has an error, before any progress dialog or
        // request.
        if (hasError()) {
            ToastUtils2.showToastRes(this, R.string.food_error_fomats);
            return;
        }
        WmProductTagVo currentCategoryVo = getCurrentCategoryVo();
        showProgress("保存中..");
        ResponseCallback callback = new ResponseCallback<BaseResponse>() {
            public static ChangeQuickRedirect saveQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect = saveQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b5e5a5b14e5675c735518beecca4cd8b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b5e5a5b14e5675c735518beecca4cd8b");
                    return;
                }
                // The account service is refreshed only when one is available. With a null service
                // the refresh is skipped and the save still completes.
                if (AccountProvider.getService() != null) {
                    AccountProvider.getService().refresh();
                }
                EditFoodCategoryActivity.this.hideProgress();
                ToastUtils2.showToast((Context) EditFoodCategoryActivity.this, "保存成功");
                // Closes directly without the isDataChange check, since the edits are now saved.
                EditFoodCategoryActivity.this.finish();
            }

            @Override
            public final void onFailure(@NonNull ResponseError<BaseResponse> responseError) {
                Object[] objArr = {responseError};
                ChangeQuickRedirect changeQuickRedirect = saveQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a69abad27ec080209c8a7c8b74250fe6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a69abad27ec080209c8a7c8b74250fe6");
                    return;
                }
                // On failure the screen stays open with the entered text, so confirm can be tapped
                // again.
                super.onFailure(responseError);
                EditFoodCategoryActivity.this.hideProgress();
            }
        };
        // The whole category object is sent as one JSON string, so loaded fields that are not
        // shown on screen are sent back too.
        WMNetwork.send(WMNetwork.createBuilder(SaveCategoryRequestBuilder.class).request(new Gson().toJson(currentCategoryVo)), callback, getNetWorkTag());
    }

    private void showGuide() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d55157ccb28c4d7668b5303643cbf503", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d55157ccb28c4d7668b5303643cbf503");
        } else if (!ProductModule.shouldSkipGuide() && GuideUtil.needShowGuide(1)) {
            // the guide tip is built once and anchored to the name field
            if (this.guideDialog == null) {
                GuideDialog dialog = new GuideDialog.Builder(this).setMessage(R.string.guide_product_category_example).setGravity(1, 0).build();
                this.guideDialog = dialog;
            }
            // Later focus changes call showAt again on the same dialog. The last offset argument
            // is 4 dp converted to pixels.
            this.guideDialog.showAt(this.mEtName, 0, 0, DensityUtils2.dpToPx(4.0f));
        }
    }

    private boolean hasError() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87bf70961d261c878143faef65646990", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87bf70961d261c878143faef65646990");
        }
        // Clearing focus makes a focused name field run its focus listener now, so the error
        // reflects the text at save time. If the field was not focused, the error from its last
        // focus loss is used.
        this.mEtName.clearFocus();
        // Only the name is checked; the description may be empty.
        if (this.mEtName.getError() != null) {
            return true;
        }
        return false;
    }

    private boolean isDataChange() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cac4c38762f85cb037246ac8f1cbd4e0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cac4c38762f85cb037246ac8f1cbd4e0");
        }
        // TextUtils.equals treats two nulls as equal and otherwise compares the text. Example: a
        // loaded name "Soups" edited to "Soup" returns true. For a new category, any non-empty
        // name or description differs from "" and returns true.
        return !TextUtils.equals(this.mEtName.getText().toString(), this.mShownName)
                || !TextUtils.equals(this.mEdDescription.getText().toString(), this.mShownDescription);
    }

    private WmProductTagVo getCurrentCategoryVo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1aed84b6187f51d029ead4e88528080", 4611686018427387904L)) {
            return (WmProductTagVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1aed84b6187f51d029ead4e88528080");
        }
        // Writes into the shared object, not a copy, so after a failed save mWmProductTagVo still
        // holds the typed values.
        this.mWmProductTagVo.name = this.mEtName.getText().toString();
        this.mWmProductTagVo.description = this.mEdDescription.getText().toString();
        return this.mWmProductTagVo;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Object[] objArr = {menuItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22de2e3c26884e4071b24142b753d231", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22de2e3c26884e4071b24142b753d231");
        } else if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            // Up follows the same rule as Cancel. Returning true marks the item as handled, so the
            // default up navigation does not also run.
            if (isDataChange()) {
                FoodUtil.showChangeDialog(this);
            } else {
                finish();
            }
            return true;
        }
    }

    static {
        // Registers this class's key with PaladinResolver once, when the class loads.
        PaladinResolver.register("8ad2e73813a607504958c82cdb6ef6b9");
    }
}
