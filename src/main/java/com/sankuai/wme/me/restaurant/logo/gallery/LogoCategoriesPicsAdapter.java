package com.sankuai.wme.me.restaurant.logo.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sankuai.wme.imageloader.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of logo pictures. setPictures/replaceData replace the pictures and remember the load id;
 * appendPictures/appendData add a further page only for that same id, so a late page of an older
 * load is dropped. Tapping a picture opens LogoImageActivity on its large version with request
 * code 1002, whose result the gallery and search screens pass back.
 */
public class LogoCategoriesPicsAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final ArrayList<LogoCategoriesPicsResponse.PicsItem> mItems = new ArrayList<>();
    private String mId;

    public LogoCategoriesPicsAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public void setPictures(String id, List<LogoCategoriesPicsResponse.PicsItem> items) {
        mId = id;
        mItems.clear();
        mItems.addAll(items);
    }

    public void appendPictures(String id, List<LogoCategoriesPicsResponse.PicsItem> items) {
        if (mId != null && !mId.equals(id)) {
            return;
        }
        mId = id;
        mItems.addAll(items);
    }

    public void replaceData(String id, List<LogoCategoriesPicsResponse.PicsItem> items) {
        setPictures(id, items);
    }

    public void appendData(String id, List<LogoCategoriesPicsResponse.PicsItem> items) {
        appendPictures(id, items);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public LogoCategoriesPicsResponse.PicsItem getItem(int position) {
        return mItems.get(position);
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
            imageView = new ImageView(mActivity);
            int size = (int) (100 * mActivity.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        final LogoCategoriesPicsResponse.PicsItem item = mItems.get(position);
        if (item != null) {
            ImageLoader2.getInstance().with(mActivity).load(item.pic).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, LogoImageActivity.class);
                intent.putExtra("picUrl", item.picInZoom != null ? item.picInZoom : item.pic);
                mActivity.startActivityForResult(intent, 1002);
            }
        });
        return imageView;
    }
}
