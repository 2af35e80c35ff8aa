/*
 * Carries a product's hot search words: the chosen search-term objects and a list of plain
 * recommended words. The fields are filled from JSON through Gson key names and moved between
 * components as a Parcelable. writeToParcel writes the typed list and then the string list, and
 * the Parcel constructor, reached via CREATOR, reads them back in that order. The Parcel
 * constructor, createFromParcel and writeToParcel first check PatchProxy with the static
 * changeQuickRedirect, and when it answers yes they hand the call to accessDispatch instead of
 * running their body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.sankuai.wme.wmproductapi.data.WmProductSearchTermVo;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class WmSpuHotWords implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson binds this to the JSON key productSearchTerms, so renaming the field keeps the wire
     * name; elements are parcelled through WmProductSearchTermVo.CREATOR.
     */
    @SerializedName(value = "productSearchTerms")
    public ArrayList<WmProductSearchTermVo> selectedWords;

    /**
     * Bound to the JSON key hotWordsRecommend and parcelled with the string-list calls, not the
     * typed ones.
     */
    @SerializedName(value = "hotWordsRecommend")
    public ArrayList<String> recommendWords;

    /**
     * Must stay public, static, final and named CREATOR for Android to find it when rebuilding
     * instances.
     */
    public static final Parcelable.Creator<WmSpuHotWords> CREATOR = new Parcelable.Creator<WmSpuHotWords>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final WmSpuHotWords createFromParcel(Parcel in) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{in}, this,
                    changeQuickRedirect, false, "ddd2bbb454f6f05f824fee23e2b236ee", 4611686018427387904L,
                    new Class[]{Parcel.class},
                    WmSpuHotWords.class)) {
                return (WmSpuHotWords) PatchProxy.accessDispatch(new Object[]{in},
                        this, changeQuickRedirect,
                        false, "ddd2bbb454f6f05f824fee23e2b236ee",
                        new Class[]{Parcel.class},
                        WmSpuHotWords.class);
            }
            return new WmSpuHotWords(in);
        }

        @Override
        public final WmSpuHotWords[] newArray(int size) {
            Exist.b(Exist.a() ? 1 : 0);
            return new WmSpuHotWords[size];
        }

        private WmSpuHotWords createFromParcelHelper(Parcel in) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{in}, this,
                    changeQuickRedirect, false, "ddd2bbb454f6f05f824fee23e2b236ee", 4611686018427387904L,
                    new Class[]{Parcel.class},
                    WmSpuHotWords.class)) {
                return (WmSpuHotWords) PatchProxy.accessDispatch(new Object[]{in},
                        this, changeQuickRedirect,
                        false, "ddd2bbb454f6f05f824fee23e2b236ee",
                        new Class[]{Parcel.class},
                        WmSpuHotWords.class);
            }
            return new WmSpuHotWords(
                    in);
        }

        private static WmSpuHotWords[] createArray(int size) {
            Exist.b(Exist.a() ? 1 : 0);
            return new WmSpuHotWords[size];
        }
    };

    /**
     * The only declared constructor; it consumes exactly what writeToParcel produced, and the
     * redirected path returns before reading either list.
     */
    public WmSpuHotWords(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this,
                changeQuickRedirect, false, "8b571d6dbe49b47c533e337ceb0a8999", 6917529027641081856L,
                new Class[]{Parcel.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in},
                    this, changeQuickRedirect, false,
                    "8b571d6dbe49b47c533e337ceb0a8999",
                    new Class[]{Parcel.class},
                    Void.TYPE);
            return;
        }
        // createTypedArrayList returns null when a null list was written and an empty list when an
        // empty one was, so either field may be null after unparcelling.
        this.selectedWords = in.createTypedArrayList(WmProductSearchTermVo.CREATOR);
        this.recommendWords = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this,
                changeQuickRedirect, false, "48d93fffbd9569869ded8c8643f32581", 4611686018427387904L,
                new Class[]{Parcel.class, int.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags},
                    this, changeQuickRedirect, false,
                    "48d93fffbd9569869ded8c8643f32581",
                    new Class[]{Parcel.class, int.class},
                    Void.TYPE);
            return;
        }
        // selectedWords must be written before recommendWords to match the read order; a null list
        // is recorded as a length of -1 instead of failing.
        dest.writeTypedList(selectedWords);
        dest.writeStringList(recommendWords);
    }

    @Override
    public int describeContents() {
        // Returns 0, so this object reports no CONTENTS_FILE_DESCRIPTOR bit.
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }
}
