/*
 * Runs a dialog for editing one SKU's preset stock, maximum stock and auto-refresh flag. show()
 * builds it and attaches a listener; inflateContent binds the views, and setupViews attaches the
 * watchers and loads the SKU's current values. Each edit field has a watcher that passes its text
 * through normalizeStockText and a range check, and writes the text back only when the check
 * changed it. The preset-stock check also reads the max field, so each field depends on the other.
 * saveStock parses both fields, rejects bad input with a toast, then writes the values into the
 * SKU object it was given and hands it to the listener.
 */
package com.sankuai.wme.wmproduct.food.edit.sell.spec;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.NumberTextUtil;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.wmproduct.food.edit.BaseEditDialog;
import com.sankuai.wme.wmproduct.food.edit.EditTextWatcher;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;

public class SpecStockInputDialog extends BaseEditDialog {
    @BindView(R.id.tv_dialog_content_tip)
    public TextView tvTip;
    @BindView(R.id.tv_spec_stock_zero)
    public TextView tvZero;
    @BindView(R.id.tv_spec_stock_max)
    public TextView tvMax;
    @BindView(R.id.et_spec_stock_left)
    public EditText editStockLeft;
    @BindView(R.id.et_spec_stock_max)
    public EditText editStockMax;
    @BindView(R.id.switch_spec_stock_refresh)
    public Switch switchRefresh;

    private WmProductSkuVo sku;
    /**
     * Text that both validators return unchanged; normalizeStockText keeps any text that contains
     * it instead of clearing it.
     */
    private String placeholder = "-";

    /**
     * saveStock treats this parse result of the preset field as unreadable input and stops with an
     * error toast.
     */
    private static final int STOCK_INVALID_CODE = -2;
    /**
     * saveStock treats this parse result of the max field as unreadable input and stops with an
     * error toast.
     */
    private static final int MAX_STOCK_INVALID_CODE = -3;

    private SimpleTextWatcher leftStockWatcher = new SimpleTextWatcher() {
        @Override
        public final void afterTextChanged(Editable s) {
            final String leftStock = s.toString();
            String checkDone = validateLeftStock(leftStock);
            // setText below fires this watcher again. The second pass sees text equal to its
            // checked form and returns, which ends the cycle. For example, "05" is rewritten to
            // "5", and the next pass leaves "5" alone.
            if (leftStock.equals(checkDone)) {
                return;
            }

            editStockLeft.setText(checkDone);
            moveCursorToEndOf(editStockLeft);
        }
    };

    private SimpleTextWatcher maxStockWatcher = new SimpleTextWatcher() {
        @Override
        public final void afterTextChanged(Editable s) {
            final String maxStock = editStockMax.getText().toString();
            final String checkDone = validateMaxStock(maxStock);
            if (maxStock.equals(checkDone)) {
                return;
            }

            // When the SKU's stored stock is -1, the preset field is reset to the no-limit text
            // before the max field is corrected. That setText runs leftStockWatcher against the
            // max text as it stands before this correction.
            if (sku.stock == -1) {
                editStockLeft.setText(R.string.string_no_limit);
            }

            editStockMax.setText(checkDone);
            moveCursorToEndOf(editStockMax);
        }
    };

    /**
     * Private, so the dialog is only built through show().
     */
    private SpecStockInputDialog(@NonNull Context context, WmProductSkuVo sku) {
        super(context);
        this.sku = sku;
    }

