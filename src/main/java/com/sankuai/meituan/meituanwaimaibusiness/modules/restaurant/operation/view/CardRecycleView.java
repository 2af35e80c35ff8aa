/*
 * Shows a vertical list of cards, and each card supplies its own view type, holder and binding.
 * setData stores the list, creates the linear layout manager and adapter on the first call, and
 * only refreshes after that. The adapter reads items from the outer view on each call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.thread.ThreadManager;

import java.util.List;

public class CardRecycleView extends RecyclerView {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-8561213293312853712L);
  }

  public CardRecycleView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public CardAdapter adapter;
  public List<? extends BaseCard> items;

  private void initLayout() {
    setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new CardAdapter();
    setAdapter(adapter);
  }

  /**
   * Must run on the main thread. Debug builds assert this when Java assertions are enabled.
   */
  public void setData(List<? extends BaseCard> items) {
    if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "51cc580c5416a83bb44eea737cace77b", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "51cc580c5416a83bb44eea737cace77b");
      return;
    }
    if (AppEnv.isDebugMode()) {
      assert
          ThreadManager.isMainThread();
    }
    this.items = items;
    if (adapter == null) {
      setLayoutManager(new LinearLayoutManager(getContext()));
      adapter = new CardAdapter();
      setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  public final class CardAdapter extends Adapter<ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CardAdapter() {
      if (PatchProxy.isSupport(new Object[]{CardRecycleView.this}, this, changeQuickRedirect, false, "0d7ba5872f3b973ecdcc46e261199c53", 6917529027641081856L)) {
        PatchProxy.accessDispatch(new Object[]{CardRecycleView.this}, this, changeQuickRedirect, false, "0d7ba5872f3b973ecdcc46e261199c53");
      }
    }

    /**
     * Builds the holder from the first non-null card whose type ordinal equals viewType, which
     * matches getItemViewType. Cards of the same type share holders. If no card matches, null is
     * returned.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // the view type is the ordinal of the card's type
      for (BaseCard item : items) {
        if (item != null && item.getType().ordinal() == viewType) {
          return item.createViewHolder(parent);
        }
      }
      return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      // Each card binds its own holder, so a card must accept a holder created by any card of the
      // same type.
      items.get(position).bindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
      return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
      // The ordinal of the card type serves as the view type, so each type gets its own recycling
      // pool.
      return items.get(position).getType().ordinal();
    }
  }
}
