/*
 * Renders the fold bar of a dynamic product form and keeps it in step with an integer fold flag
 * held in the activity-scoped DynamicProductViewModel's right view model. bindView registers this
 * view as a scroll listener and installs a click listener. On each click, that listener first
 * sends a tracking event through trackFoldClick and then flips the shared flag between 0 and 1.
 * refresh unregisters the scroll listener. updateFoldState swaps the tip text, its size, the
 * button label and the icon for a given boolean. setFoldTips stores the tip that the true state of
 * updateFoldState shows.
 */
package com.sankuai.meituan.retail.framework.component;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.constant.IntentKeyConstant;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.controller.SellInfoUIStateController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.OtherInfoUIStateAttrBean;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.util.ViewVisibilityUtils;
import com.sankuai.wme.utils.text.TextResources;

/**
 * Component typed on OtherInfoUIStateAttrBean; this class only null-checks the bean and reads none
 * of its fields.
 */
public class OtherInfoUIStateDynamicView extends DynamicAttrComponent2<OtherInfoUIStateAttrBean> {
    @BindView(R.layout.retail_product_bind_relationship)
    public ImageView ivFold;
    @BindView(R.layout.roo_stepper_layout)
    public LinearLayout llFoldBtn;
    @BindView(2131497957)
    public TextView tvFold;
    @BindView(2131497958)
    public TextView tvFoldTips;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true the first time bindScrollView finds the root view visible inside the scroll
     * view; nothing in this class resets it.
     */
    public boolean hasExposed;
    /**
     * Last value passed to setFoldTips, kept raw even when null or empty, and shown as is by
     * updateFoldState(true).
     */
    public String tipsText;
    /**
     * Reused buffer handed to ViewVisibilityUtils.isViewVisible, so each scroll check avoids a new
     * Rect; it is allocated only when the constructor runs its own body.
     */
    public Rect visibleRect;

    static {
        Paladin.record(-4375667945376853721L);
    }

