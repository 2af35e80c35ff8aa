/*
 * Feeds a RecyclerView with editable category rows, each with a name, a count line, a set-to-top
 * button, a delete button and a drag handle. The adapter owns one category list that every
 * operation reads and changes. setCategories replaces the list, a set-to-top click moves an item
 * to index 0, and removeCategory drops one, each followed by a full refresh. A delete click is
 * only reported to the FoodCategoryActionListener. The drag handle starts an ItemTouchHelper drag,
 * so setItemTouchHelper must be called before a handle is touched, and the listener must be set
 * before a drag can end on a valid row.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragStateListener;

import java.util.ArrayList;

public class FoodCategoryListEditAdapter extends RecyclerView.Adapter {
    /**
     * When set and accepted by PatchProxy.isSupport, a method's arguments go to accessDispatch and
     * its own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final String TAG = "FoodCategoryListEditAdapter";
    private Activity activity;
    /**
     * Rows index into this list by adapter position. It is public and mutable, and never null
     * after the constructor or setCategories.
     */
    public ArrayList<WmProductTagVo> categories;
    /**
     * Read only when choosing the count text for a category that has neither products nor
     * subcategories.
     */
    private boolean secondLevelEnabled;
    private FoodCategoryActionListener listener;
    private ItemTouchHelper itemTouchHelper;

    /**
     * The list starts empty whatever categories is passed; rows appear only after setCategories.
     */
    public FoodCategoryListEditAdapter(Activity activity, ArrayList<WmProductTagVo> categories, boolean secondLevelEnabled) {
        if (PatchProxy.isSupport(new Object[]{activity, null, Byte.valueOf(secondLevelEnabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "78beaa34960a9621058b27c67323b3f1", 6917529027641081856L, new Class[]{Activity.class, ArrayList.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, null, Byte.valueOf(secondLevelEnabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "78beaa34960a9621058b27c67323b3f1", new Class[]{Activity.class, ArrayList.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.activity = activity;
        this.categories = new ArrayList<>();
        this.secondLevelEnabled = secondLevelEnabled;
    }

    public final void setCategories(ArrayList<WmProductTagVo> categories) {
        if (PatchProxy.isSupport(new Object[]{categories}, this, patchRedirect, false, "e66e7df235dc501b89be0870a56d7e81", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categories}, this, patchRedirect, false, "e66e7df235dc501b89be0870a56d7e81", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // A null argument becomes an empty list, so getItemCount and binding never see null. The
        // caller's list is kept, not copied, so later changes to it show on the next refresh.
        this.categories = categories == null ? new ArrayList<>() : categories;
        notifyDataSetChanged();
    }

    public final void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public final void setListener(FoodCategoryActionListener listener) {
        this.listener = listener;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "395c5452a04eae0161d2d74cf6d3a5ec", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "395c5452a04eae0161d2d74cf6d3a5ec", new Class[0], Integer.TYPE)).intValue();
        }
        return this.categories.size();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final FoodCategoryEditViewHolder holder = (FoodCategoryEditViewHolder) viewHolder;
        if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)}, this, patchRedirect, false, "cf66c1b72f2cc73f97d6bb77cb6d88d3", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(position)}, this, patchRedirect, false, "cf66c1b72f2cc73f97d6bb77cb6d88d3", new Class[]{FoodCategoryEditViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (position >= 0 && position < this.categories.size()) {
            final WmProductTagVo vo = this.categories.get(position);
            if (PatchProxy.isSupport(new Object[]{holder, vo}, this, patchRedirect, false, "d5ad52020bb687db01f68626b27dc5cb", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, vo}, this, patchRedirect, false, "d5ad52020bb687db01f68626b27dc5cb", new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE);
            } else if (vo != null) {
                holder.tvFoodCategoryEditName.setText(vo.name);
                // Count text precedence: products first, then subcategories, then an empty label.
                // For example, spuCount 0 with 3 subcategories gives "3个二级分类". With neither, the
                // label depends on subcategory support and secondLevelEnabled.
                if (vo.spuCount > 0) {
                    holder.tvSpucount.setText(vo.spuCount + "个商品");
                } else if (vo.subWmProductTagVos == null || vo.subWmProductTagVos.size() <= 0) {
                    if (RestaurantHelper.supportsSubCategories() && !this.secondLevelEnabled) {
                        holder.tvSpucount.setText("0个二级分类");
                    } else {
                        holder.tvSpucount.setText("0个商品");
                    }
                } else {
                    holder.tvSpucount.setText(vo.subWmProductTagVos.size() + "个二级分类");
                }
                // INVISIBLE hides the top row's set-to-top button but keeps its space, so every
                // row lines up.
                if (holder.getAdapterPosition() == 0) {
                    holder.imgCategorySettop.setVisibility(View.INVISIBLE);
                } else {
                    holder.imgCategorySettop.setVisibility(View.VISIBLE);
                }
                // If this second redirect is taken, the texts are already set but no click
                // listeners are attached.
                if (PatchProxy.isSupport(new Object[]{holder, vo}, this, patchRedirect, false, "aa690976227725d1dfa394d5aeb9a8d1", 4611686018427387904L, new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, vo}, this, patchRedirect, false, "aa690976227725d1dfa394d5aeb9a8d1", new Class[]{FoodCategoryEditViewHolder.class, WmProductTagVo.class}, Void.TYPE);
                    return;
                }
                // Listeners are replaced on every bind, and each captures this holder and its
                // current vo.
                holder.imgCategorySettop.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "72b7994765fd02ec2b668ab436e4668d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "72b7994765fd02ec2b668ab436e4668d", new Class[]{View.class}, Void.TYPE);
                        } else if (holder.getAdapterPosition() == 0) {
                            Toast.makeText(FoodCategoryListEditAdapter.this.activity, "已经处于置顶状态", Toast.LENGTH_SHORT).show();
                        } else if (vo != null) {
                            // Example: vo at position 3 is inserted at 0, which shifts its old
                            // copy to 4. getAdapterPosition still reports 3 because the adapter
                            // has not been notified yet, so remove(3 + 1) drops the old copy.
                            FoodCategoryListEditAdapter.this.categories.add(0, vo);
                            FoodCategoryListEditAdapter.this.categories.remove(holder.getAdapterPosition() + 1);
                            // A full refresh rebinds every row, so both the new top row and the
                            // previous top row update their set-to-top visibility.
                            FoodCategoryListEditAdapter.this.notifyDataSetChanged();
                            Toast.makeText(FoodCategoryListEditAdapter.this.activity, vo.name + " 已置顶", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                holder.imgFoodCategoryDelete.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "89a7a7eb10262639c0ec2e4609812c35", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "89a7a7eb10262639c0ec2e4609812c35", new Class[]{View.class}, Void.TYPE);
                        } else if (FoodCategoryListEditAdapter.this.listener != null) {
                            FoodCategoryListEditAdapter.this.listener.onFoodCategoryDeleteClick(vo);
                        }
                    }
                });
            }
        }
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, "bc5e34b3e14f9490c9b271647ad26e79", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, FoodCategoryEditViewHolder.class)) {
            return (FoodCategoryEditViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, "bc5e34b3e14f9490c9b271647ad26e79", new Class[]{ViewGroup.class, Integer.TYPE}, FoodCategoryEditViewHolder.class);
        }
        // The row is inflated against parent for its layout params, but not attached, because
        // RecyclerView adds it itself.
        return new FoodCategoryEditViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_exfood_category_edit, parent, false));
    }

    /**
     * Removes the first element equal to vo. If vo is absent, nothing is removed, but the list
     * still refreshes.
     */
    public void removeCategory(WmProductTagVo vo) {
        if (PatchProxy.isSupport(new Object[]{vo}, this, patchRedirect, false, "f08328cdc55d15738bfd1a4cdab691b5", 4611686018427387904L, new Class[]{WmProductTagVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vo}, this, patchRedirect, false, "f08328cdc55d15738bfd1a4cdab691b5", new Class[]{WmProductTagVo.class}, Void.TYPE);
            return;
        }
        this.categories.remove(vo);
        notifyDataSetChanged();
    }

    /**
     * Receives delete clicks and the end of a drag on a row that is still in the list.
     */
    public interface FoodCategoryActionListener {
        void onFoodCategoryDeleteClick(WmProductTagVo wmProductTagVo);

        void onItemViewClear();
    }

    /**
     * Inner holder that reads the adapter's itemTouchHelper and listener. It starts drags from the
     * handle and reacts to drag start and end.
     */
    class FoodCategoryEditViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, DragStateListener {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.ll_action_normal)
        public ImageView imgCategoryDrag;
        @BindView(R.id.btn_action1)
        public ImageView imgCategorySettop;
        @BindView(R.id.ll_action2)
        public ImageView imgFoodCategoryDelete;
        @BindView(R.id.ll_replace)
        public TextView tvFoodCategoryEditName;
        @BindView(R.id.sv_desc)
        public TextView tvSpucount;

        public FoodCategoryEditViewHolder(View view) {
            super(view);
            if (PatchProxy.isSupport(new Object[]{FoodCategoryListEditAdapter.this, view}, this, patchRedirect, false, "cd4b6fd9f95a7b63dc072145559917de", 6917529027641081856L, new Class[]{FoodCategoryListEditAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FoodCategoryListEditAdapter.this, view}, this, patchRedirect, false, "cd4b6fd9f95a7b63dc072145559917de", new Class[]{FoodCategoryListEditAdapter.class, View.class}, Void.TYPE);
                return;
            }
            // Binding must come before the touch listener is set, because imgCategoryDrag is null
            // until ButterKnife fills it.
            ButterKnife.bind(this, view);
            this.imgCategoryDrag.setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{v, event}, this, patchRedirect, false, "5880261346d871d1e5de76a3bd53ef21", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, patchRedirect, false, "5880261346d871d1e5de76a3bd53ef21", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
            }
            // Only touches on the drag handle start a drag.
            if (v != this.imgCategoryDrag) {
                return false;
            }
            // Returns false so the touch is not consumed. itemTouchHelper must already be set, or
            // this call fails.
            FoodCategoryListEditAdapter.this.itemTouchHelper.startDrag(this);
            return false;
        }

        @Override // com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragStateListener
        public final void onDragStart() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5679ba7acdfa4d869f4a4373579c061b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5679ba7acdfa4d869f4a4373579c061b", new Class[0], Void.TYPE);
            } else {
                // Highlights the row while it is being dragged.
                this.itemView.setBackgroundResource(R.drawable.rect_green_drag_bg);
            }
        }

        @Override // com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragStateListener
        public final void onDragEnd() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "370ee7224386fe496da83a084c767a42", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "370ee7224386fe496da83a084c767a42", new Class[0], Void.TYPE);
                return;
            }
            // Resource 0 removes the drag highlight.
            this.itemView.setBackgroundResource(0);
            // Skips the callback when the row no longer has a valid position, for example -1 after
            // its item was removed from the list.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < FoodCategoryListEditAdapter.this.getItemCount()) {
                FoodCategoryListEditAdapter.this.listener.onItemViewClear();
            }
        }
    }
}
