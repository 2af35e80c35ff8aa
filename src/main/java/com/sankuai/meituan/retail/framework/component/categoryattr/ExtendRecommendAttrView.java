/*
 * Text view with a fixed text size of 12dip that shows a key and its value as "key: value". The
 * key and its colon are drawn in #666666 and the rest in #222222. Each constructor sets the size
 * after calling super, so any text size coming from XML attributes is overridden.
 */
package com.sankuai.meituan.retail.framework.component.categoryattr;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExtendRecommendAttrView extends AppCompatTextView{
    static{
        Paladin.record(6050943915629431696L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public ExtendRecommendAttrView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
    }

    public ExtendRecommendAttrView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
    }

    /**
     * Like the other two constructors, this one applies the 12dip text size.
     */
    public ExtendRecommendAttrView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
    }

    public void setContent(String key, String content){
        if(PatchProxy.isSupport(new Object[]{key,content},this,changeQuickRedirect,false,"a34f02f5e54c24435e631b864b36fa4b",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{key,content},this,changeQuickRedirect,false,"a34f02f5e54c24435e631b864b36fa4b");
            return;
        }
        // An empty or null key returns early and leaves the previous text in place.
        if(TextUtils.isEmpty(key)){
            return;
        }
        // String concatenation turns a null content into the text "null".
        String str=key+": "+content;
        // indexOf finds the first colon, which may lie inside the key: for the key "a:b" and the
        // content "c", str is "a:b: c" and index is 1, so only "a:" gets the grey color.
        int index=str.indexOf(":");
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(str);
        // The first span covers [0, index+1), the key plus its colon, and the second covers the
        // space and the content up to the end. Example: the key "Size" and the content "L" give
        // "Size: L", with index 4 and spans 0–5 and 5–7.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),0,index+1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")),index+1,str.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(spannableStringBuilder);
    }
}
