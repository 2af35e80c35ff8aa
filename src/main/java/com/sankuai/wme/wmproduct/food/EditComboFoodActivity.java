/*
 * Lets the user edit the foods in a combo and hands the edited list back to the caller. onCreate
 * inflates the layout, binds mAnchor, wraps it in a ComboFoodEditView, then loads the "data" extra
 * into that view; onNewIntent re-runs the same load step. Pressing save with non-empty combo data
 * shows a progress dialog and posts the view's sensitive-word parameters as JSON to a check
 * service. On success the server's findings are applied to the view, and only if the view then
 * reports no error and still holds data does the activity return that data under "ComboData" with
 * RESULT_OK and finish. The edit view is the state every step reads and writes.
 */
package com.sankuai.wme.wmproduct.food;

import android.app.Activity;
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
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.food.combo.ComboFoodEditView;
import com.sankuai.wme.wmproduct.food.data.CheckComboSensitiveWord;
import com.sankuai.wme.wmproductapi.data.WmProductPropertiesValue;

import java.util.ArrayList;
import java.util.HashMap;

public class EditComboFoodActivity extends BaseTitleBackActivity {
    /**
     * Checked by PatchProxy at the top of every method here; when PatchProxy reports support, the
     * call is dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public because the binding class assigns it directly; it is the container handed to
     * ComboFoodEditView.
     */
    @BindView(R.id.food_combo_edit_ly)
    public View mAnchor;

    /**
     * Created once in initEditView and then holds the combo data and its error state for the rest
     * of the activity's life.
     */
    private ComboFoodEditView mFoodComboEditView;

    static {
        Paladin.record("bf1b3fbc2bfb0541dc200f646a76fd12");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "eb51778303ab330f407e63c4a2967ef0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "eb51778303ab330f407e63c4a2967ef0");
            return;
        }
        // The order matters: the layout must exist before ButterKnife.bind can find mAnchor, and
        // initEditView must run before parseIntent, which dereferences mFoodComboEditView.
        super.onCreate(savedInstanceState);

        setContentView(Paladin.trace(R.layout.view_food_combo_edit_ly));
        ButterKnife.bind(this);
        initEditView();
        parseIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "4be4b99e86af9f72928c0569b114af8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "4be4b99e86af9f72928c0569b114af8f");
            return;
        }
        super.onNewIntent(intent);
        // Reloads the combo list through the same path as onCreate, which reads getIntent().
        parseIntent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "ed5ff24f90197a832b9ed675c97630b5", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "ed5ff24f90197a832b9ed675c97630b5");
        }
        super.onCreateOptionsMenu(menu);
        // The inflated menu supplies the save_combo item handled in onOptionsItemSelected;
        // returning true makes it show.
        getMenuInflater().inflate(R.menu.add_combo_food_info_success, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "6f13b729782af21c095229608d5c3d24", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "6f13b729782af21c095229608d5c3d24");
        }
        // Save only goes to the network when the view holds combo data; otherwise a toast explains
        // why nothing happens. Every item, save included, still falls through to super.
        if (item.getItemId() == R.id.save_combo) {
            if (!CollectionUtils2.isEmpty(mFoodComboEditView.getComboData())) {
                checkComboContain();
            } else {
                ToastUtils2.showToast(R.string.food_combo_error_tip);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void initEditView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f5b741f77f11cbf754e74898759310f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f5b741f77f11cbf754e74898759310f");
            return;
        }
        // Guard so a repeated call keeps the existing view instead of building a second one on the
        // same anchor.
        if (mFoodComboEditView == null) {
            mFoodComboEditView = new ComboFoodEditView(this, mAnchor);
        }
    }

    private void parseIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "012215b80f8757556bbe30827b875f89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "012215b80f8757556bbe30827b875f89");
            return;
        }
        Intent intent = getIntent();
        // With no intent the view keeps whatever it already had; a missing "data" extra is passed
        // through as-is to setComboData.
        if (intent != null) {
            ArrayList<WmProductPropertiesValue> comboData =
                    intent.getParcelableArrayListExtra("data");
            mFoodComboEditView.setComboData(comboData);
        }
    }

    /**
     * 校验套餐内容的敏感信息
     */
    private void checkComboContain() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c9ee0ca83dd1e01e3a0d9a6db4af54c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c9ee0ca83dd1e01e3a0d9a6db4af54c");
            return;
        }
        // The progress shown here is hidden in both onSuccess and onError, so every completed
        // request clears it.
        showProgress(R.string.loading);
        ResponseCallback<BaseResponse<ArrayList<CheckComboSensitiveWord>>> callback =
                new ResponseCallback<BaseResponse<ArrayList<CheckComboSensitiveWord>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<ArrayList<CheckComboSensitiveWord>> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "8e5cceea4c7c76b33e1b4394cb6e6497", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "8e5cceea4c7c76b33e1b4394cb6e6497");
                            return;
                        }
                        // The server's findings are applied to the view before
                        // handleSensitiveResult reads the view's error state; the progress is
                        // hidden only after that.
                        mFoodComboEditView.applySensitiveWords(response.data);
                        handleSensitiveResult();
                        hideProgress();
                    }

                    @Override
                    public final void onError(@NonNull ResponseError<BaseResponse<ArrayList<CheckComboSensitiveWord>>> error) {
                        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "d8af4613dd539c8cd6e9f7995f077c3e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "d8af4613dd539c8cd6e9f7995f077c3e");
                            return;
                        }
                        // After the base callback's error handling the progress is cleared and the
                        // screen stays open, so the user can press save again.
                        super.onError(error);
                        hideProgress();
                    }
                };
        HashMap<String, String> map = new HashMap<>();
        ArrayList<CheckComboSensitiveWord> checkComboSensitiveWords =
                mFoodComboEditView.getSensitiveWordParams();

        // The parameter list is sent as one JSON array string under the key "name"; for example
        // two entries become "[{...},{...}]".
        map.put("name", String.valueOf(new Gson().toJson(checkComboSensitiveWords)));
        // The service interface is the combo package's CheckComboSensitiveWord, a different type
        // from the imported data class of the same simple name, hence the full name. The request
        // is tagged with getNetWorkTag().
        WMNetwork.sendRequest(WMNetwork.getService(com.sankuai.wme.wmproduct.food.combo.CheckComboSensitiveWord.class).checkComboWord(map), callback, getNetWorkTag());
    }

    /**
     * 处理敏感词回调的结果
     */
    private void handleSensitiveResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccce07dc2eb3774d69c08b2e8fd7ba1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccce07dc2eb3774d69c08b2e8fd7ba1d");
            return;
        }
        // If the view reports an error, or the data is empty, the method returns silently and the
        // screen stays open for correction. The result key "ComboData" differs from the incoming
        // "data" key.
        if (!mFoodComboEditView.hasError()) {
            // 套餐数据非空时才返回结果
            ArrayList<WmProductPropertiesValue> comboFoods = mFoodComboEditView.getComboData();

            if (!CollectionUtils2.isEmpty(comboFoods)) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("ComboData", comboFoods);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}
