package com.sankuai.wme.camera.enums;

/**
 * Which size a camera size query is about (CameraManager2.getSize / getSizeMap). Written for the
 * build with the constants callers use.
 */
public enum CameraSizeFor {
    SIZE_FOR_PREVIEW,
    SIZE_FOR_PICTURE
}
