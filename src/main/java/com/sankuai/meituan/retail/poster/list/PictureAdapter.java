/*
 * Shows a list of PosterText pictures in an AdapterView, one recycled row per item, with each
 * row's PictureHolder cached in the row view's tag. For each row, bind loads the picture from the
 * item's text used as a path. It draws the check overlay only when that text equals the shared
 * PosterRefreshManager pictureName. The picture that matches PictureProcessController's crop path
 * is loaded without circle cropping, and every other picture is loaded with it.
 */
package com.sankuai.meituan.retail.poster.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.poster.model.PosterRefreshManager;
import com.sankuai.meituan.retail.poster.model.PosterText;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.picture.PictureProcessController;

import java.util.ArrayList;
import java.util.List;

public final class PictureAdapter extends BaseAdapter {
    static {
        Paladin.record(5596444095921159124L);
    }
    @NonNull
    private List<PosterText> items = new ArrayList<>(); //数据源
    private Context context;
    private LayoutInflater inflater; //布局装载器对象


    public PictureAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * A null argument empties the current list in place. Otherwise the given list becomes the data
     * source. Both paths notify so the attached view redraws.
     */
    public final void setItems(List<PosterText> items) {
        if (items == null) {
            this.items.clear();
        } else {
            this.items = items;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Relies on List.get, so any position outside 0 to getCount()-1 throws
        // IndexOutOfBoundsException.
        return items.get(position);
    }


    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PictureHolder holder;
        // Only this branch creates holders and tags rows, so the cast in the else branch holds for
        // every recycled row this adapter made.
        if (convertView == null) {
            // 通过LayoutInflater实例化布局
            convertView = this.inflater.inflate(Paladin.trace(R.layout.retail_picture_adapter_select), parent, false);
            holder = new PictureHolder(convertView);
            // 使用ViewHolder缓存
            convertView.setTag(holder);
        } else {
            // 使用ViewHolder取到封装好的View
            holder = (PictureHolder) convertView.getTag();
        }
        holder.bind(items.get(position));
        return convertView;
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so ids do not follow items when setItems reorders or
        // replaces them.
        return position;
    }

    private final class PictureHolder {
        private View background;
        private ImageView checkView;
        private ImageView imageView;


        PictureHolder(View convertView) {
            background = convertView.findViewById(R.id.picture_bg);
            checkView = convertView.findViewById(R.id.picture_check);
            imageView = convertView.findViewById(R.id.picture_img);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }


        final void bind(final PosterText posterText) {
            // A null text clears the image and hides the overlay, so a recycled row does not keep
            // showing the previous item's picture or check.
            if (posterText.text == null) {
                imageView.setImageDrawable(null);
                setSelectedVisibility(View.GONE);
                return;
            }
            // The crop path is read on every bind, so a row's shape follows the current crop
            // result. The matching picture gets needCircle false, and all others get needCircle
            // true.
            String selectedImag = PictureProcessController.getCropPicPath(context);
            if (TextUtils.equals(posterText.text, selectedImag)) {
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                builder.context = context;
                ImageConfig.Builder request = builder.path(posterText.text);
                request.isAnim = true;
                request.needCircle = false;
                request.needAnim = true;
                request.placeholder = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
                request.into(imageView);
            } else {
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                builder.context = context;
                ImageConfig.Builder request = builder.path(posterText.text);
                request.isAnim = true;
                request.needAnim = true;
                request.needCircle = true;
                request.placeholder = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
                request.into(imageView);
            }

            // pictureName is read only here, at bind time, so after it changes the list must be
            // redrawn before the check moves to another row.
            String urlPicture = PosterRefreshManager.getInstance().pictureName;
            if (TextUtils.equals(posterText.text, urlPicture)) {
                setSelectedVisibility(View.VISIBLE);
            } else {
                setSelectedVisibility(View.GONE);
            }
        }


        /**
         * The background and the check mark always share one visibility, so they appear and
         * disappear together.
         */
        private void setSelectedVisibility(int visibility) {
            background.setVisibility(visibility);
            checkView.setVisibility(visibility);
        }

    }
}
