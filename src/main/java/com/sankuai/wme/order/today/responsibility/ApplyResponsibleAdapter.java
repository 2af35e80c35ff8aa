/*
 * Backs a list of picked photos plus one add slot, which is a PhotoItem of TYPE_UNKNOWN with an
 * empty localPath built in the constructor. All mutators and getView share the photos list, and
 * each mutator calls notifyDataSetChanged after changing it. For the add slot getView shows only a
 * camera icon; for any other item it loads the image from localPath and shows a delete icon.
 * Clicking delete removes that position, then appends the add slot again when none is left and
 * fewer than MAX_COUNT items remain.
 */
package com.sankuai.wme.order.today.responsibility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.baseui.photo.PhotoItem;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

import java.util.ArrayList;
import java.util.List;

public final class ApplyResponsibleAdapter extends BaseAdapter {
    /**
     * Upper bound checked only in the delete handler. The count includes the add slot, so with the
     * slot present at most nine photos can sit beside it once the handler has run.
     */
    public static final int MAX_COUNT = 10;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5508310509831769373L);
    }

    /**
     * Public, so outside code can change it directly. It holds the photo items and the add slot
     * together.
     */
    public List<PhotoItem> photos = new ArrayList<>();
    public Context context;
    /**
     * One shared instance, reused every time the delete handler restores the add slot.
     */
    public PhotoItem addItem;

    public ApplyResponsibleAdapter(Context context) {
        this.context = context;

        // photos starts with exactly one entry, the add slot, so getCount is 1 before any photo is
        // added.
        addItem = new PhotoItem();
        addItem.localPath = "";
        addItem.type = PhotoItem.TYPE_UNKNOWN;
        addPhoto(addItem);

    }

    /**
     * Appends at the end and does not check MAX_COUNT.
     */
    public final void addPhoto(PhotoItem photoItem) {
        if (PatchProxy.isSupport(new Object[]{photoItem}, this, changeQuickRedirect, false, "3f16a5b7970c1843b9084baa80d22ed1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{photoItem}, this, changeQuickRedirect, false, "3f16a5b7970c1843b9084baa80d22ed1");
            return;
        }
        photos.add(photoItem);
        notifyDataSetChanged();
    }

    /**
     * List.remove(Object) removes only the first element equal to photo and does nothing if none
     * matches.
     */
    private void removePhoto(PhotoItem photo) {
        if (PatchProxy.isSupport(new Object[]{photo}, this, changeQuickRedirect, false, "6236e576c5d98e50173bc6552c6d2121", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{photo}, this, changeQuickRedirect, false, "6236e576c5d98e50173bc6552c6d2121");
            return;
        }
        photos.remove(photo);
        notifyDataSetChanged();
    }

    /**
     * Later items shift one place right. An index outside 0..size makes ArrayList throw.
     */
    private void insertPhoto(int index, PhotoItem photo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), photo}, this, changeQuickRedirect, false, "03a80c757ef738aea1c63a0c50018327", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), photo}, this, changeQuickRedirect, false, "03a80c757ef738aea1c63a0c50018327");
            return;
        }
        photos.add(index, photo);
        notifyDataSetChanged();
    }

    /**
     * ArrayList throws IndexOutOfBoundsException for a position outside 0..size-1. Later items
     * shift one place left.
     */
    public final void removePhotoAt(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "f196b033115d40de2540222cfcc50d6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "f196b033115d40de2540222cfcc50d6f");
            return;
        }
        photos.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count includes the add slot whenever it is in the list.
        return photos.size();
    }

    public PhotoItem getPhoto(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "e94634f4c0f3d2710883f6df660b31ea", 4611686018427387904L)) {
            return (PhotoItem) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "e94634f4c0f3d2710883f6df660b31ea");
        }
        return photos.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getPhoto(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change for every item after a removed one.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates the layout and stores its holder as the tag. A recycled row reads
        // that holder back, so the visibility and listener below must be set again on every call.
        if (convertView == null) {
            convertView = View.inflate(context, Paladin.trace(R.layout.adapter_responsible_pic), null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder =(ViewHolder) convertView.getTag();
        }


        PhotoItem photo = getPhoto(position);
        // TYPE_UNKNOWN marks the add slot: the picture frame and delete icon are hidden and only
        // the camera icon shows.
        if (photo.type == PhotoItem.TYPE_UNKNOWN) {
            viewHolder.mFlBg.setVisibility(View.GONE);
            viewHolder.mIcResponsibleCamera.setVisibility(View.VISIBLE);
            viewHolder.mIconDelete.setVisibility(View.GONE);
        } else {
            viewHolder.mFlBg.setVisibility(View.VISIBLE);
            viewHolder.mIcResponsibleCamera.setVisibility(View.GONE);
            viewHolder.mIconDelete.setVisibility(View.VISIBLE);
            // The request loads the item's local file into the picture view, shows the placeholder
            // until it arrives, and turns the fade-in off.
            ImageConfig.ImageRequestBuilder configBuilder = ImageLoaderConfig.createConfig();
            configBuilder.context = context;
            ImageConfig.ImageRequestBuilder requestBuilder = configBuilder.load(photo.localPath);
            requestBuilder.placeholder = Paladin.trace(R.drawable.order_default_food_pic);
            requestBuilder.noFade = true;

            requestBuilder.into(viewHolder.mIcResponsiblePic);
        }

        // A new listener is set on every bind. It replaces the one a recycled row had for its old
        // position, and it captures the position of this call.
        viewHolder.mIconDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Example: ten photos with no add slot. Deleting one leaves nine, the loop finds
                // no TYPE_UNKNOWN, 9 < 10, so addItem is appended and the count is ten again. With
                // [A, add], deleting A leaves [add] and nothing is appended.
                removePhotoAt(position);
                // 如果没有添加按钮了,并且没有达到上限,则添加按钮
                boolean hasAddPicButton = false;
                for (int i = 0; i < photos.size(); i++) {
                    if (photos.get(i).type == PhotoItem.TYPE_UNKNOWN) {
                        hasAddPicButton = true;
                        break;
                    }
                }
                if (photos.size() < MAX_COUNT && hasAddPicButton == false) {
                    addPhoto(addItem);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches a row's four views. ButterKnife.bind fills them through the matching
     * ViewHolder_ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.ic_responsible_pic)
        public ImageView mIcResponsiblePic;
        @BindView(R.id.fl_bg)
        public FrameLayout mFlBg;
        @BindView(R.id.ic_responsible_camera)
        public ImageView mIcResponsibleCamera;
        @BindView(R.id.icon_delete)
        public ImageView mIconDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
