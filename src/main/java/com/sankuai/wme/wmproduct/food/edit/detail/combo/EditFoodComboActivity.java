/*
 * Lets the user edit a product's combo settings: a count shown in tv_number and up to eight
 * free-text rows in ll_combo_items. The product comes from the launching Intent under "spu", and
 * onResume fills the count and rows from its combo label and labelValues. The add and close
 * handlers change the rows and keep the add button's state in step with the cap. Saving collects
 * the non-empty row texts and sends them to a server word check. Only when every returned entry
 * has an empty exception does it write them into the product and return it under "spu" with
 * RESULT_OK.
 */
package com.sankuai.wme.wmproduct.food.edit.detail.combo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.label.BaseTitleBackSaveActivity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.NumberUtils;
import com.sankuai.wme.wmproduct.food.data.CheckComboSensitiveWord;
import com.sankuai.wme.wmproductapi.data.WmProductLabelVo;
import com.sankuai.wme.wmproductapi.data.WmProductPropertiesValue;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.functions.Action0;

public class EditFoodComboActivity extends BaseTitleBackSaveActivity {

    /**
     * Hook read by each guarded method's PatchProxy.isSupport check; when that check is true, the
     * call goes through accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.ll_combo_items)
    public LinearLayout llComboItems;
    @BindView(R.id.tv_add_combo)
    public TextView tvAddCombo;

    /**
     * Current combo count. It starts at 1, is loaded from the combo label's subAttr on resume, is
     * changed by the count dialog, and is written back to subAttr on save.
     */
    private int comboNumber;
    /**
     * Product being edited, read from the Intent extra "spu". While it is null, onResume shows
     * nothing and a save only logs.
     */
    private WmProductSpuVo mProductSpuVo;

    static {
        PaladinResolver.trace("00c8156a914a39eb555e7569152c1b51");
        TAG = EditFoodComboActivity.class.getSimpleName();
    }

