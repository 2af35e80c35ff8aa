/*
 * Loads an image model and its JSON configuration from a model directory, turns Android bitmaps
 * into normalized float input tensors, runs the native predictor and turns raw output tensors into
 * detection, classification or segmentation results. The constructor does all setup through
 * initPredictor, which parses the main config with Gson, creates the predictor, allocates one
 * buffer per input, optionally seeds it from sample files, and groups output post-process settings
 * into clusters keyed by clusterId. Callers then feed inputs with feedImage, call runInference,
 * and read results per cluster with postProcess; release frees the predictor. Input arrays are
 * indexed in config.inputs order and output tensors in config.outputs order.
 */
package com.meituan.imgproc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.gson.Gson;
import com.meituan.itc.android.mtnn.DType;
import com.meituan.itc.android.mtnn.MTNNNetNative;
import com.meituan.itc.android.mtnn.MTNNPredictor;
import com.meituan.itc.android.mtnn.MTNNTensor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds one loaded model with its per-input and per-output state; every array field is filled by
 * initPredictor in the constructor and stays aligned by index with the matching list in config.
 */
public final class ImgprocModelPredictor {
    /**
     * Set to null by release, so runInference and postProcess must not be called after release.
     */
    public MTNNPredictor predictor;
    /**
     * One tensor per config.inputs entry, looked up by name with any import/ prefix removed and
     * reshaped to the configured shape.
     */
    public MTNNTensor[] inputTensors;
    /**
     * One tensor per config.outputs entry; cluster entries refer to these through tensorIndex.
     */
    public MTNNTensor[] outputTensors;
    /**
     * For each input index only the array matching its type gets a buffer: float inputs (type null
     * or float) a float buffer, all others an int buffer, each sized to the product of the shape.
     * The tensors receive these buffers' backing arrays.
     */
    public FloatBuffer[] inputFloatBuffers;
    public IntBuffer[] inputIntBuffers;
    /**
     * Post-process groups indexed by clusterId. A detection group holds exactly a delta entry
     * followed by a score entry; a classification or segmentation group holds exactly one entry.
     */
    public List<List<ClusterConfig>> clusters;
    /**
     * Obtained once in initPredictor; every pixel transform and detection step below is delegated
     * to it.
     */
    public IMGPROCUtils utils;
    /**
     * Parsed main JSON config; the preprocessConfig field of each input is assigned later from a
     * separate file.
     */
    public ModelConfig2 config;

    /**
     * Constructor arguments kept for initPredictor; the config, model, sample data, image and
     * post-process file names are all resolved relative to modelDir.
     */
    public Context context;
    public String modelDir;
    public MTNNPredictor.Options options;
    public String configFileName;

    /**
     * Gson target for the main config file. modelFileName names the model file inside modelDir,
     * and inputs and outputs fix the order used by all per-index arrays.
     */
    public class ModelConfig2 {
        public int modelVersion;
        public int precision;
        public String modelFileName;
        public List<InputConfig> inputs;
        public List<OutputConfig> outputs;

        private ModelConfig2() {
        }

        /**
         * inputType null or float selects a float input, int32 or int selects an int input; shape
         * gives both the tensor shape and the buffer length.
         */
        public final class InputConfig {
            /**
             * type is the name of a file in modelDir holding the preprocess JSON, and name an
             * optional sample image preprocessed during init; preprocessConfig is overwritten with
             * the result of parsing that file.
             */
            public final class InputTensorConfig {
                public String type;
                public String name;
                public PreprocessConfig preprocessConfig;

                private InputTensorConfig() {
                }
            }
            public String inputType;
            public String inputName;
            public List<Integer> shape;
            public InputTensorConfig preprocess;

            private InputConfig() {
            }
        }

        /**
         * outputName selects the output tensor; each clusterConfigs entry is placed into a
         * post-process group during init.
         */
        public final class OutputConfig {
            public String outputName;
            public String outputType;
            public List<ClusterConfig> clusterConfigs;

            private OutputConfig() {
            }
        }
    }

    /**
     * Steps run in a fixed order in preprocessImage: layout conversion, rotation, resize, crop or
     * padding, then normalization and scaling. layout must be rgb, bgr or gray, in any letter
     * case, or preprocessing throws.
     */
    private class PreprocessConfig {
        public ImgprocModelPredictor.ResizeConfig resize;
        public ImgprocModelPredictor.CropConfig crop;
        public ImgprocModelPredictor.PaddingConfig padding;
        public ImgprocModelPredictor.NormalizeConfig normalize;
        public ImgprocModelPredictor.ScaleConfig scale;
        public ImgprocModelPredictor.RotationConfig rotation;
        public String layout = "rgb";
    }

    /**
     * Two sizes give an exact width and height, one size gives a side length whose meaning depends
     * on keepAspect, and none leaves the size alone. maxSide above zero caps the longer side, and
     * only in the one-size case.
     */
    private final class ResizeConfig {
        public List<Integer> sizes;
        public int interpolation = 1;
        public boolean keepAspect = true;
        public int maxSide = 0;
        public boolean padToSquare = false;
    }

    /**
     * One value means a square target, two are width then height, and none keeps the resized size.
     */
    private final class CropConfig {
        public List<Integer> sizes;
    }

    /**
     * sizes holds one value for all sides or four values in left, top, right, bottom order;
     * values[0] is the fill for added pixels and is cast to a byte.
     */
    private final class PaddingConfig {
        public List<Integer> sizes;
        public int fillMode;
        public List<Integer> values;
    }

    /**
     * One mean and one std per channel; both counts must equal the channel count set by layout,
     * three or one.
     */
    private final class NormalizeConfig {
        public List<Float> means;
        public List<Float> stds;
    }

    /**
     * scale divides every channel's multiplier, and zero is read as 255; swapChannels is passed on
     * as 1 or 0.
     */
    private final class ScaleConfig {
        public int scale = 255;
        public boolean swapChannels = true;
    }

