package com.meituan.android.common.dfingerprint.network;

/**
 * Content types of device fingerprint requests; DFPConfigs.getContentType gives the MIME text.
 */
public enum ContentType {
    application_json
}
