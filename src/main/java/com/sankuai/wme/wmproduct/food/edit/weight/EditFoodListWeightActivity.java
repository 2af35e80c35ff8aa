/*
 * Lets the user set one weight and unit for a batch of products passed in through the Intent, then
 * submits them in one request. onCreate binds the layout and reads the product list and category
 * name from the Intent. initData then fills the description, caps the weight input at six
 * characters and requests the list of weight units. Picking a unit in WeightUnitDialog records its
 * type, text and index and shows or hides the weight input by type, with -2 in mWeight for types
 * other than 0 and 1. Saving validates the input unless mWeight is -2; batchWeight then sends the
 * product ids, weight and unit text and closes the page on success.
 */
package com.sankuai.wme.wmproduct.food.edit.weight;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.label.BaseTitleBackSaveActivity;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.food.edit.EditTextWatcher;
import com.sankuai.wme.wmproduct.net.api.FoodRecycleApi;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量调整商品重量页
 */
public class EditFoodListWeightActivity extends BaseTitleBackSaveActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG;

    static {
        b.a("04643640657c81a4b8f07f323e0c19cf");
        TAG = EditFoodListWeightActivity.class.getSimpleName();
    }

    /**
     * Products to update, read from the "food_list_weight" extra; stays null when that extra is
     * absent.
     */
    private ArrayList<WmProductSpuVo> mProductSpuVos;
    private String mCategoryName;

    @BindView(R.id.ed_weight)
    public EditText mEdWeight;

    @BindView(R.id.tv_unit)
    public TextView mTvUnit;

    @BindView(R.id.tv_desc)
    public TextView mTVdesc;

    @BindView(R.id.approx_tv)
    public TextView mApproxTv;

    @BindView(R.id.line)
    public View mLine;

    /**
     * Holds the unit index after a type 0 or 1 pick, -2 for units that take no weight, and the
     * parsed input once save passes validation; batchWeight sends whatever it holds at that
     * moment.
     */
    private int mWeight;
    /**
     * Type and index of the last chosen unit; both start at 0 and are handed back to
     * WeightUnitDialog each time it opens.
     */
    private int mWeightType;
    /**
     * Set from the picker, but overwritten from mTvUnit's text right before every submit.
     */
    private String mWeightUint;
    /**
     * Null until the unit-list request succeeds with data; showUnit passes it on as it stands.
     */
    private WeightUnitListData mUnitData;
    private int mUnitIndex;

    /**
     * Order matters: the content view must exist before ButterKnife.bind looks up views in it, and
     * handleIntent must run before initData, which reads the fields it fills.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = EditFoodListWeightActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6c44417578a67a59917eb11e40d03bd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6c44417578a67a59917eb11e40d03bd3");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(b.a(R.layout.food_list_weight_layout));
        ButterKnife.bind(this);
        handleIntent(getIntent());
        initData(mProductSpuVos);
    }

    private void handleIntent(@NonNull Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect = EditFoodListWeightActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "211b1314da10b11634966dd0015fde97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "211b1314da10b11634966dd0015fde97");
            return;
        }
        // The category name is read only when the list extra is present; otherwise both stay null
        // and initData shows an empty name.
        if (intent.hasExtra("food_list_weight")) {
            mProductSpuVos = intent.getParcelableArrayListExtra("food_list_weight");
            mCategoryName = intent.getStringExtra("weight_category_name");
        }
    }

    private void initData(ArrayList<WmProductSpuVo> productSpuVos) {
        Object[] objArr = {productSpuVos};
        ChangeQuickRedirect changeQuickRedirect = EditFoodListWeightActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5dfce0e4256a5c0132c54377d214c2a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5dfce0e4256a5c0132c54377d214c2a9");
            return;
        }
        // An empty list gives -1, which the next line clamps to 0 in the text; a list of 5
        // products shows 5.
        int size = CollectionUtils2.isEmpty(productSpuVos) ? -1 : productSpuVos.size();
        mTVdesc.setText(getString(R.string.food_list_weight_desc, TextUtils.isEmpty(mCategoryName) ? "" : mCategoryName, size <= 0 ? 0 : size));

        mEdWeight.addTextChangedListener(new EditTextWatcher(mEdWeight) {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAfterTextChanged(Editable editable) {
                Object[] objArr = {editable};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "28913ad57212308f6affbdbba89a8018", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "28913ad57212308f6affbdbba89a8018");
                    return;
                }
                String temp = mEdWeight.getText().toString();
                // Input over six characters is cut back: typing "1234567" leaves "123456", moves
                // the caret to the end and shows a toast. Any re-entry caused by setText sees
                // length 6 and does nothing.
                if (temp.length() > 6) {
                    mEdWeight.setText(temp.substring(0, 6));
                    moveCursor2End(mEdWeight);
                    ToastUtils2.showToast(R.string.unit_text_length);
                }
            }
        });

        // Progress is shown before the unit-list request, and both callbacks hide it.
        showProgress(R.string.loading);
        FoodRecycleApi.getWeightUnitList(getNetWorkTag(), new ResponseCallback<BaseResponse<WeightUnitListData>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<WeightUnitListData> data) {
                Object[] objArr = {data};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f409d7110c82ee009f3fa48e4c947bbe", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f409d7110c82ee009f3fa48e4c947bbe");
                    return;
                }
                hideProgress();
                // Without data, mUnitData stays unset and the label keeps whatever text it already
                // has.
                if (data.data == null) {
                    return;
                }
                mUnitData = data.data;
                // The first unit of type 0 becomes the label, matching the initial mWeightType and
                // mUnitIndex of 0.
                List<WeightUnitData> byTypeList = mUnitData.getUnitList(0);
                mTvUnit.setText(byTypeList.get(0).value);
            }

            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<WeightUnitListData>> error) {
                Object[] objArr = {error};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da837bd858f182a0505a2a5be952f3e7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da837bd858f182a0505a2a5be952f3e7");
                    return;
                }
                hideProgress();
            }
        });
        // This default label is written right after the request is issued; onSuccess also writes
        // mTvUnit, so the unit shown is whichever write happens last.
        mTvUnit.setText(R.string.weight_default_unit);
    }


    private void moveCursor2End(@NonNull EditText edittext) {
        Object[] objArr = {edittext};
        ChangeQuickRedirect changeQuickRedirect = EditFoodListWeightActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ceb0b05db1e4cccc60dd997a2e5c99e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ceb0b05db1e4cccc60dd997a2e5c99e3");
            return;
        }
        // Puts the caret after the last character so typing continues at the end after truncation.
        edittext.setSelection(edittext.getText().length());
    }

    /**
     * Either the unit label or its icon opens the unit picker.
     */
    @OnClick({R.id.tv_unit, R.id.img_unit})
    public void showUnit() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = EditFoodListWeightActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8c9392e282b2e13c166349c264f70541", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8c9392e282b2e13c166349c264f70541");
            return;
        }
        // The last chosen type and index are passed along with the listener.
        WeightUnitDialog.show(this, mUnitData, new WeightUnitDialog.UnitSelectListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSelected(int type, String unit, int index) {
                Object[] objArr = {new Integer(type), unit, new Integer(index)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "095cb0a55696113f3e996050c3f91e63", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "095cb0a55696113f3e996050c3f91e63");
                    return;
                }
                mWeightType = type;
                mWeightUint = unit;
                mTvUnit.setText(unit);
                mUnitIndex = index;
                // Type 0 shows the input with the approx label, type 1 shows the input without it;
                // picking type 1 at index 3 stores mWeight = 3 until save replaces it with the
                // parsed input.
                switch (type) {
                    case 0:
                        mWeight = index;
                        mEdWeight.setVisibility(View.VISIBLE);
                        mLine.setVisibility(View.VISIBLE);
                        mApproxTv.setVisibility(View.VISIBLE);
                        break;

                    case 1:
                        mWeight = index;
                        mEdWeight.setVisibility(View.VISIBLE);
                        mLine.setVisibility(View.VISIBLE);
                        mApproxTv.setVisibility(View.GONE);
                        break;

                    default:
                        // -2：该单位不需要输入重量
                        mWeight = -2;
                        mLine.setVisibility(View.GONE);
                        mEdWeight.setVisibility(View.GONE);
                        mApproxTv.setVisibility(View.GONE);
                        break;
                }
            }
        }, mWeightType, mUnitIndex);
    }

    @Override
    public boolean onTitleSaveClicked() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = EditFoodListWeightActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f6990b77eb58954c4ae8592a4a7a5281", 4611686018427387904L)) {
            // On the patch path, the patch's Boolean is returned in place of the checks below.
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f6990b77eb58954c4ae8592a4a7a5281");
        }
        // Trimmed, so " 250 " parses as 250.
        String weightStr = mEdWeight.getText().toString().trim();
        // Units that take no weight skip all input checks and submit -2 with the label's current
        // unit text.
        if (mWeight == -2) {
            mWeightUint = mTvUnit.getText().toString();
            batchWeight();
            return true;
        }
        // Each rejection returns false and sends nothing; empty input and a weight of 0 each get
        // their own toast.
        if (TextUtils.isEmpty(weightStr)) {
            ToastUtils2.showToast(R.string.no_weight_tip);
            return false;
        }
        // Text such as "1.5" fails to parse; the error is only logged and save returns false
        // without a toast.
        try {
            mWeight = Integer.parseInt(weightStr);
        } catch (NumberFormatException e) {
            LogUtils.logError(e);
            return false;
        }
        if (mWeight == 0) {
            ToastUtils2.showToast(R.string.food_list_weight_check);
            return false;
        }
        // The unit sent is the label's current text, not the value kept from the picker.
        mWeightUint = mTvUnit.getText().toString();
        batchWeight();
        return true;
    }

    /**
     * Sends one request for every product in mProductSpuVos using mWeight and mWeightUint as they
     * stand, so callers set both first.
     */
    private void batchWeight() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = EditFoodListWeightActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3dc406287a59053745c0e883d33e8921", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3dc406287a59053745c0e883d33e8921");
            return;
        }
        String message = "保存中..";
        showProgress(message);
        FoodRecycleApi.batchSetWeight(getNetWorkTag(), new ResponseCallback<StringResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull StringResponse response) {
                Object[] objArr2 = {response};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "c4c539f8bf29f5b8dfc628004678921e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "c4c539f8bf29f5b8dfc628004678921e");
                } else if (!isFinishing()) {
                    hideProgress();
                    finish();
                }
            }

            @Override
            public final void onError(@NonNull ResponseError<StringResponse> error) {
                Object[] objArr2 = {error};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "87bcd2ab32e7e39836bba644036c6609", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "87bcd2ab32e7e39836bba644036c6609");
                    return;
                }
                // On error only the progress is hidden, so the page stays open with its input for
                // another save.
                hideProgress();
            }
        }, FoodUtil.creatProductSpuIdStrs(mProductSpuVos), mWeight, mWeightUint);

    }

    /**
     * Supplies the completion menu shown in the title bar.
     */
    @Override
    public int getMenuLayoutId() {
        return R.menu.menu_complete;
    }

}
