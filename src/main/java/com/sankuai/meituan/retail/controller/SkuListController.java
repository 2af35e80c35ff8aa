/*
 * Builds, clears and inspects the SKU rows shown inside the "skusPart" dynamic component of the
 * product screen reached through SkuAuditController. renderSkus inflates a wrapper layout once and
 * stores it as the tag of the component's root view. It then fills the wrapper's lin_root_group
 * with one row per SkuNewValueDataWrapper, and each row view carries its SkuDetailHolder as its
 * tag. clearSkus and isSkuListVisible find the wrapper again through that root-view tag, while the
 * lookup methods walk lin_root_group's children and collect the tagged holders, so per-row queries
 * only find rows after renderSkus has run. Every method except hasCheckedSku first asks
 * PatchProxy.isSupport whether a redirect is registered in changeQuickRedirect and, if so, hands
 * its arguments to accessDispatch instead of running its own body.
 */
package com.sankuai.meituan.retail.controller;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.framework.component.SkuDetailHolder;
import com.sankuai.meituan.retail.framework.component.SkuDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueDataWrapper;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.imageloader.RoundedBitmapTransform;

import java.util.ArrayList;
import java.util.List;

public final class SkuListController {
  /**
   * Static redirect slot passed to every PatchProxy.isSupport and accessDispatch call below; while
   * isSupport reports no redirect, each method runs its own body.
   */
  public  static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The only state this controller holds; every view lookup starts from host.mDynamicView, and
   * each method treats a null mDynamicView as having nothing to do.
   */
  public final SkuAuditController host;

  static {
    Paladin.record(7553014716776648461L);
  }

  public SkuListController(SkuAuditController host) {
    this.host = host;
  }

  /**
   * Applies an audit result to one row: getSkuItem resolves the index, and SkuDetailHolder.show
   * receives the approval flag and reason; a missing component or an out-of-range index leaves
   * every row untouched.
   */
  public final void updateSkuItem(int skuIndex, boolean isApprove, String reason) {
    // The boolean is packed as a byte (1 or 0) in the argument array handed to PatchProxy.
    Object[] objArr = {Integer.valueOf(skuIndex), isApprove ? (byte) 1 : (byte) 0, reason};
    if (!PatchProxy.isSupport(objArr,
            this, changeQuickRedirect, false,
            "41073bfda92e1bcfee380c0ec9bec31d",
            4611686018427387904L)) {
      SkuDetailHolder item = getSkuItem(skuIndex);
      if (item != null) {
        item.show(isApprove, reason);
        return;
      }
      return;
    }
    PatchProxy.accessDispatch(objArr,
            this, changeQuickRedirect, false,
            "41073bfda92e1bcfee380c0ec9bec31d");
  }

