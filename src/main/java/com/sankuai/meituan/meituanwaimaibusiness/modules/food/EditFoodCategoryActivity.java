/*
 * Lets the user create or edit a food category with a name and a description. onCreate lays out
 * and binds the two text fields, then handleIntent reads the category id: with no id it only sets
 * a title, and with an id it fetches the category so that updateView can fill the fields and
 * record what was shown. The confirm button goes through hasError, which relies on the name
 * field's focus listener, and then sends the category as JSON. Cancel and the up button ask
 * isDataChange whether to show the exit dialog or just finish. mWmProductTagVo is the single
 * object that the load fills and the save sends.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data.GetDetailFoodCategoryRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data.SaveCategoryRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.ToastUtils;

public class EditFoodCategoryActivity extends BaseTitleBackActivity {

    /**
     * Intent extra key for the id of the category to edit. handleIntent reads it as a long, and
     * when the extra is absent it reads -1, which means a new category.
     */
    public static final String FOOD_CATEGORY_ID = "food_category_id";
    /**
     * Robust patch hook: when PatchProxy.isSupport finds a patch for a method through this field,
     * that method hands its call to PatchProxy.accessDispatch and skips its own body. Every method
     * below opens with this check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ButterKnife.bind in onCreate fills this field and mEdDescription, and the generated binding
     * assigns them directly, so they cannot be private.
     */
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.fl_video_layout)
    public EditText mEtName;
    @BindView(R.id.tv_video_audit_status)
    public EditText mEdDescription;

    /**
     * The category being edited. It starts as an empty object from the constructor and is replaced
     * by the server's copy once the detail load succeeds.
     */
    private WmProductTagVo mWmProductTagVo;
    /**
     * The name and description updateView last put into the fields, "" before that. isDataChange
     * compares the fields with them.
     */
    private String mShownName = "";
    private String mShownDescription = "";

    public EditFoodCategoryActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56f2f629e398f5666c6b447d470d0b9e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56f2f629e398f5666c6b447d470d0b9e", new Class[0], Void.TYPE);
        } else {
            mWmProductTagVo = new WmProductTagVo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "20051dfe4001b8332c33bff7d8da397d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "20051dfe4001b8332c33bff7d8da397d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // setContentView must come before ButterKnife.bind, which looks the views up in that
        // content. Binding must also come before handleIntent, because a loaded category is
        // written into the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.edit_food_category);
        ButterKnife.bind(this);
        handleIntent();
        // Checks the name each time the field loses focus: empty text sets an error on the field,
        // and non-empty text clears it. hasError reads that error after forcing focus away.
        mEtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dcbb30d429644550572848ecf8eef831", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dcbb30d429644550572848ecf8eef831", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                } else if (!hasFocus) {
                    if (TextUtils.isEmpty(mEtName.getText().toString())) {
                        mEtName.setError("\u4e0d\u80fd\u4e3a\u7a7a");
                    } else {
                        mEtName.setError(null);
                    }
                }
            }
        });
    }

    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f9d5199bf8100859419f01e339ddde0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f9d5199bf8100859419f01e339ddde0", new Class[0], Void.TYPE);
            return;
        }
        // An id of -1, the default when the extra is missing, means a new category: only the title
        // changes and the fields start empty. Any other id sets the edit title and loads that
        // category.
        long foodCategoryId = getIntent().getLongExtra(FOOD_CATEGORY_ID, -1);
        if (foodCategoryId == -1) {
            getSupportActionBar().setTitle("\u65b0\u5efa\u5206\u7c7b");
        } else {
            getSupportActionBar().setTitle("\u7f16\u8f91\u5206\u7c7b");
            getDetailData(foodCategoryId);
        }
    }

    private void getDetailData(long foodCategoryId) {
        if (PatchProxy.isSupport(new Object[]{new Long(foodCategoryId)}, this, changeQuickRedirect, false, "4ad94cb85519ea3d6ead71a213f13f0d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(foodCategoryId)}, this, changeQuickRedirect, false, "4ad94cb85519ea3d6ead71a213f13f0d", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Both callbacks hide this progress, so it does not stay up after a failed load.
        showProgress("\u6570\u636e\u52a0\u8f7d\u4e2d...");
        ResponseCallback<BaseResponse<WmProductTagVo>> callback = new ResponseCallback<BaseResponse<WmProductTagVo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<WmProductTagVo> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "b67893943d4d47fabfbbfada374afa4b", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "b67893943d4d47fabfbbfada374afa4b", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                hideProgress();
                // Replaces the constructor's empty object, so a later save sends the loaded
                // category with the edited text.
                mWmProductTagVo = response.data;
                updateView(mWmProductTagVo);
            }

            @Override
            public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse<WmProductTagVo>> errorResponse) {
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "35fab0e696e9a761bd4ea9e0796cdd97", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "35fab0e696e9a761bd4ea9e0796cdd97", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                // On failure updateView is not called, so the fields stay empty and the shown
                // values stay "". Any text typed after that counts as a change.
                super.onErrorResponse(errorResponse);
                hideProgress();
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(GetDetailFoodCategoryRequestBuilder.class).request(foodCategoryId), callback, getNetWorkTag());
    }

    private void updateView(WmProductTagVo response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "67e5bc304bea13f45cb9d3e080e81a92", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "67e5bc304bea13f45cb9d3e080e81a92", new Class[]{WmProductTagVo.class}, Void.TYPE);
            return;
        }
        mEtName.setText(response.name);
        mEdDescription.setText(response.description);
        // The shown values are read back from the fields rather than taken from response. A null
        // name therefore becomes the field's empty text, and an untouched field compares equal in
        // isDataChange.
        mShownName = mEtName.getText().toString();
        mShownDescription = mEdDescription.getText().toString();
    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "05d84a84fca2a0a784421a27ad91fcc4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "05d84a84fca2a0a784421a27ad91fcc4", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        if (id == com.sankuai.meituan.meituanwaimaibusiness.R.id.btn_cancel) {
            // The exit dialog opens only when isDataChange returns true; otherwise the screen
            // closes at once.
            if (isDataChange()) {
                com.sankuai.wme.wmproduct.util.FoodUtil.showChangeDialog(this);
            } else {
                finish();
            }
        } else if (id == com.sankuai.meituan.meituanwaimaibusiness.R.id.btn_confirm) {
            saveCategory();
        }
    }

    private void saveCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dddb8690af63ee4f926ff0b068f1db15", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dddb8690af63ee4f926ff0b068f1db15", new Class[0], Void.TYPE);
        } else if (hasError()) {
            ToastUtils.showToast(this, com.sankuai.meituan.meituanwaimaibusiness.R.string.food_error_fomats);
        } else {
            // The field text is copied into the category first. The whole object is then turned
            // into a JSON string by Gson and passed to the save request.
            WmProductTagVo categoryVo = getCurrentCategoryVo();
            showProgress("\u4fdd\u5b58\u4e2d..");
            ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse baseResponse) {
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "cd51873bfc0429b716d9ce0a9ee759b5", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "cd51873bfc0429b716d9ce0a9ee759b5", new Class[]{BaseResponse.class}, Void.TYPE);
                        return;
                    }
                    hideProgress();
                    ToastUtils.showToast(EditFoodCategoryActivity.this, "\u4fdd\u5b58\u6210\u529f");
                    // The screen closes only after the server confirms the save. On error it stays
                    // open with the user's text still in the fields.
                    EditFoodCategoryActivity.this.finish();
                }

                @Override
                public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse> errorResponse) {
                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "5cd6dff14d5c7eac6348464088cc21cf", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "5cd6dff14d5c7eac6348464088cc21cf", new Class[]{ErrorResponse.class}, Void.TYPE);
                        return;
                    }
                    // The callback's base error handling runs first, then the progress is hidden
                    // and the screen stays open for another try.
                    super.onErrorResponse(errorResponse);
                    hideProgress();
                }
            };
            WMNetwork.sendRequest(WMNetwork.getService(SaveCategoryRequestBuilder.class).request(new Gson().toJson(categoryVo)), callback, getNetWorkTag());
        }
    }

    private boolean hasError() {
        boolean result = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34c4bb44505d9f11ad8480ced481ab8d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            result = (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34c4bb44505d9f11ad8480ced481ab8d", new Class[0], Boolean.TYPE);
        } else {
            // clearFocus makes the name field lose focus if it holds it, which runs the focus
            // listener and sets or clears the error for the current text; the error is then read.
            // Example: the user empties the name and taps confirm while the cursor is still in it,
            // the listener sets the error, and this returns true.
            mEtName.clearFocus();
            if (mEtName.getError() != null) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns true when the field text differs from the name and description last shown;
     * both callers show the exit dialog when it is true.
     */
    private boolean isDataChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8d1666d87ec0534bec0736ebdc937de", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8d1666d87ec0534bec0736ebdc937de", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Example: for a new category both shown values are "", so typing any name, such as
        // "Drinks", makes this true. Retyping the loaded text exactly makes it false again.
        return !TextUtils.equals(mEtName.getText().toString(), mShownName)
                || !TextUtils.equals(mEdDescription.getText().toString(), mShownDescription);
    }

    private WmProductTagVo getCurrentCategoryVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08ae5ae6202825213f2b52cffbc44de5", 4611686018427387904L, new Class[0], WmProductTagVo.class)) {
            return (WmProductTagVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08ae5ae6202825213f2b52cffbc44de5", new Class[0], WmProductTagVo.class);
        }
        // Only name and description are overwritten, and the returned object is the same instance
        // as mWmProductTagVo. Any other fields from the load therefore go out with the save.
        mWmProductTagVo.name = mEtName.getText().toString();
        mWmProductTagVo.description = mEdDescription.getText().toString();
        return mWmProductTagVo;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "421424a3256a3a1f7c3dc22804413d9f", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            result = (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "421424a3256a3a1f7c3dc22804413d9f", new Class[]{MenuItem.class}, Boolean.TYPE);
        } else if (item.getItemId() == android.R.id.home) {
            if (isDataChange()) {
                com.sankuai.wme.wmproduct.util.FoodUtil.showChangeDialog(this);
            } else {
                finish();
            }
        } else {
            // Other items go to the base class, and its return value is passed through.
            result = super.onOptionsItemSelected(item);
        }
        return result;

    }
}
