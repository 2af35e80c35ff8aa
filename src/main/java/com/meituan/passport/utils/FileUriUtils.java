/*
 * Builds content URIs for this app's own FileProvider, recognises URIs that carry that provider's
 * authority, and copies the bytes behind any URI into a local file. The authority is the running
 * package name plus a fixed suffix. getFileUri and isOwnProviderUri both derive it from the same
 * global context, so a URI made by one passes the other's check. copyUriToFile reads through a
 * privacy content resolver obtained with a privacy key rather than through the plain resolver.
 */
package com.meituan.passport.utils;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSource;
import okio.Okio;

public final class FileUriUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1718753136874237859L);
    }

    /**
     * Recomputed on every call from the context in ContextHolder. It must equal the provider
     * authority declared in the manifest, or FileProvider cannot resolve it.
     */
    private static String getFileProviderAuthority() {
        return ContextHolder.getContext().getPackageName() + ".MeituanPassportFileProvider";
    }

    /**
     * True only when the scheme is content and the authority matches exactly, so file: URIs and
     * other apps' providers give false. TextUtils.equals also copes with a null authority.
     */
    public static boolean isOwnProviderUri(@NonNull Uri uri) {

        String authority = getFileProviderAuthority();
        return "content".equals(uri.getScheme())
                && TextUtils.equals(authority, uri.getAuthority());
    }


    /**
     * 将uri转化成指定文件
     * 不对该uri是否符合当前包的FileProvider做限制
     */
    public static void copyUriToFile(Uri uri, File file, @Nullable String privacyKey) throws IOException {

        InputStream inputStream = null;
        FileOutputStream out = null;
        try {
            // A null or empty key falls back to a fixed default key.
            if (android.text.TextUtils.isEmpty(privacyKey)) {
                privacyKey = "pt-b1e231683c593300";
            }
            PrivacyContentResolver resolver = Privacy.createContentResolver(ContextHolder.getContext(), privacyKey);
            if (resolver == null) {
                throw new IOException("PrivacyContentResolver is null");
            }
            File parent = file.getParentFile();
            if (!parent.exists()) {
                if (!parent.mkdirs()) {
                    throw new IOException("创建文件夹失败, path = " + file.getParent());
                }
            }

            // An existing file is kept here, then truncated when FileOutputStream opens it, so old
            // contents are replaced, not appended.
            if (!file.exists() && !file.createNewFile()) {
                throw new IOException("创建文件失败, path = " + file.getAbsolutePath());
            }
            inputStream = resolver.openInputStream(uri);
            if (null == inputStream) {
                throw new IOException("copyUri InputStream is null");
            }
            out = new FileOutputStream(file);
            BufferedSource buffer = Okio.buffer(Okio.source(inputStream));
            // readAll copies every byte from the input until the end of the stream.
            buffer.readAll(Okio.sink(out));
        } finally {
            // Runs on every exit path. Either stream may still be null here if an earlier step
            // threw.
            Utils.closeQuietly(inputStream);
            Utils.closeQuietly(out);
        }
    }

    /**
     * FileProvider throws IllegalArgumentException if the file lies outside the paths configured
     * for this authority.
     */
    public static Uri getFileUri(File file) {
        return FileProvider.getUriForFile(
                ContextHolder.getContext(),
                getFileProviderAuthority(),
                file
        );
    }

}
