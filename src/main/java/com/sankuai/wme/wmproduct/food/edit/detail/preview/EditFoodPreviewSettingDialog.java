/*
 * Shows a dialog where the user picks which part of a food product is previewed (combo labels,
 * spec labels or description) and reports the choice as a numeric setting code. The static show
 * builds the dialog, and its constructor works out from the product which of the three options
 * have content. onCreate then sizes the window, enables or hides the radios from those flags, and
 * installs a listener that renders a preview of the checked option into the container. Only after
 * that does it check the saved or default option. Done maps the checked radio back to a code and
 * passes it to the listener after dismissing; cancel, back and outside taps dismiss with no
 * callback.
 */
package com.sankuai.wme.wmproduct.food.edit.detail.preview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.MarginImageSpan;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.ViewDrawableUtils;
import com.sankuai.wme.wmproductapi.data.WmProductPropertiesValue;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class EditFoodPreviewSettingDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131493242)
    public View cover;
    @BindView(2131494114)
    public RadioGroup radioGroup;
    @BindView(2131494112)
    public RadioButton radioCombo;
    @BindView(2131494115)
    public RadioButton radioLabel;
    @BindView(2131494113)
    public RadioButton radioDesc;
    @BindView(2131493435)
    public FrameLayout flContainer;

    /**
     * Set only through show; it may be null, in which case Done just closes the dialog.
     */
    private OnPreviewSettingListener listener;

    static {
        b.a("bd5ab0147015fb3a7c86935faa9b1cf1");
    }

    private void setListener(OnPreviewSettingListener listener) {
        this.listener = listener;
    }

    public interface OnPreviewSettingListener {
        /**
         * 选中预览设置后回调
         * @param setting 目标 setting：1000001 套餐，1000002 规格标签，1000003 描述
         */
        void onPreviewSettingSelected(int setting);
    }

    @NonNull
    private WmProductSpuVo spuVo;
    @NonNull
    private ArrayList<Integer> propertyIds;
    /**
     * These flags are computed once in the constructor and then decide which radios are enabled,
     * which option is preselected and whether Done reports anything.
     */
    private boolean hasLabel;
    private boolean isCombo;
    private boolean hasComboLabel;
    private boolean hasDescription;

    /**
     * @param spuVo spu vo
     * @param propertyIds 标签属性 id
     */
    public static void show(@NonNull Activity activity, @NonNull WmProductSpuVo spuVo, @NonNull ArrayList<Integer> propertyIds, OnPreviewSettingListener listener) {
        if (PatchProxy.isSupport(new Object[]{activity, spuVo, propertyIds, listener}, null, changeQuickRedirect, true, "07bb0f2960408ae4dd95112b26867f3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, spuVo, propertyIds, listener}, null, changeQuickRedirect, true, "07bb0f2960408ae4dd95112b26867f3d");
            return;
        }
        EditFoodPreviewSettingDialog dialog = new EditFoodPreviewSettingDialog(activity, spuVo, propertyIds);
        dialog.setListener(listener);
        dialog.show();
    }

    private EditFoodPreviewSettingDialog(@NonNull Activity context, @NonNull WmProductSpuVo spuVo, @NonNull ArrayList<Integer> propertyIds) {
        super(context, R.style.base_blur_dialog);
        if (PatchProxy.isSupport(new Object[]{context, spuVo, propertyIds}, this, changeQuickRedirect, false, "cd3103a9f458f54f3bbcff00c8ea0579", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, spuVo, propertyIds}, this, changeQuickRedirect, false, "cd3103a9f458f54f3bbcff00c8ea0579");
            return;
        }
        // Both fields must be assigned before the flag computations below, because hasLabels reads
        // spuVo and propertyIds through getLabelValues.
        this.spuVo = spuVo;
        this.propertyIds = propertyIds;
        hasDescription = hasDescription();
        hasLabel = hasLabels();
        // hasComboLabel is already false for non-combo products, so the combo option needs isCombo
        // and hasComboLabel both true.
        isCombo = spuVo.isComboType();
        hasComboLabel = isComboWithLabels();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3495dc74d44bf5e7647e8b307b2eeb5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3495dc74d44bf5e7647e8b307b2eeb5d");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(b.a(R.layout.edit_food_preview_settings_dialog));
        ButterKnife.bind(this);
        updateDialogWidth();
        initRadioGroup();
        // Must run after initRadioGroup. Checking a radio fires the checked-change listener
        // installed there, and that is what puts the first preview into the container; in the
        // reverse order the dialog would open with a checked radio but an empty preview.
        checkInitialRadio();
    }

    /**
     * 选中此前保存过的词条
     */
    private void checkInitialRadio() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f76183114172725a18f75cd76385908", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f76183114172725a18f75cd76385908");
            return;
        }
        // Example: a saved 1000002 for a product with no spec labels fails isSelectableSetting, so
        // the default order picks 1000001 for a combo with labels, else 1000003 if there is a
        // description, else 0.
        int previewSetting = spuVo.previewSetting;
        int property = isSelectableSetting(previewSetting) ? previewSetting : defaultPreviewSetting();
        // 找不到有机会预览的属性，本页做展示即可
        if (property == 0) {
            return;
        }

        // Each branch repeats its availability flag so a disabled radio is never checked; at most
        // one branch matches because property holds a single code.
        if (hasDescription && property == 1000003) {
            radioDesc.setChecked(true);
        }
        if (hasLabel && property == 1000002) {
            radioLabel.setChecked(true);
        }
        if (isCombo && hasComboLabel && property == 1000001) {
            radioCombo.setChecked(true);
        }
    }

    /**
     * @param setting 预览设置：1000001 套餐，1000002 规格标签，1000003 描述
     * @return 此预览选项可以被选择
     */
    private boolean isSelectableSetting(int setting) {
        if (PatchProxy.isSupport(new Object[]{setting}, this, changeQuickRedirect, false, "c02e5d43e129ac390637c5ccd098d273", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{setting}, this, changeQuickRedirect, false, "c02e5d43e129ac390637c5ccd098d273");
        }
        // Same availability rules as defaultPreviewSetting and isNoPreviewOption; a saved 0 or any
        // unlisted code returns false, which sends checkInitialRadio to the default.
        return (isCombo && hasComboLabel && setting == 1000001)
                || (hasDescription && setting == 1000003)
                || (hasLabel && setting == 1000002);
    }

    /**
     * 默认选择优先级
     * 套餐 > 规格标签 > 描述
     * @return 默认的预览设置，没有可预览内容时为 0
     */
    private int defaultPreviewSetting() {
        // The order of these checks is the priority order, so a combo with labels wins even when
        // it also has spec labels and a description.
        if (isCombo && hasComboLabel) {
            return 1000001;
        }
        if (hasLabel) {
            return 1000002;
        }
        if (hasDescription) {
            return 1000003;
        }
        return 0;
    }

    private void initRadioGroup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7654c8d57a99f8063e9433f98f34470b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7654c8d57a99f8063e9433f98f34470b");
            return;
        }
        // Options without content stay visible but disabled with a marker icon, whereas the combo
        // radio is removed entirely for non-combo products.
        setRadioEnabled(radioDesc, hasDescription);
        setRadioEnabled(radioLabel, hasLabel);
        if (isCombo) {
            radioCombo.setVisibility(View.VISIBLE);
            setRadioEnabled(radioCombo, hasComboLabel);
        } else {
            radioCombo.setVisibility(View.GONE);
        }
        // Every check change builds a fresh preview view, and showInContainer clears the old one,
        // so only one preview is shown at a time.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_combo) {
                showInContainer(createComboView());
            } else if (checkedId == R.id.radio_label) {
                showInContainer(createSingleLineLayout());
            } else if (checkedId == R.id.radio_desc) {
                showInContainer(createDescriptionView());
            }
        });
        // With nothing to preview, the cover and radios are hidden and a hint text is shown
        // instead; no radio gets checked, so Done closes without a callback.
        if (isNoPreviewOption()) {
            cover.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
            showInContainer(createDefaultView());
        } else {
            cover.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否没有任何可预览的内容
     * @return 不是带标签的套餐，且既没有描述也没有规格标签时为 true
     */
    private boolean isNoPreviewOption() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f5e74fe9ffefad04324f58ebc90edc4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f5e74fe9ffefad04324f58ebc90edc4");
        }
        // For non-combo products the first clause is always true, so the result then depends only
        // on description and spec labels.
        return (!isCombo || !hasComboLabel) && !hasDescription && !hasLabel;
    }

    /**
     * 设置选项是否可选
     */
    private void setRadioEnabled(RadioButton radioButton, boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{radioButton, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9cdf685d54c11bb0bb1446c3e10f570f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{radioButton, new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9cdf685d54c11bb0bb1446c3e10f570f");
            return;
        }
        radioButton.setEnabled(enabled);
        // Enabled buttons pass -1 in every drawable slot; disabled ones pass the resolved
        // disabled-icon resource as the third argument.
        int disabled = enabled ? -1 : b.a(R.drawable.text_icon_preview_setting_disabled);
        ViewDrawableUtils.setCompoundDrawables(radioButton, -1, -1, disabled, -1);
    }

    /**
     * 添加内容预览在 fl container 中
     * @param target 预览 view
     */
    private void showInContainer(@NonNull View target) {
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "51bd0b2b376716033a44c0dad4933266", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "51bd0b2b376716033a44c0dad4933266");
            return;
        }
        // WRAP_CONTENT with vertical centering keeps each preview at its natural size, centered
        // vertically in the container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        flContainer.removeAllViews();
        flContainer.addView(target, params);
    }

    /**
     * 是否有规格标签
     */
    private boolean hasLabels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bd4c290b8c2c6dcbe6624766dc1933a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bd4c290b8c2c6dcbe6624766dc1933a");
        }
        // A null result (no properties map) and an empty list both count as having no spec labels.
        return !CollectionUtils2.isEmpty(getLabelValues());
    }

    @Nullable
    private ArrayList<String> getLabelValues() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccb5bc29a3aff1462d9329ac2785c91b", 4611686018427387904L)) {
            return (ArrayList<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccb5bc29a3aff1462d9329ac2785c91b");
        }
        // Keys are property ids as strings, which is why each id goes through String.valueOf
        // before lookup.
        HashMap<String, ArrayList<FoodLabelValueInfo>> properties_values = spuVo.properties_values;
        if (CollectionUtils2.isEmptyMap(properties_values)) {
            return null;
        }
        ArrayList<String> sl = new ArrayList<>();
        // Values are gathered in propertyIds order, then list order; e.g. ids [5, 7] with "5"→[a,
        // b] and no "7" give [a, b]. An id listed twice adds its values twice.
        for (Integer propertyId : propertyIds) {
            ArrayList<FoodLabelValueInfo> list = properties_values.get(String.valueOf(propertyId));
            if (CollectionUtils2.isEmpty(list)) {
                continue;
            }
            for (FoodLabelValueInfo info : list) {
                sl.add(info.value);
            }
        }
        return sl;
    }

    // 单行预览
    private View createSingleLineLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96765434813eb6ff5a1fc9bafd30d7ce", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96765434813eb6ff5a1fc9bafd30d7ce");
        }
        // Rebuilds the label list on each call, using the same source that decided hasLabel.
        return new EditFoodPreviewSingleLineLayout(getContext(), getLabelValues());
    }

    // 是否有描述
    private boolean hasDescription() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6083b185a15dccb8affb89ff56bad926", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6083b185a15dccb8affb89ff56bad926");
        }
        // Null and empty descriptions both mean the description option is disabled.
        return !TextUtils.isEmpty(spuVo.description);
    }

    // 描述预览
    private View createDescriptionView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc06aca2a06f166f532ac43a9941f2eb", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc06aca2a06f166f532ac43a9941f2eb");
        }
        TextView tv = new TextView(getContext());
        tv.setText(spuVo.description);
        // Kept to one row, ending in an ellipsis, so a long description does not grow the preview
        // area.
        tv.setMaxLines(1);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(getContext().getResources().getColor(R.color.gray_36394D));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        return tv;
    }

    /**
     * 没有可预览内容时显示的默认提示
     */
    private View createDefaultView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7430e663a149e6bc044622d1a815dddd", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7430e663a149e6bc044622d1a815dddd");
        }
        TextView tv = new TextView(getContext());
        tv.setText(R.string.edit_food_preview_set_default);
        tv.setTextColor(getContext().getResources().getColor(R.color.yellow_F89800));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        return tv;
    }


    private boolean isComboWithLabels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75d58af72b3cc3f27b167617b13ca0b7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75d58af72b3cc3f27b167617b13ca0b7");
        }
        if (!spuVo.isComboType()) {
            return false;
        }
        // Combo availability reads spuVo.labelValues, a separate source from the properties map
        // behind the spec-label option.
        return !CollectionUtils2.isEmpty(spuVo.labelValues);
    }

    // 套餐预览
    private TextView createComboView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e5f2cd23c46908ace381c3618296756", 4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e5f2cd23c46908ace381c3618296756");
        }
        TextView tv = new TextView(getContext());
        // Up to two lines at 1.15x line spacing, truncated at the end when the joined labels are
        // longer.
        tv.setMaxLines(2);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setLineSpacing(0, 1.15f);
        tv.setTextColor(getContext().getResources().getColor(R.color.gray_36394D));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        setComboText(tv, joinLabelValues());
        return tv;
    }

    // 套餐标签，使用加号拼接
    private String joinLabelValues() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc5862855ebb7230a066295802506f61", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc5862855ebb7230a066295802506f61");
        }
        // An empty or null label list yields "", so the combo preview then shows only the icon.
        if (CollectionUtils2.isEmpty(spuVo.labelValues)) {
            return "";
        }
        ArrayList<CharSequence> list = new ArrayList<>(spuVo.labelValues.size());
        for (WmProductPropertiesValue v : spuVo.labelValues) {
            list.add(v.value);
        }
        // For example, values "Rice" and "Soup" give "Rice+Soup".
        return TextUtils.join("+", list);
    }

    private void updateDialogWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "525d8dbb354505d5cbff2ddfecf68395", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "525d8dbb354505d5cbff2ddfecf68395");
            return;
        }
        Window window = getWindow();
        // Without a window the width is left at whatever the dialog style gives.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) {
            params = new WindowManager.LayoutParams();
        }
        // Leaves 30 dp at each side; e.g. on a 1080 px screen where dp2px(30) returns 90, the
        // width is 1080 - 180 = 900 px.
        params.width = DensityUtils2.getScreenWidth(getContext()) - DensityUtils2.dp2px(30) * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    // 套餐图标 + 套餐标签
    private void setComboText(TextView tv, String labels) {
        if (PatchProxy.isSupport(new Object[]{tv, labels}, this, changeQuickRedirect, false, "9783ca54a57f94975d2afb2852c566e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tv, labels}, this, changeQuickRedirect, false, "9783ca54a57f94975d2afb2852c566e7");
            return;
        }
        // The two-character "套餐" prefix is covered by an image span, so it renders as the 28×16 dp
        // combo icon (with a 4 dp spacing value) followed by the joined labels. For example,
        // "套餐Rice+Soup" shows the icon, then "Rice+Soup".
        SpannableString text = new SpannableString("套餐" + labels);
        Drawable drawable = getContext().getResources().getDrawable(b.a(R.drawable.text_icon_combo));
        drawable.setBounds(0, 0, DensityUtils2.dp2px(28), DensityUtils2.dp2px(16));
        int spacing = DensityUtils2.dp2px(4);
        text.setSpan(new MarginImageSpan(drawable, 0, spacing), 0, "套餐".length(), 33);
        tv.setText(text);
    }

    @OnClick(2131493109)
    public void onCancelClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "070377933c4d47b6f97ae208ea9e23fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "070377933c4d47b6f97ae208ea9e23fc");
            return;
        }
        // Closing through cancel never calls the listener.
        dismiss();
    }

    @OnClick(2131493308)
    public void onDoneClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "980b5e9ce4a263781837c060b58d18d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "980b5e9ce4a263781837c060b58d18d9");
            return;
        }
        // No option has content, so nothing is reported.
        if (isNoPreviewOption()) {
            dismiss();
            return;
        }
        int checkId = radioGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId gives -1 when no radio is checked, and in that case the dialog
        // closes without reporting.
        if (checkId <= 0) {
            dismiss();
            return;
        }
        // The description radio maps to 1000003, the label radio to 1000002, and any other checked
        // id to 1000001. These are the same codes checkInitialRadio reads from
        // spuVo.previewSetting.
        int selectedOption = checkId == R.id.radio_desc
                ? 1000003
                : checkId == R.id.radio_combo || checkId != R.id.radio_label ? 1000001 : 1000002;
        // Dismissal happens before the callback, so the listener runs while the dialog is already
        // closing.
        dismiss();
        if (listener != null) {
            listener.onPreviewSettingSelected(selectedOption);
        }
    }

}
