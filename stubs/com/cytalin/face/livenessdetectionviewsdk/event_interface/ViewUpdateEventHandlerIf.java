// Stand-in for the Cytalin face liveness SDK (ViewUpdateEventHandlerIf; not the original): the screen-side events of a verification, with the members the app implements.
package com.cytalin.face.livenessdetectionviewsdk.event_interface;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.CytalinFaceInfo;
import com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;
import com.cytalin.face.livenessdetectorsdk.prestartvalidator.datatype.PrestartDetectionFrame;

import java.util.ArrayList;

public interface ViewUpdateEventHandlerIf {

    void onInitializeSucc();

    void onInitializeFail(Throwable e);

    void onPrestartSuccess(LivenessDetectionFrames framePkg, CytalinFaceInfo faceInfo);

    void onPrestartFrameDetected(PrestartDetectionFrame frame, int state, CytalinFaceInfo faceInfo, ArrayList<Integer> actionList);

    void onPrestartFail(int reason);

    void onLivenessSuccess(LivenessDetectionFrames framePkg, CytalinFaceInfo faceInfo);

    void onLivenessFail(int retCode, LivenessDetectionFrames framePkg);

    void onActionChanged(int livenessIndex, int livenessCount, int actionType, int timeoutSeg, CytalinFaceInfo faceInfo);

    void onFrameDetected(int lastFrameState, int occlusionState, int faceMatchState, int timeLeftInMillisecond,
                         CytalinFaceInfo faceInfo, ArrayList<Integer> faceRects);
}