  /**
   * Returns true as soon as any tagged row's qualityHelper reports visible, scanning
   * lin_root_group's children in order; it returns false for a missing component, root or group,
   * an empty group, or when no row qualifies.
   */
  public final boolean hasCheckedSku() {
    if (host.mDynamicView == null) {
      return false;
    }
    DynamicAttrComponent2 dynamicViewByKey = host.mDynamicView.activity.getDynamicViewByKey(
            "skusPart");
    if (dynamicViewByKey == null) {
      return false;
    }
    ViewGroup viewGroup2 = (ViewGroup) dynamicViewByKey.rootView;
    if (viewGroup2 == null) {
      return false;
    }
    ViewGroup viewGroup3 = (ViewGroup) viewGroup2.findViewById(R.id.lin_root_group);
    if (viewGroup3 == null || viewGroup3.getChildCount() <= 0) {
      return false;
    }
    List<SkuDetailHolder> arrayList = new ArrayList<>(viewGroup3.getChildCount());
    for (int i = 0; i < viewGroup3.getChildCount(); i++) {
      View childAt = viewGroup3.getChildAt(i);
      if (!(childAt == null || !(childAt.getTag() instanceof SkuDetailHolder))) {
        SkuDetailHolder skuDetailHolder = (SkuDetailHolder) childAt.getTag();
        arrayList.add(skuDetailHolder);
        if (skuDetailHolder.qualityHelper.isVisible()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Same visibility test as hasCheckedSku but for a single row chosen by getSkuItem's index; an
   * unresolvable index yields false.
   */
  private boolean isSkuChecked(int skuIndex) {
    Object[] objArr = {Integer.valueOf(skuIndex)};
    if (!PatchProxy.isSupport(objArr,
            this, changeQuickRedirect, false,
            "732a73f99bec7da47b83452886446a64",
            4611686018427387904L)) {
      SkuDetailHolder item = getSkuItem(skuIndex);
      if (item != null) {
        return item.qualityHelper.isVisible();
      }
      return false;
    }
    return (Boolean) PatchProxy.accessDispatch(objArr, this,
            changeQuickRedirect, false,
            "732a73f99bec7da47b83452886446a64");
  }

  /**
   * The index counts only children tagged with a SkuDetailHolder, because it indexes the list from
   * collectSkuItems. For example, children [tagged, untagged, tagged] give a list of two, and
   * index 1 returns the third child's holder.
   */
  private SkuDetailHolder getSkuItem(int skuIndex) {
    Object[] objArr = {Integer.valueOf(skuIndex)};
    if (PatchProxy.isSupport(objArr,
            this, changeQuickRedirect, false,
            "c32e8ef9d72fcde1376498f22c48c75d",
            4611686018427387904L)) {
      return (SkuDetailHolder) PatchProxy.accessDispatch(objArr, this,
              changeQuickRedirect, false,
              "c32e8ef9d72fcde1376498f22c48c75d");
    }
    if (host.mDynamicView == null) {
      return null;
    }
    host.mDynamicView.activity.getDynamicViewByKey("skusPart");
    List<SkuDetailHolder> collectSkuItems = collectSkuItems(null);
    // Guards null, empty and out-of-range input, so a negative index or one equal to the size
    // returns null instead of throwing.
    if (collectSkuItems == null || collectSkuItems.isEmpty() || skuIndex < 0
            || skuIndex >= collectSkuItems.size()) {
      return null;
    }
    return collectSkuItems.get(skuIndex);
  }

  @Nullable
  private List<SkuDetailHolder> collectSkuItems(@Nullable SkuItemCallback itemCallback) {
    Object[] objArr = {itemCallback};
    if (PatchProxy.isSupport(objArr,
            this, changeQuickRedirect, false,
            "369aea3b4414f797a91c87b4dfa4848f",
            4611686018427387904L)) {
      return (List) PatchProxy.accessDispatch(objArr, this,
              changeQuickRedirect, false,
              "369aea3b4414f797a91c87b4dfa4848f");
    }
    if (host.mDynamicView == null) {
      return null;
    }
    DynamicAttrComponent2 dynamicViewByKey = host.mDynamicView.activity.getDynamicViewByKey(
            "skusPart");
    if (dynamicViewByKey == null) {
      return null;
    }
    ViewGroup viewGroup = (ViewGroup) dynamicViewByKey.rootView;
    if (viewGroup == null) {
      return null;
    }
    ViewGroup viewGroup2 = (ViewGroup) viewGroup.findViewById(R.id.lin_root_group);
    if (viewGroup2 == null || viewGroup2.getChildCount() <= 0) {
      return null;
    }
    List<SkuDetailHolder> arrayList = new ArrayList<>(viewGroup2.getChildCount());
    for (int i = 0; i < viewGroup2.getChildCount(); i++) {
      View childAt2 = viewGroup2.getChildAt(i);
      // Children without a holder tag are skipped, so the returned list can be shorter than the
      // child count.
      if (!(childAt2 == null || !(childAt2.getTag() instanceof SkuDetailHolder))) {
        SkuDetailHolder skuDetailHolder = (SkuDetailHolder) childAt2.getTag();
        arrayList.add(skuDetailHolder);
        if (itemCallback != null) {
          // The callback receives the child's position in the group, not its position in the
          // returned list; with an untagged first child, the second child is reported as 1 but
          // stored at 0.
          itemCallback.onSkuItemBound(i, childAt2, skuDetailHolder);
        }
      }
    }
    return arrayList;
  }

  /**
   * Rebuilds every SKU row from list, one per element, and wires each row's click to
   * onClickListener with the row position stored under tagKey. Because View.setTag(int, Object) is
   * used, tagKey must be an application resource id or Android throws IllegalArgumentException
   * when a row is clicked.
   */
  public final void renderSkus(final int tagKey, List<SkuNewValueDataWrapper> list,
                               final View.OnClickListener onClickListener) {
    Object[] objArr = {Integer.valueOf(tagKey), list, onClickListener};
    if (!PatchProxy.isSupport(objArr,
            this, changeQuickRedirect, false,
            "5df95ff1a43eb03d442e6e26b2a7ccbb",
            4611686018427387904L)) {
      if (host.mDynamicView == null) {
        return;
      }
      DynamicAttrComponent2 dynamicViewByKey = host.mDynamicView.activity.getDynamicViewByKey(
              "skusPart");
      if (dynamicViewByKey == null) {
        return;
      }
      ViewGroup viewGroup = (ViewGroup) dynamicViewByKey.rootView;
      if (viewGroup == null) {
        return;
      }
      ViewGroup viewGroup2 = null;
      // A non-null root-view tag means an earlier call already added the wrapper, so its old rows
      // are removed and the wrapper is reused instead of inflating a second one.
      if (!(viewGroup.getTag() == null || (viewGroup2 = (ViewGroup) viewGroup.getTag()) == null)) {
        LinearLayout linearLayout = (LinearLayout) viewGroup2.findViewById(R.id.lin_root_group);
        if (linearLayout != null) {
          linearLayout.removeAllViews();
        }
      }
      // First render for this root: the wrapper is inflated, given a 14 dp bottom margin and
      // remembered in the root's tag. A reused wrapper keeps the margin it already has, which is 0
      // after clearSkus.
      if (viewGroup2 == null) {
        viewGroup2 = (ViewGroup) LayoutInflater.from(host.mDynamicView.rootView.getContext())
                .inflate(Paladin.trace(R.layout.retail_product_dynamic_linearlayout_multi_sku), null);
        setBottomMargin(viewGroup2, 14);
        viewGroup.addView(viewGroup2);
        viewGroup.setTag(viewGroup2);
      }
      if (viewGroup2 == null) {
        return;
      }
      // The host's own divider is hidden while rows are shown; clearSkus turns it back on only for
      // a SkuDynamicView.
      host.mDynamicView.setDividerVisible(false);
      LinearLayout linearLayout2 = (LinearLayout) viewGroup2.findViewById(R.id.lin_root_group);
      // Counts the rows actually added to the layout; it becomes the position reported on click.
      int i = 0;
      for (int i2 = 0; i2 < list.size(); i2++) {
        SkuDetailHolder skuDetailHolder = new SkuDetailHolder();
        SkuNewValueDataWrapper skuNewValueDataWrapper = list.get(i2);
        Context context = host.mDynamicView.rootView.getContext();
        Object[] bindArgs = {context, skuNewValueDataWrapper};
        if (PatchProxy.isSupport(bindArgs, skuDetailHolder, SkuDetailHolder.changeQuickRedirect, false,
                "489bf73f8aa178f6edae19e9740e58da", 4611686018427387904L)) {
          PatchProxy.accessDispatch(bindArgs, skuDetailHolder, SkuDetailHolder.changeQuickRedirect, false,
                  "489bf73f8aa178f6edae19e9740e58da");
        } else if (context != null && skuNewValueDataWrapper != null) {
          skuDetailHolder.skuView = LayoutInflater.from(context)
                  .inflate(Paladin.trace(R.layout.retail_product_dynamic_sku_detail_layout), null);
          skuDetailHolder.dividerView = skuDetailHolder.skuView.findViewById(R.id.retail_product_sku_detail_divider_v);
          TextView nameView = (TextView) skuDetailHolder.skuView.findViewById(R.id.sku_name_tv);
          TextView priceView = (TextView) skuDetailHolder.skuView.findViewById(R.id.sku_price_tv);
          TextView stockView = (TextView) skuDetailHolder.skuView.findViewById(R.id.sku_storage_tv);
          TextView upcView = (TextView) skuDetailHolder.skuView.findViewById(R.id.sku_upc_tv);
          TextView weightView = (TextView) skuDetailHolder.skuView.findViewById(R.id.sku_weight_tv);
          ImageView pictureView = (ImageView) skuDetailHolder.skuView.findViewById(R.id.sku_desc_img);
          SkuNewValueData skuNewValueData = skuNewValueDataWrapper.getSkuNewValueData();
          // With no SkuNewValueData the row is still inflated and added, but it gets no texts, no
          // qualityHelper binding and no holder tag, so collectSkuItems and hasCheckedSku skip it.
          if (skuNewValueData != null) {
            upcView.setText(skuDetailHolder.formatValue("\u7a7a", skuNewValueData.getUpcCode()));
            nameView.setText(skuDetailHolder.formatValue("0", skuNewValueData.getSpec()));
            priceView.setText("\u00a5" + skuDetailHolder.formatValue("0", skuNewValueData.getPrice()));
            stockView.setText(skuDetailHolder.formatValue("0", skuNewValueData.getStock()));
            weightView.setText(skuDetailHolder.formatValue("0", skuNewValueData.getWeight())
                    + skuDetailHolder.formatValue("", skuNewValueData.getWeightUnit()));
            // An empty or null picture URL hides the image entirely. Otherwise ImageLoader2 loads
            // it into the view through a RoundedBitmapTransform.
            if (TextUtils.isEmpty(skuNewValueDataWrapper.getPictureUrl())) {
              pictureView.setVisibility(View.GONE);
            } else {
              ImageConfig.Builder builder = ImageLoader2.createBuilder();
              builder.context = context;
              builder.transform(new BitmapTransformation[]{new RoundedBitmapTransform()})
                      .load(skuNewValueDataWrapper.getPictureUrl())
                      .into(pictureView);
              pictureView.setVisibility(View.VISIBLE);
            }
            skuDetailHolder.qualityHelper.bindViews(skuDetailHolder.skuView);
            // This holder tag is what collectSkuItems and hasCheckedSku test with instanceof;
            // without it the row cannot be found later.
            skuDetailHolder.skuView.setTag(skuDetailHolder);
          }
        }
        // Only the last row hides its divider, and INVISIBLE keeps its space. With three elements,
        // rows 0 and 1 show the divider and row 2 does not.
        boolean showDivider = i2 != list.size() - 1;
        Object[] dividerArgs = {Byte.valueOf((byte) (showDivider ? 1 : 0))};
        if (PatchProxy.isSupport(dividerArgs, skuDetailHolder, SkuDetailHolder.changeQuickRedirect, false,
                "20b42af7aaeb6ffa9ecff70960326503", 4611686018427387904L)) {
          PatchProxy.accessDispatch(dividerArgs, skuDetailHolder, SkuDetailHolder.changeQuickRedirect, false,
                  "20b42af7aaeb6ffa9ecff70960326503");
        } else if (skuDetailHolder.dividerView != null) {
          skuDetailHolder.dividerView.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);
        }
        if (skuDetailHolder.skuView != null) {
          final int position = i;
          skuDetailHolder.skuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // the clicked item's position is passed to the listener under tagKey
              view.setTag(tagKey, Integer.valueOf(position));
              onClickListener.onClick(view);
            }
          });
          linearLayout2.addView(skuDetailHolder.skuView);
          // Advanced only for rows that were added, so skipped elements do not leave gaps in the
          // positions passed to the listener.
          i++;
        }
      }
      RetailDynamicProductActivity productActivity = dynamicViewByKey.getProductActivity();
      // Once the rows are in place, the activity's quality alert data is refreshed, unless the
      // activity is already finishing.
      if (productActivity != null && !productActivity.isFinishing()) {
        productActivity.updateNormalQualityAlertData();
      }
      return;
    }
    PatchProxy.accessDispatch(objArr,
            this, changeQuickRedirect, false,
            "5df95ff1a43eb03d442e6e26b2a7ccbb");
  }

