/*
 * Holds fixed key material and shared static lists, with no methods: a hex public-key modulus and
 * exponent, a numeric key id, a mutable list of hash entries and a final accelerometer list that
 * the static initializer creates empty.
 */
package com.sankuai.meituan.fingerprint;

import com.meituan.android.common.fingerprint.info.AccelerometerInfo;
import com.meituan.android.common.fingerprint.info.HashInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public final class FingerprintData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String publicKeyModulus = "B1702B117B3A15549831F3FE312F6CCE93361E3006737CCEE7476F0988B10D004215BF4D5E1A8D8D087F4676AF0926F2083627694C895D289862CB36C7EDAE1AE13EEF8D7B6D9A2C27956F86B44926C2C5EC462750CF17D99F33923EE1BE91965989F420DB17BD84AB36D5EF2F3F92A76D07D574C0B9BE6BB92B149C85466D2B8E418129C80460FF2744E16C2F1039C052382AF8D11EE0F44D0F13773B2428CCA5059835E60B76313024CBCA184DAC496631327FBE38826AB50CB65F641453D81ED229B3B163970852D89D2E2559210B3184C1A87F82841589DC11F1F15E53D895790CC88C12126C0E74FD9B2BD25CC3632044DE7E5ED0300BA6B22C6EA1796D";
    public static final String publicKeyExponent = "010001";
    public static final int keyId = 428410883;
    /**
     * Not final and never assigned in this class, so it stays null until other code sets it, and
     * readers must handle null.
     */
    public static List<HashInfo> hashInfos;
    public static final List<AccelerometerInfo> accelerometerInfos;

    static {
        Paladin.record(4823408746589267439L);
        // The reference is final, but the ArrayList is unsynchronized and its contents can still
        // change.
        accelerometerInfos = new ArrayList<>();
    }
}
