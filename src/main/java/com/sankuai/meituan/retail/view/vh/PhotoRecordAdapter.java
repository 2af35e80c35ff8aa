/*
 * Binds photo records to rows that show the record's picture with a delete button and a
 * manual-create button. Each bind attaches new click listeners that hold the record and the
 * holder. On a click they call back through the public listener field, so clicks are ignored until
 * that field is set. The picture is loaded through ImageLoader2, with the same default food
 * drawable as the placeholder and the error image.
 */
package com.sankuai.meituan.retail.view.vh;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.ixvoza.roodesign.widgets.button.BRooButton;

/**
 * 图片记录列表adapter
 */
public final class PhotoRecordAdapter extends BaseViewHolderAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1692724882923528242L);
    }

    public interface PhotoRecordListener {
        void onDeleteClick(PhotoRecordBean data, int position);

        void onManualCreateClick(PhotoRecordBean data, int position);
    }

    /**
     * DeleteClickListener and ManualCreateClickListener read this field on every click, so
     * assigning it also affects rows that are already bound.
     */
    public PhotoRecordListener listener;

    private void setListener(PhotoRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayout() {
        // When PatchProxy reports a patch registered through changeQuickRedirect, the dispatched
        // result replaces this method's body. The same guard heads the other methods here.
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"7de6350f2313a18d3cd4061da763f851",4611686018427387904L)){
            return (Integer)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"7de6350f2313a18d3cd4061da763f851");
        }
        return Paladin.trace(R.layout.retail_product_fragment_photo_record_item);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        if(PatchProxy.isSupport(new Object[]{itemView},this,changeQuickRedirect,false,"6231422cf704263a77df099d97edb2bc",4611686018427387904L)){
            return (PhotoViewHolder)PatchProxy.accessDispatch(new Object[]{itemView},this,changeQuickRedirect,false,"6231422cf704263a77df099d97edb2bc");
        }
        return new PhotoViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object data, int position) {
        // These casts assume the items are PhotoRecordBean and the holders come from
        // onCreateViewHolder. Any other type throws ClassCastException.
        PhotoRecordBean bean = (PhotoRecordBean) data;
        bindPhoto((PhotoViewHolder) holder, bean, position);
    }

    private void bindPhoto(@NonNull PhotoViewHolder holder, PhotoRecordBean data, int position) {
        if(PatchProxy.isSupport(new Object[]{holder,data,new Integer(position)},this,changeQuickRedirect,false,"9366d8cb43a2b917810a4386678a37e7",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{holder,data,new Integer(position)},this,changeQuickRedirect,false,"9366d8cb43a2b917810a4386678a37e7");
            return;
        }
        // The listeners are replaced on every bind, so a recycled holder does not keep the record
        // of the row it showed before.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, data, holder));
        holder.manualCreateButton.setOnClickListener(new ManualCreateClickListener(this, data, holder));
        ImageConfig.ImageRequestBuilder builder = ImageLoader2.newRequest();
        // The context is set on the builder before load(picUrl) returns the request that is
        // configured below.
        builder.context = holder.itemView.getContext();
        ImageConfig.ImageRequestBuilder request = builder.load(data.picUrl);
        // The wait and a failed load both show the same default food image.
        request.placeholderResId = Paladin.trace(R.drawable.ic_food_default);
        request.errorResId = Paladin.trace(R.drawable.ic_food_default);
        request.into(holder.picView);
    }

    /**
     * Finds the picture view and the two buttons once per inflated row, so later binds reuse the
     * references.
     */
    static final class PhotoViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView picView;
        public BRooButton deleteButton;
        public BRooButton manualCreateButton;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_pic);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            manualCreateButton = itemView.findViewById(R.id.btn_manual_create);
        }
    }
}
