/*
 * A compound view for one sign upload slot that switches its children between three states: an
 * empty placeholder, an uploading panel with a percentage, and the loaded picture or video frame
 * with a play icon. The constructors inflate sign_add_image_view into this frame and bind the
 * child fields, and every other method relies on that setup having run. A typical flow is
 * onFileStartUpload, then repeated setUploadProgress calls, then loadImage with the uploaded url,
 * which hides the uploading panel again. Each method first asks PatchProxy whether a patch handles
 * the call; if one does, the method dispatches to it and returns without running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.ImageTransformation;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.utils.text.StringUtils3;

import pnf.this_.object.does.not.Exist;

public class AddSignImageView extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;

    private static final String TAG = "AddSignImageView";

    /**
     * Placeholder shown when no url is set. It also receives the click listener, so an empty slot
     * can be tapped.
     */
    @BindView(R.id.biz_tv_phone_left)
    public LinearLayout mLlStatusEmpty;

    /**
     * Panel that is visible only from onFileStartUpload until the next loadImage call.
     */
    @BindView(R.id.biz_tv_msgcode)
    public LinearLayout mLlStatusUpload;

    @BindView(R.id.biz_tv_phone)
    public TextView mTvUploadType;

    /**
     * Shows the uploading text first, then the percentage written by setUploadProgress.
     */
    @BindView(R.id.biz_btn_getCode)
    public TextView mTvUploadProgress;

    /**
     * Displays the loaded image or video frame and shares the outer click listener with the empty
     * placeholder.
     */
    @BindView(R.id.biz_container_msgcode)
    public ImageView mSignImg;

    /**
     * Play icon overlaid only when the loaded url is a video.
     */
    @BindView(com.sankuai.meituan.shell.R.id.txt_switch_device)
    public ImageView mPlayImg;

    /**
     * Constructor for code use. Inflation and binding happen in initView unless a patch takes over
     * the call.
     */
    public AddSignImageView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "62715a010eb759ed8e9435440eaf66da", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "62715a010eb759ed8e9435440eaf66da", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        initView(context);
    }

    /**
     * Constructor used when the view is declared in XML; it does the same setup as the
     * one-argument form.
     */
    public AddSignImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "46d1413b987995e793f6d508eb4f4790", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "46d1413b987995e793f6d508eb4f4790", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "22831bdde7dc7f63536eef1073903586", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "22831bdde7dc7f63536eef1073903586", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflating with this as root attaches the layout's children to this frame. Binding must
        // follow, because the bound ids only exist once inflation is done.
        LayoutInflater.from(context).inflate(R.layout.sign_add_image_view, this);
        ButterKnife.bind(this);
    }

    public void setUploadType(String uploadType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uploadType}, this, patchRedirect, false, "5d26513d3faf69afa6d2e3999f0c3554", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uploadType}, this, patchRedirect, false, "5d26513d3faf69afa6d2e3999f0c3554", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // An empty value leaves the current text unchanged rather than clearing it.
        if (StringUtils3.isEmpty(uploadType)) {
            return;
        }

        mTvUploadType.setText(uploadType);
    }

    /**
     * Routes the listener to the image and the empty placeholder instead of this frame. Because
     * super is not called, taps on the uploading panel reach no listener.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{l}, this, patchRedirect, false, "0ada27b0f1db994b5d18d4b5df5d36f1", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{l}, this, patchRedirect, false, "0ada27b0f1db994b5d18d4b5df5d36f1", new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        mSignImg.setOnClickListener(l);
        mLlStatusEmpty.setOnClickListener(l);
    }

    /**
     * Shows url as the slot content. A null or empty url (per TextUtils.isEmpty) resets the slot
     * to the empty placeholder; otherwise the image view is shown and the image loader fills it
     * asynchronously.
     */
    public final void loadImage(String url, boolean isVideo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{url, new Byte(isVideo ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "491f424924f772c40920a19b84803331", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Byte(isVideo ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "491f424924f772c40920a19b84803331", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        LogUtils.log(TAG, "url: " + url);
        if (TextUtils.isEmpty(url)) {
            mLlStatusEmpty.setVisibility(VISIBLE);
            // Hiding the uploading panel here is what ends the upload state started by
            // onFileStartUpload.
            mLlStatusUpload.setVisibility(GONE);
            mSignImg.setVisibility(GONE);
            mPlayImg.setVisibility(GONE);
        } else {
            mLlStatusEmpty.setVisibility(GONE);
            mLlStatusUpload.setVisibility(GONE);
            mSignImg.setVisibility(VISIBLE);
            // Videos go through a loader that takes a frame from the url, and still images go
            // through the mtimageloader loader. Both apply the same ImageTransformation(2) before
            // drawing into mSignImg.
            if (isVideo) {
                ImageLoader2.getInstance()
                        .with(getContext())
                        .loadVideoFrame(url)
                        .transform(new BitmapTransformation[]{new ImageTransformation(2)})
                        .into(mSignImg);
            } else {
                com.sankuai.meituan.mtimageloader.loader.ImageLoader2.getInstance()
                        .with(getContext())
                        .load(url)
                        .transform(new BitmapTransformation[]{new ImageTransformation(2)})
                        .into(mSignImg);
            }
            // For example, loadImage(url, true) leaves mSignImg and mPlayImg visible and both
            // status panels gone; with false, only mSignImg is visible.
            mPlayImg.setVisibility(isVideo ? VISIBLE : GONE);
        }
    }

    /**
     * Shorthand that treats url as a still image, with the same empty-url handling.
     */
    private void loadImage(String url) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{url}, this, patchRedirect, false, "8a7fc2dcf8290bd3eb2bc832f07349e9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, patchRedirect, false, "8a7fc2dcf8290bd3eb2bc832f07349e9", new Class[]{String.class}, Void.TYPE);
            return;
        }
        loadImage(url, false);
    }

    /**
     * Enters the uploading state, in which only the uploading panel stays visible. Its text is
     * reset to the uploading string until the first progress update replaces it.
     */
    public void onFileStartUpload() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "68b269a088a5f86d305ce6a738eb9b9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "68b269a088a5f86d305ce6a738eb9b9c", new Class[0], Void.TYPE);
            return;
        }
        mLlStatusEmpty.setVisibility(GONE);
        mLlStatusUpload.setVisibility(VISIBLE);
        mSignImg.setVisibility(GONE);
        mPlayImg.setVisibility(GONE);
        mTvUploadProgress.setText(TextFormatUtils.getString(R.string.special_sign_uploading));
    }

    /**
     * Writes the integer percentage of progress over total. Multiplying by 100 before dividing
     * keeps precision in long arithmetic: total 2048 and progress 512 give 51200 / 2048 = 25,
     * shown as 25%. A total of 0 throws ArithmeticException, and progress is not clamped, so a
     * progress above total shows more than 100%.
     */
    public void setUploadProgress(long total, long progress) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(total), new Long(progress)}, this, patchRedirect, false, "7523123c0d7da6a91510c32bbd4adb85", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(total), new Long(progress)}, this, patchRedirect, false, "7523123c0d7da6a91510c32bbd4adb85", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        mTvUploadProgress.setText((int) (100L * progress / total) + "%");
    }
}
