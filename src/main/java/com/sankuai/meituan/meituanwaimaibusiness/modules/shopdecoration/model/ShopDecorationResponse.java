/*
 * Models the shop-zone home reply, which holds a recommendation mode, a count of recommended SPUs
 * and a list of question-and-answer entries, all mapped from JSON by Gson. Both the entity and its
 * nested question entry implement Parcelable, so they can be passed between Android components.
 * Each pairs writeToParcel with a Parcel constructor that must read fields in exactly the order
 * they were written. Constructors, static initializers, createFromParcel and writeToParcel first
 * offer the call to a registered Robust patch and only run their own body when none supports it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * 获取店铺专区首页信息
 */
public class ShopDecorationResponse extends WmBaseResponse<ShopDecorationResponse.ShopDecorationEntity> {
    /**
     * Plain int values 0 to 2; NOT_SET is the value isBossRecommendNotSet compares recommendType
     * against.
     */
    public static final int CUSTOM_RECOMMEND = 1;
    public static final int INTELLIGENT_RECOMMEND = 2;
    public static final int NOT_SET = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Marker annotation with no members, kept at runtime; it tags the recommendType parameter of
     * ShopDecorationService.setRecommend but does not by itself restrict which ints are passed.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface TYPE_ENUM {
    }

    /**
     * Data payload of the reply. Gson fills the three annotated fields from JSON keys of the same
     * names, and the Parcel constructor and writeToParcel copy the same three fields.
     */
    public static class ShopDecorationEntity implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Android's Parcelable contract looks this static field up by name to rebuild instances,
         * so it must stay public, static and named CREATOR.
         */
        public static final Parcelable.Creator<ShopDecorationEntity> CREATOR;
        @SerializedName("recommendType")
        public int recommendType;
        @SerializedName("recommendQuestion")
        public List<RecommendQuestionEntity> recommendQuestion;
        @SerializedName("recommendSpuCount")
        public int recommendSpuCount;

