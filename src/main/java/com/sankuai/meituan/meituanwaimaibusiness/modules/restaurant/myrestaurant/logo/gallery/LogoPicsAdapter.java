package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.VolleyImageLoader;

import java.util.ArrayList;

/**
 * Grid of logo pictures. setData replaces the pictures and remembers the load id; appendData adds
 * a further page only for that same id, so a late page of an older load is dropped. Tapping a
 * picture opens LogoImageActivity on its large version with request code 1002, whose result the
 * gallery and search screens pass back.
 */
public class LogoPicsAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final ArrayList<LogoCategoriesPicsResponse.PicsItem> mItems = new ArrayList<>();
    private String mId;

    public LogoPicsAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public void setData(String id, ArrayList<LogoCategoriesPicsResponse.PicsItem> items) {
        mId = id;
        mItems.clear();
        mItems.addAll(items);
    }

    public void appendData(String id, ArrayList<LogoCategoriesPicsResponse.PicsItem> items) {
        if (mId != null && !mId.equals(id)) {
            return;
        }
        mId = id;
        mItems.addAll(items);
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
        View view = convertView != null ? convertView : LayoutInflater.from(mActivity).inflate(R.layout.item_logo_pic, parent, false);
        final LogoCategoriesPicsResponse.PicsItem item = mItems.get(position);
        NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.logo_pic);
        imageView.setDefaultImageResId(R.drawable.format_img_default);
        imageView.setErrorImageResId(R.drawable.format_img_default);
        imageView.setImageUrl(item == null ? null : item.pic, VolleyImageLoader.getImageLoader());
        view.setOnClickListener(new View.OnClickListener() {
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
        return view;
    }
}
