/*
 * Shows a video cover thumbnail with a play mask and an optional text label, or an upload prompt
 * when there is no video. Every constructor inflates the same layout into this frame and caches
 * its four child views, which the setters then toggle. setVideoImageUrl switches between the
 * upload layout and the cover, loading the cover through the image loader with rounded corners;
 * the setLabel overloads control the label on their own.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.widget.RoundedCornersTransform;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.DisplayUtil2;

public class VideoLabelImage extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4146369890851689087L);
    }

    /**
     * Assigned in initViews from the inflated layout; both setLabel methods use labelView without
     * a null check.
     */
    public AppCompatImageView videoImage;
    public View playMask;
    public TextView labelView;
    public LinearLayout uploadLayout;

    public VideoLabelImage(Context context) {
        super(context);
        initViews();
    }

    public VideoLabelImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    public VideoLabelImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public VideoLabelImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Passing this as root attaches the inflated children directly to this frame, which the
        // findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_product_video_label_image), this);
        videoImage = (AppCompatImageView) findViewById(R.id.video_image);
        playMask = findViewById(R.id.play_mask);
        labelView = (TextView) findViewById(R.id.label);
        uploadLayout = (LinearLayout) findViewById(R.id.ll_upload_video);
        // The cover starts visible; only an empty url in setVideoImageUrl hides it.
        videoImage.setVisibility(VISIBLE);
    }

    /**
     * Changes visibility only and keeps any text set earlier.
     */
    public void setLabel(boolean isShow) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "249f34d94be394f78e5e6cc44f4eed33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "249f34d94be394f78e5e6cc44f4eed33");
            return;
        }
        labelView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setLabel(String label) {
        if (PatchProxy.isSupport(new Object[]{label}, this, changeQuickRedirect, false, "b65b3b97f2bd6627f45c02d2722144e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{label}, this, changeQuickRedirect, false, "b65b3b97f2bd6627f45c02d2722144e1");
            return;
        }
        // A null or empty label hides the view; the text is still set, so an empty string also
        // clears old text.
        labelView.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
        labelView.setText(label);
    }

    public void setVideoImageUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "a561e73bee8a319ab8119a8942fd7741", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "a561e73bee8a319ab8119a8942fd7741");
            return;
        }
        // If any child is missing from the layout, the call returns without changing anything.
        if (videoImage == null || playMask == null || labelView == null || uploadLayout == null) {
            return;
        }
        // A null or empty url means no video yet: the upload prompt replaces the cover, the mask
        // and the label.
        if (TextUtils.isEmpty(url)) {
            uploadLayout.setVisibility(VISIBLE);
            videoImage.setVisibility(GONE);
            playMask.setVisibility(GONE);
            labelView.setVisibility(GONE);
            return;
        }
        // Label visibility is left as it is here, so a label hidden by an earlier empty url stays
        // hidden until setLabel is called.
        playMask.setVisibility(VISIBLE);
        uploadLayout.setVisibility(GONE);
        videoImage.setVisibility(VISIBLE);
        // Falls back to the application context when the image view returns no context.
        Context context = videoImage.getContext() != null ? videoImage.getContext() : AppEnv.getApplication();
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = context;
        // Corner radius is 4 dp converted to pixels for the current screen density.
        ImageConfig.Builder request = builder
                .apply(new BitmapTransformation[]{new RoundedCornersTransform(DisplayUtil2.dpToPx(4.0F), 0)})
                .imageUrl(url);
        // The same drawable is shown while loading and when loading fails.
        request.placeHolder = Paladin.trace(R.drawable.retail_logo_empty_icon);
        request.errorDrawable = Paladin.trace(R.drawable.retail_logo_empty_icon);
        request.into(videoImage);
    }
}
