/*
 * Runs one clip job by passing the input path, the output path and the start and end bounds to
 * VideoUtils2.transcodeRange, with a callback that reports back through the owning VideoClipper.
 */
package com.sankuai.meituan.video.clip;

import com.sankuai.meituan.video.utils.VideoUtils2;

public final class ClipTask implements Runnable {
    public final VideoClipper clipper;
    public final String inputPath;
    public final String outputDir;
    public final String outputName;
    public final long start;
    public final long end;

    public ClipTask(final VideoClipper clipper, final String inputPath, final String outputDir, final String outputName, final long start, final long end) {
        this.clipper = clipper;
        this.inputPath = inputPath;
        this.outputDir = outputDir;
        this.outputName = outputName;
        this.start = start;
        this.end = end;
    }

    @Override
    public void run() {
        // The output path is joined by plain concatenation, so outputDir needs its trailing
        // separator; start and end are multiplied by 1000 before the call.
        VideoUtils2.transcodeRange(inputPath, outputDir + outputName, start * 1000, end * 1000, new ClipTranscodeCallback(this));
    }
}
