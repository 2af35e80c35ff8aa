/*
 * Response carrying a shop's recommendation settings: the recommend type, how many SPUs to
 * recommend, and a list of question-and-answer entries. The entity and its question entries are
 * Parcelable, so they can be passed between Android components. Each Parcel constructor must read
 * fields in exactly the order its writeToParcel wrote them. Most methods first let PatchProxy take
 * the call through the class's static redirect field, and return early when it does.
 */
package com.sankuai.wme.decoration.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ShopDecorationResponse extends WmBaseResponse<ShopDecorationResponse.ShopDecorationEntity> {
    /**
     * Values for recommendType. NOT_SET is 0, which is also what the field holds when the JSON has
     * no recommendType key, since an int field starts at 0.
     */
    public static final int CUSTOM_RECOMMEND = 1;
    public static final int INTELLIGENT_RECOMMEND = 2;
    public static final int NOT_SET = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source-only marker annotation with no members; the compiler discards it, so it has no effect
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE_ENUM {
    }

    public static class ShopDecorationEntity implements Parcelable {
        /**
         * Rebuilds entities from a Parcel through the Parcel constructor; newArray returns an
         * array of nulls of the requested size, as the Parcelable contract expects.
         */
        public static final Parcelable.Creator<ShopDecorationEntity> CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // Unless the call is redirected, delegates to ShopDecorationEntity(Parcel), which
                // reads the fields in the order writeToParcel wrote them.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "30852731f8108092b94dfe6fc374e718", 4611686018427387904L) ? (ShopDecorationEntity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "30852731f8108092b94dfe6fc374e718") : new ShopDecorationEntity(parcel);
            }

            @Override
            public final Object[] newArray(int i) {
                return createArray(i);
            }

            private ShopDecorationEntity createEntity(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "30852731f8108092b94dfe6fc374e718", 4611686018427387904L)) {
                    return (ShopDecorationEntity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "30852731f8108092b94dfe6fc374e718");
                }
                return new ShopDecorationEntity(parcel);
            }

            private ShopDecorationEntity[] createArray(int i) {
                return new ShopDecorationEntity[i];
            }
        };
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("recommendType")
        public int recommendType;
        @SerializedName("recommendSpuCount")
        public int recommendSpuCount;
        @SerializedName("recommendQuestion")
        public List<RecommendQuestionEntity> recommendQuestion;

        /**
         * No file descriptors are written, so the content flags are 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * True only when recommendType is 0. For example, 1 (custom) and 2 (intelligent) both give
         * false, and so does any other number, such as 3.
         */
        public boolean isBossRecommendNotSet() {
            return this.recommendType == 0;
        }

        /**
         * One question with its answer. needShowDesc has no JSON key annotation and starts false;
         * it travels through a Parcel as a single byte.
         */
        public static class RecommendQuestionEntity implements Parcelable {
            public static final Parcelable.Creator<RecommendQuestionEntity> CREATOR = new Parcelable.Creator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Object createFromParcel(Parcel parcel) {
                    Object[] objArr = {parcel};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "262f2e5d578ca942501eae12ef1d4285", 4611686018427387904L) ? (RecommendQuestionEntity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "262f2e5d578ca942501eae12ef1d4285") : new RecommendQuestionEntity(parcel);
                }

                @Override
                public final Object[] newArray(int i) {
                    return createArray(i);
                }

                private RecommendQuestionEntity createEntity(Parcel parcel) {
                    Object[] objArr = {parcel};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "262f2e5d578ca942501eae12ef1d4285", 4611686018427387904L)) {
                        return (RecommendQuestionEntity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "262f2e5d578ca942501eae12ef1d4285");
                    }
                    return new RecommendQuestionEntity(parcel);
                }

                private RecommendQuestionEntity[] createArray(int i) {
                    return new RecommendQuestionEntity[i];
                }
            };
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("answer")
            public String answer;
            public boolean needShowDesc;
            @SerializedName("question")
            public String question;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Sets needShowDesc to false, the same value Java already gives a new boolean field.
             */
            public RecommendQuestionEntity() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "47b550999fae854531169caf1fe2eb06", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "47b550999fae854531169caf1fe2eb06");
                    return;
                }
                this.needShowDesc = false;
            }

            /**
             * Reads in write order: question, answer, then one byte in which any non-zero value
             * means true. For example, byte 1 gives true and byte 0 gives false.
             */
            public RecommendQuestionEntity(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fce93e0d9545e5b292a1d5ac8fe3449b", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fce93e0d9545e5b292a1d5ac8fe3449b");
                    return;
                }
                this.needShowDesc = false;
                this.question = parcel.readString();
                this.answer = parcel.readString();
                this.needShowDesc = parcel.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                Object[] objArr = {parcel, Integer.valueOf(i)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b74981468b6da763435046b09f29e79", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b74981468b6da763435046b09f29e79");
                    return;
                }
                // This order must match the Parcel constructor; the boolean is written as 1 for
                // true and 0 for false.
                parcel.writeString(this.question);
                parcel.writeString(this.answer);
                parcel.writeByte(this.needShowDesc ? (byte) 1 : 0);
            }
        }

        /**
         * Leaves recommendQuestion null and both ints at 0, so isBossRecommendNotSet reports a new
         * empty entity as not set.
         */
        public ShopDecorationEntity() {
        }

        public ShopDecorationEntity(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5069d151e4f193ed1293438c00b987cf", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5069d151e4f193ed1293438c00b987cf");
                return;
            }
            this.recommendType = parcel.readInt();
            this.recommendSpuCount = parcel.readInt();
            // A fresh list is assigned before readList fills it, so recommendQuestion is never
            // null after unparceling, even when no entries were written. readList needs the
            // RecommendQuestionEntity class loader to rebuild the Parcelable entries.
            this.recommendQuestion = new ArrayList();
            parcel.readList(this.recommendQuestion, RecommendQuestionEntity.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Object[] objArr = {parcel, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5d6a0ee0258b6b09ec9c30e5187c1f9b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5d6a0ee0258b6b09ec9c30e5187c1f9b");
                return;
            }
            // Writes two ints and then the list, matching the read order in
            // ShopDecorationEntity(Parcel). writeList stores each entry as a Parcelable value
            // together with its class name.
            parcel.writeInt(this.recommendType);
            parcel.writeInt(this.recommendSpuCount);
            parcel.writeList(this.recommendQuestion);
        }
    }

    static {
        com.meituan.android.paladin.b.a("5c7c8efb40af91377642bfe47abd733f");
    }
}
