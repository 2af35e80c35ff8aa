/*
 * Supplies the title area of a Titans web title bar for the pay SDK. The bar's
 * createTitleContentView builds an inner FrameLayout that inflates a layout holding a text view
 * and an image view, and shows one of them at a time. setTitleText shows the text and hides the
 * image, while setTitleImage with a non-null bitmap does the reverse. A tap on either child goes
 * to one handler, which first sends a status event to the outer bar's event listener and then
 * calls the stored title click listener. Attach and detach callbacks keep a flag that the
 * container reads through isDetachedFromWindow.
 */
package com.meituan.android.bizpaysdk.platform.knb;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dianping.titans.ui.ITitleContentV2;
import com.dianping.titans.widget.BaseTitleBar;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MTBizPayDefaultWebTitle extends BaseTitleBar {

    public static final String TAG_NAME = "knb_titlebar";
    public static final boolean debug = false;

    public MTBizPayDefaultWebTitle(Context context) {
        super(context);
    }

    public MTBizPayDefaultWebTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ITitleContent createTitleContentView() {
        // BaseTitleBar calls this to get its title content. Each call builds a new content view
        // bound to this bar, and that view reads the bar's onTitleBarEventListener on clicks.
        return new DefaultTitleContent(getContext());
    }

    private class DefaultTitleContent extends FrameLayout implements
            ITitleContentV2, View.OnClickListener {
        /**
         * Starts false and is flipped by the attach and detach callbacks below, so it reads false
         * before the view has ever been attached.
         */
        public boolean detached = false;
        public TextView titleTextView;
        public ImageView titleImageView;
        public String titleText;
        public Bitmap titleImage;
        public IImageTitleInterceptor imageTitleInterceptor;
        public OnClickListener titleClickListener;

        public DefaultTitleContent(@NonNull Context context) {
            super(context);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(
                    Paladin.trace(R.layout.bizpay_titans_default_web_title), this, true);
            titleTextView = (TextView) view.findViewById(R.id.mtbizpay_tv_titans_title_content);
            titleImageView = (ImageView) view.findViewById(R.id.mtbizpay_iv_titans_title_content);
            // Both children share this object as their listener, so a tap on the text or the image
            // ends up in onClick below.
            titleImageView.setOnClickListener(this);
            titleTextView.setOnClickListener(this);
        }

        @Override
        public void setTitleText(String title) {
            titleImageView.setVisibility(GONE);
            titleTextView.setVisibility(VISIBLE);
            try {
                // Null or empty input is stored as an empty string, so getTitleText returns ""
                // after any call here, but null before the first call.
                this.titleText = TextUtils.isEmpty(title) ? "" : title;
                titleTextView.setText(Html.fromHtml(titleText));
            } catch (Exception e) {
                // If HTML parsing throws, the raw string is shown as plain text instead, since
                // titleText was already assigned above.
                titleTextView.setText(this.titleText);
            }
        }

        @Override
        public String getTitleText() {
            return this.titleText;
        }

        @Override
        public int getCalculatedWidth() {
            return getWidth();
        }

        @Override
        public void setTitleContentParams(JSONObject params) {

        }

        @Override
        public void setTitleImageLayout(int width, int height) {
            ViewGroup.LayoutParams layoutParams = titleImageView.getLayoutParams();
            // Only positive sizes are applied. For example, (120, 0) sets the width to 120 and
            // keeps the existing height, so zero or a negative value leaves that dimension
            // unchanged.
            if (width > 0) {
                layoutParams.width = width;
            }
            if (height > 0) {
                layoutParams.height = height;
            }
            titleImageView.requestLayout();
        }

        @Override
        public boolean setTitleImage(Bitmap bitmap) {
            // A null bitmap returns false and leaves whichever of text or image is visible as it
            // was.
            if (bitmap == null) {
                return false;
            }
            this.titleImage = bitmap;
            titleTextView.setVisibility(GONE);
            titleImageView.setVisibility(VISIBLE);
            titleImageView.setImageBitmap(titleImage);
            return true;
        }

        @Override
        public void setOnClickListener(OnClickListener listener) {
            // The listener is routed to the title listener rather than the view's own click
            // handling. It therefore fires only through onClick when a child is tapped, after the
            // bar event.
            setOnTitleClickListener(listener);
        }

        @Override
        public void setOnTitleClickListener(OnClickListener listener) {
            this.titleClickListener = listener;
        }

        @Override
        public void runOnUiThread(final Runnable task) {
            if (task == null) {
                return;
            }
            // Treats the thread whose id is 1 as the UI thread and runs the task there at once.
            // Any other thread posts the task to this view's message queue.
            boolean isUiThread = Thread.currentThread().getId() == 1;
            if (isUiThread) {
                try {
                    // Exceptions thrown by the task are caught and dropped in both branches, so
                    // they never reach the caller or the looper.
                    task.run();
                } catch (Exception e) {
                }
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            task.run();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }

        @Override
        public void setImageTitleInterceptor(IImageTitleInterceptor interceptor) {
            this.imageTitleInterceptor = interceptor;
        }

        @Override
        public IImageTitleInterceptor getImageTitleInterceptor() {
            return this.imageTitleInterceptor;
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            this.detached = false;
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            this.detached = true;
        }

        @Override
        public boolean isDetachedFromWindow() {
            return detached;
        }

        @Override
        public void onClick(View v) {
            // The bar event goes out before the title click listener runs. Both are optional, and
            // each one is skipped when it is null.
            if (MTBizPayDefaultWebTitle.this.onTitleBarEventListener != null) {
                JSONObject jsonObj = new JSONObject();
                try {
                    // The catch exists only because put declares the checked JSONException.
                    jsonObj.put("status", "action");
                } catch (JSONException je) {
                }
                MTBizPayDefaultWebTitle.this.onTitleBarEventListener.onEvent(jsonObj);
            }
            if (titleClickListener != null) {
                titleClickListener.onClick(v);
            }
        }
    }
}
