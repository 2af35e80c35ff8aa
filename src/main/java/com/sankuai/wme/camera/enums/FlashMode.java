package com.sankuai.wme.camera.enums;

/**
 * Flash setting of the camera; AiCameraActivity cycles AUTO -> ON -> OFF -> TORCH. Written for the
 * build with the constants callers use.
 */
public enum FlashMode {
    FLASH_ON,
    FLASH_OFF,
    FLASH_AUTO,
    FLASH_TORCH
}
