// Stand-in for the Cytalin face liveness SDK (IIndependentLivenessStatusListener; not the original): the success event the app implements.
package com.cytalin.face.livenessdetectorsdk.livenessdetector;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.CytalinFaceInfo;

public interface IIndependentLivenessStatusListener {

    void onLivenessSuccess(CytalinFaceInfo faceInfo);
}
