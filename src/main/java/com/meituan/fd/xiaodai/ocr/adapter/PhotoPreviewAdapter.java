/*
 * Backs a ViewPager that pages through photos, one zoomable PhotoView per path in the list given
 * at construction. The pager calls getCount for the page total, instantiateItem to build and
 * attach a page, isViewFromObject to match a page to its key, and destroyItem to detach it. Each
 * page loads its image through ImageSaver, sized to the container, and when tapped reports its
 * position to whatever ItemClickListener is set at that moment. The list is held as given, not
 * copied.
 */
package com.meituan.fd.xiaodai.ocr.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.xdphotoview.PhotoView;
import com.meituan.fd.xiaodai.ocr.utils.ImageSaver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class PhotoPreviewAdapter extends PagerAdapter {
    /**
     * Hot-patch hook: when PatchProxy reports a redirect through this field, a patched method
     * hands its call to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static accessor that lets the click handler built in instantiateItem read the listener field
     * at tap time, so a listener set after pages exist still gets taps; it may return null.
     */
    public static ItemClickListener getListener(PhotoPreviewAdapter adapter) {
        Exist.b(Exist.a() ? 1 : 0);
        return adapter.listener;
    }

    /**
     * Optional; while it is null, taps on pages are ignored.
     */
    private ItemClickListener listener;
    private Context context;
    private List<String> photoUrls;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Both arguments are stored as given; a null list makes getCount and instantiateItem throw a
     * NullPointerException.
     */
    public PhotoPreviewAdapter(Context context, List<String> photoUrls) {
        if (PatchProxy.isSupport(new Object[]{context, photoUrls}, this, changeQuickRedirect, false, "33898b3e045ba2530e1e5194276f4b65", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, photoUrls}, this, changeQuickRedirect, false, "33898b3e045ba2530e1e5194276f4b65", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.photoUrls = photoUrls;
    }

    public final void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31d52eeeeac60ba0fb499186a6efcc1e", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31d52eeeeac60ba0fb499186a6efcc1e", new Class[0], Integer.TYPE)).intValue();
        }
        return this.photoUrls.size();
    }

    /**
     * instantiateItem returns the PhotoView itself as the page key, so an identity comparison is
     * enough.
     */
    public boolean isViewFromObject(View view, Object object) {
        Exist.b(Exist.a() ? 1 : 0);
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, final int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, "4121822986b1e5895a2d03c03c8a081b", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, "4121822986b1e5895a2d03c03c8a081b", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        // The pager asks only for positions from 0 to getCount() - 1, so this lookup stays in
        // range while the list is unchanged.
        final String imgPath = this.photoUrls.get(position);
        PhotoView preview = new PhotoView(this.context);
        // The container's measured width and height are passed as the target size for loading the
        // image.
        ImageSaver.loadImage(preview, imgPath, container.getMeasuredWidth(), container.getMeasuredHeight(), false);
        // The page must be attached here, because the pager expects instantiateItem to add the
        // view to the container itself.
        container.addView(preview);
        preview.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cd5546161a021e738356d5589cf55c1b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cd5546161a021e738356d5589cf55c1b", new Class[]{View.class}, Void.TYPE);
                } else if (PhotoPreviewAdapter.getListener(PhotoPreviewAdapter.this) != null) {
                    PhotoPreviewAdapter.getListener(PhotoPreviewAdapter.this).onItemClick(position);
                }
            }
        });
        // The view doubles as the page key that isViewFromObject and destroyItem receive back.
        return preview;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, "03997be3869b4430687fbcbf5145c306", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, "03997be3869b4430687fbcbf5145c306", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // The key is the PhotoView added in instantiateItem, so the cast holds and only that page
        // is detached.
        container.removeView((View) object);
    }
}
