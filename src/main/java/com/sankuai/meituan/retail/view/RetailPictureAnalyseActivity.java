/*
 * Shows a picked product photo while uploading it and requesting recognition, then returns the
 * result to the activity that started it. start launches this screen for a result, passing the
 * URI, path and type. onCreate posts a scaled preview load and starts the upload at the same time.
 * On a successful upload, ImageUploadCallback stores imageUrl and asks the presenter to recognize
 * it; the RecognitionView callbacks showRecognitionResult, showNetError and showRecognitionError
 * are the outcomes. The looping animator and startTime are shared state: errors cancel the
 * animator, retries restart it, and every outcome converts startTime into elapsed seconds.
 */
package com.sankuai.meituan.retail.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.RecognitionContract;
import com.sankuai.meituan.retail.bean.DataBeanTemp;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.data.UploadPhotoData;
import com.sankuai.meituan.retail.modules.food.scan.ConfirmPopDialog;
import com.sankuai.meituan.retail.presenter.RecognitionPresenter;
import com.sankuai.meituan.retail.util.BitmapLoader;
import com.sankuai.meituan.retail.util.sniffer.ImageUploadSniffer;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

//商品图片识别中页面
public class RetailPictureAnalyseActivity extends RetailMVPActivity<RecognitionPresenter> implements RecognitionContract.RecognitionView, View.OnClickListener {
    static {
        Paladin.record(1416726879884676347L);
    }
    /**
     * Intent extra keys that start writes and onCreate reads back.
     */
    public static final String IMAGE_URI = "image_uri";
    public static final String IMAGE_PATH = "image_path";
    public static final String IMAGE_TYPE = "image_type";

    //加载动画时间
    public static final int ANIMATION_TIME = 1000;

    public ImageView ivPicture;
    public ImageView ivClose;
    public LinearLayout llLayer;
    public View vBottom;
    public Uri albumUri;
    public String path;
    //动画
    public ValueAnimator animator;
    //图片类型
    public int type = -1;
    /**
     * Set by resetTime when the screen is created and again before each retry, so the elapsed time
     * covers only the current attempt.
     */
    public long startTime;
    //图片链接
    public String imageUrl;
    //页面停留时间
    public long photoRecognizeTime;
    /**
     * Kept so onDestroy can unsubscribe and stop the main-thread callback from touching views
     * after the screen is gone.
     */
    private Subscription bitmapSubscription;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        Intent intent = getIntent();
        if (intent != null) {
            albumUri = intent.getParcelableExtra(IMAGE_URI);
            path = intent.getStringExtra(IMAGE_PATH);
            // The same path feeds both the preview load and the upload file.
            type = intent.getIntExtra(IMAGE_TYPE, -1);
        }
        llLayer = findViewById(R.id.ll_layer);
        ivPicture = findViewById((R.id.iv_picture));
        ivClose = findViewById(R.id.iv_close);
        vBottom = findViewById(R.id.view_bottom);
        // Posting defers the load until after layout, so ivPicture has real width and height to
        // scale against; any exception is only logged.
        ivPicture.post(new Runnable() {
            @Override
            public void run() {
                try {
                    compressAndShowPic();
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
        });
        ivClose.setOnClickListener(this);
        AnalyticsHelper.writePageView(this, "c_ixvoza_online_e_7qols0u0");
        File file = new File(path);
        // The upload runs alongside the preview; the int type is passed as text, so -1 becomes
        // "-1".
        executeUploadTask(new ImageUploadCallback(file), String.valueOf(type), file);
        // The first attempt's clock starts here, so it includes the upload time as well as
        // recognition.
        resetTime();
    }

    private void compressAndShowPic() {
        // Decodes on the io scheduler and delivers on the main thread, emitting once; a decode
        // failure is emitted as null.
        bitmapSubscription = Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                try {
                    subscriber.onNext(BitmapLoader.loadScaledBitmap(path, ivPicture.getWidth(),
                            ivPicture.getHeight()));
                } catch (Exception e) {
                    subscriber.onNext(null);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        // A null bitmap is skipped, so a failed preview leaves the image empty and
                        // the animation never starts.
                        if (bitmap != null) {
                            ivPicture.setImageBitmap(bitmap);
                            startAnimation();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppLogger.logThrowableWithTag(throwable);
                    }
                });
    }

