/*
 * Renders the goods section of an order card for virtual goods in one of four layouts. The layouts
 * are a folded item count, an expanded food list with a graphic/list toggle, a compact
 * count-and-income row, and a row with preparation and delivery status. bindOrder picks the layout
 * from the code passed in i. onOrderClick expands the card, inflates the food lists on first use
 * and restores the view mode chosen for that order. Chosen modes are keyed by order view_id in the
 * static VIEW_MODE_CACHE, which every instance shares, and the cache is wiped when a stored
 * per-store flag is found set. Most methods first ask PatchProxy whether a replacement is
 * registered; if so, they dispatch to it and skip their own body.
 */
package com.sankuai.meituan.retail.card2.virtual;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.DeliverySupport;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.card.compensate.LogisticsStatusChecks;
import com.sankuai.meituan.retail.card.footer.UnionDeliveryHelper;
import com.sankuai.meituan.retail.card.logistics.OrderLogisticsHelper;
import com.sankuai.meituan.retail.card2.food.FoodDetailVB2;
import com.sankuai.meituan.retail.card2.food.RetailFoodVB2;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.widget.recyclerview.MaxHeightRecyclerView;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.ixvoza.roodesign.widgets.radiobutton.BRooRadioButton;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * bindView must run before any bind or click method, because every view field and cardHolder stays
 * null until it does.
 */
public final class VirtualGoodInfoVB extends BaseOrderCard {
    /**
     * trimViewModeCache empties the whole cache rather than evicting single entries. At 501 stored
     * modes, the next radio-button click clears everything before its own entry is put.
     */
    public static final int MAX_CACHE_SIZE = 500;
    /**
     * Passed to each PatchProxy.isSupport check, together with the method's arguments and its
     * string key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // view_id -> 1 for the graphic mode, 2 for the list mode
    public static final LongSparseArray<Integer> VIEW_MODE_CACHE;
    /**
     * Resolved once per instance when it is constructed. onOrderClick uses gray for the expanded
     * title and sub-label when the inherited bound flag is set, and black otherwise.
     */
    public final int grayTextColor = TextResources.getColor(R.color.retail_order_color_gray_666666);
    public final int blackTextColor = TextResources.getColor(R.color.retail_order_color_black_222222);
    /**
     * Separator between the preparation and delivery status texts. showPrepareDeliveryInfo hides
     * it whenever either of those two texts is hidden.
     */
    public TextView lineDividerView;
    public TextView cyclePrefixView;
    public View dividerView;
    /**
     * Built in bindView around folderViewStub. Its rootView and both lists stay null until the
     * first expansion inflates the stub.
     */
    public VirtualCardView cardHolder;
    public ConstraintLayout foodExpandLayout;
    public TextView foodTitleExpand;
    public TextView foodSubLabelExpand;
    public RadioGroup radioGroup;
    public BRooRadioButton listRadioButton;
    public BRooRadioButton graphicRadioButton;
    /**
     * Inflated at most once, through cardHolder. An Android ViewStub leaves its parent when
     * inflated, so a second inflate call would throw; the rootView null check prevents that.
     */
    public ViewStub folderViewStub;
    public ConstraintLayout foodFolderLayout;
    public TextView foodTitleFolder;
    public TextView foodSubLabelFolder;
    public ConstraintLayout remarkFoodHideLayout;
    public ConstraintLayout foodInfoFolderLayout;
    public TextView hideRemarkFoodCountView;
    public TextView hideRemarkFoodIncomeView;
    public TextView hideRemarkLineView;
    public ConstraintLayout deliveryHideLayout;
    public TextView prepareStatusView;
    public TextView deliveryStatusView;
    public ConstraintLayout deliveryFoodInfoLayout;
    public TextView deliveryFoodCountView;
    public TextView deliveryLineView;
    public TextView deliveryFoodIncomeView;

    static {
        // Runs once per class load, so the view-mode cache outlives single card instances and is
        // shared by every order shown.
        Paladin.record(5173134757044713205L);
        VIEW_MODE_CACHE = new LongSparseArray<>();
    }

    @Override
    public final int getType2() {
        // Returns this card's layout resource after passing it through Paladin.trace.
        return Paladin.trace(R.layout.retail_order_item_virtual_good_info_new);
    }

    @Override
    public final boolean isEnabled() {
        // The card is always reported as enabled, whatever order it holds.
        return true;
    }

    @Override
    public final void bindView(View view) {
        // Order matters here. The base binding runs first, then findSubViews, and only then is
        // VirtualCardView built. The holder captures folderViewStub, so constructing it earlier
        // would hand it null.
        super.bindView(view);
        findSubViews(view);
        this.dividerView = view.findViewById(R.id.divider);
        this.cardHolder = new VirtualCardView(this.folderViewStub, this.bound);
    }

