package com.sankuai.network.debug.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * One row of the debug domain screen: an editable field holding the domain used for one service.
 */
public class DebugDomainItem extends EditText {

    public DebugDomainItem(Context context) {
        super(context);
    }

    public DebugDomainItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DebugDomainItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDomain(String domain) {
        setText(domain);
    }

    /**
     * The domain as currently typed, trimmed.
     */
    public String getCurrentDomain() {
        return getText().toString().trim();
    }
}
