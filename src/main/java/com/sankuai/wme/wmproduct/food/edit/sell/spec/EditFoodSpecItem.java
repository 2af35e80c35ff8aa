/*
 * Edits one spec row of a food item inside a FrameLayout: its name, price, box fee, stock, weight
 * and weight unit, with inline error marks beside each field. A caller builds the row from an
 * Activity, sets its index, callback and box fee config, then calls bindSku before
 * setSpecWeightPro, because setSpecWeightPro reads the bound sku's weight and history flag. Focus
 * and text listeners check name, price and weight as the user types. Stock, box fee and unit are
 * changed through dialogs that replace the bound sku or the unit state. collectSku later checks
 * each field in a fixed order, writes the values back into that same sku object and returns it, or
 * null on failure; checkCanDeleteSpec asks the server whether the spec may be removed.
 */
package com.sankuai.wme.wmproduct.food.edit.sell.spec;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.MoneyUtils;
import com.sankuai.wme.utils.text.NumberTextUtil;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.food.edit.EditTextWatcher;
import com.sankuai.wme.wmproduct.food.edit.weight.WeightUnitData;
import com.sankuai.wme.wmproduct.food.edit.weight.WeightUnitDialog;
import com.sankuai.wme.wmproduct.food.edit.weight.WeightUnitListData;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductLadderBoxPriceVo;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * One editable spec row; the bound sku is the object shared with the caller, and both collectSku
 * and the dialog results change it.
 */
public class EditFoodSpecItem extends FrameLayout {
    /**
     * Each method first asks PatchProxy.isSupport with this field; when that answers true the call
     * goes to PatchProxy.accessDispatch and the body below is skipped, so the behaviour described
     * in these comments holds only while that check is false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Mirrors whether the name block is shown; it is set only through setNameRequired and read by
     * collectSku to decide whether an empty name blocks the row.
     */
    private boolean nameRequired;
    /**
     * Zero-based row position; a negative value hides the title and the name block (see setIndex).
     */
    private int index;
    /**
     * Unit category last chosen, using the same numbers passed to WeightUnitListData.getUnitList:
     * 0 and 1 keep the weight input visible, 2 hides it. It is passed back to WeightUnitDialog to
     * preselect an entry.
     */
    private int unitType;
    /**
     * Position inside the list of the current unitType; it stays unchanged when no list entry
     * matches the sku's unit.
     */
    private int unitIndex;
    /**
     * May be null; each use checks for null first, so a row without a callback still works but
     * nobody hears about deletes, focus or unit changes.
     */
    private ActionCallback actionCallback;
    /**
     * Kept for the box and unit dialogs and for the string lookups in setSpecWeightPro.
     */
    private Activity activity;
    /**
     * The stock error icon and text appear together through showStockError and hideStockError; the
     * price and name marks below are paired the same way.
     */
    @BindView(R.id.sku_icon_notice)
    public ImageView iconNoticeStock;
    @BindView(R.id.tv_sku_spec_stock_error)
    public TextView tvSpecStockError;
    @BindView(R.id.sku_icon_notice_price)
    public ImageView iconNoticePrice;
    @BindView(R.id.tv_sku_spec_price_error)
    public TextView tvSpecPriceError;
    @BindView(R.id.sku_icon_spec_name)
    public ImageView iconNoticeName;
    @BindView(R.id.tv_sku_spec_name_error)
    public TextView tvSpecNameError;
    /**
     * Group wrapping the weight error line; the weight watcher, the unit dialog and
     * setSpecWeightPro all toggle it.
     */
    @BindView(R.id.group_weight_error)
    public Group mWeightError;
    @BindView(R.id.cl_sku_spec_name)
    public ConstraintLayout clName;
    @BindView(R.id.fl_sku_title)
    public FrameLayout flTitle;
    @BindView(R.id.tv_sku_spec_num)
    public TextView tvSpecNum;
    @BindView(R.id.sku_ed_spec_name)
    public EditText edSpecName;
    @BindView(R.id.tv_sku_spec_box)
    public TextView tvSpecBox;
    @BindView(R.id.tv_sku_stock)
    public TextView tvSpecStock;
    @BindView(R.id.sku_ed_spec_price)
    public EditText edSpecPrice;
    @BindView(R.id.sku_ed_spec_weight)
    public EditText edSpecWeight;
    @BindView(R.id.tv_sku_weight)
    public TextView mWeightErrorTv;
    @BindView(R.id.sku_unit)
    public TextView mUnitTv;
    /**
     * Group holding the weight input, hidden when the chosen unit is of type 2 or the sku weight
     * is -2.
     */
    @BindView(R.id.group_suit)
    public Group mSuitGroup;
    /**
     * Shown only while unit type 0 is selected; types 1 and 2 hide it.
     */
    @BindView(R.id.approximately_sku_unit)
    public TextView mApproxTV;
    @BindView(R.id.weight_info)
    public ImageView mWeightPro;
    /**
     * Adapters handed to FoodUtil.isEditTextLegal so it can read the field and show or clear that
     * field's error; both are built once in setupListeners.
     */
    private FoodUtil.EditTextChecker priceEditHelper;
    private FoodUtil.EditTextChecker nameEditHelper;
    /**
     * Null until setBoxFeeConfig is called; it is passed unchanged to the box dialog.
     */
    @Nullable
    private BoxFeeConfig boxFeeConfig;
    /**
     * Set by bindSku and replaced by the stock and box dialogs; most methods read it without a
     * null check, so bindSku has to run before them.
     */
    private WmProductSkuVo sku;
    /**
     * Holds either -2, which collectSku stores without reading the weight field, or another value
     * that collectSku overwrites with the parsed field text before storing it.
     */
    private int weight;
    /**
     * Unit lists for the dialog and for matching the sku's unit; may be null, in which case
     * updateWeightUnitSelection stops before any list lookup.
     */
    private WeightUnitListData unitListData;
    /**
     * When true, collectSku rejects an empty weight with a toast; it also drives the visibility of
     * the weight info icon.
     */
    private boolean weightRequired;

