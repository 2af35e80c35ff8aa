/*
 * Holds the remote image URLs for the guide screens as public, mutable instance fields, one per
 * image, with no methods of its own. ASGResouceManager creates one instance as its localData and
 * copies every field into a name-to-URL map. Each map key is spelled exactly like its field, so
 * renaming a field here means changing the matching key in urlTagMap too.
 */
package com.sankuai.wme.asg.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ASGResouce {
    /**
     * Static redirect slot passed to PatchProxy by the manager's methods; this class's own code
     * never reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once at class initialization and passes a fixed identifier to Paladin.record; the
        // value has no other use here.
        Paladin.record(-5550705696431965887L);
    }

    /**
     * Each value is a plain URL that fillImageInto loads over the network. The fields are not
     * final, so code holding the instance can replace a URL, and later urlTagMap calls will report
     * the new value.
     */
    public String contentArrow = "https://assets.example/pic-manager/923bfe81241544c8/content_arrow.png";
    public String dcLine = "https://assets.example/pic-manager/379de4e40b1671b0/dc_line.png";
    public String dcLineTran = "https://assets.example/pic-manager/6ff9572ff3b93a85/dc_line_tran.png";
    public String imgLineDown = "https://assets.example/pic-manager/c144b06905c2d122/img_line_down.png";
    public String imgLineUp = "https://assets.example/pic-manager/d498509f2c20c684/img_line_up.png";
    public String partImageMain = "https://assets.example/pic-manager/3435b03973fc76dc/part_image_main.png";
    public String sgDefaultBg = "https://assets.example/pic-manager/75af6823e7169d32/sg_default_bg.png";
    public String sgGreat = "https://assets.example/pic-manager/4305a3007082f749/sg_great.png";
    public String sgPointDown = "https://assets.example/pic-manager/b48d44973f56b0d2/sg_point_down_2.png";
    public String sgPointUp = "https://assets.example/pic-manager/1cfba724fde8789f/sg_point_up.png";
    public String sgXiaodai = "https://assets.example/pic-manager/a3aed96c5284fe0d/sg_xiaodai.png";
    public String sgXiaodaiBig = "https://assets.example/pic-manager/c7e89f41a07f9afe/sg_xiaodai_big@2x.png";
    public String sgXiaodaiLittle = "https://assets.example/pic-manager/056a6a49e080179b/sg_xiaodai_little.png";
    public String standEntrnaceArrowDown =
            "https://assets.example/pic-manager/c1c73c579a196240/stand_entrance_arrow_down.png";
    public String standEntrnaceArrowUp = "https://assets.example/pic-manager/cf87916f466b6828/stand_entrance_arrow_up.png";
    public String standInternalArrowDown =
            "https://assets.example/pic-manager/e8a83358a350389e/stand_internal_arrow_down.png";
    public String standInternalArrowUp =
            "https://assets.example/pic-manager/56b163dd7d4040e6/stand_internal_arrow_up.png";
    public String standBg = "https://assets.example/pic-manager/22d0367ce60a56ef/stard_bg.png";
    public String partImageXiaoDai = "https://assets.example/pic-manager/5b84293750ee7f1d/part_image_xiaodai.png";
}