    /**
     * Only 90, 180 and 270 rotate; any other angle leaves the image unrotated.
     */
    private final class RotationConfig {
        public int angle;
    }

    /**
     * Delta entries use the per-level gridSizes, offsets, anchorSizes and strides plus variances,
     * minSizes, maxSizes, classIds, softmax and confidenceThreshold; score entries use classIndex,
     * nmsThreshold and scoreThreshold. The four per-level lists must have equal length, and each
     * stride pair is x then y.
     */
    private class PostProcessConfig {
        public List<List<Float>> anchorSizes;
        public List<List<Integer>> gridSizes;
        public List<Integer> offsets;
        public List<List<Integer>> strides;
        public List<Float> variances;
        public List<Float> minSizes;
        public List<Float> maxSizes;
        public List<Integer> classIds;
        public float scoreThreshold;
        public float nmsThreshold;
        public boolean softmax;
        public Float confidenceThreshold;

        public int classIndex;
    }

    /**
     * clusterId picks the group, and type is detection_delta, detection_score, classification or
     * segmentation in any case. offset and stride locate this entry's values in its output tensor;
     * tensorIndex is overwritten during init with the output's position.
     */
    private final class ClusterConfig {
        public int clusterId;
        public String postProcessFile;
        public String type;
        public int tensorIndex;
        public int offset;
        public int stride;
        public PostProcessConfig postProcessConfig;
    }

    /**
     * All loading and validation happen here, so a constructed object is ready to be fed and run.
     */
    public ImgprocModelPredictor(Context context, String modelDir, MTNNPredictor.Options options, String configFileName) {
        this.configFileName = configFileName;
        this.options = options;
        this.modelDir = modelDir;
        this.context = context;
        if (!initPredictor()) {
            throw new RuntimeException("Failed to init predictor.");
        }
    }

