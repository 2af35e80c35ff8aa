/*
 * Title module of the dynamic layout. It gives the base class its title layout, exposes the bound
 * EditText as the title view and reports that EditText's text as the title. isEditable always
 * returns false. All four overrides are final, so a further subclass cannot change them.
 */
package com.sankuai.meituan.retail.modules.exfood.dynamicLayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.meituan.shell.R;

public class RetailNewTitleView extends RetailBaseDynamicView {

    @BindView(R.id.legwork_toolbar)
    public EditText mEditTitle;


    public RetailNewTitleView(@NonNull Context context) {
        super(context);
    }

    public RetailNewTitleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RetailNewTitleView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final int getLayoutId(){
        return com.sankuai.meituan.retail.R.layout.retail_activity_title;
    }
    @Override
    public final TextView getTitleView() {
        return mEditTitle;
    }

    @Override
    public final String getTitle() {
        // Yields an empty string while the EditText is unbound, so callers never receive null.
        return mEditTitle!=null?mEditTitle.getText().toString():"";
    }

    @Override
    public final boolean isEditable() {
        return false;
    }
}
