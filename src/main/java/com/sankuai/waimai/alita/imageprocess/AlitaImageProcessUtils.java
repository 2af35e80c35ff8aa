/*
 * Wraps native image routines: YUV420SP to RGB conversion, bilinear resizing of 1-, 3- and
 * 4-channel and YUV420SP byte buffers, mean/std normalization into floats, YUV rotation, and
 * turning model output tensors into a list of CVRect boxes. Each method with a Java body sizes the
 * output array for the target format and hands it to a native method that fills it in place.
 * Methods whose native call returns an int turn a nonzero status into a plain Exception. The
 * native libraries load in the static block, so they are bound before any method here runs.
 */
package com.sankuai.waimai.alita.imageprocess;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlitaImageProcessUtils {
    /**
     * Static and shared by every method of this class; each Java-bodied method passes it to
     * PatchProxy before doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-190310151246094692L);
        // Loads both native libraries in this order during class initialization; if either cannot
        // be found, initialization fails and no method of this class can be used.
        System.loadLibrary(Paladin.trace("MNN"));
        System.loadLibrary(Paladin.trace("alita-image-process"));
    }

    public static byte[] yuv420spToRgb(byte[] data, int width, int height) {
        Object[] args = {data, width, height};
        ChangeQuickRedirect changeQuickRedirect = AlitaImageProcessUtils.changeQuickRedirect;
        // If PatchProxy reports support for this call, its dispatched result is returned and the
        // body below is skipped; the same guard opens each method that follows.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "455945eee178341a93c21d892d02be77", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "455945eee178341a93c21d892d02be77");
        }
        // Three bytes per output pixel, so a 4x2 frame gets 24 bytes; the native call returns
        // nothing, so a failed conversion is not detected here.
        byte[] rgbData = new byte[width * height * 3];
        yuv420sp2rgb(data, width, height, rgbData);
        return rgbData;
    }

    private static byte[] resizeGray(byte[] data, int fromWidth, int fromHeight, int toWidth, int toHeight, int brightness, int dataFormat) throws Exception {
        Object[] args = {data, fromWidth, fromHeight, toWidth, toHeight, brightness, dataFormat};
        ChangeQuickRedirect changeQuickRedirect = AlitaImageProcessUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "113f477daa7c7eab95159c6ec9b494c3", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "113f477daa7c7eab95159c6ec9b494c3");
        }
        // One byte per pixel, e.g. 100x50 gives 5000 bytes; brightness and dataFormat are passed
        // through to native code without being checked here.
        byte[] newData = new byte[toWidth * toHeight];
        // Any nonzero status discards the buffer and raises an Exception naming the native
        // routine.
        if (resizeBilinearC1(data, fromWidth, fromHeight, newData, toWidth, toHeight, brightness, dataFormat) != 0) {
            throw new Exception("resizeBilinearC1 failed.");
        }
        return newData;
    }

    public static byte[] resizeRgb(byte[] data, int fromWidth, int fromHeight, int toWidth, int toHeight, int brightness, int dataFormat) throws Exception {
        Object[] args = {data, fromWidth, fromHeight, toWidth, toHeight, brightness, dataFormat};
        ChangeQuickRedirect changeQuickRedirect = AlitaImageProcessUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e361ed575c379a65d4b944404659d2a0", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "e361ed575c379a65d4b944404659d2a0");
        }
        // Three bytes per pixel: a 100x50 target needs 15000 bytes.
        byte[] newData = new byte[toWidth * toHeight * 3];
        if (resizeBilinearC3(data, fromWidth, fromHeight, newData, toWidth, toHeight, brightness, dataFormat) != 0) {
            throw new Exception("resizeBilinearC3 failed.");
        }
        return newData;
    }

    private static byte[] resizeRgba(byte[] data, int fromWidth, int fromHeight, int toWidth, int toHeight, int brightness, int dataFormat) throws Exception {
        Object[] args = {data, fromWidth, fromHeight, toWidth, toHeight, brightness, dataFormat};
        ChangeQuickRedirect changeQuickRedirect = AlitaImageProcessUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "42c4fcd1abb8ef75362489adb3fb647e", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "42c4fcd1abb8ef75362489adb3fb647e");
        }
        // Four bytes per pixel: a 100x50 target needs 20000 bytes.
        byte[] newData = new byte[toWidth * toHeight * 4];
        if (resizeBilinearC4(data, fromWidth, fromHeight, newData, toWidth, toHeight, brightness, dataFormat) != 0) {
            throw new Exception("resizeBilinearC4 failed.");
        }
        return newData;
    }

    public static byte[] resizeYuv420sp(byte[] data, int fromWidth, int fromHeight, int toWidth, int toHeight, int brightness, int dataFormat) throws Exception {
        Object[] args = {data, fromWidth, fromHeight, toWidth, toHeight, brightness, dataFormat};
        ChangeQuickRedirect changeQuickRedirect = AlitaImageProcessUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9973ff228a11e82f5ed0abcb67506a35", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "9973ff228a11e82f5ed0abcb67506a35");
        }
        // Full-size luma plane plus two half-width, half-height chroma planes; a 6x4 target needs
        // 24 + 3*2*2 = 36 bytes, and the shifts round odd sizes down, so 5x3 needs 15 + 2*1*2 =
        // 19.
        byte[] newData = new byte[toWidth * toHeight + (toWidth >> 1) * (toHeight >> 1) * 2];
        if (resizeBilinearYuv420sp(data, fromWidth, fromHeight, newData, toWidth, toHeight, brightness, dataFormat) != 0) {
            throw new Exception("resizeBilinearYuv420sp failed.");
        }
        return newData;
    }

    public static float[] normalizeImage(byte[] data, int width, int height, int channel, float[] mean, float[] std) throws Exception {
        Object[] args = {data, width, height, channel, mean, std};
        ChangeQuickRedirect changeQuickRedirect = AlitaImageProcessUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9f0a2cb48a4e0f89309d6feca61c17c0", 4611686018427387904L)) {
            return (float[]) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "9f0a2cb48a4e0f89309d6feca61c17c0");
        }
        // One float per channel value, e.g. 2x2 with 3 channels gives 12 floats; mean and std are
        // passed as given and their lengths are not checked against channel here.
        float[] outdata = new float[width * height * channel];
        if (substractMeanNormalize(data, width, height, channel, outdata, mean, std) != 0) {
            throw new Exception("substractMeanNormalize failed.");
        }
        return outdata;
    }

    /**
     * 对yuv数据进行旋转
     *
     * @param data              输入数据
     * @param imageWidth        输入宽
     * @param imageHeight       输入高
     * @param rotatedData       旋转后的数据
     * @param rotatedWidth      旋转后图片的宽
     * @param rotatedHeight     旋转后图片的高
     * @param rotationDegree    旋转角度
     */
    public static native void rotateYuv(byte[] data, int imageWidth, int imageHeight, byte[] rotatedData, int rotatedWidth, int rotatedHeight, int rotationDegree);

    public static byte[] rotate(byte[] inputData, int imageWidth, int imageHeight,
                                int rotatedWidth, int rotatedHeight, int rotationDegree){
        Object[] args = {inputData, imageWidth, imageHeight, rotatedWidth, rotatedHeight, rotationDegree};
        ChangeQuickRedirect changeQuickRedirect = AlitaImageProcessUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1aca3b4faae9044c4754ba472def50ab", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "1aca3b4faae9044c4754ba472def50ab");
        }
        // Sized at three bytes per pixel of the rotated size, e.g. 480x640 gives 921600 bytes;
        // rotateYuv returns nothing, so no failure status reaches this method.
        byte[] rotatedData = new byte[rotatedWidth * rotatedHeight * 3];
        rotateYuv(inputData, imageWidth, imageHeight, rotatedData, rotatedWidth, rotatedHeight, rotationDegree);
        return rotatedData;
    }


    public static List<CVRect> postProcess(List<float[]> outputTensors, int imageWidth, int imageHeight, Map<String, Float> postProcessParams, String modelName, String modelVersion) throws Exception {
        Object[] args = {outputTensors, imageWidth, imageHeight, postProcessParams, modelName, modelVersion};
        ChangeQuickRedirect changeQuickRedirect = AlitaImageProcessUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "94eb7e45d1a6fc1586171b2b9071b3d7", 4611686018427387904L)) {
            return (List<CVRect>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "94eb7e45d1a6fc1586171b2b9071b3d7");
        }
        // Starts empty and is filled by the native call; on a nonzero status the list, however far
        // it got, is dropped and an Exception is raised.
        List<CVRect> rects = new ArrayList<>();
        if (postProcessing(outputTensors, imageWidth, imageHeight, rects, postProcessParams, modelName, modelVersion) != 0) {
            throw new Exception("postProcess failed.");
        }
        return rects;
    }

    /**
     * Writes into rgbData, which the caller must size at width*height*3.
     */
    private static native void yuv420sp2rgb(byte[] data, int width, int height, byte[] rgbData);

    /**
     * The resize natives return a status that the wrappers above treat as success only when it is
     * 0, and write into outData, which the wrappers size for the target format.
     */
    private static native int resizeBilinearC1(byte[] data, int fromWidth, int fromHeight, byte[] outData, int toWidth, int toHeight, int brightness, int dataFormat);

    private static native int resizeBilinearC3(byte[] data, int fromWidth, int fromHeight, byte[] outData, int toWidth, int toHeight, int brightness, int dataFormat);

    private static native int resizeBilinearC4(byte[] data, int fromWidth, int fromHeight, byte[] outData, int toWidth, int toHeight, int brightness, int dataFormat);

    private static native int resizeBilinearYuv420sp(byte[] data, int fromWidth, int fromHeight, byte[] outData, int toWidth, int toHeight, int brightness, int dataFormat);

    /**
     * Writes width*height*channel floats into outdata; a nonzero return is treated as failure by
     * normalizeImage.
     */
    private static native int substractMeanNormalize(byte[] data, int width, int height, int channel, float[] outdata, float[] mean, float[] std);

    /**
     * Adds results to the passed rects list; a return other than 0 makes postProcess throw.
     */
    private static native int postProcessing(List<float[]> outputTensors, int imageWidth, int imageHeight, List<CVRect> rects, Map<String, Float> postProcessParams, String modelName, String modelVersion);
}
