/*
 * Binds product rows that show stock and an on-sale or off-sale state, on top of ListFoodAdapter.
 * onCreateViewHolder inflates every non-footer row as a NonRetailFoodViewHolder.
 * bindFoodViewHolder then computes the stock label through getMinStock, isSameStock and
 * updateStockText, and wires clicks on the stock box, product image and row. bindPopup has to run
 * before stock clicks do anything, because it creates the StockEditPopup and stores the anchor
 * view that the stock click listener reads. An auditStatus.status of 2 disables the image, the row
 * and the stock box across all binding methods.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.ViewDrawableUtils;
import com.sankuai.wme.utils.ViewLayoutObserver;
import com.sankuai.wme.wmproduct.exfood.BaseFoodUploadPicActivity;
import com.sankuai.wme.wmproduct.exfood.view.LowQualityPicSelectDialog;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmAuditStatus;
import com.sankuai.wme.wmproduct.popup.StockEditPopup;
import com.sankuai.wme.wmproduct.popup.StockEditPopup$1;
import com.sankuai.wme.wmproduct.util.ActivityHelper;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐菜商品列表 Adapter
 */
public final class DessertFoodAdapter extends ListFoodAdapter {

    public static final String TAG = "FoodAdapter";
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set only by bindPopup, and only when the activity is a BaseActivity. While it stays null,
     * stock clicks are ignored.
     */
    private View anchorView;
    /**
     * Created by bindPopup together with anchorView. It stays null until then, so
     * getStockEditPopup may return null.
     */
    private StockEditPopup popup;
    /**
     * Handed to the upload activity when an image is clicked. It stays null unless
     * setUploadPicCallback was called.
     */
    private BaseFoodUploadPicActivity.PicTypeListener uploadPicCallback;

    static {
        PaladinResolver.record("b5f95f461bd7c816c9f1702863e5459c");
    }

