/*
 * Starts the boot picture request and manages the cached picture file. requestBootPic posts the
 * pixel type and the poi id to api/system/boot and hands the result to
 * BootPictureRequestBuilder$2. That callback calls back into removeBootPicFile and downloadBootPic
 * here. Downloads go through the image loader into BootPictureRequestBuilder$1, which saves the
 * bitmap under IMAGE_DIR keyed by its URL; deletions use the same directory and key. Each method
 * with a body first asks PatchProxy whether a redirect is registered and, if so, dispatches there
 * instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.utils.StringUtils;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.FileUtils;

import pnf.this_.object.does.not.Exist;

import rx.Observable;

public final class BootPictureRequestBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BootPictureRequestBuilder() {
        // Without a redirect the constructor does nothing; every working member is static.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b390726b38fd499a6d2be32d90aa6597", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b390726b38fd499a6d2be32d90aa6597", new Class[0], Void.TYPE);
        }
    }

    /**
     * Deletes the cached picture file for a stored record. A null record or an empty picUrl is a
     * no-op, so callers may pass whatever SpManager.load returned.
     */
    public static void removeBootPicFile(BootPictureResponse.BootPic bootPic) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bootPic}, (Object) null, changeQuickRedirect, true, "7f20880f26611f8da0c2eabea40bcef1", 4611686018427387904L, new Class[]{BootPictureResponse.BootPic.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bootPic}, (Object) null, changeQuickRedirect, true, "7f20880f26611f8da0c2eabea40bcef1", new Class[]{BootPictureResponse.BootPic.class}, Void.TYPE);
        } else if ((bootPic != null) && (!StringUtils.isEmpty(bootPic.picUrl))) {
            // The lookup uses the same IMAGE_DIR and picUrl pair that BootPictureRequestBuilder$1
            // saved under.
            FileUtils.delete(FileUtils.getFile(FileUtils.IMAGE_DIR, bootPic.picUrl));
        }
    }

    /**
     * Starts an asynchronous bitmap load of the given URL and returns at once. The listener saves
     * the result on a background thread using the same URL as the file key. No existence check
     * happens here; the caller is expected to have checked already.
     */
    public static void downloadBootPic(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, (Object) null, changeQuickRedirect, true, "b525427c677a491de675410eda8edd13", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, (Object) null, changeQuickRedirect, true, "b525427c677a491de675410eda8edd13", new Class[]{String.class}, Void.TYPE);
        } else {
            ImageLoader.getInstance().load(str).asBitmap(true).into(new BootPictureRequestBuilder$1(str));
        }
    }

    /**
     * Private copy of removeBootPicFile with the same redirect signature and the same null and
     * empty handling.
     */
    private static void deleteBootPicFile(BootPictureResponse.BootPic bootPic) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bootPic}, (Object) null, changeQuickRedirect, true, "7f20880f26611f8da0c2eabea40bcef1", 4611686018427387904L, new Class[]{BootPictureResponse.BootPic.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bootPic}, (Object) null, changeQuickRedirect, true, "7f20880f26611f8da0c2eabea40bcef1", new Class[]{BootPictureResponse.BootPic.class}, Void.TYPE);
        } else if ((bootPic != null) && (!StringUtils.isEmpty(bootPic.picUrl))) {
            FileUtils.delete(FileUtils.getFile(FileUtils.IMAGE_DIR, bootPic.picUrl));
        }
    }

    /**
     * Private copy of downloadBootPic; it loads the same way and saves through the same listener.
     */
    private static void loadBootPic(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, (Object) null, changeQuickRedirect, true, "b525427c677a491de675410eda8edd13", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, (Object) null, changeQuickRedirect, true, "b525427c677a491de675410eda8edd13", new Class[]{String.class}, Void.TYPE);
        } else {
            ImageLoader.getInstance().load(str).asBitmap(true).into(new BootPictureRequestBuilder$1(str));
        }
    }

    /**
     * Fires the boot request. The argument str is passed unchanged as the third argument to
     * WMNetwork.request.
     */
    public static void requestBootPic(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "9935ee0af5a85d73379be6aeb8cc7d8c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "9935ee0af5a85d73379be6aeb8cc7d8c", new Class[]{String.class}, Void.TYPE);
        } else {
            BootPictureRequestBuilder$2 callback = new BootPictureRequestBuilder$2();
            // The density-derived pixel type is sent as a string form field.
            String pixelType = String.valueOf(DensityUtils.getPixelType(AppEnv.getAppContext()));
            String poiId = AccountHelper.getPoiId();
            // The response is delivered to the callback, which updates SpManager and the cached
            // picture file.
            WMNetwork.request(WMNetwork.getService(BootPictureRequestService.class).request(pixelType, poiId), callback, str);
        }
    }

    /**
     * A form-encoded POST to the same path as BootPicService's GET, which also sends the poi id as
     * wmPoiId.
     */
    public interface BootPictureRequestService {
        @FormUrlEncoded
        @POST("api/system/boot")
        Observable<BootPictureResponse> request(@Field("pixelType") String str, @Field("wmPoiId") String str2);
    }
}
