package com.meituan.msi.context;

/**
 * {@link ActivityResultCallback} under the name some context methods declare.
 */
public interface CompatMRNScene extends ActivityResultCallback {
}
