/*
 * ViewPager adapter that shows one zoomable PhotoView per file path in photoPaths. For each page,
 * instantiateItem reads the image's pixel size and shrinks it to fit the container while keeping
 * its aspect ratio. It then has the shared image loader load the file at that size. Each page key
 * is the view itself, added in instantiateItem and removed in destroyItem.
 */
package com.meituan.android.identifycardrecognizer.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.xdphotoview.PhotoView;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.paybase.config.PayBaseConfig;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PhotoPreviewAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1218410210753562983L);
    }

    public Context context;
    public List<String> photoPaths;
    public OnPhotoClickListener listener;

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }


    public PhotoPreviewAdapter(Context context, List<String> photoPaths) {
        this.context = context;
        this.photoPaths = photoPaths;
    }

    private void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return photoPaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        String photoPath = photoPaths.get(position);
        PhotoView photoView = new PhotoView(context);

        BitmapFactory.Options option = new BitmapFactory.Options();
        // Only the width and height are read from the file, with no pixels decoded, so checking
        // the size costs no bitmap memory.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, option);
        int bitmapWidth = option.outWidth;
        int bitmapHeight = option.outHeight;

        // 缩小一点点，通过 scale 保证 w / h 不超过最大值
        int containerWidth = container.getMeasuredWidth();
        int containerHeight = container.getMeasuredHeight();
        // Shrinks only when a side overflows; dividing both sides by the larger ratio keeps the
        // aspect ratio and makes the tighter side fit exactly. Example: a 4000x3000 image in a
        // 1000x2000 container gives scale max(4.0, 1.5) = 4.0, so it loads at 1000x750, while an
        // 800x600 image loads unchanged.
        if (bitmapWidth > containerWidth || bitmapHeight > containerHeight) {
            float scale = Math.max(bitmapWidth / (float) containerWidth, bitmapHeight / (float) containerHeight);
            bitmapWidth = (int) (bitmapWidth / scale);
            bitmapHeight = (int) (bitmapHeight / scale);
        }
        
        PayBaseConfig.getInstance().getImageLoader().load(photoPath).override(bitmapWidth, bitmapHeight).into(photoView);
        
        container.addView(photoView);

        photoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Each page reports its own captured position, and taps are ignored while no
                // listener is set.
                if (listener != null) {
                    listener.onPhotoClick(position);
                }
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the PhotoView itself as the page key, so comparing identities is
        // enough.
        return view == o;
    }
}
