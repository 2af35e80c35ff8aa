package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sankuai.meituan.retail.modules.exfood.correct.adapter.CorrectPicAdapter;
import com.sankuai.wme.baseui.photo.PhotoItem;

/**
 * The photo grid of the correction screen: the photos, then an add tile (type TYPE_UNKNOWN) while
 * fewer than five photos are held; each photo cell has a delete button. The grid itself is the
 * correction photo grid of the retail screens, which this adapter shows under its own method names.
 */
public class PhotoGridAdapter extends BaseAdapter {
    private final CorrectPicAdapter pics;

    public PhotoGridAdapter(Context context) {
        this.pics = new CorrectPicAdapter(context);
        // A delete tapped in a cell changes the inner list; the grid is redrawn from here.
        this.pics.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public PhotoItem getPhotoItem(int position) {
        return pics.getPhoto(position);
    }

    /** Puts the photo at position; the item there (the add tile when position is the last) moves on by one. */
    public void replaceItem(int position, PhotoItem item) {
        pics.insertPhoto(position, item);
    }

    public void remove(PhotoItem item) {
        pics.removePhoto(item);
    }

    public void removeAt(int position) {
        pics.removePhotoAt(position);
    }

    @Override
    public int getCount() {
        return pics.getCount();
    }

    @Override
    public Object getItem(int position) {
        return pics.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return pics.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return pics.getView(position, convertView, parent);
    }
}
