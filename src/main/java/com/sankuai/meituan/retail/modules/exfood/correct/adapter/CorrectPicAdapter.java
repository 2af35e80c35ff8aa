/*
 * Backs a grid of square photo cells for the correction photo picker. It holds the picked
 * PhotoItems plus one shared placeholder item that renders as an add-image tile. The constructor
 * seeds the list with that placeholder. addPhoto, insertPhoto, removePhotoAt and removePhoto each
 * change the shared list and then call notifyDataSetChanged so the grid redraws. getView binds
 * each cell through a cached ViewHolder and wires its delete icon to remove the cell; if fewer
 * than five entries remain and none is a placeholder, it appends the placeholder again.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.baseui.photo.PhotoItem;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品纠错照片adapter
 *
 */

public final class CorrectPicAdapter extends BaseAdapter {
    /**
     * Checked at the start of most methods: when PatchProxy.isSupport reports a redirect, the call
     * is handed to PatchProxy.accessDispatch and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int MAX_PIC_COUNT = 5;//纠错的图片最大张数
    /**
     * Shared by every mutator and by getView; list positions are grid positions, and the
     * placeholder counts as an entry.
     */
    public final List<PhotoItem> photos = new ArrayList<>();
    public final Context context;
    /**
     * Made once in the constructor and re-appended by the delete handler rather than recreated.
     */
    public final PhotoItem addItem;
    public final AbsListView.LayoutParams itemLayoutParams;

    static {
        Paladin.record(2202901811773972894L);
    }

    /**
     * Static accessors used by the anonymous delete listener to reach the enclosing adapter's list
     * and placeholder.
     */
    public static List getPhotos(CorrectPicAdapter adapter) {
        return adapter.photos;
    }

    public static PhotoItem getAddItem(CorrectPicAdapter adapter) {
        return adapter.addItem;
    }

    public CorrectPicAdapter(final Context context) {
        this.context = context;
        addItem = new PhotoItem();
        // getView and the delete handler recognise the add tile by its TYPE_UNKNOWN type, not by
        // its path.
        addItem.localPath = "";
        addItem.type = PhotoItem.TYPE_UNKNOWN;
        addPhoto(addItem);
        // Cell side is a sixth of the screen width minus 4dp; on a 1080px screen where 4dp is 12px
        // this gives (1080 - 12) / 6 = 178px, and integer division drops any remainder.
        int width = (DisplayUtil2.getScreenWidth(AppEnv.getApplication()) - DisplayUtil2.dpToPx(AppEnv.getApplication(), 4f)) / 6;
        itemLayoutParams = new AbsListView.LayoutParams(width, width);
    }

