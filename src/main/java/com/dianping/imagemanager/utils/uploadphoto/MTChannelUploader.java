/*
 * Static entry points for starting a photo upload. Every uploadPhoto overload first asks
 * PatchProxy whether a redirect is registered under that method's own key, and if so returns the
 * dispatched result. Otherwise it hands its arguments to the shared MTUploadPhotoService instance
 * and returns that service's UploadPhotoInfo unchanged. The class keeps no state of its own beyond
 * the static changeQuickRedirect hook that each call reads. The overloads differ only in how the
 * upload is described: a bare file name, a file path with a signature and times, a prebuilt
 * UploadToken, an UploadTokenParser, size and header strings, or a full MTUploadPhotoConfig.
 */
package com.dianping.imagemanager.utils.uploadphoto;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MTChannelUploader {
    /**
     * Static hook that each method reads and passes to PatchProxy; nothing in this class assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is loaded, before any uploadPhoto call can run.
        b.a("4f3c0907974fc1b24730859f1383ee48");
    }

    /**
     * Instances carry no state, since every member is static.
     */
    public MTChannelUploader() {
    }

    @Deprecated
    public static UploadPhotoInfo uploadPhoto(String bucket, String serviceName, String token, UploadPhotoListener listener) {
        Object[] args = new Object[]{bucket, serviceName, token, listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When this check passes, the dispatched value replaces the whole body and
        // MTUploadPhotoService is never reached; the same pattern guards every overload under a
        // different key.
        if (PatchProxy.isSupport(args, null, redirect, true, "223c50a24b84abe226a75186c28f2bee", 4611686018427387904L)) {
            return (UploadPhotoInfo) PatchProxy.accessDispatch(args, null, redirect, true, "223c50a24b84abe226a75186c28f2bee");
        }
        return MTUploadPhotoService.getInstance().uploadPhoto(bucket, token, listener);
    }

    @Deprecated
    public static UploadPhotoInfo uploadPhoto(String bucketName, String serviceName, String filePath, UploadPhotoListener uploadListener, String cacheKey, String signature, long expireTime, long tokenLifeTime) {
        Object[] args = new Object[]{bucketName, serviceName, filePath, uploadListener, cacheKey, signature, expireTime, tokenLifeTime};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a0b5e5890c8410ce5e19528a7698573f", 4611686018427387904L)) {
            return (UploadPhotoInfo) PatchProxy.accessDispatch(args, null, redirect, true, "a0b5e5890c8410ce5e19528a7698573f");
        }
        MTUploadPhotoService service = MTUploadPhotoService.getInstance();
        return service.uploadPhoto(bucketName, filePath, uploadListener, cacheKey, signature, expireTime, tokenLifeTime);
    }

    @Deprecated
    public static UploadPhotoInfo uploadPhoto(String bucketName, String serviceName, String filePath, UploadPhotoListener uploadListener, String cacheKey, UploadToken tokenInfo) {
        Object[] args = new Object[]{bucketName, serviceName, filePath, uploadListener, cacheKey, tokenInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2e6088b80bf241db97e3b30f0fd95d75", 4611686018427387904L)) {
            return (UploadPhotoInfo) PatchProxy.accessDispatch(args, null, redirect, true, "2e6088b80bf241db97e3b30f0fd95d75");
        }
        return MTUploadPhotoService.getInstance().uploadPhoto(bucketName, filePath, uploadListener, cacheKey, tokenInfo);
    }

    @Deprecated
    public static UploadPhotoInfo uploadPhoto(String bucketName, String serviceName, String filePath, UploadPhotoListener uploadListener, String cacheKey, UploadTokenParser tokenParser) {
        Object[] args = new Object[]{bucketName, serviceName, filePath, uploadListener, cacheKey, tokenParser};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "370f9d26f132c17551123cf42b58092a", 4611686018427387904L)) {
            return (UploadPhotoInfo) PatchProxy.accessDispatch(args, null, redirect, true, "370f9d26f132c17551123cf42b58092a");
        }
        MTUploadPhotoService service = MTUploadPhotoService.getInstance();
        return service.uploadPhoto(bucketName, filePath, uploadListener, cacheKey, tokenParser);
    }

    /**
     * Passes only the bucket, file name and listener; no token, cache key or signature is supplied
     * from here.
     */
    public static UploadPhotoInfo uploadPhoto(String bucketName, String originalFilename, UploadPhotoListener uploadPhotoListener) {
        Object[] args = new Object[]{bucketName, originalFilename, uploadPhotoListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "80fdbaa741f15d8e3280efdcb7a2a82c", 4611686018427387904L)) {
            return (UploadPhotoInfo) PatchProxy.accessDispatch(args, null, redirect, true, "80fdbaa741f15d8e3280efdcb7a2a82c");
        }
        MTUploadPhotoService service = MTUploadPhotoService.getInstance();
        return service.uploadPhoto(bucketName, originalFilename, uploadPhotoListener);
    }

    /**
     * Passes the V1 credentials as loose values (signature, expiry and lifetime) rather than as an
     * UploadToken object.
     */
    public static UploadPhotoInfo uploadPhoto(String bucketName, String filePath, UploadPhotoListener uploadListener, String cacheKey, String signature, long expireTime, long tokenLifeTime) {
        Object[] args = new Object[]{bucketName, filePath, uploadListener, cacheKey, signature, expireTime, tokenLifeTime};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "74e5f4cf106df4c313900c5c9da2eb84", 4611686018427387904L)) {
            return (UploadPhotoInfo) PatchProxy.accessDispatch(args, null, redirect, true, "74e5f4cf106df4c313900c5c9da2eb84");
        }
        return MTUploadPhotoService.getInstance().uploadPhoto(bucketName, filePath, uploadListener, cacheKey, signature, expireTime, tokenLifeTime);
    }

    /**
     * Passes a prebuilt UploadToken through as is, together with the cache key.
     */
    public static UploadPhotoInfo uploadPhoto(String bucketName, String filePath, UploadPhotoListener uploadListener, String cacheKey, UploadToken uploadToken) {
        Object[] args = new Object[]{bucketName, filePath, uploadListener, cacheKey, uploadToken};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "762286468a1cd6abd1cb79744e22aa10", 4611686018427387904L)) {
            return (UploadPhotoInfo) PatchProxy.accessDispatch(args, null, redirect, true, "762286468a1cd6abd1cb79744e22aa10");
        }
        MTUploadPhotoService service = MTUploadPhotoService.getInstance();
        return service.uploadPhoto(bucketName, filePath, uploadListener, cacheKey, uploadToken);
    }

    public static UploadPhotoInfo uploadPhoto(String bucketName, String filePath, UploadPhotoListener uploadListener, String cacheKey, UploadTokenParser tokenParser) {
        Object[] args = new Object[]{bucketName, filePath, uploadListener, cacheKey, tokenParser};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "cece3334c6e00d42ba127dd37804b673", 4611686018427387904L)) {
            return (UploadPhotoInfo) PatchProxy.accessDispatch(args, null, redirect, true, "cece3334c6e00d42ba127dd37804b673");
        }
        MTUploadPhotoService service = MTUploadPhotoService.getInstance();
        return service.uploadPhoto(bucketName, filePath, uploadListener, cacheKey, tokenParser);
    }

    /**
     * Delegates to the same seven-argument service method as the next overload, with extraInfo
     * fixed to null. Calling this one therefore behaves like calling the next with a null last
     * argument.
     */
    public static UploadPhotoInfo uploadPhoto(String bucketName, String originalFilename, UploadPhotoListener uploadPhotoListener, String fileSizeLimit, String filePath, String customHeaderDes) {
        Object[] args = new Object[]{bucketName, originalFilename, uploadPhotoListener, fileSizeLimit, filePath, customHeaderDes};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "80280f287bc87a68628db4d204fef3ff", 4611686018427387904L)) {
            return (UploadPhotoInfo) PatchProxy.accessDispatch(args, null, redirect, true, "80280f287bc87a68628db4d204fef3ff");
        }
        return MTUploadPhotoService.getInstance().uploadPhoto(bucketName, originalFilename, uploadPhotoListener, fileSizeLimit, filePath, customHeaderDes, (String)null);
    }

    public static UploadPhotoInfo uploadPhoto(String bucketName, String originalFilename, UploadPhotoListener uploadPhotoListener, String fileSizeLimit, String filePath, String customHeaderDes, String extraInfo) {
        Object[] args = new Object[]{bucketName, originalFilename, uploadPhotoListener, fileSizeLimit, filePath, customHeaderDes, extraInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bc4a6990d995ddfb923808cb27e6f20b", 4611686018427387904L)) {
            return (UploadPhotoInfo) PatchProxy.accessDispatch(args, null, redirect, true, "bc4a6990d995ddfb923808cb27e6f20b");
        }
        return MTUploadPhotoService.getInstance().uploadPhoto(bucketName, originalFilename, uploadPhotoListener, fileSizeLimit, filePath, customHeaderDes, extraInfo);
    }

    /**
     * Everything except the cache key travels inside the MTUploadPhotoConfig, as assembled by
     * MTUploadPhotoConfig.Builder.
     */
    public static UploadPhotoInfo uploadPhoto(String cacheKey, MTUploadPhotoConfig config) {
        Object[] args = new Object[]{cacheKey, config};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f233fab01db34d4019f0d70577e21f01", 4611686018427387904L)) {
            return (UploadPhotoInfo) PatchProxy.accessDispatch(args, null, redirect, true, "f233fab01db34d4019f0d70577e21f01");
        }
        return MTUploadPhotoService.getInstance().uploadPhoto(cacheKey, config);
    }
}
