/*
 * Opens the online food gallery for the food name in the "foodName" extra and turns the picked
 * picture into this activity's result. onCreate starts the picker. onActivityResult reads the
 * returned PicUrls and adds the small URL as a main photo to the shared OceanAcrossPageUtil photo
 * list through addImageUrl. It then returns both URLs as a JSON string in the "resultData" extra
 * with RESULT_OK. Every path through onActivityResult ends in finish(), and no layout is set, so
 * the activity shows nothing of its own.
 */
package com.sankuai.meituan.retail.bubble.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public class OnlinePictureTransferActivity extends AppCompatActivity {


    static {
        Paladin.record(-6713409116978573193L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an intent there is nothing to search for, so the activity closes at once; a
        // missing "foodName" extra still reaches the picker as null.
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }

        String foodName = intent.getStringExtra("foodName");

        PictureChoiceController.getImageFromOnLineFoodGallery(this, foodName);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // beforeActivityResult is paired with afterActivityResult; the early returns below call
        // the latter themselves because they skip the call at the end.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // result of the online food gallery picker
            case 10005:
                if (null == data) {
                    finish();
                    PrivacyAspect.afterActivityResult();
                    return;
                }

                PicUrls picUrls = data.getParcelableExtra("picUrls");
                if (null == picUrls) {
                    finish();
                    PrivacyAspect.afterActivityResult();
                    return;
                }

                // Only the small URL goes into the shared photo list; the large URL is only passed
                // back to the caller.
                String picUrl = picUrls.getPicUrl();
                String bigWebpPath = picUrls.getPicLargeUrl();
                addImageUrl(picUrl);

                Intent intent = new Intent();
                JSONObject jsonObject = new JSONObject();
                try {
                    // Android's JSONObject.put removes the key when the value is null, so a
                    // missing URL leaves its key out of the JSON instead of throwing.
                    jsonObject.put("select_online_picture_picUrl_key", picUrl);
                    jsonObject.put("select_online_picture_large_picUrl_key", bigWebpPath);
                    intent.putExtra("resultData", jsonObject.toString());
                    setResult(RESULT_OK, intent);
                    finish();

                } catch (Exception e) {
                    // No setResult happens on this path, so the caller receives the default
                    // RESULT_CANCELED.
                    finish();
                    AppLogger.logThrowableWithTag(e);
                }

                break;
            default:
                break;

        }
        // Reached after success, after failure and for any other request code, so the activity
        // closes whatever result arrives.
        finish();
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Delegates with picFlag false, so gallery pictures are not marked as bad.
     */
    public void addImageUrl(String url) {
        addImageUrl(url, false);
    }

    public void addImageUrl(String url, boolean picFlag) {
        MultiPhotoData data = new MultiPhotoData();

        data.setMain(true);
        data.setPicBad(picFlag);
        data.setImageUrl(url);
        data.setOriginalImageUrl(url);
        data.setSource(2);
        data.setDataEnum(1);
        // The same URL is stored as both image and original URL, and the entry is appended to the
        // singleton's list rather than replacing earlier photos.
        OceanAcrossPageUtil.getInstance().getPhotos().add(data);
    }
}
