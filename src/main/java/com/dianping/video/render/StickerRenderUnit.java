/*
 * Draws a list of image stickers over a video frame texture on a canvas of fixed pixel size. The
 * constructor stores the list and size and fills the direct float buffers for the quad and its
 * texture coordinates. init() drops stickers that cannot be drawn and builds an off-screen
 * GPUImageStickerFilterGroup. Per frame, updatePts() loads any missing bitmap and advances the
 * group to the timestamp, and render() draws into the group's framebuffer. init() must run before
 * updatePts() or render(), and the image loader must be set before updatePts() meets a sticker
 * with no bitmap.
 */
package com.dianping.video.render;

import com.dianping.video.template.utils.TemplateConstant;
import com.dianping.video.template.utils.TemplateRenderUtils;
import com.dianping.video.template.utils.TextureImageUtils;
import com.dianping.video.util.MediaUtils;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.videofilter.gpuimage.Rotation;
import com.dianping.video.videofilter.gpuimage.TextureRotationUtil;
import com.dianping.video.videofilter.sticker.GPUImageStickerFilterGroup;
import com.dianping.video.videofilter.sticker.StickerInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

public class StickerRenderUnit {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by init() and nulled by destroy(); updatePts() and render() use it without a null
     * check.
     */
    public GPUImageStickerFilterGroup mStickerGroup;

    public FloatBuffer mGLCubeBuffer;
    public FloatBuffer mGLTextureBuffer;
    /**
     * Texture coordinates for the sticker images, kept apart from mGLTextureBuffer because the two
     * are built with different flip flags.
     */
    public FloatBuffer mGLStickerTextureBuffer;

    public int canvasWidth;
    public int canvasHeight;
    /**
     * The same list object the caller passed in, so the removals in filterErrorFilter() also
     * change the caller's list.
     */
    public List<StickerInfo> stickerList;

    public TextureImageUtils textureImageUtils;

    static {
        Paladin.record(6234893617097052048L);
    }

    public StickerRenderUnit(List<StickerInfo> stickerList, int canvasWidth, int canvasHeight) {
        if (PatchProxy.isSupport(new Object[]{stickerList, Integer.valueOf(canvasWidth), Integer.valueOf(canvasHeight)}, this, changeQuickRedirect, false, "c809c5cd446f3fada30a4f77a455bcae", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{stickerList, Integer.valueOf(canvasWidth), Integer.valueOf(canvasHeight)}, this, changeQuickRedirect, false, "c809c5cd446f3fada30a4f77a455bcae");
            return;
        }
        this.stickerList = stickerList;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        float[] textureCords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, true);
        // Direct, native-order memory lets GL read the floats; the size is four bytes per float of
        // a texture-coordinate array, the same length getRotation returns.
        mGLTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // Rewinding to 0 after put() lets GL read from the first coordinate rather than from the
        // end of the buffer.
        mGLTextureBuffer.put(textureCords).position(0);
        float[] stickerTextureCoords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, false);
        mGLStickerTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        mGLStickerTextureBuffer.put(stickerTextureCoords).position(0);
        mGLCubeBuffer = ByteBuffer.allocateDirect(TemplateConstant.RENDER_CUBE.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        mGLCubeBuffer.put(TemplateConstant.RENDER_CUBE).position(0);
    }

    public void init() {
        filterErrorFilter();
        mStickerGroup = new GPUImageStickerFilterGroup();
        mStickerGroup.useOffScreenRender(true);

        // The list passed here is the one already filtered by filterErrorFilter() at the top of
        // init().
        mStickerGroup.updateStickerList(this.stickerList);
        mStickerGroup.init();
        mStickerGroup.onOutputSizeChanged(canvasWidth, canvasHeight);
    }

    /**
     * Removes in place every sticker with a width or height of zero or less, and every sticker
     * with neither an existing file at its path nor a bitmap; a null list is left alone.
     */
    private void filterErrorFilter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "164b502f2e122d7589d2037bc1b061b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "164b502f2e122d7589d2037bc1b061b5");
            return;
        }
        if (stickerList != null) {
            for (int i = 0; i < stickerList.size(); i++) {
                StickerInfo stickerInfo = stickerList.get(i);
                if (stickerInfo.width <= 0 || stickerInfo.height <= 0 ||
                        (!MediaUtils.isFileExists(stickerInfo.path, TemplateRenderUtils.mContext, TemplateRenderUtils.privacyToken) &&
                                stickerInfo.bitmap == null)) {
                    UnifyCodeLog.e("remove_sticker", "stickerInfo is " + stickerInfo.toString());
                    // The post-decrement keeps i on the element that slides down into the removed
                    // slot, so two bad stickers in a row are both checked.
                    stickerList.remove(i--);
                }
            }
        }
    }

    public void setTextureImageUtils(TextureImageUtils textureImageUtils) {
        this.textureImageUtils = textureImageUtils;
    }


    public void updatePts(long pts) {
        for (StickerInfo stickerInfo : stickerList) {
            if (stickerInfo.bitmap == null || stickerInfo.bitmap.isRecycled()) {
                //不支持非整数，向前取整
                int bitmapWidth = (int) (stickerInfo.width * canvasWidth);
                int bitmapHeight = (int) (stickerInfo.height * canvasHeight);
                stickerInfo.bitmap = textureImageUtils.getImage(stickerInfo.path, bitmapWidth, bitmapHeight);
            }
        }
        // Bitmaps are loaded first so the group has every sticker image ready when it moves to
        // this timestamp.
        mStickerGroup.updatePts(pts);
    }

    /**
     * Returns the group's framebuffer texture when a sticker must be drawn at the current
     * timestamp; otherwise it returns the input id unchanged.
     */
    public int render(int textureId) {
        if (mStickerGroup.needRenderSticker()) {
            mStickerGroup.onDraw(textureId, mGLCubeBuffer, mGLTextureBuffer, mGLStickerTextureBuffer);
            return mStickerGroup.getFBOTextureId();
        }
        return textureId;
    }

    public void destroy() {
        if (mStickerGroup != null) {
            // Nulling the field makes a second destroy() do nothing.
            mStickerGroup.destroy();
            mStickerGroup = null;
        }
    }

}
