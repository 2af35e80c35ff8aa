/*
 * Feeds a pager with one zoomable PhotoView for each image file path, shrinking each image to fit
 * the pager before it is loaded. The pager gets the page total from getCount, builds and attaches
 * a page with instantiateItem, and detaches it with destroyItem. Because instantiateItem returns
 * the view itself as the page key, isViewFromObject can compare by identity. Taps on a page are
 * passed on, with that page's index, to whatever OnItemClickListener is set when the tap happens.
 */
package com.meituan.android.paybase.idcard.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.xdphotoview.PhotoView;
import com.meituan.android.paybase.config.PayBaseConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class PhotoPreviewAdapter extends PagerAdapter {

    /**
     * Checked at the start of each guarded method: when PatchProxy.isSupport accepts it,
     * PatchProxy.accessDispatch runs the call and the normal body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * The caller's list is stored by reference, not copied, so getCount reflects later edits the
     * caller makes to it.
     */
    private List<String> imagePaths;
    /**
     * Optional; while it is null, taps do nothing. It is read at tap time, so a listener set after
     * pages exist still takes effect.
     */
    private OnItemClickListener onItemClickListener;

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PhotoPreviewAdapter(Context context, List<String> imagePaths) {
        // If the call is dispatched, this constructor returns before context and imagePaths are
        // assigned.
        if (PatchProxy.isSupport(new Object[]{context, imagePaths}, this, changeQuickRedirect, false, "f17fe33bee9456cf358b5957c0c4479b", 6917529027641081856L, new Class[]{Context.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, imagePaths}, this, changeQuickRedirect, false, "f17fe33bee9456cf358b5957c0c4479b", new Class[]{Context.class, List.class}, void.class);
            return;
        }
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e72c7a531fa2a1c081249efffd82d86a", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e72c7a531fa2a1c081249efffd82d86a", new Class[0], Integer.TYPE)).intValue() : imagePaths.size();
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        Exist.b(Exist.a() ? 1 : 0);
        // The page key is the view itself, so identity is enough to match a child view to its
        // page.
        return view == object;
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(ViewGroup container, final int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "17b4554c72aca4463f760465f4982a7d", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "17b4554c72aca4463f760465f4982a7d", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        // position must lie in 0..getCount()-1, or List.get throws.
        String imagePath = this.imagePaths.get(position);
        PhotoView imageView = new PhotoView(this.context);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the file's header dimensions are read into outWidth and outHeight, and no pixels
        // are allocated, so the returned bitmap is ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        // The pager's measured size is the box the image must fit inside.
        int recordWidth = container.getMeasuredWidth();
        int recordHeight = container.getMeasuredHeight();
        // Images are only shrunk, never enlarged: one that already fits keeps its own size. Both
        // axes are divided by the larger ratio, which keeps the aspect ratio. For example, a
        // 2000x1000 image in a 1000x1000 pager gives ratios 2.0 and 1.0, so the scale is 2.0 and
        // the target is 1000x500.
        if (imgWidth > recordWidth || imgHeight > recordHeight) {
            float widthScale = (float) imgWidth / recordWidth;
            float heightScale = (float) imgHeight / recordHeight;
            float scale = Math.max(widthScale, heightScale);
            imgWidth = (int) (imgWidth / scale);
            imgHeight = (int) (imgHeight / scale);
        }
        // The computed size is the override target, and centerInside keeps the whole image visible
        // within the view.
        PayBaseConfig.getProvider().getImageLoader().load(imagePath).override(imgWidth, imgHeight).centerInside().into(imageView);
        // The adapter must attach the page to the container itself; the pager expects
        // instantiateItem to do this.
        container.addView(imageView);
        // position is captured for each page, so every page reports its own index when tapped.
        imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "493163631d3848f66c71a1f88515d581", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "493163631d3848f66c71a1f88515d581", new Class[]{View.class}, Void.TYPE);
                } else if (PhotoPreviewAdapter.this.onItemClickListener != null) {
                    PhotoPreviewAdapter.this.onItemClickListener.onItemClick(position);
                }
            }
        });
        // This view becomes the key that is later passed to isViewFromObject and destroyItem.
        return imageView;
    }

    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object object) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "4eb25cd971c669491345aa82cad16207", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "4eb25cd971c669491345aa82cad16207", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            // object is the view returned by instantiateItem, so this undoes that method's
            // addView.
            container.removeView((View) object);
        }
    }

    /**
     * Receives the index of the tapped page.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }
}
