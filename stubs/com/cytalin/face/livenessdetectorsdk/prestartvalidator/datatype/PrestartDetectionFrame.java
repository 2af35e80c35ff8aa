// Stand-in for the Cytalin face liveness SDK (PrestartDetectionFrame; not the original): a frame of the pre-start check, passed through by the app.
package com.cytalin.face.livenessdetectorsdk.prestartvalidator.datatype;

public class PrestartDetectionFrame {
}
