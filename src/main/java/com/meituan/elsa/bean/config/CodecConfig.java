/*
 * Holds codec and export switches that Gson fills from JSON. @Keep stops the shrinker from
 * removing or renaming the class. The class has an implicit no-arg constructor, so Gson runs the
 * field initializers first: every boolean starts true, and any key missing from the JSON leaves
 * that feature enabled.
 */
package com.meituan.elsa.bean.config;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CodecConfig {
    /**
     * This field has no initial value, so it stays null when the key is missing from the JSON.
     */
    @SerializedName(value = "resources_save_dir")
    public String resources_save_dir;

    /**
     * Each boolean accepts either its short key or the longer alternate key. If both keys appear
     * in the same JSON, Gson keeps the value of the one read last.
     */
    @SerializedName(value = "enable_hw_decodec",alternate = "elsa_clipper_enable_hw_decodec_Android")
    public boolean enable_hw_decodec = true;
    @SerializedName(value = "enable_hw_encodec",alternate = "elsa_clipper_enable_hw_encodec_Android")
    public boolean enable_hw_encodec = true;
    @SerializedName(value = "enable_texture_hw_decodec",alternate = "elsa_clipper_enable_texture_hw_decodec_Android")
    public boolean enable_texture_hw_decodec = true;
    @SerializedName(value = "enable_texture_hw_encodec",alternate = "elsa_clipper_enable_texture_hw_encodec_Android")
    public boolean enable_texture_hw_encodec = true;
    @SerializedName(value = "enable_decodec_custom_color_format_conversion",alternate = "elsa_clipper_enable_decodec_custom_color_format_conversion_Android")
    public boolean enable_decodec_custom_color_format_conversion = true;
    @SerializedName(value = "enable_encodec_custom_color_format_conversion",alternate = "elsa_clipper_enable_encodec_custom_color_format_conversion_Android")
    public boolean enable_encodec_custom_color_format_conversion = true;
    @SerializedName(value = "enable_multi_thread_shader_texture_export",alternate = "elsa_clipper_enable_multi_thread_shader_texture_export_Android")
    public boolean enable_multi_thread_shader_texture_export = true;
}