    public static void show(@NonNull Context context, @NonNull WmProductSkuVo sku, StockChangeListener stockChangeListener) {
        SpecStockInputDialog dialog = new SpecStockInputDialog(context, sku);
        dialog.setListener(stockChangeListener);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public final void setupWindow(@NonNull Window window) {
        // Opens the soft keyboard together with the dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public final void setupViews() {
        setDialogTitle(getFormattedString(R.string.edit_food_spec_stock_dialog_title));

        // EditTextWatcher is registered before the validating watcher, so it sees each change
        // first.
        editStockLeft.addTextChangedListener(EditTextWatcher.create(editStockLeft));
        editStockLeft.addTextChangedListener(leftStockWatcher);
        editStockLeft.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    moveCursorToEndOf(editStockLeft);
                }
            }
        });

        editStockMax.addTextChangedListener(EditTextWatcher.create(editStockMax));
        editStockMax.addTextChangedListener(maxStockWatcher);
        editStockMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    moveCursorToEndOf(editStockMax);
                }
            }
        });

        // The initial values are set after the watchers are attached, so they pass through
        // validation as well. The preset field is filled first, while the max field still holds
        // its layout text.
        switchRefresh.setChecked(sku.isAutoRefresh());

        editStockLeft.setText(sku.readableStockStr());
        editStockMax.setText(sku.readableMaxStockStr());
    }

    // Strips a leading zero, maps "-1" to the no-limit text and clears anything that is not a stock value
    private String normalizeStockText(String stockStr) {
        // Only one leading zero is removed: "00" becomes "0", "007" becomes "07", and a lone "0"
        // is kept.
        if (!TextUtils.isEmpty(stockStr)) {
            if (stockStr.length() > 1 && stockStr.startsWith("0")) {
                stockStr = stockStr.substring(1);
            }

            String noLimit = getContext().getString(R.string.string_no_limit);
            if (!stockStr.equals(noLimit)) {
                // Removes the no-limit text when it is part of longer input, such as a digit typed
                // after it.
                if (stockStr.contains(noLimit)) {
                    stockStr = stockStr.replace(noLimit, "");
                }
            }

            if (TextUtils.equals(stockStr, "-1")) {
                stockStr = noLimit;
            }

            // Anything left that is neither the no-limit text, nor all digits, nor contains the
            // placeholder is cleared.
            if (!stockStr.equals(noLimit) && !TextUtils.isDigitsOnly(stockStr) && !stockStr.contains(placeholder)) {
                stockStr = "";
            }
        }
        return stockStr;
    }

    private String validateLeftStock(String leftStockStr) {
        String checkDone = normalizeStockText(leftStockStr);
        String currentMaxText = editStockMax.getText().toString().trim();
        int currentMaxStock = WmProductSkuVo.readableString2MaxStock(currentMaxText);

        int max = getMaxLimit();
        int min = getMinLimit();

        // Empty, placeholder and no-limit text skip the numeric checks. No-limit is refused only
        // when the max is positive, and in that case the field falls back to the max text.
        if (TextUtils.isEmpty(checkDone) || placeholder.equals(checkDone) || TextUtils.equals(checkDone, getFormattedString(R.string.string_no_limit))) {
            if (currentMaxStock > 0
                    && TextUtils.equals(checkDone, getFormattedString(R.string.string_no_limit))) {
                showErrorToast(getFormattedString(R.string.string_error_stock_three));
                checkDone = currentMaxText;
            }

            return checkDone;
        } else {
            // The check order is: cap at the current max, then the upper limit, then the lower
            // limit. The parse defaults make unreadable text fail each comparison. For example,
            // with max "50", typing "80" shows a toast and sets the field to "50". A negative max
            // skips this cap.
            if (NumberTextUtil.parseInt(checkDone, currentMaxStock + 1) > currentMaxStock && currentMaxStock >= 0) {
                showErrorToast(getFormattedString(R.string.string_error_stock_three));
                checkDone = currentMaxText;
                return checkDone;
            }

            if (NumberTextUtil.parseInt(checkDone, max + 1) > max) {
                checkDone = String.valueOf(max);
                showErrorToast(getFormattedString(R.string.string_error_stock_two, min, max));
                return checkDone;
            }

            if (NumberTextUtil.parseInt(checkDone, min - 1) < min) {
                checkDone = String.valueOf(min);
                showErrorToast(getFormattedString(R.string.string_error_stock_one, min, max));
                return checkDone;
            }

            return checkDone;
        }
    }

    private void showErrorToast(String errorMsg) {
        showToast(this, errorMsg);
    }

    private void showToast(Dialog dialog, String toast) {
        CustomToast.make(dialog, toast, -1).show();
    }

    /**
     * Unlike the preset check, both bounds run one after the other, and both use the same message.
     */
    private String validateMaxStock(String maxStockStr) {
        String checkDone = normalizeStockText(maxStockStr);
        if (TextUtils.isEmpty(checkDone) || placeholder.equals(checkDone) ||
                TextUtils.equals(checkDone, getFormattedString(R.string.string_no_limit))) {
            return checkDone;
        } else {
            final int min = getMinLimit();
            final int max = getMaxLimit();
            if (NumberTextUtil.parseInt(checkDone, max + 1) > max) {
                checkDone = String.valueOf(max);
                showErrorToast(getFormattedString(R.string.string_error_stock_one, min, max));
            }
            if (NumberTextUtil.parseInt(checkDone, min - 1) < min) {
                checkDone = String.valueOf(min);
                showErrorToast(getFormattedString(R.string.string_error_stock_one, min, max));
            }
            return checkDone;
        }
    }

    @Override
    public final void inflateContent(@NonNull FrameLayout frameLayout) {
        // Binds the annotated view fields; setupViews needs them bound before it runs.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.edit_food_spec_stock_dialog, frameLayout, true));
    }

    @Override
    public final void saveStock() {
        // The checks run in order: preset readable, preset in range, max readable, max in range,
        // then preset against max. The first failure shows a toast and leaves the SKU untouched.
        int stockMax = WmProductSkuVo.readableString2MaxStock(editStockMax.getText().toString().trim());
        int stock = WmProductSkuVo.readableString2Stock(editStockLeft.getText().toString().trim());
        if (stock == STOCK_INVALID_CODE) {
            showErrorToast(getFormattedString(R.string.string_error_stock_four));
            return;
        }
        if (!FoodUtil.isAddFoodItemInputLegal(String.valueOf(stock), 15, false)) {
            // The message quotes the same bounds as getMinLimit and getMaxLimit.
            showErrorToast(getFormattedString(R.string.string_error_stock_two, FoodUtil.getValidRegionMin(15), FoodUtil.getValidRegionMax(15)));
            return;
        }

        if (stockMax == MAX_STOCK_INVALID_CODE) {
            showErrorToast(getFormattedString(R.string.string_error_stock_five));
            return;
        }
        if (!FoodUtil.isAddFoodItemInputLegal(String.valueOf(stockMax), 15, false)) {
            showErrorToast(getFormattedString(R.string.string_error_stock_one, FoodUtil.getValidRegionMin(15), FoodUtil.getValidRegionMax(15)));
            return;
        }
        // For example, with max 100, a preset of 120 or -1 is rejected. With a negative max, any
        // preset that passed the earlier checks is accepted.
        if (stockMax >= 0 && (stock > stockMax || stock == -1)) { //最高库存>=0时，预设库存不能大于最高库存，也不能为无库存限制
            showErrorToast(getFormattedString(R.string.string_error_stock_ten));
            return;
        }

        // Modifies the caller's SKU object in place. This still happens when no listener is set.
        sku.stock = stock;
        sku.maxStock = stockMax;
        // The switch state is stored as 1 or 0.
        sku.autoRefresh = (switchRefresh.isChecked() ? 1 : 0);
        if (listener != null) {
            listener.onStockConfirmed(this, sku);
        }
    }

    /**
     * Passes args as format arguments to the string resource.
     */
    private String getFormattedString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    @OnClick(R.id.tv_spec_stock_zero)
    public void onZeroClicked() {
        // This goes through leftStockWatcher, which raises "0" to the lower limit if that limit is
        // above zero.
        editStockLeft.setText("0");
        moveCursorToEndOf(editStockLeft);
    }

    private void moveCursorToEndOf(@NonNull EditText editText) {
        // Focus is requested first, and the focus listeners move the cursor as well, so the
        // selection lands at the end of the focused field.
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }

    @OnClick(R.id.tv_spec_stock_max)
    public void onMaxClicked() {
        String currentText = editStockMax.getText().toString();
        String maxLimit = String.valueOf(getMaxLimit());
        // With an empty max field, both fields get the upper limit. With a no-limit max, only the
        // preset gets the upper limit. Otherwise the preset copies the max text, so max "30" gives
        // a preset of "30".
        if (TextUtils.isEmpty(currentText)) {
            editStockMax.setText(maxLimit);
            editStockLeft.setText(maxLimit);
        } else if (currentText.equals(getFormattedString(R.string.string_no_limit))) {
            editStockLeft.setText(maxLimit);
        } else {
            editStockLeft.setText(currentText);
        }
        moveCursorToEndOf(editStockLeft);
    }

    private int getMaxLimit() {
        // The same key, 15, is passed to FoodUtil here, in getMinLimit and in saveStock, so the
        // typing checks and the save checks read one range.
        return FoodUtil.getValidRegionMax(15);
    }

    private int getMinLimit() {
        return FoodUtil.getValidRegionMin(15);
    }

    private void setListener(StockChangeListener stockChangeListener) {
        this.listener = stockChangeListener;
    }

    /**
     * Stays null unless set through show(); saveStock skips the callback when it is null.
     */
    private StockChangeListener listener = null;

    public interface StockChangeListener {
        /**
         * Receives the dialog and the SKU that saveStock has already updated in place.
         */
        void onStockConfirmed(@NonNull SpecStockInputDialog self, @NonNull WmProductSkuVo sku);
    }
}
