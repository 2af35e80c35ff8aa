/*
 * Lets the user edit the item list of a combo food, and returns the list to the caller only after
 * a server check for sensitive words. onCreate binds the layout, builds a ComboFoodEditView around
 * the bound anchor view and fills it from the intent's "data" list. Tapping save with an empty
 * list shows a toast; otherwise the view's sensitive-word parameters are posted as JSON. On
 * success the view marks the returned words, and if it then reports no error the list goes back as
 * "ComboData" with RESULT_OK and the activity finishes. Each method first offers the call to
 * PatchProxy, which runs an installed patch in place of the body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproduct.food.combo.ComboFoodEditView;
import com.sankuai.wme.wmproduct.food.data.CheckComboSensitiveWord;
import com.sankuai.wme.wmproductapi.data.WmProductPropertiesValue;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

public class EditComboFoodActivity extends BaseTitleBackActivity {
    /**
     * The Robust patch library sets this; when a patch claims a method, PatchProxy.isSupport is
     * true and accessDispatch runs the patch instead of the code that follows it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by ButterKnife.bind through the binding class, and it must be set before
     * initEditView, because the edit view is built around it.
     */
    @BindView(R.id.img_food_category_edit_drag)
    public View mAnchor;
    /**
     * Created once in initEditView and reused; it holds the combo rows, their error state and the
     * sensitive-word marks.
     */
    private ComboFoodEditView mFoodComboEditView;

    public EditComboFoodActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de0768032ccff3eb330db5111769ec0d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de0768032ccff3eb330db5111769ec0d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8aef10e7bf7858f207c17fd9ae502dbd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8aef10e7bf7858f207c17fd9ae502dbd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Order matters: bind fills mAnchor, initEditView needs mAnchor, and parseIntent needs the
        // edit view to exist already.
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_food_combo_edit_ly);
        ButterKnife.bind(this);
        initEditView();
        parseIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "0ba770653d232dcf1755a61eee60a54e", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "0ba770653d232dcf1755a61eee60a54e", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // Refills the edit view through parseIntent, which reads getIntent() rather than the
        // intent argument.
        parseIntent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "78b8ab2c2f19f9de4ca06c37fa67d529", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "78b8ab2c2f19f9de4ca06c37fa67d529", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(com.sankuai.meituan.meituanwaimaibusiness.R.menu.add_combo_food_info_success, menu);
        // Returning true makes the inflated menu, which holds the save_combo item, visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "401fc4ea271fa0d15b0cdea5517d4c53", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "401fc4ea271fa0d15b0cdea5517d4c53", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        if (menuItem.getItemId() == com.sankuai.meituan.meituanwaimaibusiness.R.id.save_combo) {
            // A null or empty combo list is refused here with a toast, and no request is sent.
            if (CollectionUtils.isEmpty(this.mFoodComboEditView.getComboData())) {
                ToastUtils.show(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_combo_error_tip);
            } else {
                checkComboContain();
            }
        }
        // The super result is returned for every item, save_combo included, so the base class
        // still sees each selection.
        return super.onOptionsItemSelected(menuItem);
    }

    private void initEditView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5dd699e5c698e55abe67fb664956985f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5dd699e5c698e55abe67fb664956985f", new Class[0], Void.TYPE);
        } else if (this.mFoodComboEditView == null) {
            this.mFoodComboEditView = new ComboFoodEditView(this, this.mAnchor);
        }
    }

    private void parseIntent() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30af18aad3742c48a87851427f4d1757", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30af18aad3742c48a87851427f4d1757", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // This is null when the extra is absent; the value is passed to setComboData as it is.
            ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("data");
            this.mFoodComboEditView.setComboData(parcelableArrayListExtra);
        }
    }

    private void checkComboContain() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3a5c2ed02b64bc0402cfc2b3784ded8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3a5c2ed02b64bc0402cfc2b3784ded8", new Class[0], Void.TYPE);
            return;
        }
        // Both callback branches hide this indicator again.
        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading);
        ResponseCallback<BaseResponse<ArrayList<CheckComboSensitiveWord>>> responseCallback = new ResponseCallback<BaseResponse<ArrayList<CheckComboSensitiveWord>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<ArrayList<CheckComboSensitiveWord>> baseResponse) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "c53c870e460c577c599813df00668686", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "c53c870e460c577c599813df00668686", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                // The words are applied to the view first, so that handleSensitiveResult reads the
                // updated hasError state.
                EditComboFoodActivity.this.mFoodComboEditView.applySensitiveWords(baseResponse.data);
                EditComboFoodActivity.this.handleSensitiveResult();
                EditComboFoodActivity.this.hideProgress();
            }

            @Override
            public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse<ArrayList<CheckComboSensitiveWord>>> errorResponse) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "624e6602b06a6221538231da98074164", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "624e6602b06a6221538231da98074164", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                // The default error handling in ResponseCallback runs, then the progress is
                // hidden; the edit view is not touched and the activity stays open.
                super.onErrorResponse(errorResponse);
                EditComboFoodActivity.this.hideProgress();
            }
        };
        HashMap<String, String> hashMap = new HashMap<>();
        ArrayList<CheckComboSensitiveWord> checkList = this.mFoodComboEditView.getSensitiveWordParams();
        // The whole parameter list goes into one form field; for example, two entries become a
        // JSON array of two objects under "name".
        hashMap.put("name", String.valueOf(new Gson().toJson(checkList)));
        // The service interface here is the CheckComboSensitiveWord in modules.food.combo, not the
        // imported data class of the same name used for the payload and the response.
        WMNetwork.request(WMNetwork.getService(com.sankuai.meituan.meituanwaimaibusiness.modules.food.combo.CheckComboSensitiveWord.class).checkComboWord(hashMap), responseCallback, getNetWorkTag());
    }

    private void handleSensitiveResult() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf90137045851c32dafc8c29ceda802e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf90137045851c32dafc8c29ceda802e", new Class[0], Void.TYPE);
        } else if (!this.mFoodComboEditView.hasError()) {
            ArrayList<WmProductPropertiesValue> comboData = this.mFoodComboEditView.getComboData();
            // Guards against an empty list at this point, in which case no result is set and the
            // activity stays open.
            if (CollectionUtils.isEmpty(comboData)) {
                return;
            }
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("ComboData", comboData);
            // -1 is Activity.RESULT_OK; the caller reads the list back from the "ComboData" extra.
            setResult(-1, intent);
            finish();
        }
    }
}
