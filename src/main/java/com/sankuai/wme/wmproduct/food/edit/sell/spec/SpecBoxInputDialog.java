/*
 * Edits the box-fee settings of one product spec (sku) in a dialog that offers two modes, chosen
 * by a switch: a ladder mode with a box count and a price, and a single mode with one fee per
 * item. initData fills the fields from the sku and attaches watchers that clamp or validate input
 * as it is typed. On confirm, only the field of the active mode is validated. The sku is then
 * updated in place and passed to ConfirmListener. The two price fields share one error line and
 * icon, which the validators reach through EditTextInput.
 */
package com.sankuai.wme.wmproduct.food.edit.sell.spec;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.NumberFormatUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.wmproduct.boxfee.BoxFeeDialogs;
import com.sankuai.wme.wmproduct.boxfee.BoxFeeValidator;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.food.edit.BaseEditFoodInputDialog;
import com.sankuai.wme.wmproduct.food.edit.FormTextWatcher;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductLadderBoxPriceVo;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;

/**
 * Describe : 规格 餐盒费dialog
 */
public class SpecBoxInputDialog extends BaseEditFoodInputDialog {
    /**
     * Inclusive range for the ladder count field; the count watcher enforces it while the user
     * types.
     */
    public static final int MIN_COUNT = 1;
    public static final int MAX_COUNT = 100;
    static {
        Paladin.record(1864450513484837713L);
    }

    @BindView(R.id.edit_count_tag)
    public EditText editCount;
    @BindView(R.id.edit_box_price)
    public EditText editPrice;
    @BindView(R.id.edit_spec_single_price)
    public EditText editSinglePrice;
    @BindView(R.id.tv_box_fee_dialog_error_prompt)
    public TextView tvBoxPriceError;
    @BindView(R.id.switch_spec_type)
    public SwitchCompat switchType;
    @BindView(R.id.group_spec)
    public Group groupSpec;
    @BindView(R.id.group_spec_single)
    public Group groupSpecSingle;
    @BindView(R.id.img_question_mark)
    public ImageView imgQuestionMark;
    @BindView(R.id.iv_notice_price)
    public ImageView iconNoticePrice;

    /**
     * Set only through show; may be null, so each call to it is guarded.
     */
    public ConfirmListener listener;
    @NonNull
    public WmProductSkuVo sku;
    /**
     * Both validators are created in initData, so isInputValid must not run on them before
     * initData has run.
     */
    public FoodUtil.InputValidator ladderPriceInput;
    public FoodUtil.InputValidator singlePriceInput;
    /**
     * Kept for the high-box-fee explanation dialog opened from the question mark.
     */
    public Activity activity;

    @Nullable
    public BoxFeeConfig boxFeeConfig;

    public interface ConfirmListener {
        void onConfirm(@NonNull SpecBoxInputDialog dialog, @NonNull WmProductSkuVo sku);
    }

