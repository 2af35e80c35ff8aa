/*
 * Builds one editable form row for a goods attribute: a label, a text field with a clear icon, a
 * required-mark star, a tip line for errors or neutral hints, and two tappable unit texts. Each
 * edit of the field flows two ways. The inline textWatcher toggles the clear icon and reports
 * moves into or out of empty text, while an Rx stream built in the constructor reports every later
 * edit to onValueChangeListener. Taps go to small listener classes that hold this view and read
 * its public fields. The clear icon appears only after a caller sets saveHasFocus to true.
 */
package com.sankuai.meituan.retail.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;

import java.text.DecimalFormat;

import rx.Observable;

/**
 * Stacks its inflated row vertically; the public fields are read directly by the helper listener
 * and Rx classes in this package.
 */
public class GoodsAttrBasicView extends LinearLayout {

    /**
     * Patch slot checked by every PatchProxy.isSupport guard in this class: when it holds a patch
     * for a method, PatchProxy.accessDispatch runs the patch and the method body below the guard
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2947518161080356062L);
    }

    /**
     * Pattern gives at least one integer digit, exactly two decimals and no grouping, e.g. 3.5
     * becomes "3.50", 0.5 becomes "0.50", 1234.5 becomes "1234.50".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("##0.00");
    /**
     * Filled by ButterKnife.bind in initViews; every bound field is null until then, so nothing
     * that touches a view may run before the constructor's initViews call.
     */
    @BindView(R.id.tv_error_tip)
    public TextView tvErrorTip;
    @BindView(R.id.tv_label)
    public TextView tvLabel;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.iv_star)
    public ImageView ivStar;
    @BindView(R.id.cl_root)
    public ConstraintLayout clRoot;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.ll_right_extra)
    public LinearLayout llRightExtra;
    @BindView(R.id.v_divider)
    public View vDivider;
    @BindView(R.id.ll_weight_unit)
    public LinearLayout llWeightUnit;
    @BindView(R.id.tv_weight_unit)
    public TextView tvWeightUnit;
    @BindView(R.id.ll_unit)
    public LinearLayout llUnit;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    /**
     * Inflated row layout, added as a child of this LinearLayout and used as the root for
     * ButterKnife binding.
     */
    public View rootView;
    /**
     * Only setStarStatus keeps this flag and ivStar in step; assigning the field alone leaves the
     * star as it is.
     */
    public boolean starStatus = true;
    /**
     * Stored flag with a default value; in this class only its setter and private getter touch it.
     */
    public boolean needCheckFocusChange = true;
    /**
     * Gate for the clear icon: it defaults to false and changes only through setSaveHasFocus, so
     * until a caller sets it true ivClear stays GONE whatever the text.
     */
    public boolean saveHasFocus;
    public FragmentActivity fragmentActivity;
    /**
     * Receives taps on both unit texts through WeightUnitClickListener and UnitClickListener; when
     * null, those taps do nothing.
     */
    public WeightClickCallback weightClickCallback;
    /**
     * Like needCheckFocusChange, these flags are only stored and read back here; no view changes
     * from them in this class.
     */
    public boolean defaultStatus = true;
    public boolean settingDefaultValue = false;
    public boolean openDefaultTipsAction = false;

    /**
     * Read at each text change rather than captured, so it can be set or replaced at any time;
     * null means no callback.
     */
    public EmptyStatusChangeCallback emptyStatusChangeCallback;

    /**
     * Read by ValueChangeAction on each emission, so setting it after the constructor has built
     * the stream still takes effect.
     */
    public ValueChangeListener onValueChangeListener;

    /**
     * Registered on etContent in initViews; it runs on every text change, including setText from
     * setContent and from the clear icon.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        // Text seen by the previous afterTextChanged call; it starts empty, so the first non-empty
        // text counts as leaving the empty state.
        private String lastText = "";

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // Passes the raw untrimmed text, so a field holding only spaces still shows the clear
            // icon when saveHasFocus is true.
            updateClearVisibility(s == null ? "" : s.toString());
            // Fires when the new text is empty or the previous one was, so it reports crossings of
            // the empty boundary in either direction: "" to "5" fires, "5" to "56" does not, "56"
            // to "" fires.
            if (null != emptyStatusChangeCallback && (TextUtils.isEmpty(s) || TextStyleUtils.isEmptyOrNull(lastText))) {
                emptyStatusChangeCallback.onEmptyStatusChanged();
            }
            // Updated only after the check above, which must compare against the previous text;
            // moving this line earlier would break the crossing test.
            lastText = s == null ? "" : s.toString();
        }
    };

    public GoodsAttrBasicView(Context context) {
        this(context, null);
    }

    public GoodsAttrBasicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here with null attributes and style 0.
     */
    public GoodsAttrBasicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews must run first: it binds etContent, which getEditViews hands to the Rx stream
        // that subscribeValueChanges builds.
        initViews();
        subscribeValueChanges();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        // Inflated with no parent, so the layout root's own layout_ attributes are dropped and
        // addView applies this LinearLayout's default params.
        rootView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_layout_goods_attr_basic), null);
        addView(rootView);
        // Finds each @BindView id inside rootView; every line below depends on those fields being
        // set.
        ButterKnife.bind(this, rootView);
        // Attached once here; the private addTextWatcher can add further watchers, which then run
        // alongside this one.
        etContent.addTextChangedListener(textWatcher);
        // Each listener gets this view as owner and reads its fields when tapped, not when
        // created.
        ivClear.setOnClickListener(new ClearClickListener(this));
        tvWeightUnit.setOnClickListener(new WeightUnitClickListener(this));
        tvUnit.setOnClickListener(new UnitClickListener(this));
    }

    public void setLable(String label) {
        if (PatchProxy.isSupport(new Object[]{label}, this, changeQuickRedirect, false, "43c3838946c0496b2c70ec059a59769b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{label}, this, changeQuickRedirect, false, "43c3838946c0496b2c70ec059a59769b");
            return;
        }
        tvLabel.setText(label);
    }

    /**
     * Replacing the text runs textWatcher and, through the Rx stream, notifies
     * onValueChangeListener; the cursor is then moved to the end.
     */
    public void setContent(String content) {
        etContent.setText(content);
        // Skipped for null or empty content; the end is measured from the field's own text, so the
        // selection stays within what the field actually holds.
        if (!TextUtils.isEmpty(content)) {
            etContent.setSelection(etContent.getText().toString().length());
        }
    }

    /**
     * Leading and trailing whitespace is removed, e.g. " 12.5 " becomes "12.5" and an all-space
     * field gives "".
     */
    public String getContent() {
        return etContent.getText().toString().trim();
    }

    public void setContentHint(String contentHint) {
        if (PatchProxy.isSupport(new Object[]{contentHint}, this, changeQuickRedirect, false, "4e9fbd6b1b63446e0ba315120cdfe2b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{contentHint}, this, changeQuickRedirect, false, "4e9fbd6b1b63446e0ba315120cdfe2b0");
            return;
        }
        etContent.setHint(contentHint);
    }

    /**
     * Reuses the error tip line for a neutral hint: only its color, visibility and text change, so
     * a selected state left by showErrorTipWithSelection stays.
     */
    public void setDefaultTips(String defaultTips) {
        if (PatchProxy.isSupport(new Object[]{defaultTips}, this, changeQuickRedirect, false, "570a4ca62e5ee7b4670ad02f020aaa21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{defaultTips}, this, changeQuickRedirect, false, "570a4ca62e5ee7b4670ad02f020aaa21");
            return;
        }
        tvErrorTip.setTextColor(getResources().getColor(R.color.retail_goods_attr_view_default_tip_color));
        tvErrorTip.setVisibility(View.VISIBLE);
        tvErrorTip.setText(defaultTips);
    }

    /**
     * Shorthand for showErrorTipWithSelection with selected set to true.
     */
    public final void showErrorTip(String errorTip) {
        if (PatchProxy.isSupport(new Object[]{errorTip}, this, changeQuickRedirect, false, "822e59570abe316b217949d9582edf2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorTip}, this, changeQuickRedirect, false, "822e59570abe316b217949d9582edf2b");
            return;
        }
        showErrorTipWithSelection(errorTip, true);
    }

    public final void showErrorTipWithSelection(String errorTip, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{errorTip, selected ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "8077ae1cca868d23428b1d003004231f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorTip, selected ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "8077ae1cca868d23428b1d003004231f");
            return;
        }
        // A ColorStateList lets the tip's text color follow the selected state set at the end of
        // this method.
        ColorStateList colorStateList = getResources().getColorStateList(R.color.retail_goods_price_error_tips);
        tvErrorTip.setTextColor(colorStateList);
        tvErrorTip.setVisibility(View.VISIBLE);
        tvErrorTip.setText(errorTip);
        tvErrorTip.setSelected(selected);
    }

    /**
     * GONE frees the tip's space; the old text remains but each show method sets new text.
     */
    public final void hideErrorTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce03866ff51c5ad6b527e9ec888bbc5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce03866ff51c5ad6b527e9ec888bbc5f");
            return;
        }
        tvErrorTip.setVisibility(View.GONE);
    }

    public boolean getSaveHasFocus() {
        return saveHasFocus;
    }

    /**
     * Only stores the flag; call updateClearVisibility() afterwards to apply it to ivClear.
     */
    public void setSaveHasFocus(boolean saveHasFocus) {
        this.saveHasFocus = saveHasFocus;
    }

    /**
     * Checks the trimmed getContent, so whitespace-only text counts as empty here, e.g. "  " hides
     * the icon while textWatcher would show it.
     */
    public final void updateClearVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76f01c6a01b84e65cd6788ff05c146f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76f01c6a01b84e65cd6788ff05c146f8");
            return;
        }
        updateClearVisibility(getContent());
    }

    public final void updateClearVisibility(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "4b9c44b1f53bbefbe96e29efd1cb7ad5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "4b9c44b1f53bbefbe96e29efd1cb7ad5");
            return;
        }
        // Shows only for non-empty text with saveHasFocus true: "abc" with the flag false gives
        // GONE, "abc" with true gives VISIBLE, "" gives GONE either way.
        ivClear.setVisibility(TextUtils.isEmpty(text) || !saveHasFocus ? GONE : VISIBLE);
    }

    private boolean getNeedCheckFocusChange() {
        return needCheckFocusChange;
    }

    public void setNeedCheckFocusChange(boolean needCheckFocusChange) {
        this.needCheckFocusChange = needCheckFocusChange;
    }

    private void setRightExtraVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "d85cdb6e9410245ba5e82e5ad3c97d28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "d85cdb6e9410245ba5e82e5ad3c97d28");
            return;
        }
        // GONE rather than INVISIBLE, so the hidden extra area takes no space.
        llRightExtra.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setWeightUnit(String weightUnitName) {
        tvWeightUnit.setText(weightUnitName);
    }

    public String getWeightUnit() {
        // When patched, the patch's return value is returned in place of the trimmed text.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aeed26f70896d0415f41fc2552748e26", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aeed26f70896d0415f41fc2552748e26");
        }
        // Trimmed the same way WeightUnitClickListener trims the text it passes to onWeightClick,
        // so both give equal strings.
        return tvWeightUnit.getText().toString().trim();
    }

    public void setUnit(String unit) {
        tvUnit.setText(unit);
    }

    public String getUnit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c1365883542cc2aad49978bf4db5e78", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c1365883542cc2aad49978bf4db5e78");
        }
        return tvUnit.getText().toString().trim();
    }

    private void addTextWatcher(TextWatcher textWatcher) {
        if (PatchProxy.isSupport(new Object[]{textWatcher}, this, changeQuickRedirect, false, "cd0ffe5986d96627d6f84c83b6128361", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textWatcher}, this, changeQuickRedirect, false, "cd0ffe5986d96627d6f84c83b6128361");
            return;
        }
        etContent.addTextChangedListener(textWatcher);
    }

    public void setWeightClickCallback(WeightClickCallback weightClickCallback) {
        this.weightClickCallback = weightClickCallback;
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    public void setStarStatus(boolean starStatus) {
        if (PatchProxy.isSupport(new Object[]{starStatus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "7ac8d6cd81f8b860de96d29ddb6b694a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{starStatus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "7ac8d6cd81f8b860de96d29ddb6b694a");
            return;
        }
        this.starStatus = starStatus;
        // INVISIBLE rather than GONE keeps the star's space in the layout when it is hidden.
        ivStar.setVisibility(starStatus ? VISIBLE : INVISIBLE);
    }

    private boolean getStarStatus() {
        return this.starStatus;
    }

    private boolean getOpenDefaultTipsAction() {
        return this.openDefaultTipsAction;
    }

    public void setOpenDefaultTipsAction(boolean openDefaultTipsAction) {
        this.openDefaultTipsAction = openDefaultTipsAction;
    }

    private boolean getDefaultStatus() {
        return this.defaultStatus;
    }

    public void setDefaultStatus(boolean defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    private boolean getSettingDefaultValue() {
        return this.settingDefaultValue;
    }

    public void setSettingDefaultValue(boolean settingDefaultValue) {
        this.settingDefaultValue = settingDefaultValue;
    }

    public EmptyStatusChangeCallback getEmptyStatusChangeCallback() {
        return emptyStatusChangeCallback;
    }

    public void setEmptyStatusChangeCallback(EmptyStatusChangeCallback emptyStatusChangeCallback) {
        this.emptyStatusChangeCallback = emptyStatusChangeCallback;
    }

    public ValueChangeListener getOnValueChangeListener() {
        return onValueChangeListener;
    }

    public void setOnValueChangeListener(ValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    /**
     * Called by ClearClickListener after it empties the field; it only hides the tip.
     */
    public void clearError() {
        hideErrorTip();
    }

    /**
     * Views whose later edits reach onValueChangeListener; read once, when the constructor builds
     * the stream, so a view returned only after that is never watched.
     */
    public View[] getEditViews() {
        return new View[]{etContent};
    }

    private void subscribeValueChanges() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e12b3c7fcc358fe4006e1e6f891723a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e12b3c7fcc358fe4006e1e6f891723a");
            return;
        }
        // Per view, TextViewFilter drops anything that is not a TextView, TextChangesFunc turns
        // each remaining one into its stream of later text changes, and flatMap merges those
        // streams so ValueChangeAction runs for every edit in any of them.
        Observable.from(getEditViews())
                .filter(new TextViewFilter(this))
                .flatMap(new TextChangesFunc(this))
                .subscribe(new ValueChangeAction(this));
    }

    /**
     * Takes no argument, so a receiver reads the new state itself, e.g. with getContent.
     */
    public interface EmptyStatusChangeCallback {
        void onEmptyStatusChanged();
    }

    /**
     * Each method receives the trimmed current text of tvWeightUnit or tvUnit when that text is
     * tapped; setWeightUnit and setUnit put new text in place.
     */
    public interface WeightClickCallback {
        void onWeightClick(String oldWeightUnit);

        void onUnitClick(String oldUnit);
    }

    /**
     * 数值发生变化时回调接口
     */
    public interface ValueChangeListener {
        /**
         * Carries no value; a listener reads the new value itself, e.g. through getContent, which
         * trims it.
         */
        void onValueChanged();
    }
}
