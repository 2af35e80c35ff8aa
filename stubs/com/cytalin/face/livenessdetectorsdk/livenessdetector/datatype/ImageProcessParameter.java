// Stand-in for the Cytalin face liveness SDK (ImageProcessParameter; not the original): how preview frames are prepared for the detector, which this stand-in does not run.
package com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype;

public class ImageProcessParameter {

    public ImageProcessParameter(boolean shouldFlip, float scale, int cropMode, int rotation) {
    }
}
