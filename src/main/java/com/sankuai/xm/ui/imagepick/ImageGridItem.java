/*
 * A grid cell for an image picker. It inflates a layout holding an image view, a checkable select
 * control and a type label, and forwards taps and checks to an OnGridClickListener. The owner
 * calls setData on each bind, which stores the position, id and Uri, loads the image, sets the
 * checked state and shows the type label for .gif paths. Both callbacks report those stored
 * values, so they are only meaningful after setData has run; until then they are 0, 0 and null.
 */
package com.sankuai.xm.ui.imagepick;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.integration.imageloader.ImageLoader;
import com.sankuai.xm.ui.R;

import pnf.this_.object.does.not.Exist;

/**
 * The cell is its own click listener for the image view and its own checked-change listener for
 * the select control; both are wired in the three-argument constructor.
 */
public class ImageGridItem extends RelativeLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * onClick comes from taps on the image view and onSelect from user-driven changes of the
     * select control, each carrying the values from the latest setData.
     */
    public interface OnGridClickListener{
        void onClick(View view, int position, long imageId, android.net.Uri uri);
        void onSelect(CompoundButton button, int position, long imageId, android.net.Uri uri, boolean isChecked);
    }
    private View imageView = null;
    private CompoundButton mSelectView = null;
    private TextView imageType = null;
    private int position;
    private long imageId;
    private Uri imageUri;
    private OnGridClickListener listener;
    // Suppresses onSelect callbacks while the checked state is set from setData
    private boolean isInitSelectValue = false;
    public ImageGridItem(Context context){
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "09aa189af27a059e2d596d12b64f15f6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "09aa189af27a059e2d596d12b64f15f6", new Class[]{Context.class}, Void.TYPE);
        }
    }
    public ImageGridItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a082c35ee7793ca28fb4effe289fa7c8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a082c35ee7793ca28fb4effe289fa7c8", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }
    public ImageGridItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // When a hot patch is registered for this constructor, the call is forwarded to it and the
        // layout is not inflated here, which leaves the view fields null.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "00922813b72817e8a660b0dcafe7389c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "00922813b72817e8a660b0dcafe7389c", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Inflates with this RelativeLayout as the root, so the lookups below find children of
        // this cell.
        LayoutInflater.from(context).inflate(R.layout.chat_imagelist_grid_item, this);
        this.imageView = this.findViewById(R.id.image);
        this.imageView.setOnClickListener(this);
        mSelectView = (CompoundButton) this.findViewById(R.id.select);
        mSelectView.setOnCheckedChangeListener(this);
        imageType = (TextView) findViewById(R.id.type);
    }
    public void setData(int position, long imageId, Uri uri, boolean isSelect) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Long(imageId), uri, new Byte(isSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7293c9365d12ee2f1893dd377fdd9bf9", 6917529027641081856L, new Class[]{Integer.TYPE, Long.TYPE, Uri.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Long(imageId), uri, new Byte(isSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7293c9365d12ee2f1893dd377fdd9bf9", new Class[]{Integer.TYPE, Long.TYPE, Uri.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.position = position;
        this.imageId = imageId;
        this.imageUri = uri;
        // The placeholder drawable shows while the Uri loads, and the error drawable shows if the
        // load fails.
        ImageLoader.load(uri).placeHolderId(R.drawable.xmui_img_default).errorId(R.drawable.xmui_img_no_exist).scale(1).into(imageView);
        // setChecked calls onCheckedChanged synchronously, and only when the value changes, so the
        // flag is raised just for this call and lowered right after; later user taps still reach
        // onSelect.
        isInitSelectValue = true;
        mSelectView.setChecked(isSelect);
        isInitSelectValue = false;
        isGif(uri);
    }
    private void isGif(Uri imageUri) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{imageUri}, this, changeQuickRedirect, false, "1b868848a38b9691a386bde60d622779", 6917529027641081856L, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageUri}, this, changeQuickRedirect, false, "1b868848a38b9691a386bde60d622779", new Class[]{Uri.class}, Void.TYPE);
        } else if (imageUri != null) {
            // Takes the text after the last dot of the path: "/dcim/a.gif" gives "gif" and shows
            // the label. A path with no dot yields the whole path, since lastIndexOf returns -1.
            // The match is case-sensitive, so "A.GIF" hides the label.
            String imageTypeStr = imageUri.getPath().substring(imageUri.getPath().lastIndexOf(".") + 1);
            if (TextUtils.equals(imageTypeStr, "gif")) {
                imageType.setVisibility(VISIBLE);
            } else {
                imageType.setVisibility(GONE);
            }
        }
    }
    public void setListener(OnGridClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b730e8247ecdeb7ebc0083bdbbdaf543", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b730e8247ecdeb7ebc0083bdbbdaf543", new Class[]{View.class}, Void.TYPE);
        } else if (listener != null) {
            // Reports the tapped view with the values from the latest setData; a null listener
            // drops the tap.
            listener.onClick(v, position, imageId, imageUri);
        }
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "555725791f96e24505c30269b3c56595", 6917529027641081856L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "555725791f96e24505c30269b3c56595", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
        } else if (listener != null && !isInitSelectValue) {
            listener.onSelect(buttonView, position, imageId, imageUri, isChecked);
        }
    }
}
