/*
 * Builds a fixed list of six built-in filters and finds them by display name. The first entry has
 * a null filterUri, so it never yields a bitmap; the rest point to LUT asset paths. FilterModel
 * decodes its bitmap lazily through DynLoader and caches it, and it crosses a Parcel without that
 * bitmap.
 */
package com.sankuai.meituan.video.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.loader.DynLoader;
import com.meituan.android.paladin.Paladin;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * 滤镜管理类
 * 管理内置滤镜
 */
public final class FilterManager {

    public final ArrayList<FilterModel> filters = new ArrayList<>();

    static {
        Paladin.record(-6994840941650158154L);
    }

    /**
     * Returns the same list object as the public field, not a copy, so changes made through it
     * show up in findFilter.
     */
    private ArrayList<FilterModel> getFilters() {
        return filters;
    }

    public static class FilterModel implements Parcelable {
        public String filterIconUrl;
        public String filterName;
        public String filterUri;
        public String filterUrl;
        public boolean isBuiltIn;
        /**
         * A cache filled by getFilterBitmap; it is not written to the parcel, so an unparceled
         * model decodes it again on first use.
         */
        public Bitmap filterBitmap;

        public FilterModel() {
            filterBitmap = null;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them, so a change to one side
         * needs the same change to the other.
         */
        public FilterModel(Parcel in) {
            filterBitmap = null;
            filterIconUrl = in.readString();
            filterName = in.readString();
            filterUri = in.readString();
            filterUrl = in.readString();
            isBuiltIn = in.readByte() != 0;
        }

        public static final Creator<FilterModel> CREATOR = new Creator<FilterModel>() {
            @Override
            public FilterModel createFromParcel(Parcel in) {
                return new FilterModel(in);
            }

            @Override
            public FilterModel[] newArray(int size) {
                return new FilterModel[size];
            }
        };

        /**
         * When the stream cannot be opened or decoded, the error is printed, filterBitmap stays
         * null and null is returned, so the next call tries again. With a null filterUri it
         * returns null without any I/O.
         */
        public Bitmap getFilterBitmap(Context context) {
            if (filterBitmap == null && filterUri != null) {
                InputStream open = null;
                try {
                    open = DynLoader.open(context, filterUri);
                    filterBitmap = BitmapFactory.decodeStream(open);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (null != open) {
                        try {
                            open.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return filterBitmap;
        }

        public String getFilterPath() {
            return filterUri;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only strings and a byte, with no file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(filterIconUrl);
            dest.writeString(filterName);
            dest.writeString(filterUri);
            dest.writeString(filterUrl);
            dest.writeByte((byte) (isBuiltIn ? 1 : 0));
        }
    }


    /**
     * The order of the adds fixes the list order, so index 0 is the entry with a null filterUri.
     */
    public FilterManager() {
        FilterModel xinlv = new FilterModel();
        xinlv.isBuiltIn = true;
        xinlv.filterUri = null;
        xinlv.filterName = "无滤镜";
        filters.add(xinlv);

        FilterModel xican = new FilterModel();
        xican.isBuiltIn = true;
        xican.filterUri = "lut/xican_dp_lut.lut";
        xican.filterName = "新雨";
        filters.add(xican);

        FilterModel tianping = new FilterModel();
        tianping.isBuiltIn = true;
        tianping.filterUri = "lut/tianping_dp_lut.lut";
        tianping.filterName = "煎茶";
        filters.add(tianping);

        FilterModel kafei = new FilterModel();
        kafei.isBuiltIn = true;
        kafei.filterUri = "lut/kafei_dp_lut.lut";
        kafei.filterName = "食之美";
        filters.add(kafei);

        FilterModel meiwei = new FilterModel();
        meiwei.isBuiltIn = true;
        meiwei.filterUri = "lut/meiwei_dp_lut.lut";
        meiwei.filterName = "盛夏";
        filters.add(meiwei);

        FilterModel qing = new FilterModel();
        qing.isBuiltIn = true;
        qing.filterUri = "lut/xinxian_dp_lut.lut";
        qing.filterName = "清新";
        filters.add(qing);
    }

    /**
     * Linear scan that returns the first model whose name matches, or null when none does; for
     * example, passing "清新" returns the last entry, whose path is lut/xinxian_dp_lut.lut.
     */
    public final FilterModel findFilter(final String name) {
        for (final FilterModel model : filters) {
            if (model.filterName.equals(name)) {
                return model;
            }
        }
        return null;
    }
}
