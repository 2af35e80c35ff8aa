/*
 * Builds BitmapDescriptor instances from a drawable resource, an existing Bitmap or a View, and
 * returns null when there is no input or a resource cannot be loaded. Every id starts with a
 * common prefix; a resource id is fixed for each resource, while bitmap and view ids are made
 * distinct on each call. fromView draws the view into a new bitmap and then passes it to
 * fromBitmap.
 */
package com.sankuai.meituan.mapsdk.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.sankuai.meituan.mapsdk.maps.MapsInitializer;

/**
 * 生成 BitmapDescriptor。资源图需要 MapsInitializer 记下的 Context；取不到图时返回 null。
 */
public final class BitmapDescriptorFactory {
    private static final String ID_PREFIX = "com.sankuai.meituan.mapsdk.bitmapdescriptor_";

    private BitmapDescriptorFactory() {
    }

    /**
     * 资源 id 即图片 id 的一部分，同一资源两次得到的描述相等。
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        Context context = MapsInitializer.getContext();
        if (context == null) {
            return null;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            if (bitmap == null) {
                // 矢量图等 BitmapFactory 解不出的资源，画到一张新图上
                Drawable drawable = context.getResources().getDrawable(resourceId);
                // Drawables with no intrinsic size report -1; the floor of 1 keeps createBitmap,
                // which rejects sizes of zero or less, from throwing.
                int width = Math.max(1, drawable.getIntrinsicWidth());
                int height = Math.max(1, drawable.getIntrinsicHeight());
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(canvas);
            }
            return new BitmapDescriptor(ID_PREFIX + "resource_" + resourceId, bitmap);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 每次调用得到新的 id，即使传入同一个 Bitmap。
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Combining the bitmap's toString with System.nanoTime keeps the ids apart even when the
        // same bitmap is passed twice.
        return new BitmapDescriptor(ID_PREFIX + bitmap.toString() + "_" + System.nanoTime(), bitmap);
    }

    /**
     * 按 View 想要的尺寸测量、布局后画成图片。
     */
    public static BitmapDescriptor fromView(View view) {
        if (view == null) {
            return null;
        }
        return fromBitmap(getViewBitmap(view));
    }

    private static Bitmap getViewBitmap(View view) {
        // A size of 0 with UNSPECIFIED lets the view choose its own size; measure must run before
        // layout, and layout before draw, so that the view draws with real bounds.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        view.layout(0, 0, width, height);
        // A view measured at zero size still gets a 1x1 bitmap, because createBitmap rejects zero
        // dimensions.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