    /**
     * Matches the first config input whose name, with any import/ prefix removed, equals
     * inputName. Returns false when no name matches, when that input is not a float input, or when
     * it has no preprocess section; otherwise preprocessImage fills the tensor and its result is
     * returned.
     */
    public final boolean feedImage(String inputName, Bitmap image) {
        for (int i = 0; i < config.inputs.size(); i++) {
            String curInputName = config.inputs.get(i).inputName.replace("import/", "");
            if (curInputName.compareTo(inputName) == 0) {
                if (config.inputs.get(i).inputType == null || config.inputs.get(i).inputType.compareTo("float") == 0) {
                    if (config.inputs.get(i).preprocess == null) {
                        return false;
                    }
                    PreprocessConfig preprocessConfig = config.inputs.get(i).preprocess.preprocessConfig;
                    return preprocessImage(i, image, preprocessConfig);
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Turns a bitmap into the float data of input inputIndex, stores it in inputFloatBuffers and
     * hands its array to the tensor. Every exception inside, including the explicit config errors,
     * is rethrown as a RuntimeException carrying the message; false comes only from a failed
     * bitmap copy.
     */
    private boolean preprocessImage(int inputIndex, Bitmap image, PreprocessConfig config) {
        try {
            // get image data as RGBA.
            Bitmap convertedBitmap = image;
            // copyPixelsToBuffer writes the bitmap's own format, so other formats are converted
            // first to get four bytes per pixel in RGBA order.
            if (image.getConfig() != Bitmap.Config.ARGB_8888) {
                convertedBitmap = image.copy(Bitmap.Config.ARGB_8888, false);
            }
            if (convertedBitmap == null) {
                return false;
            }
            // For ARGB_8888 getByteCount is width times height times four, e.g. 640 by 480 gives
            // 1228800 bytes.
            ByteBuffer data = ByteBuffer.allocate(convertedBitmap.getByteCount());
            convertedBitmap.copyPixelsToBuffer(data);
            // chn is the channel count after layout conversion, three for rgb and bgr and one for
            // gray; rotation, resize, border and normalization all rely on it.
            int chn = 3;
            // convert to target data layout.
            if (config.layout.toLowerCase().compareTo("rgb") == 0) {
                data = utils.RGBAToRGB(data, convertedBitmap.getWidth(), convertedBitmap.getHeight());
            } else if (config.layout.toLowerCase().compareTo("bgr") == 0) {
                data = utils.RGBAToBGR(data, convertedBitmap.getWidth(), convertedBitmap.getHeight());
            } else if (config.layout.toLowerCase().compareTo("gray") == 0) {
                data = utils.RGBAToGray(data, convertedBitmap.getWidth(), convertedBitmap.getHeight());
                chn = 1;
            } else {
                throw new RuntimeException("inference data type no supported.");
            }

            // rotate image.
            int srcWidth = convertedBitmap.getWidth();
            int srcHeight = convertedBitmap.getHeight();
            int dstWidth = srcWidth;
            int dstHeight = srcHeight;
            // rotCode stays -1 unless the angle is 90, 180 or 270, which map to 0, 1 and 2. In
            // Java -1 % 2 is -1, so the swap below happens only for 90 and 270: 640 by 480 becomes
            // 480 by 640, while 180 keeps 640 by 480.
            int rotCode = -1;
            if (config.rotation != null) {
                switch (config.rotation.angle) {
                    case 90:
                        rotCode = 0;
                        break;
                    case 180:
                        rotCode = 1;
                        break;
                    case 270:
                        rotCode = 2;
                        break;
                }
                if (rotCode % 2 == 0) {
                    dstWidth = convertedBitmap.getHeight();
                    dstHeight = convertedBitmap.getWidth();
                }
            }

            // Rotation reads the source size and writes the swapped size; every later step works
            // on dstWidth by dstHeight.
            if (rotCode >= 0 && rotCode <= 2) {
                data = utils.rotateBuffer(data, convertedBitmap.getWidth(), convertedBitmap.getHeight(),
                        dstWidth, dstHeight, chn, rotCode, 0, 0);
            }

            // resize image to target size.
            int resizeWidth = dstWidth;
            int resizeHeight = dstHeight;
            // When resize is present its sizes list must also be present.
            if (config.resize != null) {
                if (config.resize.sizes.size() == 2) {
                    resizeWidth = config.resize.sizes.get(0);
                    resizeHeight = config.resize.sizes.get(1);
                } else if (config.resize.sizes.size() == 1) {
                    // With keepAspect the shorter side becomes minSide: 640 by 480 with 240 gives
                    // 320 by 240. Without it the longer side becomes minSide, giving 240 by 180.
                    // Integer division rounds the derived side down.
                    int minSide = config.resize.sizes.get(0);
                    if (config.resize.keepAspect) {
                        if (dstWidth > dstHeight) {
                            resizeWidth = minSide * dstWidth / dstHeight;
                            resizeHeight = minSide;
                        } else {
                            resizeHeight = minSide * dstHeight / dstWidth;
                            resizeWidth = minSide;
                        }
                    } else {
                        if (dstWidth <= dstHeight) {
                            resizeWidth = minSide * dstWidth / dstHeight;
                            resizeHeight = minSide;
                        } else {
                            resizeHeight = minSide * dstHeight / dstWidth;
                            resizeWidth = minSide;
                        }
                    }
                    // The cap scales both sides by maxSide over the longer side, e.g. 320 by 240
                    // with maxSide 300 gives 300 by 225.
                    int maxSide = Math.max(resizeWidth, resizeHeight);
                    if (config.resize.maxSide > 0) {
                        if (maxSide > config.resize.maxSide) {
                            resizeWidth = resizeWidth * config.resize.maxSide / maxSide;
                            resizeHeight = resizeHeight * config.resize.maxSide / maxSide;
                        }
                    }
                } else if (config.resize.sizes.size() == 0) {
                    // do nothing.
                } else {
                    throw new RuntimeException("Error: resize parameter size must be in range [0, 2].");
                }
            }

            // The size can differ from dstWidth by dstHeight only when a resize section exists, so
            // config.resize is non-null whenever this call runs.
            if (resizeWidth != dstWidth || resizeHeight != dstHeight) {
                data = utils.resizeBuffer(data, dstWidth, dstHeight, resizeWidth, resizeHeight, chn, config.resize.interpolation,
                        0,0,0,0,0,0,
                        0,0,0,0);
            }

            // crop or padding.
            int cropLeft = 0;
            int cropRight = 0;
            int cropTop = 0;
            int cropBottom = 0;
            int borderValue = 0;
            // Crop takes precedence and padding is ignored when both are present. Both fill the
            // same signed margins: crop gives negative margins to cut, padding positive margins to
            // add.
            if (config.crop != null) {
                int cropWidth = 0;
                int cropHeight = 0;
                if (config.crop.sizes.size() == 2) {
                    cropWidth = config.crop.sizes.get(0);
                    cropHeight = config.crop.sizes.get(1);
                } else if (config.crop.sizes.size() == 1) {
                    cropWidth = config.crop.sizes.get(0);
                    cropHeight = config.crop.sizes.get(0);
                } else if (config.crop.sizes.size() == 0) {
                    cropWidth = resizeWidth;
                    cropHeight = resizeHeight;
                } else {
                    throw new RuntimeException("Error: crop parameter size must be in range [0, 2].");
                }
                // The margin is split between both sides, and it is negative when the crop target
                // is smaller than the resized image. Java division truncates toward zero, so resize
                // 256 with crop 224 gives -16 per side and 224 wide. Resize 257 gives -16 left,
                // -17 right and 224 wide.
                cropLeft = (cropWidth - resizeWidth) / 2;
                cropRight = (cropWidth - resizeWidth) - cropLeft;
                cropTop = (cropHeight - resizeHeight) / 2;
                cropBottom = (cropHeight - resizeHeight) - cropTop;
            } else if (config.padding != null) {
                // Padding sizes of any other length leave all margins at zero, while values is
                // still read and needs at least one entry.
                if (config.padding.sizes.size() == 4) {
                    cropLeft = config.padding.sizes.get(0);
                    cropTop = config.padding.sizes.get(1);
                    cropRight = config.padding.sizes.get(2);
                    cropBottom =config.padding.sizes.get(3);
                } else if (config.padding.sizes.size() == 1) {
                    cropLeft = config.padding.sizes.get(0);
                    cropTop = config.padding.sizes.get(0);
                    cropRight = config.padding.sizes.get(0);
                    cropBottom =config.padding.sizes.get(0);
                }
                borderValue = config.padding.values.get(0);
            }

            // The border call receives the signed margins and skips entirely when all are zero;
            // borderValue stays zero unless padding is configured.
            if (cropLeft != 0 || cropRight != 0 || cropTop != 0 || cropBottom != 0) {
                data = utils.copyMakeBorderBuffer(data, resizeWidth, resizeHeight, chn, cropTop, cropBottom, cropLeft, cropRight, (byte) borderValue);
            }

            // Final size, e.g. 224 resized with padding 10 on every side gives 244, and 256 with
            // crop 224 gives 224.
            int inferDataWidth = resizeWidth + cropLeft + cropRight;
            int inferDataHeight = resizeHeight + cropTop + cropBottom;

            // formalize data.
            float[] means = new float[chn];
            // Defaults of mean 0 and std 1 leave values unchanged apart from scaling.
            float[] std = new float[chn];
            for (int i = 0; i < chn; i++) {
                means[i] = 0;
                std[i] = 1.0f;
            }
            // Counts must match exactly, so a gray layout needs one mean and one std.
            if (config.normalize != null) {
                if (config.normalize.means.size() != chn || config.normalize.stds.size() != chn) {
                    throw new RuntimeException("Error: normalize parameter size mismatch with channels!");
                } else {
                    for (int i = 0; i < chn; i++) {
                        means[i] = config.normalize.means.get(i);
                        // std holds the reciprocal so the helper multiplies rather than divides;
                        // std 0.25 is stored as 4.
                        std[i] = 1.0f / config.normalize.stds.get(i);
                    }
                }
            }
            int swapChannels = 0;
            // Without a scale section the divisor stays 1 and swapChannels stays 0.
            float scale = 1.0f;
            if (config.scale != null) {
                scale = config.scale.scale != 0 ? config.scale.scale : 255.0f;
                swapChannels = config.scale.swapChannels ? 1 : 0;
            }
            // After this each entry is 1/(std*scale); std 0.25 with scale 255 gives 4/255, about
            // 0.0157.
            for (int i = 0; i < chn; i++) {
                std[i] /= scale;
            }

            inputFloatBuffers[inputIndex] = utils.subMeanMulScale(data,
                    inferDataWidth, inferDataHeight, chn, means, std, swapChannels);

            // The result must match the tensor size exactly, e.g. shape 1,3,224,224 needs 150528
            // floats, so the steps above must produce 224 by 224 with three channels.
            if(inputFloatBuffers[inputIndex].limit() != inputTensors[inputIndex].getElementCount()) {
                throw new RuntimeException("Error: image preprocess result's length mismatch with model input length!");
            }
            inputTensors[inputIndex].setFloatData(inputFloatBuffers[inputIndex].array());
            return true;
        } catch (Exception e) {
            throw new RuntimeException("Image preprocess failed: " + e.getMessage());
        }
    }

    /**
     * Returns the result for one cluster id after runInference has filled the outputs; null means
     * an out-of-range id, a config mismatch or a read failure, each logged. Detection groups
     * decode boxes and run NMS, while classification and segmentation groups return a strided
     * slice of a single output.
     */
    public final FloatBuffer postProcess(int clusterId) {
        if (clusterId >= clusters.size()) {
            Log.e("postProcess", "cluster id exceed the max value!");
            return null;
        }
        // initPredictor guarantees delta-then-score order in a detection group by inserting delta
        // entries at the front.
        if (clusters.get(clusterId).size() == 2
                && clusters.get(clusterId).get(0).type.toLowerCase().compareTo("detection_delta") == 0
                && clusters.get(clusterId).get(1).type.toLowerCase().compareTo("detection_score") == 0) {
            ClusterConfig delta = clusters.get(clusterId).get(0);
            ClusterConfig score = clusters.get(clusterId).get(1);
            // A length mismatch is logged and no result is returned, since the loop below indexes
            // every list by the gridSizes count.
            if (delta.postProcessConfig.gridSizes.size() != delta.postProcessConfig.offsets.size() ||
                    delta.postProcessConfig.gridSizes.size() != delta.postProcessConfig.anchorSizes.size() ||
                    delta.postProcessConfig.gridSizes.size() != delta.postProcessConfig.strides.size()) {
                Log.e("postProcess", "detection sizes/steps/ratios size mismatch!");
                return null;
            }
            // One anchor buffer per feature-map level, built from that level's grid size, offset,
            // anchor sizes and x and y strides plus the shared variances.
            List<FloatBuffer> anchorList = new ArrayList<>();
            for (int i = 0; i < delta.postProcessConfig.gridSizes.size(); i++) {
                IntBuffer gridSize = IntBuffer.allocate(delta.postProcessConfig.gridSizes.get(i).size());
                for (Integer val : delta.postProcessConfig.gridSizes.get(i)) {
                    gridSize.put(val);
                }
                int offset = delta.postProcessConfig.offsets.get(i);
                FloatBuffer anchorSize = FloatBuffer.allocate(delta.postProcessConfig.anchorSizes.get(i).size());
                for (Float val : delta.postProcessConfig.anchorSizes.get(i)) {
                    anchorSize.put(val);
                }
                FloatBuffer variances = FloatBuffer.allocate(delta.postProcessConfig.variances.size());
                for (Float val : delta.postProcessConfig.variances) {
                    variances.put(val);
                }
                int stepX = delta.postProcessConfig.strides.get(i).get(0);
                int stepY = delta.postProcessConfig.strides.get(i).get(1);

                anchorList.add(utils.geneGridAnchors(gridSize, offset, anchorSize, variances,
                        stepX, stepY));
            }

            // concat all anchor list to one buffer.
            int totalSize = 0;
            for (int i = 0; i < anchorList.size(); i++) {
                totalSize += anchorList.get(i).limit();
            }
            // Levels are joined in config order, so anchor k pairs with the k-th four delta values
            // and the k-th score.
            FloatBuffer anchors = FloatBuffer.allocate(totalSize);
            for (int i = 0; i < anchorList.size(); i++) {
                anchors.put(anchorList.get(i));
            }

            // process delta.
            FloatBuffer deltaResult = FloatBuffer.allocate(anchors.limit());
            // deltaResult holds four values per anchor, the same length as anchors. When the delta
            // output is neither float nor unknown type, it keeps its zero fill.
            if (DType.DataType_DT_FLOAT == outputTensors[delta.tensorIndex].getDataType() ||
                    DType.DataType_DT_UNKNOW == outputTensors[delta.tensorIndex].getDataType()) {
                try {
                    float[] data = outputTensors[delta.tensorIndex].getFloatData();
                    // Stride 4 means the deltas are packed back to back, so one block starting at
                    // offset is copied.
                    if (delta.stride == 4) {
                        // If the contiguous block does not fit in the output, no result is
                        // returned.
                        if (delta.offset + anchors.limit() <= data.length) {
                            deltaResult.put(data, delta.offset, anchors.limit());
                        } else {
                            Log.e("postProcess", "cluster " + delta.clusterId + " delta process exception");
                            return null;
                        }
                    } else {
                        // Otherwise the deltas of anchor i start at offset plus stride times i;
                        // offset 0 and stride 6 place anchor 2 at data[12] through data[15]. A
                        // read past the end throws and returns null.
                        for (int i = 0; i < anchors.limit() / 4; i++) {
                            for (int j = 0; j< 4; j++) {
                                deltaResult.put(i * 4 + j, data[delta.offset + delta.stride * i + j]);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("postProcess", "cluster " + delta.clusterId + " delta process exception");
                    return null;
                }
            }

            // process score.
            FloatBuffer scoreResult = FloatBuffer.allocate(anchors.limit() / 4);
            // One score per anchor, anchors.limit()/4 values, read from the score output the same
            // way, with stride 1 meaning packed.
            if (DType.DataType_DT_FLOAT == outputTensors[score.tensorIndex].getDataType() ||
                    DType.DataType_DT_UNKNOW == outputTensors[score.tensorIndex].getDataType()) {
                try {
                    float[] data = outputTensors[score.tensorIndex].getFloatData();
                    if (score.stride == 1) {
                        // A packed block that does not fit leaves the scores at zero and
                        // processing continues.
                        if (score.offset + anchors.limit() /4  <= data.length) {
                            scoreResult.put(data, score.offset, anchors.limit() / 4);
                        }
                    } else {
                        // Strided case: score i is data[offset + stride*i]; the inner loop runs
                        // once per anchor.
                        for (int i = 0; i < anchors.limit() / 4; i++) {
                            for (int j = 0; j< 1; j++) {
                                scoreResult.put(i + j, data[score.offset + score.stride * i + j]);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("postProcess", "cluster " + score.clusterId + " class score process exception.");
                    return null;
                }
            }

            // post process.
            FloatBuffer minSizes = FloatBuffer.allocate(delta.postProcessConfig.minSizes.size());
            for (Float val : delta.postProcessConfig.minSizes) {
                minSizes.put(val);
            }
            FloatBuffer maxSizes = FloatBuffer.allocate(delta.postProcessConfig.maxSizes.size());
            for (Float val : delta.postProcessConfig.maxSizes) {
                maxSizes.put(val);
            }
            IntBuffer clsIds = IntBuffer.allocate(delta.postProcessConfig.classIds.size());
            for (Integer val : delta.postProcessConfig.classIds) {
                clsIds.put(val);
            }
            // Box decoding uses settings from the delta entry, while NMS uses classIndex,
            // nmsThreshold and scoreThreshold from the score entry, so both entries need a
            // post-process file.
            float confidenceThreshold = delta.postProcessConfig.confidenceThreshold;
            int softmax = delta.postProcessConfig.softmax ? 1 : 0;
            FloatBuffer delta2bboxRes = utils.detectionOutputToBBox(anchors, deltaResult, minSizes, maxSizes,
                    clsIds, confidenceThreshold, softmax == 0 ? false : true);

            FloatBuffer res = utils.singleClassDetectionNMS(delta2bboxRes, scoreResult,
                    score.postProcessConfig.classIndex, score.postProcessConfig.nmsThreshold,
                    score.postProcessConfig.scoreThreshold);
            return res;
        } else if (clusters.get(clusterId).size() == 1 &&
                clusters.get(clusterId).get(0).type.toLowerCase().compareTo("classification") == 0 ||
                clusters.get(clusterId).size() == 1 &&
                        clusters.get(clusterId).get(0).type.toLowerCase().compareTo("segmentation") == 0) {
            // Classification and segmentation share one path: a single entry whose offset and
            // stride select values from its output tensor.
            ClusterConfig config = clusters.get(clusterId).get(0);
            if (DType.DataType_DT_FLOAT == outputTensors[config.tensorIndex].getDataType() ||
                    DType.DataType_DT_UNKNOW == outputTensors[config.tensorIndex].getDataType()) {
                FloatBuffer res = null;
                try {
                    float[] data = outputTensors[config.tensorIndex].getFloatData();
                    // A zero stride is replaced in the stored config itself, so later calls see 1.
                    if (config.stride == 0) {
                        config.stride = 1;
                    }
                    // The result size is the element count after offset divided by stride, rounded
                    // up. With 10 values, offset 1 and stride 3 it holds 3 values, taken from
                    // indices 1, 4 and 7.
                    res = FloatBuffer.allocate((data.length - config.offset + config.stride - 1) / config.stride);
                    // Stride 1 copies everything from offset to the end; an offset equal to the
                    // data length gives an empty buffer.
                    if (config.stride == 1) {
                        if (config.offset < data.length) {
                            res.put(data, config.offset, data.length - config.offset);
                        }
                    } else {
                        for (int i = 0; config.offset + config.stride * i < data.length; i++) {
                            res.put(i, data[config.offset + config.stride * i]);
                        }
                    }
                } catch (Exception e) {
                    // After an exception the log is written and res is returned as it stands,
                    // which is null if allocation failed.
                    Log.e("postProcess", "cluster " + config.clusterId +" process exception!");
                }
                return res;
            }
            return null;
        } else {
            // Groups matching neither shape are logged under their first entry's cluster id.
            Log.e("postProcess", "cluster " + clusters.get(clusterId).get(0).clusterId + " process exception!");
            return null;
        }
    }

    /**
     * Copies a caller buffer into the first int input with a matching name and passes its array to
     * the tensor. data.limit() must equal the input's length; same-named inputs of another type
     * are skipped and the search continues.
     */
    private boolean feedIntInput(String inputName, IntBuffer data) {
        for (int i = 0; i < config.inputs.size(); i++) {
            String curInputName = config.inputs.get(i).inputName.replace("import/", "");
            if (curInputName.compareTo(inputName) == 0) {
                if (config.inputs.get(i).inputType == null || config.inputs.get(i).inputType.compareTo("int32") == 0
                        || config.inputs.get(i).inputType.compareTo("int") == 0) {
                    if (inputIntBuffers[i].limit() != data.limit()) {
                        return false;
                    }
                    inputIntBuffers[i].put(data);
                    inputTensors[i].setIntData(inputIntBuffers[i].array());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Float counterpart of feedIntInput: names match the same way, data.limit() must equal the
     * shape product, and false means no match or a length mismatch.
     */
    private boolean feedFloatInput(String inputName, FloatBuffer data) {
        for (int i = 0; i < config.inputs.size(); i++) {
            String curInputName = config.inputs.get(i).inputName.replace("import/", "");
            if (curInputName.compareTo(inputName) == 0) {
                if (config.inputs.get(i).inputType == null || config.inputs.get(i).inputType.compareTo("float") == 0) {
                    if (inputFloatBuffers[i].limit() != data.limit()) {
                        return false;
                    }
                    inputFloatBuffers[i].put(data);
                    inputTensors[i].setFloatData(inputFloatBuffers[i].array());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Setup runs in a required order: the main config is parsed before the predictor is created
     * from its modelFileName, each input tensor is reshaped before its buffer is sized, and
     * preprocess configs are attached before sample images are processed. Any failure returns
     * false.
     */
    private boolean initPredictor() {
        BufferedReader cfgBufferReader;

        // read config file.
        try {
            // Failures here return false, and the constructor then throws.
            cfgBufferReader = new BufferedReader(new FileReader(modelDir + "/" + configFileName));
        } catch (FileNotFoundException e) {
            Log.e("createPredictor", "read model configure file " + modelDir + "/" + configFileName + " failed.");
            return false;
        }

        // Gson fills ModelConfig2 directly from the reader, and the finally block closes the
        // reader even if parsing throws.
        Gson gson = new Gson();
        try {
            config = gson.fromJson(cfgBufferReader,
                    ImgprocModelPredictor.ModelConfig2.class);
        } finally {
            try {
                cfgBufferReader.close();
            } catch (IOException e) {
                Log.w("createPredictor", "failed to close model configure file.");
            }
        }

        // create predictor.
        String modelPath = config.modelFileName;
        try{
            predictor = MTNNPredictor.create(modelDir + "/" + modelPath, options);
        } catch (Exception e) {
            Log.e("createPredictor", "modelPath:" + modelDir + "/" + modelPath + "\nmessage:" + e.getMessage());
            return false;
        }
        // utils must exist before inputs are handled, since sample images are preprocessed in the
        // loop below.
        utils = IMGPROCUtils.getInstance(context);

        clusters = new ArrayList<List<ClusterConfig>>();

        try{
            // init predictor input tensor.
            inputIntBuffers = new IntBuffer[config.inputs.size()];
            // Arrays are sized to the input count; per index only the array for that input's type
            // receives a buffer.
            inputFloatBuffers = new FloatBuffer[config.inputs.size()];
            inputTensors = new MTNNTensor[config.inputs.size()];
            for (int i = 0; i < config.inputs.size(); i++) {
                // Tensor names in the predictor lack the import/ prefix that config names may
                // carry.
                inputTensors[i] = predictor.getInputTensor(config.inputs.get(i).inputName.replace("import/", ""));
                int[] shape = new int[config.inputs.get(i).shape.size()];
                for (int j = 0; j < shape.length; j++) {
                    shape[j] = config.inputs.get(i).shape.get(j);
                }
                inputTensors[i].setShape(shape);
                predictor.reshape();
                // len is the product of the shape entries, e.g. 1,3,224,224 gives 150528; it sizes
                // the buffer and caps how many values are read from a data file.
                int len = 1;
                for (int j = 0; j < config.inputs.get(i).shape.size(); j++) {
                    len *= config.inputs.get(i).shape.get(j);
                }
                if (config.inputs.get(i).inputType == null || config.inputs.get(i).inputType.compareTo("float") == 0) {
                    inputFloatBuffers[i] = FloatBuffer.wrap(new float[len]);
                    // Float inputs without preprocess may be seeded from a .txt file named after
                    // the input; a missing or malformed file is only logged, leaving the remaining
                    // values at zero.
                    if (config.inputs.get(i).preprocess == null) {
                        // read data.
                        try (BufferedReader inputReader =
                                new BufferedReader(new FileReader(modelDir + "/" + config.inputs.get(i).inputName.replace("import/", "") + ".txt"))) {
                            String line;
                            int offset = 0;
                            while (((line = inputReader.readLine()) != null) && (offset < len)) {
                                // Splitting on a comma or a whitespace run can leave empty tokens,
                                // e.g. "1, 2" gives "1", "" and "2"; the inner loop skips them
                                // without advancing offset, so offset counts stored values.
                                String[] words = line.trim().split(",|\\s+");
                                for (int j = 0; j < words.length && offset < len; j++, offset++) {
                                    while (j < words.length && words[j].compareTo("") == 0) {
                                        j++;
                                    }
                                    if (j >= words.length) {
                                        break;
                                    }
                                    inputFloatBuffers[i].put(offset, Float.parseFloat(words[j]));
                                }
                            }
                            Log.i("initModel: ", "Load initiate data directly.");
                        } catch (NumberFormatException | IOException e) {
                            Log.w("initModel: ", "haven't load initiate data.");
                        }
                    } else {
                        // With a preprocess section, preprocess.type names the JSON file holding
                        // the steps, and the parsed result is stored so feedImage can use it
                        // later.
                        BufferedReader preprocessReader = null;
                        try {
                            preprocessReader = new BufferedReader(
                                    new FileReader(modelDir + "/" + config.inputs.get(i).preprocess.type));
                        } catch (FileNotFoundException e) {
                            Log.w("initModel: ", "haven't load initiate data.");
                        }
                        // get preprocess config.
                        Gson gson1 = new Gson();
                        ImgprocModelPredictor.PreprocessConfig preprocessConfig;
                        try {
                            preprocessConfig =
                                    gson1.fromJson(preprocessReader, ImgprocModelPredictor.PreprocessConfig.class);
                        } finally {
                            if (preprocessReader != null) {
                                preprocessReader.close();
                            }
                        }
                        config.inputs.get(i).preprocess.preprocessConfig = preprocessConfig;

                        // preprocess image data.
                        try {
                            Bitmap bitmap = null;
                            // When preprocess.name names an image, it is preprocessed once now so
                            // the tensor starts with real data. Exceptions here, including those
                            // preprocessImage throws, are only logged, but a false return aborts
                            // init.
                            if (config.inputs.get(i).preprocess.name != null) {
                                File file = new File(modelDir + "/" + config.inputs.get(i).preprocess.name);
                                InputStream is = new FileInputStream(file);
                                bitmap = BitmapFactory.decodeStream(is);
                                is.close();
                                if (!preprocessImage(i, bitmap, preprocessConfig)) {
                                    return false;
                                }
                            }
                        } catch (Exception e) {
                            Log.w("initModel: ", "faied to preprocess image data.");
                        }
                    }
                } else {
                    // Int inputs are seeded only from the named .txt file, parsed the same way but
                    // as integers.
                    inputIntBuffers[i] = IntBuffer.wrap(new int[len]);
                    // read data.
                    try (BufferedReader inputReader =
                            new BufferedReader(new FileReader(modelDir + "/" + config.inputs.get(i).inputName.replace("import/", "") + ".txt"))) {
                        String line;
                        int offset = 0;
                        while (((line = inputReader.readLine()) != null) && (offset < len)) {
                            String[] words = line.trim().split(",|\\s+");
                            for (int j = 0; j < words.length && offset < len; j++, offset++) {
                                while (j < words.length && words[j].compareTo("") == 0) {
                                    j++;
                                }
                                if (j >= words.length) {
                                    break;
                                }
                                inputIntBuffers[i].put(offset, Integer.parseInt(words[j]));
                            }
                        }
                    } catch (NumberFormatException | IOException e) {
                        Log.w("initModel: ", "failed to load initiate data.");
                    }
                }
            }
            // init predictor output tensor.
            outputTensors = new MTNNTensor[config.outputs.size()];
            // Each output is looked up by name, and its cluster entries are tied to it through
            // tensorIndex, its position in config.outputs.
            for (int i = 0; i < config.outputs.size(); i++) {
                outputTensors[i] = predictor.getOutputTensor(config.outputs.get(i).outputName.replace("import/", ""));

                // group the output's post process configs into clusters.
                for (int j = 0; (config.outputs.get(i).clusterConfigs != null) && (j < config.outputs.get(i).clusterConfigs.size()); j++) {
                    ClusterConfig clusterConfig = config.outputs.get(i).clusterConfigs.get(j);
                    clusterConfig.tensorIndex = i;
                    // A missing post-process file fails init, unlike a missing input data file.
                    if (clusterConfig.postProcessFile != null && !clusterConfig.postProcessFile.isEmpty()) {
                        // read outputprocess config from json file.
                        BufferedReader postProcessBufferReader;
                        try {
                            postProcessBufferReader = new BufferedReader(
                                    new FileReader(modelDir + "/" + clusterConfig.postProcessFile));
                        } catch (FileNotFoundException e) {
                            Log.e("initModel: ", "failed to read post process config file.");
                            return false;
                        }
                        Gson gson3 = new Gson();
                        try {
                            clusterConfig.postProcessConfig =
                                    gson3.fromJson(postProcessBufferReader, ImgprocModelPredictor.PostProcessConfig.class);
                        } finally {
                            postProcessBufferReader.close();
                        }
                    }
                    // The group list grows with empty lists until clusterId is a valid index, e.g.
                    // id 2 on an empty list adds three groups.
                    while (clusters == null || clusterConfig.clusterId >= clusters.size()) {
                        clusters.add(new ArrayList<ClusterConfig>());
                    }
                    // Delta entries go to the front and score entries to the back, so a detection
                    // group ends as delta then score in either JSON order. Entries of other types
                    // are not added, though the list has already grown.
                    if (clusterConfig.type.toLowerCase().compareTo("detection_delta") == 0) {
                        if (clusters.get(clusterConfig.clusterId).size() == 0) {
                            clusters.get(clusterConfig.clusterId).add(clusterConfig);
                        } else if (clusters.get(clusterConfig.clusterId).size() == 1) {
                            clusters.get(clusterConfig.clusterId).add(0, clusterConfig);
                        } else {
                            Log.e("postprocess", "detection config must/only contain detla and score.");
                            return false;
                        }
                    } else if (clusterConfig.type.toLowerCase().compareTo("detection_score") == 0) {
                        if (clusters.get(clusterConfig.clusterId).size() > 1) {
                            Log.e("postprocess", "detection config must/only contain detla and score.");
                            return false;
                        } else {
                            clusters.get(clusterConfig.clusterId).add(clusterConfig);
                        }
                    } else if (clusterConfig.type.toLowerCase().compareTo("classification") == 0) {
                        if (clusters.get(clusterConfig.clusterId).size() >= 1) {
                            Log.e("postprocess", "classification config must use unique cluster idenfication.");
                            return false;
                        } else {
                            clusters.get(clusterConfig.clusterId).add(clusterConfig);
                        }
                    } else if (clusterConfig.type.toLowerCase().compareTo("segmentation") == 0) {
                        if (clusters.get(clusterConfig.clusterId).size() >= 1) {
                            Log.e("postprocess", "segmentation config must use unique cluster idenfication.");
                            return false;
                        } else {
                            clusters.get(clusterConfig.clusterId).add(clusterConfig);
                        }
                    }
                }
            }
            // A group led by a score entry, or a delta group that is not exactly a delta plus a
            // non-delta, fails init. An empty group, left by a gap in cluster ids, makes get(0)
            // throw into the catch below, so ids must run from 0 without gaps.
            for (int i = 0; i < clusters.size(); i++) {
                if (clusters.get(i).get(0).type.toLowerCase().compareTo("detection_score") == 0 ||
                        clusters.get(i).get(0).type.toLowerCase().compareTo("detection_delta") == 0 &&
                                (clusters.get(i).size() != 2 || clusters.get(i).get(1).type.toLowerCase().compareTo("detection_delta") == 0)){
                    Log.e("postprocess", "detection config must/only contain detla and score.");
                    return false;
                }
            }
        } catch (Exception e) {
            Log.e("initModel: ", "failed to init model.");
            return false;
        }
        // Binding runs last, once every input buffer exists.
        bindBuffers();
        return true;
    }

    /*
     * Bind buffers to predictor inputs.
     * return true for success and false for failure.
     */
    private boolean bindBuffers() {
        // A float input needs a float or unknown tensor type and an int input any other type; the
        // first mismatch returns false and later inputs are left unbound.
        for (int i = 0; i < config.inputs.size(); i++) {
            if (config.inputs.get(i).inputType == null || config.inputs.get(i).inputType.compareTo("float") == 0) {
                if (inputTensors[i] == null || (inputTensors[i].getDataType() != DType.DataType_DT_FLOAT &&
                        inputTensors[i].getDataType() != DType.DataType_DT_UNKNOW)) {
                    return false;
                }
                inputTensors[i].setFloatData(inputFloatBuffers[i].array());
            } else if (config.inputs.get(i).inputType == null || config.inputs.get(i).inputType.compareTo("int32") == 0
                    || config.inputs.get(i).inputType.compareTo("int") == 0) {
                if (inputTensors[i] == null || inputTensors[i].getDataType() == DType.DataType_DT_FLOAT ||
                        inputTensors[i].getDataType() == DType.DataType_DT_UNKNOW) {
                    return false;
                }
                inputTensors[i].setIntData(inputIntBuffers[i].array());
            }
        }
        return true;
    }

    /*
     * run graph.
     */
    public final void runInference() {
        // Inputs must be fed before this, and postProcess reads the outputs it fills.
        try {
            // Exceptions are logged and rethrown.
            predictor.run();
        } catch (Exception e) {
            Log.e("inference", String.valueOf(e.getMessage()));
            throw new RuntimeException(e);
        }
    }

    /*
     * release model.
     */
    public final void release() {
        // After this the object must not be used again: the predictor is null and input buffers
        // are dropped, while config and tensors remain.
        if (predictor != null) {
            predictor.release();
            predictor = null;
        }
        for (int i = 0; i < config.inputs.size(); i++) {
            if (config.inputs.get(i).inputType == null || config.inputs.get(i).inputType.compareTo("float") == 0) {
                inputFloatBuffers[i] = null;
            } else if (config.inputs.get(i).inputType == null || config.inputs.get(i).inputType.compareTo("int32") == 0
                    || config.inputs.get(i).inputType.compareTo("int") == 0) {
                inputIntBuffers[i] = null;
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    /// private functions
    ////////////////////////////////////////////////////////////////////////////
    private void releaseModel() {
        // Frees the native model directly through its handle, only when the handle is non-zero.
        if (predictor.nativeHandle != 0) {
            MTNNNetNative.nativeReleaseModel(predictor.nativeHandle);
        }
    }

    /**
     * Maps each int input's full config name, prefix included, to its buffer array, skipping
     * inputs whose tensor is float or unknown type.
     */
    private HashMap<String, int[]> getIntInputs() {
        HashMap<String, int[]> res = new HashMap<>();
        for (int i = 0; i < config.inputs.size(); i++) {
            if (config.inputs.get(i).inputType == null || config.inputs.get(i).inputType.compareTo("int32") == 0
                    || config.inputs.get(i).inputType.compareTo("int") == 0) {
                if (inputTensors[i].getDataType() != DType.DataType_DT_FLOAT && inputTensors[i].getDataType() != DType.DataType_DT_UNKNOW) {
                    res.put(config.inputs.get(i).inputName, inputIntBuffers[i].array());
                }
            }
        }
        return res;
    }

    /**
     * Maps each float input's full config name, prefix included, to its buffer array when its
     * tensor is float or unknown type.
     */
    private HashMap<String, float[]> getFloatInputs() {
        HashMap<String, float[]> res = new HashMap<>();
        for (int i = 0; i < config.inputs.size(); i++) {
            if (config.inputs.get(i).inputType == null || config.inputs.get(i).inputType.compareTo("float") == 0) {
                if (inputTensors[i].getDataType() == DType.DataType_DT_FLOAT || inputTensors[i].getDataType() == DType.DataType_DT_UNKNOW) {
                    res.put(config.inputs.get(i).inputName, inputFloatBuffers[i].array());
                }
            }
        }
        return res;
    }

    /**
     * Keyed by full output name; data is read from the tensors at call time, so results reflect
     * the latest runInference.
     */
    private HashMap<String, float[]> getFloatOutputs() {
        HashMap<String, float[]> res = new HashMap<>();
        for (int i = 0; i < config.outputs.size(); i++) {
            if (DType.DataType_DT_FLOAT == outputTensors[i].getDataType() ||
                    DType.DataType_DT_UNKNOW == outputTensors[i].getDataType()) {
                res.put(config.outputs.get(i).outputName, outputTensors[i].getFloatData());
            }
        }
        return res;
    }

    /**
     * Int, int8 and uint8 outputs are all returned through getIntData as int arrays.
     */
    private HashMap<String, int[]> getIntOutputs() {
        HashMap<String, int[]> res = new HashMap<>();
        for (int i = 0; i < config.outputs.size(); i++) {
            if (DType.DataType_DT_int == outputTensors[i].getDataType() ||
                    DType.DataType_DT_int8 == outputTensors[i].getDataType() ||
                    DType.DataType_DT_uint8 == outputTensors[i].getDataType()) {
                res.put(config.outputs.get(i).outputName, outputTensors[i].getIntData());
            }
        }
        return res;
    }

    /**
     * Returns -1 when the predictor's memory query throws.
     */
    private float getMemoryUsage() {
        float memory = -1;
        try {
            memory = predictor.getMemoryUsage();
        } catch (Exception e) {
            Log.e("getMemoryUsage", e.getMessage());
        }
        return memory;
    }
}
