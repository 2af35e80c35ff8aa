/*
 * Holds the module's error codes as Int compile-time constants, each named after its own value and
 * grouped by leading digits.
 */
package com.meituan.ai.speech.fusetts.error

// Numeric error codes used by the fuse TTS module
object ErrorCodes {

    /**
     * These two codes sit outside the 605xxx range that every other constant here uses.
     */
    const val ERROR_CODE_100503: Int = 100503
    const val ERROR_CODE_100103: Int = 100103

    /**
     * Values are sparse: 605102 and 605421, among others, have no constant here.
     */
    const val ERROR_CODE_605001: Int = 605001
    const val ERROR_CODE_605002: Int = 605002

    /**
     * Since each name repeats its value, a changed value needs a matching rename, or callers will
     * read a misleading name.
     */
    const val ERROR_CODE_605101: Int = 605101
    const val ERROR_CODE_605103: Int = 605103
    const val ERROR_CODE_605104: Int = 605104
    const val ERROR_CODE_605105: Int = 605105
    const val ERROR_CODE_605106: Int = 605106

    const val ERROR_CODE_605201: Int = 605201

    const val ERROR_CODE_605301: Int = 605301
    const val ERROR_CODE_605302: Int = 605302
    const val ERROR_CODE_605303: Int = 605303

    /**
     * Subgroups start at round offsets such as 605320, 605350 and 605410 rather than continuing
     * the previous run.
     */
    const val ERROR_CODE_605320: Int = 605320
    const val ERROR_CODE_605321: Int = 605321
    const val ERROR_CODE_605322: Int = 605322
    const val ERROR_CODE_605323: Int = 605323
    const val ERROR_CODE_605324: Int = 605324
    const val ERROR_CODE_605325: Int = 605325

    const val ERROR_CODE_605350: Int = 605350
    const val ERROR_CODE_605351: Int = 605351
    const val ERROR_CODE_605352: Int = 605352
    const val ERROR_CODE_605353: Int = 605353

    const val ERROR_CODE_605401: Int = 605401

    const val ERROR_CODE_605410: Int = 605410
    const val ERROR_CODE_605411: Int = 605411
    const val ERROR_CODE_605412: Int = 605412
    const val ERROR_CODE_605413: Int = 605413
    const val ERROR_CODE_605414: Int = 605414
    const val ERROR_CODE_605415: Int = 605415
    const val ERROR_CODE_605416: Int = 605416
    const val ERROR_CODE_605420: Int = 605420

    const val ERROR_CODE_605422: Int = 605422
    const val ERROR_CODE_605423: Int = 605423
    const val ERROR_CODE_605424: Int = 605424
    const val ERROR_CODE_605425: Int = 605425
    const val ERROR_CODE_605501: Int = 605501
    const val ERROR_CODE_605502: Int = 605502
}
