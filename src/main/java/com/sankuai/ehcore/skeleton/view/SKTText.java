/*
 * Shows configured text strings in a layout block, fading one into the next on a timer, and can
 * open a web link when clicked. The constructor reads the content array, may replace it with texts
 * from the page URL query, then adds the text view (at once or after a delay) and starts the
 * cycle. A Timer thread picks the next string and posts the fade and text change to the
 * main-thread handler. Detaching cancels the timer and sets cycleStopped, and reattaching restarts
 * the cycle from the first string. The inner text view shrinks its font until one line fits its
 * height.
 */
package com.sankuai.ehcore.skeleton.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.sankuai.ehcore.module.core.ActivityFilter;
import com.sankuai.ehcore.module.core.EHCoreModule;
import com.sankuai.ehcore.tools.EHLogger;
import com.sankuai.ehcore.tools.EHModuleInfo;
import com.sankuai.ehcore.util.AppUtils2;
import com.sankuai.ehcore.util.ColorUtils;
import com.sankuai.ehcore.util.EHJsonUtil;
import com.sankuai.ehcore.util.EHStringUtil;
import com.sankuai.ehcore.util.ScreenUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 文本动画展示
 */
public class SKTText extends RelativeLayout implements View.OnClickListener {

    /**
     * Codes for the "align" attribute, where 1 is left and 2 is right; any other value, including
     * 3, centres the text.
     */
    private int alignLeft = 1;
    private int alignRight = 2;
    private int alignCenter = 3;
    private int delayUnit = 1000;

    private TextView textView;
    private ObjectAnimator fadeInAnimator;
    private ObjectAnimator fadeOutAnimator;
    private JsonArray contents;
    private SkeletonItem.BlockModel config;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts this view's clicks; each click copies the total into the container's clickCounts
     * under this block's id.
     */
    private int clickCount;
    /**
     * Time of the last opened link in milliseconds; it starts at 0, so the first qualifying click
     * always passes the one-second check.
     */
    private long lastJumpTime;
    private Timer timer;
    /**
     * True while a multi-item cycle waits for the view to be attached; onAttachedToWindow checks
     * it and then restarts.
     */
    private boolean cycleStopped;

    public SKTText(Context context, SkeletonItem.BlockModel config) {
        super(context);
        this.config = config;
        this.contents = EHJsonUtil.toJsonArray(this.config.attributes.get("content"));
        setupView();
    }

    private void setupView() {
        config.bindView(this);
        createTextView();
        loadContents();
        showWithDelay();
    }

    private void createTextView() {
        textView = new FitHeightTextView(getContext());
        layoutTextView();
        textView.setTextColor(ColorUtils.parseColor(EHJsonUtil.getString(config.attributes.get("color"), ""), Color.BLACK));
        textView.getPaint().setFakeBoldText(EHJsonUtil.getBoolean(config.attributes.get("bold"), false));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(calcTextSize());
        // When clickable, the count is seeded with 0 so the container has an entry before any
        // click.
        if (config.attributes.get("clickable") != null) {
            config.container.clickCounts.put(config.id, 0);
            textView.setOnClickListener(this);
        }
    }