    /**
     * Events the row reports to its owner. The box and stock hooks fire before the matching dialog
     * opens, so the owner sees the click even if the dialog is then cancelled.
     */
    public interface ActionCallback {

        void onDeleteClicked2(EditFoodSpecItem item);

        void onBoxEdit(EditFoodSpecItem item);

        void onStockEdit(EditFoodSpecItem item);

        void onNameFocusChanged(EditFoodSpecItem item, boolean hasFocus);

        /**
         * Fired after the unit dialog has already updated this row's unit state and view
         * visibility.
         */
        void onWeightUnitChanged();
    }

    static {
        b.a("864fe354865ab2d0e63f37d0876f946d");
    }

    /**
     * Public constructor; the explicit field resets match their Java defaults, and initView then
     * inflates and binds the layout.
     */
    public EditFoodSpecItem(@NonNull Activity activity) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "a60bc77ace957b96816caf4eb42418f9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "a60bc77ace957b96816caf4eb42418f9");
            return;
        }
        nameRequired = false;
        index = 0;
        unitType = 0;
        unitIndex = 0;
        actionCallback = null;
        this.activity = activity;

        initView(activity);
    }

    /**
     * Same setup as the public constructor, with layout attributes passed on to the FrameLayout;
     * being private, only this class can call it.
     */
    private EditFoodSpecItem(@NonNull Activity activity, @Nullable AttributeSet attrs) {
        super(activity, attrs);
        if (PatchProxy.isSupport(new Object[]{activity, attrs}, this, changeQuickRedirect, false, "aaa0ea72dcbff9982fd56d505c4fde68", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, attrs}, this, changeQuickRedirect, false, "aaa0ea72dcbff9982fd56d505c4fde68");
            return;
        }
        nameRequired = false;
        index = 0;
        unitType = 0;
        unitIndex = 0;
        actionCallback = null;
        this.activity = activity;

        initView(activity);
    }

    private void initView(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "2991cba704f1a32d976cf5125c60222e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "2991cba704f1a32d976cf5125c60222e");
            return;
        }
        LayoutInflater.from(activity).inflate(b.a(R.layout.edit_food_spec_item), this, true);
        ButterKnife.bind(this, this);
        setupListeners();
    }

    /**
     * Lets the owner ask whether the name field currently holds focus.
     */
    public final boolean isNameFocused() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b92e8e7b841267fa8a7233aed3e9119", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b92e8e7b841267fa8a7233aed3e9119")).booleanValue();
        }
        return edSpecName.hasFocus();
    }

    /**
     * Wires the price, name and weight fields: length caps, checker adapters, text watchers that
     * clear errors as soon as text appears, and focus listeners that validate a field when it
     * loses focus.
     */
    private void setupListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2466c88d6e1466444271104f35f914e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2466c88d6e1466444271104f35f914e");
            return;
        }
        // Price input is capped at 11 characters, the same limit later given to isEditTextLegal.
        FoodUtil.setEditTextMaxLength(edSpecPrice, 11);
        priceEditHelper = createPriceEditHelper();

        edSpecPrice.addTextChangedListener(new EditTextWatcher(edSpecPrice) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void afterTextEdited(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "498d47860d690581699900f4e6826ff2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "498d47860d690581699900f4e6826ff2");
                    return;
                }
                // Only clears the mark; a field that is emptied gets its error back on focus loss
                // or in collectSku.
                if (!TextUtils.isEmpty(s)) {
                    hidePriceError();
                }
            }
        });
        edSpecPrice.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // On gaining focus the cursor jumps to the end. On losing focus the text is checked:
            // empty shows the empty-price message, text rejected by isValidPrice shows the
            // invalid-price message, and anything else is rewritten in money format and passed
            // through the legality check.
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                String priceStr;
                if (PatchProxy.isSupport(new Object[]{v, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "719308ef5088d94b6b4e05571542e0c8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "719308ef5088d94b6b4e05571542e0c8");
                } else if (hasFocus) {
                    moveCursorToEnd(edSpecPrice);
                } else {
                    priceStr = getSpecPrice();
                    if (TextUtils.isEmpty(priceStr)) {
                        showPriceError(getContext().getString(R.string.edit_food_spec_error_price));
                    } else if (!NumberTextUtil.isValidPrice(priceStr)) {
                        showPriceError(getContext().getString(R.string.price_valide));
                    } else {
                        // Rewrites the accepted text in money format; setText also runs the
                        // watcher above, which hides the price error because the text is not
                        // empty.
                        edSpecPrice.setText(MoneyUtils.format(Double.valueOf(Double.parseDouble(priceStr))));
                        // The boolean result is ignored here; the checker reaches the price error
                        // marks through the adapter from createPriceEditHelper.
                        FoodUtil.isEditTextLegal(priceEditHelper, 11);
                    }
                }
            }
        });
        // Name input is capped at 8 characters, matching the limit passed to isEditTextLegal for
        // names.
        FoodUtil.setEditTextMaxLength(edSpecName, 8);
        nameEditHelper = createNameEditHelper();

        edSpecName.addTextChangedListener(new EditTextWatcher(edSpecName) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void afterTextEdited(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "4969516cd2aef0dacecc16043710d9d4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "4969516cd2aef0dacecc16043710d9d4");
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    hideNameError();
                }
            }
        });
        // Validates the name on focus loss, then reports both gaining and losing focus to the
        // callback, after the check has run.
        edSpecName.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f20cd04bac7be0aa2d2ce40ceb43f1c3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f20cd04bac7be0aa2d2ce40ceb43f1c3");
                    return;
                } else if (hasFocus) {
                    moveCursorToEnd(edSpecName);
                } else if (TextUtils.isEmpty(getSpecName())) {
                    showNameError(getContext().getString(R.string.edit_food_spec_error_name));
                } else {
                    FoodUtil.isEditTextLegal(nameEditHelper, 8);
                }
                if (actionCallback != null) {
                    actionCallback.onNameFocusChanged(EditFoodSpecItem.this, hasFocus);
                }
            }
        });
        // Keeps the weight field at six characters or fewer and flags a weight of zero.
        edSpecWeight.addTextChangedListener(new EditTextWatcher(edSpecWeight) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void afterTextEdited(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "654345c5587bdb4215550a265111efef", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "654345c5587bdb4215550a265111efef");
                    return;
                }
                String value = edSpecWeight.getText().toString();
                // Truncation example: typing a seventh digit after 123456 leaves 123456, moves the
                // cursor to the end and shows a toast. The setText call runs this watcher again on
                // the shortened text, which is already within the limit, so the nested pass only
                // redoes the zero check.
                if (value.length() > 6) {
                    edSpecWeight.setText(value.substring(0, 6));
                    moveCursorToEnd(edSpecWeight);
                    ToastUtils2.show(R.string.unit_text_length);
                    value = edSpecWeight.getText().toString().trim();
                }
                // The error is cleared on every edit and shown again only for a zero value, so
                // text that fails to parse leaves no mark.
                mWeightError.setVisibility(View.GONE);
                try {
                    // Any text that parses to zero, such as 0 or 000, shows the zero-weight
                    // message; text that Integer.parseInt rejects, such as 1.5, only gets logged.
                    if (value.length() > 0 && Integer.parseInt(value) == 0) {
                        mWeightError.setVisibility(View.VISIBLE);
                        mWeightErrorTv.setText(R.string.spec_weight_zero);
                    }
                } catch (Exception e) {
                    LogUtils.logError(e);
                }
            }
        });
    }

    /**
     * Places the caret after the last character so that typing appends to the existing text.
     */
    private void moveCursorToEnd(@NonNull EditText editText) {
        if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, false, "28a45cc80d2782311c96bcd6a58b072d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{editText}, this, changeQuickRedirect, false, "28a45cc80d2782311c96bcd6a58b072d");
        } else {
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Binds the shared checker contract to the price field: input comes from getSpecPrice, and
     * errors go to the price icon and text.
     */
    private FoodUtil.EditTextChecker createPriceEditHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbf4baf0f0f274abf3de70ab18644b61", 4611686018427387904L)) {
            return (FoodUtil.EditTextChecker) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbf4baf0f0f274abf3de70ab18644b61");
        }
        return new FoodUtil.EditTextChecker() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final String getInput() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c537ecb9e430d49241b7e3ae5dbf22ff", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c537ecb9e430d49241b7e3ae5dbf22ff");
                }
                return getSpecPrice();
            }

            @Override
            public final void showError(String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "91e85c719a088dddebc10dfc55687348", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "91e85c719a088dddebc10dfc55687348");
                    return;
                }
                showPriceError(str);
            }

            @Override
            public final void hideError() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2ab5ffdfdc1c1ee428b854ae97d14fc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2ab5ffdfdc1c1ee428b854ae97d14fc");
                    return;
                }
                hidePriceError();
            }
        };
    }

    /**
     * Same adapter for the name field, reading the trimmed name and toggling the name error marks.
     */
    @NonNull
    private FoodUtil.EditTextChecker createNameEditHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01ed264c53741a9fbb2359d807c16dc7", 4611686018427387904L)) {
            return (FoodUtil.EditTextChecker) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01ed264c53741a9fbb2359d807c16dc7");
        }
        return new FoodUtil.EditTextChecker() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final String getInput() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00895a3513f8993cec7865476af7a8a7", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00895a3513f8993cec7865476af7a8a7");
                }
                return getSpecName();
            }

            @Override
            public final void showError(String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "0864edf0251f8961a9ed3ab7ed742328", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "0864edf0251f8961a9ed3ab7ed742328");
                    return;
                }
                showNameError(str);
            }

            @Override
            public final void hideError() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ce85909faf39703aaeff998e87ae68a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ce85909faf39703aaeff998e87ae68a");
                    return;
                }
                hideNameError();
            }
        };
    }

    /**
     * Shows or hides the name block and makes the field non-focusable while hidden, so it can
     * neither take typing nor fire its focus listener.
     */
    public void setNameRequired(boolean nameRequired) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(nameRequired ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8b8aadaeef696729a028f4e3b8c3e5d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(nameRequired ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8b8aadaeef696729a028f4e3b8c3e5d0");
            return;
        }
        this.nameRequired = nameRequired;
        this.clName.setVisibility(this.nameRequired ? View.VISIBLE : View.GONE);
        this.edSpecName.setFocusable(nameRequired);
        this.edSpecName.setFocusableInTouchMode(nameRequired);
    }

    private boolean isNameRequired() {
        return this.nameRequired;
    }

    /**
     * Null or empty names leave the current text untouched, so binding a sku without a spec keeps
     * whatever the field already held.
     */
    public void setSpecName(@NonNull String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "af0f40ff715c6828b35afed399f9d4bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "af0f40ff715c6828b35afed399f9d4bf");
        } else if (!TextUtils.isEmpty(name)) {
            this.edSpecName.setText(name);
        }
    }

    /**
     * Returns trimmed text, so a name made only of spaces counts as empty in every check that uses
     * it.
     */
    public final String getSpecName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4688e297e887c4bc897e79c4a4d755c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4688e297e887c4bc897e79c4a4d755c");
        }
        return this.edSpecName.getText().toString().trim();
    }

    /**
     * Example: index 0 shows the sub-title with 1, shows the title and makes the name required;
     * index -1 hides both the title and the name block.
     */
    public void setIndex(int index) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, "2b135e3e0ac83732be963f647b5834d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, "2b135e3e0ac83732be963f647b5834d6");
            return;
        }
        this.index = index;
        tvSpecNum.setText(getContext().getString(R.string.edit_food_entry_spec_sub_title, Integer.valueOf(index + 1)));
        flTitle.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
        // The name requirement follows the index, so a setNameRequired call made before setIndex
        // is overwritten here.
        setNameRequired(index >= 0);
    }

    private int getIndex() {
        return index;
    }

    /**
     * Negative prices are ignored and leave the field as it was; zero and above are written in
     * money format.
     */
    public void setSpecPrice(double price) {
        if (PatchProxy.isSupport(new Object[]{Double.valueOf(price)}, this, changeQuickRedirect, false, "58f8288cee4ab7b9f4f69982f1c4111c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Double.valueOf(price)}, this, changeQuickRedirect, false, "58f8288cee4ab7b9f4f69982f1c4111c");
        } else if (price >= 0.0d) {
            this.edSpecPrice.setText(MoneyUtils.format(Double.valueOf(price)));
        }
    }

    /**
     * Trimmed raw text; it may still be unformatted or invalid, because checks run only on focus
     * loss and in collectSku.
     */
    public final String getSpecPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5e2cfd7d93f3485b4e03d4b79ee94d9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5e2cfd7d93f3485b4e03d4b79ee94d9");
        }
        return this.edSpecPrice.getText().toString().trim();
    }

    /**
     * Chooses the box fee label. An active ladder price (status 1) shows the ladder count and the
     * formatted ladder price through string_box_desc4. Otherwise a positive boxPrice is printed
     * with String.valueOf, so 1.5 gives 1.5, and zero or a negative value gives 0.
     */
    public void setSpecBox(int boxNum, double boxPrice, @Nullable WmProductLadderBoxPriceVo ladderBoxPrice) {
        String boxStr;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(boxNum), Double.valueOf(boxPrice), ladderBoxPrice}, this, changeQuickRedirect, false, "e020c8024e5d0e2a692527395854e21f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(boxNum), Double.valueOf(boxPrice), ladderBoxPrice}, this, changeQuickRedirect, false, "e020c8024e5d0e2a692527395854e21f");
            return;
        }
        TextView textView;
        if (ladderBoxPrice == null || ladderBoxPrice.status != 1) {
            textView = this.tvSpecBox;
            boxStr = boxPrice > 0.0d ? String.valueOf(boxPrice) : "0";
        } else {
            boxStr = getContext().getString(R.string.string_box_desc4, new Object[]{Integer.valueOf(ladderBoxPrice.ladderNum), MoneyUtils.format(Double.valueOf(ladderBoxPrice.ladderPrice))});
            textView = this.tvSpecBox;
        }
        textView.setText(boxStr);
    }

    /**
     * Delete only asks the owner to act; the row does not remove itself.
     */
    @OnClick({R.id.ib_delete})
    public void onDeleteClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c55182b7454266c7355979fe3ac7897", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c55182b7454266c7355979fe3ac7897");
        } else if (this.actionCallback != null) {
            this.actionCallback.onDeleteClicked2(this);
        }
    }

    /**
     * Notifies the owner, then opens the stock dialog on the current sku; on confirm, the dialog's
     * sku replaces the bound one and the stock label is rebuilt.
     */
    @OnClick({R.id.cl_sku_stock})
    public void onStockClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40ee1e349bc7cbc6c7c880ed6b4004dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40ee1e349bc7cbc6c7c880ed6b4004dd");
            return;
        }
        if (this.actionCallback != null) {
            this.actionCallback.onStockEdit(this);
        }
        SpecStockInputDialog.show(getContext(), this.sku, new SpecStockInputDialog.StockChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onStockConfirmed(@NonNull SpecStockInputDialog dialog, @NonNull WmProductSkuVo sku) {
                if (PatchProxy.isSupport(new Object[]{dialog, sku}, this, changeQuickRedirect, false, "d7db8a7f4b1e2d431b35c47e23ea3258", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, sku}, this, changeQuickRedirect, false, "d7db8a7f4b1e2d431b35c47e23ea3258");
                    return;
                }
                dialog.dismiss();
                // Replacing the reference means later reads, including collectSku, work on the sku
                // object the dialog returned.
                EditFoodSpecItem.this.sku = sku;
                updateStockText();
            }
        });
    }

    /**
     * Same pattern for box fees: the dialog gets the Activity, the sku and the possibly null box
     * fee config, and on confirm the returned sku becomes the bound one and the label is refreshed
     * from it.
     */
    @OnClick({R.id.cl_sku_spec_box})
    public void onBoxClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73158c5c5a5ad59101ff4a090cc33eb7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73158c5c5a5ad59101ff4a090cc33eb7");
            return;
        }
        if (this.actionCallback != null) {
            this.actionCallback.onBoxEdit(this);
        }
        SpecBoxInputDialog.show(activity, sku, this.boxFeeConfig, new SpecBoxInputDialog.ConfirmListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onConfirm(@NonNull SpecBoxInputDialog boxInputDialog, @NonNull WmProductSkuVo newSku) {
                if (PatchProxy.isSupport(new Object[]{boxInputDialog, newSku}, this, changeQuickRedirect, false, "e656c782e17ac30df901675f7ef233c6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{boxInputDialog, newSku}, this, changeQuickRedirect, false, "e656c782e17ac30df901675f7ef233c6");
                    return;
                }
                boxInputDialog.dismiss();
                sku = newSku;
                setSpecBox(newSku.boxNum, newSku.boxPrice, newSku.wmProductLadderBoxPriceVo);
            }
        });
    }

    /**
     * Opens the unit picker preselected with unitType and unitIndex; the selection then updates
     * the unit state and the weight block.
     */
    @OnClick({R.id.sku_unit})
    public void onWeightUnitkClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43ca6847f0efbb625c880ce7ed02eb79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43ca6847f0efbb625c880ce7ed02eb79");
            return;
        }
        WeightUnitDialog.show(activity, this.unitListData, new WeightUnitDialog.UnitSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSelected(int type, String unit, int position) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type), unit, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e6892c4f3b1067b2aa15c4a2e57061b1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type), unit, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e6892c4f3b1067b2aa15c4a2e57061b1");
                    return;
                }
                unitType = type;
                unitIndex = position;
                mUnitTv.setText(unit);
                // Type 0 keeps the weight input and the approximate label, type 1 keeps the input
                // but hides that label, and any other type sets weight to -2, empties the field
                // and hides the input, the label and the weight error.
                switch (type) {
                    case 0:
                        // For types 0 and 1 the field takes the list position; collectSku replaces
                        // it with the parsed weight text, so only the -2 value from the default
                        // branch is stored as it is.
                        weight = position;
                        mSuitGroup.setVisibility(VISIBLE);
                        mApproxTV.setVisibility(VISIBLE);
                        break;
                    case 1:
                        weight = position;
                        mSuitGroup.setVisibility(VISIBLE);
                        mApproxTV.setVisibility(GONE);
                        break;
                    default:
                        weight = -2;
                        // Clearing the text runs the weight watcher, which hides the error; the
                        // hide call below keeps the error off as well.
                        edSpecWeight.setText("");
                        mSuitGroup.setVisibility(GONE);
                        mApproxTV.setVisibility(GONE);
                        mWeightError.setVisibility(GONE);
                        break;
                }
                // Reported for every selection, including picking the same unit again.
                if (actionCallback != null) {
                    actionCallback.onWeightUnitChanged();
                }
            }
        }, this.unitType, this.unitIndex);
    }

    /**
     * Replaces any earlier callback; passing null turns reporting off.
     */
    public void setActionCallback(ActionCallback callback) {
        this.actionCallback = callback;
    }

    public final void setBoxFeeConfig(@Nullable BoxFeeConfig config) {
        this.boxFeeConfig = config;
    }

    /**
     * Must run before setSpecWeightPro, collectSku and the dialogs, which read sku without null
     * checks. It fills the box, name, price, stock and weight views from the given sku.
     */
    public final void bindSku(@NonNull WmProductSkuVo sku) {
        if (PatchProxy.isSupport(new Object[]{sku}, this, changeQuickRedirect, false, "d4c7581292edc292419526435e52177b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sku}, this, changeQuickRedirect, false, "d4c7581292edc292419526435e52177b");
            return;
        }
        // The object is held by reference, so writes in collectSku land in the caller's instance.
        this.sku = sku;
        setSpecBox(sku.boxNum, sku.boxPrice, sku.wmProductLadderBoxPriceVo);
        setSpecName(sku.spec);
        setSpecPrice(sku.price);
        updateStockText();
        // Weight display comes last; setSpecWeightPro may then override the field for non-standard
        // history weights.
        resetWeightDisplay();
    }

    /**
     * Builds the stock label. If either readable string is empty, the hint is shown in gray
     * regular type; otherwise the label shows the stock and max values in bold dark gray.
     */
    private void updateStockText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33a54e51e565d694e3b5f791cc1580dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33a54e51e565d694e3b5f791cc1580dd");
            return;
        }
        // A new stock value clears any earlier stock error before the label is redrawn.
        hideStockError();
        String maxStockTxt = this.sku.readableMaxStockStr();
        String stockTxt = this.sku.readableStockStr();
        if (TextUtils.isEmpty(maxStockTxt) || TextUtils.isEmpty(stockTxt)) {
            this.tvSpecStock.setText(getContext().getString(R.string.edit_food_spec_stock_hint));
            this.tvSpecStock.setTextColor(getContext().getResources().getColor(R.color.gray_91949E));
            this.tvSpecStock.setTypeface(Typeface.DEFAULT);
            return;
        }
        // Example: readable stock 5 and max 10 give 5/10, followed by the auto-refresh tip when
        // isAutoRefresh is true.
        this.tvSpecStock.setText(stockTxt + "/" + maxStockTxt + (this.sku.isAutoRefresh() ? getContext().getString(R.string.edit_food_spec_auto_refresh_tip) : ""));
        this.tvSpecStock.setTextColor(getContext().getResources().getColor(R.color.gray_36394D));
        this.tvSpecStock.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Fills the weight field and unit label. A history-weight sku puts its unit text into the
     * weight field and keeps the default unit label. Otherwise weight -2 gives an empty field, any
     * other weight shows its number, and the label shows sku.weightUint.
     */
    private void resetWeightDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c4b4b5deda28ef61d6e5cf1df64c260", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c4b4b5deda28ef61d6e5cf1df64c260");
            return;
        }
        // The default label is set first, so the history branch that returns early still shows a
        // unit.
        this.mUnitTv.setText(R.string.weight_default_unit);
        if (this.sku.isHistoryWeight()) {
            this.edSpecWeight.setText(this.sku.unit);
            return;
        }
        this.edSpecWeight.setText(this.sku.weight == -2 ? "" : "" + this.sku.weight);
        this.mUnitTv.setText(this.sku.weightUint);
    }

    /**
     * Records whether weight is required and stores the unit lists, copies sku.weight into the
     * row's weight state, then either flags a non-standard history unit or resolves the unit
     * selection.
     */
    public void setSpecWeightPro(boolean isRequired, @Nullable WeightUnitListData data) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isRequired ? (byte) 1 : (byte) 0), data}, this, changeQuickRedirect, false, "e5d25860f2da409fd7dccd6666d8f2c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isRequired ? (byte) 1 : (byte) 0), data}, this, changeQuickRedirect, false, "e5d25860f2da409fd7dccd6666d8f2c9");
            return;
        }
        this.weightRequired = isRequired;
        this.mWeightPro.setVisibility(isRequired ? VISIBLE : GONE);
        // Starts the weight state from the sku, so collectSku sees -2 for such a sku even if the
        // unit dialog is never opened.
        this.weight = this.sku.weight;
        this.unitListData = data;
        // A history weight that is not standard and has unit text gets an empty field with a hint
        // plus an error naming that unit. It returns before the unit selection, so unitType and
        // unitIndex keep their earlier values.
        if (this.sku.isHistoryWeight() && !this.sku.standard && !TextUtils.isEmpty(this.sku.unit)) {
            edSpecWeight.setText("");
            edSpecWeight.setHint(activity.getString(R.string.food_list_weight_hint));
            mWeightError.setVisibility(VISIBLE);
            mWeightErrorTv.setText(activity.getString(R.string.spec_weight_not_standard, new Object[]{sku.unit}));
            return;
        }
        updateWeightUnitSelection();
    }

    /**
     * Maps the sku's unit to a dialog preselection. History weights are left alone. Weight -2
     * selects type 2 and hides the weight input; any other weight is searched first in list 0 and
     * then in list 1, and only a list 1 match hides the approximate label.
     */
    private void updateWeightUnitSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ef240e9d2350b0ff479ce3efc923f1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ef240e9d2350b0ff479ce3efc923f1a");
            return;
        } else if (this.sku.isHistoryWeight()) {
            return;
        } else {
            int i;
            if (this.sku.weight == -2) {
                // Type 2 and the hidden views are set even when unitListData is null; only the
                // index search needs the list.
                this.unitType = 2;
                this.mSuitGroup.setVisibility(GONE);
                this.mApproxTV.setVisibility(GONE);
                if (this.unitListData == null) {
                    return;
                }
                List<WeightUnitData> list = this.unitListData.getUnitList(2);
                // The first match wins; with no match, unitIndex keeps its earlier value.
                for (i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(this.sku.weightUint, list.get(i).value)) {
                        this.unitIndex = i;
                        break;
                    }
                }
            } else if (this.unitListData == null) {
                return;
            } else {
                boolean match = false;
                List<WeightUnitData> weightUnitList = this.unitListData.getUnitList(0);
                for (i = 0; i < weightUnitList.size(); i++) {
                    if (TextUtils.equals(this.sku.weightUint, weightUnitList.get(i).value)) {
                        this.unitIndex = i;
                        this.unitType = 0;
                        match = true;
                        break;
                    }
                }
                // No match in either list leaves unitType and unitIndex as they were, so the
                // dialog opens on the previous choice.
                if (!match) {
                    weightUnitList = this.unitListData.getUnitList(1);
                    for (i = 0; i < weightUnitList.size(); i++) {
                        if (TextUtils.equals(this.sku.weightUint, weightUnitList.get(i).value)) {
                            this.unitIndex = i;
                            this.unitType = 1;
                            // Type 1 keeps the input visible but not the approximate label,
                            // matching the dialog's type 1 case.
                            this.mApproxTV.setVisibility(GONE);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Validates the row and writes its values into the bound sku, returning that same object or
     * null at the first failure. Checks run in this order: name when required, empty price, price
     * legality, stock presence, stock against max stock, then weight. Name and price failures also
     * move focus to their field. Values written before a later failure stay in the sku.
     */
    public final WmProductSkuVo collectSku() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40906909fcffce7f543539c3857d754b", 4611686018427387904L)) {
            return (WmProductSkuVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40906909fcffce7f543539c3857d754b");
        }
        // One empty-field message is shared by the name, price and stock checks.
        String errorTip = getContext().getString(R.string.add_food_item_view_empty);
        if (this.nameRequired) {
            String specName = this.edSpecName.getText().toString().trim();
            if (TextUtils.isEmpty(specName)) {
                showNameError(errorTip);
                this.edSpecName.requestFocus();
                return null;
            }
            this.sku.spec = specName;
        }
        String price = this.edSpecPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            showPriceError(errorTip);
            this.edSpecPrice.requestFocus();
            return null;
        } else if (FoodUtil.isEditTextLegal(this.priceEditHelper, 11)) {
            // The price is stored only after the legality check has passed.
            this.sku.price = NumberTextUtil.parseDouble(price, Double.valueOf(0.0d));
            // The raw weight text goes into sku.unit first; the empty-weight branch below replaces
            // it with an empty string.
            this.sku.unit = this.edSpecWeight.getText().toString().trim();
            // Stock must be present, and stock may not exceed maxStock unless maxStock is
            // negative. Example: stock 20 with maxStock 10 fails with the stock-limit message,
            // while maxStock -1 accepts any stock.
            if (!this.sku.containsStock()) {
                showStockError(errorTip);
                return null;
            } else if (this.sku.stock <= this.sku.maxStock || this.sku.maxStock < 0) {
                // limitStock is stored as 1 or 0 from isLimitStock.
                this.sku.limitStock = this.sku.isLimitStock() ? 1 : 0;
                // Weight -2 skips the weight field: the sku is marked standard with weight -2 and
                // the shown unit, or the default unit when the label is empty.
                if (this.weight == -2) {
                    this.sku.standard = true;
                    this.sku.weight = this.weight;
                    this.sku.weightUint = !TextUtils.isEmpty(this.mUnitTv.getText()) ? this.mUnitTv.getText().toString() : getContext().getString(R.string.weight_default_unit);
                    return this.sku;
                }
                String weight = this.edSpecWeight.getText().toString().trim();
                // An empty weight fails only when weight is required; otherwise the sku is stored
                // as non-standard with weight 0 and an empty unit.
                if (TextUtils.isEmpty(weight)) {
                    if (this.weightRequired) {
                        ToastUtils2.show(R.string.no_weight_tip);
                        return null;
                    }
                    this.sku.standard = false;
                    this.sku.weight = 0;
                    this.sku.unit = "";
                    return this.sku;
                }
                if (this.weightRequired && TextUtils.isEmpty(weight)) {
                    ToastUtils2.show(R.string.no_weight_tip);
                    return null;
                }
                try {
                    // Example: text 250 gives weight 250. Text 0 returns null with no new message;
                    // the weight watcher has already shown the zero error for it. Text that does
                    // not parse is logged and returns null.
                    this.weight = Integer.parseInt(weight);
                    if (!TextUtils.isEmpty(weight) && this.weight == 0) {
                        return null;
                    }
                } catch (Exception e) {
                    LogUtils.logError(e);
                    return null;
                }
                // A parsed non-zero weight makes the sku standard and stores the shown unit,
                // falling back to the default unit string when the label is empty.
                this.sku.standard = true;
                this.sku.weight = this.weight;
                this.sku.weightUint = !TextUtils.isEmpty(this.mUnitTv.getText()) ? this.mUnitTv.getText().toString() : getContext().getString(R.string.weight_default_unit);
                return this.sku;
            } else {
                // Reached when stock exceeds a non-negative maxStock.
                showStockError(getContext().getString(R.string.string_error_stock_ten));
                return null;
            }
        } else {
            // Branch for a failed price legality check: focus goes back to the price field and
            // null is returned.
            this.edSpecPrice.requestFocus();
            return null;
        }
    }

    /**
     * Error marks are plain visibility toggles: showing sets the text and both views, while hiding
     * changes only the views, so the last text stays in the hidden view.
     */
    private void showStockError(String errorTip) {
        if (PatchProxy.isSupport(new Object[]{errorTip}, this, changeQuickRedirect, false, "2b2fc473c3aa434c9d74b4b66268fe65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorTip}, this, changeQuickRedirect, false, "2b2fc473c3aa434c9d74b4b66268fe65");
            return;
        }
        this.iconNoticeStock.setVisibility(VISIBLE);
        this.tvSpecStockError.setVisibility(VISIBLE);
        this.tvSpecStockError.setText(errorTip);
    }

    private void hideStockError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f253c97566290f33b461536902276639", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f253c97566290f33b461536902276639");
            return;
        }
        this.iconNoticeStock.setVisibility(GONE);
        this.tvSpecStockError.setVisibility(GONE);
    }

    private void showPriceError(String errorTip) {
        if (PatchProxy.isSupport(new Object[]{errorTip}, this, changeQuickRedirect, false, "76a734a44ad1fd83a178c129ec0b5955", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorTip}, this, changeQuickRedirect, false, "76a734a44ad1fd83a178c129ec0b5955");
            return;
        }
        this.iconNoticePrice.setVisibility(VISIBLE);
        this.tvSpecPriceError.setVisibility(VISIBLE);
        this.tvSpecPriceError.setText(errorTip);
    }

    private void hidePriceError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb008a573fe30296c31f2290aedd3549", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb008a573fe30296c31f2290aedd3549");
            return;
        }
        this.iconNoticePrice.setVisibility(GONE);
        this.tvSpecPriceError.setVisibility(GONE);
    }

    private void showNameError(String errorTip) {
        if (PatchProxy.isSupport(new Object[]{errorTip}, this, changeQuickRedirect, false, "625c00276d5f9674738e791a15dcd0da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorTip}, this, changeQuickRedirect, false, "625c00276d5f9674738e791a15dcd0da");
            return;
        }
        this.iconNoticeName.setVisibility(VISIBLE);
        this.tvSpecNameError.setVisibility(VISIBLE);
        this.tvSpecNameError.setText(errorTip);
    }

    private void hideNameError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d584aad7d8936d9dc197019c03ed6d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d584aad7d8936d9dc197019c03ed6d8");
            return;
        }
        this.iconNoticeName.setVisibility(GONE);
        this.tvSpecNameError.setVisibility(GONE);
    }

    /**
     * Emits the message that should block deleting this spec, or an empty string when nothing
     * blocks it. A missing sku emits a NullPointerException error, id 0 emits an empty string at
     * once, and any other id asks the server.
     */
    public final Observable<String> checkCanDeleteSpec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54f2f5440b3680d084ff309ddd9e5c6e", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54f2f5440b3680d084ff309ddd9e5c6e");
        }
        if (this.sku == null) {
            return Observable.error(new NullPointerException("null == Sku"));
        }
        // Id 0 returns an empty string without making a request.
        if (this.sku.id == 0) {
            return Observable.just("");
        }
        // subscribeOn moves the request to the io scheduler, while observeOn places the map below
        // on the main thread, where it reads string resources.
        return WMNetwork.getService(EditFoodSpecApi.class).canDeleteSpec(this.sku.id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).map(new Func1<BaseResponse<String>, String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final String call(BaseResponse<String> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "05cb796571fcd0cd1c2018d31eecae12", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "05cb796571fcd0cd1c2018d31eecae12");
                } else if (baseResponse == null) {
                    // A null response becomes the network error text, so callers get a blocking
                    // message instead of an empty string.
                    return EditFoodSpecItem.this.getContext().getString(R.string.network_error_toast);
                } else {
                    // Code 101 and any other non-zero code both return the server message; only
                    // code 0 returns an empty string, the same value emitted for id 0.
                    if (baseResponse.code == 101) {
                        return baseResponse.msg;
                    }
                    if (baseResponse.code == 0) {
                        return "";
                    }
                    return baseResponse.msg;
                }
            }
        });
    }
}
