/*
 * Shows or hides a product's video-length container depending on whether the bean has a video.
 * With a nonzero video id, the container is shown and its length text view gets the bean's length,
 * formatted through the retail_video_second string resource. A zero id hides the container, and so
 * does a null bean.
 */
package com.sankuai.meituan.retail.utils;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.wme.common.AppEnv;

public final class ProductVideoLengthUtils {

    /**
     * Sentinel video id meaning the product has no video; any other id shows the length container.
     */
    public static final int DEFAULT_VALUE = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3687817631951071517L);
    }

    public static void bindVideoLength(@NonNull ProductVideoBean bean, @NonNull View videoLengthContainer) {
        Object[] args = {bean, videoLengthContainer};
        ChangeQuickRedirect changeQuickRedirect = ProductVideoLengthUtils.changeQuickRedirect;
        // Hot-patch dispatch: a loaded patch replaces this method's body
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a05796b2f48d988803bf26027352b5bb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a05796b2f48d988803bf26027352b5bb");
            return;
        }
        // Both parameters are annotated non-null, yet null is still checked: a null bean hides the
        // container, and a null container leaves nothing to update.
        if (bean != null && videoLengthContainer != null) {
            if (bean.videoId != DEFAULT_VALUE) {
                ViewUtils2.show(videoLengthContainer);
                // If the container's layout lacks this child, the container stays visible and
                // keeps whatever text it already showed.
                View videoLengthView = videoLengthContainer.findViewById(R.id.retail_video_length);
                if (videoLengthView != null) {
                    // The length is boxed to Long for the format argument, so a length of 15
                    // reaches the resource's format string as 15L.
                    final String lengthStr = AppEnv.getAppContext().getString(
                            R.string.retail_video_second, Long.valueOf(bean.length));
                    ((TextView) videoLengthView).setText(lengthStr);
                }
            } else {
                ViewUtils2.hide(videoLengthContainer);
            }
        } else if (videoLengthContainer != null) {
            ViewUtils2.hide(videoLengthContainer);
        }
    }
}
