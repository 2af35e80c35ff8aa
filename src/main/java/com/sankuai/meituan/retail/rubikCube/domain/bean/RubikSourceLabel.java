/*
 * Describes a data label shown for a product: a flag, a numeric hot value, a value string with its
 * description, a label type and a star rating. getRedSpan joins the value and description into
 * display text with the value coloured, and getStar caps the rating at five. The class is
 * Parcelable, and its six fields are written and read in one fixed order.
 */
package com.sankuai.meituan.retail.rubikCube.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntRange;
import android.support.annotation.Keep;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.util.ContextUtil;

@Keep
public class RubikSourceLabel implements Parcelable {

    /**
     * 热销商品标志
     */
    public int sourceLabel;

    /**
     * 热销等级
     */
    public double hotDataValue;

    /**
     * 热销有效数字
     */
    public String dataValue;

    /**
     * 热销说明
     */
    public String dataDesc;

    /**
     * 数据标签类型
     */
    public int type;

    /**
     * 评分星级，最多为5
     */
    public int star;

    /**
     * The text is dataValue, a space, then dataDesc. Only a non-empty dataValue is coloured. For
     * example, dataValue "120" and dataDesc "sold" give "120 sold" with characters 0 to 3 in the
     * highlight colour. With an empty dataValue a plain String comes back with no span.
     */
    public CharSequence getRedSpan() {
        if (TextUtils.isEmpty(dataValue)) {
            return dataValue + " " + dataDesc;
        } else {
            SpannableString spannableString = new SpannableString(dataValue + " " + dataDesc);
            // The span covers exactly the dataValue characters. SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // text inserted at either edge of it uncoloured, so the description never takes the
            // highlight.
            spannableString.setSpan(new ForegroundColorSpan(ContextUtil.getColor(R.color.retail_highlight_text_F7857C)), 0, dataValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Only the upper bound is applied: a stored 7 returns 5, and any value of 5 or less is
     * returned as stored.
     */
    @IntRange(from = 0, to = 5)
    public int getStar() {
        return Math.min(star, 5);
    }

    public int getSourceLabel() {
        return sourceLabel;
    }

    public void setSourceLabel(int sourceLabel) {
        this.sourceLabel = sourceLabel;
    }

    public double getHotDataValue() {
        return hotDataValue;
    }

    public void setHotDataValue(double hotDataValue) {
        this.hotDataValue = hotDataValue;
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    public String getDataDesc() {
        return dataDesc;
    }

    public void setDataDesc(String dataDesc) {
        this.dataDesc = dataDesc;
    }

    public RubikSourceLabel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (sourceLabel, hotDataValue, dataValue, dataDesc, type, star) must match
        // the reads in the Parcel constructor exactly. Adding or reordering a field on one side
        // only misreads every later value.
        dest.writeInt(this.sourceLabel);
        dest.writeDouble(this.hotDataValue);
        dest.writeString(this.dataValue);
        dest.writeString(this.dataDesc);
        dest.writeInt(this.type);
        dest.writeInt(this.star);
    }

    public RubikSourceLabel(Parcel in) {
        this.sourceLabel = in.readInt();
        this.hotDataValue = in.readDouble();
        this.dataValue = in.readString();
        this.dataDesc = in.readString();
        this.type = in.readInt();
        this.star = in.readInt();
    }

    public static final Parcelable.Creator<RubikSourceLabel> CREATOR = new Parcelable.Creator<RubikSourceLabel>() {
        @Override
        public RubikSourceLabel createFromParcel(Parcel source) {
            return new RubikSourceLabel(source);
        }

        @Override
        public RubikSourceLabel[] newArray(int size) {
            return new RubikSourceLabel[size];
        }
    };
}
