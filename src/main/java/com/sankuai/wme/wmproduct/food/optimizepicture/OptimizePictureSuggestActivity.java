/*
 * Hosts the picture-optimization page. It inflates the layout and binds mRoot, then builds an
 * OptimizePictureView, an OptimizePicturePresenter and an upload controller from
 * FoodUploadQualityManager. Uploads finished by the controller arrive in onUploadResult and are
 * passed to the presenter's onPicUploaded, which sets the result and closes the page. The
 * presenter is registered as a lifecycle observer once it is fully wired. onDestroy releases this
 * activity's controller. Most of the key constants spell the same extra names that the presenter
 * reads and writes as literals.
 */
package com.sankuai.wme.wmproduct.food.optimizepicture;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.wmproduct.food.uploadquality.FoodUploadQualityController;
import com.sankuai.wme.wmproduct.food.uploadquality.FoodUploadQualityManager;

public class OptimizePictureSuggestActivity extends BaseTitleBackActivity {
    public static final String OPTIMIZE_FOOD_NAME = "optimize_food_name";
    public static final String OPTIMIZE_FROM_FLUTTER = "isFromFlutter";
    public static final String OPTIMIZE_MAIN_PIC = "optimize_main_pic";
    public static final String OPTIMIZE_ORIGIN_PIC_POS = "optimize_pic_pos";
    public static final String OPTIMIZE_ORIGIN_PIC_URL = "optimize_origin_pic_url";
    public static final String OPTIMIZE_PIC_DATA_KEY = "optimize_pic_data_key";
    public static final String RESULT_NAME = "result_name";
    public static final String RESULT_URL = "result_url";
    public static final String RESULT_VERIFY = "result_verify";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG;
    private IOptimizePicturePresenter mPresenter;
    /**
     * Filled by ButterKnife.bind in onCreate; init needs it because the view is built on it.
     */
    @BindView(R.id.root_ly)
    public View mRoot;
    private FoodUploadQualityController mUploadFoodImageController;
    private IOptimizePictureView mView;

    static {
        PaladinResolver.register("affba09ecb4bfa231d5d90ae9ec81f67");
        TAG = OptimizePictureSuggestActivity.class.getSimpleName();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bcdce32886b49e6c2119baa84b57fb74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bcdce32886b49e6c2119baa84b57fb74");
            return;
        }
        // Order matters: the layout must be inflated before bind can find root_ly, and bind must
        // run before init uses mRoot.
        super.onCreate(bundle);
        setContentView(PaladinResolver.resolve(R.layout.wmproduct_optimize_picture_ly));
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57b85c2f64ca09ea70ac23d355acc92f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57b85c2f64ca09ea70ac23d355acc92f");
            return;
        }
        // The view is created before the presenter because the presenter's constructor calls
        // setPresenter on it.
        this.mView = new OptimizePictureView(this, this.mRoot);
        this.mPresenter = new OptimizePicturePresenter(this, this.mView);
        // One controller is obtained per activity and handed back to the manager in onDestroy.
        this.mUploadFoodImageController = FoodUploadQualityManager.getInstance().getController(this);
        this.mUploadFoodImageController.setTag(TAG).setUploadResultListener(new FoodUploadQualityController.UploadResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onUploadResult(@Nullable String str, PicUrls picUrls) {
                Object[] objArr = {str, picUrls};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "142bdb6840dff6eacbad6fc599c43156", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "142bdb6840dff6eacbad6fc599c43156");
                    return;
                }
                // Results without picUrls are dropped, so the page stays open.
                if (!(OptimizePictureSuggestActivity.this.mPresenter == null || picUrls == null)) {
                    OptimizePictureSuggestActivity.this.mPresenter.onPicUploaded(str, picUrls);
                }
            }
        });
        // Added last, after the view, presenter and controller are all wired.
        getLifecycle().addObserver(this.mPresenter);
    }

    /**
     * Lets other code refresh an open page; does nothing before init has created the presenter.
     */
    public void updateOptimizePage(String str, String str2, boolean z, VerifyPictureData verifyPictureData) {
        Object[] objArr = {str, str2, new Byte(z ? (byte) 1 : (byte) 0), verifyPictureData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e62ef86847170151a1816e6ae84735da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e62ef86847170151a1816e6ae84735da");
        } else if (this.mPresenter != null) {
            this.mPresenter.updatePage(str, str2, z, verifyPictureData);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9de67a078bca6624c809e27c02f21229", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9de67a078bca6624c809e27c02f21229");
            return;
        }
        // Every activity result goes to the upload controller; no request code is filtered here.
        if (this.mUploadFoodImageController != null) {
            this.mUploadFoodImageController.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "286be5a8199fdd556adcd72adcbed4ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "286be5a8199fdd556adcd72adcbed4ee");
            return;
        }
        // The controller is released before the base class tears the activity down.
        FoodUploadQualityManager.getInstance().release(this);
        super.onDestroy();
    }
}