    public OtherInfoUIStateDynamicView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // As in most methods here, when PatchProxy.isSupport reports a redirect the call goes to
        // PatchProxy.accessDispatch and the local body is skipped; here that also skips creating
        // visibleRect.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5cc792601f15b8f45eb47073f3cd8dc9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5cc792601f15b8f45eb47073f3cd8dc9");
            return;
        }
        this.visibleRect = new Rect();
    }

    @Override
    public final SellInfoUIStateController createController(OtherInfoUIStateAttrBean bean) {
        Object[] objArr = {bean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8b4a465aba27ce00867b1636879f855", 4611686018427387904L) ? (SellInfoUIStateController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8b4a465aba27ce00867b1636879f855") : new SellInfoUIStateController(this);
    }

    @Override
    public final void bindView(View view, OtherInfoUIStateAttrBean bean) {
        Object[] objArr = {view, bean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b561e6a82b7e104c096a191239445ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b561e6a82b7e104c096a191239445ac");
            return;
        }
        // super.bindView runs before the null check, so the base class sees even a null bean; a
        // null bean leaves no scroll listener and no click handler.
        super.bindView(view, bean);
        if (bean == null) {
            return;
        }
        // Paired with removeScrollListener in refresh; every bindView with a non-null bean calls
        // addScrollListener again.
        this.activity.addScrollListener(this);
        // isVisible() builds the toggle click listener; it does not test visibility.
        this.llFoldBtn.setOnClickListener(isVisible());
    }

    @Override
    public final void onViewCreated(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed4bf1cb99dd4902cae0161f1f1b2cf2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed4bf1cb99dd4902cae0161f1f1b2cf2");
            return;
        }
        super.onViewCreated(view);
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3a578f8c71464a692a219b5d07d8e85", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3a578f8c71464a692a219b5d07d8e85")).intValue();
        }
        return Paladin.trace(R.layout.retail_product_fold_layout);
    }

    @Override
    @Nullable
    public final View[] getEditableViews() {
        // Empty but non-null array: this bar offers no editable inputs, even though the annotation
        // allows null.
        return new View[0];
    }

    private int self() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns 0 only when the shared fold flag is exactly 1, otherwise 1: flag 0 gives 1, flag
        // 1 gives 0, and any other value such as 2 gives 1. Used as button_nm in tracking, and
        // because tracking runs before the toggle it reflects the state before the click.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9e35aedc787a2e6174a4d837d926fc1", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9e35aedc787a2e6174a4d837d926fc1")).intValue() : (isFoldedClosed() == 0 || isFoldedClosed() != 1) ? 1 : 0;
    }

    @IntentKeyConstant.RetailEditFoodActivity
    private int isNotFromEdit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Reads the mode field of the activity-scoped view model; trackFoldClick picks one page id
        // for mode 1 and the other for any other mode.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f05cc3d3c26f0067971ce73fc6e31dd8", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f05cc3d3c26f0067971ce73fc6e31dd8")).intValue() : ViewModelProviders.of(this.activity).get(DynamicProductViewModel.class).mode;
    }

    // Page source for tracking; Integer.MIN_VALUE when no product activity or intent is available
    private int getCategoryAttrActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2de2e77e743cc6e39efbaca351b5e8ed", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2de2e77e743cc6e39efbaca351b5e8ed")).intValue();
        }
        // from_audit_list is checked after from_type, so it wins: from_type 4 together with
        // from_audit_list 1 gives 17. Only after both overrides is a remaining -1 replaced by 6.
        if (getProductActivity() != null && getProductActivity().getIntent() != null) {
            int oceanPageSource = getProductActivity().getOceanPageSource();
            Intent intent = getProductActivity().getIntent();
            int intExtra = IntentExtras.getIntExtra(intent, "from_type", 0);
            if (intExtra == 3 || intExtra == 4) {
                oceanPageSource = 16;
            }
            if (IntentExtras.getIntExtra(intent, "from_audit_list", 0) == 1) {
                oceanPageSource = 17;
            }
            if (oceanPageSource == -1) {
                return 6;
            }
            return oceanPageSource;
        }
        return Integer.MIN_VALUE;
    }

    @Override
    public final void bindScrollView(@NonNull ScrollView scrollView) {
        Object[] objArr = {scrollView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "04620b71bab275f1b720417daa93ea9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "04620b71bab275f1b720417daa93ea9c");
            return;
        }
        super.bindScrollView(scrollView);
        // Exposure is latched: once true it stays true, while the visibility test still runs on
        // every scroll callback.
        if (ViewVisibilityUtils.isViewVisible(this.rootView, scrollView, this.visibleRect) && !this.hasExposed) {
            this.hasExposed = true;
        }
    }

    @Override
    public final void refresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19a909006d15b14762c32007b4b51b50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19a909006d15b14762c32007b4b51b50");
            return;
        }
        super.refresh();
        // Undoes the addScrollListener from bindView after super.refresh; a later bindView with a
        // bean adds the listener back.
        this.activity.removeScrollListener(this);
    }

    private View.OnClickListener isVisible() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc3ab2bde8fbe0b5a14618e40ed1929b", 4611686018427387904L) ? (View.OnClickListener) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc3ab2bde8fbe0b5a14618e40ed1929b") : new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Tracking is sent before the flag changes, so button_nm describes the state
                // before the click.
                OtherInfoUIStateDynamicView.this.trackFoldClick();
                // Toggle: flag 0 becomes 1, and any other value, including 1, becomes 0; each
                // branch repeats the ViewModelProviders lookup, which yields the same
                // activity-scoped instance.
                if (ViewModelProviders.of(OtherInfoUIStateDynamicView.this.activity).get(DynamicProductViewModel.class).getRightViewModel().getIntValue().intValue() == 0) {
                    ViewModelProviders.of(OtherInfoUIStateDynamicView.this.activity).get(DynamicProductViewModel.class).getRightViewModel().setValue(1);
                } else {
                    ViewModelProviders.of(OtherInfoUIStateDynamicView.this.activity).get(DynamicProductViewModel.class).getRightViewModel().setValue(0);
                }
            }
        };
    }

    private int isFoldedClosed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Raw fold flag from the shared view model; self() and the click listener compare it with
        // 0 and 1.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e185749a8fb564d6cf015911a58cfbb", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e185749a8fb564d6cf015911a58cfbb")).intValue() : ViewModelProviders.of(this.activity).get(DynamicProductViewModel.class).getRightViewModel().getIntValue().intValue();
    }

    public final void updateFoldState(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d721f1981916c77b2e9b51643d8f427", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d721f1981916c77b2e9b51643d8f427");
        } else if (z) {
            // tipsText is shown as stored, without the default-string fallback that setFoldTips
            // applies, so a null value leaves the tip empty.
            this.tvFoldTips.setText(this.tipsText);
            this.tvFoldTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            this.tvFold.setText(R.string.retail_product_edit_unfold);
            this.ivFold.setImageResource(Paladin.trace(R.drawable.retail_product_ic_unfold));
        } else {
            // The false state shows the styled hint built by markSuppressNextChange at 12sp, with
            // the fold label and icon.
            this.tvFoldTips.setText(markSuppressNextChange());
            this.tvFoldTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            this.tvFold.setText(R.string.retail_product_edit_fold);
            this.ivFold.setImageResource(Paladin.trace(R.drawable.retail_product_ic_fold));
        }
    }

    private SpannableString markSuppressNextChange() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "715a4539d610269324b9e1b3356cb12c", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "715a4539d610269324b9e1b3356cb12c");
        }
        // The text is three concatenated pieces: the prefix is 14 characters and the middle piece
        // 16, so the span range 14 to 30 covers exactly the middle piece.
        String str = "想要设置\"力荐\"标签？请前往" + "商品列表-商品配置-力荐标签设置" + "进行设置与管理";
        SpannableString spannableString = new SpannableString(str);
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, and StyleSpan(1) on the next line is
        // Typeface.BOLD; changing the length of any piece means moving both offsets in both spans.
        spannableString.setSpan(new ForegroundColorSpan(TextResources.getColor4(R.color.color_666666)), 14, 30, 17);
        spannableString.setSpan(new StyleSpan(1), 14, 30, 17);
        return spannableString;
    }

    public final void trackFoldClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "199ed2554d5feba898f4fc1e4905f09c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "199ed2554d5feba898f4fc1e4905f09c");
            return;
        }
        // Both guards matter: spu_id needs the product activity, and Integer.MIN_VALUE marks a
        // missing intent. getCategoryAttrActivity is evaluated again below for page_source.
        if (getProductActivity() != null && getCategoryAttrActivity() != Integer.MIN_VALUE) {
            // The page id depends on whether isNotFromEdit() is 1; index is always 0, and
            // button_nm comes from self().
            AnalyticsHelper.createBuilder(isNotFromEdit() == 1 ? "c_rqzhovbq" : "c_rysx78qa", "b_ixvoza_online_e_kwjh0r80_mc").addParam("spu_id", Long.valueOf(getProductActivity().getProductId())).addParam("button_nm", Integer.valueOf(self())).addParam("index", 0).addParam("page_source", Integer.valueOf(getCategoryAttrActivity())).sendClick();
        }
    }

    public final void setFoldTips(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d970f9c1bc9df3f499126ad25a6ff27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d970f9c1bc9df3f499126ad25a6ff27");
            return;
        }
        // Null or empty input shows the default tip resource, yet tipsText below still records the
        // raw argument.
        if (TextUtils.isEmpty(str)) {
            this.tvFoldTips.setText(R.string.retail_product_edit_fold_status_tips);
        } else {
            this.tvFoldTips.setText(str);
        }
        this.tipsText = str;
    }
}
