/*
 * A title-bar item that shows either an icon or a text label, using two child views created in
 * initViews. bind copies a KnbTitleButton's values into fields, picks icon or text, and then
 * resolves the image according to imageType. Base64 data is decoded and shown as a thumbnail, and
 * four fixed names and drawable names become android.resource URIs. Strings starting with "https"
 * are loaded through BitmapUtils on a background executor and posted back, and any other string
 * goes to setImageURI. The async load and bind share imageUrl and showingImage, so a result that
 * arrives after a newer bind is dropped.
 */
package com.meituan.android.knb.viewManager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.knb.bridge.constants.BridgeConstants;
import com.meituan.android.knb.bridge.util.BitmapUtils;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.ThreadUtils2;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.protocol.KnbTitleButton;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * A navigation bar item that shows either an icon or a text label.
 */
public class KnbNavigationItem extends FrameLayout {
    public static final String TAG = "KnbNavigationItem";

    public static int defaultTextColor = Color.parseColor("#182431");

    public String imageUrl;
    public String titleText;
    /**
     * Chooses how imageUrl is read: "base64", or "native" and "url", which are handled alike; bind
     * turns an empty value into "native".
     */
    public String imageType;
    public TextView textView;
    public ImageView iconView;
    public OnClickListener clickListener;
    /**
     * Holds a bitmap decoded from base64 data until setBitmap shows it; bind clears it right
     * after, so it is null between calls.
     */
    public Bitmap pendingBitmap;
    /**
     * Set true when the icon path is taken and false when text is shown; it is left unchanged when
     * both imageUrl and titleText are empty.
     */
    public boolean showingImage;

    public KnbNavigationItem(Context context) {
        super(context);
        initViews();
    }

    public KnbNavigationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public KnbNavigationItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * 更新显示状态
     */
    private void updateVisibility() {
        // If there is an image URL, show the icon; otherwise, show the text.
        if (!TextUtils.isEmpty(imageUrl)) {
            // Same rule as bind: a non-empty imageUrl wins over titleText, and when both are empty
            // the whole item is GONE.
            setVisibility(VISIBLE);
            iconView.setVisibility(VISIBLE);
            textView.setVisibility(GONE);
        } else if (!TextUtils.isEmpty(titleText)) {
            setVisibility(VISIBLE);
            textView.setVisibility(VISIBLE);
            iconView.setVisibility(GONE);
        } else {
            setVisibility(GONE);
        }

        if (clickListener != null) {
            // The listener goes on the whole item, so a tap anywhere inside its bounds reaches it.
            setOnClickListener(clickListener);
        }
    }

    private void initViews() {
        textView = new TextView(getContext());
        iconView = new ImageView(getContext());

        // Both children share this one params object: content width and the item's full height.
        final ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        textView.setLayoutParams(params);
        iconView.setLayoutParams(params);

        // COMPLEX_UNIT_PX takes the dimension already converted to pixels, so the size is not
        // scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.knb_text_size_15));
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        iconView.setBackgroundColor(Color.TRANSPARENT);
        // CENTER draws the icon at its own size without scaling and crops it if it is larger than
        // the item.
        iconView.setScaleType(ImageView.ScaleType.CENTER);

        // The icon is added first, so in this FrameLayout the text would sit on top if both were
        // visible.
        addView(iconView);
        addView(textView);
    }

