/*
 * Shows picture entries in a RecyclerView, one row per entry, each with a rounded thumbnail, a
 * position label and a button. The constructor copies the given entries into the adapter's own
 * list, and nothing in this class changes that list later, so getItemCount is its size.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder fills a row from the entry at
 * the bound index, skipping indexes that have no entry. Pressing a row's button passes the view
 * and the holder's current layout position to the listener set through setItemClickListener, if
 * one is set.
 */
package com.sankuai.wme.wmproduct.exfood.picture.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.wmproduct.exfood.view.LowQualityPicSelectDialog;

import java.util.ArrayList;

public final class PromotePicAdapter extends RecyclerView.Adapter {
    /**
     * Static hook checked at the start of most methods below; when PatchProxy.isSupport accepts
     * the call, the result of PatchProxy.accessDispatch is used and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May stay null; button presses then do nothing.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Used to inflate rows, load images and read label strings.
     */
    private Context context;

    public interface OnItemClickListener {
        /**
         * The int is the holder's layout position when the button is pressed, which can differ
         * from the index it was bound with.
         */
        void onItemClick(View view, int i);
    }

    /**
     * The adapter's own copy of the entries; the normal constructor path always sets it, so
     * getItemCount can call size() without a null check.
     */
    private ArrayList<LowQualityPicSelectDialog.PicInfo> picInfos;

