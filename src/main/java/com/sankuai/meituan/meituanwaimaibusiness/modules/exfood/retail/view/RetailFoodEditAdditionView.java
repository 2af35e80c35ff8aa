/*
 * Edit-screen section for a retail product's extra fields: sale time, the sign and package labels
 * with a package sub-attribute, minimum order count, category, place of origin and taste. product
 * must be assigned before bindProduct is called with an edit mode; bindProduct then fills the
 * widgets from the product. Label taps change product.wmProductLabelVos in place through the
 * shared labelVos list and redraw through bindLabels, while the set* methods copy field text back
 * into a product when they are called. Sale time and category are edited on other screens, started
 * for a result under request codes 1006 and 1008. Most methods open with a PatchProxy check that,
 * when it reports support, hands the call to accessDispatch and skips the body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.EditFoodSaleTimeActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductLabelVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.wme.openhour.TimeRange;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.util.FoodSaleTimeUtil;
import com.sankuai.wme.utils.text.StringUtils;

/**
 * Inflates its own layout only in the XML constructor; the widget fields below are then filled by
 * RetailFoodEditAdditionView$$ViewInjector.
 */
public class RetailFoodEditAdditionView extends LinearLayout {
    /**
     * Static redirect target passed to every PatchProxy check in this class, including the
     * per-step checks inside bindProduct.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @InjectView(R.id.tv_food_character)
    public TextView tvFoodCharacter;
    @InjectView(R.id.ll_sell_time)
    public LinearLayout mLlSellTime;
    /**
     * mSaleDays and tvSaleDays name the same tv_sale_days widget; bindProduct writes the sale days
     * through tvSaleDays.
     */
    @InjectView(R.id.tv_sale_days)
    public TextView mSaleDays;
    @InjectView(R.id.tv_sale_days)
    public TextView tvSaleDays;
    @InjectView(R.id.maxSignHint)
    public TextView mMaxSignHint;
    @InjectView(R.id.tv_label_package)
    public TextView mTvLabelPackage;
    @InjectView(R.id.tv_label_sign)
    public TextView mTvLabelSign;
    @InjectView(R.id.ed_sub_attr)
    public EditText mEdSubAttr;
    @InjectView(R.id.ll_sub_attr)
    public LinearLayout mLlSubAttr;
    @InjectView(R.id.ed_food_mini_count)
    public EditText mEdFoodMiniCount;
    @InjectView(R.id.tv_sale_part_time)
    public TextView tvSalePartTime;
    @InjectView(R.id.ll_food_edit_addtion)
    public LinearLayout llFoodEditAddtion;
    @InjectView(R.id.divider_food_saletime)
    public ImageView dividerFoodSaletime;
    @InjectView(R.id.ll_sell_day)
    public LinearLayout llSellDay;
    @InjectView(R.id.ll_sell_part_time)
    public LinearLayout llSellPartTime;
    @InjectView(R.id.tv_tag_name)
    public TextView tvSaleTimeDay;
    @InjectView(R.id.tv_food_category_edit)
    public TextView mTvFoodCategoryEdit;
    @InjectView(R.id.tv_food_category)
    public TextView mTvFoodCategory;
    @InjectView(R.id.iv_food_category)
    public ImageView mIvFoodCategory;
    @InjectView(R.id.ed_place_of_origin)
    public EditText mEdPlaceOfOrigin;
    @InjectView(R.id.tv_place_of_origin)
    public TextView mTvPlaceOfOrigin;
    @InjectView(R.id.ed_food_taste)
    public EditText mEdFoodTaste;
    /**
     * The context, cast to Activity by both constructors. It starts the sale-time editor, reaches
     * the category screen through getActivity, and is passed to FoodSaleTimeUtil for parsing and
     * formatting.
     */
    private Activity activity;
    // 1: on sale all the time, 2: custom sale time
    private int saleTimeMode;
    /**
     * Sale times parsed from product.shippingTimeX by FoodSaleTimeUtil.parseSaleTimes, as a list
     * of TimeRange lists. It is left unchanged when parsing yields null.
     */
    public ArrayList<ArrayList<TimeRange>> saleTimeGroups;
    /**
     * Per-day checked flags derived from saleTimeGroups; bindProduct formats them into tvSaleDays
     * only when the map is non-null.
     */
    public HashMap<Integer, Boolean> saleDayChecked;
    /**
     * Time slots derived from the groups and the checked days. After a successful parse,
     * bindProduct replaces a null result with an empty list, so formatting always receives a list.
     */
    public ArrayList<TimeRange> partTimeSlots;
    /**
     * The same list object as product.wmProductLabelVos, so adding or removing a label here
     * changes the product directly. groupId 1 marks the sign label, and groupId 2 marks the
     * package label that carries the subAttr text.
     */
    public List<WmProductLabelVo> labelVos;
    /**
     * Must be assigned before bindProduct, which reads it in its first steps and keeps editing its
     * label list afterwards. onClickSaleTime hands it to the sale-time editor.
     */
    public WmProductSpuVo product;
    /**
     * Whether labelVos held a groupId 2 entry at the last bindLabels; a package tap reads it to
     * decide between removing and adding.
     */
    private boolean subAttrSelected;
    /**
     * Whether labelVos held a groupId 1 entry at the last bindLabels; a sign tap reads it to
     * decide between removing and adding.
     */
    private boolean signLabelSelected;
    @InjectView(R.id.ll_retail_origin_place_correction)
    public LinearLayout mLlRetailOriginPlaceCorrection;
    @InjectView(R.id.tv_retail_origin_place_correction)
    public TextView mTvRetailOriginPlaceCorrection;
    @InjectView(R.id.ll_retail_classify_correction)
    public LinearLayout mLlRetailClassifyCorrection;
    @InjectView(R.id.tv_retail_classify_correction)
    public TextView mTvRetailClassifyCorrection;

