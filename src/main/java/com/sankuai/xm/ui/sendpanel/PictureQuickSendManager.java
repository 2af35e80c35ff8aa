/*
 * Offers to send a freshly added photo: a background query reads the device image store for the
 * newest picture added within the last minute, and a main-thread popup shows its thumbnail above
 * an anchor view. showWindowIfNeed keeps the anchor weakly and runs the query; a non-null result
 * is posted to showTipWindow, which builds the view with createView and places the popup. When the
 * popup is dismissed, by tap, timeout, outside touch or checkState, its path is stored under KEY
 * so the same image is not offered again. Tapping the popup sends the image through
 * sendImageMessage.
 */
package com.sankuai.xm.ui.sendpanel;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sankuai.xm.base.BaseAsyncTask;
import com.sankuai.xm.base.util.permission.PermissionUtils;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.utils.IMSharedPreference;
import com.sankuai.xm.integration.imageloader.ImageLoader;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.util.IMKitMessageUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PictureQuickSendManager {
    private static final float IMG_SIZE_IN_DP = 63.0f;
    /**
     * Window, in milliseconds, in which an image's add time counts as recent: one minute.
     */
    private static final long VALID_TIME_DIFF = 60000;
    private BaseAsyncTask<File> mTask;
    private WeakReference<View> mAnchorView;
    private Context mContext;
    private static final String KEY = "image_tip";
    private static final long WINDOW_TIMEOUT = 10000;
    private PopupWindow window;
    private File mTargetImage;
    private static final int WINDOW_PADDING = 6;

    public PictureQuickSendManager(Context context) {
        // The task reads mContext at run time, so assigning it after this block works as long as
        // execute is not called from the constructor.
        mTask = new BaseAsyncTask<File>(null) {
            @Override public File call() throws Exception {
                return queryRecentImage();
            }

            public File queryRecentImage() throws Exception {
                File file = null;
                if (mContext != null) {
                    if (!PermissionUtils.checkSelfStoragePermission(mContext)) {
                        return file;
                    }
                    Cursor cursor = mContext.getContentResolver()
                            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {
                                    MediaStore.Images.ImageColumns.DATE_ADDED,
                                    MediaStore.Images.ImageColumns.DATA
                            }, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");

                    if (cursor == null) {
                        return file;
                    }
                    try {
                        // Rows come newest first, so the first row older than the window ends the
                        // scan.
                        while (cursor.moveToNext()) {
                            // DATE_ADDED is in seconds; for example 999970 s becomes 999970000 ms,
                            // and with now at 1000000000 ms the gap of 30000 ms is inside the
                            // window.
                            long timeInMillis = cursor.getLong(0) * 1000;
                            long now = System.currentTimeMillis();
                            //时间超出校验时间直接跳出
                            if (timeInMillis <= (now - VALID_TIME_DIFF)) {
                                break;
                            } else if (Math.abs(now - timeInMillis) < VALID_TIME_DIFF) {
                                String data = cursor.getString(1);
                                File editImgFile = new File(data);
                                if (!editImgFile.exists()) {
                                    continue;
                                }
                                String tip = IMSharedPreference.getInstance().getString(KEY, null);
                                // If the newest recent image was already offered, the scan stops
                                // rather than offering an older one.
                                if (!TextUtils.equals(tip, data)) {
                                    //合格文件
                                    return editImgFile;
                                }
                                //已经弹出过，直接跳过
                                break;
                            } else {
                                continue;
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
                return file;
            }

            @Override public void onSuccess(final File result) throws Exception {
                if (result != null) {
                    // The popup must be created on the main thread, so the result is posted to the
                    // main looper.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override public void run() {
                            showTipWindow(result.getAbsolutePath());
                        }
                    }, 0);
                }
            }
        };
        mContext = context.getApplicationContext();
    }

    public void showWindowIfNeed(View anchor) {
        if (anchor != null) {
            mAnchorView = new WeakReference<>(anchor);
            mTask.execute();
        }
    }

    public void checkState() {
        // Dismissing still runs the dismiss listener, so the deleted file's path is recorded as
        // offered.
        if (window != null && window.isShowing() && mTargetImage != null && !mTargetImage.exists()) {
            window.dismiss();
        }
    }

    private ViewGroup createView(Context context) {
        LinearLayout parent = new LinearLayout(context);

        parent.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_white_round_cornor));
        parent.setOrientation(LinearLayout.VERTICAL);

        TextView mImageHolder = new TextView(context);
        mImageHolder.setTextSize(12);
        mImageHolder.setTextColor(Color.parseColor("#333333"));
        mImageHolder.setText(R.string.image_quick_send_tip);
        mImageHolder.setPadding(0, 0, 0, 10);

        // 63 dp converted to pixels; at a density of 2.0 this gives 126 px for both the image
        // width and the tip text width.
        int imgSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                IMG_SIZE_IN_DP, context.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(mImageHolder, params);

        // showTipWindow takes this holder by child index 1, so the tip text must stay at index 0.
        View imageHolder = LayoutInflater.from(context).inflate(R.layout.xm_sdk_img_view, parent, false);
        imageHolder.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_no_cornor_gray_border));
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(imgSize, imgSize);
        parent.addView(imageHolder, containerParams);

        return parent;
    }

    private void showTipWindow(final String imagePath) {
        if (mAnchorView == null || mAnchorView.get() == null) {
            return;
        }
        ViewGroup contentView = createView(mContext);
        View imageHolder = contentView.getChildAt(1);

        // Only one popup is kept; a visible earlier one is closed before the field is replaced.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }

        window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        // A non-null background together with outside-touchable lets touches outside the popup
        // dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable());

        // Measuring now gives the content height that the vertical position below needs before the
        // popup is shown.
        contentView.measure(0, 0);

        ImageLoader.load(imagePath).scale(1).into(imageHolder);

        mTargetImage = new File(imagePath);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                // Reads the field when the popup closes, so it records whichever image was set
                // last.
                IMSharedPreference.apply(IMSharedPreference.getInstance().putString(KEY, mTargetImage.getAbsolutePath()));
            }
        });

        // The timeout captures this popup instance, so it closes only this one even if the field
        // later points to a newer window.
        final PopupWindow popup = window;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override public void run() {
                if (popup.isShowing()) {
                    try {
                        popup.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, WINDOW_TIMEOUT);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Dismissing first fires the dismiss listener, which marks the image as offered
                // before it is sent.
                window.dismiss();
                window = null;
                sendImageMessage(imagePath);
            }
        });

        View anchor = mAnchorView.get();
        // 显示偏移
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // The popup sits 6 px right of the anchor and 6 px above its top; an anchor at y 1500
            // with content 300 px tall puts the popup at y 1194.
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + WINDOW_PADDING,
                    location[1] - window.getContentView().getMeasuredHeight() - WINDOW_PADDING);
        }
    }

    private void sendImageMessage(String imagePath) {
        // The image is wrapped in a single-item list for sendSimpleMessages.
        ImageMessage message = IMKitMessageUtils.createImageMessage(imagePath, false);
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(message);
        MessageTransferManager.getInstance().sendSimpleMessages(messages, false);
    }
}