    public class PromotePicViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131494028)
        public ImageView mPicImg;
        @BindView(2131494030)
        public TextView mPicPos;
        @BindView(2131494082)
        public Button mPromoteBtn;

        /**
         * ButterKnife.bind runs here so the three fields are filled before onBindViewHolder
         * touches them.
         */
        public PromotePicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static {
        PaladinResolver.register("33aaa5e2dedf871d333e6667eed64fe0");
    }

    @NonNull
    private PromotePicViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "93592d2b37248b294d04778e286ae02f", 4611686018427387904L)) {
            return (PromotePicViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "93592d2b37248b294d04778e286ae02f");
        }
        // The parent is passed so the row gets layout params from it, and attachToRoot is false
        // because RecyclerView adds the row itself.
        return new PromotePicViewHolder(LayoutInflater.from(this.context).inflate(PaladinResolver.resolve(R.layout.product_picpromote_select_item), viewGroup, false));
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "93592d2b37248b294d04778e286ae02f", 4611686018427387904L)) {
            return (PromotePicViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "93592d2b37248b294d04778e286ae02f");
        }
        return new PromotePicViewHolder(LayoutInflater.from(this.context).inflate(PaladinResolver.resolve(R.layout.product_picpromote_select_item), viewGroup, false));
    }

    /**
     * Repeats the steps of onBindViewHolder. The outer check hands the whole bind to PatchProxy,
     * and the inner one covers the same lookup that getPicInfo performs.
     */
    private void bindItem(@NonNull PromotePicViewHolder promotePicViewHolder, final int i) {
        LowQualityPicSelectDialog.PicInfo picInfo;
        if (!PatchProxy.isSupport(new Object[]{promotePicViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "3a5eff3fde5b2c0c9fc2099496b3303f", 4611686018427387904L)) {
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95879a8747d61c4151f931a9c987ba17", 4611686018427387904L)) {
                picInfo = (LowQualityPicSelectDialog.PicInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95879a8747d61c4151f931a9c987ba17");
            } else if (!CollectionUtils2.isEmpty(this.picInfos) && i < this.picInfos.size()) {
                picInfo = this.picInfos.get(i);
            } else {
                picInfo = null;
            }
            // When there is no entry for the index, the holder is left as it was.
            if (picInfo == null) {
                return;
            }
            // The placeholder shows until the bitmap arrives; centerCrop fills the image view, and
            // the corner transformation rounds the result.
            ImageLoader2.create().with(this.context).asBitmap(true).load(picInfo.url).transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)}).placeholder(PaladinResolver.resolve(R.drawable.ic_food_default)).centerCrop(true).into(promotePicViewHolder.mPicImg);
            // Position 0 gets the cover label; any other position is formatted into the index
            // string, so position 3 is passed as 3 to food_prompic_index.
            promotePicViewHolder.mPicPos.setText((picInfo.position == 0 ? this.context.getString(R.string.food_multi_photo_cover_master) : this.context.getString(R.string.food_prompic_index, Integer.valueOf(picInfo.position))));
            // Each bind sets a new listener, replacing the one a recycled holder's button had
            // before.
            promotePicViewHolder.mPromoteBtn.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Object[] objArr = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cad6f14f75eb878e1e05877af6042b61", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cad6f14f75eb878e1e05877af6042b61");
                        return;
                    }
                    if (PromotePicAdapter.this.itemClickListener != null) {
                        // The position is read when the click happens, not captured at bind time,
                        // so it follows the row after items move.
                        PromotePicAdapter.this.itemClickListener.onItemClick(view, promotePicViewHolder.getLayoutPosition());
                    }
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[]{promotePicViewHolder, new Integer(i)}, this, changeQuickRedirect, false, "3a5eff3fde5b2c0c9fc2099496b3303f");
    }

    /**
     * Copies the entries into a new list, so later changes to the caller's list do not reach the
     * adapter; a null list makes addAll throw NullPointerException.
     */
    public PromotePicAdapter(Context context, ArrayList<LowQualityPicSelectDialog.PicInfo> arrayList) {
        Object[] objArr = {context, arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "be2a86e0943e6c764acf344ad4bf1056", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "be2a86e0943e6c764acf344ad4bf1056");
            return;
        }
        this.picInfos = new ArrayList<>();
        this.context = context;
        this.picInfos.clear();
        this.picInfos.addAll(arrayList);
    }

    /**
     * The click listeners read this field when clicked, so a later call also takes effect for rows
     * that are already bound; passing null turns off click delivery.
     */
    public final void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on onCreateViewHolder producing only PromotePicViewHolder instances.
        PromotePicViewHolder promotePicViewHolder = (PromotePicViewHolder) viewHolder;
        Object[] objArr = {promotePicViewHolder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a5eff3fde5b2c0c9fc2099496b3303f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a5eff3fde5b2c0c9fc2099496b3303f");
            return;
        }
        LowQualityPicSelectDialog.PicInfo picInfo = null;
        Object[] objArr2 = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "95879a8747d61c4151f931a9c987ba17", 4611686018427387904L)) {
            picInfo = (LowQualityPicSelectDialog.PicInfo) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "95879a8747d61c4151f931a9c987ba17");
        } else if (!CollectionUtils2.isEmpty(this.picInfos) && i < this.picInfos.size()) {
            picInfo = this.picInfos.get(i);
        }
        if (picInfo == null) {
            return;
        }
        ImageLoader2.create().with(this.context).asBitmap(true).load(picInfo.url).transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)}).placeholder(PaladinResolver.resolve(R.drawable.ic_food_default)).centerCrop(true).into(promotePicViewHolder.mPicImg);
        promotePicViewHolder.mPicPos.setText((picInfo.position == 0 ? this.context.getString(R.string.food_multi_photo_cover_master) : this.context.getString(R.string.food_prompic_index, Integer.valueOf(picInfo.position))));
        // Replaces any listener left on a recycled button; the position is read from the holder at
        // click time.
        promotePicViewHolder.mPromoteBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cad6f14f75eb878e1e05877af6042b61", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cad6f14f75eb878e1e05877af6042b61");
                    return;
                }
                if (PromotePicAdapter.this.itemClickListener != null) {
                    PromotePicAdapter.this.itemClickListener.onItemClick(view, promotePicViewHolder.getLayoutPosition());
                }
            }
        });
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "364a7b8358eab334f946201bb7d3d824", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "364a7b8358eab334f946201bb7d3d824")).intValue();
        }
        // One row per copied entry; an empty list gives zero rows.
        return this.picInfos.size();
    }

    @Nullable
    private LowQualityPicSelectDialog.PicInfo getPicInfo(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95879a8747d61c4151f931a9c987ba17", 4611686018427387904L)) {
            return (LowQualityPicSelectDialog.PicInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95879a8747d61c4151f931a9c987ba17");
        }
        if (CollectionUtils2.isEmpty(this.picInfos) || i >= this.picInfos.size()) {
            return null;
        }
        return this.picInfos.get(i);
    }
}
