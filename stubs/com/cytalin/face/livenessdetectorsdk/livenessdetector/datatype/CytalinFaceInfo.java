// Stand-in for the Cytalin face liveness SDK (CytalinFaceInfo; not the original): the detected face, passed through by the app without reading it.
package com.cytalin.face.livenessdetectorsdk.livenessdetector.datatype;

public class CytalinFaceInfo {
}
