/*
 * A vertical row that shows one food label: a title, an action text and an optional content area,
 * all inflated into the row itself. setLabelData applies the key first and then the values. The
 * key sets the title, styles the action text by input type and resets the row to divider shown and
 * content hidden. The values are stored and passed to the subclass's setContent, which decides how
 * to show them. A tap on the action text hands the current key and values to the registered
 * listener. getLayoutId is called from this constructor, before any subclass constructor body
 * runs, so an override must not rely on subclass fields.
 */
package com.sankuai.wme.label.form;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.FoodLabelInputType;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.FoodLabelUtils;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.ViewDrawableUtils;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

public abstract class AbstractFoodLabelView extends LinearLayout implements FoodLabelItemView {
    private static final float drawablePaddingDp = 5.0f;
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.divider)
    public View divider;
    /**
     * Null until setKeyInfo runs; it is passed to the listener on every tap of the action text.
     */
    protected FoodLabelKeyInfo keyInfo;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    /**
     * May be null; a tap on the action text is then ignored.
     */
    private FoodLabelItemView.PeriodListener onActionListener;
    @BindView(R.id.tv_action)
    public TextView tvAction;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Holds the list passed to setValueInfos itself, so later changes the caller makes to that
     * list show up here and in the listener callback.
     */
    protected ArrayList<FoodLabelValueInfo> valueInfos;

    public abstract void setContent(@NonNull ArrayList<FoodLabelValueInfo> arrayList);

    public AbstractFoodLabelView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When a patch handles the constructor, the inflate and bind step below is skipped and the
        // bound fields stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9a725fd74fadd72ee027ced8ac3cc53b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9a725fd74fadd72ee027ced8ac3cc53b");
        } else {
            // Inflating with this view as the root attaches the layout's children here and returns
            // this view, so ButterKnife fills this object's @BindView fields.
            ButterKnife.bind(LayoutInflater.from(context).inflate(getLayoutId(), this));
        }
    }

    @LayoutRes
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // Falls back to the shared food_label_input_view layout, resolved through PaladinResolver,
        // unless a patch supplies the id.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "94c5e1a5ff4c3a17f70378658b8668b0", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "94c5e1a5ff4c3a17f70378658b8668b0")).intValue() : PaladinResolver.resolve(R.layout.food_label_input_view);
    }

    @Override
    public final void setLabelData(@NonNull FoodLabelKeyInfo foodLabelKeyInfo, @NonNull ArrayList<FoodLabelValueInfo> arrayList) {
        Object[] objArr = {foodLabelKeyInfo, arrayList};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1cd7e43e792370a3c404e74fa0ce31e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1cd7e43e792370a3c404e74fa0ce31e6");
            return;
        }
        // The key must be applied before the values, because setKeyInfo hides the content area and
        // setContent may then show it; the reverse order would hide content that had just been
        // filled.
        setKeyInfo(foodLabelKeyInfo);
        setValueInfos(arrayList);
    }

    @Override
    public final void setKeyInfo(@NonNull FoodLabelKeyInfo foodLabelKeyInfo) {
        Object[] objArr = {foodLabelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fe74184bd8659464b7b6448e88972093", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fe74184bd8659464b7b6448e88972093");
            return;
        }
        this.keyInfo = foodLabelKeyInfo;
        setTitle(foodLabelKeyInfo.labelName, foodLabelKeyInfo.isRequired());
        setAction(foodLabelKeyInfo.getInputType());
        // Puts the row into its empty state until values arrive through setValueInfos.
        this.divider.setVisibility(View.VISIBLE);
        this.llContent.setVisibility(View.GONE);
    }

    @Override
    public final void setValueInfos(@NonNull ArrayList<FoodLabelValueInfo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7e4b7b5f350c5244085dae6bf8975d6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7e4b7b5f350c5244085dae6bf8975d6c");
            return;
        }
        this.valueInfos = arrayList;
        // Subclasses receive the same list that getValueInfos later returns.
        setContent(this.valueInfos);
    }

    @Override
    public final void hideDivider() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0a69f52a8d6d3ce4d2a15b6cf0a3e521", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0a69f52a8d6d3ce4d2a15b6cf0a3e521");
        } else {
            // This stays hidden only until setKeyInfo runs again or a subclass shows the divider,
            // as the ext view does for an empty list.
            this.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public final ArrayList<FoodLabelValueInfo> getValueInfos() {
        return this.valueInfos;
    }

    @Override
    public final FoodLabelKeyInfo getKeyInfo() {
        return this.keyInfo;
    }

    @OnClick({R.id.tv_action})
    public void onViewClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3611f49f809fdf546e97db6ff5243556", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3611f49f809fdf546e97db6ff5243556");
        } else if (this.onActionListener != null) {
            this.onActionListener.onAction(this.keyInfo, this.valueInfos);
        }
    }

    public void setAction(FoodLabelInputType foodLabelInputType) {
        Object[] objArr = {foodLabelInputType};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2673e1b0a4709f7232a8941b87530582", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2673e1b0a4709f7232a8941b87530582");
            return;
        }
        // The input type must be non-null, since switching on a null enum throws
        // NullPointerException. INPUT and the three multi-select or appendable types get the edit
        // style. RADIO and RADIO_INPUT get a hint text with an arrow. Any other type leaves the
        // action text as the layout defines it.
        switch (foodLabelInputType) {
            case INPUT:
                setActionModeEdit(this.tvAction);
                return;
            case RADIO:
                setActionModeHint(this.tvAction, "请选择");
                return;
            case RADIO_INPUT:
                setActionModeHint(this.tvAction, "可选择或直接输入");
                return;
            case MULTI_SELECT:
            case MULTI_SELECT_APPENDABLE:
            case RADIO_APPENDABLE:
                setActionModeEdit(this.tvAction);
                return;
            default:
                return;
        }
    }

    public void setActionModeContent(@NonNull TextView textView, String str) {
        Object[] objArr = {textView, str};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "94c9ab96da9a814f9d90d8f5c60507c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "94c9ab96da9a814f9d90d8f5c60507c1");
            return;
        }
        // Differs from setActionModeHint only in the text color; both show the small right arrow,
        // with 5 dp converted to pixels as the gap between text and icon.
        textView.setText(str);
        textView.setTextColor(getContext().getResources().getColor(R.color.base_text_color_body));
        textView.setCompoundDrawablePadding(DensityUtils2.dpToPx(getContext(), 5.0f));
        ViewDrawableUtils.setDrawables(textView, -1, -1, PaladinResolver.resolve(R.drawable.product_arrow_right_small), -1);
    }

    public void setActionModeHint(@NonNull TextView textView, String str) {
        Object[] objArr = {textView, str};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f6311e8c1bd2bedc32292be51ba1d577", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f6311e8c1bd2bedc32292be51ba1d577");
            return;
        }
        textView.setText(str);
        textView.setTextColor(getContext().getResources().getColor(R.color.base_text_color_hint));
        textView.setCompoundDrawablePadding(DensityUtils2.dpToPx(getContext(), 5.0f));
        ViewDrawableUtils.setDrawables(textView, -1, -1, PaladinResolver.resolve(R.drawable.product_arrow_right_small), -1);
    }

    public void setActionModeEdit(@NonNull TextView textView) {
        Object[] objArr = {textView};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5c8487b7baece8ce990efa260a810f97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5c8487b7baece8ce990efa260a810f97");
            return;
        }
        // Edit mode uses a string resource, a yellow color and an icon passed to setDrawables in a
        // different slot from the arrow in the other two modes.
        textView.setText(R.string.edit);
        textView.setTextColor(getContext().getResources().getColor(R.color.yellow_FFD161));
        textView.setCompoundDrawablePadding(DensityUtils2.dpToPx(getContext(), 5.0f));
        ViewDrawableUtils.setDrawables(textView, PaladinResolver.resolve(R.drawable.ic_edit_comment), -1, -1, -1);
    }

    public void setTitle(String str, boolean z) {
        Object[] objArr = {str, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "782ccaea9d579acc22c781d8ba48e8a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "782ccaea9d579acc22c781d8ba48e8a6");
        } else if (TextUtils.isEmpty(str) || this.tvTitle == null) {
        } else {
            if (z) {
                // Required labels get their title formatted by FoodLabelUtils, which returns
                // something setText accepts.
                this.tvTitle.setText(FoodLabelUtils.formatRequiredTitle(str, getContext()));
            } else {
                this.tvTitle.setText(str);
            }
        }
    }

    @Override // com.sankuai.wme.label.form.FoodLabelItemView
    public void setActionListener(FoodLabelItemView.PeriodListener periodListener) {
        // Passing null turns later action taps into no-ops.
        this.onActionListener = periodListener;
    }
}
