/*
 * Shows a grid of menu cards, each with a title, an icon loaded from a URL, an optional pop label
 * and an optional red dot. setData stores the style flag and the list, builds the grid layout
 * manager and adapter on its first call, and only refreshes the adapter after that. The adapter
 * reads menuItems and strangeStyle from the outer view and pads the default grid to full rows with
 * null items. It hands each item to an ItemViewHolder, whose bind hides padding cells and whose
 * onAction decides the pop label.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view.GridItemClickListener;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.adapter.account.bean.MenuSonConfigVo;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.DividerItemDecoration2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

public class CardItemRecycleView extends RecyclerView {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(3459582580909524559L);
  }
  /**
   * 默认列数
   */
  public static final int DEFAULT_SPAN_COUNT = 4;

  /**
   * 奇葩列数
   */
  public static final int STRANGE_SPAN_COUNT = 2;

  public CardItemRecycleView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MenuItemAdapter adapter;
  public List<MenuSonConfigVo> menuItems;
  public boolean strangeStyle = false;

  private void initLayout() {
    setLayoutManager(new GridLayoutManager(getContext(), strangeStyle ? STRANGE_SPAN_COUNT : DEFAULT_SPAN_COUNT));
    adapter = new MenuItemAdapter();
    setAdapter(adapter);
    if (strangeStyle) {
      DividerItemDecoration2 itemDecoration = new DividerItemDecoration2(getContext(),
          RecyclerView.HORIZONTAL, 1);
      itemDecoration.showLastDivider = false;
      itemDecoration.divider = TextResources.getDrawable(Paladin.trace(R.drawable.main_divider_operation_strange));
      addItemDecoration(itemDecoration);
    }
  }

  /**
   * Must be called on the main thread, which debug builds assert when Java assertions are enabled.
   * The first call fixes the column count and divider. A later call with a different strangeStyle
   * changes the item layout of new holders and the item count, but not the columns or the divider.
   */
  public void setData(boolean strangeStyle, List<MenuSonConfigVo> menuItems) {
    // When PatchProxy reports a redirect, the boolean is boxed as a Byte of 1 or 0 and the whole
    // body is skipped.
    if (PatchProxy.isSupport(new Object[]{new Byte(strangeStyle ? (byte) 1 : (byte) 0), menuItems}, this, changeQuickRedirect, false, "196ebcf9d72aff8a2978b9e265de39c1", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(strangeStyle ? (byte) 1 : (byte) 0), menuItems}, this, changeQuickRedirect, false, "196ebcf9d72aff8a2978b9e265de39c1");
      return;
    }
    this.strangeStyle = strangeStyle;
    if (AppEnv.isDebugMode()) {
      assert
          ThreadManager.isMainThread();
    }
    this.menuItems = menuItems;
    // On the first call, the strange style gets two columns with horizontal dividers and the last
    // divider hidden. Otherwise the grid gets four columns and no divider.
    if (adapter == null) {
      setLayoutManager(new GridLayoutManager(getContext(), strangeStyle ? STRANGE_SPAN_COUNT : DEFAULT_SPAN_COUNT));
      adapter = new MenuItemAdapter();
      setAdapter(adapter);
      if (strangeStyle) {
        DividerItemDecoration2 itemDecoration = new DividerItemDecoration2(getContext(),
            RecyclerView.HORIZONTAL, 1);
        itemDecoration.showLastDivider = false;
        itemDecoration.divider = TextResources.getDrawable(Paladin.trace(R.drawable.main_divider_operation_strange));
        addItemDecoration(itemDecoration);
      }
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Integer.MAX_VALUE >> 1 is 1073741823, which fits the size bits of a MeasureSpec. With AT_MOST,
   * the grid can report the height of all its rows.
   */
  @Override
  public void onMeasure(int widthSpec, int heightSpec) {
    // let the grid take its full height inside a scrolling parent
    super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 1, MeasureSpec.AT_MOST));
  }

  /**
   * Reads menuItems and strangeStyle from the enclosing view on each call, so it follows the
   * latest setData.
   */
  private final class MenuItemAdapter extends Adapter<ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private MenuItemAdapter() {
      if (PatchProxy.isSupport(new Object[]{CardItemRecycleView.this}, this, changeQuickRedirect, false, "68c792cee17bf726336cd676acfdd6ed", 6917529027641081856L)) {
        PatchProxy.accessDispatch(new Object[]{CardItemRecycleView.this}, this, changeQuickRedirect, false, "68c792cee17bf726336cd676acfdd6ed");
      }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "38f8ac1aec9d734d1a9d02d5072f2982", 4611686018427387904L)) {
        return (ItemViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "38f8ac1aec9d734d1a9d02d5072f2982");
      }
      // Picks the strange or default item layout by the current strangeStyle and passes the flag
      // on, so each holder keeps the style it was created with.
      View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(strangeStyle ? R.layout.main_operation_card_item_strange_view : R.layout.main_operation_card_item_view), parent, false);
      return new ItemViewHolder(view, strangeStyle);
    }

    /**
     * Casts to ItemViewHolder, the only holder type this adapter creates. getItem yields null for
     * padding positions.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "e04fb4ce6700b1454be638e8de7fde95", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "e04fb4ce6700b1454be638e8de7fde95");
        return;
      }
      ((ItemViewHolder) holder).bind(getItem(position));
    }

    private MenuSonConfigVo getItem(int position) {
      if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d8702744e657d4250f55f132a1528430", 4611686018427387904L)) {
        return (MenuSonConfigVo) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d8702744e657d4250f55f132a1528430");
      }
      // Positions past the real list are padding cells added by getItemCount. Returning null tells
      // bind to hide the cell.
      if (position >= getMenuCount()) {
        return null;
      }
      return menuItems.get(position);
    }

    @Override
    public int getItemCount() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7002e14cbda4df9c8e3250eac287c5dd", 4611686018427387904L)) {
        return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7002e14cbda4df9c8e3250eac287c5dd");
      }
      int count = getMenuCount();
      if (strangeStyle) {
        return count;
      } else {
        // pad to full rows so the grid stays aligned
        int mod = count % DEFAULT_SPAN_COUNT;
        // Example: 6 items give a mod of 2, so 2 empty cells are added for 8 in all. 8 items give
        // a mod of 0 and stay at 8. An empty or null list gives 0.
        return count + (mod == 0 ? 0 : DEFAULT_SPAN_COUNT - mod);
      }
    }

    private int getMenuCount() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f96f0a128c377b3b10845c534d7cfcf5", 4611686018427387904L)) {
        return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f96f0a128c377b3b10845c534d7cfcf5");
      }
      // A null list counts as empty.
      return menuItems != null ? menuItems.size() : 0;
    }
  }

  /**
   * Holds one card's views. strangeStyle and menuItem stay set after bind, so onAction, the
   * GridItemClickListener.ActionCallback hook, can recompute the pop label later.
   */
  public static class ItemViewHolder extends ViewHolder implements GridItemClickListener.ActionCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.icon)
    public ImageView icon;
    @BindView(R2.id.card_pop)
    public TextView cardPop;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.iv_red_dot)
    public ImageView redDot;

    public boolean strangeStyle;
    public MenuSonConfigVo menuItem;

    public ItemViewHolder(View view, boolean strangeStyle) {
      super(view);
      ButterKnife.bind(this, view);
      this.strangeStyle = strangeStyle;
    }

    private void bind(final MenuSonConfigVo itemBean) {
      if (PatchProxy.isSupport(new Object[]{itemBean}, this, changeQuickRedirect, false, "2ddc8d2471427c7f3ab32609cb2639d6", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{itemBean}, this, changeQuickRedirect, false, "2ddc8d2471427c7f3ab32609cb2639d6");
        return;
      }
      // Stored before the null check so that onAction sees null for a padding cell and returns
      // without touching the pop label.
      menuItem = itemBean;

      if (itemBean == null) {
        // Padding cells are GONE, so they show nothing while still filling their grid position.
        itemView.setVisibility(View.GONE);
        return;
      } else {
        itemView.setVisibility(View.VISIBLE);
      }
      title.setText(itemBean.getName());

      if (strangeStyle) {
        // Only the strange layout is searched for a sub_title view, so the default layout need not
        // have one.
        TextView subTitle = itemView.findViewById(R.id.sub_title);
        subTitle.setText(itemBean.getSubTitle());
      }

      ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
      builder.context = itemView.getContext();
      ImageConfig.ImageRequestBuilder requestBuilder = builder.load(
          itemBean.getIconUrl());
      requestBuilder.localFirst = true;
      requestBuilder.diskCacheEnabled = true;
      requestBuilder
          .into(icon);

      // The listener gets this holder as its callback along with the item. Each rebind replaces
      // the previous listener.
      itemView.setOnClickListener(new GridItemClickListener(itemView.getContext(), this, itemBean));

      // Recomputes the pop label right after binding, so a recycled holder does not keep the
      // previous item's label.
      onAction();

      // Label type 3 shows the red dot. Any other type hides it, which also clears the dot on
      // recycled holders.
      if (itemBean.getLabelType() == 3) {
        redDot.setVisibility(View.VISIBLE);
      } else {
        redDot.setVisibility(View.GONE);
      }
    }

    @Override
    public void onAction() {
      if (menuItem == null) {
        return;
      }
      // The pop label appears only for label type 2 when PopupFrequencyUtil.shouldShowPop returns
      // true for the item's id and timestamp. Otherwise it is hidden.
      if (menuItem.getLabelType() == 2 && PopupFrequencyUtil.shouldShowPop(menuItem.getId(), menuItem.getTimeStamp())) {
        cardPop.setVisibility(View.VISIBLE);
        cardPop.setText(menuItem.getLabel());
        ViewGroup.LayoutParams params = cardPop.getLayoutParams();
        // Only the default layout shifts the label. A label of three or more characters gets
        // margin_16dp as its left margin, and a shorter or null label gets margin_20dp. For
        // example, a two-character label uses margin_20dp.
        if (!strangeStyle && params instanceof ViewGroup.MarginLayoutParams) {
          boolean isThreeWord = false;
          if (menuItem.getLabel() != null) {
            isThreeWord = menuItem.getLabel().length() >= 3;
          }
          ((ViewGroup.MarginLayoutParams) params).leftMargin = (int) TextResources.getDimension(isThreeWord ? R.dimen.margin_16dp : R.dimen.margin_20dp);

          cardPop.setLayoutParams(params);
        }
      } else {
        cardPop.setVisibility(View.GONE);
      }
    }
  }
}
