/*
 * Holds the limits a media picker applies to the user's selections: a MIME filter string, an
 * optional media-type restriction, byte caps for images, GIFs and videos, and a selection count
 * limit. Callers set the public fields, then call the filter methods for each candidate; each
 * returns true to reject and shows a toast through the stored Context when it does.
 * getTitleByMimetype and filterVideo read filterMimeType to choose the picker title and whether
 * videos are hidden.
 */
package com.sankuai.xm.integration.mediapicker.picchooser;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.base.util.ImageUtils;
import com.sankuai.xm.base.util.ToastUtils;

public class MediaFilter {
    public static final String TAG = "MediaFilter";
    public static final String IMAGE_MIME_TYPE = "image/*";
    public static final String ALL_MIME_TYPE = "image/*;video/*";

    public static final String SUPPORT_MEDIA_TYPE = "support_media_type";
    public static final String MAX_SELECT_IMAGE_SIZE = "limit";
    public static final String MAX_SIZE_NORMAL_IMAGE = "max_size_normal_image";
    public static final String MAX_SIZE_GIF = "max_size_gif";
    public static final String MAX_SIZE_VIDEO = "max_size_video";

    public String filterMimeType = IMAGE_MIME_TYPE;
    public String filterMediaType = "";
    public long maxImageSize = 0; // 最终发送出去的图片数据大小
    /**
     * Zero disables the GIF size check in filterMediaSize, and maxImageSize behaves the same way.
     */
    public long maxGifSize = 0;
    public long maxVideSize = 0;
    /**
     * Defaults to 9 and is enforced by filterMaxSelectSize.
     */
    public int maxSelectSize = 9; // 最终发送出去的多张图片的总数目

    private Context mContext;

    static {
        b.a("e682a1728a87756d3b5518cf230c43be");
    }

    public MediaFilter(Context context) {
        mContext = context;
    }

    /**
     * 选择图片的title
     */
    public String getTitleByMimetype() {
        // A null type gives an empty title, and a value matching neither constant falls through to
        // the all-media title. Comparisons ignore case.
        if (MediaFilter.this.filterMimeType != null) {
            if (filterMimeType.equalsIgnoreCase(ALL_MIME_TYPE)) {
                return mContext.getString(R.string.xm_sdk_title_all_media);
            } else if (filterMimeType.equalsIgnoreCase(IMAGE_MIME_TYPE)) {
                return mContext.getString(R.string.xm_sdk_image);
            }
        } else {
            return "";
        }

        return mContext.getString(R.string.xm_sdk_title_all_media);
    }

    /**
     * 是否过滤视频
     */
    public boolean filterVideo() {
        if (!TextUtils.isEmpty(filterMimeType)) {
            if (filterMimeType.equalsIgnoreCase(ALL_MIME_TYPE)) {
                return false;
            } else if (filterMimeType.equalsIgnoreCase(IMAGE_MIME_TYPE)) {
                return true;
            }
        } else {
            return false;
        }

        return false;
    }

    public boolean filterMaxSelectSize(int selectSize) {
        {
            // With maxSelectSize 9, selectSize 10 is rejected and the toast shows 9, while
            // selectSize 9 passes.
            if (maxSelectSize < selectSize) {
                ToastUtils.showToast(mContext, String.format(mContext.getString(R.string.xm_sdk_media_image_pick_count_prompt), maxSelectSize));
                return true;
            }
        }
        return false;
    }

    public boolean filterMediaType(MediaGridItem item) {
        // An empty filterMediaType accepts every item; otherwise ImageUtils.isFilterImageType
        // decides.
        if (!TextUtils.isEmpty(filterMediaType)
                && !ImageUtils.isFilterImageType(filterMediaType, item.mediaUri)
        ) {
            ToastUtils.showToast(mContext.getApplicationContext(), R.string.xm_sdk_media_emotion_format_unsupported);
            return true;
        }
        return false;
    }

    public boolean filterMediaSize(MediaGridItem item) {
        // GIFs are checked first, so they use maxGifSize rather than maxImageSize. Because the
        // test is <=, a file exactly at the cap is rejected: with a cap of 1024 and a size of 1024
        // it returns true.
        if (ImageUtils.isGif(item.mediaUri)) {
            if (maxGifSize != 0 && maxGifSize <= item.fileSize) {
                ToastUtils.showToast(mContext.getApplicationContext(), R.string.xm_sdk_media_emotion_too_large);
                return true;
            }
            return false;
        }
        // Items that fail this type check, such as videos, pass without any size check.
        if (ImageUtils.isFilterImageType(filterMediaType, item.mediaUri)) {
            if (maxImageSize != 0 && maxImageSize <= item.fileSize) {
                ToastUtils.showToast(mContext.getApplicationContext(), R.string.xm_sdk_media_emotion_too_large);
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public String toString() {
        return "MediaFilter{" +
                "filterMimeType='" + filterMimeType + '\'' +
                ", filterMediaType='" + filterMediaType + '\'' +
                ", maxImageSize=" + maxImageSize +
                ", maxGifSize=" + maxGifSize +
                ", maxVideSize=" + maxVideSize +
                ", maxSelectSize=" + maxSelectSize +
                '}';
    }
}
