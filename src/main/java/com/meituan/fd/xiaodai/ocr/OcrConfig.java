package com.meituan.fd.xiaodai.ocr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Directories of the OCR flow, built by XDComponent: the lookup paths (the base dir first) and the
 * work path, where captured photos are written and the app album is read from.
 */
public class OcrConfig {

    private final List<String> paths;
    private final String workPath;

    private OcrConfig(OcrConfigBuilder builder) {
        this.paths = Collections.unmodifiableList(new ArrayList<>(builder.paths));
        this.workPath = builder.workPath;
    }

    public List<String> getPaths() {
        return paths;
    }

    public String getWorkPath() {
        return workPath;
    }

    /**
     * Where CaptureActivity writes photos when its intent names no directory.
     */
    public String getOutputDir() {
        return workPath;
    }

    /**
     * The app album ("小贷相册") PhotoSelectorActivity lists: the photos taken by the flow.
     */
    public String getPhotoDir() {
        return workPath;
    }

    public static class OcrConfigBuilder {
        private final List<String> paths = new ArrayList<>();
        private String workPath;

        public OcrConfigBuilder addPath(String path) {
            paths.add(path);
            return this;
        }

        public OcrConfigBuilder workPath(String workPath) {
            this.workPath = workPath;
            return this;
        }

        public OcrConfig build() {
            return new OcrConfig(this);
        }
    }
}
