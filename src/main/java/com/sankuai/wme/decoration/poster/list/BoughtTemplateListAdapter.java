/*
 * Shows purchased poster templates as a RecyclerView of image tiles and reports a tap on a tile to
 * one registered listener. Templates build up in an in-memory list through addTemplates, which
 * appends and redraws the whole list; nothing here removes items. Every row is inflated from the
 * same layout, and its holder binds the image and label views. Binding loads the template's
 * display picture with rounded corners, or shows a placeholder when there is no URL, and it hides
 * the label container.
 */
package com.sankuai.wme.decoration.poster.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;

import java.util.ArrayList;
import java.util.List;

public final class BoughtTemplateListAdapter extends RecyclerView.Adapter {


    public class BoughtTemplateDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_poster_image)
        public ImageView mItemPosterImage;  //模板

        @BindView(R.id.id_poster_label_container)
        public RelativeLayout labelContainer;  //模板标签

        public BoughtTemplateDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private Context mContext;
    /**
     * Starts empty and only grows. Its size is the item count, and adapter positions index into it
     * directly.
     */
    private List<ShopPosterManagerTemplateVo> mTemplates;
    private TemplateClickListener mListener;
    @NonNull
    private LayoutInflater mInflater;


    public BoughtTemplateListAdapter(@NonNull Context context) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mTemplates = new ArrayList<>();
    }


    /**
     * Appends rather than replaces, so passing the same list twice shows each item twice.
     * notifyDataSetChanged rebinds every visible row.
     */
    public void addTemplates(@NonNull List<ShopPosterManagerTemplateVo> target) {
        mTemplates.addAll(target);
        notifyDataSetChanged();
    }


    @Override
    @NonNull
    public BoughtTemplateDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout, so viewType is passed along but does not change the result.
        return createDataHolder(parent, viewType);
    }


    @NonNull
    private BoughtTemplateDataHolder createDataHolder(@NonNull ViewGroup parent, int viewType) {
        return new BoughtTemplateDataHolder(mInflater.inflate(R.layout.item_poster_theme_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates BoughtTemplateDataHolder.
        final BoughtTemplateDataHolder dataHolder = (BoughtTemplateDataHolder) holder;
        bindDataHolder(dataHolder, position);

    }


    private void bindDataHolder(@NonNull final BoughtTemplateDataHolder dataHolder, int position) {

        final ShopPosterManagerTemplateVo vo = mTemplates.get(position);

        if (vo == null) return;

        // With an empty URL no load starts, so the placeholder is shown instead.
        if (!TextUtils.isEmpty(vo.templateDisplayPicUrl)) {
            // The load is center-cropped with rounded corners, uses memory and disk caching, and
            // shows the placeholder drawable both while loading and on error.
            ImageLoader2.getInstance()
                    .with(mContext)
                    .load(vo.templateDisplayPicUrl)
                    .centerCrop(true)
                    .memoryCache(true)
                    .diskCache(true)
                    .transform(new BitmapTransformation[]{new RoundedCornerTransformation()})
                    .error(R.drawable.comment_img_load_placeholder)
                    .placeholder(R.drawable.comment_img_load_placeholder)
                    .into(dataHolder.mItemPosterImage);
        } else {
            dataHolder.mItemPosterImage.setImageResource(R.drawable.comment_img_load_placeholder);
        }

        // Hidden on every bind, so a recycled row never keeps a label that was visible before.
        dataHolder.labelContainer.setVisibility(View.GONE);


        // A new listener is set on each bind and captures this position's vo, so a recycled row
        // reports its current template. mListener is read at click time, so a listener set after
        // binding still gets clicks, and with none set a tap does nothing.
        dataHolder.mItemPosterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onTemplateClick(vo);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mTemplates.size();
    }

    /**
     * Passing null stops click delivery for rows that are already bound.
     */
    public void setListener(TemplateClickListener listener) {
        this.mListener = listener;
    }


    public interface TemplateClickListener {
        void onTemplateClick(ShopPosterManagerTemplateVo vo);
    }


}