  /**
   * Empties the wrapper's row group and drops its bottom margin to 0 but keeps the wrapper itself,
   * so a later renderSkus reuses it through the root-view tag.
   */
  public final void clearSkus() {
    Object[] objArr = new Object[0];
    if (!PatchProxy.isSupport(objArr,
            this, changeQuickRedirect, false,
            "8c7bba7aa85fbc355aa297bfad5571d0",
            4611686018427387904L)) {
      if (host.mDynamicView == null) {
        return;
      }
      DynamicAttrComponent2 skusPart = host.mDynamicView.activity.getDynamicViewByKey("skusPart");
      ViewGroup viewGroup = skusPart == null ? null : (ViewGroup) skusPart.rootView;
      if (viewGroup == null) {
        return;
      }
      if (viewGroup.getTag() != null) {
        ViewGroup skuGroup = (ViewGroup) viewGroup.getTag();
        if (skuGroup != null) {
          LinearLayout linearLayout = (LinearLayout) skuGroup.findViewById(R.id.lin_root_group);
          if (linearLayout != null) {
            linearLayout.removeAllViews();
          }
          setBottomMargin(skuGroup, 0);
        }
      }
      if (host.mDynamicView instanceof SkuDynamicView) {
        host.mDynamicView.setDividerVisible(true);
        return;
      }
      return;
    }
    PatchProxy.accessDispatch(objArr,
            this, changeQuickRedirect, false,
            "8c7bba7aa85fbc355aa297bfad5571d0");
  }

