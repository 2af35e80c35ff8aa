/*
 * Extends the base response with a status string and an error object, and judges success from both
 * the status and the inherited data.
 */
package com.meituan.fd.xiaodai.adapter.wm;

/**
 * 延伸baseResponse
 */
public class ApiResponseExtend<D> extends BaseResponse<D> {

    private String status;

    private Error error;

    /**
     * True only when status is exactly "success" and data is non-null. The literal is compared
     * first, so a null status gives false without an exception. For example, status "success" with
     * null data returns false.
     */
    public boolean isSuccess() {
        return "success".equals(status) && data != null;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public static class Error {
        private int code;
        private int level;

        private String message;

        private String type;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
