/*
 * Holds the JSON response of the scs info request. Gson fills each field from its SerializedName
 * key, so a key such as showNewSCS lands in showNewScs. Visibility values use SHOW and HIDE, and
 * the two corner marks are SubScript objects that can also be passed in a Parcel.
 */
package com.sankuai.wme.scs;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ScsData {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(1109445298426723354L);
  }

  /**
   * Flag values for the int visibility fields; showNewScs() compares only against SHOW, so any
   * value other than 1 reads as hidden.
   */
  public static final int SHOW = 1;
  public static final int HIDE = 0;

  @SerializedName("experimenting")
  public int experimenting;
  @SerializedName("scsUrl")
  public String scsUrl; // 抄几链接
  @SerializedName("accessKeyType")
  public int accessKeyType;
  @SerializedName("markType")
  public int markType; // 小标类型
  @SerializedName("showNewSCS")
  public int showNewScs; // 展示抄几新入口
  @SerializedName("showOldSCS")
  public int showOldScs; // 展示抄几老入口
  @SerializedName("text")
  public SubScript textScript; // 默认 ｜ 文本 角标
  @SerializedName("script")
  public SubScript numberScript;

  public boolean showNewScs() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "721a49df9c6baa7547d387c46ca75474", 4611686018427387904L)) {
      return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "721a49df9c6baa7547d387c46ca75474");
    }
    return showNewScs == SHOW;
  }

  public static class SubScript implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("value")
    public String value;
    @SerializedName("show")
    public int show;

    public SubScript(int show, String value) {
      this.show = show;
      this.value = value;
    }

    /**
     * Reads show and then value, the same order in which writeToParcel writes them; changing one
     * order without the other mixes up the fields.
     */
    public SubScript(Parcel in) {
      show = in.readInt();
      value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(show);
      dest.writeString(value);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    /**
     * Parcelable needs this to rebuild instances: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<SubScript> CREATOR = new Parcelable.Creator<SubScript>() {
      @Override
      public SubScript createFromParcel(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "345d0c6626957700bd229e039a106d31", 4611686018427387904L)) {
          return (SubScript) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "345d0c6626957700bd229e039a106d31");
        }
        return new SubScript(in);
      }

      @Override
      public SubScript[] newArray(int size) {
        return new SubScript[size];
      }
    };
  }
}
