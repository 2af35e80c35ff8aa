/*
 * Binds DecorationItem entries, each holding a local file path in name, to grid cells inflated
 * from one layout, and loads each file as a centre-cropped thumbnail. getView reuses a recycled
 * cell's holder through the view tag and hands the item at that position to the holder's bind,
 * which loads the image and shows or hides a check overlay. The overlay shows when the path
 * matches the process-wide AppointPictureState selection, either the param stored under picUrl or
 * picUrl itself. That selection is read afresh on every bind rather than kept in the adapter.
 */
package com.sankuai.wme.decoration.picture.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.decoration.model.AppointPictureState;
import com.sankuai.wme.decoration.model.DecorationItem;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class AlbumSelectAdapter extends BaseAdapter
{
    public Context context;
    /**
     * Backing list for the grid; setItems assigns the caller's list reference here, so later
     * changes the caller makes to that list appear on the next redraw.
     */
    @NonNull
    public List<DecorationItem> items = new ArrayList<>();
    public LayoutInflater inflater;

    public AlbumSelectAdapter(Context context)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list empties the current list in place instead of storing null, so getCount never
     * dereferences null; in both cases the view is told to refresh.
     */
    private void setItems(List<DecorationItem> list)
    {
        if (list == null)
        {
            items.clear();
        } else
        {
            items = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The position doubles as the id, so an id follows the slot and not the item when the list
        // changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        AlbumItemHolder holder ;
        // A cell is inflated only when no recycled one is offered; its holder is stored as the tag
        // so a reused cell skips the findViewById lookups.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.picture_adapter_select, parent, false);
            holder = new AlbumItemHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (AlbumItemHolder) convertView.getTag();
        }
        // An out-of-range position, e.g. position 5 with 3 items, binds nothing and only logs
        // "size:3 position:5"; the cell keeps whatever it last showed.
        if (items != null && items.size() > position)
        {
            holder.bind(items.get(position));
        } else
        {
            int size = -1;
            if (items != null)
            {
                size = items.size();
            }
            AppLogger.logError("addposter.AlbumSelectAdapter", "size:" + size + " position:" + position);
        }
        return convertView;
    }

    private final class AlbumItemHolder
    {
        public View background;
        public ImageView checkView;
        public ImageView imageView;

        /**
         * Looks up the three child views once per inflated cell; CENTER_CROP fills the image view
         * while keeping the picture's aspect ratio and cropping the overflow.
         */
        public AlbumItemHolder(View view)
        {
            background = view.findViewById(R.id.picture_bg);
            checkView = (ImageView) view.findViewById(R.id.picture_check);
            imageView = (ImageView) view.findViewById(R.id.picture_img);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        public final void bind(DecorationItem decorationItem)
        {
            // The item whose path equals the current crop output path gets a request that also
            // sets limitedToWifi to false; the other branch leaves that flag at the builder's
            // default. Both load from the file with memory caching and one placeholder for loading
            // and error.
            if (TextUtils.equals(decorationItem.name, PictureProcessController.getCropPicPath(context)))
            {
                ImageConfig.ImageRequestBuilder requestBuilder = ImageLoaderConfig.createConfig();
                requestBuilder.context = context;
                ImageConfig.ImageRequestBuilder request = requestBuilder.fromFile(decorationItem.name);
                request.isCrop = true;
                request.limitedToWifi = false;
                request.useMemCache = true;
                request.placeholderRes = R.drawable.comment_img_load_placeholder;
                request.errorRes = R.drawable.comment_img_load_placeholder;
                request.into(imageView);
            } else
            {
                ImageConfig.ImageRequestBuilder requestBuilder = ImageLoaderConfig.createConfig();
                requestBuilder.context = context;
                ImageConfig.ImageRequestBuilder request = requestBuilder.fromFile(decorationItem.name);
                request.isCrop = true;
                request.useMemCache = true;
                request.placeholderRes = R.drawable.comment_img_load_placeholder;
                request.errorRes = R.drawable.comment_img_load_placeholder;
                request.into(imageView);
            }


            // picPath is the param looked up with picUrl as the key; a match on it or on picUrl
            // itself marks this cell as selected. Every other item hides the overlay explicitly,
            // because a recycled cell may still show it from a previous item.
            String picPath = AppointPictureState.getInstance().getParam(AppointPictureState.getInstance().picUrl);
            if (!TextUtils.isEmpty(picPath) && picPath.equals(decorationItem.name))
            {
                setOverlayVisibility(View.VISIBLE);
            } else if (TextUtils.equals(decorationItem.name, AppointPictureState.getInstance().picUrl))
            {
                setOverlayVisibility(View.VISIBLE);
            } else
            {
                setOverlayVisibility(View.GONE);
            }
        }

        /**
         * The dimmed background and the check icon always change visibility together.
         */
        private void setOverlayVisibility(int v)
        {
            background.setVisibility(v);
            checkView.setVisibility(v);
        }
    }
}