    public EditFoodComboActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01899e425420eb96412e7a10c8b5962a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01899e425420eb96412e7a10c8b5962a");
            return;
        }
        comboNumber = 1;
        mProductSpuVo = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8ec07f84b0df3dcc5a5f69ec033c3fb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8ec07f84b0df3dcc5a5f69ec033c3fb5");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolveLayout(R.layout.activity_edit_food_combo));
        // Binding must follow setContentView so the annotated views exist. initData only reads the
        // Intent, so the product is set before onResume first runs.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Without the extra the field stays null, which refreshComboItems and saveWithCombo both
        // treat as nothing to do.
        if (intent != null && intent.hasExtra("spu")) {
            mProductSpuVo = intent.getParcelableExtra("spu");
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88fac919822b71a4fab2bcbb1c1c90f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88fac919822b71a4fab2bcbb1c1c90f4");
            return;
        }
        super.onResume();

        // Rows are rebuilt first and listeners attached afterwards, because refreshComboItems
        // replaces the row views and only rows present at this point get a close listener here.
        // Rows added later get theirs in onTvAddComboClicked.
        refreshComboItems();
        setUpOnItemCloseClick();
    }

    private void refreshComboItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48bb68503c8adcc84cf70ad46e9c5f13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48bb68503c8adcc84cf70ad46e9c5f13");
            return;
        }
        if (mProductSpuVo == null) {
            return;
        }

        WmProductLabelVo labelVo = mProductSpuVo.getComboLabelVo();
        if (labelVo == null) {
            return;
        }

        // The parse is given 1 as its second argument, the same starting value the constructor
        // sets.
        comboNumber = NumberUtils.parseInt(labelVo.subAttr, 1);
        tvNumber.setText(getString(R.string.edit_food_combo_number, comboNumber));

        ArrayList<WmProductPropertiesValue> labelValues = mProductSpuVo.labelValues;
        // When the product has no label values, the rows already in the layout are left as they
        // are. Otherwise every existing child is cleared and one row per value is added in list
        // order.
        if (!CollectionUtils2.isEmpty(labelValues)) {
            llComboItems.removeAllViews();
            for (WmProductPropertiesValue labelValue : labelValues) {
                EditFoodComboItem comboItem = new EditFoodComboItem(this);
                comboItem.setEditText(labelValue.value);
                llComboItems.addView(comboItem);
            }
        }
    }

    /**
     * Gives each existing combo row a close listener that removes that row through
     * removeComboItem, which also restores the add button when the row count drops below the cap.
     */
    private void setUpOnItemCloseClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ef07734aeb8a6c3cedd4cea5fc1d151", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ef07734aeb8a6c3cedd4cea5fc1d151");
            return;
        }
        int childCount = llComboItems.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = llComboItems.getChildAt(i);
            // Only EditFoodComboItem children get the listener; any other child in the container
            // is skipped.
            if (view instanceof EditFoodComboItem) {
                ((EditFoodComboItem) view).setOnCloseListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cdcfab5aa37d43c0ff0f68519f20c360", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cdcfab5aa37d43c0ff0f68519f20c360");
                            return;
                        }
                        removeComboItem(v);
                    }
                });
            }
        }
    }

    @Override
    public boolean onTitleSaveClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebf425fc701bedea31b70e52eb54b5cb", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebf425fc701bedea31b70e52eb54b5cb");
        }

        // The save is asynchronous. This only starts validation, and the activity finishes later
        // from handleCheckResult if the server check passes.
        saveWithCombo();
        return true;
    }

    private void saveWithCombo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0333b56b8b103879e8ed035127745f17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0333b56b8b103879e8ed035127745f17");
            return;
        }
        if (mProductSpuVo == null) {
            LogUtils.log(TAG, "saveWithCombo mProductSpuVo == null");
            return;
        }

        // A product without a combo label gets one created here so the count has a place to be
        // stored.
        WmProductLabelVo labelVo = mProductSpuVo.getComboLabelVo();
        if (labelVo == null) {
            labelVo = mProductSpuVo.createComboLabelVo();
        }
        // The count is written to the label before the rows are validated, so it stays on the
        // product even when the save stops below.
        labelVo.subAttr = String.valueOf(comboNumber);

        ArrayList<WmProductPropertiesValue> labelValues = new ArrayList<>();
        ArrayList<CheckComboSensitiveWord> comboSensitiveWords = new ArrayList<>();

        int childCount = llComboItems.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = llComboItems.getChildAt(i);
            if (view instanceof EditFoodComboItem) {
                // Row texts are read at save time, so edits typed since the last resume are
                // included.
                String inputText = ((EditFoodComboItem) view).getInputText();
                if (!TextUtils.isEmpty(inputText)) {
                    // Empty rows are skipped, but the index passed to create is the child
                    // position. With rows "A", blank, "B", the values get 0 and 2, while the word
                    // list holds two entries in the same order.
                    WmProductPropertiesValue labelValue = WmProductPropertiesValue.create(inputText, i);
                    labelValues.add(labelValue);

                    CheckComboSensitiveWord word = CheckComboSensitiveWord.createByName(inputText);
                    comboSensitiveWords.add(word);
                }
            }
        }

        // If no row is non-empty, the error goes on the first child when it is a combo row, or a
        // toast is shown when the container has no children. In either case nothing is sent.
        if (CollectionUtils2.isEmpty(labelValues)) {
            int errorChildIndex = 0;
            if (llComboItems.getChildCount() > errorChildIndex) {
                View errorChildItem = llComboItems.getChildAt(errorChildIndex);
                if (errorChildItem instanceof EditFoodComboItem) {
                    ((EditFoodComboItem) errorChildItem).setErrorMsg(getString(R.string.food_combo_error_tip));
                }
            } else {
                ToastUtils2.showToast(R.string.food_combo_error_tip);
            }
            return;
        }

        checkInputs(comboSensitiveWords, labelValues);
    }

    private void handleCheckResult(ArrayList<CheckComboSensitiveWord> results, ArrayList<WmProductPropertiesValue> labelValues) {
        if (PatchProxy.isSupport(new Object[]{results, labelValues}, this, changeQuickRedirect, false, "9a3f4cc7c17cdceb4b7f334a974f09cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{results, labelValues}, this, changeQuickRedirect, false, "9a3f4cc7c17cdceb4b7f334a974f09cc");
            return;
        }

        // Results are matched by position to the non-empty rows, in the same child order
        // saveWithCombo used to build the request. For that reason wordIndex advances only on
        // non-empty rows.
        int wordIndex = 0, errorCount = 0;
        int childCount = llComboItems.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = llComboItems.getChildAt(i);
            if (view instanceof EditFoodComboItem) {
                EditFoodComboItem comboItem = (EditFoodComboItem) view;
                String inputText = comboItem.getInputText();
                if (!TextUtils.isEmpty(inputText)) {
                    // Non-empty rows beyond the number of returned results keep their current
                    // error state and are not counted as errors.
                    if (wordIndex >= results.size()) continue;

                    CheckComboSensitiveWord result = results.get(wordIndex);
                    if (TextUtils.isEmpty(result.exception)) {
                        comboItem.hideErrorMsg();
                    } else {
                        comboItem.setErrorMsg(result.exception);
                        errorCount++;
                    }
                    wordIndex++;
                }
            }
        }

        // Any flagged row blocks the save. Pressing save again rebuilds and resends the whole list
        // from the current rows.
        if (errorCount == 0) {
            mProductSpuVo.labelValues = labelValues;
            saveAndBack();
        }
    }

    /**
     * 校验名称
     */
    private void checkInputs(@NonNull ArrayList<CheckComboSensitiveWord> comboSensitiveWords
            , @NonNull final ArrayList<WmProductPropertiesValue> labelValues) {
        if (PatchProxy.isSupport(new Object[]{comboSensitiveWords, labelValues}, this, changeQuickRedirect, false, "71bd5c783f18524ed8cd264ca90a8946", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{comboSensitiveWords, labelValues}, this, changeQuickRedirect, false, "71bd5c783f18524ed8cd264ca90a8946");
            return;
        }
        // The progress shown here is hidden by the doOnUnsubscribe action when the request's
        // subscription ends.
        showProgress(R.string.loading);

        ResponseCallback<BaseResponse<ArrayList<CheckComboSensitiveWord>>> callback
                = new ResponseCallback<BaseResponse<ArrayList<CheckComboSensitiveWord>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<ArrayList<CheckComboSensitiveWord>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "7365da1abe02d3216b09b51164f3d29c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "7365da1abe02d3216b09b51164f3d29c");
                    return;
                }

                // labelValues is the list built in saveWithCombo. The callback captures it so it
                // is stored on the product only after the check passes.
                handleCheckResult(response.data, labelValues);
            }
        };

        HashMap<String, String> maps = new HashMap<>();
        // The whole word list goes as one form field, "name", holding its Gson JSON array.
        maps.put("name", String.valueOf(new Gson().toJson(comboSensitiveWords)));

        Observable<BaseResponse<ArrayList<CheckComboSensitiveWord>>> observable = WMNetwork.getService(EditFoodComboInputCheckService.class)
                .checkComboWord(maps).doOnUnsubscribe(new Action0() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "025259b81cda9911e2b8b179bfbaf440", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "025259b81cda9911e2b8b179bfbaf440");
                            return;
                        }
                        EditFoodComboActivity.this.hideProgress();
                    }
                });

        WMNetwork.request(observable, callback, getNetWorkTag());
    }

    private void saveAndBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "429bb511cf64c323257501791ede62e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "429bb511cf64c323257501791ede62e1");
            return;
        }
        Intent resultData = new Intent();
        // Returned under the same "spu" key that initData reads, carrying the updated combo label
        // and values.
        resultData.putExtra("spu", mProductSpuVo);
        setResult(Activity.RESULT_OK, resultData);
        finish();
    }

    @OnClick(R.id.tv_number)
    public void onTvNumberClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c45198401b299678a7dd1a4f215168a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c45198401b299678a7dd1a4f215168a3");
            return;
        }
        // The dialog opens at the current count. A pick only updates the field and label, and
        // reaches the product on the next save.
        ComboCountSelectDialog.show(this, comboNumber, new ComboCountSelectDialog.OnCountSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCountSelected(int count) {
                if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "03c85cb5189d4ae88e8b18449c982087", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "03c85cb5189d4ae88e8b18449c982087");
                    return;
                }
                comboNumber = count;
                tvNumber.setText(getString(R.string.edit_food_combo_number, comboNumber));
            }
        });
    }

    @OnClick(R.id.tv_add_combo)
    public void onTvAddComboClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7e596a70b66655e2241927d83740baa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7e596a70b66655e2241927d83740baa");
            return;
        }
        // Cap of eight children in the container; once the cap is reached, a tap does nothing.
        final int maxSize = 8;
        if (llComboItems.getChildCount() >= maxSize) {
            return;
        }

        EditFoodComboItem comboItem = new EditFoodComboItem(this);
        comboItem.setOnCloseListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "efdeeb03572d67234d913b05f4e5cb31", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "efdeeb03572d67234d913b05f4e5cb31");
                    return;
                }
                removeComboItem(v);
            }
        });
        llComboItems.addView(comboItem);

        // Example: with seven rows, a tap adds the eighth, so the button switches to the
        // can-not-add text, gray color and unclickable.
        if (llComboItems.getChildCount() >= maxSize) {
            tvAddCombo.setText(R.string.food_combo_can_not_add_text_button);
            tvAddCombo.setTextColor(getResources().getColor(R.color.gray_36394D));
            tvAddCombo.setClickable(false);
        }
    }

    private void removeComboItem(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e360b4a5ad660b9e685d066e282573f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e360b4a5ad660b9e685d066e282573f3");
            return;
        }
        llComboItems.removeView(view);
        // Same cap as in onTvAddComboClicked. Any removal that leaves fewer than eight children
        // restores the add text, the yellow color and clickability.
        final int maxSize = 8;
        if (llComboItems.getChildCount() < maxSize) {
            tvAddCombo.setText(getString(R.string.food_combo_add_text_button));
            tvAddCombo.setTextColor(getResources().getColor(R.color.yellow_F89800));
            tvAddCombo.setClickable(true);
        }
    }
}
