package com.sankuai.android.share.keymodule.shareChannel.weixin.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.sankuai.android.share.bean.MiniProgramBaseBean;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Base of the weixin share image templates: a template builds its layout (initView), loads the
 * share image (loadImage), binds the texts over it (bindContent) and hands the rendered bitmap to
 * the OrderResourceIds receiver.
 */
public abstract class Callback2 {

    /** Receives the finished share bitmap. */
    public interface OrderResourceIds {
        void onBitmapReady(Bitmap bitmap);
    }

    public final Context context;

    public Callback2(Context context) {
        this.context = context;
    }

    public abstract void initView();

    public abstract void bindContent(MiniProgramBaseBean shareBaseBean, Bitmap bitmap, OrderResourceIds orderResourceIds);

    public abstract void loadImage(MiniProgramBaseBean shareBaseBean, OrderResourceIds orderResourceIds);

    /** Lays the view out at its measured size and draws it into a new bitmap. */
    public Bitmap renderToBitmap(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Binds the loaded share image into the template; when the image fails to load, the receiver
     * gets null.
     */
    public class BackListCallback implements Target {
        private final MiniProgramBaseBean shareBaseBean;
        private final OrderResourceIds orderResourceIds;

        public BackListCallback(MiniProgramBaseBean shareBaseBean, OrderResourceIds orderResourceIds) {
            this.shareBaseBean = shareBaseBean;
            this.orderResourceIds = orderResourceIds;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            bindContent(shareBaseBean, bitmap, orderResourceIds);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            if (orderResourceIds != null) {
                orderResourceIds.onBitmapReady(null);
            }
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
}
