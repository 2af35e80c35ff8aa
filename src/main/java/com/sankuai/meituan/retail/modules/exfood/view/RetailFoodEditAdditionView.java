/*
 * Drives the additional-attributes section of a product edit form: the minimum order count, an
 * on/off label with group id 1, and the sale time. bindProductValue stores one
 * RetailEditProductValueData and, from AttributeValueUtil, sets what each area shows, whether it
 * is enabled and whether it is marked required; then it fills in the views. Later edits write back
 * into that same object: the min count through the text-change callback, and the label by changing
 * its label list in place. Sale time is edited through CategorySearchLauncher, and refreshSaleTime
 * draws it again from the shipping-time string. onValidated and onSubmit return true when the min
 * count or a required group-1 label fails its check.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.dianping.jscore.Value;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.manager.RetailDataManager;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.LabelValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ShippingTimeXValueData;
import com.sankuai.meituan.retail.modules.exfood.util.AttributeValueUtil;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.modules.exfood.util.EditProductHelper;
import com.sankuai.meituan.retail.modules.food.util.OpenHoursParser;
import com.sankuai.meituan.retail.modules.restaurant.openhours.OpenHoursRange;
import com.sankuai.meituan.retail.product.util.CategorySearchLauncher;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RetailFoodEditAdditionView extends BaseOtherLayout {

    /**
     * Values of saleTimeState: CUSTOM_TIME while the shipping-time string is non-empty and parses,
     * ALL_DAY otherwise.
     */
    public static final int STATE_ALL_DAY = 1;
    public static final int STATE_CUSTOM_TIME = 2;
    /**
     * Static redirect checked at the top of most methods; when PatchProxy.isSupport accepts the
     * call, accessDispatch runs in its place and the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.main_advantage_view_detail)
    public EditText etFoodMiniCount;
    @BindView(com.sankuai.meituan.retail.R.id.tip_tv)
    public View layoutFoodMiniCount;
    @BindView(R.id.food_advantage_hint)
    public View ivFoodMiniCount;
    @BindView(com.sankuai.wme.flutter.R.id.signboard_theme_empty)
    public View ivFoodCharacter;
    @BindView(com.sankuai.wme.flutter.R.id.signboard_theme_next)
    public View layoutCharacter;
    @BindView(com.sankuai.wme.flutter.R.id.signboard_theme_tab)
    public View layoutSaleTime;
    @BindView(com.sankuai.wme.flutter.R.id.theme_bought_indicator)
    public View ivTimeTag;
    @BindView(R.id.edit_food_hint_detail)
    public TextView tvLabelSign;
    @BindView(com.sankuai.wme.flutter.R.id.refresh_ly)
    public TextView tvTimeTag;
    @BindView(R.id.category_layout)
    public ImageView lineFoodSaleTime;
    /**
     * Written by updateSaleTimeState and forced back to ALL_DAY by either parse helper when
     * OpenHoursParser.parse returns null; refreshSaleTime reads it after both have run.
     */
    protected int saleTimeState;

    @BindView(R.id.tv_food_category)
    public LinearLayout layoutSellDay;

    @BindView(R.id.txt_food_weight)
    public TextView tvSaleDays;

    @BindView(R.id.txt_food_weight_new)
    public LinearLayout layoutSellPartTime;
    @BindView(R.id.txt_food_sale_time)
    public TextView tvSalePartTime;

    @BindView(R.id.tv_tip_img)
    public TextView tvMaxSign;
    /**
     * Shared model for the whole section: the label toggle and the min-count text callback change
     * it in place, and both checks read it.
     */
    public RetailEditProductValueData productValue;
    /**
     * Optional; each click handler checks it for null before reporting.
     */
    private OnAdditionReportListener reportListener;
    /**
     * The constructor context cast to Activity; used to launch the sale-time editor and to show
     * toasts.
     */
    private Activity activity;

    /**
     * The context must be an Activity or the cast throws. Unlike the two-argument constructor,
     * this one does not inflate the layout or bind the view fields.
     */
    public RetailFoodEditAdditionView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        saleTimeState = STATE_ALL_DAY;
        activity = (Activity) context;
    }

    public RetailFoodEditAdditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        saleTimeState = STATE_ALL_DAY;
        View view = LayoutInflater.from(context).inflate(com.sankuai.meituan.retail.R.layout.retail_view_edit_food_addition, this);
        activity = (Activity) context;
        ButterKnife.bind(this, view);
    }

    /**
     * Returns this so that it can be chained after construction.
     */
    public final RetailFoodEditAdditionView setReportListener(OnAdditionReportListener reportListener) {
        this.reportListener = reportListener;
        return this;
    }

    /**
     * productValue must not be null, because the refresh*Views helpers call its getters directly.
     * Access flags are set first, then saleTimeState, then the texts; refreshSaleTime runs
     * refreshSaleTimeViews and updateSaleTimeState again, and updateProductValue stores the same
     * object a second time.
     */
    public final void bindProductValue(RetailEditProductValueData productValue) {
        if (PatchProxy.isSupport(new Object[]{productValue}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{RetailEditProductValueData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{productValue}, this, patchRedirect, false, "", new Class[]{RetailEditProductValueData.class}, Void.TYPE);
            return;
        }
        this.productValue = productValue;
        refreshSaleTimeViews(this.productValue);

        refreshCharacterViews(this.productValue);
        refreshMiniCountViews(this.productValue);
        updateSaleTimeState(this.productValue);
        // Caps the min-count input at 10 characters.
        FoodUtil.setEditTextMaxLength(etFoodMiniCount, 10);
        // The tip comes from shared preferences with a null default, and TextView shows a null
        // text as empty.
        String tipStr = SpHelper.getInstance().getString("key_sign_product_tip", (String) null);
        tvMaxSign.setText(tipStr);
        refreshSaleTime(this.productValue);
        updateProductValue(this.productValue);
        // Uses 1 as the fallback passed to getValueOr. Setting the text also fires
        // onUpdateMinBuyCount, which writes the parsed number back into the model.
        Object minOrderCount = EditProductHelper.getValueOr(this.productValue.getMinOrderCount(), 1);
        etFoodMiniCount.setText(String.valueOf(minOrderCount));

        // The label sign is styled as selected exactly when the model holds a label with group id
        // 1.
        setLayoutStyle(tvLabelSign, getLabelGroupIds(this.productValue).contains(1));
    }

    /**
     * Chooses the state only from whether the shipping-time string is empty, not from whether it
     * parses. For example, null or empty gives ALL_DAY, and any other text gives CUSTOM_TIME,
     * which the parse helpers can still reset.
     */
    private void updateSaleTimeState(RetailEditProductValueData productValue) {
        if(PatchProxy.isSupport(new Object[]{productValue}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{RetailEditProductValueData.class}, Void.TYPE)){
             PatchProxy.accessDispatch(new Object[]{productValue}, this, patchRedirect, false, "", new Class[]{RetailEditProductValueData.class}, Void.TYPE);
             return;
        }
        if (productValue == null) {
            saleTimeState = STATE_ALL_DAY;
            return;
        }
        ShippingTimeXValueData shippingTimeXValueData = productValue.getShippingTimeX();
        if (shippingTimeXValueData != null) {
            String shippingTimeStr = shippingTimeXValueData.getValue();
            if (!TextUtils.isEmpty(shippingTimeStr)) {
                saleTimeState = STATE_CUSTOM_TIME;
                return;
            }
        }
        saleTimeState = STATE_ALL_DAY;
    }

    /**
     * Gives the time ranges of the shipping-time string, and an empty list when the parser returns
     * null. It also resets saleTimeState to ALL_DAY in that null case, so calling it changes state
     * as well as returning a value.
     */
    private List<OpenHoursRange> parseShippingTimeRanges(RetailEditProductValueData productValue) {
        List<List<OpenHoursRange>> sourceResult = null;
        String shippingTimeStr = "";
        List<OpenHoursRange> result = new ArrayList<>();
        if (PatchProxy.isSupport(new Object[]{productValue}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{RetailEditProductValueData.class}, List.class)) {
            List<OpenHoursRange> source = (List<OpenHoursRange>) PatchProxy.accessDispatch(new Object[]{productValue}, this, patchRedirect, false, "", new Class[]{RetailEditProductValueData.class}, List.class);
            return source;
        } else {
            // Same as taking productValue.getShippingTimeX() when productValue is not null; the
            // inner conditional returns the same value either way.
            ShippingTimeXValueData shippingTimeXValueData = productValue != null
                    ? (productValue.getShippingTimeX() != null ? productValue.getShippingTimeX() : null) : null;
            if (shippingTimeXValueData != null) {
                shippingTimeStr = shippingTimeXValueData.getValue();
            }
            sourceResult = OpenHoursParser.parse(shippingTimeStr);
            if (sourceResult != null) {
                // The day map from the same parse result is passed along so that getTimeRanges
                // works from those days.
                Map<Integer, Boolean> days = OpenHoursParser.getSaleDays(sourceResult);
                result = OpenHoursParser.getTimeRanges(sourceResult, days);
            } else {
                saleTimeState = STATE_ALL_DAY;
            }
            return result;
        }
    }

    /**
     * Works like parseShippingTimeRanges but returns the map of sale days, and an empty HashMap
     * when parse returns null; it resets saleTimeState to ALL_DAY in the same case.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Boolean> parseSaleDays(RetailEditProductValueData productValue) {
        List<List<OpenHoursRange>> sourceResult = null;
        String shippingTimeStr = "";
        Map<Integer, Boolean> result = new HashMap<>();
        if (PatchProxy.isSupport(new Object[]{productValue}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{RetailEditProductValueData.class}, Map.class)) {
            Map<Integer, Boolean> source = (Map<Integer, Boolean>) PatchProxy.accessDispatch(new Object[]{productValue}, this, patchRedirect, false, "", new Class[]{RetailEditProductValueData.class}, Map.class);
            return source;
        } else {
            ShippingTimeXValueData shippingTimeXValueData = productValue != null
                    ? (productValue.getShippingTimeX() != null ? productValue.getShippingTimeX() : null) : null;
            if (shippingTimeXValueData != null) {
                shippingTimeStr = shippingTimeXValueData.getValue();
            }
            sourceResult = OpenHoursParser.parse(shippingTimeStr);
            if (sourceResult != null) {
                result = OpenHoursParser.getSaleDays(sourceResult);
            } else {
                saleTimeState = STATE_ALL_DAY;
            }
            return result;
        }
    }


    /**
     * Ignores a null model; otherwise it stores it, updates the required/visible/enabled flags and
     * draws the sale time again. saleTimeState is set before the two parses so that a null parse
     * can override it. For example, a non-empty but unparseable string first gives CUSTOM_TIME,
     * then ALL_DAY, so the day and time rows are hidden.
     */
    @SuppressLint("UseSparseArrays")
    public final void refreshSaleTime(RetailEditProductValueData productValue) {
        if (PatchProxy.isSupport(new Object[]{productValue}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{RetailEditProductValueData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{productValue}, this, patchRedirect, false, "", new Class[]{RetailEditProductValueData.class}, Void.TYPE);
            return;
        }

        if (productValue == null) return;
        this.productValue = productValue;
        refreshSaleTimeViews(this.productValue);
        updateSaleTimeState(productValue);
        Map<Integer, Boolean> timeMap = parseSaleDays(productValue);
        List<OpenHoursRange> ranges = parseShippingTimeRanges(productValue);
        // The day row, the time row and the divider are shown only in custom-time state.
        boolean flag = saleTimeState != STATE_ALL_DAY;
        ViewUtils2.setVisible(layoutSellDay, flag);
        ViewUtils2.setVisible(layoutSellPartTime, flag);
        ViewUtils2.setVisible(lineFoodSaleTime, flag);
        if (flag) {
            tvTimeTag.setText(com.sankuai.meituan.retail.R.string.retail_food_saletime_manu);
            // Both formatters get an empty string as their second argument.
            tvSaleDays.setText(OpenHoursParser.formatSaleDays(timeMap, ""));
            tvSalePartTime.setText(OpenHoursParser.formatTimeRanges(ranges, ""));
        } else {
            tvTimeTag.setText(com.sankuai.meituan.retail.R.string.retail_food_saletime_all);
        }
    }

    /**
     * Works in three steps. A required, empty min count counts as an error, and the field is set
     * to "1" at the same time. If there is no error and the label is not required, it returns
     * false. Otherwise a missing group-1 label counts as an error, and a toast is shown only when
     * alert is true.
     */
    @Override
    public final boolean onValidated(boolean alert) {
        if(PatchProxy.isSupport(new Object[]{new Byte(alert ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Boolean.TYPE)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Byte(alert ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", new Class[]{Boolean.TYPE}, Boolean.TYPE);
        }
        boolean errorFlag = false;
        // Empty text parses to the default 0, so the field becomes "1"; through
        // onUpdateMinBuyCount the model also gets 1, yet this call still reports an error.
        if (AttributeValueUtil.isMinOrderCountRequired(productValue) && ExFoodViewUtils.isTextEmpty(etFoodMiniCount)) {
            if (TextFormatter.parseInt(etFoodMiniCount.getText().toString(), 0) <= 0) {
                etFoodMiniCount.setText("1");
            }
            errorFlag = true;
        }
        // A min-count error returns before the label check, so at most one problem is reported per
        // call.
        if (errorFlag || !AttributeValueUtil.isLabelRequired(productValue)) {
            return errorFlag;
        }
        if (!getLabelGroupIds(productValue).contains(1)) {
            showCheckError(com.sankuai.meituan.retail.R.string.retail_check_food_character, alert);
            return true;
        }
        return false;
    }

    /**
     * 校验最小购买份数，菜品特色
     *
     * @param alert   弹窗提醒
     * @param invalid 错误属性全集
     * @return 有错误时返回 true
     */
    @Override
    public final boolean onSubmit(boolean alert, JSONObject invalid) {
        if(PatchProxy.isSupport(new Object[]{new Byte(alert ? (byte) 1 : (byte) 0), invalid}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE, JSONObject.class}, Boolean.TYPE)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{new Byte(alert ? (byte) 1 : (byte) 0), invalid}, this, patchRedirect, false, "", new Class[]{Boolean.TYPE, JSONObject.class}, Boolean.TYPE);
        }
        // The min-count check goes to RetailDataManager.checkInvalid with the key "minOrderCount",
        // the raw text wrapped in a Value, the invalid object, the required flag and the input
        // view. The label is checked only when that call returns false.
        boolean errorFlag = false;
        String minCount = etFoodMiniCount.getText().toString();
        if (RetailDataManager.getInstance().checkInvalid("minOrderCount", new Value(minCount), invalid,
                AttributeValueUtil.isMinOrderCountRequired(productValue), etFoodMiniCount)) {
            errorFlag = true;
        } else if (AttributeValueUtil.isLabelRequired(productValue)
                && !getLabelGroupIds(productValue).contains(1)) {
            showCheckError(com.sankuai.meituan.retail.R.string.retail_check_food_character, alert);
            errorFlag = true;
        }
        return errorFlag;
    }

    /**
     * Does nothing; this section has no state to reset.
     */
    @Override
    public final void onReset() {
    }

    /**
     * The report comes before the toggle, so its extra is 0 when the group-1 label is there and
     * about to be removed, and 1 when it is about to be added. Nothing changes when the model or
     * its labels holder is null, and the style is then drawn again from the unchanged model.
     */
    @OnClick(R.id.edit_food_hint_detail)
    public void onClickLabelSign() {
        if(PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, "", new Class[]{}, Void.TYPE);
            return;
        }
        if (reportListener != null) {
            reportListener.oceanEditAdditionReport(tvLabelSign.getId(), getLabelGroupIds(this.productValue).contains(1) ? 0 : 1);
        }
        // toggle the label of group 1
        RetailEditProductValueData data = this.productValue;
        if (data != null && data.getLabels() != null) {
            ArrayList<LabelValue> labels = data.getLabels().getValue();
            // A null list is replaced by a new one so the first label can be added; setValue below
            // stores it in the model.
            if (labels == null) {
                labels = new ArrayList<>();
            }
            if (getLabelGroupIds(data).contains(1)) {
                Iterator<LabelValue> iterator = labels.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getGroupId() == 1) {
                        iterator.remove();
                        // Only the first group-1 label is removed. If the list held two, one
                        // stays, and the label still reads as present.
                        break;
                    }
                }
            } else {
                LabelValue label = new LabelValue();
                label.setGroupId(1);
                labels.add(label);
            }
            data.getLabels().setValue(labels);
        }
        // The style is read from the model, not flipped, so the view stays in step with the data
        // even when no toggle took place.
        boolean show = getLabelGroupIds(this.productValue).contains(1);
        setLayoutStyle(tvLabelSign, show);
    }

    /**
     * Reports the click with layoutSaleTime's id and a null extra, then hands activity, the
     * current model and request code 1006 to CategorySearchLauncher.startSaleTimeEdit.
     */
    @OnClick(R.id.tv_food_category)
    public void onClickSaleTime() {
        if(PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, "", new Class[]{}, Void.TYPE);
            return;
        }
        if (reportListener != null) {
            reportListener.oceanEditAdditionReport(layoutSaleTime.getId(), null);
        }
        CategorySearchLauncher.startSaleTimeEdit(activity, productValue, 1006);
    }

    /**
     * When the field loses focus, any text that parses to 0 or less, or fails to parse (default
     * 0), becomes "1". When it gains focus, the cursor moves to the end of the text.
     */
    @OnFocusChange(R.id.main_advantage_view_detail)
    public void onFocusChangeFoodMiniCount(View view, boolean hasFocus) {
        if(PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (!hasFocus) {
            if (TextFormatter.parseInt(etFoodMiniCount.getText().toString(), 0) <= 0) {
                etFoodMiniCount.setText("1");
            }
        } else {
            ExFoodViewUtils.moveCursorToEnd(etFoodMiniCount);
        }
    }

    /**
     * Ignores null, so the model bound earlier stays in place.
     */
    public final void updateProductValue(RetailEditProductValueData productValue) {
        if (productValue != null) {
            this.productValue = productValue;
        }
    }

    /**
     * 修改最小购买份数
     */
    @OnTextChanged(value = R.id.main_advantage_view_detail, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onUpdateMinBuyCount(Editable text) {
        if(PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // Runs after every text change, including setText calls made in code. Parsing uses the
        // default 1, so "5" stores 5 while empty text stores 1 even though the field still looks
        // empty.
        if (productValue == null)
            return;
        EditProductHelper.setDataValue(productValue.getMinOrderCount(), TextFormatter.parseInt(text.toString(), 1));
    }

    /**
     * Setting "1" also stores 1 in the model through onUpdateMinBuyCount.
     */
    private void resetMiniCount() {
        if(PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, "", new Class[]{}, Void.TYPE);
            return;
        }
        etFoodMiniCount.setText("1");
    }

    /**
     * Enabled state and visibility follow the min-count attribute, and the required marker follows
     * isMinOrderCountRequired. productValue must not be null.
     */
    private void refreshMiniCountViews(RetailEditProductValueData productValue) {
        if(PatchProxy.isSupport(new Object[]{productValue}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{RetailEditProductValueData.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{productValue}, this, patchRedirect, false, "", new Class[]{RetailEditProductValueData.class}, Void.TYPE);
            return;
        }
        ExFoodViewUtils.setEnabledState(layoutFoodMiniCount, AttributeValueUtil.isEditable(productValue.getMinOrderCount()));
        ViewUtils2.setVisible(ivFoodMiniCount, AttributeValueUtil.isMinOrderCountRequired(productValue));
        ViewUtils2.setVisible(layoutFoodMiniCount, AttributeValueUtil.isVisible(productValue.getMinOrderCount()));
    }


    /**
     * The required marker, visibility and enabled state all come from the shippingTimeX attribute;
     * productValue must not be null.
     */
    private void refreshSaleTimeViews(RetailEditProductValueData productValue) {
        if(PatchProxy.isSupport(new Object[]{productValue}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{RetailEditProductValueData.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{productValue}, this, patchRedirect, false, "", new Class[]{RetailEditProductValueData.class}, Void.TYPE);
            return;
        }
        ViewUtils2.setVisible(ivTimeTag, AttributeValueUtil.isRequired(productValue.getShippingTimeX()));
        ViewUtils2.setVisible(layoutSaleTime, AttributeValueUtil.isVisible(productValue.getShippingTimeX()));
        ExFoodViewUtils.setEnabledState(layoutSaleTime, AttributeValueUtil.isEditable(productValue.getShippingTimeX()));
    }


    /**
     * Visibility and enabled state come from the labels attribute, and the required marker from
     * isLabelRequired; productValue must not be null.
     */
    private void refreshCharacterViews(RetailEditProductValueData productValue) {
        if(PatchProxy.isSupport(new Object[]{productValue}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{RetailEditProductValueData.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{productValue}, this, patchRedirect, false, "", new Class[]{RetailEditProductValueData.class}, Void.TYPE);
            return;
        }
        ViewUtils2.setVisible(layoutCharacter, AttributeValueUtil.isVisible(productValue.getLabels()));
        ViewUtils2.setVisible(ivFoodCharacter, AttributeValueUtil.isLabelRequired(productValue));
        ExFoodViewUtils.setEnabledState(layoutCharacter, AttributeValueUtil.isEditable(productValue.getLabels()));
    }

    /**
     * Group ids of the product's labels; group 1 is the product-feature label.
     */
    private List<Integer> getLabelGroupIds(RetailEditProductValueData data) {
        // Never returns null: a missing model, labels holder or list gives an empty list. Null
        // entries are skipped, and duplicate ids are kept.
        List<Integer> groupIds = new ArrayList<>();
        if (data != null && data.getLabels() != null && data.getLabels().getValue() != null) {
            for (LabelValue label : data.getLabels().getValue()) {
                if (label != null) {
                    groupIds.add((int) label.getGroupId());
                }
            }
        }
        return groupIds;
    }

    /**
     * Shows a toast only when alert is true; otherwise the caller's return value is the only sign
     * of the error.
     */
    private void showCheckError(int messageResId, boolean alert) {
        if(PatchProxy.isSupport(new Object[]{messageResId, new Byte(alert ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{int.class, boolean.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{messageResId, new Byte(alert ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "", new Class[]{int.class, boolean.class}, Void.TYPE);
            return;
        }
        if (alert) {
            ToastUtils2.showToast((Context) activity, getContext().getString(messageResId));
        }
    }

    /**
     * Receives a view id and an optional extra for each click that is reported.
     */
    public interface OnAdditionReportListener {

        void oceanEditAdditionReport(int viewId, Object extra);
    }
}
