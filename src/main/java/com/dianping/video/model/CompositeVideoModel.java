/*
 * Groups the inputs for composing one video: a template, the target output path, video and audio
 * config objects and a watermark sticker. The two config objects are created when the model is
 * built, so a fresh instance has them non-null, while the other fields start null.
 */
package com.dianping.video.model;

import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.videofilter.sticker.StickerInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CompositeVideoModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	public TemplateModel templateModel;
	public String targetVideoPath;
	public VideoConfigInfo videoConfigInfo = new VideoConfigInfo();
	public AudioConfigInfo audioConfigInfo = new AudioConfigInfo();
	public StickerInfo waterMarkInfo;

	static {
		Paladin.record(-2958058433390260642L);
	}
}