    public final void addPhoto(PhotoItem photo) {
        if (PatchProxy.isSupport(new Object[]{photo}, this, changeQuickRedirect, false, "687adb65910d01a5d794a93e398d012f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{photo}, this, changeQuickRedirect, false, "687adb65910d01a5d794a93e398d012f");
            return;
        }
        // Appends at the end, after the placeholder if it is still in the list.
        photos.add(photo);
        notifyDataSetChanged();
    }

    public final void insertPhoto(int position, PhotoItem photo) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), photo}, this, changeQuickRedirect, false, "130514478a9b463d53e4f2e92b6a9aa0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), photo}, this, changeQuickRedirect, false, "130514478a9b463d53e4f2e92b6a9aa0");
            return;
        }
        // position must lie between 0 and the current size inclusive, or List.add throws
        // IndexOutOfBoundsException.
        photos.add(position, photo);
        notifyDataSetChanged();
    }

    public final void removePhotoAt(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "fb27fad9c586e5027c44f0cf5c65a657", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "fb27fad9c586e5027c44f0cf5c65a657");
            return;
        }
        photos.remove(position);
        notifyDataSetChanged();
    }

    public final void removePhoto(PhotoItem photo) {
        if (PatchProxy.isSupport(new Object[]{photo}, this, changeQuickRedirect, false, "46e16093c0ac9fbcfa49c43e79bb1d0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{photo}, this, changeQuickRedirect, false, "46e16093c0ac9fbcfa49c43e79bb1d0b");
            return;
        }
        // Removes the first matching entry; if the item is absent the list is unchanged but the
        // grid is still notified.
        photos.remove(photo);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return photos.size();
    }

    @Override
    public final Object getItem(int position) {
        return getPhoto(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so they shift after any removal or insertion and do not
        // identify a photo.
        return position;
    }

    public boolean hasMultiplePhotos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "daeacebbaa5df5e784da15c914974af9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "daeacebbaa5df5e784da15c914974af9")).booleanValue();
        }
        // The placeholder is counted, so one real photo plus the add tile already returns true.
        return photos != null && photos.size() >= 2;
    }

    private int getLastIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7547c5140619cf1d3c508c7c907838e3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7547c5140619cf1d3c508c7c907838e3")).intValue();
        }
        if (photos == null) {
            return 0;
        }
        int count = photos.size();
        // Size minus one, clamped to 0 for an empty or one-entry list; e.g. 3 entries give 2,
        // while 0 or 1 give 0.
        return count <= 1 ? 0 : count - 1;
    }

    public final PhotoItem getPhoto(int index) {
        return photos.get(index);
    }

    @Override
    public final View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled cell keeps its ViewHolder in the tag, so child views are only looked up on
        // first inflation.
        if (view == null) {
            view = View.inflate(context, Paladin.trace(R.layout.retail_adapter_correctedit_pic), null);
            view.setLayoutParams(itemLayoutParams);
            viewHolder = new ViewHolder();
            viewHolder.bgFrame = view.findViewById(R.id.fl_bg);
            viewHolder.cameraIcon = view.findViewById(R.id.ic_correct_camera);
            viewHolder.picIcon = view.findViewById(R.id.ic_correct_pic);
            viewHolder.deleteIcon = view.findViewById(R.id.icon_delete);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final PhotoItem item = getPhoto(position);
        // Both branches set every visibility because a recycled cell may last have shown the other
        // kind of item.
        if (item.type == PhotoItem.TYPE_UNKNOWN) {
            viewHolder.bgFrame.setVisibility(View.GONE);
            viewHolder.cameraIcon.setVisibility(View.VISIBLE);
            viewHolder.deleteIcon.setVisibility(View.GONE);
            viewHolder.cameraIcon.setImageResource(Paladin.trace(R.drawable.retail_ic_add_img));
        } else {
            viewHolder.bgFrame.setVisibility(View.VISIBLE);
            viewHolder.cameraIcon.setVisibility(View.GONE);
            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
            ProductUtil.loadImage(viewHolder.picIcon, item.localPath);
            viewHolder.picIcon.setBackgroundResource(Paladin.trace(R.drawable.retail_border_feedback_pic));
            viewHolder.deleteIcon.setImageResource(Paladin.trace(R.drawable.retail_comment_reject));
        }
        // A new listener is set on every bind so position matches the item this cell shows now; it
        // is attached to the add tile too, where the icon is hidden.
        viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                removePhotoAt(position);
                // b records whether a placeholder is still present after the removal, as when a
                // real photo was deleted while the add tile was showing.
                boolean b = false;
                for (int i = 0; i < getPhotos(CorrectPicAdapter.this).size(); i++) {
                    if (((PhotoItem) getPhotos(CorrectPicAdapter.this).get(i)).type == PhotoItem.TYPE_UNKNOWN) {
                        b = true;
                        break;
                    }
                }
                // The literal 5 matches MAX_PIC_COUNT: deleting one of five real photos leaves
                // four with no placeholder, so the add tile returns as the fifth cell.
                if (getPhotos(CorrectPicAdapter.this).size() < 5 && !b) {
                    addPhoto(getAddItem(CorrectPicAdapter.this));
                }
            }
        });
        return view;
    }

    static final class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public FrameLayout bgFrame;
        public ImageView picIcon;
        public ImageView cameraIcon;
        public ImageView deleteIcon;

        public ViewHolder() {
        }
    }
}
