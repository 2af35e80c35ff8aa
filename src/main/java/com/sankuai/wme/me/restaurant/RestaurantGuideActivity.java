/*
 * Shows a full-screen, tap-through sequence of guide images fetched from the server, then leaves
 * for a destination page. initData stores the decoded targetURL extra in mDestPageUrl and requests
 * guide data. On success the non-null images' URLs fill mImgList and the first one is shown;
 * otherwise a bundled drawable is shown. mNextIndex is shared by that callback and onNextImg and
 * always points at the next image to load. Once it reaches the list size, a tap makes sure the
 * guide state exists, routes to mDestPageUrl if set and finishes.
 */
package com.sankuai.wme.me.restaurant;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.openguide.GuideData;
import com.sankuai.wme.openguide.RequestGuideData;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.ArrayList;

public class RestaurantGuideActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final static String TAG = "RestaurantGuideActivity";
    private static final String PARAM_KEY = "targetURL";

    private static final int POI_CHECK_FIRST_GUIDE = 9;
    private static final int POI_CHECK_SECOND_GUIDE = 10;

    private static final String CHECK_STATE_KEY = "WMBRenewShopValidShopInfo";
    private static final String POI_CHECK_GUIDE = "guide";
    private static final String POI_CHECK_COMPLETE = "complete";
    @BindView(R.id.pre_img)
    public ImageView mPreImg;
    /**
     * Guide image URLs in server order, filled by the request callback.
     */
    private ArrayList<String> mImgList;
    /**
     * Index of the image the next tap loads; it advances only while below mImgList.size(), so it
     * never goes past the size.
     */
    private int mNextIndex;

    /**
     * Used only by gotoPoiSettingPage, which skips routing when it is empty.
     */
    private String mDestPageUrl;

    private static final String FROM_KEY = "visit_source_new";
    private static final String NEW_OPEN_PAGE = "1";

    static {
        PaladinResolver.register("a8bd6e29ba11cb1c0b16c34f6336b178");
    }

    public RestaurantGuideActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ae10228f7dd5acf451aa6c4bcc3d38d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ae10228f7dd5acf451aa6c4bcc3d38d");
            return;
        }
        mImgList = new ArrayList<>();
        mNextIndex = 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "34d0885ecc2c527554df72c0a8ff5f89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "34d0885ecc2c527554df72c0a8ff5f89");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_restaurant_guide_ly));
        ButterKnife.bind(this);
        //全屏布局并隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Called after binding, so the callbacks can load into mPreImg.
        initData();
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccc1629172b57fd2dcf5e7cf8d7fb023", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccc1629172b57fd2dcf5e7cf8d7fb023");
            return;
        }

        Intent intent = getIntent();

        if (intent != null) {
            mDestPageUrl = Uri.decode(intent.getStringExtra(PARAM_KEY));
            LogUtils.debug(TAG, " mDestPageUrl = " + mDestPageUrl);
        }

        // Every exit path of both callbacks below hides this progress indicator.
        showProgress(R.string.loading);
        //noinspection unchecked
        WMNetwork.sendRequest(WMNetwork.getApi(RequestGuideData.class).getGuideData(), new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(@NonNull BaseResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "8126c7df8dc9e1c524c2d38dfa0c6b4e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "8126c7df8dc9e1c524c2d38dfa0c6b4e");
                    return;
                }

                // The response is cast to GuideData. If the data, picture or images level is
                // missing, the bundled first image is shown and mImgList stays empty.
                GuideData guideResponse = (GuideData) response;
                if (guideResponse.data == null || guideResponse.data.picture == null
                        || guideResponse.data.picture.images == null) {
                    hideProgress();
                    ImageLoader2.instance().loadResource(PaladinResolver.resolve(R.drawable.check_poi_info_first_img)).into(mPreImg);
                    return;
                }

                ArrayList<GuideData.Image> images = guideResponse.data.picture.images;
                for (int i = 0; i < images.size(); i++) {
                    GuideData.Image image = images.get(i);
                    // Null entries are skipped, so mImgList can be shorter than images; for
                    // example, four entries with one null give three URLs.
                    if (image != null) {
                        mImgList.add(image.url);
                    }
                }

                if (!CollectionUtils2.isEmpty(mImgList)) {
                    // The post-increment shows index 0 and leaves mNextIndex at 1, the image the
                    // first tap will load; the bundled drawable is the placeholder while loading.
                    String next = mImgList.get(mNextIndex++);
                    ImageLoader2.instance().load(next).placeholder(PaladinResolver.resolve(R.drawable.check_poi_info_first_img)).into(mPreImg);
                } else {
                    // With an empty list mNextIndex stays 0, so the first tap equals the size and
                    // goes straight to the destination page.
                    ImageLoader2.instance().loadResource(PaladinResolver.resolve(R.drawable.check_poi_info_first_img)).into(mPreImg);
                }

                hideProgress();
            }

            @Override
            public void onFailure(@NonNull ResponseError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "3fdad53c4d28b50ee7224e9cf660f57d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "3fdad53c4d28b50ee7224e9cf660f57d");
                    return;
                }

                // After default handling the bundled image is shown; mImgList stays empty, so the
                // first tap leaves the guide.
                super.onFailure(error);
                hideProgress();
                ImageLoader2.instance().loadResource(PaladinResolver.resolve(R.drawable.check_poi_info_first_img)).into(mPreImg);
            }
        }, getNetWorkTag());

    }


    @OnClick(R.id.pre_img)
    public void onNextImg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d5cd878b833fb439a6ff45a62ec5d6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d5cd878b833fb439a6ff45a62ec5d6d");
            return;
        }

        if (mNextIndex > mImgList.size()) {
            return;
        }

        // Example with 3 URLs: after the first load mNextIndex is 1, the next two taps load
        // indexes 1 and 2 and make it 3, and the third tap matches the size and leaves.
        if (mNextIndex == mImgList.size()) {
            if (!PoiGuideUtils.hasGuideState()) {
                PoiGuideUtils.initGuideState();
            }

            gotoPoiSettingPage();
            return;
        }

        String next = mImgList.get(mNextIndex++);
        ImageLoader2.instance().load(next).into(mPreImg);
    }

    @OnClick(R.id.guide_opened_back)
    public void backOpenRestaurant() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "402d2d5b5a932ff12c4f18f416a7287b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "402d2d5b5a932ff12c4f18f416a7287b");
            return;
        }

        // The back control in the layout behaves like the system back key.
        onBackPressed();
    }

    private void gotoPoiSettingPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9faf413670e8c67a8d7cc4d53c3889ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9faf413670e8c67a8d7cc4d53c3889ce");
            return;
        }

        // The route is opened with the application context rather than the activity; finish runs
        // either way, so an empty mDestPageUrl simply closes the guide.
        if (!StringUtils2.isEmpty(mDestPageUrl)) {
            Router.getInstance().build("mrn://router.example/mrn")
                    .withParam("url", mDestPageUrl).open(AppContext.getContext());
        }
        finish();
    }

}