    @Override
    public void onInitActionBar(ActionBar bar) {
        super.onInitActionBar(bar);
        //不显示返回键
        setHomeButtonEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_activity_picture_analyse);
    }

    /**
     * 开始加载动画
     */
    private void startAnimation() {
        // The animated values become llLayer's bottom margin. For example, with vBottom's bottom
        // at 1600 and its height 200, the margin moves from 1600 to 200 over 1000 ms and then
        // jumps back.
        animator = ValueAnimator.ofInt(vBottom.getBottom(), vBottom.getHeight());
        animator.setDuration(ANIMATION_TIME);

        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)llLayer.getLayoutParams();
        // The single-element array gives the anonymous listener a mutable slot for the current
        // value.
        final int[] margin = {0};
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                margin[0] = (int) animation.getAnimatedValue();
                layoutParams.bottomMargin = margin[0];
                llLayer.setLayoutParams(layoutParams);
            }
        });
        // The loop repeats until cancel is called, whether from an error handler, the close button
        // or onDestroy.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    public void resetTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * 开启上传任务
     * @param callback 上传回调
     * @param type 图片识别类型
     */
    private void executeUploadTask(ImageUploadTask2.UploadCallback callback, String type, File file) {
        ImageUploadTask2 uploadTask = new ImageUploadTask2(callback, false, 1L);
        HashMap<String, String> request = new HashMap<>();
        request.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
        // Sends a size limit of 1048576 (1024*1024) as a string.
        request.put("imgSize", String.valueOf(1024 * 1024));
        // String.valueOf of an int is never empty, so "type" is always included.
        if (!TextUtils.isEmpty(type)) {
            request.put("type", type);
        }
        UserParams params = UserParams.getInstance();
        HashMap<String, String> images = null;
        // When the path text is empty, images stays null and the task receives no file entry.
        if (!TextUtils.isEmpty(file.toString())) {
            images = new HashMap<>();
            images.put("imageFile", file.toString());
        }
        uploadTask.execute(request, params, images);
    }

    @Override
    public void showRecognitionResult(List<DataBeanTemp> list) {
        // The elapsed time is stored before the intent is built, because it is sent with the
        // result.
        saveAnalyseTime();
        Intent intent = new Intent();
        // imageUrl is sent under two keys, "image_from_analyse" and "pic_url".
        intent.putExtra("image_from_analyse", imageUrl);
        intent.putExtra("image_type_from_analyse", type);
        intent.putExtra("image_uri_from_analyse", albumUri);
        intent.putExtra("pic_url", imageUrl);
        intent.putExtra("image_recognize_time", photoRecognizeTime);
        // The cast requires the presenter's list to be an ArrayList of Parcelable items.
        intent.putParcelableArrayListExtra("image_items_from_analyse", (ArrayList<? extends Parcelable>) list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showNetError() {

        // Stops the loop while the dialog is shown; a retry calls start again, which replays the
        // animation from its first value.
        if (animator != null) {
            animator.cancel();
        }

        saveAnalyseTime();
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_7qols0u0", "b_ixvoza_online_e_peb0ei90_mv")
                .sendView();
        ConfirmPopDialog.Builder builder = new ConfirmPopDialog.Builder();
        builder.context = this;
        builder.title = getString(R.string.retail_analyse_net_error);
        builder.subtitle = getString(R.string.retail_analyse_net_error_tip);
        builder.confirmText = getString(R.string.retail_analyse_retry);
        builder.cancelText = getString(R.string.retail_analyse_back_create);
        builder.confirmListener = new ConfirmPopDialog.ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // A retry reuses the already uploaded imageUrl and only repeats the recognition
                // request; there is no new upload.
                dialog.dismiss();
                if (animator != null) {
                    animator.start();
                }
                resetTime();
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_7qols0u0", "b_ixvoza_online_e_d5wkfhxa_mc").sendClick();
                getPresenter().onRecognitionText(imageUrl);
            }
        };
        builder.cancelListener = new ConfirmPopDialog.CancelListener() {
            @Override
            public void onCancel(Dialog dialog) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_7qols0u0", "b_ixvoza_online_e_h33j3jiz_mc").sendClick();
                dialog.dismiss();
                // Finishes without calling setResult, so the caller receives Android's default
                // cancelled result and no data.
                finish();
            }
        };
        builder.build().show();
    }

    @Override
    public void showRecognitionError() {

        // Handles the same way as a network error, but the cancel button returns a result instead
        // of none.
        if (animator != null) {
            animator.cancel();
        }

        saveAnalyseTime();

        AnalyticsHelper.createBuilder("c_ixvoza_online_e_7qols0u0",
                "b_shangou_online_e_v0n6a3m1_mv").sendView();
        ConfirmPopDialog.Builder builder = new ConfirmPopDialog.Builder();
        builder.context = this;
        builder.title = getString(R.string.retail_analyse_exception);
        builder.subtitle = getString(R.string.retail_analyse_retry_tip);
        builder.confirmText = getString(R.string.retail_analyse_retry);
        builder.cancelText = getString(R.string.retail_analyse_back_create);
        builder.confirmListener = new ConfirmPopDialog.ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                if (animator != null) {
                    animator.start();
                }
                resetTime();
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_7qols0u0", "b_ixvoza_online_e_gklosrb8_mc").sendClick();
                //上传图片识别
                getPresenter().onRecognitionText(imageUrl);
            }
        };
        builder.cancelListener = new ConfirmPopDialog.CancelListener() {
            @Override
            public void onCancel(Dialog dialog) {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_7qols0u0",
                        "b_shangou_online_e_2e1s47ih_mc").sendClick();
                dialog.dismiss();
                // Returns RESULT_OK without recognition items; the caller tells this case apart by
                // page_source 6.
                Intent intent = new Intent();
                //6：识别界面异常进入
                intent.putExtra("page_source", 6);
                setResult(RESULT_OK, intent);
                finish();
            }
        };
        builder.build().show();
    }

    //图片上传的回调
    private final class ImageUploadCallback implements ImageUploadTask2.UploadCallback {
        public File file;

        public ImageUploadCallback(File file) {
            this.file = file;
        }

        @Override
        public void onSuccess(String jsonData, long uploadTime) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                // optInt returns 0 when "code" is missing, so a response without a code takes the
                // success branch.
                final int code = jsonObject.optInt("code");
                if (code == 0) {
                    ImageUploadSniffer.reportUploadSuccess();
                    JSONObject data = jsonObject.optJSONObject("data");
                    imageUrl = data.optString("url");
                    UploadPhotoData pictureData = new UploadPhotoData();
                    pictureData.photoPath = imageUrl;
                    //请求图片识别结果
                    getPresenter().onRecognitionText(imageUrl);
                } else {
                    // A non-zero code shows the server's "msg" text and requests no recognition.
                    ImageUploadSniffer.reportApiError();
                    //上传失败toast
                    ToastUtils2.showToast(jsonObject.optString("msg"));
                }
            } catch (JSONException e) {
                AppLogger.logThrowableWithTag(e);
                ImageUploadSniffer.reportApiError();
                //上传失败toast
                ToastUtils2.showToast("JSONException");
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }

        @Override
        public void onProgress(float progress, long uploadTime) {
        }

        @Override
        public void onError(String msg, long uploadTime) {
            // An upload transport error only reports and shows a toast; no dialog is opened and
            // the activity stays open.
            ImageUploadSniffer.reportNetError();
            //上传失败toast
            ToastUtils2.showToast(msg);
        }
    }

    @Override
    public void onClick(View view) {
        // Closing cancels the animation and finishes without setting a result.
        if (view.getId() == R.id.iv_close) {
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_7qols0u0", "b_ixvoza_online_e_woy8fsab_mc").sendClick();
            if (animator != null) {
                animator.cancel();
            }
            finish();
        }
    }

    @Override
    public PresenterProvider2<RecognitionPresenter> getPresenterFactory() {
        // Each getPresenter call on this provider builds a new RecognitionPresenter.
        return new PresenterProvider2<RecognitionPresenter>() {

            private RecognitionPresenter createPresenter() {
                return new RecognitionPresenter();
            }

            @Override
            public RecognitionPresenter getPresenter() {
                return createPresenter();
            }
        };
    }

    private void saveAnalyseTime() {
        Map<String, Object> params = new HashMap<>();
        // Integer division truncates to whole seconds, so 2500 ms becomes 2.
        params.put("viewtime", (System.currentTimeMillis() - startTime) / 1000);
        // The same truncated elapsed time is kept for the result intent of showRecognitionResult.
        photoRecognizeTime = (System.currentTimeMillis() - startTime) / 1000;
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_7qols0u0", "b_ixvoza_online_e_2bsubijf_mv").addParams(params).sendView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription exists only after the posted preview load has run, so it can still be
        // null here.
        if (bitmapSubscription != null) {
            bitmapSubscription.unsubscribe();
        }
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * 图片识别中界面跳转
     *
     * @param activity 启动模块
     * @param uri 图片地址
     * @param path 图片path
     * @param type 图片类型
     * @param requestCode 跳转requestCode
     */
    public static void start(Activity activity, Uri uri, String path, int type, int requestCode) {
        // Callers receive the outcome in onActivityResult under requestCode: recognition items
        // with RESULT_OK, page_source 6 with RESULT_OK after a recognition error, or no data when
        // the user closes the screen or backs out of the network error dialog.
        Intent intent = new Intent(activity, RetailPictureAnalyseActivity.class);
        intent.putExtra(IMAGE_URI, uri);
        intent.putExtra(IMAGE_PATH, path);
        intent.putExtra(IMAGE_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }
}