    private void layoutTextView() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_VERTICAL);
        int gravity = EHJsonUtil.getInt(config.attributes.get("align"), alignLeft);
        if (gravity == alignLeft) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (gravity == alignRight) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        textView.setLayoutParams(layoutParams);
    }

    // Texts passed in the page URL as "eh_<id>=a|b|c" replace the configured content
    private void loadContents() {
        if (TextUtils.isEmpty(config.container.url) || TextUtils.isEmpty(config.id)) {
            return;
        }
        String param = "eh_" + config.id;
        String eh_text = Uri.parse(config.container.url).getQueryParameter(param);
        if (TextUtils.isEmpty(eh_text)) {
            return;
        }
        // split takes a regex, so the pipe is escaped; "a||b" gives three items with an empty
        // middle one, while trailing empty pieces are dropped by String.split.
        String[] strings = eh_text.split("\\|");
        JsonArray array = new JsonArray();
        for (int i = 0; strings != null && i < strings.length; i++) {
            array.add(EHStringUtil.decodeSegment(strings[i]));
        }
        contents = array;
    }

    /**
     * The "delay" attribute is in milliseconds; the text view is added only when it runs out, so
     * the block stays empty until then.
     */
    private void showWithDelay() {
        int delay = EHJsonUtil.getInt(config.attributes.get("delay"), 0);
        if (delay > 0) {
            postDelayed(() -> {
                addView(textView);
                startCycle();
            }, delay);
        } else {
            addView(textView);
            startCycle();
        }
    }

    private void startCycle() {
        initAnimators();
        int interval = EHJsonUtil.getInt(config.attributes.get("interval"), 0);
        // With empty content the animators are still built, but no text is ever set.
        if (contents.size() <= 0) {
            return;
        }
        if (interval > 0 && contents.size() > 1) {
            // Off the window (from the constructor or a delayed post after detach) the timer is
            // left to onAttachedToWindow, so onDetachedFromWindow can always cancel it.
            if (!isAttachedToWindow()) {
                cycleStopped = true;
                return;
            }
            // The task runs first at once (delay 0) and then every interval milliseconds on the
            // Timer's own thread.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                int index;

                @Override
                public void run() {
                    // index counts up without a limit and the modulo wraps it: with 3 items, ticks
                    // 0, 1, 2, 3 show items 0, 1, 2, 0.
                    final String item = EHJsonUtil.getString(contents.get(index++ % contents.size()), "");
                    mainHandler.post(() -> {
                        // Only the first tick finds the view empty and fades straight in; later
                        // ticks fade out first.
                        if (TextUtils.isEmpty(textView.getText().toString())) {
                            textView.setText(item);
                            fadeInAnimator.start();
                        } else {
                            // Listeners from earlier ticks are removed so an old listener cannot
                            // set a stale item when this fade-out ends.
                            fadeOutAnimator.removeAllListeners();
                            fadeOutAnimator.start();
                            fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    fadeInAnimator.start();
                                    textView.setText(item);
                                }
                            });
                        }
                    });
                }
            }, 0, interval);
        } else {
            // Runs for one item or an interval of 0 or less: the first item is shown once with a
            // fade-in.
            textView.setText(EHJsonUtil.getString(contents.get(0), ""));
            fadeInAnimator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycleStopped) {
            cycleStopped = false;
            // startCycle builds a new TimerTask and new animators, so the cycle starts again from
            // item 0.
            startCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a running timer leads here to cycleStopped, so single-item blocks are not restarted
        // on reattach.
        if (timer != null) {
            timer.cancel();
            timer = null;
            cycleStopped = true;
            // Drops text changes the timer has already posted to mainHandler, so none run after
            // detach.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    private float calcTextSize() {
        // Size is in thousandths of a 7.5th of the screen width, capped at 768: a 1080-wide screen
        // gives round(768 / 7.5 * 300 / 1000) = round(30.72) = 31.
        int size = EHJsonUtil.getInt(config.attributes.get("size"), 300);
        return Math.round(Math.min(ScreenUtils.getScreenWidth(), 768) / 7.5 * size / 1000);
    }

    private int calcLineHeight() {
        Paint paint = new Paint();
        paint.setTextSize(calcTextSize());
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        double ceil = Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
        return (int) ceil;
    }

    @Override
    public void onClick(View view) {
        try {
            // The count rises on every click, but it is stored and acted on only when "clickable"
            // is set.
            clickCount += 1;
            if (config.attributes.get("clickable") != null) {
                config.container.clickCounts.put(config.id, clickCount);
                //处理跳转
                jumpIfClickable();
            }
        } catch (Exception e) {
            // Failures in the jump path are logged and do not reach the click dispatcher.
            EHLogger.logException(e);
        }
    }

    private void jumpIfClickable() {
        // Jumps happen only in the two process names listed; in any other process a click is just
        // counted.
        if (!"com.sankuai.meituan".equals(AppUtils2.getProcessName())
                && !"com.sankuai.ehwebviewdemo".equals(AppUtils2.getProcessName())) {
            return;
        }
        // The target is the "uri" member of the "clickable" attribute; a missing one gives an
        // empty string and returns below.
        String clickable = EHJsonUtil.getString(EHJsonUtil.getElement(config.attributes.get("clickable"), "uri"), "");
        if (TextUtils.isEmpty(clickable) || !Uri.parse(clickable).isHierarchical()) {
            return;
        }
        // Only web pages are opened, at most once per second
        if (clickable.startsWith("imeituan://www.meituan.com/web")
                && System.currentTimeMillis() - lastJumpTime > 1000) {
            openUri(Uri.parse(clickable));
            lastJumpTime = System.currentTimeMillis();
        }
    }

    private void openUri(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // With no activity to handle the intent nothing starts and no jump is reported.
        if (intent.resolveActivity(getContext().getPackageManager()) == null) {
            return;
        }
        // The package is set to this app, so only its own activities receive the intent.
        intent.setPackage(getContext().getPackageName());
        intent.putExtra("ehJumpExtras", getReportInfo().jumpExtras);
        getContext().startActivity(intent);

        // The jump is reported only after startActivity returns without throwing.
        reportJump(uri.toString());
    }

    private EHModuleInfo.EventSink getReportInfo() {
        // Falls back to an empty EventSink when the context is not an Activity or no module is
        // found for it.
        if (getContext() instanceof Activity) {
            EHCoreModule module = ActivityFilter.findModule((Activity) getContext());
            if (module != null) {
                return EHModuleInfo.getEventSink(module);
            }
        }
        return new EHModuleInfo.EventSink();
    }

    private void reportJump(String s) {
        // getReportInfo is looked up again here, so the report is built from a fresh sink lookup.
        EHLogger.report("", "eh_report", new EHLogger.EventBuilder()
                .put("name", "eh.report")
                .put("event", "ehJump")
                .put("jumpUri", s)
                .put(EHLogger.toMap(getReportInfo()))
                .build(), "at_eh_open");
    }

    private void initAnimators() {
        fadeInAnimator = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f);
        fadeOutAnimator = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);
        // Each fade lasts 300 ms, so one swap of text (fade out, then fade in) takes about 600 ms.
        fadeInAnimator.setDuration(300);
        fadeOutAnimator.setDuration(300);
        fadeInAnimator.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimator.setInterpolator(new AccelerateInterpolator());
    }


    class FitHeightTextView extends android.support.v7.widget.AppCompatTextView {

        private Paint measurePaint;
        /**
         * Lower bound in pixels for the fitted text size.
         */
        private float minTextSize = 8.f;

        public FitHeightTextView(Context context) {
            super(context);
            resetPaint();
        }


        private void resetPaint() {
            // measurePaint copies the view's paint once, so the fitting loop measures with a
            // separate paint and leaves the drawing paint's size alone.
            measurePaint = new TextPaint();
            measurePaint.set(getPaint());
        }

        @Override
        public void onTextChanged(CharSequence text,
                                  int start, int lengthBefore, int lengthAfter) {
            fitText(text.toString(), getHeight());
            super.onTextChanged(text, start, lengthBefore, lengthAfter);
        }

        // Shrinks the text size until one line fits the view height, but not below minTextSize
        private void fitText(String text, int textViewHeight) {
            // The height is 0 before layout, so no fitting happens until onSizeChanged reports a
            // real height.
            if (textViewHeight <= 0) {
                return;
            }
            int targetHeight = textViewHeight - this.getPaddingTop() - this.getPaddingBottom();
            float high = getTextSize();
            float low = minTextSize;
            float size = high;
            measurePaint.setTextSize(size);
            while (true) {
                float measureHeight = measurePaint.descent() - measurePaint.ascent();
                if (measureHeight > targetHeight) {
                    // Steps down one pixel at a time: at 50 px with a target of 40, sizes 49, 48
                    // and so on are measured until descent minus ascent fits or 8 is reached.
                    size -= 1.f;
                    if (size <= low) {
                        size = low;
                        break;
                    }
                    measurePaint.setTextSize(size);
                } else {
                    break;
                }
            }
            // setTextSize(float) takes sp, so the pixel result is divided by scaledDensity; 30 px
            // at a scaled density of 3 becomes 10 sp.
            setTextSize(toScaledSize(getContext(), size));
        }

        @Override
        public void onSizeChanged(int w, int h, int oldwidth, int oldheight) {
            // Refits only when the height changes; width changes keep the current size.
            if (h != oldheight) {
                fitText(getText().toString(), h);
            }
        }

        private float toScaledSize(Context context, float textSize) {
            return textSize / context.getResources().getDisplayMetrics().scaledDensity;
        }
    }
}
