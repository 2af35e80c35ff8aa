/*
 * Converts between the photo editor's MultiPhotoData list and a serializable value made of an id,
 * a title and a picture list. convertFromMultiPhotoData copies each photo into a PicValue and
 * wraps the list with the id and title. convertToMultiPhotoData does the reverse and makes the
 * first picture the main one. @Keep keeps these classes and their members from being removed or
 * renamed when code is shrunk.
 */
package com.sankuai.meituan.retail.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class EditProductNewValue implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5433883501814693426L);
    }

    public int id;

    public TitleInfo title;

    public PicValueData pic;

    /**
     * When uploadData is null or empty, the result has id 0 and null title and pic, not the given
     * id or title.
     */
    public static EditProductNewValue convertFromMultiPhotoData(int id, String title, List<MultiPhotoData> uploadData) {
        Object[] objArr = {Integer.valueOf(id), title, uploadData};
        ChangeQuickRedirect changeQuickRedirect = EditProductNewValue.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0589b29b9b8f6ead1074db40621d2406", 4611686018427387904L)) {
            return (EditProductNewValue) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0589b29b9b8f6ead1074db40621d2406");
        }
        EditProductNewValue editProductNewValue = new EditProductNewValue();
        if (uploadData == null || CollectionUtils2.isEmpty(uploadData)) {
            return editProductNewValue;
        }
        editProductNewValue.id = id;
        editProductNewValue.pic = new PicValueData();
        List<PicValue> picNewValueList = new ArrayList<>();
        for (MultiPhotoData multiPhotoData : uploadData) {
            PicValue picValue = new PicValue();
            picValue.picUrl = multiPhotoData.getImageUrl();
            // Uses the original URL when it is non-empty and otherwise the display URL, so
            // picLargeUrl repeats picUrl only when no original exists.
            picValue.picLargeUrl = TextUtils.isEmpty(multiPhotoData.getOriginalImageUrl()) ? multiPhotoData.getImageUrl() : multiPhotoData.getOriginalImageUrl();
            // Turns the boolean into 1 or 0; convertToMultiPhotoData treats only 1 as bad.
            picValue.poorImg = multiPhotoData.isPicBad() ? 1 : 0;
            picValue.source = multiPhotoData.getSource();
            picValue.uploadTime = multiPhotoData.getUploadTime();
            picValue.isHide = multiPhotoData.isHide();
            picValue.dataEnum = multiPhotoData.getDataEnum();
            picValue.isSample = multiPhotoData.isSample();
            picValue.editable = multiPhotoData.isEditable();
            picValue.localRes = multiPhotoData.getLocalRes();
            picNewValueList.add(picValue);
        }
        editProductNewValue.pic.value = picNewValueList;

        editProductNewValue.title = new TitleInfo();
        editProductNewValue.title.text = title;

        return editProductNewValue;
    }

    /**
     * A null input, null pic or empty list gives a new empty list, never null.
     */
    public static List<MultiPhotoData> convertToMultiPhotoData(EditProductNewValue editProductNewValue) {
        Object[] objArr = {editProductNewValue};
        ChangeQuickRedirect changeQuickRedirect = EditProductNewValue.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f698b704854ddd5320ac37203ba89bea", 4611686018427387904L)) {
            return (List<MultiPhotoData>) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f698b704854ddd5320ac37203ba89bea");
        }
        if (editProductNewValue == null || editProductNewValue.pic == null || CollectionUtils2.isEmpty(editProductNewValue.pic.value)) {
            return new ArrayList<>();
        }
        List<MultiPhotoData> photoData = new ArrayList<>();
        for (int i = 0; i < editProductNewValue.pic.value.size(); i++) {
            PicValue picValue = editProductNewValue.pic.value.get(i);
            MultiPhotoData multiPhotoData = new MultiPhotoData();
            multiPhotoData.setImageUrl(picValue.picUrl);
            // A round trip can change the data: an empty original URL comes back as a copy of the
            // image URL, because convertFromMultiPhotoData filled picLargeUrl from it.
            multiPhotoData.setOriginalImageUrl(picValue.picLargeUrl);
            // List position, not stored data, picks the main photo: index 0 becomes main, so
            // reordering the list changes which photo is main.
            multiPhotoData.setMain(i == 0);
            multiPhotoData.setPicBad(picValue.poorImg == 1);
            multiPhotoData.setSource(picValue.source);
            multiPhotoData.setUploadTime(picValue.uploadTime);
            multiPhotoData.setHide(picValue.isHide);
            multiPhotoData.setDataEnum(picValue.dataEnum);
            multiPhotoData.setSample(picValue.isSample);
            multiPhotoData.setEditable(picValue.editable);
            multiPhotoData.setLocalRes(picValue.localRes);
            photoData.add(multiPhotoData);
        }
        return photoData;
    }

    /**
     * Holds the ordered picture list; on conversion back, the first entry becomes the main photo.
     */
    @Keep
    public static class PicValueData implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public List<PicValue> value;
    }

    /**
     * One picture entry. Its defaults are empty URLs, poorImg 0, source -1, uploadTime 0 and
     * editable true. convertFromMultiPhotoData overwrites every field except id.
     */
    @Keep
    public static class PicValue implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public int id;

        public String picUrl = "";

        public String picLargeUrl = "";

        public int poorImg = 0;

        public Integer source = -1;

        public Long uploadTime = 0L;

        public boolean isHide;

        public int dataEnum;
        public boolean isSample;
        public boolean editable = true;

        /**
         * Drawable resource id, copied unchanged in both conversions.
         */
        @DrawableRes
        public int localRes;
    }

    public static final class TitleInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
    }
}
