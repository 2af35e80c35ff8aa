/*
 * Converts product pictures between three forms: the server's WmProductPicVo, upload results
 * (PicUrls), and the editor's MultiPhotoData. fromPicVos and toPicVos copy the same set of fields
 * in opposite directions. In both, list position decides the master picture: index 0 gets the
 * master cover text on the way in and is marked master on the way out. fromPicUrls marks as master
 * the first non-null entry it converts. Every public method returns a new list and never null.
 */
package com.sankuai.wme.wmproduct.util;

import com.sankuai.wme.picture.PicUrls;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;
import com.sankuai.wme.wmproductapi.data.WmProductPicVo;

import java.util.ArrayList;
import java.util.List;

public final class ProductPhotoUtil {

    static {
        Paladin.record(-8158462914850424052L);
    }

    /**
     * Builds three empty slots. Only the first carries the master show and cover text, which are
     * read from string resources, so context must not be null.
     */
    private static ArrayList<MultiPhotoData> createDefaultPhotos(Context context) {
        ArrayList<MultiPhotoData> photoDataList = new ArrayList<>();
        photoDataList.add(new MultiPhotoData().setShowDesc(context.getString(R.string.food_multi_photo_master)).setImageCoverDesc
                (context.getString(R.string.food_multi_photo_cover_master)));
        photoDataList.add(new MultiPhotoData());
        photoDataList.add(new MultiPhotoData());
        return photoDataList;
    }

    /**
     * Null or empty input gives an empty list. A null entry ends the loop instead of being
     * skipped, so [a, null, b] converts only a.
     */
    public static ArrayList<MultiPhotoData> fromPicVos(Context context, List<WmProductPicVo> wmProductPicVoList) {
        ArrayList<MultiPhotoData> photoDataList = new ArrayList<>();
        if (wmProductPicVoList != null && wmProductPicVoList.size() > 0) {
            for (int i = 0; i < wmProductPicVoList.size(); i++) {
                WmProductPicVo wmPicVo = wmProductPicVoList.get(i);
                if (wmPicVo == null) {
                    break;
                }
                MultiPhotoData photoData = new MultiPhotoData();
                photoData
                        .setShowImageUrl(wmPicVo.picUrl)
                        .setShowLargeImageUrl(wmPicVo.picLargeUrl);
                // The master cover text is chosen by position alone; the vo's own master flag is
                // not read here.
                if (i == 0) {
                    photoData.setImageCoverDesc(context.getString(R.string.food_multi_photo_cover_master));
                }
                photoData.id = wmPicVo.id;
                photoData.type = wmPicVo.type;
                photoData.specialEffectUrl = wmPicVo.specialEffectUrl;
                photoData.specialEffectLargeUrl = wmPicVo.specialEffectLargeUrl;
                photoData.content = wmPicVo.content;
                // The special-effect flag is read through the vo's accessor, while the other
                // fields are copied directly.
                photoData.specialEffectEnable = wmPicVo.isSpecialEffectEnable();
                photoData.picMaterialId = wmPicVo.picMaterialId;
                photoData.isLowQuality = wmPicVo.isLowQuality;
                photoData.score = wmPicVo.score;
                photoDataList.add(photoData);
            }
        }
        return photoDataList;
    }

    /**
     * The pictures of an upload result as pic vos, in order, the first one master. Null entries are
     * skipped; null URLs become empty strings.
     */
    public static List<WmProductPicVo> fromPicUrls(Context context, List<PicUrls> picUrlsList) {
        List<WmProductPicVo> wmProductPicVoList = new ArrayList<>();
        if (picUrlsList == null) {
            return wmProductPicVoList;
        }
        for (PicUrls urls : picUrlsList) {
            if (urls == null) {
                continue;
            }
            WmProductPicVo vo = new WmProductPicVo();
            vo.picUrl = urls.getPicUrl() == null ? "" : urls.getPicUrl();
            vo.picLargeUrl = urls.getPicLargeUrl() == null ? "" : urls.getPicLargeUrl();
            vo.isLowQuality = urls.getIsLowQuality();
            vo.score = urls.getScore();
            vo.detailList = urls.getDetailList();
            // A vo is master only when the result list is still empty. Null entries add nothing,
            // so for [null, x, y] it is x that becomes master.
            vo.setIsMaster(wmProductPicVoList.isEmpty());
            wmProductPicVoList.add(vo);
        }
        return wmProductPicVoList;
    }

    /**
     * Null input gives an empty list. As in fromPicVos, a null entry stops conversion, so entries
     * after it are dropped.
     */
    public static List<WmProductPicVo> toPicVos(Context context, ArrayList<MultiPhotoData> photoDataList) {
        List<WmProductPicVo> wmProductPicVoList = new ArrayList<>();
        if (photoDataList == null) {
            return wmProductPicVoList;
        }

        for (int i = 0; i < photoDataList.size(); i++) {
            MultiPhotoData photoData = photoDataList.get(i);
            if (photoData == null) {
                break;
            }
            WmProductPicVo wmProductPicVo = new WmProductPicVo();
            wmProductPicVo.id = photoData.id;
            wmProductPicVo.type = photoData.type;
            // URLs are copied as they are, including nulls; unlike fromPicUrls, nothing is
            // replaced with an empty string.
            wmProductPicVo.picUrl = photoData.showImageUrl;
            wmProductPicVo.picLargeUrl = photoData.showLargeImageUrl;
            wmProductPicVo.content = photoData.content;
            wmProductPicVo.specialEffectUrl = photoData.specialEffectUrl;
            wmProductPicVo.specialEffectLargeUrl = photoData.specialEffectLargeUrl;
            wmProductPicVo.picMaterialId = photoData.picMaterialId;
            wmProductPicVo.isLowQuality = photoData.isLowQuality;
            wmProductPicVo.score = photoData.score;
            wmProductPicVo.setSpecialEffectEnable(photoData.specialEffectEnable);
            // Master is set by index, so reordering photoDataList before calling this changes
            // which picture the server receives as master.
            wmProductPicVo.setIsMaster(i == 0);
            wmProductPicVoList.add(wmProductPicVo);
        }
        return wmProductPicVoList;
    }
}
