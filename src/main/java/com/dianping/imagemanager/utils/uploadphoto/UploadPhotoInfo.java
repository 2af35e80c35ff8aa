/*
 * Carries the outcome and metadata of one photo upload: the returned URL and key, dimensions and
 * size, location strings, file type and error fields. A new instance starts with zero sizes,
 * extension jpg, error code 0 and an empty message. Success is judged by getUploadPhotoKey, which
 * prefers a non-empty darkWatermarkPhotoUrl and otherwise falls back to photoKey. isSuccess is
 * true when that chosen value is non-empty. clone builds a fresh instance and copies every field
 * by assignment, so object fields such as imageUri and originalType are shared with the source.
 */
package com.dianping.imagemanager.utils.uploadphoto;

import android.text.TextUtils;

import com.dianping.imagemanager.utils.ImageTypeHelper;
import com.dianping.imagemanager.utils.ImageUri;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UploadPhotoInfo implements Cloneable {
    public String photoUrl;
    public String photoKey;
    public String darkWatermarkPhotoUrl;
    public int width;
    public int height;
    public String originalPath;
    public ImageUri imageUri;
    public int originalWidth;
    public int originalHeight;
    public String latitude;
    public String longitude;
    public long fileSize;
    @Deprecated
    public boolean isFromAppCamera;
    public String fileTypeExtension;
    public ImageTypeHelper.ImageType originalType;
    public int uploadProcessOption;
    public boolean uploadWithOriginalFile;
    public int errorCode;
    public String errorMsg;
    public static ChangeQuickRedirect changeQuickRedirect;

    public UploadPhotoInfo() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean supported = PatchProxy.isSupport(args, this, redirect, false, "7cae660c98e6706d91c351567fa09ab3", 6917529027641081856L);
        if (supported) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7cae660c98e6706d91c351567fa09ab3");
        } else {
            this.width = 0;
            this.height = 0;
            this.fileSize = 0L;
            // The default extension, kept unless something assigns another.
            this.fileTypeExtension = "jpg";
            this.errorCode = 0;
            this.errorMsg = "";
        }
    }

    /**
     * errorCode is not consulted. For example, photoKey "k" with an empty darkWatermarkPhotoUrl
     * yields key "k" and so true; both null or empty yields false.
     */
    public boolean isSuccess() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean supported = PatchProxy.isSupport(args, this, redirect, false, "e2609306b341e9a4fec321e7c7892a1a", 4611686018427387904L);
        boolean result;
        if (supported) {
            result = (Boolean)PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e2609306b341e9a4fec321e7c7892a1a");
        } else {
            result = !TextUtils.isEmpty(this.getUploadPhotoKey());
        }

        return result;
    }

    public String getUploadPhotoKey() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean supported = PatchProxy.isSupport(args, this, redirect, false, "3dceb6f235103200701b3d12925ce053", 4611686018427387904L);
        String result;
        if (supported) {
            result = (String)PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3dceb6f235103200701b3d12925ce053");
        } else {
            // A non-empty watermarked URL wins even when photoKey is also set.
            result = !TextUtils.isEmpty(this.darkWatermarkPhotoUrl) ? this.darkWatermarkPhotoUrl : this.photoKey;
        }

        return result;
    }

    @Override
    public UploadPhotoInfo clone() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean supported = PatchProxy.isSupport(args, this, redirect, false, "59456a3fc7628c94b52b1166de54b025", 4611686018427387904L);
        UploadPhotoInfo info;
        if (supported) {
            info = (UploadPhotoInfo)PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "59456a3fc7628c94b52b1166de54b025");
        } else {
            // Built with new instead of super.clone(), so there is no CloneNotSupportedException
            // path, and a subclass instance clones to a plain UploadPhotoInfo. The constructor
            // defaults are then overwritten by every assignment below.
            info = new UploadPhotoInfo();
            info.photoUrl = this.photoUrl;
            info.photoKey = this.photoKey;
            info.darkWatermarkPhotoUrl = this.darkWatermarkPhotoUrl;
            info.width = this.width;
            info.height = this.height;
            info.originalPath = this.originalPath;
            info.imageUri = this.imageUri;
            info.originalWidth = this.originalWidth;
            info.originalHeight = this.originalHeight;
            info.latitude = this.latitude;
            info.longitude = this.longitude;
            info.fileSize = this.fileSize;
            info.isFromAppCamera = this.isFromAppCamera;
            info.fileTypeExtension = this.fileTypeExtension;
            info.originalType = this.originalType;
            info.uploadProcessOption = this.uploadProcessOption;
            info.uploadWithOriginalFile = this.uploadWithOriginalFile;
            info.errorCode = this.errorCode;
            info.errorMsg = this.errorMsg;
        }

        return info;
    }

    static {
        b.a("432025fc7c8e6f51997f88020d961b7d");
    }
}