    /**
     * The constructor is private, so this is the only entry point; the listener is set before show
     * so a confirm can never miss it.
     */
    public static void show(Activity activity, @NonNull WmProductSkuVo sku, @Nullable BoxFeeConfig data,
            ConfirmListener listener) {
        SpecBoxInputDialog dialog = new SpecBoxInputDialog(activity, sku, data);
        dialog.setListener(listener);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private SpecBoxInputDialog(@NonNull Activity activity, @NonNull WmProductSkuVo sku,
            @Nullable BoxFeeConfig boxFeeConfig) {
        super(activity);
        this.activity = activity;
        this.sku = sku;
        this.boxFeeConfig = boxFeeConfig;
    }


    @Override
    public final void initContentView(@NonNull FrameLayout root) {
        // Inflates the layout into root and binds the annotated views to it; every view field that
        // initData reads comes from this binding.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.edit_food_spec_box_dialog), root, true));
    }

    @Override
    public final void onWindowConfigured(@NonNull Window window) {
        // Requests that the soft keyboard be visible when the dialog's window appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public final void initData() {
        titleView.setText(getContext().getString(R.string.edit_food_spec_box_title));

        editCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty or unparsable text counts as 1, which is in range, so clearing the field
                // is allowed while typing. Example: typing "150" is replaced by "100" and "0" by
                // "1"; the setText calls the watcher again with an in-range value, so it stops.
                if (parseInt(s.toString().trim(), 1) > MAX_COUNT) {
                    editCount.setText(String.valueOf(MAX_COUNT));
                    postCursorToEnd(editCount);
                }
                if (parseInt(s.toString().trim(), 1) < MIN_COUNT) {
                    editCount.setText(String.valueOf(MIN_COUNT));
                    postCursorToEnd(editCount);
                }
            }
        });

        editCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                 // Fills in the minimum when focus leaves an empty count, so the field is not left
                 // blank.
                 if (TextUtils.isEmpty(editCount.getText().toString().trim())){
                     editCount.setText(String.valueOf(MIN_COUNT));
                 }
                }
            }
        });


        ladderPriceInput = new EditTextInput(editPrice);
        editPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text clears the old error first; isInputValid below may then show
                // a new one.
                if(!TextUtils.isEmpty(s)) {
                    hidePriceError();
                }
                // A lone "-" fails to parse and counts as 0.0, so it is not replaced here and goes
                // to validation instead.
                if (parseDouble(s.toString().trim(), 0.0) < 0.0) {
                    editPrice.setText("0");
                    postCursorToEnd(editPrice);
                } else {
                    isInputValid(ladderPriceInput);
                }
            }
        });

        singlePriceInput = new EditTextInput(editSinglePrice);
        editSinglePrice.addTextChangedListener(new FormTextWatcher(editSinglePrice) {
            @Override
            public void onEditableChanged(final Editable editable) {
                if(!TextUtils.isEmpty(editable)) {
                    hidePriceError();
                }
                if (parseDouble(editable.toString().trim(), 0.0) < 0.0) {
                    editSinglePrice.setText("0");
                    postCursorToEnd(editSinglePrice);
                } else {
                    isInputValid(singlePriceInput);
                }
            }
        });

        selectAllOnFocus(editSinglePrice);
        selectAllOnFocus(editPrice);

        WmProductLadderBoxPriceVo ladderBoxPrice = sku.wmProductLadderBoxPriceVo;
        // Status 1 marks ladder pricing as active, the same value onConfirmClicked writes when the
        // switch is on.
        if (ladderBoxPrice != null && ladderBoxPrice.status == 1) {
            // 当前用户已配置阶梯规格价格
            groupSpec.setVisibility(View.VISIBLE);
            groupSpecSingle.setVisibility(View.GONE);

            editCount.setText(String.valueOf(ladderBoxPrice.ladderNum));
            editPrice.setText(NumberFormatUtils.formatNumber(ladderBoxPrice.ladderPrice));

            switchType.setChecked(true);
        } else {
            // 当前用户只配置了 单份商品餐盒数和餐盒费（即单一规格餐盒费)
            String singleNum = NumberFormatUtils.formatNumber(sku.boxNum * sku.boxPrice);

            groupSpecSingle.setVisibility(View.VISIBLE);
            groupSpec.setVisibility(View.GONE);
            editSinglePrice.setText(singleNum);

            switchType.setChecked(false);
        }
        // Attached after the initial setChecked calls, so filling the fields does not fire it or
        // move focus.
        switchType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 切换阶梯规格，需要将白板提示语清除
                hidePriceError();
                if (isChecked) {
                    groupSpec.setVisibility(View.VISIBLE);
                    groupSpecSingle.setVisibility(View.GONE);
                    editCount.requestFocus();
                } else {
                    groupSpec.setVisibility(View.GONE);
                    groupSpecSingle.setVisibility(View.VISIBLE);
                    editSinglePrice.requestFocus();
                }
            }
        });

        // Without a config the question mark keeps the visibility the layout gives it.
        if (boxFeeConfig == null) {
            return;
        }
        imgQuestionMark.setVisibility(boxFeeConfig.canSetHighBoxPrice ? View.VISIBLE : View.GONE);
    }

    private void showPriceError(String text) {
        iconNoticePrice.setVisibility(View.VISIBLE);
        tvBoxPriceError.setVisibility(View.VISIBLE);
        tvBoxPriceError.setText(text);
    }
    private void hidePriceError() {
        iconNoticePrice.setVisibility(View.GONE);
        tvBoxPriceError.setVisibility(View.GONE);
        tvBoxPriceError.setText("");
    }

    /**
     * Deferred with post so the selection is set after the current text change or focus change has
     * been handled; setting it right away could be overwritten.
     */
    private void postCursorToEnd(@NonNull EditText editText) {
        editText.post(new Runnable() {
            @Override
            public void run() {
                setCursorToEnd(editText);
            }
        });
    }

    private void setCursorToEnd(@NonNull EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    /**
     * Also caps the field at 14 characters, the same length isInputValid checks. This replaces any
     * focus listener already on the field, so it is used only on the price fields and not on the
     * count.
     */
    private void selectAllOnFocus(EditText editText) {
        FoodUtil.setEditTextMaxLength(editText, 14);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    postCursorToEnd(editText);
                }
            }
        });
    }

    @Override
    public final void onConfirmClicked() {
        String price = editPrice.getText().toString().trim();
        String count = editCount.getText().toString().trim();
        String singlePrice = editSinglePrice.getText().toString().trim();

        // Only the field of the active mode is validated; the hidden field may hold any text.
        if (switchType.isChecked()) {
            if (!isInputValid(ladderPriceInput)) {
                // On failure the dialog stays open, and a toast appears only if the validator left
                // error text.
                toastPriceError();
                return;
            }

            double basePrice = parseDouble(price, 0.0);
            // An empty count defaults to 1, the minimum.
            int baseCount = parseInt(count, 1);
            // An existing ladder object is reused, so any other fields on it are kept; a new one
            // is created only when the sku has none.
            WmProductLadderBoxPriceVo ladderBoxPrice = sku.wmProductLadderBoxPriceVo != null ? sku.wmProductLadderBoxPriceVo : new WmProductLadderBoxPriceVo();
            ladderBoxPrice.status = 1;
            ladderBoxPrice.ladderPrice = basePrice;
            ladderBoxPrice.ladderNum = baseCount;
            sku.wmProductLadderBoxPriceVo = ladderBoxPrice;
        } else {
            if (!isInputValid(singlePriceInput)) {
                toastPriceError();
                return;
            }
            WmProductLadderBoxPriceVo ladderBoxPrice = sku.wmProductLadderBoxPriceVo;
            if (ladderBoxPrice != null) {
                // Ladder values are kept on the sku but marked with status 2; no ladder object is
                // created when there was none.
                ladderBoxPrice.status = 2;
                sku.wmProductLadderBoxPriceVo = ladderBoxPrice;
            }
            double basePrice = parseDouble(singlePrice, 0.0);
            // The field holds the whole box fee for one item, so it is stored as one box at that price.
            sku.boxNum = 1;
            sku.boxPrice = basePrice;
        }

        if (listener != null) {
            listener.onConfirm(this, sku);
        }
    }

    private void toastPriceError() {
        // Checks for null and empty text so that no blank toast is shown when the validator set no
        // message.
        if (tvBoxPriceError != null && tvBoxPriceError.getText() != null &&
                !TextHighlightUtils.isEmptyOrNullText(tvBoxPriceError.getText().toString())) {
            ToastUtils2.showDialogToast(SpecBoxInputDialog.this, tvBoxPriceError.getText().toString());
        }
    }

    public final boolean isInputValid(FoodUtil.InputValidator priceInput) {
        // Only a dessert shop with a loaded config uses the box-fee rules; every other case checks
        // only the length and format rule with a limit of 14.
        if (PoiLicenseHelper.isDessertPoi()) {
            if (boxFeeConfig != null) {
                return BoxFeeValidator.checkBoxFee(priceInput, boxFeeConfig);
            }
            return FoodUtil.isEditTextLegal(priceInput, 14);
        } else {
            return FoodUtil.isEditTextLegal(priceInput, 14);
        }
    }

    @Override
    public final void onCancelClicked() {
        if (listener != null) {
            listener.onConfirm(this, sku);
        }
    }

    /**
     * Both parsers return the default for empty or malformed text, so callers never see
     * NumberFormatException.
     */
    private double parseDouble(@NonNull String value, double defaultValue) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private int parseInt(@NonNull String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @OnClick(R.id.iv_notice)
    public void onViewClicked() {
        WmAlertDialog.Builder builder =
                new WmAlertDialog.Builder(getContext());
        builder.setNegativeButtonRes(R.string.dialog_confirm, null);
        builder.setMessageRes(R.string.package_rule_desc);
        builder.create().show();
    }

    @OnClick(R.id.img_question_mark)
    public void onViewClicked2() {
        BoxFeeDialogs.showHighBoxFeeDialog(activity, boxFeeConfig);
    }

    private void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Connects FoodUtil validators to a field; error reports go to the error line and icon that
     * both price fields share.
     */
    private final class EditTextInput extends FoodUtil.InputValidator {
        public EditText editText;

        public EditTextInput(EditText editText) {
            this.editText = editText;
        }

        @Override
        public String getText() {
            return editText.getText().toString().trim();
        }

        @Override
        public void setError(String error) {
            showPriceError(error);
        }

        @Override
        public void clearError() {
            hidePriceError();
        }
    }
}