    /**
     * Looks up each child by id and casts it to the type the methods below expect. A cast to the
     * wrong type throws ClassCastException at bind time. An id missing from the layout leaves its
     * field null, which fails only later, at first use.
     */
    private void findSubViews(@NonNull View view) {
        this.foodExpandLayout = (ConstraintLayout) view.findViewById(R.id.food_expand);
        this.foodTitleExpand = (TextView) view.findViewById(R.id.food_title_expand);
        this.foodSubLabelExpand = (TextView) view.findViewById(R.id.tv_order_food_sub_label_expand);
        this.radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        this.listRadioButton = (BRooRadioButton) view.findViewById(R.id.rb_list);
        this.graphicRadioButton = (BRooRadioButton) view.findViewById(R.id.rb_graphic);
        this.folderViewStub = (ViewStub) view.findViewById(R.id.ll_order_folder_view_stub);
        this.foodFolderLayout = (ConstraintLayout) view.findViewById(R.id.food_folder);
        this.foodTitleFolder = (TextView) view.findViewById(R.id.food_title_folder);
        this.foodSubLabelFolder = (TextView) view.findViewById(R.id.tv_order_food_sub_label_folder);
        this.remarkFoodHideLayout = (ConstraintLayout) view.findViewById(R.id.remark_invoice_food_hide);
        this.foodInfoFolderLayout = (ConstraintLayout) view.findViewById(R.id.cl_foodinfo_folder_normal);
        this.hideRemarkFoodCountView = (TextView) view.findViewById(R.id.tv_hide_remark_food_count_normal);
        this.hideRemarkLineView = (TextView) view.findViewById(R.id.tv_line_normal);
        this.hideRemarkFoodIncomeView = (TextView) view.findViewById(R.id.tv_hide_remark_food_income_normal);
        this.deliveryHideLayout = (ConstraintLayout) view.findViewById(R.id.prepare_delivery_remark_invoice_food_hide);
        this.prepareStatusView = (TextView) view.findViewById(R.id.tv_hide_delivery_prepare_status);
        this.deliveryStatusView = (TextView) view.findViewById(R.id.tv_hide_delivery_status);
        this.deliveryFoodInfoLayout = (ConstraintLayout) view.findViewById(R.id.cl_foodinfo_hide_prepare_delivery_normal);
        this.deliveryFoodCountView = (TextView) view.findViewById(R.id.tv_hide_delivery_food_count_normal);
        this.deliveryLineView = (TextView) view.findViewById(R.id.tv_line_2_normal);
        this.deliveryFoodIncomeView = (TextView) view.findViewById(R.id.tv_hide_delivery_food_income_normal);
        this.lineDividerView = (TextView) view.findViewById(R.id.tv_line_divider);
        this.cyclePrefixView = (TextView) view.findViewById(R.id.tv_cycle_prefix);
    }

