/*
 * Serializable, Gson-mapped model for an image preview: a list of image URLs, the currently
 * selected one, a scene token and a flag for the save-image menu.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.bridge;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.io.Serializable;
import java.util.List;

@Keep
public class PreviewImageModel implements Serializable {

  public static final long serialVersionUID = 2295553750700416242L;

  static {
    Paladin.record(-7660024021449373507L);
  }
  @SerializedName("current")
  public String current;

  @SerializedName("urls")
  public List<String> urls;

  @SerializedName("sceneToken")
  public String sceneToken;

  /**
   * A primitive, so it stays false when the JSON omits the key or the model is built without it.
   */
  @SerializedName("isShowSaveImageMenu")
  public boolean isShowSaveImageMenu;

}
