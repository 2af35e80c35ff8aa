/*
 * Lazily creates one shared instance that uses ImageMatcher to locate a template bitmap inside a
 * source bitmap. find scales both densities by optional factors from the smart config, runs the
 * matcher and copies the first four buffer values into an int array. clear drops the matcher, so
 * the next find creates it again.
 */
package com.sankuai.wme.asg.monitor;

import android.content.Context;
import android.graphics.Bitmap;

import com.meituan.imgproc.ImageMatcher;
import com.sankuai.wme.asg.ASGSmartManager;

import java.nio.FloatBuffer;

public class AIFindManager {
    public static final String TAG = "AIFindManager";
    public static AIFindManager sInstance;

    public ImageMatcher imgMatch;

    /**
     * Double-checked creation of the single instance, locking on GuideManager.class.
     */
    public static AIFindManager getInstance() {
        if (sInstance == null) {
            synchronized (GuideManager.class) {
                if (sInstance == null) {
                    sInstance = new AIFindManager();
                }
            }
        }
        return sInstance;
    }


    public void clear() { 
        imgMatch = null;
    }

    public int[] find(
            Context mContext,
            Bitmap src,
            Bitmap template,
            float srcDensity,
            float templateDensity,
            int position
    ) {
        if (imgMatch == null) {
            imgMatch = ImageMatcher.getInstance(mContext);
        }

        int[] size = new int[]{0, 0, 0, 0};

        // Each scale applies only when the config and that factor are both non-null; for example,
        // srcDensity 3 with a scale of 0.5 becomes 1.5.
        if (ASGSmartManager.getInstance().getSmartConfig() != null
                && ASGSmartManager.getInstance().getSmartConfig().srcDensityScale != null) {
            srcDensity *= ASGSmartManager.getInstance().getSmartConfig().srcDensityScale;
        }

        if (ASGSmartManager.getInstance().getSmartConfig() != null
                && ASGSmartManager.getInstance().getSmartConfig().templateDensityScale != null) {
            templateDensity *= ASGSmartManager.getInstance().getSmartConfig().templateDensityScale;
        }

        // 返回的缓冲区前四位为匹配区域
        FloatBuffer res = imgMatch.matchImageWithParams(
                src,
                template,
                20000,
                2f,
                36,
                srcDensity,
                templateDensity,
                1.1f,
                8,
                2);

        // If the matcher returns null, the result stays {0,0,0,0}.
        if (res != null) {
            size[0] = (int) res.get(0);
            size[1] = (int) res.get(1);
            size[2] = (int) res.get(2);
            size[3] = (int) res.get(3);
        }
        return size;
    }
}
