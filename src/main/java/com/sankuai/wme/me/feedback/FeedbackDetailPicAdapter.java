package com.sankuai.wme.me.feedback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sankuai.wme.imageloader.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures attached to a feedback, loaded from their urls.
 */
public class FeedbackDetailPicAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> urls = new ArrayList<>();

    public FeedbackDetailPicAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        urls.clear();
        notifyDataSetChanged();
    }

    public void addUrl(String url) {
        urls.add(url);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageLoader2.getInstance().with(context).load(urls.get(position)).into(imageView);
        return imageView;
    }
}
