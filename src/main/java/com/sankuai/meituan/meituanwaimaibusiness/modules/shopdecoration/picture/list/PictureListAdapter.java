package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.PictureSelection;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter of the decoration picture pickers. An item with a url is an online picture and is
 * marked when it is the selected url at the selected position; an item with only a path is a
 * local picture and is marked when it is the selected path (see PictureSelection).
 */
public class PictureListAdapter extends BaseAdapter {
    public Context context;
    public List<PictureItem> items = new ArrayList<>();
    public LayoutInflater inflater;

    public PictureListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** Keeps the list by reference; null empties the grid. */
    public void setData(List<PictureItem> list) {
        this.items = list == null ? new ArrayList<PictureItem>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.picture_adapter_select, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        if (position < items.size()) {
            holder.bind(position, items.get(position));
        }
        return convertView;
    }

    private final class ItemHolder {
        public View background;
        public ImageView checkView;
        public ImageView imageView;

        public ItemHolder(View view) {
            background = view.findViewById(R.id.picture_bg);
            checkView = (ImageView) view.findViewById(R.id.picture_check);
            imageView = (ImageView) view.findViewById(R.id.picture_img);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        public void bind(int position, PictureItem item) {
            ImageConfig.ImageRequestBuilder requestBuilder = ImageLoaderConfig.createConfig();
            requestBuilder.context = context;
            boolean online = !TextUtils.isEmpty(item.url);
            ImageConfig.ImageRequestBuilder request = online ? requestBuilder.fromUrl(item.url) : requestBuilder.fromFile(item.path);
            request.isCrop = true;
            request.useMemCache = true;
            request.placeholderRes = R.drawable.comment_img_load_placeholder;
            request.errorRes = R.drawable.comment_img_load_placeholder;
            request.into(imageView);

            PictureSelection selection = PictureSelection.getInstance();
            boolean selected = online
                    ? position == selection.getSelectedPosition() && TextUtils.equals(item.url, selection.getSelectedUrl())
                    : !TextUtils.isEmpty(item.path) && TextUtils.equals(item.path, selection.getSelectedPath());
            int visibility = selected ? View.VISIBLE : View.GONE;
            background.setVisibility(visibility);
            checkView.setVisibility(visibility);
        }
    }
}
