package com.sankuai.meituan.meituanwaimaibusiness.modules.food.data;

import android.content.Context;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductPicVo;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the older food editor's pictures (id, small and large url) to the photo grid's items
 * and back, in order; the first picture is the cover.
 */
public final class MultiPhotoDataConverter {

    private MultiPhotoDataConverter() {
    }

    /** A null list gives an empty result; copying stops at the first null entry. */
    public static ArrayList<MultiPhotoData> toPhotoList(Context context, List<WmProductPicVo> picVos) {
        ArrayList<MultiPhotoData> photoDataList = new ArrayList<>();
        if (picVos == null) {
            return photoDataList;
        }
        for (int i = 0; i < picVos.size(); i++) {
            WmProductPicVo picVo = picVos.get(i);
            if (picVo == null) {
                break;
            }
            MultiPhotoData photoData = new MultiPhotoData();
            photoData.setShowImageUrl(picVo.picUrl).setShowLargeImageUrl(picVo.picLargeUrl);
            if (i == 0) {
                photoData.setImageCoverDesc(context.getString(R.string.food_multi_photo_cover_master));
            }
            photoData.id = picVo.id;
            photoDataList.add(photoData);
        }
        return photoDataList;
    }

    /** A null list gives an empty result; copying stops at the first null entry. */
    public static List<WmProductPicVo> toPicVoList(Context context, ArrayList<MultiPhotoData> photoDataList) {
        List<WmProductPicVo> picVos = new ArrayList<>();
        if (photoDataList == null) {
            return picVos;
        }
        for (MultiPhotoData photoData : photoDataList) {
            if (photoData == null) {
                break;
            }
            WmProductPicVo picVo = new WmProductPicVo();
            picVo.id = photoData.id;
            picVo.picUrl = photoData.showImageUrl;
            picVo.picLargeUrl = photoData.showLargeImageUrl;
            picVos.add(picVo);
        }
        return picVos;
    }
}
