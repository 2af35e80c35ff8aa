/*
 * Answers questions about the device's media codecs: whether an encoder or decoder handles a MIME
 * type, whether such a codec advertises a given profile, which type and direction pairs exist, and
 * which regular codecs, by name, handle a type. Each static method first asks PatchProxy whether a
 * patch handles the call and, if so, returns its result unchanged. Otherwise it walks the codec
 * list afresh on every call, so no state is kept between calls. CodecType carries one MIME name
 * with its encoder flag.
 */
package com.dianping.video.videofilter.transcoder.utils;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CodecCIUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class CodecType {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean isEncoder;
        public String mimeTypeName;


        public CodecType(String mimeTypeName, boolean isEncoder) {
            this.mimeTypeName = mimeTypeName;
            this.isEncoder = isEncoder;
        }

        /**
         * Overload taking CodecType, not an override of Object.equals(Object), so List.contains
         * and hash-based collections still compare by identity; hashCode is not overridden. A null
         * argument throws NullPointerException.
         */
        public boolean equals(CodecType obj) {
            Object[] objArr = {obj};
            ChangeQuickRedirect changeQuickRedirect = CodecType.changeQuickRedirect;
            boolean z = true;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                    "e6af1f7deb3848da9979aa6674c670ca", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "e6af1f7deb3848da9979aa6674c670ca")).booleanValue();
            }
            // compareTo returning nonzero means any difference, case included: "video/avc" and
            // "video/AVC" are unequal, as are equal names with different directions.
            if (this.mimeTypeName.compareTo(obj.mimeTypeName) != 0 || this.isEncoder != obj.isEncoder) {
                z = false;
            }
            return z;
        }
    }

    static {
        Paladin.record(-8222164927712922869L);
    }

    public static boolean checkProfileSupported(String mimeType, boolean isEncoder, int profile) {
        // The boolean is boxed as a Byte, 1 or 0, so the patch hook receives every argument as an
        // Object.
        Object[] objArr = {mimeType, new Byte(isEncoder ? (byte) 1 : (byte) 0), new Integer(profile)};
        ChangeQuickRedirect changeQuickRedirect = CodecCIUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "f38c26889cbd57008cfdfee522a0bb5b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "f38c26889cbd57008cfdfee522a0bb5b")).booleanValue();
        }


        MediaCodecInfo codecInfo = null;
        // Index-based static API; getCodecCount is called again at each loop test.
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            codecInfo = MediaCodecList.getCodecInfoAt(i);
            String[] types = codecInfo.getSupportedTypes();
            // Only codecs whose direction matches the request are inspected; a decoder never
            // satisfies an encoder query.
            if (isEncoder == codecInfo.isEncoder()) {
                for (int j = 0; j < types.length; j++) {
                    if (types[j].compareTo(mimeType) == 0) {
                        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(types[j]);
                        MediaCodecInfo.CodecProfileLevel[] codecProfiles = capabilities.profileLevels;
                        // Matches the profile constant only, ignoring level; e.g. asking for
                        // AVCProfileHigh on "video/avc" returns true at the first codec of that
                        // direction listing it, and false only after every codec has been checked.
                        for (int k = 0; k < codecProfiles.length; k++)
                            if (codecProfiles[k].profile == profile) {
                                return true;
                            }
                    }
                }
            }
        }

        return false;
    }

    public static boolean checkFormatSupported(String mimeType, boolean isEncoder) {
        Object[] objArr = {mimeType, new Byte(isEncoder ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = CodecCIUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "cb879fdd0596f6365f20f47606ae0188", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "cb879fdd0596f6365f20f47606ae0188")).booleanValue();
        }


        MediaCodecInfo codecInfo = null;
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            codecInfo = MediaCodecList.getCodecInfoAt(i);
            String[] types = codecInfo.getSupportedTypes();
            if (isEncoder == codecInfo.isEncoder()) {
                for (int j = 0; j < types.length; j++) {
                    // Stops at the first codec of the requested direction listing the type,
                    // without checking profiles or capabilities.
                    if (types[j].equals(mimeType)) {
                        return true;
                    }

                }
            }
        }

        return false;
    }

    public static List<CodecType> getSupportedCodecTypes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CodecCIUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "97e7201d1bca367ea4619857371edd97", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "97e7201d1bca367ea4619857371edd97");
        }


        int count = MediaCodecList.getCodecCount();
        // count sets only the initial capacity; the list grows past it when a codec lists several
        // types.
        List<CodecType> supportedTypes = new ArrayList<>(count);
        MediaCodecInfo codecInfo = null;

        for (int i = 0; i < count; i++) {
            codecInfo = MediaCodecList.getCodecInfoAt(i);
            String[] types = codecInfo.getSupportedTypes();
            boolean encoder = codecInfo.isEncoder();
            // One entry per codec and type, so two decoders for "video/avc" yield two entries that
            // are equal under CodecType.equals; nothing is deduplicated.
            for (int j = 0; j < types.length; j++) {
                CodecType ct = new CodecType(types[j], encoder);
                supportedTypes.add(ct);
            }
        }
        return supportedTypes;
    }


    public static List<String> getSupportedCodecsbyMimeType(String mimeType, boolean isEncoder) {
        Object[] objArr = {mimeType, new Byte(isEncoder ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = CodecCIUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "48c96d466390bfcddfac69bca910803b", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "48c96d466390bfcddfac69bca910803b");
        }


        List<String> supportedTypes = new ArrayList<>();


        // Instance API restricted to REGULAR_CODECS, unlike the index-based walk the other methods
        // use.
        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);

        MediaCodecInfo[] infoList = list.getCodecInfos();
        for (MediaCodecInfo info : infoList) {

            if (isEncoder == info.isEncoder()) {
                String[] types = info.getSupportedTypes();
                for (int j = 0; j < types.length; j++) {
                    if (types[j].equals(mimeType)) {

                        supportedTypes.add(info.getName());
                        // Stops scanning this codec's types once matched, so each codec name is
                        // added at most once; names keep list order, and the list is empty when no
                        // codec matches.
                        break;

                    }

                }
            }

        }
        return supportedTypes;

    }
}
