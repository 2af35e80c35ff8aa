/*
 * Shows an editable list of product categories in a RecyclerView, one row per entry of tags, each
 * with a name, a count line and delete, set-top and drag controls. Binding copies each
 * WmProductTagVo into a FoodCategoryEditViewHolder and attaches click handlers. Set-top reorders
 * tags in place, while delete is only handed to the FoodCategoryActionListener. Dragging is
 * started by the holder through the ItemTouchHelper supplied with setItemTouchHelper, and the end
 * of a drag calls the listener's onItemViewClear. Most methods first ask PatchProxy whether a
 * redirect exists and, if so, run that instead of their own body.
 */
package com.sankuai.wme.wmproduct.exfood.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemTouchViewHolder;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;

/**
 * 分类编辑 列表adapter
 */
public final class FoodCategoryListEditAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Static hook read by each PatchProxy check in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final String TAG = "FoodCategoryListEditAdapter";

  /* 分类 列表数据集合 */
  public ArrayList<WmProductTagVo> tags;

  private Activity activity;
  private FoodCategoryActionListener listener;
  private ItemTouchHelper itemTouchHelper;
  /**
   * Only affects the count text chosen in bindTagViews when a category has no products and no
   * sub-categories.
   */
  private boolean subCategoryEnabled;

  static {
    b.a("e6b4d4824f83ec23a0e2573971c5fdbd");
  }

  public FoodCategoryListEditAdapter(final Activity activity, final ArrayList<WmProductTagVo> tags, boolean subClassifyEnable) {
    // The boolean is wrapped in a Byte because every argument is passed to PatchProxy inside an
    // Object array.
    if (PatchProxy.isSupport(new Object[]{activity, tags, new Byte(subClassifyEnable ? (byte) 1 : (byte) 0)}, this,
            changeQuickRedirect, false, "54051865eb493f9605cf2c789c975647",
            6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{activity, tags, new Byte(subClassifyEnable ? (byte) 1 : (byte) 0)}, this,
              changeQuickRedirect, false, "54051865eb493f9605cf2c789c975647");
      return;
    }
    this.activity = activity;
    // The given list is stored by reference, not copied, so later changes made by the adapter are
    // seen by the caller. A null list becomes an empty one, so getItemCount and the tags.get calls
    // never meet a null list.
    this.tags = tags == null ? new ArrayList<WmProductTagVo>() : tags;
    this.subCategoryEnabled = subClassifyEnable;
  }

  /**
   * 设置一级tag
   *
   * @param tags ArrayList
   */
  public void setTags(ArrayList<WmProductTagVo> tags) {
    if (PatchProxy.isSupport(new Object[]{tags}, this,
            changeQuickRedirect, false, "1ac34b40e17ac0088fcbaa0428a06fe9",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{tags}, this,
              changeQuickRedirect, false, "1ac34b40e17ac0088fcbaa0428a06fe9");
      return;
    }
    this.tags = tags == null ? new ArrayList<WmProductTagVo>() : tags;
    // Rebinds every row; no per-item change is reported, so rows are not animated.
    notifyDataSetChanged();
  }

  /**
   * 添加ItemTouchHelper
   *
   * @param itemTouch 辅助
   */
  public void setItemTouchHelper(ItemTouchHelper itemTouch) {
    this.itemTouchHelper = itemTouch;
  }

  public void setListener(final FoodCategoryActionListener listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    if (PatchProxy.isSupport(new Object[0], this,
            changeQuickRedirect, false, "318f4faf814d4cb5ed9aded4a3cbabbf",
            4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(new Object[0], this,
              changeQuickRedirect, false, "318f4faf814d4cb5ed9aded4a3cbabbf");
    }
    return tags.size();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    return createCategoryViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // The cast holds because createCategoryViewHolder is the only source of holders for this
    // adapter.
    bindViewHolder((FoodCategoryEditViewHolder) holder, position);
  }

  /**
   * create viewHolder
   *
   * @param parent 父布局
   * @param viewType 视图类型
   * @return FoodCategoryEditViewHolder
   */
  @NonNull
  private FoodCategoryEditViewHolder createCategoryViewHolder(final ViewGroup parent, final int viewType) {
    if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this,
            changeQuickRedirect, false, "58255f9e9a4b83f2f705f8806c3da9c3",
            4611686018427387904L)) {
      return (FoodCategoryEditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this,
              changeQuickRedirect, false, "58255f9e9a4b83f2f705f8806c3da9c3");
    }
    // attachToRoot is false: the parent supplies the layout params and the RecyclerView attaches
    // the view itself.
    View view = LayoutInflater.from(activity).inflate(b.a(R.layout.item_exfood_category_edit), parent, false);
    return new FoodCategoryEditViewHolder(view);
  }

  /**
   * bindViewHolder
   *
   * @param holder FoodCategoryEditViewHolder
   * @param position 索引值
   */
  private void bindViewHolder(@NonNull FoodCategoryEditViewHolder holder, final int position) {
    if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this,
            changeQuickRedirect, false, "1d8a8ed36e0c2df79fcf90bb3295f83b",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this,
              changeQuickRedirect, false, "1d8a8ed36e0c2df79fcf90bb3295f83b");
      return;
    }
    // Out-of-range positions are skipped, so such a row keeps whatever a recycled holder showed
    // before.
    if (position >= 0 && position < tags.size()) {
      WmProductTagVo tag = tags.get(position);
      bindTagViews(holder, tag);
    }
  }

  /**
   * bindTagViews
   *
   * @param holder ViewHolder
   * @param vo 分类对象
   */
  private void bindTagViews(@NonNull FoodCategoryEditViewHolder holder, WmProductTagVo vo) {
    if (PatchProxy.isSupport(new Object[]{holder, vo}, this,
            changeQuickRedirect, false, "61b245e6d29f0b1d887a7f0452058c48",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{holder, vo}, this,
              changeQuickRedirect, false, "61b245e6d29f0b1d887a7f0452058c48");
      return;
    }
    // A null entry leaves the holder's old text, visibility and click listeners in place.
    if (vo == null) {
      return;
    }
    holder.tvFoodCategoryEditName.setText(vo.name);

    // The count line takes the first case that matches. For example, spuCount 0 with 3 sub-tags
    // gives "3个二级分类" (3 sub-categories). spuCount 0, no sub-tags, the sub-category permission and
    // subCategoryEnabled false gives "0个二级分类" (0 sub-categories). Otherwise the result is "0个商品"
    // (0 products).
    if (vo.spuCount > 0) {
      holder.tvSpucount.setText(vo.spuCount + "个商品");
    } else if (vo.subWmProductTagVos != null && vo.subWmProductTagVos.size() > 0) {
      holder.tvSpucount.setText(vo.subWmProductTagVos.size() + "个二级分类");
    } else if (AccountHelper.hasSubCategoryPermission() && !subCategoryEnabled) {
      holder.tvSpucount.setText("0个二级分类");
    } else {
      holder.tvSpucount.setText("0个商品");
    }

    // INVISIBLE rather than GONE keeps the icon's space, so the first row lines up with the
    // others.
    if (holder.getAdapterPosition() == 0) {
      holder.imgCategorySettop.setVisibility(View.INVISIBLE);
    } else {
      holder.imgCategorySettop.setVisibility(View.VISIBLE);
    }
    bindClickListeners(holder, vo);
  }

  /**
   * bindClickListeners
   *
   * @param holder ViewHolder
   * @param vo 分类对象
   */
  private void bindClickListeners(@NonNull FoodCategoryEditViewHolder holder, WmProductTagVo vo) {
    if (PatchProxy.isSupport(new Object[]{holder, vo}, this,
            changeQuickRedirect, false, "80559ed2761ce297d01f7b66c564f012",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{holder, vo}, this,
              changeQuickRedirect, false, "80559ed2761ce297d01f7b66c564f012");
      return;
    }
    // Listeners are replaced on every bind, so a recycled holder acts on the entry it currently
    // shows, not an earlier one.
    holder.imgCategorySettop.setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(final View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this,
                changeQuickRedirect, false, "fd3eb61ecdf6c691e9b127d179fcfffb",
                4611686018427387906L)) {
          PatchProxy.accessDispatch(new Object[]{v}, this,
                  changeQuickRedirect, false, "fd3eb61ecdf6c691e9b127d179fcfffb");
          return;
        }
        // The adapter position is read at click time, so it reflects moves made since the row was
        // bound.
        if (holder.getAdapterPosition() == 0) {
          ToastUtils2.show((Context) activity, "已经处于置顶状态");
          return;
        }
        if (vo != null) {
          // Inserting at 0 shifts every entry right by one, so the clicked entry's old copy is now
          // at its adapter position + 1. For example, tags [A,B,C] with C clicked at position 2
          // becomes [C,A,B,C], and removing index 3 leaves [C,A,B].
          tags.add(0, vo);
          // getAdapterPosition still returns the pre-move position here because
          // notifyDataSetChanged has not yet been called.
          tags.remove(holder.getAdapterPosition() + 1);
          notifyDataSetChanged();
          ToastUtils2.show((Context) activity, vo.name + " 已置顶");
        }
      }
    });
    holder.imgFoodCategoryDelete.setOnClickListener(new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onClick(final View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this,
                changeQuickRedirect, false, "980a593b44ea425e2fa5b163bd9bb4ce",
                4611686018427387906L)) {
          PatchProxy.accessDispatch(new Object[]{v}, this,
                  changeQuickRedirect, false, "980a593b44ea425e2fa5b163bd9bb4ce");
          return;
        }
        // Deleting does not change tags here; the row stays until removeTag or setTags is called.
        if (listener == null) {
          return;
        }
        listener.onFoodCategoryDeleteClick(vo);
      }
    });
  }

  /**
   * 删除分类
   *
   * @param vo 分类对象
   */
  public void removeTag(WmProductTagVo vo) {
    if (PatchProxy.isSupport(new Object[]{vo}, this,
            changeQuickRedirect, false, "ccdd437bf3f895d54888402671dec16a",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{vo}, this,
              changeQuickRedirect, false, "ccdd437bf3f895d54888402671dec16a");
      return;
    }
    // ArrayList.remove(Object) drops only the first entry equal to vo and does nothing if none
    // matches. The full refresh still runs in either case.
    tags.remove(vo);
    notifyDataSetChanged();
  }

  /**
   * FoodCategoryEditViewHolder
   */
  class FoodCategoryEditViewHolder extends RecyclerView.ViewHolder
          implements View.OnTouchListener, ItemTouchViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_food_category_delete)
    public ImageView imgFoodCategoryDelete;
    @BindView(R.id.tv_food_category_edit_name)
    public TextView tvFoodCategoryEditName;
    @BindView(R.id.img_food_category_edit_drag)
    public ImageView imgCategoryDrag;
    @BindView(R.id.img_food_category_edit_settop)
    public ImageView imgCategorySettop;
    @BindView(R.id.tv_product_spu_count)
    public TextView tvSpucount;

    public FoodCategoryEditViewHolder(View itemView) {
      super(itemView);
      if (PatchProxy.isSupport(new Object[]{FoodCategoryListEditAdapter.this, itemView}, this,
              changeQuickRedirect, false, "295ee11a82fac990dfcec1963a1793f0",
              6917529027641081856L)) {
        PatchProxy.accessDispatch(new Object[]{FoodCategoryListEditAdapter.this, itemView}, this,
                changeQuickRedirect, false, "295ee11a82fac990dfcec1963a1793f0");
        return;
      }
      // Fills the @BindView fields through the generated binding. It must come before
      // imgCategoryDrag is used on the next line.
      ButterKnife.bind(this, itemView);
      imgCategoryDrag.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      if (PatchProxy.isSupport(new Object[]{v, event}, this,
              changeQuickRedirect, false, "85e9dabd12718fc5239f1772417e4cfd",
              4611686018427387904L)) {
        return (boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this,
                changeQuickRedirect, false, "85e9dabd12718fc5239f1772417e4cfd");
      }
      // Any touch event on the handle, including the initial press, starts the drag at once
      // without waiting for a long press. setItemTouchHelper must therefore have been called
      // before a handle can be touched.
      if (v == imgCategoryDrag) {
        itemTouchHelper.startDrag(this);
      }
      // Returning false leaves the event unconsumed, so the handle's other touch handling still
      // runs.
      return false;
    }

    @Override
    public void onDragStart() {
      if (PatchProxy.isSupport(new Object[]{}, this,
              changeQuickRedirect, false, "d637e283ce61c58e21907576040bc812",
              4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{}, this,
                changeQuickRedirect, false, "d637e283ce61c58e21907576040bc812");
        return;
      }
      itemView.setBackgroundResource(b.a(R.drawable.rect_green_drag_bg));
    }

    @Override
    public void onDragEnd() {
      if (PatchProxy.isSupport(new Object[]{}, this,
              changeQuickRedirect, false, "763075714291b2eeed4978b010836d99",
              4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{}, this,
                changeQuickRedirect, false, "763075714291b2eeed4978b010836d99");
        return;
      }
      // Resource 0 removes the background set in onDragStart.
      itemView.setBackgroundResource(0);
      // getAdapterPosition is -1 when the holder no longer maps to a row, for example after its
      // entry was removed. In that case the listener is not told. When it is told, a listener must
      // have been set.
      if (getAdapterPosition() >= 0 && getAdapterPosition() < getItemCount()) {
        listener.onItemViewClear();
      }
    }
  }

  /**
   * 动作监听器
   */
  public interface FoodCategoryActionListener {

    /**
     * 监听删除操作
     *
     * @param tagVo 当前绑定的 VO 对象
     */
    void onFoodCategoryDeleteClick(WmProductTagVo tagVo);

    /**
     * viewholder clear状态时通知
     */
    void onItemViewClear();
  }
}