        static {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9b60793d5cb6e2b47e34c6e7b93fe8b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9b60793d5cb6e2b47e34c6e7b93fe8b0", new Class[0], Void.TYPE);
                CREATOR = null;
            } else {
                // createFromParcel delegates to the Parcel constructor; newArray only allocates a
                // typed array, e.g. size 3 gives three null slots for the framework to fill.
                CREATOR = new Parcelable.Creator<ShopDecorationEntity>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public ShopDecorationEntity createFromParcel(Parcel parcel) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{parcel}, this, quickRedirect, false, "bb7cbf8ab9c079abdbdf69135c747822", 4611686018427387904L, new Class[]{Parcel.class}, ShopDecorationEntity.class)) {
                            return (ShopDecorationEntity) PatchProxy.accessDispatch(new Object[]{parcel}, this, quickRedirect, false, "bb7cbf8ab9c079abdbdf69135c747822", new Class[]{Parcel.class}, ShopDecorationEntity.class);
                        }
                        return new ShopDecorationEntity(parcel);
                    }

                    @Override
                    public ShopDecorationEntity[] newArray(int size) {
                        Exist.b(Exist.a() ? 1 : 0);
                        return new ShopDecorationEntity[size];
                    }
                };
            }
        }

        /**
         * Leaves both ints at 0 and the question list null until Gson or a caller fills them, so a
         * fresh entity reads as recommendation not set.
         */
        public ShopDecorationEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e21491c558ff58f3a08fcd5298e87d7a", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e21491c558ff58f3a08fcd5298e87d7a", new Class[0], Void.TYPE);
            }
        }

        /**
         * Reads in the same order writeToParcel writes: recommendType, then recommendSpuCount,
         * then the list. Swapping the two int reads would silently exchange their values, and any
         * extra read would misalign the list. The list is allocated here before readList fills it,
         * so on this path it is never null after unparceling. Its elements are rebuilt with
         * RecommendQuestionEntity's class loader.
         */
        public ShopDecorationEntity(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "dfdb5f39aa0b5b73773cc7d2f49852bd", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "dfdb5f39aa0b5b73773cc7d2f49852bd", new Class[]{Parcel.class}, Void.TYPE);
                return;
            }
            this.recommendType = in.readInt();
            this.recommendSpuCount = in.readInt();
            this.recommendQuestion = new ArrayList();
            in.readList(this.recommendQuestion, RecommendQuestionEntity.class.getClassLoader());
        }

        /**
         * True only when recommendType is 0 (NOT_SET); 1 and 2 both give false, and so does any
         * other value such as 3.
         */
        public boolean isBossRecommendNotSet() {
            Exist.b(Exist.a() ? 1 : 0);
            return this.recommendType == 0;
        }

        /**
         * Returns 0 because only ints, strings and a list of entries are written, with no file
         * descriptors.
         */
        @Override
        public int describeContents() {
            Exist.b(Exist.a() ? 1 : 0);
            return 0;
        }

        /**
         * The write order is the contract the Parcel constructor depends on, so any new field
         * needs a matching read at the same position there. The flags argument is not consulted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "10696f94b825d8573af7e370ba88f657", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "10696f94b825d8573af7e370ba88f657", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            dest.writeInt(this.recommendType);
            dest.writeInt(this.recommendSpuCount);
            dest.writeList(this.recommendQuestion);
        }

        /**
         * One question with its answer, plus needShowDesc, a boolean that starts false and is
         * carried through parceling as a single byte.
         */
        public static class RecommendQuestionEntity implements Parcelable {
            public static ChangeQuickRedirect changeQuickRedirect;
            public static final Parcelable.Creator<RecommendQuestionEntity> CREATOR;
            @SerializedName("answer")
            public String answer;
            @SerializedName("question")
            public String question;
            public boolean needShowDesc;

            static {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "db62ec09d125ca577709f91dcc893f33", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "db62ec09d125ca577709f91dcc893f33", new Class[0], Void.TYPE);
                    CREATOR = null;
                } else {
                    // As for the outer entity, createFromParcel delegates to the Parcel
                    // constructor and newArray only allocates an array of the requested length.
                    CREATOR = new Parcelable.Creator<RecommendQuestionEntity>() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public RecommendQuestionEntity createFromParcel(Parcel parcel) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{parcel}, this, quickRedirect, false, "f67548f741a9beb3237cba43af9fe6e6", 4611686018427387904L, new Class[]{Parcel.class}, RecommendQuestionEntity.class)) {
                                return (RecommendQuestionEntity) PatchProxy.accessDispatch(new Object[]{parcel}, this, quickRedirect, false, "f67548f741a9beb3237cba43af9fe6e6", new Class[]{Parcel.class}, RecommendQuestionEntity.class);
                            }
                            return new RecommendQuestionEntity(parcel);
                        }

                        @Override
                        public RecommendQuestionEntity[] newArray(int size) {
                            Exist.b(Exist.a() ? 1 : 0);
                            return new RecommendQuestionEntity[size];
                        }
                    };
                }
            }

            /**
             * Sets needShowDesc to false explicitly, the same as Java's default, unless a patch
             * takes the call first.
             */
            public RecommendQuestionEntity() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2acd261bb5ed3fa56f06250f8e82b4a", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2acd261bb5ed3fa56f06250f8e82b4a", new Class[0], Void.TYPE);
                    return;
                }
                this.needShowDesc = false;
            }

            /**
             * Mirrors writeToParcel: question, answer, then one byte. Any nonzero byte becomes
             * true, so 1 reads back as true and 0 as false.
             */
            public RecommendQuestionEntity(Parcel in) {
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "44ec9ab44cca1b16a8496f5aea1edbbf", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "44ec9ab44cca1b16a8496f5aea1edbbf", new Class[]{Parcel.class}, Void.TYPE);
                    return;
                }
                this.needShowDesc = false;
                this.question = in.readString();
                this.answer = in.readString();
                this.needShowDesc = in.readByte() != 0;
            }

            @Override
            public int describeContents() {
                Exist.b(Exist.a() ? 1 : 0);
                return 0;
            }

            /**
             * Writes the two strings and then needShowDesc as byte 1 or 0; a null string is
             * written as null and readString returns null for it.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "fda593ac351bd45f464f122ab7128009", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "fda593ac351bd45f464f122ab7128009", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                dest.writeString(this.question);
                dest.writeString(this.answer);
                dest.writeByte((byte) (this.needShowDesc ? 1 : 0));
            }
        }
    }
}
