package com.meituan.elsa.effect.constants;

/**
 * Result codes of the effect renderer. Written for the build from its callers: no version of it
 * exists in the tree. Success is 0, as the native calls return 0 on success; the two error values
 * are guesses (not taken from the original).
 */
public enum ElsaErrorCode {
    ELSA_ERROR_SUCCESS(0),
    ELSA_ERROR_INVALID_ARGUMENT(-1),
    ELSA_ERROR_INVALID_HANDLE(-2);

    private final int code;

    ElsaErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
