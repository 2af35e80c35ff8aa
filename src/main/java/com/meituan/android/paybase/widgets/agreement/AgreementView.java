package com.meituan.android.paybase.widgets.agreement;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 协议title: shows the agreement's name; a tap opens its page (AgreementClickListener).
 */
public class AgreementView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AgreementView(Context context) {
        super(context);
    }

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAgreement(AgreementBean agreement) {
        if (agreement == null) {
            setText(null);
            setOnClickListener(null);
            return;
        }
        setText(agreement.getName());
        setOnClickListener(AgreementClickListener.create(this, agreement));
    }
}
