package com.dianping.imagemanager.utils.uploadphoto;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.mss.model.ApiResponse2;
import com.meituan.android.mss.net.MssBaseRequest;
import com.meituan.android.mss.utils.MssEndpoint;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads photos to the Meituan image service (Venus) of a bucket. The photo is first prepared by
 * UploadPhotoService (size, EXIF, format), then sent as the multipart "file" part to
 * {venus url}/{bucket}, signed with a V1 upload token: its signature as Authorization and its
 * expiry time as Time, as the Venus requests of the MSS client are. Tokens given with a cache key
 * are kept, so a later upload under the same key reuses the freshest valid one. Uploads block;
 * call them off the main thread.
 */
public class MTUploadPhotoService extends UploadPhotoService {

    private static final int ERROR_CODE_TOKEN_V2_NOT_SUPPORTED = -6007;
    private static final int ERROR_CODE_UPLOAD_FAILED = -6008;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private static final MTUploadPhotoService INSTANCE = new MTUploadPhotoService();

    private final Map<String, UploadToken> tokenCache = new ConcurrentHashMap<>();

    public static MTUploadPhotoService getInstance() {
        return INSTANCE;
    }

    /**
     * The token to use for cacheKey: the given one if it is fresher than the kept one, else the
     * kept one while it is still valid.
     */
    private UploadToken resolveToken(String cacheKey, UploadToken token) {
        if (TextUtils.isEmpty(cacheKey)) {
            return token;
        }
        UploadToken cached = tokenCache.get(cacheKey);
        if (token != null && token.isFresherThan(cached)) {
            tokenCache.put(cacheKey, token);
            return token;
        }
        return cached != null && cached.isValid() ? cached : token;
    }

    /** Upload without a token; it fails unless the bucket needs none. */
    @Override
    public UploadPhotoInfo uploadPhoto(String bucketName, String filePath, UploadPhotoListener listener) {
        return uploadPhoto(filePath, new MTUploadPhotoConfig.Builder(bucketName, null)
                .setUploadPhotoListener(listener).build());
    }

    @Override
    public UploadPhotoInfo uploadPhoto(String path, String user, int processOption, UploadPhotoListener listener) {
        return uploadPhoto(path, new MTUploadPhotoConfig.Builder(null, user)
                .setProcessOption(processOption).setUploadPhotoListener(listener).build());
    }

    public UploadPhotoInfo uploadPhoto(String bucketName, String filePath, UploadPhotoListener listener, String cacheKey,
                                       String signature, long expireTime, long tokenLifeTime) {
        return uploadPhoto(bucketName, filePath, listener, cacheKey, new UploadToken(signature, expireTime, tokenLifeTime));
    }

    public UploadPhotoInfo uploadPhoto(String bucketName, String filePath, UploadPhotoListener listener, String cacheKey,
                                       UploadToken uploadToken) {
        return uploadPhoto(filePath, new MTUploadPhotoConfig.Builder(bucketName, null)
                .setUploadTokenV1(resolveToken(cacheKey, uploadToken))
                .setUploadPhotoListener(listener).build());
    }

    public UploadPhotoInfo uploadPhoto(String bucketName, String filePath, UploadPhotoListener listener, String cacheKey,
                                       UploadTokenParser tokenParser) {
        MTUploadPhotoConfig.Builder builder = new MTUploadPhotoConfig.Builder(bucketName, null)
                .setUploadTokenParser(tokenParser).setUploadPhotoListener(listener);
        UploadToken cached = resolveToken(cacheKey, null);
        if (cached != null) {
            builder.setUploadTokenV1(cached);
        }
        return uploadPhoto(filePath, builder.build());
    }

    /**
     * Upload of filePath under originalFilename as the stored name. fileSizeLimit, customHeaderDes
     * and extraInfo are description fields for the service and do not change the upload here.
     */
    public UploadPhotoInfo uploadPhoto(String bucketName, String originalFilename, UploadPhotoListener listener,
                                       String fileSizeLimit, String filePath, String customHeaderDes, String extraInfo) {
        return uploadPhoto(TextUtils.isEmpty(filePath) ? originalFilename : filePath,
                new MTUploadPhotoConfig.Builder(bucketName, null).customizeFilename(originalFilename)
                        .setUploadPhotoListener(listener).build());
    }

    /**
     * Uploads the photo at filePath with all settings from config.
     */
    public UploadPhotoInfo uploadPhoto(String filePath, MTUploadPhotoConfig config) {
        MTUploadTask task = new MTUploadTask(filePath, config);
        task.setMaxSize(config.maxWidth, config.maxHeight);
        task.disableExifProcess(config.disableExifProcess);
        return task.upload(config.processOption);
    }

    private static final class MTUploadTask extends UploadTask {

        private final MTUploadPhotoConfig config;
        private UploadToken token;

        MTUploadTask(String path, MTUploadPhotoConfig config) {
            super(path, config.user, config.uploadPhotoListener);
            this.config = config;
        }

        @Override
        public boolean verifyToken() {
            if (!config.isV1) {
                return !TextUtils.isEmpty(config.clientId) && !TextUtils.isEmpty(config.userToken);
            }
            token = config.uploadToken;
            if ((token == null || !token.isValid()) && config.uploadTokenParser != null) {
                token = config.uploadTokenParser.getUploadToken();
            }
            return token != null && token.isValid();
        }

        @Override
        public void execUpload(File inputFile, UploadPhotoInfo uploadPhotoInfo) {
            if (!config.isV1) {
                notifyError(uploadPhotoInfo, ERROR_CODE_TOKEN_V2_NOT_SUPPORTED, "V2 upload token is not supported");
                return;
            }
            String baseUrl = new MssEndpoint(null, true, MssBaseRequest.RequestType.Venus).getUrl(MssBaseRequest.RequestType.Venus);
            Uri.Builder uriBuilder = Uri.parse(baseUrl + "/" + config.bucket).buildUpon()
                    .appendQueryParameter("isHttps", "true");
            if (!TextUtils.isEmpty(config.customizeFilename)) {
                uriBuilder.appendQueryParameter("filename", config.customizeFilename);
            }
            String type = TextUtils.isEmpty(uploadPhotoInfo.fileTypeExtension) ? "jpg" : uploadPhotoInfo.fileTypeExtension;
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/" + ("jpg".equals(type) ? "jpeg" : type)), inputFile);
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", inputFile.getName(), fileBody).build();
            Request request = new Request.Builder().url(uriBuilder.build().toString())
                    .addHeader("Authorization", token.signature)
                    .addHeader("Time", String.valueOf(token.expiredTime))
                    .post(body).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                byte[] bytes = response.body() != null ? response.body().bytes() : new byte[0];
                ApiResponse2 result = ApiResponse2.parse(bytes);
                if (!result.success || TextUtils.isEmpty(result.originalLink)) {
                    notifyError(uploadPhotoInfo, ERROR_CODE_UPLOAD_FAILED,
                            "upload failed: http " + response.code() + ", " + result.errorType + ", " + result.errorMessage);
                    return;
                }
                uploadPhotoInfo.photoUrl = result.originalLink;
                uploadPhotoInfo.photoKey = Uri.parse(result.originalLink).getLastPathSegment();
                if (listener != null) {
                    listener.onUploadSucceed(result.originalLink);
                }
            } catch (Exception e) {
                notifyError(uploadPhotoInfo, ERROR_CODE_UPLOAD_FAILED, "upload failed: " + e.getMessage());
            }
        }
    }
}
