/*
 * On Android 10 (API 29) only, wrapBundle moves every entry of a state Bundle into a fresh Bundle
 * held by a BundleWrapper, stored under one CharSequence key, and unwrapBundle puts those entries
 * back. If the same wrapper object comes back, its bundle field is used directly. If the value
 * comes back as another CharSequence, its text is taken as the output of toString, which writes
 * the inner Bundle to a Parcel and Base64-encodes the bytes, and decodeBundle reverses those
 * steps. As a CharSequence the wrapper reports zero length and no characters.
 */
package com.sankuai.mtflutter.mt_flutter_route.container;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

import com.meituan.android.paladin.Paladin;

/**
 * 在Android 10 (API 29)上把要保存的Bundle包装成CharSequence，恢复时再解出
 */
public class BundleWrapper implements CharSequence {
    static {
        Paladin.record(583477744937162049L);
    }

    /**
     * Single key that holds the wrapper while the Bundle is wrapped, and that unwrapBundle looks
     * for.
     */
    public static final String BAD_PARCELABLE_KEY = "BadParcelableFix";

    /**
     * Holds the moved entries; when it is null, toString gives an empty string.
     */
    public Bundle bundle;

    private BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public String toString() {
        // Encoding runs on each call, so the text always reflects the bundle's current entries.
        return bundle == null ? "" : encodeBundle(bundle);
    }

    @Override
    public final int length() {
        return emptyLength();
    }

    @Override
    public char charAt(int index) {
        return charAtStub(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return "";
    }

    public static void wrapBundle(Bundle toBeSaved) {
        // The check is for API 29 exactly, so no other version wraps or unwraps.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            Bundle temp = new Bundle();
            // The copy must come before clear(), otherwise the wrapper would hold nothing;
            // afterwards toBeSaved holds only the wrapper key.
            temp.putAll(toBeSaved);
            toBeSaved.clear();
            toBeSaved.putCharSequence(BAD_PARCELABLE_KEY, new BundleWrapper(temp));
        }
    }

    public static void unwrapBundle(Bundle restored) {
        // Both checks are needed: the key is missing when state was saved on another version or
        // without wrapping.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                && restored.containsKey(BAD_PARCELABLE_KEY)) {
            CharSequence parcel = restored.getCharSequence(BAD_PARCELABLE_KEY);
            Bundle delegate;
            if (parcel instanceof BundleWrapper) {
                delegate = ((BundleWrapper) parcel).bundle;
            } else {
                delegate = decodeBundle(parcel.toString());
            }
            // The wrapper key is removed before the entries are copied back, so afterwards the
            // Bundle looks as it did before wrapBundle.
            restored.remove(BAD_PARCELABLE_KEY);
            restored.putAll(delegate);
        }
    }

    private String encodeBundle(Bundle bundle) {
        return Base64.encodeToString(marshallBundle(bundle), Base64.DEFAULT);
    }

    private byte[] marshallBundle(Bundle bundle) {
        Parcel bundleParcel = Parcel.obtain();
        bundleParcel.writeBundle(bundle);
        byte[] result = bundleParcel.marshall();
        // The Parcel goes back to the pool only after marshall() has copied out its bytes.
        bundleParcel.recycle();
        return result;
    }

    private static Bundle decodeBundle(String base64EncodedBundle) {
        byte[] decodeBytes = Base64.decode(base64EncodedBundle, Base64.DEFAULT);
        return unmarshallBundle(decodeBytes);
    }

    private static Bundle unmarshallBundle(byte[] marshalledBytes) {
        Parcel bundleParcel = Parcel.obtain();
        bundleParcel.unmarshall(marshalledBytes, 0, marshalledBytes.length);
        // unmarshall leaves the read position at the end of the data, so it is rewound before
        // readBundle.
        bundleParcel.setDataPosition(0);
        // This class's loader is used so that custom Parcelable or Serializable values in the
        // Bundle can be resolved.
        Bundle bundle = bundleParcel.readBundle(BundleWrapper.class.getClassLoader());
        bundleParcel.recycle();
        return bundle;
    }

    private char charAtStub(int index) {
        return 0;
    }

    private int emptyLength() {
        return 0;
    }
}
