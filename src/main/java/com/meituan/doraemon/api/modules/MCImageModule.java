package com.meituan.doraemon.api.modules;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.doraemon.api.component.imagepicker.views.ImageCropActivity;
import com.meituan.doraemon.api.permission.IPermissionCallback;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.api.utils.BitmapUtil;
import com.meituan.doraemon.api.utils.FileUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;

public class MCImageModule extends MCImageBaseModule {

    /**
     * When set, and PatchProxy reports support, saveOutput and closeSilently hand their call to
     * PatchProxy instead of running their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("be244f4c0fb6eb0b394c79879d23d8dd");
    }

    /**
     * Parameter keys read by clipImageWithArea; FILE_PATH is also the key of the result map and of
     * the crop activity's result extra.
     */
    public static final String CROP_POSITIONX = "x";
    public static final String CROP_POSITIONY = "y";
    public static final String CROP_WIDTH = "width";
    public static final String CROP_HEIGHT = "height";
    public static final String FILE_PATH = "filePath";
    
    public MCImageModule(MCContext pContext) {
        super(pContext);
    }
    
    @Override
    public void clipImage(IModuleMethodArgumentMap paramsMap,
                     IModuleResultCallback cropImageCallback) {
        // With no callback there is nowhere to report, so the call does nothing at all.
        if(cropImageCallback == null) {
            return;
        }
        final String filePath = getStringFromRNMap(paramsMap, FILE_PATH, "");
        if (TextUtils.isEmpty(filePath)) {
            ErrorCodeMsg.paramsErrorCallBack(cropImageCallback);
            return;
        }

        // A missing source file is reported with code 4100 before any permission prompt or
        // activity launch.
        if (!FileUtils.isFileExist(getContext(), filePath)) {
            ErrorCodeMsg.errorCallBack(4100, cropImageCallback);
            return;
        }
        // Stored so that onActivityResult, which runs later, can complete this request.
        this.mCropImageCallback = cropImageCallback;

        // Missing ratio keys default to 1.0 and a missing scaleType to false; all three reach the
        // crop activity only as query-string text.
        final double widthScale = paramsMap.hasKey("widthScale") ? paramsMap.getDouble("widthScale") : 1.0f;
        final double heightScale = paramsMap.hasKey("heightScale") ? paramsMap.getDouble("heightScale") : 1.0f;
        final boolean lockScale = paramsMap.hasKey("scaleType") ? paramsMap.getBoolean("scaleType") : false;

        // 申请读写权限
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // Both permissions are requested under the API name; nothing is launched until onGranted
        // runs.
        getMCContext().requestAPIPermissons("clipImage", permissions, new IPermissionCallback() {
            @Override
            public void onGranted(String permission) {
                Uri.Builder uriBuilder = Uri.parse("doraemon://doraemon.meituan.com/img-crop?").buildUpon();
                uriBuilder.appendQueryParameter("imgUrl", filePath)
                        .appendQueryParameter("widthScale", String.valueOf(widthScale))
                        .appendQueryParameter("heightScale", String.valueOf(heightScale))
                        .appendQueryParameter("scaleType", String.valueOf(lockScale));

                // An empty temp path falls back to "photo" inside the bitmap cache directory as
                // the save target.
                String result = getMCContext().getTempFilePath(null);
                String fileName = (TextUtils.isEmpty(result)) ? BitmapUtil.getCacheDirectory(getContext()) + File.separator + "photo" :
                                    result;

                Intent intent = new Intent(
                        getCurrentActivity(), ImageCropActivity.class
                );
                intent.putExtra("savePath", fileName);
                intent.setData(uriBuilder.build());
                // Request code 61013 is what onActivityResult matches to route the result back to
                // this request.
                getCurrentActivity().startActivityForResult(intent, 61013);
            }

            @Override
            public void onDenied(int deniedCode, String deniedMsg) {
                mCropImageCallback.fail(deniedCode, deniedMsg);
            }
        });
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The base class handles its own request codes first; this method acts only on 61013.
        super.onActivityResult(activity, requestCode, resultCode, data);
        if (requestCode == 61013) {        //crop image

            if (mCropImageCallback == null) {
                return;
            }

            // A cancelled crop, an absent intent, any other non-OK result and an empty returned
            // path all fail with the same code 7003.
            if (resultCode == android.app.Activity.RESULT_CANCELED) {
                mCropImageCallback.fail(7003, ErrorCodeMsg.getMsg(7003));
                return;
            }

            if (null == data || resultCode != android.app.Activity.RESULT_OK) {
                mCropImageCallback.fail(7003, ErrorCodeMsg.getMsg(7003));
                return;
            }

            String resultFilePath = data.getStringExtra(FILE_PATH);
            if (TextUtils.isEmpty(resultFilePath)) {
                mCropImageCallback.fail(7003, ErrorCodeMsg.getMsg(7003));
                return;
            }

            if (!resultFilePath.startsWith("file://")) {
                resultFilePath = "file://" + resultFilePath;
            }
            IModuleMethodArgumentMap resultMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
            resultMap.putString(FILE_PATH, resultFilePath);
            mCropImageCallback.success(resultMap);
            // Cleared after success so a later unrelated result with the same request code finds
            // no callback and returns early.
            mCropImageCallback = null;
        }
    }