    /**
     * Maps linkUrl to imageUrl, icon to titleText and label to imageType; a null button leaves the
     * item untouched.
     */
    @UiThread
    public final void bind(KnbTitleButton titleButton) {
        if (titleButton == null) {
            return;
        }
        this.imageUrl = titleButton.linkUrl;
        this.titleText = titleButton.icon;
        this.imageType = titleButton.label;
        this.clickListener = titleButton.clickListener;

        // If there is an image URL, show the icon; otherwise, show the text.
        if (!TextUtils.isEmpty(imageUrl)) {
            setVisibility(VISIBLE);
            iconView.setVisibility(VISIBLE);
            textView.setVisibility(GONE);
        } else if (!TextUtils.isEmpty(titleText)) {
            setVisibility(VISIBLE);
            textView.setVisibility(VISIBLE);
            iconView.setVisibility(GONE);
        } else {
            setVisibility(GONE);
        }

        // 确保clickListener被设置
        if (clickListener != null) {
            setOnClickListener(clickListener);
        }

        // 如果 imageType 为空，则默认为 "native"。
        if (TextUtils.isEmpty(imageType)) {
            imageType = "native";
        }

        // 如果 imageUrl 为 null，则将其设为空字符串。
        if (imageUrl == null) {
            imageUrl = "";
        }

        if ("base64".equals(imageType)) { // imageUrl is base64
            // For "data:image/png;base64,AAAA" the marker is found at index 15, so decoding starts
            // at index 22 with "AAAA"; a string without the marker is decoded whole.
            int base64Index = imageUrl.indexOf("base64,");
            String base64ImgStr = base64Index < 0 ? imageUrl : imageUrl.substring(base64Index + "base64,".length());

            byte[] imageBytes = null;

            try {
                // Base64.decode throws IllegalArgumentException on malformed input; imageBytes
                // then stays null and the method returns with the icon unchanged.
                imageBytes = Base64.decode(base64ImgStr, Base64.DEFAULT);
            } catch (Exception e) {
                KnbLog.logException("knb_bridge", TAG, "parse base64 failed", e);
            }

            if (imageBytes == null) {
                KnbLog.logWarn("knb_bridge", TAG, "image is null");
                return;
            }

            try {
                // 从字节数组解码 Bitmap
                pendingBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            } catch (Exception e) {
                KnbLog.logException("knb_bridge", TAG, "decode base64 failed", e);
            }
        } else if ("native".equals(imageType) || "url".equals(imageType)) {
            // Each of these four names is looked up in BridgeConstants.titleIcons, and the value
            // found is appended to an android.resource URI for this app's package.
            if ("H5_Share".equals(imageUrl)) {
                imageUrl =
                        "android.resource://" + getContext().getApplicationContext().getPackageName() + "/"
                                + BridgeConstants.titleIcons.get(imageUrl);
            } else if ("H5_Back".equals(imageUrl)) {
                imageUrl =
                        "android.resource://" + getContext().getApplicationContext().getPackageName() + "/"
                                + BridgeConstants.titleIcons.get(imageUrl);
            } else if ("H5_Search".equals(imageUrl)) {
                imageUrl =
                        "android.resource://" + getContext().getApplicationContext().getPackageName() + "/"
                                + BridgeConstants.titleIcons.get(imageUrl);
            } else if ("H5_Custom_Back".equals(imageUrl)) {
                imageUrl =
                        "android.resource://" + getContext().getApplicationContext().getPackageName() + "/"
                                + BridgeConstants.titleIcons.get(imageUrl);
            } else if (!TextUtils.isEmpty(imageUrl)) {
                Resources resources = getContext().getResources();

                // when imageUrl is filename, try to get res id from file name.
                final int resId =
                        resources.getIdentifier(imageUrl.toLowerCase(), "drawable",
                                getContext().getApplicationContext().getPackageName());

                // if come into this block. It means imageUrl is file name
                if (resId > 0) {
                    imageUrl =
                            "android.resource://" + getContext().getApplicationContext().getPackageName() + "/" + resId;
                }
            }
        }

        // 设置bitmap
        if (pendingBitmap != null) {
            // setBitmap switches the children itself, so the visibility lines in the else branch
            // are not needed on this path.
            setBitmap(pendingBitmap);
            pendingBitmap = null;
        } else {
            if (!TextUtils.isEmpty(imageUrl)) {
                showingImage = true;
                // Only strings starting with "https" go to the background loader; everything else,
                // including the android.resource URIs built above, is set directly on this thread.
                if (imageUrl.startsWith("https")) {
                    // Captured so that the UI callback compares against the URL this load was
                    // started for, not whatever imageUrl holds later.
                    final String url = imageUrl;
                    ThreadUtils2.runOnExecutor(() -> loadImageAsync(url));
                } else {
                    iconView.setImageURI(UrlUtils2.parseUri(imageUrl));
                }
            } else if (!TextUtils.isEmpty(titleText)) {
                showingImage = false;
                textView.setText(titleText);
            }
            // When both imageUrl and titleText are empty, showingImage keeps its earlier value, so
            // these lines repeat the previous bind's choice.
            textView.setVisibility(showingImage ? GONE : VISIBLE);
            iconView.setVisibility(showingImage ? VISIBLE : GONE);

            if (clickListener != null) {
                setOnClickListener(clickListener);
            }
        }
    }