  /**
   * True only when a "skuDetail" component exists and the rendered wrapper's row group is both
   * shown on screen and non-empty. Any missing link in that chain, or a group that has never been
   * rendered, yields false.
   */
  public boolean isSkuListVisible() {
    Object[] objArr = new Object[0];
    if (!PatchProxy.isSupport(objArr,
            this, changeQuickRedirect, false,
            "6cdccf155f238c704d9f7153071a933f",
            4611686018427387904L)) {
      boolean z = false;
      if (host.mDynamicView == null) {
        return false;
      }
      if (!(host.mDynamicView.activity.getDynamicViewByKey("skuDetail") == null)) {
        DynamicAttrComponent2 skusPart = host.mDynamicView.activity.getDynamicViewByKey("skusPart");
        ViewGroup dynamicViewByKey = skusPart == null ? null : (ViewGroup) skusPart.rootView;
        if (!(dynamicViewByKey == null || dynamicViewByKey.getTag() == null)) {
          ViewGroup viewGroup = (ViewGroup) dynamicViewByKey.getTag();
          if (viewGroup != null) {
            LinearLayout linearLayout = (LinearLayout) viewGroup.findViewById(R.id.lin_root_group);
            if (linearLayout != null) {
              // isShown also requires every ancestor to be visible, so a hidden parent makes this
              // false even when rows exist.
              if (linearLayout.isShown() && linearLayout.getChildCount() > 0) {
                z = true;
              }
              return z;
            }
          }
        }
      }
      return false;
    }
    return (Boolean) PatchProxy.accessDispatch(objArr, this,
            changeQuickRedirect, false,
            "6cdccf155f238c704d9f7153071a933f");
  }

