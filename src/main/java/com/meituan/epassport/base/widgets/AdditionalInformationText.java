/*
 * A vertical layout that shows AccountExData key/value pairs, one inflated row per entry, rebuilt
 * from scratch on each initView call.
 */
package com.meituan.epassport.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.model.AccountExData;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public class AdditionalInformationText extends LinearLayout {
    public Context mContext;

    static {
        Paladin.record(-2461041356725655884L);
    }

    public AdditionalInformationText(Context context) {
        this(context, null);
    }

    public AdditionalInformationText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setOrientation(VERTICAL);
    }

    /**
     * Old rows are removed first, so repeated calls do not pile up; the list must not be null.
     * Each row is inflated unattached so it takes this layout's params, then added, with the key
     * shown followed by ": ".
     */
    public void initView(List<AccountExData> list) {
        removeAllViews();
        for (AccountExData accountExData : list) {
            View view = LayoutInflater.from(mContext).inflate(
                    Paladin.trace(R.layout.epassport_select_ext_item), this, false);
            TextView keyTxt = view.findViewById(R.id.tv_key);
            TextView valueTxt = view.findViewById(R.id.tv_value);
            keyTxt.setText(accountExData.getTagKey() + ": ");
            valueTxt.setText(accountExData.getTagValue());
            addView(view);
        }
    }
}
