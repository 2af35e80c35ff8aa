/*
 * Produces an uppercase random UUID string, falling back to a time-plus-random-number id if UUID
 * creation throws.
 */
package com.meituan.android.knb.core.utils;

import android.util.Log;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * ID生成相关工具
 */

public final class IdUtils {

    /**
     * 生成随机UUID，将所有字母转为大写
     * 使用UUID.randomUUID()生成基于随机数的UUID
     *
     * @return 大写的随机UUID字符串
     */
    public static String generateUUID() {
        try {
            UUID uuid = UUID.randomUUID();
            // Gives the standard 36-character form with hex letters in A–F.
            return uuid.toString().toUpperCase();
        } catch (Throwable e) {
            Log.e("IdUtils", "generateRandomUUID failed", e);
            return generateFallbackId();
        }
    }

    /**
     * 生成备用ID，当UUID生成失败时使用
     *
     * @return 备用ID字符串
     */
    private static String generateFallbackId() {
        // Produces text like <millis>_417: current milliseconds, an underscore, then a number from
        // 0 to 999.
        return System.currentTimeMillis() + "_" + new SecureRandom().nextInt(1000);
    }
}