    @NonNull
    private String appendPoiId(@NonNull String str) {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null || TextUtils.isEmpty(poiInfo.wmPoiId)) {
            return str;
        }
        return str + poiInfo.wmPoiId;
    }

    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull Order order, boolean z, boolean z2, int i) {
    }

    @Override
    public final void bindOrder(@NonNull Context context, @NonNull Order order, int i) {
        // The base binding runs first, then i selects the layout. Codes 6, 7 and 12 give the
        // compact count-and-income row. Codes 9, 10, 11 and 13 give the status row, unless both
        // statuses would be hidden. Any other value gives the folded count.
        super.bindOrder(context, order, i);
        if (i == 7 || i == 12 || i == 6) {
            showRemarkHiddenInfo(order);
        } else if (i == 10 || i == 13 || i == 9 || i == 11) {
            // For example, with i = 10, a null foodDoneInfo and isDeliveryStatusHidden returning
            // true, nothing could be shown in the status row, so the compact row is used. If
            // either status has text to show, the status row is used instead.
            if (isFoodDoneBlockHidden(order) && isDeliveryStatusHidden(order)) {
                showRemarkHiddenInfo(order);
            } else {
                showPrepareDeliveryInfo(order);
            }
        } else {
            int foodCount;
            // Runs before the PatchProxy check, so the divider is updated even when the folded
            // binding below is dispatched elsewhere. The branch repeats showFoldedFoodInfo inline
            // and checks under that method's key.
            updateInvoiceDivider(order);
            Object[] objArr = new Object[]{order};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ed1b21bb515510023d9ee7be7512a1d1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ed1b21bb515510023d9ee7be7512a1d1");
            } else {
                // The card view is reused across orders, so each of the four food layouts gets an
                // explicit visibility on every bind, leaving exactly one of them shown.
                this.foodExpandLayout.setVisibility(View.GONE);
                this.remarkFoodHideLayout.setVisibility(View.GONE);
                this.deliveryHideLayout.setVisibility(View.GONE);
                this.foodFolderLayout.setVisibility(View.VISIBLE);
                this.foodSubLabelFolder.setVisibility(View.VISIBLE);
                this.foodTitleFolder.setVisibility(View.VISIBLE);
                // The title shows the sum of item quantities, not the number of food lines.
                foodCount = getFoodCount(order);
                this.foodTitleFolder.setText(String.valueOf(foodCount));
            }
        }
    }

    @Override
    public final void onOrderClick(@NonNull Context context, @NonNull final Order order, int i) {
        // The base click handling runs before the PatchProxy check. This key is the same one
        // bindExpandedFoodInfo checks, so one registered replacement covers both.
        super.onOrderClick(context, order, i);
        boolean showGraphic = true;
        Object[] objArr = new Object[]{context, order};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "516f4e56dce5577d19d1d2139bce91fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "516f4e56dce5577d19d1d2139bce91fe");
            return;
        }
        updateInvoiceDivider(order);
        // Swaps the folded layout for the expanded one and hides both compact rows, so that
        // exactly one food layout stays visible.
        this.foodFolderLayout.setVisibility(View.GONE);
        this.foodExpandLayout.setVisibility(View.VISIBLE);
        this.remarkFoodHideLayout.setVisibility(View.GONE);
        this.deliveryHideLayout.setVisibility(View.GONE);
        if (this.bound) {
            this.foodTitleExpand.setTextColor(this.grayTextColor);
            this.foodSubLabelExpand.setTextColor(this.grayTextColor);
        } else {
            this.foodTitleExpand.setTextColor(this.blackTextColor);
            this.foodSubLabelExpand.setTextColor(this.blackTextColor);
        }
        this.foodTitleExpand.setVisibility(View.VISIBLE);
        this.foodSubLabelExpand.setVisibility(View.VISIBLE);
        int foodCount = getFoodCount(order);
        this.foodTitleExpand.setText(String.valueOf(foodCount));
        // The cycle prefix is shown only when OrderUtils.isCycleOrder reports the order as a cycle
        // order.
        this.cyclePrefixView.setVisibility(OrderUtils.isCycleOrder(order) ? View.VISIBLE : View.GONE);
        VirtualCardView holder = this.cardHolder;
        // On the first click, the stub is inflated and its three children are cached in the
        // holder. Later clicks reuse them and only make the root visible again.
        if (holder.rootView == null) {
            holder.rootView = holder.viewStub.inflate();
            holder.foodListView = (RecyclerView) holder.rootView.findViewById(R.id.list_food);
            holder.foodDetailList = (MaxHeightRecyclerView) holder.rootView.findViewById(R.id.rv_food_detail);
            holder.dividerView = holder.rootView.findViewById(R.id.divider_box);
        }
        holder.rootView.setVisibility(View.VISIBLE);
        // Fresh adapters are made on every click, bound to this order. Both lists get the same
        // foodList: RetailFoodVB2 renders the list mode and FoodDetailVB2 renders the graphic
        // mode. Only one of the two lists is left visible below.
        DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
        defaultMultiTypeAdapter.registerViewType(Food.class, new RetailFoodVB2(order, this.bound));
        this.cardHolder.foodListView.setAdapter(defaultMultiTypeAdapter);
        defaultMultiTypeAdapter.setItems(order.foodList);
        DefaultMultiTypeAdapter defaultMultiTypeAdapter2 = new DefaultMultiTypeAdapter();
        defaultMultiTypeAdapter2.registerViewType(Food.class, new FoodDetailVB2(context, this.bound, order));
        this.cardHolder.foodDetailList.setAdapter(defaultMultiTypeAdapter2);
        defaultMultiTypeAdapter2.setItems(order.foodList);
        // If the stored per-store flag reads "true", the flag is cleared and every cached
        // per-order mode is dropped, so the stored default applies to all orders again. Clearing
        // the flag makes this wipe happen once for each time the flag is set.
        if ("true".equals(StorageUtil.getSharedValue(getContext5(), appendPoiId("OrderSettingGoodShowOnTapKey")))) {
            StorageUtil.clearShareValue(getContext5(), appendPoiId("OrderSettingGoodShowOnTapKey"));
            VIEW_MODE_CACHE.clear();
        }
        // Mode resolution: a cached 1 means graphic and a cached 2 means list. With no entry, get
        // returns 0, and graphic is used unless the stored image-or-title setting equals "title".
        // Example: no entry and a setting of "title" give list mode.
        switch (VIEW_MODE_CACHE.get(order.view_id, Integer.valueOf(0)).intValue()) {
            case 1:
                break;
            case 2:
                showGraphic = false;
                break;
            default:
                if ("title".equals(StorageUtil.getSharedValue(getContext5(), appendPoiId("OrderSettingShowImageOrTitleKey")))) {
                    showGraphic = false;
                    break;
                }
                break;
        }
        // The listener is removed before check() so that this programmatic selection does not fire
        // onCheckedChanged, which would send the graphic-mode tracking events. It is installed
        // again at the end.
        this.radioGroup.setOnCheckedChangeListener(null);
        if (showGraphic) {
            this.radioGroup.check(R.id.rb_graphic);
            this.cardHolder.foodListView.setVisibility(View.GONE);
            // updateListVisibility hides the chosen list too when foodList is null or empty, so
            // both lists can end up GONE.
            updateListVisibility(this.cardHolder.foodDetailList, order.foodList);
        } else {
            this.radioGroup.check(R.id.rb_list);
            this.cardHolder.foodDetailList.setVisibility(View.GONE);
            updateListVisibility(this.cardHolder.foodListView, order.foodList);
        }
        // The click listeners store the user's choice under this order's view_id. They capture
        // this order, so binding another order replaces them. Trimming comes first, so the cache
        // is emptied once it holds more than MAX_CACHE_SIZE entries.
        this.graphicRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VirtualGoodInfoVB.this.trimViewModeCache();
                VirtualGoodInfoVB.VIEW_MODE_CACHE.put(order.view_id, Integer.valueOf(1));
            }
        });
        this.listRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VirtualGoodInfoVB.this.trimViewModeCache();
                VirtualGoodInfoVB.VIEW_MODE_CACHE.put(order.view_id, Integer.valueOf(2));
            }
        });
        // Swaps which list is shown when the selection changes. Choosing graphic also sends a
        // page-view event and an order-status event through OrderTrackReporter, the second one
        // tagged with host.name from the base class.
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_list) {
                    VirtualGoodInfoVB.this.cardHolder.foodDetailList.setVisibility(View.GONE);
                    VirtualGoodInfoVB.this.updateListVisibility(VirtualGoodInfoVB.this.cardHolder.foodListView, order.foodList);
                } else if (i == R.id.rb_graphic) {
                    OrderTrackReporter.reportOrderPageView("b_shangou_online_e_2x16v7k9_mc", order);
                    VirtualGoodInfoVB.this.cardHolder.foodListView.setVisibility(View.GONE);
                    VirtualGoodInfoVB.this.updateListVisibility(VirtualGoodInfoVB.this.cardHolder.foodDetailList, order.foodList);
                    OrderTrackReporter.reportOrderStatus(order, VirtualGoodInfoVB.this.host.name);
                }
            }
        });
    }

    /**
     * Performs the same expansion as onOrderClick, under the same PatchProxy key, but without
     * first calling the base class click handler.
     */
    private void bindExpandedFoodInfo(@NonNull Context context, @NonNull final Order order) {
        boolean showGraphic;
        Object[] objArr = new Object[]{context, order};
        ChangeQuickRedirect changeQuickRedirect = VirtualGoodInfoVB.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "516f4e56dce5577d19d1d2139bce91fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "516f4e56dce5577d19d1d2139bce91fe");
            return;
        }
        updateInvoiceDivider(order);
        this.foodFolderLayout.setVisibility(View.GONE);
        this.foodExpandLayout.setVisibility(View.VISIBLE);
        this.remarkFoodHideLayout.setVisibility(View.GONE);
        this.deliveryHideLayout.setVisibility(View.GONE);
        if (this.bound) {
            this.foodTitleExpand.setTextColor(this.grayTextColor);
            this.foodSubLabelExpand.setTextColor(this.grayTextColor);
        } else {
            this.foodTitleExpand.setTextColor(this.blackTextColor);
            this.foodSubLabelExpand.setTextColor(this.blackTextColor);
        }
        this.foodTitleExpand.setVisibility(View.VISIBLE);
        this.foodSubLabelExpand.setVisibility(View.VISIBLE);
        int foodCount = getFoodCount(order);
        this.foodTitleExpand.setText(String.valueOf(foodCount));
        this.cyclePrefixView.setVisibility(OrderUtils.isCycleOrder(order) ? View.VISIBLE : View.GONE);
        VirtualCardView holder = this.cardHolder;
        if (holder.rootView == null) {
            holder.rootView = holder.viewStub.inflate();
            holder.foodListView = (RecyclerView) holder.rootView.findViewById(R.id.list_food);
            holder.foodDetailList = (MaxHeightRecyclerView) holder.rootView.findViewById(R.id.rv_food_detail);
            holder.dividerView = holder.rootView.findViewById(R.id.divider_box);
        }
        holder.rootView.setVisibility(View.VISIBLE);
        DefaultMultiTypeAdapter defaultMultiTypeAdapter = new DefaultMultiTypeAdapter();
        defaultMultiTypeAdapter.registerViewType(Food.class, new RetailFoodVB2(order, this.bound));
        this.cardHolder.foodListView.setAdapter(defaultMultiTypeAdapter);
        defaultMultiTypeAdapter.setItems(order.foodList);
        DefaultMultiTypeAdapter defaultMultiTypeAdapter2 = new DefaultMultiTypeAdapter();
        defaultMultiTypeAdapter2.registerViewType(Food.class, new FoodDetailVB2(context, this.bound, order));
        this.cardHolder.foodDetailList.setAdapter(defaultMultiTypeAdapter2);
        defaultMultiTypeAdapter2.setItems(order.foodList);
        if ("true".equals(StorageUtil.getSharedValue(getContext5(), appendPoiId("OrderSettingGoodShowOnTapKey")))) {
            StorageUtil.clearShareValue(getContext5(), appendPoiId("OrderSettingGoodShowOnTapKey"));
            VIEW_MODE_CACHE.clear();
        }
        switch (VIEW_MODE_CACHE.get(order.view_id, Integer.valueOf(0)).intValue()) {
            case 1:
                showGraphic = true;
                break;
            case 2:
                showGraphic = false;
                break;
            default:
                // Any stored value other than "title", including an absent one, gives graphic
                // mode.
                showGraphic = !"title".equals(StorageUtil.getSharedValue(getContext5(), appendPoiId("OrderSettingShowImageOrTitleKey")));
                break;
        }
        this.radioGroup.setOnCheckedChangeListener(null);
        if (showGraphic) {
            this.radioGroup.check(R.id.rb_graphic);
            this.cardHolder.foodListView.setVisibility(View.GONE);
            updateListVisibility(this.cardHolder.foodDetailList, order.foodList);
        } else {
            this.radioGroup.check(R.id.rb_list);
            this.cardHolder.foodDetailList.setVisibility(View.GONE);
            updateListVisibility(this.cardHolder.foodListView, order.foodList);
        }
        this.graphicRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VirtualGoodInfoVB.this.trimViewModeCache();
                VirtualGoodInfoVB.VIEW_MODE_CACHE.put(order.view_id, Integer.valueOf(1));
            }
        });
        this.listRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VirtualGoodInfoVB.this.trimViewModeCache();
                VirtualGoodInfoVB.VIEW_MODE_CACHE.put(order.view_id, Integer.valueOf(2));
            }
        });
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_list) {
                    VirtualGoodInfoVB.this.cardHolder.foodDetailList.setVisibility(View.GONE);
                    VirtualGoodInfoVB.this.updateListVisibility(VirtualGoodInfoVB.this.cardHolder.foodListView, order.foodList);
                } else if (i == R.id.rb_graphic) {
                    OrderTrackReporter.reportOrderPageView("b_shangou_online_e_2x16v7k9_mc", order);
                    VirtualGoodInfoVB.this.cardHolder.foodListView.setVisibility(View.GONE);
                    VirtualGoodInfoVB.this.updateListVisibility(VirtualGoodInfoVB.this.cardHolder.foodDetailList, order.foodList);
                    OrderTrackReporter.reportOrderStatus(order, VirtualGoodInfoVB.this.host.name);
                }
            }
        });
    }

    /**
     * Passes 0 (View.VISIBLE) only when both the invoice title and the customer message are empty,
     * and 8 (View.GONE) otherwise. Example: invoice title "A" with an empty message gives 8.
     */
    private void updateInvoiceDivider(@NonNull Order order) {
        int i = 8;
        Object[] objArr = new Object[]{order};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d58fcbcec59b0df42e13dc84bc8684f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d58fcbcec59b0df42e13dc84bc8684f7");
            return;
        }
        if (TextUtils.isEmpty(order.invoice_title) && TextUtils.isEmpty(order.customer_message)) {
            i = 0;
        }
        this.dividerView.setVisibility(i);
    }

    /**
     * True when foodDoneInfo is null or says its block should not be shown.
     * showPrepareDeliveryInfo dereferences order.foodDoneInfo only after this returns false.
     */
    private boolean isFoodDoneBlockHidden(@NonNull Order order) {
        Object[] objArr = new Object[]{order};
        ChangeQuickRedirect changeQuickRedirect = VirtualGoodInfoVB.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "50a01758a522a15cb99dfe11e0e5dc0d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "50a01758a522a15cb99dfe11e0e5dc0d")).booleanValue();
        }
        return order.foodDoneInfo == null || !order.foodDoneInfo.isShowFoodDoneBlock();
    }

    /**
     * Returns true in three cases. First, the order needs self logistics but shouldShowSendStatus
     * is false. Second, it does not need self logistics, its logistics status is -1, order_status
     * is 9 and the logistics id is negative. Third, it does not need self logistics, its logistics
     * status is -1 and order_status is 8.
     */
    private boolean isDeliveryStatusHidden(@NonNull Order order) {
        Object[] objArr = new Object[]{order};
        ChangeQuickRedirect changeQuickRedirect = VirtualGoodInfoVB.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "586808e7c411d162669a50dcad08684d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "586808e7c411d162669a50dcad08684d")).booleanValue();
        } else if ((!OrderLogisticsHelper.needsSelfLogistics(order) || shouldShowSendStatus(order)) && (OrderLogisticsHelper.needsSelfLogistics(order) || ((order.orderLogistics == null || order.orderLogistics.status.intValue() != -1 || order.order_status != 9 || order.orderLogistics.id.longValue() >= 0) && (order.orderLogistics == null || order.orderLogistics.status.intValue() != -1 || order.order_status != 8)))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows the folded count alone. It hides the other three layouts, makes the folded title and
     * sub-label visible, and writes the summed item count into the title.
     */
    private void showFoldedFoodInfo(@NonNull Order order) {
        Object[] objArr = new Object[]{order};
        ChangeQuickRedirect changeQuickRedirect = VirtualGoodInfoVB.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ed1b21bb515510023d9ee7be7512a1d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ed1b21bb515510023d9ee7be7512a1d1");
            return;
        }
        this.foodExpandLayout.setVisibility(View.GONE);
        this.remarkFoodHideLayout.setVisibility(View.GONE);
        this.deliveryHideLayout.setVisibility(View.GONE);
        this.foodFolderLayout.setVisibility(View.VISIBLE);
        this.foodSubLabelFolder.setVisibility(View.VISIBLE);
        this.foodTitleFolder.setVisibility(View.VISIBLE);
        int foodCount = getFoodCount(order);
        this.foodTitleFolder.setText(String.valueOf(foodCount));
    }

    /**
     * Fills the status row in three parts: the preparation text, the delivery text, and the
     * count-and-income line. Each status text and the separator start visible and are hidden only
     * by their own check.
     */
    private void showPrepareDeliveryInfo(@NonNull Order order) {
        int canceled;
        Object[] objArr = new Object[]{order};
        ChangeQuickRedirect changeQuickRedirect = VirtualGoodInfoVB.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "06cb59938d1c94cedf395d2a7ad9e6c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "06cb59938d1c94cedf395d2a7ad9e6c1");
            return;
        }
        this.foodExpandLayout.setVisibility(View.GONE);
        this.remarkFoodHideLayout.setVisibility(View.GONE);
        this.deliveryHideLayout.setVisibility(View.VISIBLE);
        this.foodFolderLayout.setVisibility(View.GONE);
        this.prepareStatusView.setVisibility(View.VISIBLE);
        this.deliveryStatusView.setVisibility(View.VISIBLE);
        this.lineDividerView.setVisibility(View.VISIBLE);
        // When the food-done block is hidden, the preparation text and the separator are hidden
        // and left untouched. This is why foodDoneInfo is read only in the else branch.
        if (isFoodDoneBlockHidden(order)) {
            this.lineDividerView.setVisibility(View.GONE);
            this.prepareStatusView.setVisibility(View.GONE);
        } else {
            boolean isStatusEight;
            long foodDoneTime;
            if (order.order_status == 8) {
                isStatusEight = true;
            } else {
                isStatusEight = false;
            }
            // Chooses the preparation time in this order: foodDoneTime if positive; else logistics
            // fetchTime if positive; else utime for order_status 9, which marks it canceled; else
            // confirmTime for status 8; else 0. Example: foodDoneTime 0, no logistics, status 9
            // and utime 500 give the cancel text.
            if (order.foodDoneInfo.foodDoneTime > 0) {
                foodDoneTime = order.foodDoneInfo.foodDoneTime;
                canceled = 0;
            } else if (order.orderLogistics == null || order.orderLogistics.fetchTime <= 0) {
                if (order.order_status == 9) {
                    foodDoneTime = order.utime;
                    canceled = 1;
                } else if (order.order_status == 8) {
                    foodDoneTime = order.confirmTime;
                    canceled = 0;
                } else {
                    foodDoneTime = 0;
                    canceled = 0;
                }
            } else {
                foodDoneTime = order.orderLogistics.fetchTime;
                canceled = 0;
            }
            // With a positive time, a canceled order gets the cancel text and any other order gets
            // the complete text; both non-cancel paths set the same string.
            if (foodDoneTime > 0) {
                if (canceled != 0 || isStatusEight) {
                    this.prepareStatusView.setText(canceled != 0 ? R.string.retail_order_prepare_status_cancel : R.string.retail_order_prepare_status_complete);
                } else {
                    this.prepareStatusView.setText(R.string.retail_order_prepare_status_complete);
                }
            } else {
                // Without a time, the code checks whether the current server time is already past
                // the preparation window. With no store info, the text is left as it was.
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
                if (poiInfo != null) {
                    boolean overTimeWindow;
                    if (OrderUtils.isPreSaleOrder(order)) {
                        // Pre-sale example: estimateArrivalTime 10000 s and preOrderReminder 30
                        // min give a start of 8200 s, which is 8,200,000 ms. With a 600 s window
                        // and a server time of 8,900,000 ms, 700,000 exceeds 600,000, so the order
                        // is over the window.
                        if (TimeUtil2.getServerTimeMillis() - (((order.estimateArrivalTime - (poiInfo.preOrderReminder * 60))) * 1000) > TimeUnit.SECONDS.toMillis(retailPoiInfo.foodButtonTimeWindow)) {
                            overTimeWindow = true;
                        } else {
                            overTimeWindow = false;
                        }
                    } else if (OrderUtils.hasDeliveryTime(order)) {
                        if (TimeUtil2.getServerTimeMillis() - (((order.delivery_btime - (poiInfo.preOrderReminder * 60))) * 1000) > TimeUnit.SECONDS.toMillis(retailPoiInfo.foodButtonTimeWindow)) {
                            overTimeWindow = true;
                        } else {
                            overTimeWindow = false;
                        }
                    } else if (TimeUtil2.getServerTimeMillis() - (order.confirmTime * 1000L) > TimeUnit.SECONDS.toMillis(retailPoiInfo.foodButtonTimeWindow)) {
                        overTimeWindow = true;
                    } else {
                        overTimeWindow = false;
                    }
                    if (overTimeWindow || !OrderUtils.isScheduledOrder(order)) {
                        this.prepareStatusView.setText(R.string.retail_order_prepare_status_doing);
                    } else {
                        this.prepareStatusView.setText(R.string.retail_order_prepare_status_todo);
                    }
                }
            }
        }
        // Delivery text. Past the hidden check and the send-status case, the order does not need
        // self logistics, so both hidden cases for status -1 have already been ruled out.
        if (isDeliveryStatusHidden(order)) {
            this.lineDividerView.setVisibility(View.GONE);
            this.deliveryStatusView.setVisibility(View.GONE);
        } else if (OrderLogisticsHelper.needsSelfLogistics(order) && shouldShowSendStatus(order)) {
            this.deliveryStatusView.setText(TextResources.getString(R.string.retail_order_logistics_footer_send_status));
        } else if (order.orderLogistics != null) {
            int intValue = order.orderLogistics.status.intValue();
            boolean isCompensate = LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(order.orderLogistics);
            // Status -1 with order_status 8 cannot reach this branch, because
            // isDeliveryStatusHidden returned true for it. Canceled orders get the cancel text;
            // any other order gets a prompt that depends on whether delivery is platform delivery.
            if (intValue == -1) {
                if (order.order_status == 9) {
                    this.deliveryStatusView.setText(R.string.retail_order_logistics_status_cancel_desc);
                } else if (order.order_status != 8) {
                    if (DeliverySupport.isPlatformDelivery()) {
                        this.deliveryStatusView.setText(R.string.retail_order_logistics_user_send_food);
                    } else {
                        this.deliveryStatusView.setText(R.string.retail_order_prompt_user_right_send_food);
                    }
                }
            } else if (intValue == 20) {
                if (order.orderLogistics.dispatcher != null) {
                    this.deliveryStatusView.setText(order.orderLogistics.dispatcher.name);
                }
                if (LogisticsStatusChecks.isCLogistics(order.orderLogistics) && !isCompensate) {
                    String time = formatTime(Long.valueOf(order.orderLogistics.selfDeliveryTime), false);
                    if (order.orderLogistics.selfDeliveryTime < 0) {
                        this.deliveryStatusView.setText(R.string.retail_order_logistics_send_food_without_time);
                    } else {
                        this.deliveryStatusView.setText(TextResources.getFormattedString(R.string.retail_order_logistics_send_food_with_time, time));
                    }
                }
            } else if (intValue != 0 && intValue != 1) {
                if (intValue == 5) {
                    if (DeliveryCodeUtils.isSuccessfulCode(order.orderLogistics.code)) {
                        this.deliveryStatusView.setText(R.string.retail_order_prompt_wait_rider_send_food);
                    }
                } else if (intValue == 10) {
                    if (order.orderLogistics.dispatcher != null) {
                        this.deliveryStatusView.setText(order.orderLogistics.dispatcher.name);
                    }
                } else if (intValue == 15) {
                    if (order.orderLogistics.dispatcher != null) {
                        this.deliveryStatusView.setText(order.orderLogistics.dispatcher.name);
                    }
                } else if (intValue == 40) {
                    if (order.orderLogistics.dispatcher != null) {
                        this.deliveryStatusView.setText(order.orderLogistics.dispatcher.name);
                    } else {
                        this.deliveryStatusView.setText(R.string.retail_order_logistics_confirm_send_already_notice);
                    }
                } else if (intValue == 100) {
                    // A dispatcher with a non-empty name wins. Otherwise the text depends on
                    // whether the order itself is canceled (order_status 9).
                    if (order.orderLogistics.dispatcher == null || TextUtils.isEmpty(order.orderLogistics.dispatcher.name)) {
                        if (order.order_status == 9) {
                            this.deliveryStatusView.setText(R.string.retail_order_logistics_status_cancel_desc);
                        } else {
                            this.deliveryStatusView.setText(R.string.retail_order_logistics_status_already_cancel_desc);
                        }
                    } else {
                        this.deliveryStatusView.setText(order.orderLogistics.dispatcher.name);
                    }
                } else if ((intValue == 21 || intValue == 22 || intValue == 23 || intValue == 24) && order.orderLogistics.dispatcher != null) {
                    this.deliveryStatusView.setText(order.orderLogistics.dispatcher.name);
                }
            } else if (!DeliveryCodeUtils.isSuccessfulCode(order.orderLogistics.code) || order.orderLogistics.delayPushSecond <= 0) {
                this.deliveryStatusView.setText(R.string.retail_order_prompt_wait_rider_send_food);
            } else {
                this.deliveryStatusView.setText(R.string.retail_order_show_before_logistic_wait_tip);
            }
        }
        // The count line uses the summed item quantity. Only the visibility of the income views is
        // set here, not their text.
        int foodCount = getFoodCount(order);
        this.deliveryFoodCountView.setText(TextResources.getFormattedString(R.string.retail_order_food_count_all, Integer.valueOf(foodCount)));
        // Without charge info, the separator and income views are hidden and the method returns,
        // leaving deliveryFoodInfoLayout's visibility as it was.
        if (order.orderChargeBusiness == null) {
            this.deliveryLineView.setVisibility(View.GONE);
            this.deliveryFoodIncomeView.setVisibility(View.GONE);
            return;
        }
        this.deliveryLineView.setVisibility(View.VISIBLE);
        this.deliveryFoodIncomeView.setVisibility(View.VISIBLE);
        this.deliveryFoodInfoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the compact row, with the summed item count. The separator and income views are
     * shown only when orderChargeBusiness is present, and foodInfoFolderLayout is made visible
     * only in that case.
     */
    private void showRemarkHiddenInfo(@NonNull Order order) {
        Object[] objArr = new Object[]{order};
        ChangeQuickRedirect changeQuickRedirect = VirtualGoodInfoVB.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "beb53e4b7a588d5866595685ec76d152", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "beb53e4b7a588d5866595685ec76d152");
            return;
        }
        this.foodExpandLayout.setVisibility(View.GONE);
        this.remarkFoodHideLayout.setVisibility(View.VISIBLE);
        this.deliveryHideLayout.setVisibility(View.GONE);
        this.foodFolderLayout.setVisibility(View.GONE);
        int foodCount = getFoodCount(order);
        this.hideRemarkFoodCountView.setText(TextResources.getFormattedString(R.string.retail_order_food_count_all, Integer.valueOf(foodCount)));
        if (order.orderChargeBusiness == null) {
            this.hideRemarkLineView.setVisibility(View.GONE);
            this.hideRemarkFoodIncomeView.setVisibility(View.GONE);
            return;
        }
        this.hideRemarkLineView.setVisibility(View.VISIBLE);
        this.hideRemarkFoodIncomeView.setVisibility(View.VISIBLE);
        this.foodInfoFolderLayout.setVisibility(View.VISIBLE);
    }

    /**
     * True only when all of these hold. order_status is neither 2 nor 9. The order changed to self
     * logistics, or it has no delivery licence, status 4 and is not self pickup. Its logistics
     * code is not 9002 or 9003. logistics_status is below 20. No union dispatch has been pushed.
     */
    private boolean shouldShowSendStatus(@NonNull Order order) {
        Object[] objArr = new Object[]{order};
        ChangeQuickRedirect changeQuickRedirect = VirtualGoodInfoVB.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "672bd6407f330354043c683d7ba37bab", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "672bd6407f330354043c683d7ba37bab")).booleanValue();
        } else if (order.order_status == 2 || ((!order.isChangeToSelfLogistics() && (PoiLicenseHelper.hasDelivery() || order.order_status != 4 || OrderChecker.isSelfPickup(order))) || LogisticsStatusChecks.isThirdLogisticsCode9002Or9003(order.orderLogistics) || order.order_status == 9 || order.logistics_status >= 20 || UnionDeliveryHelper.isUnionDispatchPushed(order))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Treats l as seconds, multiplying by 1000 for Date, and formats it in the device's default
     * time zone. z adds month and day. Any exception, including a null l unboxed inside the try,
     * is logged and gives "--:--".
     */
    private String formatTime(Long l, boolean z) {
        SimpleDateFormat simpleDateFormat;
        if (z) {
            simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        } else {
            simpleDateFormat = new SimpleDateFormat("HH:mm");
        }
        String str = "--:--";
        try {
            return simpleDateFormat.format(new Date(l.longValue() * 1000));
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            return str;
        }
    }

    /**
     * Called before each put, so the cache can hold at most MAX_CACHE_SIZE + 1 entries before the
     * next clear.
     */
    private void trimViewModeCache() {
        if (VIEW_MODE_CACHE.size() > MAX_CACHE_SIZE) {
            VIEW_MODE_CACHE.clear();
        }
    }

    /**
     * Hides the view when the list is null or empty and shows it otherwise.
     */
    private void updateListVisibility(@NonNull View view, @Nullable List<?> list) {
        Object[] objArr = new Object[]{view, list};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dc8e59837caefe6ae50d0f85eaca806e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dc8e59837caefe6ae50d0f85eaca806e");
        } else {
            view.setVisibility(CollectionUtil.isEmpty(list) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Resolves the mode the same way onOrderClick does: cached 1 means graphic, cached 2 means
     * list, otherwise the stored setting decides. It has the same side effect of clearing the flag
     * and the cache when the flag reads "true".
     */
    private boolean isGraphicMode(@NonNull Order order) {
        boolean graphic = true;
        if ("true".equals(StorageUtil.getSharedValue(getContext5(), appendPoiId("OrderSettingGoodShowOnTapKey")))) {
            StorageUtil.clearShareValue(getContext5(), appendPoiId("OrderSettingGoodShowOnTapKey"));
            VIEW_MODE_CACHE.clear();
        }
        switch (VIEW_MODE_CACHE.get(order.view_id, Integer.valueOf(0)).intValue()) {
            case 1:
                return true;
            case 2:
                return false;
            default:
                if ("title".equals(StorageUtil.getSharedValue(getContext5(), appendPoiId("OrderSettingShowImageOrTitleKey")))) {
                    graphic = false;
                }
                return graphic;
        }
    }

    /**
     * Sums each item's food_count parsed as an int. A count that is null or not a number adds 0.
     * Example: "2", "x" and "3" give 5. A null order or an empty food list gives 0.
     */
    private int getFoodCount(@Nullable Order order) {
        Object[] objArr = new Object[]{order};
        ChangeQuickRedirect changeQuickRedirect = VirtualGoodInfoVB.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "54f44d493d187d3c089d7ff438140f1c", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "54f44d493d187d3c089d7ff438140f1c")).intValue();
        } else if (order == null || CollectionUtil.isEmpty(order.foodList)) {
            return 0;
        } else {
            int i = 0;
            for (Food food : order.foodList) {
                int parseInt;
                try {
                    parseInt = Integer.parseInt(food.food_count);
                } catch (NumberFormatException e) {
                    parseInt = 0;
                }
                i += parseInt;
            }
            return i;
        }
    }
}
