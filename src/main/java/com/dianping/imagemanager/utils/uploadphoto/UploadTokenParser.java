package com.dianping.imagemanager.utils.uploadphoto;

/**
 * Supplies the V1 upload token when an upload needs one, e.g. by asking the caller's server.
 */
public interface UploadTokenParser {

    UploadToken getUploadToken();
}
