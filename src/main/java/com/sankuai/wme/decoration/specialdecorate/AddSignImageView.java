/*
 * Shows one upload slot in one of three states: an empty placeholder, an upload panel with a
 * progress label, or a rounded thumbnail of a picture or video with a play badge for video. Both
 * constructors inflate the layout and bind the child fields first, so every setter can rely on
 * them. setLoading opens the upload panel, setUploadProgress rewrites its label, and setSignImage
 * shows either the placeholder or the thumbnail. Most methods first offer the call to a patch
 * redirect and return early when it takes the call.
 */
package com.sankuai.wme.decoration.specialdecorate;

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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

/**
 * 功能描述： 添加图片/视频的view
 */
public class AddSignImageView extends FrameLayout {
    /**
     * Static redirect slot passed to every PatchProxy check below; those checks decide whether a
     * method body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Placeholder shown when setSignImage gets an empty path; it also receives the click listener.
     */
    @BindView(R.id.ll_status_empty)
    public LinearLayout mLlStatusEmpty;
    /**
     * Upload panel, made visible only by setLoading and hidden by setSignImage.
     */
    @BindView(R.id.ll_status_upload)
    public LinearLayout mLlStatusUpload;
    @BindView(R.id.tv_upload_type)
    public TextView mTvUploadType;
    /**
     * TextView holding the uploading text from setLoading, then the percentage from
     * setUploadProgress.
     */
    @BindView(R.id.iv_upload_progress)
    public TextView mTvUploadProgress;
    @BindView(R.id.iv_sign)
    public ImageView mSignImg;
    /**
     * Play badge, visible only over a video thumbnail.
     */
    @BindView(R.id.image_play)
    public ImageView mPlayImg;

    static {
        Paladin.record(2006020636908618533L);
    }

    public AddSignImageView(Context context) {
        super(context);
        // Every constructor ends in initView, so the bound fields are set before any setter runs.
        initView(context);
    }

    public AddSignImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the inflated children to this FrameLayout; binding has to
        // come after, because the lookups need those children to exist.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.sign_add_image_view), this);
        ButterKnife.bind(this);
    }

    public void setUploadType(String typeText) {
        // When a redirect handles this call, the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{typeText}, this, changeQuickRedirect, false, "8d4299b4850282fe794acf896efb770a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{typeText}, this, changeQuickRedirect, false, "8d4299b4850282fe794acf896efb770a");
            return;
        }
        // Null or empty text is ignored, so the label keeps whatever it showed before.
        if (!TextHighlightUtils.isEmptyOrNullText(typeText)) {
            mTvUploadType.setText(typeText);
        }
    }

    /**
     * super is not called, so the listener goes only to the thumbnail and the placeholder, not to
     * the frame itself or the upload panel.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        mSignImg.setOnClickListener(l);
        mLlStatusEmpty.setOnClickListener(l);
    }

    public final void setSignImage(String path, boolean isVid) {
        if (PatchProxy.isSupport(new Object[]{path, new Byte(isVid ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "913f1ca432f54bf69037ecb48bc21447", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{path, new Byte(isVid ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "913f1ca432f54bf69037ecb48bc21447");
            return;
        }
        AppLogger.logInfo("AddSignImageView", "url: " + path);
        // 判断图片url是否为空，分别判断状态
        if (TextUtils.isEmpty(path)) {
            mLlStatusEmpty.setVisibility(View.VISIBLE);
            mLlStatusUpload.setVisibility(View.GONE);
            mSignImg.setVisibility(View.GONE);
            mPlayImg.setVisibility(View.GONE);
        } else {
            mLlStatusEmpty.setVisibility(View.GONE);
            // The upload panel is hidden here too, so showing a result always leaves the loading
            // state.
            mLlStatusUpload.setVisibility(View.GONE);
            mSignImg.setVisibility(View.VISIBLE);
            if (isVid) {
                // Video paths go through the app config builder and loadVideo, while pictures use
                // the plain ImageLoader2 builder; both apply the same round center-crop transform
                // into mSignImg.
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                builder.context = getContext();
                builder.loadVideo(path).transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)}).into(mSignImg);
            } else {
                ImageConfig.Builder builder = ImageLoader2.builder();
                builder.context = getContext();
                builder.load(path).transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)}).into(mSignImg);
            }
            // The badge follows isVid, so swapping a video for a picture also hides it.
            mPlayImg.setVisibility(isVid ? VISIBLE : GONE);
        }
    }

    /**
     * Always passes false, so the url is loaded as a picture and never gets the play badge.
     */
    private void loadSignImage(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "d93d97e734fab3a8be73eb4633629021", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "d93d97e734fab3a8be73eb4633629021");
            return;
        }
        setSignImage(url, false);
    }

    public void setLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a9024dcbb871fcd1462265e13569b29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a9024dcbb871fcd1462265e13569b29");
            return;
        }
        // Hides every other state and resets the label, so no percentage from an earlier upload
        // remains.
        mLlStatusEmpty.setVisibility(View.GONE);
        mLlStatusUpload.setVisibility(View.VISIBLE);
        mSignImg.setVisibility(View.GONE);
        mPlayImg.setVisibility(View.GONE);
        mTvUploadProgress.setText(TextResources.getString(R.string.special_sign_uploading));
    }

    public void setUploadProgress(long total, long progress) {
        if (PatchProxy.isSupport(new Object[]{new Long(total), new Long(progress)}, this, changeQuickRedirect, false, "14060b40e4defc03166134244808f201", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(total), new Long(progress)}, this, changeQuickRedirect, false, "14060b40e4defc03166134244808f201");
            return;
        }
        // Multiplies in long before dividing, so large byte counts keep precision; total must be
        // nonzero, e.g. progress 512, total 2048 gives 51200 / 2048 = 25 and shows "25%".
        mTvUploadProgress.setText((int) (progress * 100 / total) + "%");
    }
}