    /**
     * 裁剪区域
     */
    @Override
    public void clipImageWithArea(IModuleMethodArgumentMap paramsMap, IModuleResultCallback cropImageCallback) {
        if(cropImageCallback == null) {
            return;
        }
        // Validation runs in order: presence of all five keys, then their types, then a non-empty
        // path, then file existence; each failure reports once and stops.
        if (paramsMap == null) {//参数必传,不传直接回调失败
            ErrorCodeMsg.paramsErrorCallBack(cropImageCallback);
            return;
        }
        if (!(paramsMap.hasKey(CROP_WIDTH) && paramsMap.hasKey(CROP_HEIGHT)
                && paramsMap.hasKey(CROP_POSITIONX) && paramsMap.hasKey(CROP_POSITIONY)
                && paramsMap.hasKey(FILE_PATH))) {
            ErrorCodeMsg.paramsErrorCallBack(cropImageCallback);
            return;
        }
        if (!(paramsMap.getType(CROP_WIDTH) == ModuleArgumentType.Number &&
                paramsMap.getType(CROP_HEIGHT) == ModuleArgumentType.Number &&
                paramsMap.getType(CROP_POSITIONX) == ModuleArgumentType.Number &&
                paramsMap.getType(CROP_POSITIONY) == ModuleArgumentType.Number &&
                paramsMap.getType(FILE_PATH) == ModuleArgumentType.String)) {
            ErrorCodeMsg.paramsErrorCallBack(cropImageCallback);
            return;
        }
        final String filePath = getStringFromRNMap(paramsMap,FILE_PATH,"");
        if (TextUtils.isEmpty(filePath)) {
            ErrorCodeMsg.paramsErrorCallBack(cropImageCallback);
            return;
        }
        if (!FileUtils.isFileExist(getContext(),filePath)){
            ErrorCodeMsg.errorCallBack(4100,cropImageCallback);
            return;
        }
        this.mCropImageCallback = cropImageCallback;
        int outputWidth = paramsMap.getInt(CROP_WIDTH);
        int outputHeight = paramsMap.getInt(CROP_HEIGHT);
        int rectXOnOriBitmap = paramsMap.getInt(CROP_POSITIONX);
        int rectYOnOriBitmap= paramsMap.getInt(CROP_POSITIONY);

        // Only lower bounds are checked here; a rectangle running past the image edge is caught
        // later when decodeRegion throws, reported as 3300.
        if (rectXOnOriBitmap < 0 || rectYOnOriBitmap < 0
                || outputWidth <= 0 || outputHeight <= 0) {
            ErrorCodeMsg.paramsErrorCallBack(cropImageCallback);
            return;
        }

        // Final copies so the anonymous permission callback and Runnable can capture them.
        final int width = outputWidth;
        final int height = outputHeight;
        final int x = rectXOnOriBitmap;
        final int y = rectYOnOriBitmap;

        //申请读写权限
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};
        getMCContext().requestAPIPermissons("clipImageWithArea", permissions, new IPermissionCallback() {
            @Override
            public void onGranted(String permission) {
                String result = getMCContext().getTempFilePath(null);

                String fileName = (TextUtils.isEmpty(result))? BitmapUtil.getCacheDirectory(getContext()) + File.separator + "photo" :
                        result;

                String path = Uri.parse(filePath).getPath();
                final String finalImgSavePath = fileName;
                final String finalImgSrcPath = path;
                //异步线程开启crop
                MCThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        crop(x, y, width, height, finalImgSrcPath, finalImgSavePath);
                    }
                });
            }

            @Override
            public void onDenied(int deniedCode, String deniedMsg) {
                mCropImageCallback.fail(deniedCode, deniedMsg);
            }
        });
    }

    /**
     * 裁剪
     * @param x ：裁剪区域起点的x坐标
     * @param y ：裁剪区域起点的y坐标
     * @param width ：裁剪区域的宽度
     * @param height ：裁剪区域的高度
     * @param path : 文件原始路径
     * @param fileName : 目标路径
     */
    private void crop(int x,int y,int width,int height,String path,String fileName) {
        // Converts origin plus size to edges, e.g. x=10, y=20, width=100, height=50 gives left 10,
        // top 20, right 110, bottom 70.
        final Rect rect = new Rect(x, y, x + width, y + height);
        FileInputStream inputStream = null;
        BitmapRegionDecoder decoder = null;
        try {
            inputStream = new FileInputStream(path);
            // A region decoder reads only the requested rectangle, so the full image is never
            // loaded into memory.
            decoder = BitmapRegionDecoder.newInstance(inputStream, false);
            int bitmapWidth = decoder.getWidth();
            int bitmapHeight = decoder.getHeight();
            int degree = BitmapUtil.getExifRotation(new File(path));
            // A -1 from getExifRotation is treated as failure and reported as 3300.
            if (degree == -1) {
                ErrorCodeMsg.errorCallBack(3300,mCropImageCallback);
                return;
            }
            Bitmap bitmap;
            if (degree != 0) {
                //图片旋转过,选择区域也需要旋转
                Matrix m = new Matrix();
                //bitmap需要旋转的角度(decoder.decodeRegion(rect,null)是未经过旋转后的矩阵)
                m.setRotate(-degree);
                RectF rectF = new RectF();
                //计算裁剪区域经过旋转后的坐标区域
                m.mapRect(rectF, new RectF(rect));
                //正方向移动图片,保证裁剪的正确性(如果bitmap的矩阵有负数,则decoder.decodeRegion(rect)取到的区域错误)
                rectF.offset(rectF.left < 0 ? bitmapWidth : 0, rectF.top < 0 ? bitmapHeight : 0);
                // Worked case for degree 90 on a stored image 1000 pixels high: rect
                // (10,20,110,70) rotated by -90 bounds to (20,-110,70,-10), the offset adds 1000
                // to y giving (20,890,70,990), a 50 by 100 region whose width and height are
                // swapped before the re-rotation below.
                Rect temp = new Rect((int)rectF.left, (int)rectF.top, (int) rectF.right, (int) rectF.bottom);
                try {
                    bitmap = decoder.decodeRegion(temp, new BitmapFactory.Options());
                } catch (IllegalArgumentException e) {
                    ErrorCodeMsg.errorCallBack(3300, mCropImageCallback);
                    return;
                }
                Matrix matrix = new Matrix();
                matrix.setRotate(degree);
                //将裁剪区域进行匹配拍照方向的旋转
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } else {
                try {
                    bitmap = decoder.decodeRegion(rect, new BitmapFactory.Options());
                } catch (IllegalArgumentException e) {
                    ErrorCodeMsg.errorCallBack(3300, mCropImageCallback);
                    return;
                }
            }
            // The bitmap is recycled right after saving, whether or not the save produced a URI.
            Uri saveUri = saveOutput(bitmap, fileName);
            bitmap.recycle();
            //裁剪后重置拍照方向
            BitmapUtil.setExifRotation(new File(fileName), 0);
            if (null == saveUri) {
                ErrorCodeMsg.errorCallBack(3300, mCropImageCallback);
                return;
            }

            IModuleMethodArgumentMap resultMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
            resultMap.putString(FILE_PATH, saveUri.toString());
            mCropImageCallback.success(resultMap);
            mCropImageCallback = null;

        }catch (Exception e) {
            // Any other exception, such as an unreadable file or a failed decoder creation, is
            // reported as 3300.
            ErrorCodeMsg.errorCallBack(3300, mCropImageCallback);
        } finally {
            // The stream is closed and the decoder recycled on every path, including the early
            // returns.
            closeSilently(inputStream);
            if (decoder != null) {
                decoder.recycle();
            }
        }
    }

    private Uri saveOutput(Bitmap croppedImage, String path) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{croppedImage, path},this, changeQuickRedirect, false, "d1de6631e752cc5c5996983c28159b4a",4611686018427387904L)) {
            return (Uri)PatchProxy.accessDispatch(new Object[]{croppedImage, path},this, changeQuickRedirect, false, "d1de6631e752cc5c5996983c28159b4a");
        }
        // Delegates writing to BitmapUtil.saveBitmap; a null result tells crop that saving failed.
        Uri saveUri = BitmapUtil.saveBitmap(croppedImage, path);
        return (null == saveUri) ? null : saveUri;
    }

    private static void closeSilently(@Nullable Closeable c) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{c}, null, changeQuickRedirect, true, "959308d97ecbb8c3f2a3dda7f7653bf1",4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{c}, null, changeQuickRedirect, true, "959308d97ecbb8c3f2a3dda7f7653bf1");
            return;
        }
        // Null is tolerated because the stream is still null when FileInputStream itself throws.
        if (c == null) return;
        // Errors during close are swallowed so cleanup in crop's finally block cannot replace the
        // result already reported.
        try {
            c.close();
        } catch (Throwable t) {
            // do nothing
        }
    }

}
