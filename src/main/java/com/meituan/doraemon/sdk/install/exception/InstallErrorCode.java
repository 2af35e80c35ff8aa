package com.meituan.doraemon.sdk.install.exception;

/**
 * Why installing a mini app package failed, with the code and message reported to callers.
 */
public enum InstallErrorCode {
    PACKAGE_NOT_FOUND_ERROR(1001, "package not found"),
    DOWNLOAD_FAILED_ERROR(1002, "package download failed"),
    INSTALL_PACKAGE_VALID_ERROR(1003, "package verification failed"),
    INSTALL_PACKAGE_UNZIP_ERROR(1004, "package unzip failed"),
    CODE_PACKAGE_UNZIP_ERROR(1005, "code package unzip failed"),
    INSTALL_FAILED_ERROR(1006, "install failed");

    private final int code;
    private final String message;

    InstallErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
