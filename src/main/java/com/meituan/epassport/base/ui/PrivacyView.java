/*
 * A privacy-consent row with a checkbox, clickable agreement text and an error line shown while
 * the box is unchecked. The text is built from a map of link labels to click handlers taken from
 * the theme. The ep_pageName attribute picks the login texts, separators and colours when it is 1,
 * and the register ones otherwise. As an IStateObservable it reports ENABLED when hidden or
 * checked and DISABLED otherwise. It notifies its one observer on checkbox changes, on subscribe
 * and when the text is rebuilt and shown.
 */
package com.meituan.epassport.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.staterx.IStateObservable;
import com.meituan.epassport.base.staterx.IStateObserver;
import com.meituan.epassport.base.staterx.State;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;

public class PrivacyView extends LinearLayout implements IStateObservable {
    public CheckBox checkBox;
    public TextView privacyTv;
    public TextView errTv;
    public Map<String, View.OnClickListener> dynamicPrivacyText;
    /**
     * Stays -1 when built without attributes; from XML a missing attribute gives 0, and both
     * select the register texts.
     */
    public int pageNameId = -1;
    /**
     * Only one observer is held; subscribe replaces any earlier one.
     */
    public IStateObserver observer;

    public PrivacyView(Context context) {
        super(context);
        initViews(context, null);
    }

    public PrivacyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public PrivacyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[]{
                            R.attr.ep_pageName,
                    });
            pageNameId = a.getInt(0, 0);
            a.recycle();
        }
        LayoutInflater.from(context).inflate(R.layout.epassport_privacy_view, this);
        checkBox = findViewById(R.id.cb_privacy_check);
        privacyTv = findViewById(R.id.tv_privacy_check_text);
        errTv = findViewById(R.id.tv_privacy_error_msg);

        checkBox.setBackgroundResource(BizThemeManager.THEME.getCheckBoxDrawableResId());
        // Unchecking shows the error and checking hides it; the observer is told because the state
        // follows the checkbox.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            errTv.setVisibility(isChecked ? GONE : VISIBLE);
            if (observer != null) {
                observer.onStateChanged(getState());
            }
        });

        //用来区分登入和注册界面
        if (pageNameId == 1) {
            dynamicPrivacyText = BizThemeManager.THEME.getLoginPrivacyText();
        } else {
            dynamicPrivacyText = BizThemeManager.THEME.getRegisterPrivacyText();
        }
        errTv.setText(EpassportTextUtils.getI18nText("ep_sdk_agree_privacy_policy_required", "请先确认同意隐私政策"));
        initSpannable();
    }

    /**
     * Builds the text as a prefix, then each label followed by a separator except the last, with
     * each label made clickable.
     */
    private void initSpannable() {
        if (dynamicPrivacyText != null && dynamicPrivacyText.size() > 0) {
            SpannableStringBuilder ss = new SpannableStringBuilder();
            int index = 0;
            for (Map.Entry<String, View.OnClickListener> entry : dynamicPrivacyText.entrySet()) {
                // index counts every map entry, skipped ones included, so the prefix and separator
                // choices follow each entry's place in the map, not how many were kept.
                index++;
                String privacyText = entry.getKey();
                View.OnClickListener clickListener = entry.getValue();
                if (TextUtils.isEmpty(privacyText) || clickListener == null) {
                    continue;
                }
                if (index == 1) {
                    ss.append(EpassportTextUtils.getI18nText("ep_sdk_i_have_read_and_agree", "我已阅读并同意 "));
                }
                // Position where this label starts, which is where its clickable span starts.
                int start = ss.length();
                ss.append(privacyText);
                if (index != dynamicPrivacyText.size()) {
                    ss.append(pageNameId == 1 ? BizThemeManager.THEME.getLoginPrivacySeparatorText() : BizThemeManager.THEME.getRegisterPrivacySeparatorText());
                }
                // When a separator follows, the span ends one character early; e.g. prefix length
                // 8, label "A", one-character separator: start 8, length 10, end 9, so only "A" is
                // clickable.
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Assumes the context is an Activity; clicks are dropped once it is
                        // finishing.
                        if (LifecycleUtils.isActivityFinish((Activity) getContext())) {
                            return;
                        }
                        clickListener.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // super is not called, so the default link underline is not applied; only
                        // the theme colour is set.
                        ds.setColor(pageNameId == 1 ? BizThemeManager.THEME.getLoginPrivacyTextColor() : BizThemeManager.THEME.getRegisterPrivacyTextColor());
                    }
                }, start, index != dynamicPrivacyText.size() ? ss.length() - 1 : ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            }
            if (dynamicPrivacyText.toString().length() > 0) {
                // The view may have been hidden by an earlier empty map; showing it changes the
                // state, so the observer is told again.
                setVisibility(VISIBLE);
                if (observer != null) {
                    observer.onStateChanged(getState());
                }
                privacyTv.setVisibility(VISIBLE);
                // LinkMovementMethod is what makes the ClickableSpans react to taps.
                privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
                privacyTv.setText(ss);
            }

        } else {
            // A null or empty map hides the whole row, which makes getState report ENABLED, but no
            // observer is notified here.
            setVisibility(GONE);
        }

    }

    /**
     * Replaces the label map and rebuilds the text at once.
     */
    public void setDynamicPrivacyText(Map<String, View.OnClickListener> privacyText) {
        this.dynamicPrivacyText = privacyText;
        initSpannable();
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    @Override
    public State getState() {
        // A hidden row counts as enabled, so a row with no privacy text never blocks the page.
        return getVisibility() == GONE ? State.ENABLED : checkBox.isChecked() ? State.ENABLED : State.DISABLED;
    }

    @Override
    public void subscribe(IStateObserver observer) {
        this.observer = observer;
        // Sends the current state right away, so the observer need not wait for the first change.
        observer.onStateChanged(getState());
    }
}
