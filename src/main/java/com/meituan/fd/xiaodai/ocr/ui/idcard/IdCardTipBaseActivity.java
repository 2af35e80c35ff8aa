/*
 * Tip screen for the ID-card flow that fills a title view and a description view from text1, text2
 * and userIdCardName when the base onCreate calls initView. With a name present, text1 is used as
 * a format string, the masked name is substituted into it, and the masked part is tinted #1F9CFF.
 * Without a name, text1 is shown as is. startTakePhotoStat reports a click whose id is read from
 * activity meta-data.
 */
package com.meituan.fd.xiaodai.ocr.ui.idcard;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.meituan.fd.xiaodai.ocr.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class IdCardTipBaseActivity extends IdCardBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Title text; it must hold a format slot for the masked name whenever userIdCardName is
     * non-empty, and it must be set before initView runs from onCreate.
     */
    protected String text1;
    protected String text2;
    /**
     * Null or empty selects the plain-title branch in initView.
     */
    protected String userIdCardName;

    public IdCardTipBaseActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9002c8eb08537ba8b3a34f5204267ad", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9002c8eb08537ba8b3a34f5204267ad", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.fd.xiaodai.ocr.ui.idcard.IdCardBaseActivity
    public void initView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b756fcf0908dcdef4449555366bbafd7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b756fcf0908dcdef4449555366bbafd7", new Class[0], Void.TYPE);
            return;
        }
        super.initView();
        TextView titleView = (TextView) findViewById(R.id.demo_title);
        TextView descView = (TextView) findViewById(R.id.demo_desc);
        String titleText = this.text1;
        if (TextUtils.isEmpty(this.userIdCardName)) {
            titleView.setText(titleText);
        } else {
            // Mask every character of the name except the last one
            char[] charArray = this.userIdCardName.toCharArray();
            StringBuilder sb = new StringBuilder();
            // For a name ABC the loop builds **C; a one-character name stays fully visible.
            for (int i = 0; i < charArray.length; i++) {
                if (i == charArray.length - 1) {
                    sb.append(charArray[i]);
                } else {
                    sb.append("*");
                }
            }
            String maskedName = sb.toString();
            String formattedTitle = String.format(titleText, maskedName);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(formattedTitle);
            // The span covers the first match of the masked name in the formatted title; for a
            // text1 of "Hi %s" and **C this gives "Hi **C", start 3, end 6.
            int indexOf = formattedTitle.indexOf(maskedName);
            int end = maskedName.length() + indexOf;
            // Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, so text inserted at the span's end
            // would also take the color.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1F9CFF")), indexOf, end, 34);
            titleView.setText(spannableStringBuilder);
        }
        // The description is set in both branches.
        descView.setText(this.text2);
    }

    @Override // com.meituan.fd.xiaodai.ocr.ui.idcard.IdCardBaseActivity, com.meituan.fd.xiaodai.base.ui.BaseActivity
    public int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }

    public void startTakePhotoStat() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9112ed34ae308bc8c33f4c42e563cdd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9112ed34ae308bc8c33f4c42e563cdd", new Class[0], Void.TYPE);
        } else {
            // The value stored under the key evt_start_id in this activity's meta-data becomes the
            // click id.
            clickStat(getIdFromActivityMetaData("evt_start_id"));
        }
    }
}
