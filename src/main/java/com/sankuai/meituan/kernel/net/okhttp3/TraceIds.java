/*
 * Builds a numeric trace id by turning a random UUID string into its two 64-bit halves and XOR-ing
 * them, returned as decimal text; a malformed UUID string yields 0.
 */
package com.sankuai.meituan.kernel.net.okhttp3;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.sankuai.meituan.kernel.net.base.NetBaseConfig;

import java.util.UUID;

/**
 * TraceId生成器
 */
public final class TraceIds {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7996587093626172702L);
    }

    /**
     * 获取TraceId
     */
    public static String generateTraceId() {
        // When PatchProxy reports support for this method, its dispatched result is returned
        // instead of running the body.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1fbeb43946ea37dfd80f004d07d3e1a9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1fbeb43946ea37dfd80f004d07d3e1a9");
        }
        // 获取UUID
        String uuid = UUID.randomUUID().toString();
        // 将UUID转成高低位long
        long longTraceId = parseUuidToLong(uuid);
        if (NetBaseConfig.isDebug()) {
            System.out.println("generateTraceId: " + longTraceId);
        }
        // The id is a signed long, so the text may start with '-'.
        return String.valueOf(longTraceId);
    }

    private static long parseUuidToLong(String uuid) {
        if (PatchProxy.isSupport(new Object[]{uuid}, null, changeQuickRedirect, true, "b375a39ce7b5fe3b49ce89775d87e9f7", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{uuid}, null, changeQuickRedirect, true, "b375a39ce7b5fe3b49ce89775d87e9f7");
        }
        final int len = uuid.length();
        final long INVALID = 0;
        // UUID.toString always gives 36 characters, so from generateTraceId this path is not
        // taken.
        if (36 != len) {
            return INVALID;
        }
        long msb = 0, lsb = 0;
        for (int i = 0; i < len; i++) {
            int b = uuid.charAt(i);
            // Positions 8, 13, 18 and 23 are the dashes of the canonical 8-4-4-4-12 layout.
            if (i == 8 || i == 13 || i == 18 || i == 23) {
                if (b != '-') return INVALID;
                continue;
            }
            // "0"~"9" 48-57
            // "Aa"~"Ff" 65-70 97-102
            if (b >= 65 && b <= 70) {
                b -= (65 - 10); // A~F 10-15
            } else if (b >= 97 && b <= 102) {
                b -= (97 - 10); // a~f 10-15
            } else if (b >= 48 && b <= 57) {
                b -= 48; // 0~9 0-9
            } else {
                return INVALID;
            }
            // Characters 0-17 hold 16 hex digits, exactly 64 bits shifted into msb; the remaining
            // 16 digits fill lsb.
            if (i < 18) {
                msb = (msb << 4) + b;
            } else {
                lsb = (lsb << 4) + b;
            }
        }
        // 高低位取异或
        return msb ^ lsb;
    }

}
