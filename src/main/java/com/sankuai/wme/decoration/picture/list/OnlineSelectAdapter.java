/*
 * Binds DecorationItem entries whose name is a remote URL to grid cells, loading each URL as a
 * centre-cropped thumbnail and showing a check overlay on at most one position. Unlike the album
 * adapter, the selection test needs both the cell's index to equal AppointPictureState's count and
 * its URL to equal picUrl, so the same URL at another index stays unchecked. Callers supply data
 * through the public setItems, and getView recycles cells and passes the position on to bind.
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
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class OnlineSelectAdapter extends BaseAdapter
{
    public Context context;
    @NonNull
    public List<DecorationItem> items = new ArrayList<>();
    public LayoutInflater inflater;

    public OnlineSelectAdapter(Context context)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Null empties the current list in place; otherwise the caller's list is kept by reference.
     * The grid is refreshed in both cases.
     */
    public final void setItems(List<DecorationItem> list)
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
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // The holder travels with a recycled cell as its tag, so a reused view skips the child
        // lookups.
        OnlineItemHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.picture_adapter_select, parent, false);
            holder = new OnlineItemHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (OnlineItemHolder) convertView.getTag();
        }

        // Out-of-range positions bind nothing and only log the list size and the position.
        if (items != null && items.size() > position)
        {
            holder.bind(position, items.get(position));
        } else
        {
            int size = -1;
            if (items != null)
            {
                size = items.size();
            }
            AppLogger.logError("addposter.OnlineSelectAdapter", "size:" + size + " position:" + position);
        }
        return convertView;
    }

    private final class OnlineItemHolder
    {
        public View background;
        public ImageView checkView;
        public ImageView imageView;

        public OnlineItemHolder(View view)
        {
            background = view.findViewById(R.id.picture_bg);
            checkView = (ImageView) view.findViewById(R.id.picture_check);
            imageView = (ImageView) view.findViewById(R.id.picture_img);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        /**
         * Loads from a URL rather than a file, with memory caching and the same placeholder
         * drawable shown while loading and on failure.
         */
        public final void bind(final int index, DecorationItem decorationItem)
        {
            ImageConfig.ImageRequestBuilder requestBuilder = ImageLoaderConfig.createConfig();
            requestBuilder.context = context;
            ImageConfig.ImageRequestBuilder request = requestBuilder.fromUrl(decorationItem.name);
            request.isCrop = true;
            request.useMemCache = true;
            request.placeholderRes = R.drawable.comment_img_load_placeholder;
            request.errorRes = R.drawable.comment_img_load_placeholder;
            request.into(imageView);

            // Both conditions must hold: with count 2 and picUrl X, only the cell at index 2 whose
            // name is X is checked, while X at index 0 or another URL at index 2 gets GONE. Each
            // other case hides the overlay explicitly so recycled cells drop a stale check.
            if (index == AppointPictureState.getInstance().count)
            {
                if (TextUtils.equals(decorationItem.name, AppointPictureState.getInstance().picUrl))
                {
                    setOverlayVisibility(View.VISIBLE);
                } else
                {
                    setOverlayVisibility(View.GONE);
                }
            } else
            {
                setOverlayVisibility(View.GONE);
            }
        }

        private void setOverlayVisibility(int v)
        {
            background.setVisibility(v);
            checkView.setVisibility(v);
        }
    }
}
