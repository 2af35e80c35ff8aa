/*
 * Backs a grid of picture thumbnails: each item loads the PicUrls small URL from getPicUrl into a
 * recycled view and reports an exposure event. resetPicUrls replaces the items and sets galleryId,
 * and appendPicUrls adds items only for a matching key. The exposure report is sent at most once
 * per position for the adapter's lifetime.
 */
package com.sankuai.wme.wmproduct.food.pictures;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.picture.PicUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

final public class PictureGridAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<PicUrls> picUrls;
    public String galleryId;
    /**
     * Holds positions already reported; it is not cleared by resetPicUrls, so a position seen
     * before a reset is not reported again.
     */
    public HashSet<Integer> loggedPositions;

    public PictureGridAdapter(Context context) {
        picUrls = new ArrayList<>();
        this.context = context;
        loggedPositions = new HashSet<>();
    }

    private String getGalleryId() {
        return galleryId;
    }

    private void appendPicUrls(String key, int page, ArrayList list) {
        // Appends only when the key equals the galleryId set by resetPicUrls.
        if (galleryId.equals(key)) {
            picUrls.addAll(list);
        }
    }

    private void resetPicUrls(String key, ArrayList list) {
        picUrls.clear();
        galleryId = key;
        picUrls.addAll(list);
    }


    @Override
    public final int getCount() {
        return picUrls.size();
    }

    @Override
    public final Object getItem(int position) {
        // Positions past the end return null instead of throwing.
        if (picUrls != null && picUrls.size() > position) {
            return picUrls.get(position);
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new item view is inflated only when none is offered for reuse; the holder saves a
        // findViewById on later reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.pic_grid_item, null);
            holder = new ViewHolder();
            holder.imageView = ((ImageView) convertView.findViewById(R.id.pic_grid_item));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置数据
        String picUrl = picUrls.get(position).getPicUrl();
        ImageLoaderConfig.createConfig()
                .with(holder.imageView.getContext())
                .load(picUrl)
                .setForceLoad(true)
                .setSkipMemoryCache(true)
                .placeHolder(R.drawable.default_food_pic)
                .into(holder.imageView);
        // Called on each getView, and reportExposure drops any position it has already reported.
        reportExposure(picUrl, position);
        return convertView;
    }

    private ArrayList<PicUrls> getPicUrls() {
        return picUrls;
    }

    static private final class ViewHolder {
        public ImageView imageView;
    }

    // 每个位置只上报一次曝光
    private void reportExposure(String picUrl, int position) {
        // Keyed by position rather than URL, so the same picture at two positions is reported
        // twice.
        if (loggedPositions.contains(position)) {
            return;
        }
        loggedPositions.add(position);
        Map<String, String> info = new HashMap<>();
        info.put("gallery_pic_url", String.valueOf(picUrl));
        OceanBuilder.forPageWithIds(this, "c_waimai_e_z8vrja9g", "b_waimai_e_ykh4zr6t_mc")
                .withParams(new HashMap<String, Object>(info)).build().report();
    }

}