    private DessertFoodAdapter(Activity activity) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "b6ba5dad23e169847cadc02ee2100e7c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "b6ba5dad23e169847cadc02ee2100e7c");
        }
    }

    private DessertFoodAdapter(Activity activity, ArrayList<WmProductSpuVo> wmProductSpuVos) {
        super(activity, wmProductSpuVos);
        if (PatchProxy.isSupport(new Object[]{activity, wmProductSpuVos}, this, patchRedirect, false, "f365afba66fdb8b232e8eb8b42addf82", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, wmProductSpuVos}, this, patchRedirect, false, "f365afba66fdb8b232e8eb8b42addf82");
        }
    }

    /**
     * auditStatus is read during binding without a null check, so callers must pass a non-null
     * one.
     */
    public DessertFoodAdapter(Activity activity, ArrayList<WmProductSpuVo> wmProductSpuVos, WmAuditStatus auditStatus, boolean isFiltered) {
        super(activity, wmProductSpuVos, auditStatus, isFiltered);
        if (PatchProxy.isSupport(new Object[]{activity, wmProductSpuVos, auditStatus, Byte.valueOf(isFiltered ? (byte) 1 : 0)}, this, patchRedirect, false, "4670cf6f95f14523d6e6bb259c742e15", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, wmProductSpuVos, auditStatus, Byte.valueOf(isFiltered ? (byte) 1 : 0)}, this, patchRedirect, false, "4670cf6f95f14523d6e6bb259c742e15");
        }
    }

    public final void setUploadPicCallback(BaseFoodUploadPicActivity.PicTypeListener uploadPicCallback) {
        this.uploadPicCallback = uploadPicCallback;
    }

    /**
     * When PatchProxy does not take over, this creates the popup for the activity and stores the
     * anchor. It then runs StockEditPopup's own anchor setup inline: a ViewLayoutObserver on the
     * anchor gets a StockEditPopup$1 listener. For an activity that is not a BaseActivity, nothing
     * is stored and stock clicks stay inert.
     */
    public final void bindPopup(View anchorView) {
        if (PatchProxy.isSupport(new Object[]{anchorView}, this, patchRedirect, false, "334f852f492f5a4e1de0f51d92c7b17b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{anchorView}, this, patchRedirect, false, "334f852f492f5a4e1de0f51d92c7b17b");
        } else if (this.activity instanceof BaseActivity) {
            this.anchorView = anchorView;
            this.popup = new StockEditPopup((BaseActivity) this.activity);
            StockEditPopup stockEditPopup = this.popup;
            if (!PatchProxy.isSupport(new Object[]{anchorView}, stockEditPopup, StockEditPopup.patchRedirect, false, "e6eec8befccfff793f98a2eed5e25aac", 4611686018427387904L)) {
                new ViewLayoutObserver(anchorView).setListener(new StockEditPopup$1(stockEditPopup));
            } else {
                PatchProxy.accessDispatch(new Object[]{anchorView}, stockEditPopup, StockEditPopup.patchRedirect, false, "e6eec8befccfff793f98a2eed5e25aac");
            }
        }
    }

    public final StockEditPopup getStockEditPopup() {
        return this.popup;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, patchRedirect, false, "dd2744283b82294d0b6fb9770b8206c7", 4611686018427387904L)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, patchRedirect, false, "dd2744283b82294d0b6fb9770b8206c7");
        } else if (i == ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal()) {
            return super.onCreateViewHolder(viewGroup, i);
        } else {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only so the layout params resolve.
            return new NonRetailFoodViewHolder(LayoutInflater.from(this.activity).inflate(PaladinResolver.resolve(R.layout.dessert_item_food), viewGroup, false));
        }
    }

    @Override
    public final void showSellAdvantageImage(Context context, ImageView imageView, WmProductSpuVo wmProductSpuVo) {
        if (!PatchProxy.isSupport(new Object[]{context, imageView, wmProductSpuVo}, this, patchRedirect, false, "cc1bcdd022deede43656a39ce9ac49b2", 4611686018427387904L)) {
            FoodUtil.displayImageWithSellAdvantage(context, imageView, wmProductSpuVo);
        } else {
            PatchProxy.accessDispatch(new Object[]{context, imageView, wmProductSpuVo}, this, patchRedirect, false, "cc1bcdd022deede43656a39ce9ac49b2");
        }
    }

    @Override
    public final void bindFoodViewHolder(FoodAdapter.FoodViewHolder foodViewHolder, final WmProductSpuVo wmProductSpuVo, int i) {
        if (!PatchProxy.isSupport(new Object[]{foodViewHolder, wmProductSpuVo, Integer.valueOf(i)}, this, patchRedirect, false, "18f2f3573faa9f8f354db9f96e9c0402", 4611686018427387904L)) {
            // A null product skips all binding, including the superclass part, so a recycled
            // holder keeps its previous contents.
            if (wmProductSpuVo != null) {
                super.bindFoodViewHolder(foodViewHolder, wmProductSpuVo, i);
                if (foodViewHolder instanceof NonRetailFoodViewHolder) {
                    NonRetailFoodViewHolder nonRetailFoodViewHolder = (NonRetailFoodViewHolder) foodViewHolder;
                    nonRetailFoodViewHolder.rlItemFood.setBackgroundResource(R.color.white);
                    // Multi-SKU products get the suffix flag only when their SKU stocks differ.
                    // For example, stocks 5 and 3 give label 3 with the suffix. Single-SKU
                    // products never get the suffix.
                    if (wmProductSpuVo.isMultipleSku()) {
                        updateStockText(nonRetailFoodViewHolder, getMinStock(wmProductSpuVo.wmProductSkuVos), !isSameStock(wmProductSpuVo.wmProductSkuVos));
                    } else {
                        updateStockText(nonRetailFoodViewHolder, getMinStock(wmProductSpuVo.wmProductSkuVos), false);
                    }
                    nonRetailFoodViewHolder.llStockFood.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (!PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f17a715a19654dfb7ebdd6bd0166b035", 4611686018427387906L)) {
                                // Both fields are set only by bindPopup. Before that call, a click
                                // neither reports nor opens the popup.
                                if (DessertFoodAdapter.this.anchorView != null && DessertFoodAdapter.this.popup != null) {
                                    ActivityHelper.reportStockEditClick(DessertFoodAdapter.this.activity);
                                    SeedManager.getInstance().getSeedStore().savePmLog("50009955", "click_food_edit_stock", "click");
                                    // The popup is given the product captured at bind time, then
                                    // shown at the bottom of the shared anchor view.
                                    DessertFoodAdapter.this.popup.setFood(wmProductSpuVo);
                                    DessertFoodAdapter.this.popup.showAtLocation(DessertFoodAdapter.this.anchorView, Gravity.BOTTOM, 0, 0);
                                }
                            } else {
                                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "f17a715a19654dfb7ebdd6bd0166b035");
                            }
                        }
                    });
                    // Disabling the image also stops a click listener left over from an earlier
                    // bind of a recycled holder, since a disabled view does not fire click
                    // listeners.
                    if (this.auditStatus.status == 2) {
                        nonRetailFoodViewHolder.imgFood.setEnabled(false);
                    } else {
                        nonRetailFoodViewHolder.imgFood.setEnabled(true);
                        nonRetailFoodViewHolder.imgFood.setOnClickListener(new View.OnClickListener() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public final void onClick(View view) {
                                if (!PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "255b968abc2dba7d22f02a41cf8f803f", 4611686018427387906L)) {
                                    // For adapterType 6, the SPU callback is told first and the
                                    // editor choice is made by openFoodEditor. Other adapter types
                                    // go straight to the upload activity.
                                    if (DessertFoodAdapter.this.adapterType == 6) {
                                        if (DessertFoodAdapter.this.spuCallback != null) {
                                            DessertFoodAdapter.this.spuCallback.onSpuSelected(wmProductSpuVo);
                                        }
                                        DessertFoodAdapter.this.openFoodEditor(wmProductSpuVo);
                                        return;
                                    }
                                    FoodUtil.intentFoodUploadActivity(DessertFoodAdapter.this.activity, wmProductSpuVo, DessertFoodAdapter.this.uploadPicCallback);
                                    return;
                                }
                                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "255b968abc2dba7d22f02a41cf8f803f");
                            }
                        });
                    }
                    // Runs last so the stock-box visibility set there overrides any visibility
                    // change made during the earlier binding.
                    updateImageTag(nonRetailFoodViewHolder, wmProductSpuVo);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{foodViewHolder, wmProductSpuVo, Integer.valueOf(i)}, this, patchRedirect, false, "18f2f3573faa9f8f354db9f96e9c0402");
        }
    }

    @Override
    public final void openFoodEditor(WmProductSpuVo wmProductSpuVo) {
        if (!PatchProxy.isSupport(new Object[]{wmProductSpuVo}, this, patchRedirect, false, "cc93d4818a62453a4ebc6ab0b698cfba", 4611686018427387904L)) {
            // A product that already has pictures gets the low-quality picture dialog; one without
            // pictures goes to the upload activity. Each branch tracks its own event id.
            if (!CollectionUtils2.isEmpty(wmProductSpuVo.wmProductPicVos)) {
                LowQualityPicSelectDialog.showLowQualityDialog(this.activity, wmProductSpuVo);
                trackEvent("b_waimai_e_943jgshr_mc");
                return;
            }
            FoodUtil.intentFoodUploadActivity(this.activity, wmProductSpuVo, this.uploadPicCallback);
            trackEvent("b_waimai_e_yru8t3jl_mc");
        } else {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVo}, this, patchRedirect, false, "cc93d4818a62453a4ebc6ab0b698cfba");
        }
    }

    @Override
    public final void updateImageTag(ListFoodAdapter.ListFoodViewHolder listFoodViewHolder, WmProductSpuVo wmProductSpuVo) {
        if (!PatchProxy.isSupport(new Object[]{listFoodViewHolder, wmProductSpuVo}, this, patchRedirect, false, "693c4d646c15ccbfcfffa796565e5baa", 4611686018427387904L)) {
            // Holders of any other type get nothing, not even the superclass tagging.
            if (listFoodViewHolder instanceof NonRetailFoodViewHolder) {
                super.updateImageTag(listFoodViewHolder, wmProductSpuVo);
                NonRetailFoodViewHolder nonRetailFoodViewHolder = (NonRetailFoodViewHolder) listFoodViewHolder;
                // adapterType 6 hides the stock box with GONE, so it takes no space. Every other
                // type shows it again, which matters for recycled rows.
                if (this.adapterType == 6) {
                    nonRetailFoodViewHolder.llStockFood.setVisibility(View.GONE);
                } else {
                    nonRetailFoodViewHolder.llStockFood.setVisibility(View.VISIBLE);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{listFoodViewHolder, wmProductSpuVo}, this, patchRedirect, false, "693c4d646c15ccbfcfffa796565e5baa");
        }
    }

    @Override
    public final void bindOfflineState(WmProductSpuVo wmProductSpuVo, BaseFoodAdapter.BaseFoodHolder baseFoodHolder) {
        if (!PatchProxy.isSupport(new Object[]{wmProductSpuVo, baseFoodHolder}, this, patchRedirect, false, "6c4d47fbcb7d3f1574998f7bfada9032", 4611686018427387904L)) {
            // Tags are bound after the superclass offline state so that they are applied on top of
            // it.
            super.bindOfflineState(wmProductSpuVo, baseFoodHolder);
            bindFoodTags(wmProductSpuVo, baseFoodHolder);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{wmProductSpuVo, baseFoodHolder}, this, patchRedirect, false, "6c4d47fbcb7d3f1574998f7bfada9032");
    }

    @Override
    public final void bindClickListener(FoodAdapter.FoodViewHolder foodViewHolder, final WmProductSpuVo wmProductSpuVo) {
        if (!PatchProxy.isSupport(new Object[]{foodViewHolder, wmProductSpuVo}, this, patchRedirect, false, "52efc1da95f0f887061eb42caedc6c78", 4611686018427387904L)) {
            // With audit status 2 the row is only disabled, so a listener from an earlier bind
            // stays attached but does not fire.
            if (this.auditStatus.status == 2) {
                foodViewHolder.rlFood.setEnabled(false);
            } else {
                foodViewHolder.rlFood.setEnabled(true);
                foodViewHolder.rlFood.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (!PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "5b395a4b0d29b2434c818f5fabe0a899", 4611686018427387906L)) {
                            // The current select-tag status is read at click time, not at bind
                            // time, and decides which edit screen openEditFood starts.
                            DessertFoodAdapter.this.openEditFood(DessertFoodAdapter.this.activity, wmProductSpuVo, DessertFoodAdapter.this.getSelectTagStatus2());
                            ActivityHelper.reportFoodEditClick(DessertFoodAdapter.this.activity);
                            return;
                        }
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "5b395a4b0d29b2434c818f5fabe0a899");
                    }
                });
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{foodViewHolder, wmProductSpuVo}, this, patchRedirect, false, "52efc1da95f0f887061eb42caedc6c78");
        }
    }

    // Smallest limited stock among the SKUs; -1 when every SKU is unlimited, 0 for an empty list
    private int getMinStock(List<WmProductSkuVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "11c1689c4b626657f5f780ae19351e68", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "11c1689c4b626657f5f780ae19351e68")).intValue();
        } else if (list == null || list.size() == 0) {
            return 0;
        } else {
            int i = -1;
            for (int i2 = 0; i2 < list.size(); i2++) {
                // Unlimited SKUs (-1) are skipped, and the first limited one seeds the minimum.
                // For example, stocks 5, -1, 3 give i = 5, then skip -1, then i = 3.
                if (list.get(i2).stock != -1) {
                    if (i == -1) {
                        i = list.get(i2).stock;
                    } else if (i > list.get(i2).stock) {
                        i = list.get(i2).stock;
                    }
                }
            }
            return i;
        }
    }

    /**
     * Returns true for a null list or one with at most one SKU. Otherwise every pair is compared,
     * and the first null element or unequal stock returns false. For example, stocks 3, 3, -1
     * return false at the pair (0, 2).
     */
    private boolean isSameStock(List<WmProductSkuVo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "ed2cfd82236e27e6bff406a33768ad42", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "ed2cfd82236e27e6bff406a33768ad42")).booleanValue();
        } else if (list == null || list.size() <= 1) {
            return true;
        } else {
            for (int i = 0; i < list.size(); i++) {
                for (int i2 = i + 1; i2 < list.size(); i2++) {
                    if (list.get(i) == null || list.get(i2) == null) {
                        return false;
                    }
                    if (list.get(i).stock != list.get(i2).stock) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    private void updateStockText(NonRetailFoodViewHolder nonRetailFoodViewHolder, int i, boolean z) {
        String str;
        if (!PatchProxy.isSupport(new Object[]{nonRetailFoodViewHolder, Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : 0)}, this, patchRedirect, false, "4e658d9a0fba8e72fab30b85fc0a8ed5", 4611686018427387904L)) {
            // -1 means unlimited: the stock label is followed by the no-limit string, and no
            // suffix is added even when z is true.
            if (i == -1) {
                TextView textView = nonRetailFoodViewHolder.tvStockFood;
                StringBuilder sb = new StringBuilder();
                sb.append(this.activity.getString(R.string.string_stock));
                sb.append(this.activity.getResources().getString(R.string.string_no_limit));
                textView.setText(sb.toString());
            } else {
                TextView textView2 = nonRetailFoodViewHolder.tvStockFood;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this.activity.getString(R.string.string_stock));
                // Counts above 999 show the string_stock_max text instead of the number. For
                // example, 1200 shows that text, while 999 shows "999".
                if (i > 999) {
                    str = this.activity.getResources().getString(R.string.string_stock_max);
                } else {
                    str = String.valueOf(i);
                }
                sb2.append(str);
                sb2.append(z ? this.activity.getString(R.string.string_stock_start) : "");
                textView2.setText(sb2.toString());
            }
            // Audit status 2 greys out and disables the stock box, and passes -1 for all four
            // compound drawables, whatever the count.
            if (this.auditStatus.status == 2) {
                nonRetailFoodViewHolder.llStockFood.setBackgroundResource(PaladinResolver.resolve(R.drawable.base_small_lightgray_btn_bg));
                nonRetailFoodViewHolder.llStockFood.setEnabled(false);
                nonRetailFoodViewHolder.tvStockFood.setTextColor(this.activity.getResources().getColor(R.color.text_hint));
                ViewDrawableUtils.setCompoundDrawables(nonRetailFoodViewHolder.tvStockFood, -1, -1, -1, -1);
                return;
            }
            nonRetailFoodViewHolder.llStockFood.setEnabled(true);
            // Only a count of exactly 0 gets the light background and red text. Unlimited (-1) and
            // positive counts get the grey style.
            if (i == 0) {
                nonRetailFoodViewHolder.llStockFood.setBackgroundResource(PaladinResolver.resolve(R.drawable.base_small_light_btn_bg));
                nonRetailFoodViewHolder.tvStockFood.setTextColor(this.activity.getResources().getColor(R.color.red_FF5F59));
                return;
            }
            nonRetailFoodViewHolder.llStockFood.setBackgroundResource(PaladinResolver.resolve(R.drawable.base_small_lightgray_btn_bg));
            nonRetailFoodViewHolder.tvStockFood.setTextColor(this.activity.getResources().getColor(R.color.gray_36394D));
            return;
        }
        PatchProxy.accessDispatch(new Object[]{nonRetailFoodViewHolder, Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : 0)}, this, patchRedirect, false, "4e658d9a0fba8e72fab30b85fc0a8ed5");
    }

    /**
     * Shows the stock of the row's product again after its sell status is bound, as the item bind
     * does: the smallest SKU stock, with the suffix when multi-SKU stocks differ.
     */
    private void bindStockCount(FoodAdapter.FoodViewHolder foodViewHolder, int position) {
        Object item = getItem(position);
        // Nothing is redrawn when the holder is not a dessert row or the item at this position is
        // not a product, such as a footer position.
        if (!(foodViewHolder instanceof NonRetailFoodViewHolder) || !(item instanceof WmProductSpuVo)) {
            return;
        }
        WmProductSpuVo spu = (WmProductSpuVo) item;
        // Computes the same label as bindFoodViewHolder: requiring isMultipleSku keeps single-SKU
        // products free of the suffix.
        updateStockText((NonRetailFoodViewHolder) foodViewHolder, getMinStock(spu.wmProductSkuVos),
                spu.isMultipleSku() && !isSameStock(spu.wmProductSkuVos));
    }

    @Override
    public final void bindSellStatus(FoodAdapter.FoodViewHolder foodViewHolder, final WmProductSpuVo wmProductSpuVo, int i) {
        if (!PatchProxy.isSupport(new Object[]{foodViewHolder, wmProductSpuVo, Integer.valueOf(i)}, this, patchRedirect, false, "39233bc29406b6e2dfeec4523ce554fe", 4611686018427387904L)) {
            // The cast is unconditional, so this must only be called with NonRetailFoodViewHolder
            // instances; a footer holder would throw.
            NonRetailFoodViewHolder nonRetailFoodViewHolder = (NonRetailFoodViewHolder) foodViewHolder;
            if (wmProductSpuVo.sellStatus == 0) {
                foodViewHolder.rlItemFood.setBackgroundResource(R.color.white);
                nonRetailFoodViewHolder.flShadow.setVisibility(View.GONE);
                setOfflineButtonStyle(nonRetailFoodViewHolder.btnOfflineFood);
            } else if (wmProductSpuVo.sellStatus == 1) {
                foodViewHolder.rlItemFood.setBackgroundResource(R.color.food_sales_stop_bg);
                nonRetailFoodViewHolder.flShadow.setVisibility(View.VISIBLE);
                nonRetailFoodViewHolder.btnOfflineFood.setTextColor(this.activity.getResources().getColor(R.color.yellow_F89800));
                nonRetailFoodViewHolder.btnOfflineFood.setBackgroundResource(PaladinResolver.resolve(R.drawable.base_small_lightyellow_btn_bg));
                foodViewHolder.btnOfflineFood.setText("\u4e0a\u67b6");
            } else if (wmProductSpuVo.sellStatus == 2) {
                foodViewHolder.rlItemFood.setBackgroundResource(R.color.white);
                nonRetailFoodViewHolder.flShadow.setVisibility(View.GONE);
                setOfflineButtonStyle(nonRetailFoodViewHolder.btnOfflineFood);
            } else {
                foodViewHolder.rlItemFood.setBackgroundResource(R.color.white);
                nonRetailFoodViewHolder.flShadow.setVisibility(View.GONE);
                setOfflineButtonStyle(nonRetailFoodViewHolder.btnOfflineFood);
            }
            foodViewHolder.txtFoodOffline.setVisibility(View.VISIBLE);
            // Checked in priority order, so the first match sets the label. For example,
            // offSellType 1 shows the high-original-price text even when sellStatus is 1 or the
            // product is sold out. When nothing matches, the label is INVISIBLE and keeps its
            // space.
            if (wmProductSpuVo.offSellType == 1) {
                foodViewHolder.txtFoodOffline.setText(R.string.string_origin_price_high);
            } else if (wmProductSpuVo.sellStatus == 1) {
                foodViewHolder.txtFoodOffline.setText(R.string.string_stop_sale);
            } else if (wmProductSpuVo.allSoldOut) {
                foodViewHolder.txtFoodOffline.setText(R.string.string_all_out_sale);
            } else if (wmProductSpuVo.someSoldOut) {
                foodViewHolder.txtFoodOffline.setText(R.string.string_some_out_sale);
            } else {
                foodViewHolder.txtFoodOffline.setVisibility(View.INVISIBLE);
            }
            // Stock text is applied again from the adapter's item at position i, which may differ
            // from the product passed in if the two are out of step.
            bindStockCount(foodViewHolder, i);
        } else {
            PatchProxy.accessDispatch(new Object[]{foodViewHolder, wmProductSpuVo, Integer.valueOf(i)}, this, patchRedirect, false, "39233bc29406b6e2dfeec4523ce554fe");
        }
    }

    /**
     * Shared grey styling and text for the off-sale button, used for every sellStatus except 1.
     */
    private void setOfflineButtonStyle(TextView textView) {
        if (!PatchProxy.isSupport(new Object[]{textView}, this, patchRedirect, false, "35127409e289a4497ce1c7a03d3bd78a", 4611686018427387904L)) {
            textView.setTextColor(this.activity.getResources().getColor(R.color.gray_36394D));
            textView.setBackgroundResource(PaladinResolver.resolve(R.drawable.base_small_lightgray_btn_bg));
            textView.setText("\u4e0b\u67b6");
            return;
        }
        PatchProxy.accessDispatch(new Object[]{textView}, this, patchRedirect, false, "35127409e289a4497ce1c7a03d3bd78a");
    }

    private void openEditFood(Activity activity, WmProductSpuVo wmProductSpuVo, int i) {
        if (!PatchProxy.isSupport(new Object[]{activity, wmProductSpuVo, Integer.valueOf(i)}, this, patchRedirect, false, "626f9b15e8757cc841274ed411aa848c", 4611686018427387904L)) {
            // Listeners are told before the activity launch, and foodActionListener gets action 2
            // followed by onNewActivityStarted. Either listener may be absent.
            if (this.spuEditListener != null) {
                this.spuEditListener.onSelectEditSpu(wmProductSpuVo);
            }
            if (this.foodActionListener != null) {
                this.foodActionListener.onFoodActionCalled(2, wmProductSpuVo);
                this.foodActionListener.onNewActivityStarted();
            }
            // Tag status 5 opens the need-tag edit screen with flag true; any other status opens
            // the manual edit screen. Both pass 3.
            if (i == 5) {
                FoodUtil.intentEditFoodActivityFromNeedTag(activity, wmProductSpuVo, true, 3);
            } else {
                FoodUtil.intentEditFoodManuActivity(activity, wmProductSpuVo, 3);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{activity, wmProductSpuVo, Integer.valueOf(i)}, this, patchRedirect, false, "626f9b15e8757cc841274ed411aa848c");
        }
    }

    @Override
    public final boolean supportsStockEdit() {
        // Always true, so callers that check this treat these rows as able to edit stock.
        return true;
    }

    /**
     * Adds the stock box, the off-sale button and label, and the shadow overlay to the inherited
     * list-row views.
     */
    public class NonRetailFoodViewHolder extends ListFoodAdapter.ListFoodViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(2131493079)
        public TextView btnOfflineFood;
        @BindView(2131494314)
        public FrameLayout flShadow;
        @BindView(2131493857)
        public LinearLayout llStockFood;
        @BindView(2131493085)
        public TextView tvStockFood;
        @BindView(2131494801)
        public TextView txtFoodOffline;

        public NonRetailFoodViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields here, so they are null until the constructor
            // returns and again after the binding's unbind.
            ButterKnife.bind(this, view);
        }
    }
}
