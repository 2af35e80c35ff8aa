/*
 * Base LinearLayout for one food label form row: a title, an action TextView, a divider and a
 * content container, inflated in the constructor and bound by ButterKnife. setData feeds the key
 * info first, which sets the title, picks the action style from the input type, and resets the
 * divider to visible and the content to hidden. It then feeds the values, which are stored and
 * passed to the subclass's setContent. The data setters are final, so subclasses change behaviour
 * through setContent, getLayoutId and the overridable action and title helpers. Most methods first
 * offer the call to PatchProxy and skip their own body when a patch redirect handles it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.form;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.label.FoodLabelInputType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelTextFormatter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelView;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.TextViewDrawableUtils;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public abstract class AbstractFoodLabelView extends LinearLayout
        implements FoodLabelView {

    /**
     * Gap in dp between the action text and its drawable; DensityUtils converts it to px on each
     * use.
     */
    private static final float drawablePaddingDp = 5;

    // Hot-patch redirect, set by the patch loader
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by setKeyInfo; it is null until then and is returned as is by getKeyInfo.
     */
    protected FoodLabelKeyInfo keyInfo;
    /**
     * The caller's own list, not a copy, stored by setValueInfos, so later changes to that list
     * show through getValueInfos.
     */
    protected ArrayList<FoodLabelValueInfo> valueInfos;

    private FoodLabelView.ActionListener actionListener;

    /**
     * Filled by the generated AbstractFoodLabelView_ViewBinding during the constructor; all four
     * fields are null again after unbind.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_action)
    public TextView tvAction;
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;

    /**
     * Inflates getLayoutId() into this layout and binds the views, so the bound fields exist
     * before any setter runs. When a patch redirect is present, the local inflate and bind are
     * skipped.
     */
    public AbstractFoodLabelView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bf331886c65c92a4563c91ef914ccfa3",
                6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bf331886c65c92a4563c91ef914ccfa3",
                    new Class[]{Context.class}, void.class);
        } else {
            // Inflating with this as root attaches the layout and returns this, so ButterKnife
            // binds against the view itself.
            ButterKnife.bind(LayoutInflater.from(context).inflate(getLayoutId(), this));
        }
    }

    /**
     * Invoked from the superclass constructor, so an override runs before the subclass's own field
     * initializers and must not rely on them.
     */
    @LayoutRes
    public int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.food_label_input_view;
    }

    /**
     * Order matters: setKeyInfo resets the divider and content visibility, then setValueInfos sets
     * the final state through setContent. Reversing the two calls would leave the content hidden.
     */
    @Override
    public final void setData(@NonNull FoodLabelKeyInfo keyInfo, @NonNull ArrayList<FoodLabelValueInfo> valueInfos) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{keyInfo, valueInfos}, this, changeQuickRedirect, false, "802af834eec5c83bd4d23585b252b7a1",
                4611686018427387904L, new Class[]{FoodLabelKeyInfo.class, ArrayList.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{keyInfo, valueInfos}, this, changeQuickRedirect, false, "802af834eec5c83bd4d23585b252b7a1",
                    new Class[]{FoodLabelKeyInfo.class, ArrayList.class}, void.class);
        } else {
            setKeyInfo(keyInfo);

            setValueInfos(valueInfos);
        }
    }

    /**
     * Stores keyInfo, then sets the title and the action style. keyInfo must be non-null, because
     * its labelName, isRequired and getInputType are read directly.
     */
    @Override
    public final void setKeyInfo(@NonNull FoodLabelKeyInfo keyInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{keyInfo}, this, changeQuickRedirect, false, "653a788fbe2aecc59a62e9ac49ba18bd",
                4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{keyInfo}, this, changeQuickRedirect, false, "653a788fbe2aecc59a62e9ac49ba18bd",
                    new Class[]{FoodLabelKeyInfo.class}, void.class);
        } else {
            this.keyInfo = keyInfo;

            setTitle(keyInfo.labelName, keyInfo.isRequired());

            setAction(keyInfo.getInputType());
            // Resets the row to the empty look, which undoes any earlier hideDivider, so
            // hideDivider has to be called after setKeyInfo.
            divider.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the list and delegates display to the subclass's setContent; nothing here checks the
     * list for null or emptiness.
     */
    @Override
    public final void setValueInfos(@NonNull ArrayList<FoodLabelValueInfo> valueInfos) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{valueInfos}, this, changeQuickRedirect, false, "a5691c24f7b9e573662406e2e59fea35",
                4611686018427387904L, new Class[]{ArrayList.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{valueInfos}, this, changeQuickRedirect, false, "a5691c24f7b9e573662406e2e59fea35",
                    new Class[]{ArrayList.class}, void.class);
        } else {
            this.valueInfos = valueInfos;

            setContent(this.valueInfos);
        }
    }

    /**
     * Only hides the divider; a later setKeyInfo, or a subclass's setContent, may show it again.
     */
    @Override
    public final void hideDivider() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "426493de604f0146a2610050dc75d164",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "426493de604f0146a2610050dc75d164", new Class[0],
                    void.class);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Called by setValueInfos with the list it has just stored; subclasses decide how values,
     * including an empty list, appear.
     */
    public abstract void setContent(@NonNull ArrayList<FoodLabelValueInfo> valueInfos);

    /**
     * Null until setValueInfos or setData has run.
     */
    @Override
    public final ArrayList<FoodLabelValueInfo> getValueInfos() {
        Exist.b(Exist.a() ? 1 : 0);
        return valueInfos;
    }

    @Override
    public final FoodLabelKeyInfo getKeyInfo() {
        Exist.b(Exist.a() ? 1 : 0);
        return keyInfo;
    }

    /**
     * Wired to tv_action by the generated binding through a debouncing listener; locally, the body
     * only offers the call to PatchProxy.
     */
    @OnClick(R.id.tv_action)
    public void onViewClicked() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f51735c40022bdd0923d2604511cd91a",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f51735c40022bdd0923d2604511cd91a", new Class[0],
                    void.class);
        }
    }

    /**
     * Picks the action style from the input type. INPUT, RADIO_APPENDABLE, MULTI_SELECT and
     * MULTI_SELECT_APPENDABLE get the edit style, while RADIO_INPUT and RADIO each get a hint with
     * their own text. For example, RADIO gives hint-coloured text with the small right arrow. Any
     * type not listed leaves tvAction as it was, and a null type throws NullPointerException at
     * the switch.
     */
    public void setAction(FoodLabelInputType foodLabelInputType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{foodLabelInputType}, this, changeQuickRedirect, false, "e4d56775a16b2df91ae123d3c34400dc",
                4611686018427387904L, new Class[]{FoodLabelInputType.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelInputType}, this, changeQuickRedirect, false, "e4d56775a16b2df91ae123d3c34400dc",
                    new Class[]{FoodLabelInputType.class}, void.class);
        } else {
            switch (foodLabelInputType) {
                case INPUT:
                    setActionModeEdit(tvAction);
                    break;
                case RADIO_INPUT:
                    setActionModeHint(tvAction, "可选择或直接输入");
                    break;
                case RADIO:
                    setActionModeHint(tvAction, "请选择");
                    break;
                case RADIO_APPENDABLE:
                    setActionModeEdit(tvAction);
                    break;
                case MULTI_SELECT:
                    setActionModeEdit(tvAction);
                    break;
                case MULTI_SELECT_APPENDABLE:
                    setActionModeEdit(tvAction);
                    break;
            }
        }
    }

    /**
     * Shows the given text in the body colour with the small right arrow in the third drawable
     * slot; only the colour differs from setActionModeHint.
     */
    public void setActionModeContent(@NonNull TextView tvAction, String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tvAction, str}, this, changeQuickRedirect, false, "ced08a40d34283757ccfe8d7aa4f03d4",
                4611686018427387904L, new Class[]{TextView.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tvAction, str}, this, changeQuickRedirect, false, "ced08a40d34283757ccfe8d7aa4f03d4",
                    new Class[]{TextView.class, String.class}, void.class);
        } else {
            tvAction.setText(str);
            tvAction.setTextColor(getContext().getResources().getColor(R.color.base_text_color_body));
            tvAction.setCompoundDrawablePadding(DensityUtils.dip2px(getContext(), drawablePaddingDp));
            TextViewDrawableUtils.setDrawables(tvAction, -1, -1, R.drawable.arrow_right_small, -1);
        }
    }

    /**
     * Same look as setActionModeContent but with the hint colour; setAction uses it for the
     * RADIO_INPUT and RADIO types.
     */
    public void setActionModeHint(@NonNull TextView tvAction, String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tvAction, str}, this, changeQuickRedirect, false, "4edfa5aef6d739b807d18fdb69d11716",
                4611686018427387904L, new Class[]{TextView.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tvAction, str}, this, changeQuickRedirect, false, "4edfa5aef6d739b807d18fdb69d11716",
                    new Class[]{TextView.class, String.class}, void.class);
        } else {
            tvAction.setText(str);
            tvAction.setTextColor(getContext().getResources().getColor(R.color.base_text_color_hint));
            tvAction.setCompoundDrawablePadding(DensityUtils.dip2px(getContext(), drawablePaddingDp));
            TextViewDrawableUtils.setDrawables(tvAction, -1, -1, R.drawable.arrow_right_small, -1);
        }
    }

    /**
     * Sets the edit string in green and puts ic_edit_comment in the first drawable slot, instead
     * of the arrow in the third slot that the other two modes use.
     */
    public void setActionModeEdit(@NonNull TextView tvAction) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tvAction}, this, changeQuickRedirect, false, "6a22d7b566a25af39b4832fbcf85feb3",
                4611686018427387904L, new Class[]{TextView.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tvAction}, this, changeQuickRedirect, false, "6a22d7b566a25af39b4832fbcf85feb3",
                    new Class[]{TextView.class}, void.class);
        } else {
            tvAction.setText(R.string.edit);
            tvAction.setTextColor(getContext().getResources().getColor(R.color.green));
            tvAction.setCompoundDrawablePadding(DensityUtils.dip2px(getContext(), drawablePaddingDp));
            TextViewDrawableUtils.setDrawables(tvAction, R.drawable.ic_edit_comment, -1, -1, -1);
        }
    }

    /**
     * Leaves the current title untouched when labelName is null or empty or tvTitle is not bound.
     * A required label goes through FoodLabelTextFormatter.formatRequired; otherwise the plain
     * name is shown.
     */
    public void setTitle(String labelName, boolean required) {
        Exist.b(Exist.a() ? 1 : 0);
        // The boolean is passed to PatchProxy boxed as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{labelName, new Byte(required ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "d3fb2e59b9d32d940355733975839861", 4611686018427387904L, new Class[]{String.class, boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{labelName, new Byte(required ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                    "d3fb2e59b9d32d940355733975839861", new Class[]{String.class, boolean.class}, void.class);
        } else {
            if (TextUtils.isEmpty(labelName) || null == tvTitle) {
                return;
            }

            if (required) {
                tvTitle.setText(FoodLabelTextFormatter.formatRequired(labelName, getContext()));
            } else {
                tvTitle.setText(labelName);
            }
        }
    }

    /**
     * Only stores the listener; unlike the other setters, it has no PatchProxy check and is not
     * final.
     */
    @Override
    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }
}
