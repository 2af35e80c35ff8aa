/*
 * Locates a patch bitmap inside a larger image and returns a float buffer holding a box plus a
 * score. All working state is static and shared across calls: the image utilities, two model
 * predictors, and the primary model's input width and height. Model loading sets these before any
 * match runs. matchImageWithParams converts both bitmaps to grayscale and tries the traditional CV
 * matcher in mode 0 or 2. A CV hit can get a cosine-similarity score from the secondary model.
 * Otherwise, in mode 1 or 2, it runs the primary model. Each stage's timing is recorded through
 * ImgprocMonitor.
 */
package com.meituan.imgproc;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.FileReader;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class ImageMatcher {
	
	public static ImageMatcher instance = null;
	public static IMGPROCUtils utils = null;
	public static ImgprocModelPredictor primaryDetector = null;
	public static ImgprocModelPredictor secondaryDetector = null;
	public static int modelWidth = 0;
	public static int modelHeight =  0;
	public static final String VERSION = "0.0.24";
    public static final String MODEL_VERSION = "0.0.24";
    
    /**
     * Double-checked lazy creation. Every call, not only the first, then re-runs initModels with
     * all-null paths. That releases both detectors and leaves them null, so models loaded by
     * initFromPaths are dropped and later matches use CV only.
     */
    public static ImageMatcher getInstance(Context context) {
		if(instance == null)
		{
			synchronized(ImageMatcher.class) {
	       		if(instance == null) {
	       			instance = new ImageMatcher();
	       		}       		
	        }
		}
		
		initModels(context, null, null, null, null);
		
		return instance;
	}
    
    private static int init(Context context) {
    	return initModels(context, null, null, null, null);
    }
    
    private static int initFromPaths(Context context, String modelPath, String jsonPath) {
    	return initModels(context, modelPath, jsonPath, null, null);
    }
    
    /**
     * Returns 0 when each detector is either loaded or skipped, and -110000 when a config file is
     * missing or any step throws. The primary model is handled first, so a primary failure returns
     * before the secondary paths are examined.
     */
    private static int initModels(Context context, String primaryModelPath, String primaryJsonPath, String secondaryModelPath, String secondaryJsonPath) {
    	// save imgproc to log monitor
    	ImgprocMonitor.getInstance().init(context, MODEL_VERSION, VERSION);
    
		utils = IMGPROCUtils.getInstance(context);
 
    	// Existing detectors are released before loading, so a failed load leaves the slot null
    	// rather than keeping the older model.
    	if(primaryDetector != null) {
    		primaryDetector.release();
    		primaryDetector = null;
    	}
    	if(secondaryDetector != null) {
    		secondaryDetector.release();
    		secondaryDetector = null;
    	}

		// A null path skips that detector without counting as an error.
		if(primaryModelPath==null || primaryJsonPath==null) {
			primaryDetector = null;
		}else {
			try {
        		BufferedReader br;
        		try {
        			// The config path is the model directory joined to the JSON name, for example
        			// "/data/m" and "cfg.json" give "/data/m/cfg.json".
        			br = new BufferedReader(new FileReader(primaryModelPath + "/" + primaryJsonPath));
        		}catch (java.io.FileNotFoundException e) {
        			Log.e("IMGMatchUtils","read model configure file " + primaryModelPath + "/" + primaryJsonPath + " failed.");
        			return -110000 /*IMGPROC_ERROR_CONFIG_NOT_FOUND*/;
        		}

    			Gson gson = new Gson();
    			ImgprocModelPredictor.ModelConfig2 config;
    			try {
    				config = gson.fromJson(br, ImgprocModelPredictor.ModelConfig2.class);
    			} finally {
    				// The reader is closed even if Gson throws; that exception then reaches the
    				// outer catch and yields -110000.
    				br.close();
    			}

    			String modelName = config.modelFileName;
    			// Width comes from index 2 and height from index 3 of the first input's shape, for
    			// example shape [1, 3, 320, 480] gives 320 and 480. These statics are set before
    			// the predictor is built, so they can keep new values while primaryDetector ends
    			// up null.
    			modelWidth = config.inputs.get(0).shape.get(2);
    			modelHeight = config.inputs.get(0).shape.get(3);

    			com.meituan.itc.android.mtnn.config.ModelOptions options = new com.meituan.itc.android.mtnn.config.ModelOptions();
    			// Only a positive version from the JSON is copied into options; otherwise options
    			// keeps its own default.
    			if(config.modelVersion>0) {
    	    		options.modelVersion = config.modelVersion;    			
    			}else {
    				config.modelVersion = 4;
    			}
    			options.precision = config.precision;
    			
    			// The predictor receives the directory and JSON file name rather than the parsed
    			// config.
    			primaryDetector = new ImgprocModelPredictor(context, primaryModelPath, options, primaryJsonPath);

    	   	 } catch(Exception e) {
    			primaryDetector = null;
    			return -110000 /*IMGPROC_ERROR_CONFIG_NOT_FOUND*/;
        	 }
		}

		if(secondaryModelPath==null || secondaryJsonPath==null) {
			secondaryDetector = null;
		}else {
			try {
        		BufferedReader br;
        		try {
        			br = new BufferedReader(new FileReader(secondaryModelPath + "/" + secondaryJsonPath));
        		}catch (java.io.FileNotFoundException e) {
        			Log.e("IMGMatchUtils","read model configure file " + secondaryModelPath + "/" + secondaryJsonPath + " failed.");
        			return -110000 /*IMGPROC_ERROR_CONFIG_NOT_FOUND*/;
        		}

    			Gson gson = new Gson();
    			ImgprocModelPredictor.ModelConfig2 config;
    			try {
    				config = gson.fromJson(br, ImgprocModelPredictor.ModelConfig2.class);
    			} finally {
    				br.close();
    			}

    			com.meituan.itc.android.mtnn.config.ModelOptions options = new com.meituan.itc.android.mtnn.config.ModelOptions();
    			
    			// The secondary model uses default options and leaves modelWidth and modelHeight
    			// unchanged.
    			secondaryDetector = new ImgprocModelPredictor(context, secondaryModelPath, options, secondaryJsonPath);

    	   	 } catch(Exception e) {
    	   		secondaryDetector = null;
    			return -110000 /*IMGPROC_ERROR_CONFIG_NOT_FOUND*/;
        	 }
		}

		return 0;
    }
    
    /**
     * Fills the tuning arguments with fixed values (20000, 2.0, 36, 1.1, 8) around the caller's
     * threshold, ratio and mode.
     */
    private FloatBuffer matchImage(Bitmap image, Bitmap patch, float threshold, float maxRatio, int mode) {
		return matchImageWithParams(image, patch, 
				2500 * 8,
				2.0f,
				36,
				threshold,
				maxRatio,
				1.1f,
				8,
				mode);
    }

    /**
     * Returns null when nothing is found or anything throws. A CV hit gives 5 floats: x, y, width,
     * height and a score, where the score is -1 when no similarity could be computed. The model
     * path gives groups of 5 floats with the first four rescaled to image1.
     */
    public final FloatBuffer matchImageWithParams(Bitmap image1, Bitmap image2, 
    		int param1,
    		float param2,
    		int param3,
    		float param4,
    		float param5,
    		float param6,
    		int param7,
    		int mode) {
    	
    	long modelStart = System.currentTimeMillis();
    	FloatBuffer result = null;
    	
    	try{
	    	int image1Width = image1.getWidth();
	    	int image1Height = image1.getHeight();
	    	ByteBuffer temp1 = utils.bitmapToRGB(image1);
	    	ByteBuffer image1GrayData = utils.RGBToGrayBuffer(temp1, image1Width, image1Height);
	    	
	    	int image2Width = image2.getWidth();
	    	int image2Height = image2.getHeight();
	    	ByteBuffer temp2 = utils.bitmapToRGB(image2);
	    	ByteBuffer image2GrayData = utils.RGBToGrayBuffer(temp2, image2Width, image2Height);

	    	// using CV
	    	// tranditional computer vision mode: traditional CV (mode=0) / deep learning (mode=1) / both (mode=2)
	    	//  strategy: use CV first, if failed, then deep learning if allowed
	    	if((0==mode)||(2==mode)) {
		    	// An all-zero box from the native matcher means no CV match, and result stays
		    	// null.
		    	IntBuffer r1 = utils.matchImageGrayBuffer(image1GrayData, image1Width, image1Height, image2GrayData, image2Width, image2Height, param1, param2, param3, param4, param5, param6, param7);    		
		    	if ((r1.get(0) == 0)
		    		&& (r1.get(1) == 0)
		    		&& (r1.get(2) == 0)
		    		&& (r1.get(3) == 0)) {

		    	}else {
		    		// clamp
		    		if(r1.get(0)<0) { r1.put(0, 0);}
		    		// The x and y clamps run before the size checks, so width and height are
		    		// trimmed against the clamped origin. For example, with image1Width 100, x 80
		    		// and width 30, the width becomes 20. With x -5 and width 30, x becomes 0 and
		    		// the width stays 30.
		    		if(r1.get(1)<0) { r1.put(1, 0);}
		    		if((r1.get(0) + r1.get(2)) > image1Width) { r1.put(2, image1Width - r1.get(0));}
		    		if((r1.get(1) + r1.get(3)) > image1Height) { r1.put(3, image1Height - r1.get(1));}

		    		// allocate(5) sets the limit to 5 at once. The relative puts leave the
		    		// position at 5, so readers should use absolute get(index).
		    		result = FloatBuffer.allocate(5);
		    		result.put(r1.get(0));
		    		result.put(r1.get(1));
		    		result.put(r1.get(2));
		    		result.put(r1.get(3));
		    		
		    		// add evidence of similarity using deep features
			   		if(secondaryDetector != null) {
			    		// A zero or negative clamped width or height makes createBitmap throw, and
			    		// the outer catch turns that into null.
			    		Bitmap matchedBitmap = Bitmap.createBitmap(image1, r1.get(0), r1.get(1), r1.get(2), r1.get(3));
			   			// The crop is fed, run and post-processed before image2 goes through the
			   			// same detector.
			   			if(secondaryDetector.feedImage(secondaryDetector.config.inputs.get(0).inputName, matchedBitmap)) {
			   				secondaryDetector.runInference();
			   				FloatBuffer inputFeature = secondaryDetector.postProcess(0); 
			   				
			   				if(secondaryDetector.feedImage(secondaryDetector.config.inputs.get(0).inputName, image2)) {
			   					secondaryDetector.runInference();
			   					FloatBuffer referFeature = secondaryDetector.postProcess(0); 

				           		// calculate similarity as H1 dot H2 / | h1 | | h2 |
				           		// | h1 | = \sqrt{\sum (H_1 * H_1) }
				           		// | h2 | = \sqrt{\sum (H_2 * H_2) }
				           		// H1 dot H2 = \sum (h_1i * h_2i)


				           		double hd1 = 0;
				           		double hd2 = 0;
				           		double hd12 = 0;
				           		
				           		// The loop length comes from the crop's features, so referFeature
				           		// must hold at least as many values or get(i) throws.
				           		int featureSize = inputFeature.limit();
				           		
				           		for(int i=0; i<featureSize; i++) {
				           			hd1 += (inputFeature.get(i) * inputFeature.get(i));
				           			hd2 += (referFeature.get(i) * referFeature.get(i));
				 
				           			hd12 += (double)(inputFeature.get(i) * referFeature.get(i));
				           		}
				           		hd1 = Math.sqrt(hd1);
				           		hd2 = Math.sqrt(hd2);
				
				           		// This is cosine similarity in the range -1 to 1. For example,
				           		// features [1,0] and [1,1] give 1 / (1 · √2) ≈ 0.707. An all-zero
				           		// feature vector gives 0/0, which is NaN.
				           		float similarity = (float)(hd12 / (hd1) / (hd2));

				           		result.put(similarity);
			   				}else {
			   					result.put(-1f);
			   				}
			   			}
			   			else {
			   				result.put(-1f);
			   			}
			    	}else {
			    		result.put(-1f);
			    	}
		    	}

		    	long modelTime = System.currentTimeMillis() - modelStart;
		    	ImgprocMonitor.getInstance().recordProcessTime("matchImageTranditionalCV", modelTime);

		    	// Returns here on a CV hit, or in mode 0 even when result is null. Mode 2 with no
		    	// hit falls through to the model.
		    	if((result != null && result.limit()>0) || (mode==0)) {
		        	ImgprocMonitor.getInstance().recordProcessTime("matchImageTotal", modelTime);
		    		return result;
		    	}
	    	}

	    	// Reached in mode 1, in mode 2 after a CV miss, or in any other mode value (where CV
	    	// was skipped and result is null).
	    	if((primaryDetector == null) 
	    			|| (modelWidth<=0) 
	    			|| (modelHeight<=0) 
	    			|| ((1!=mode)&&(2!=mode))) { // if model is not initialized, just return CV result
	        	long modelTime = System.currentTimeMillis() - modelStart;
	        	ImgprocMonitor.getInstance().recordProcessTime("matchImageTotal", modelTime);
	    		if ((result != null) 
	    				&& (result.limit() == 0)) {
	    			result = null;
	    		}
	    		return result;
	    	}

	    	// no CV result, use the model
	    	long deepLearningStart = System.currentTimeMillis();

		   	// feed both images to the primary model
	    	boolean isInputted = primaryDetector.feedImage(primaryDetector.config.inputs.get(0).inputName, image1);
    		// The && short-circuits, so image2 is not fed when the first feed fails.
    		isInputted = isInputted && primaryDetector.feedImage(primaryDetector.config.inputs.get(1).inputName, image2);
		  
	    	if(!isInputted) {
	    		// Here result is always null, because any CV hit returned earlier. This exit
	    		// records no total time.
	    		return result;
	    	}
	
	    	primaryDetector.runInference();
	    	// output is read in groups of 5 values
	    	result = primaryDetector.postProcess(0);

	    	// resize bbox to original size
	    	int resultSize = result.limit()/5;
	    	// Each detection is 5 floats. The first four are scaled from model input size to
	    	// image1 size, for example x 40 with modelWidth 320 and image1Width 1280 becomes 160.
	    	// The fifth value is left unchanged, and trailing values beyond a full group of 5 are
	    	// not scaled.
	    	for(int i=0; i<resultSize; i++) {
	    		int offset = i*5;
	    		result.put(offset+0, result.get(offset+0) * image1Width / modelWidth);
	    		result.put(offset+1, result.get(offset+1) * image1Height / modelHeight);
	    		result.put(offset+2, result.get(offset+2) * image1Width / modelWidth);
		    	result.put(offset+3, result.get(offset+3) * image1Height / modelHeight);
	    	}
		        
	    	long modelTime = System.currentTimeMillis() - deepLearningStart;
	    	// Recorded separately from the total, which is measured from modelStart and so also
	    	// includes any CV attempt made in mode 2.
	    	ImgprocMonitor.getInstance().recordProcessTime("matchImageDeepLearning", modelTime);
	    	
    	}catch(Exception e) {
    		// Exceptions are logged, and the caller gets null instead of a partly filled result.
    		Log.e("IMGMatchUtils", "match image failed.", e);
    		return null;
    	}

    	long modelTime = System.currentTimeMillis() - modelStart;
    	ImgprocMonitor.getInstance().recordProcessTime("matchImageTotal", modelTime);
    	// An empty output from the model is reported as null, the same as no match.
    	if ((result != null) 
    			&& (result.limit() == 0)) {
    		result = null;
    	}

    	return result;
    }
}
