package com.meituan.android.cipstorage;

/**
 * Turns a value into the string that a storage center keeps, and back. Used by the getObject and
 * setObject family of CIPStorageCenter.
 */
public interface ObjectStringConverter<T> {

    T deserializeFromString(String s);

    String serializeAsString(T value);
}
