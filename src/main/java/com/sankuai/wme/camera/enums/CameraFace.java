package com.sankuai.wme.camera.enums;

/**
 * Which camera is in use. Written for the build (no constant is named by callers in this tree;
 * the two faces are the usual rear/front pair - guess).
 */
public enum CameraFace {
    FACE_REAR,
    FACE_FRONT
}