  /**
   * Sets the wrapper's side margins to fixed 104 dp left and 12 dp right, with a bottom margin of
   * i dp, converted through ViewUtils2.dpToPx. When the view has no layout params yet, fresh
   * LinearLayout params are created with MATCH_PARENT width and WRAP_CONTENT height.
   */
  private void setBottomMargin(ViewGroup viewGroup, int i) {
    Object[] objArr = {viewGroup, Integer.valueOf(i)};
    if (!PatchProxy.isSupport(objArr,
            this, changeQuickRedirect, false,
            "f561649d1843df40cd930761510d56b4",
            4611686018427387904L)) {
      if (viewGroup == null) {
        return;
      }
      // Existing params are cast to LinearLayout.LayoutParams, so the wrapper is expected to be
      // attached with that params type.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewGroup.getLayoutParams();
      if (layoutParams == null) {
        layoutParams = new LinearLayout.LayoutParams(-1, -2);
      }
      layoutParams.leftMargin = ViewUtils2.dpToPx(104.0f);
      layoutParams.rightMargin = ViewUtils2.dpToPx(12.0f);
      layoutParams.bottomMargin = ViewUtils2.dpToPx((float) i);
      viewGroup.setLayoutParams(layoutParams);
      return;
    }
    PatchProxy.accessDispatch(objArr,
            this, changeQuickRedirect, false,
            "f561649d1843df40cd930761510d56b4");
  }

  /**
   * Hook for collectSkuItems: it is called once for each tagged row with the row's child position,
   * its view and its holder, in child order.
   */
  interface SkuItemCallback {
    void onSkuItemBound(int i, View view, SkuDetailHolder holder);
  }
}
