/*
 * A Toast that shows a message and, when given a positive drawable id, an image, using a custom
 * view inflated from image_toast_layout. The constructor stores the context before calling init,
 * which needs it to inflate the layout and load the drawable.
 */
package com.sankuai.xm.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.ui.R;

import pnf.this_.object.does.not.Exist;

public class ImageToast extends Toast {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be set before init runs, since init reads it for the inflater and resources.
     */
    private Context mContext;

    public ImageToast(Context context, String msg, int imageId) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, msg, new Integer(imageId)}, this, changeQuickRedirect, false, "4977c1d6559367b3881a386859035a06", 4611686018427387904L, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, msg, new Integer(imageId)}, this, changeQuickRedirect, false, "4977c1d6559367b3881a386859035a06", new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mContext = context;
        init(imageId, msg);
    }

    private void init(int imageId, String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(imageId), msg}, this, changeQuickRedirect, false, "338fd516e9facfe7cb419bab8da1672d", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(imageId), msg}, this, changeQuickRedirect, false, "338fd516e9facfe7cb419bab8da1672d", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        View toastView = ((LayoutInflater) this.mContext.getSystemService("layout_inflater")).inflate(R.layout.image_toast_layout, null);
        TextView textView = (TextView) toastView.findViewById(R.id.toast_message);
        textView.setText(msg);
        // With imageId of zero or less, the image view is left as the layout defines it; a
        // positive id is set as its background.
        if (imageId > 0) {
            ImageView imageView = (ImageView) toastView.findViewById(R.id.toast_image);
            imageView.setBackgroundDrawable(this.mContext.getResources().getDrawable(imageId));
        }
        // The inflated view replaces the toast's default view, and the gravity call places it with
        // zero x and y offsets.
        setView(toastView);
        setGravity(17, 0, 0);
    }
}
