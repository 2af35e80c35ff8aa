/*
 * Maps an overlay rectangle given in video pixels into normalized texture coordinates. It writes
 * four (s, t) corner pairs into the caller's array and returns that same array. The vertical axis
 * is flipped, with t computed as (videoH - y) / videoH.
 */
package com.sankuai.meituan.animplayer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @cn 纹理坐标 工具类
 */
public final class TexCoordUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4354701622356086927L);
    }

    /**
     * @param videoW
     * @param videoH
     * @param overlay
     * @param textureCoords 长度为8的数组
     * @return 写入后的 textureCoords
     * @cn 根据Overlay和视频宽高获取纹理顶点坐标
     */
    public static float[] computeTextureCoords(int videoW, int videoH, Overlay overlay, float[] textureCoords) {
        // When PatchProxy reports support, the dispatched result replaces the computation and the
        // array is not written here.
        Object[] args = {new Integer(videoW), new Integer(videoH), overlay, textureCoords};
        ChangeQuickRedirect redirect = TexCoordUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "162d5eae88c574ff1d0f21a7b8918229",
                4611686018427387904L)) {
            return (float[]) PatchProxy.accessDispatch(args, null, redirect, true,
                    "162d5eae88c574ff1d0f21a7b8918229");
        }

        // The 1.0F factor makes each division floating-point, so fractions aren't truncated; a
        // zero videoW or videoH gives infinite or NaN values rather than an exception. For
        // example, with videoW 200, videoH 100 and an overlay at x 100, y 0, width 100, height 50,
        // the pairs come out as (0.5, 1.0), (0.5, 0.5), (1.0, 1.0), (1.0, 0.5).
        textureCoords[0] = 1.0F * overlay.x / videoW;
        textureCoords[1] = 1.0F * (videoH - overlay.y) / videoH;

        textureCoords[2] = 1.0F * overlay.x / videoW;
        // The second pair moves down by overlay.height in pixels, which lowers t. The array needs
        // at least 8 elements.
        textureCoords[3] = 1.0F * (videoH - overlay.y - overlay.height) / videoH;

        textureCoords[4] = 1.0F * (overlay.x + overlay.width) / videoW;
        textureCoords[5] = 1.0F * (videoH - overlay.y) / videoH;

        textureCoords[6] = 1.0F * (overlay.x + overlay.width) / videoW;
        textureCoords[7] = 1.0F * (videoH - overlay.y - overlay.height) / videoH;

        return textureCoords;
    }


}