    /**
     * Lets RetailFoodEditAdditionView$1, a separate class, read the private activity.
     */
    public static Activity getActivity(RetailFoodEditAdditionView retailFoodEditAdditionView) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return retailFoodEditAdditionView.activity;
    }

    /**
     * Lets the sign-label listener read the private flag. The value reflects the list as of the
     * last bindLabels, not the list at call time.
     */
    public static boolean isSignLabelSelected(RetailFoodEditAdditionView retailFoodEditAdditionView) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return retailFoodEditAdditionView.signLabelSelected;
    }

    /**
     * Counterpart for the package flag, read by the package-label listener.
     */
    public static boolean isSubAttrSelected(RetailFoodEditAdditionView retailFoodEditAdditionView) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return retailFoodEditAdditionView.subAttrSelected;
    }

    /**
     * Neither inflates nor injects, so the widget fields stay null here. context must be an
     * Activity, or the cast below throws ClassCastException.
     */
    public RetailFoodEditAdditionView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5030e1e6276de11327b2336bc39a710d", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5030e1e6276de11327b2336bc39a710d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.saleTimeMode = 1;
        this.activity = (Activity) context;
    }

    /**
     * Sets saleTimeMode to 1 like the other constructor, but also inflates
     * retail_view_edit_food_addition and binds its widgets, so only views built this way have
     * their widget fields filled here.
     */
    public RetailFoodEditAdditionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c81c1e2a7ca0ffeb2088ceed43f602b3", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c81c1e2a7ca0ffeb2088ceed43f602b3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.saleTimeMode = 1;
        // Passing this as the root attaches the inflated children to this LinearLayout and returns
        // this same view, which becomes the search root for ButterKnife.
        View view = LayoutInflater.from(context).inflate(R.layout.retail_view_edit_food_addition, this);
        this.activity = (Activity) context;
        // Fills every @InjectView field and hooks up the tv_tag_name tap; every later use of those
        // fields depends on this having run.
        ButterKnife.inject(this, view);
    }

    /**
     * i is the edit mode. Modes 1 and 2 draw category and origin in the untouched style, any other
     * value uses the editable style, and only mode 0 lets a category tap open the category screen.
     * The steps run in a fixed order: flags reset, label list shared, sale time resolved and
     * drawn, labels drawn, then min count, category, origin and taste. Each later step has its own
     * PatchProxy check, so a redirect replaces only that step. Calling this again rebinds from the
     * current product and replaces the listeners set before.
     */
    public final void bindProduct(int i) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8e80d1b5c12a043cb69ecf625096a4b4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8e80d1b5c12a043cb69ecf625096a4b4", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.subAttrSelected = false;
        this.signLabelSelected = false;
        // If the product has no label list, a new empty list is created and stored back on the
        // product, so from here on labelVos and the product share one list.
        if (this.product.wmProductLabelVos != null) {
            this.labelVos = this.product.wmProductLabelVos;
        } else {
            this.labelVos = new ArrayList();
            this.product.wmProductLabelVos = this.labelVos;
        }
        // 9 and 10 are the same limits the focus listeners later pass to FoodUtil.isEditTextLegal
        // for these two fields.
        FoodUtil.setEditTextMaxLength(this.mEdSubAttr, 9);
        FoodUtil.setEditTextMaxLength(this.mEdFoodMiniCount, 10);
        // The hint text is the value saved under "key_sign_product_tip"; if nothing is saved, the
        // default passed here is null.
        this.mMaxSignHint.setText(PersistenceManager.getInstance().getString("key_sign_product_tip", (String) null));
        // Chooses the sale-time mode. A null or empty shippingTimeX gives mode 1 and anything else
        // gives mode 2, which the parse step below can still turn back to 1.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a586d15d2b98ec2893dbd39e457a1a06", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a586d15d2b98ec2893dbd39e457a1a06", new Class[0], Void.TYPE);
        } else if (TextUtils.isEmpty(this.product.shippingTimeX)) {
            this.saleTimeMode = 1;
        } else {
            this.saleTimeMode = 2;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59888de42cef56f952d40a0a24cbca16", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59888de42cef56f952d40a0a24cbca16", new Class[0], Void.TYPE);
        } else {
            // Parses shippingTimeX with the activity as context. This runs even in mode 1, when
            // shippingTimeX is empty.
            ArrayList<ArrayList<TimeRange>> timeGroups = FoodSaleTimeUtil.parseSaleTimes(this.activity, this.product.shippingTimeX);
            if (timeGroups != null) {
                this.saleTimeGroups = timeGroups;
                if (this.saleTimeGroups != null) {
                    this.saleDayChecked = FoodSaleTimeUtil.getSaleDays(this.saleTimeGroups);
                }
                if (!(timeGroups == null || this.saleDayChecked == null)) {
                    this.partTimeSlots = FoodSaleTimeUtil.getPartTimeSlots(this.saleTimeGroups, this.saleDayChecked);
                }
                // Reached only after a successful parse; it keeps partTimeSlots non-null for the
                // formatting step below.
                if (this.partTimeSlots == null) {
                    this.partTimeSlots = new ArrayList<>();
                }
            } else {
                // A null parse forces mode 1 even when shippingTimeX was non-empty, so such a
                // product is shown with the mode 1 text and hidden rows. saleTimeGroups,
                // saleDayChecked and partTimeSlots then keep whatever values they held before.
                this.saleTimeMode = 1;
            }
        }
        // Mode 1 hides the day row, the part-time row and their divider, and shows
        // food_saletime_all on tvSaleTimeDay. Mode 2 shows all three, shows food_saletime_manu,
        // and fills the day and time text, passing a single space to the formatters as the
        // separator.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "808bd75155a12e4727202d027542eacf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "808bd75155a12e4727202d027542eacf", new Class[0], Void.TYPE);
        } else if (this.saleTimeMode == 1) {
            this.tvSaleTimeDay.setText(R.string.food_saletime_all);
            this.llSellDay.setVisibility(View.GONE);
            this.llSellPartTime.setVisibility(View.GONE);
            this.dividerFoodSaletime.setVisibility(View.GONE);
        } else {
            this.llSellDay.setVisibility(View.VISIBLE);
            this.llSellPartTime.setVisibility(View.VISIBLE);
            this.dividerFoodSaletime.setVisibility(View.VISIBLE);
            this.tvSaleTimeDay.setText(R.string.food_saletime_manu);
            if (this.saleDayChecked != null) {
                this.tvSaleDays.setText(FoodSaleTimeUtil.formatSaleDays(this.activity, this.saleDayChecked, " "));
            }
            if (this.partTimeSlots != null) {
                this.tvSalePartTime.setText(FoodSaleTimeUtil.formatPartTimes(this.partTimeSlots, " "));
            }
        }
        // Runs after the flags were reset above, so bindLabels sets signLabelSelected and
        // subAttrSelected from the current list.
        bindLabels();
        WmProductSpuVo wmProductSpuVo = this.product;
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo}, this, changeQuickRedirect, false, "dd753598e7ab64d7fd2690c1b2faf03e", 4611686018427387904L, new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo}, this, changeQuickRedirect, false, "dd753598e7ab64d7fd2690c1b2faf03e", new Class[]{WmProductSpuVo.class}, Void.TYPE);
        } else {
            // Concatenating with "" turns the int into its decimal text; for example,
            // minOrderCount 3 gives "3". setFoodMinUnit later parses this text back.
            this.mEdFoodMiniCount.setText("" + wmProductSpuVo.minOrderCount);
            // A new RetailFoodEditAdditionView$6 replaces any focus listener left from an earlier
            // bind.
            this.mEdFoodMiniCount.setOnFocusChangeListener(new RetailFoodEditAdditionView$6(this));
        }
        WmProductSpuVo wmProductSpuVo2 = this.product;
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo2, new Integer(i)}, this, changeQuickRedirect, false, "9a89ea3bdf958c0270c8faf7b2663e8c", 4611686018427387904L, new Class[]{WmProductSpuVo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo2, new Integer(i)}, this, changeQuickRedirect, false, "9a89ea3bdf958c0270c8faf7b2663e8c", new Class[]{WmProductSpuVo.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The stored path separates levels with commas and is shown with ">" instead; for
            // example, "Fruit,Citrus" becomes "Fruit>Citrus". An empty path leaves the text as it
            // was.
            if (!StringUtils.isEmpty(wmProductSpuVo2.categoryNamePath)) {
                this.mTvFoodCategoryEdit.setText(wmProductSpuVo2.categoryNamePath.replaceAll(",", ">"));
            }
            // Modes 1 and 2 get the untouched look; every other mode, including 0, gets the
            // touched look.
            if (i == 1 || i == 2) {
                ExFoodViewUtils.setUntouchedStyle(this.mIvFoodCategory, this.mTvFoodCategory, this.mTvFoodCategoryEdit);
            } else {
                ExFoodViewUtils.setTouchedStyle(this.mIvFoodCategory, this.mTvFoodCategory, this.mTvFoodCategoryEdit);
            }
            // The listener keeps i, so only a bind in mode 0 makes category taps open the category
            // screen.
            this.mTvFoodCategoryEdit.setOnClickListener(new RetailFoodEditAdditionView$1(this, i));
            // A correction is shown only when correctClassify has text and
            // productClassifyCorrectStatus is 1. Otherwise the correction row is hidden and bit 16
            // is cleared from the category text's paint flags; -17 is the complement of 16, so
            // flags 0x11 become 0x01.
            if (TextUtils.isEmpty(this.product.correctClassify) || this.product.productClassifyCorrectStatus != 1) {
                this.mLlRetailClassifyCorrection.setVisibility(View.GONE);
                this.mTvFoodCategoryEdit.setPaintFlags(this.mTvFoodCategoryEdit.getPaintFlags() & -17);
            } else {
                // Replaces the whole paint flag word with 16, Paint.STRIKE_THRU_TEXT_FLAG, so the
                // current category is struck through while the suggested correction is shown.
                this.mTvFoodCategoryEdit.getPaint().setFlags(16);
                this.mLlRetailClassifyCorrection.setVisibility(View.VISIBLE);
                this.mTvRetailClassifyCorrection.setText(this.product.correctClassify);
            }
        }
        WmProductSpuVo wmProductSpuVo3 = this.product;
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo3, new Integer(i)}, this, changeQuickRedirect, false, "971e3cb4acd92da7c91a7e9931fb98af", 4611686018427387904L, new Class[]{WmProductSpuVo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo3, new Integer(i)}, this, changeQuickRedirect, false, "971e3cb4acd92da7c91a7e9931fb98af", new Class[]{WmProductSpuVo.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Place of origin follows the same pattern as the category. A non-empty originPlace
            // fills the field, modes 1 and 2 make it untouched, and a correctPlace with
            // productPlaceCorrectStatus 1 strikes the field text through and shows the correction
            // row.
            if (!StringUtils.isEmpty(wmProductSpuVo3.originPlace)) {
                this.mEdPlaceOfOrigin.setText(wmProductSpuVo3.originPlace);
            }
            if (i == 1 || i == 2) {
                ExFoodViewUtils.setUntouchedEditStyle(null, this.mTvPlaceOfOrigin, this.mEdPlaceOfOrigin);
            } else {
                ExFoodViewUtils.setEditableEditStyle(null, this.mTvPlaceOfOrigin, this.mEdPlaceOfOrigin, false);
            }
            if (TextUtils.isEmpty(this.product.correctPlace) || this.product.productPlaceCorrectStatus != 1) {
                this.mLlRetailOriginPlaceCorrection.setVisibility(View.GONE);
                this.mEdPlaceOfOrigin.setPaintFlags(this.mEdPlaceOfOrigin.getPaintFlags() & -17);
            } else {
                this.mEdPlaceOfOrigin.getPaint().setFlags(16);
                this.mLlRetailOriginPlaceCorrection.setVisibility(View.VISIBLE);
                this.mTvRetailOriginPlaceCorrection.setText(this.product.correctPlace);
            }
        }
        WmProductSpuVo wmProductSpuVo4 = this.product;
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo4}, this, changeQuickRedirect, false, "4394c202292a14940186e43a88a56745", 4611686018427387904L, new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            // Taste is filled only from a non-empty flavor, so an empty flavor leaves any earlier
            // text in the field.
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo4}, this, changeQuickRedirect, false, "4394c202292a14940186e43a88a56745", new Class[]{WmProductSpuVo.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(wmProductSpuVo4.flavor)) {
            this.mEdFoodTaste.setText(wmProductSpuVo4.flavor);
        }
    }

    /**
     * Redraws both label buttons from labelVos and reinstalls their listeners. The listeners edit
     * labelVos and then call this method again through refreshLabels, so every tap ends with a
     * full redraw. A label counts as present when any entry has its groupId. Only the first
     * matching entry is removed, and only the first groupId 2 entry fills mEdSubAttr.
     */
    private void bindLabels() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa3e4c183004c18397d59428522046e2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa3e4c183004c18397d59428522046e2", new Class[0], Void.TYPE);
            return;
        }
        // Covers a call made before bindProduct assigned labelVos; the new list is stored on the
        // product so both stay the same object.
        if (this.labelVos == null) {
            this.labelVos = new ArrayList();
            this.product.wmProductLabelVos = this.labelVos;
        }
        // Collects the groupId of every label. contains(1) and contains(2) below then box their
        // argument to Integer and compare by value.
        ArrayList arrayList = new ArrayList();
        for (WmProductLabelVo wmProductLabelVo : this.labelVos) {
            arrayList.add(Integer.valueOf(wmProductLabelVo.groupId));
        }
        // A selected label uses bg_select_label with white text; an unselected one uses
        // bg_grey_unselect_label with text_color_gray_light.
        if (arrayList.contains(1)) {
            this.mTvLabelSign.setBackgroundResource(R.drawable.bg_select_label);
            this.mTvLabelSign.setTextColor(getResources().getColor(R.color.white));
            this.signLabelSelected = true;
        } else {
            this.mTvLabelSign.setBackgroundResource(R.drawable.bg_grey_unselect_label);
            this.mTvLabelSign.setTextColor(getResources().getColor(R.color.text_color_gray_light));
            this.signLabelSelected = false;
        }
        this.mTvLabelSign.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.mark(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6e96025f91aba300cfc407aedab66bf5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6e96025f91aba300cfc407aedab66bf5", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Before the list is changed and redrawn, the text typed in mEdSubAttr is saved
                // into every groupId 2 label, because the redraw refills mEdSubAttr from that
                // label's subAttr.
                Iterator it = RetailFoodEditAdditionView.this.labelVos.iterator();
                while (it.hasNext()) {
                    WmProductLabelVo wmProductLabelVo = (WmProductLabelVo) it.next();
                    if (wmProductLabelVo.groupId == 2) {
                        wmProductLabelVo.subAttr = RetailFoodEditAdditionView.this.mEdSubAttr.getText().toString();
                    }
                }
                // Acts on the flag from the last draw. If it is set, the first groupId 1 entry is
                // removed; otherwise a new label with groupId 1 is appended. For example, groupIds
                // [2] become [2, 1], and a second tap returns them to [2].
                if (RetailFoodEditAdditionView.isSignLabelSelected(RetailFoodEditAdditionView.this)) {
                    Iterator it2 = RetailFoodEditAdditionView.this.labelVos.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        if (((WmProductLabelVo) it2.next()).groupId == 1) {
                            it2.remove();
                            break;
                        }
                    }
                } else {
                    WmProductLabelVo wmProductLabelVo2 = new WmProductLabelVo();
                    wmProductLabelVo2.groupId = 1;
                    RetailFoodEditAdditionView.this.labelVos.add(wmProductLabelVo2);
                }
                // The redraw recomputes both flags from the changed list, so the next tap sees the
                // new state.
                RetailFoodEditAdditionView.refreshLabels(RetailFoodEditAdditionView.this);
            }
        });
        // When a package label is present, the sub-attribute row is shown and its text is loaded
        // from the first groupId 2 entry.
        if (arrayList.contains(2)) {
            this.mLlSubAttr.setVisibility(View.VISIBLE);
            for (WmProductLabelVo wmProductLabelVo2 : this.labelVos) {
                if (wmProductLabelVo2.groupId == 2) {
                    this.mEdSubAttr.setText(wmProductLabelVo2.subAttr);
                    break;
                }
            }
            this.mTvLabelPackage.setBackgroundResource(R.drawable.bg_select_label);
            this.mTvLabelPackage.setTextColor(getResources().getColor(R.color.white));
            this.subAttrSelected = true;
        } else {
            this.mLlSubAttr.setVisibility(View.GONE);
            this.mTvLabelPackage.setBackgroundResource(R.drawable.bg_grey_unselect_label);
            this.mTvLabelPackage.setTextColor(getResources().getColor(R.color.text_color_gray_light));
            this.subAttrSelected = false;
        }
        // On a package tap, a selected label has its row hidden and its first groupId 2 entry
        // removed. Otherwise the row is shown and a new groupId 2 label is appended; the redraw
        // then loads that label's subAttr into mEdSubAttr.
        this.mTvLabelPackage.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.mark(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8d579ce3f4105541c2ddb6dfcfaddfed", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8d579ce3f4105541c2ddb6dfcfaddfed", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (RetailFoodEditAdditionView.isSubAttrSelected(RetailFoodEditAdditionView.this)) {
                    RetailFoodEditAdditionView.this.mLlSubAttr.setVisibility(View.GONE);
                    Iterator it = RetailFoodEditAdditionView.this.labelVos.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (((WmProductLabelVo) it.next()).groupId == 2) {
                            it.remove();
                            break;
                        }
                    }
                } else {
                    RetailFoodEditAdditionView.this.mLlSubAttr.setVisibility(View.VISIBLE);
                    WmProductLabelVo wmProductLabelVo = new WmProductLabelVo();
                    wmProductLabelVo.groupId = 2;
                    RetailFoodEditAdditionView.this.labelVos.add(wmProductLabelVo);
                }
                RetailFoodEditAdditionView.refreshLabels(RetailFoodEditAdditionView.this);
            }
        });
        // When the sub-attribute field loses focus, empty text shows retail_error_not_empty and
        // returns without further checks. Otherwise the error is cleared and the text is checked
        // against limit 9, the max length set in bindProduct. Gaining focus moves the cursor to
        // the end.
        this.mEdSubAttr.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChange(View view, boolean z) {
                Exist.mark(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "b550438509d15abe8483c921edbc2174", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "b550438509d15abe8483c921edbc2174", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                } else if (!z) {
                    if (TextUtils.isEmpty(RetailFoodEditAdditionView.this.mEdSubAttr.getText().toString())) {
                        RetailFoodEditAdditionView.this.mEdSubAttr.setError(RetailFoodEditAdditionView.this.getContext().getString(R.string.retail_error_not_empty));
                        return;
                    }
                    RetailFoodEditAdditionView.this.mEdSubAttr.setError(null);
                    FoodUtil.isEditTextLegal(RetailFoodEditAdditionView.this.mEdSubAttr, 9);
                } else {
                    RetailFoodEditAdditionView.selectTextEnd(RetailFoodEditAdditionView.this, RetailFoodEditAdditionView.this.mEdSubAttr);
                }
            }
        });
    }

    /**
     * Entry point the label listeners use to redraw; it only calls bindLabels.
     */
    public static void refreshLabels(RetailFoodEditAdditionView retailFoodEditAdditionView) {
        retailFoodEditAdditionView.bindLabels();
    }

    /**
     * Opens EditFoodSaleTimeActivity with the current product; if there is no activity, the tap
     * does nothing. The injector also installs a click listener on tv_tag_name that calls this
     * method.
     */
    @OnClick({R.id.tv_tag_name})
    public void onClickSaleTime() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecd48fab7fb453b65c03880bae5eaac0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecd48fab7fb453b65c03880bae5eaac0", new Class[0], Void.TYPE);
        } else if (this.activity != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.product);
            Intent intent = new Intent(this.activity, EditFoodSaleTimeActivity.class);
            Bundle bundle = new Bundle();
            // The product travels as a one-element parcelable list under "spulist". The result
            // comes back through the activity's result handling under request code 1006.
            bundle.putParcelableArrayList("spulist", arrayList);
            intent.putExtras(bundle);
            this.activity.startActivityForResult(intent, 1006);
        }
    }

    /**
     * Posts RetailFoodEditAdditionView$5 to the field, so the cursor moves after the current focus
     * event has been handled rather than during it.
     */
    public static void selectTextEnd(RetailFoodEditAdditionView retailFoodEditAdditionView, EditText editText) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{editText}, retailFoodEditAdditionView, changeQuickRedirect, false, "6a88ccda96a72ca3ca8964426a253542", 4611686018427387904L, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editText}, retailFoodEditAdditionView, changeQuickRedirect, false, "6a88ccda96a72ca3ca8964426a253542", new Class[]{EditText.class}, Void.TYPE);
        } else {
            editText.post(new RetailFoodEditAdditionView$5(retailFoodEditAdditionView, editText));
        }
    }

    /**
     * Copies the minimum-count text back as an int; empty text leaves minOrderCount unchanged.
     * Integer.parseInt accepts only an optional sign and digits, so "12" gives 12, while "1.5" or
     * "3000000000" (above 2147483647) throw NumberFormatException out of this method.
     */
    public void setFoodMinUnit(WmProductSpuVo wmProductSpuVo) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo}, this, changeQuickRedirect, false, "0f209f181bae16cd6066139537535302", 4611686018427387904L, new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo}, this, changeQuickRedirect, false, "0f209f181bae16cd6066139537535302", new Class[]{WmProductSpuVo.class}, Void.TYPE);
        } else if (this.mEdFoodMiniCount.getText() != null && !TextUtils.isEmpty(this.mEdFoodMiniCount.getText().toString())) {
            wmProductSpuVo.minOrderCount = Integer.parseInt(this.mEdFoodMiniCount.getText().toString());
        }
    }

    /**
     * Writes the current sub-attribute text into every groupId 2 label of the given product, even
     * when that text is empty. A null or empty label list leaves the product untouched.
     */
    public void setSubAttr(WmProductSpuVo wmProductSpuVo) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo}, this, changeQuickRedirect, false, "c37fd28e0b6ba49aa445b3055e156477", 4611686018427387904L, new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo}, this, changeQuickRedirect, false, "c37fd28e0b6ba49aa445b3055e156477", new Class[]{WmProductSpuVo.class}, Void.TYPE);
        } else if (wmProductSpuVo.wmProductLabelVos != null && wmProductSpuVo.wmProductLabelVos.size() != 0 && this.mEdSubAttr.getText() != null) {
            for (WmProductLabelVo wmProductLabelVo : wmProductSpuVo.wmProductLabelVos) {
                if (wmProductLabelVo.groupId == 2) {
                    wmProductLabelVo.subAttr = this.mEdSubAttr.getText().toString();
                }
            }
        }
    }

    /**
     * Copies the origin text only when it is non-empty, so clearing the field keeps the product's
     * previous originPlace. A null product is ignored.
     */
    public void setPlaceOfOrigin(WmProductSpuVo wmProductSpuVo) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo}, this, changeQuickRedirect, false, "f70fe26d0ddb8daafa48d0d9a67e1e56", 4611686018427387904L, new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo}, this, changeQuickRedirect, false, "f70fe26d0ddb8daafa48d0d9a67e1e56", new Class[]{WmProductSpuVo.class}, Void.TYPE);
        } else if (wmProductSpuVo != null) {
            String obj = this.mEdPlaceOfOrigin.getText().toString();
            if (!TextUtils.isEmpty(obj)) {
                wmProductSpuVo.originPlace = obj;
            }
        }
    }

    /**
     * Copies the taste text only when it is non-empty, so clearing the field keeps the previous
     * flavor. A null product is ignored.
     */
    public void setFoodTaste(WmProductSpuVo wmProductSpuVo) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo}, this, changeQuickRedirect, false, "579ceaf0d362af026848848dbf433fe8", 4611686018427387904L, new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo}, this, changeQuickRedirect, false, "579ceaf0d362af026848848dbf433fe8", new Class[]{WmProductSpuVo.class}, Void.TYPE);
        } else if (wmProductSpuVo != null) {
            String obj = this.mEdFoodTaste.getText().toString();
            if (!TextUtils.isEmpty(obj)) {
                wmProductSpuVo.flavor = obj;
            }
        }
    }
}
