package com.meituan.msi.api.component.camera.cameralmode;

/**
 * Why a photo could not be taken: CAMERA_NOT_READY, TAKE_PICTURE_FAILED, IS_CAPTURING,
 * IS_RECORDING, NOT_PREVIEW or CAMERA_NOT_RUNNING.
 */
public class TakePictureException extends Exception {

    private final String code;

    public TakePictureException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
