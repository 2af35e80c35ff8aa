package com.dianping.imagemanager.imagedecode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.dianping.imagemanager.base.IMBaseEnvironment;
import com.dianping.imagemanager.utils.BitmapUtils;
import com.dianping.imagemanager.utils.ImageTypeHelper;
import com.meituan.android.privacy.interfaces.Privacy;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes from a content:// URI through a file descriptor opened with the privacy-checked content
 * resolver; token names the caller for that check. Each step opens and closes its own descriptor.
 */
public class FileDescriptorDecodeTask extends DecodeTask {

    public final String rawPath;
    public String token;

    public FileDescriptorDecodeTask(String path, String token) {
        this.rawPath = path;
        this.token = token;
        dataType = 0;
    }

    public FileDescriptorDecodeTask(String path) {
        this(path, "");
    }

    private ParcelFileDescriptor open() throws IOException {
        return Privacy.createContentResolver(IMBaseEnvironment.getInstance().applicationContext, token)
                .openFileDescriptor(Uri.parse(rawPath), "r");
    }

    @Override
    public boolean isValidTarget() {
        if (TextUtils.isEmpty(rawPath)) {
            errorCode = 9000;
            return false;
        }
        try (ParcelFileDescriptor pfd = open()) {
            if (pfd == null) {
                errorCode = 9001;
                return false;
            }
            return true;
        } catch (Exception e) {
            errorCode = 9001;
            return false;
        }
    }

    @Override
    public ImageTypeHelper.ImageType getImageTypeInternal() {
        byte[] header = new byte[32];
        try (ParcelFileDescriptor pfd = open(); InputStream in = new FileInputStream(pfd.getFileDescriptor())) {
            int length = 0;
            int read;
            while (length < header.length && (read = in.read(header, length, header.length - length)) > 0) {
                length += read;
            }
            byte[] data = new byte[length];
            System.arraycopy(header, 0, data, 0, length);
            return ImageTypeHelper.getType(data);
        } catch (Exception e) {
            return ImageTypeHelper.ImageType.UNKNOWN;
        }
    }

    @Override
    public BitmapFactory.Options getOptionsForJustDecodeBounds() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (ParcelFileDescriptor pfd = open()) {
            BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, options);
        } catch (Exception e) {
            // bounds stay unset
        }
        return options;
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        try (ParcelFileDescriptor pfd = open()) {
            return BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, options);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int readPictureDegreeInternal() {
        try (ParcelFileDescriptor pfd = open()) {
            return BitmapUtils.readPictureDegree(pfd.getFileDescriptor());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public byte[] getRawData(boolean isAnimatedNeedCache) {
        try (ParcelFileDescriptor pfd = open(); InputStream in = new FileInputStream(pfd.getFileDescriptor())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