    /**
     * 根据 imageType 解析 imageUrl 并加载图片
     */
    private void loadImage() {
        // Runs the same resolution as the second half of bind, driven only by the current field
        // values, and rewrites imageUrl in place.
        if (TextUtils.isEmpty(imageType)) {
            imageType = "native";
        }

        if (imageUrl == null) {
            imageUrl = "";
        }

        if ("base64".equals(imageType)) {
            int base64Index = imageUrl.indexOf("base64,");
            String base64ImgStr = base64Index < 0 ? imageUrl : imageUrl.substring(base64Index + "base64,".length());

            byte[] imageBytes = null;

            try {
                imageBytes = Base64.decode(base64ImgStr, Base64.DEFAULT);
            } catch (Exception e) {
                KnbLog.logException("knb_bridge", TAG, "parse base64 failed", e);
            }

            if (imageBytes == null) {
                KnbLog.logWarn("knb_bridge", TAG, "image is null");
                return;
            }

            try {
                pendingBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            } catch (Exception e) {
                KnbLog.logException("knb_bridge", TAG, "decode base64 failed", e);
            }
        } else if ("native".equals(imageType) || "url".equals(imageType)) {
            if ("H5_Share".equals(imageUrl)) {
                imageUrl =
                        "android.resource://" + getContext().getApplicationContext().getPackageName() + "/"
                                + BridgeConstants.titleIcons.get(imageUrl);
            } else if ("H5_Back".equals(imageUrl)) {
                imageUrl =
                        "android.resource://" + getContext().getApplicationContext().getPackageName() + "/"
                                + BridgeConstants.titleIcons.get(imageUrl);
            } else if ("H5_Search".equals(imageUrl)) {
                imageUrl =
                        "android.resource://" + getContext().getApplicationContext().getPackageName() + "/"
                                + BridgeConstants.titleIcons.get(imageUrl);
            } else if ("H5_Custom_Back".equals(imageUrl)) {
                imageUrl =
                        "android.resource://" + getContext().getApplicationContext().getPackageName() + "/"
                                + BridgeConstants.titleIcons.get(imageUrl);
            } else if (!TextUtils.isEmpty(imageUrl)) {
                Resources resources = getContext().getResources();

                final int resId =
                        resources.getIdentifier(imageUrl.toLowerCase(), "drawable",
                                getContext().getApplicationContext().getPackageName());

                if (resId > 0) {
                    imageUrl =
                            "android.resource://" + getContext().getApplicationContext().getPackageName() + "/" + resId;
                }
            }
        }

        if (pendingBitmap != null) {
            setBitmap(pendingBitmap);
            pendingBitmap = null;
        } else {
            if (!TextUtils.isEmpty(imageUrl)) {
                showingImage = true;
                if (imageUrl.startsWith("https")) {
                    final String url = imageUrl;
                    ThreadUtils2.runOnExecutor(() -> loadImageAsync(url));
                } else {
                    iconView.setImageURI(UrlUtils2.parseUri(imageUrl));
                }
            } else if (!TextUtils.isEmpty(titleText)) {
                showingImage = false;
                textView.setText(titleText);
            }
            textView.setVisibility(showingImage ? GONE : VISIBLE);
            iconView.setVisibility(showingImage ? VISIBLE : GONE);

            if (clickListener != null) {
                setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Runs on a background thread. The bitmap is shown only if the item still shows url, so a bind
     * in the meantime keeps its own image. A null result leaves the icon unchanged.
     */
    private void loadImageAsync(String url) {
        Bitmap bitmap = BitmapUtils.loadBitmap(getContext(), url);
        if (bitmap != null) {
            ThreadUtils2.runOnUiThread(() -> {
                // This check runs on the UI thread, where bind writes both fields, so it compares
                // against the latest bind.
                if (showingImage && url.equals(imageUrl)) {
                    showBitmap(bitmap);
                }
            });
        }
    }

    private void showBitmap(Bitmap bitmap) {
        iconView.setImageBitmap(bitmap);
    }

    private void setBitmap(Bitmap bitmap) {
        iconView.setVisibility(VISIBLE);
        textView.setVisibility(GONE);
        showingImage = true;
        // A tap on the icon forwards to the clickListener field as it is at tap time, so a later
        // bind's listener is the one called.
        iconView.setOnClickListener(v -> onIconClicked(v));
        if (bitmap != null) {
            // The bitmap goes through BitmapUtils.createThumbnail before it is shown, unlike the
            // https path, which shows the loaded bitmap as it is.
            iconView.setImageBitmap(BitmapUtils.createThumbnail(getContext(), bitmap));
        }
    }

    private void onIconClicked(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
