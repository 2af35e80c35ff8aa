package com.soldedor.ad.resource.model;

import java.io.Serializable;
import java.util.List;

/**
 * 本地meta.json信息（Gson解析，放入Bundle/Intent时序列化）
 * Written from its callers (MidasResourceManager, MidasResourceManager2, BaseUpdateTask, RequestAgent);
 * field names are the getter/setter names, a guess for the JSON keys of meta.json.
 */
public final class MidasMetaInfo implements Serializable {

    private String activeVersion;
    private List<VersionInfo> versions;

    public final String getActiveVersion() {
        return activeVersion;
    }

    public final void setActiveVersion(String activeVersion) {
        this.activeVersion = activeVersion;
    }

    public final List<VersionInfo> getVersions() {
        return versions;
    }

    public static final class VersionInfo implements Serializable {
        private String version;
        private String zipFileName;
        private boolean deleted;
        private List<Integer> viewTypes;
        private List<ViewInfo> views;
        private List<PicassoInfo> cells;

        public final String getVersion() {
            return version;
        }

        public final void setVersion(String version) {
            this.version = version;
        }

        public final String getZipFileName() {
            return zipFileName;
        }

        public final void setZipFileName(String zipFileName) {
            this.zipFileName = zipFileName;
        }

        public final boolean isDeleted() {
            return deleted;
        }

        public final void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public final List<Integer> getViewTypes() {
            return viewTypes;
        }

        public final void setViewTypes(List<Integer> viewTypes) {
            this.viewTypes = viewTypes;
        }

        public final List<ViewInfo> getViews() {
            return views;
        }

        public final void setViews(List<ViewInfo> views) {
            this.views = views;
        }

        public final List<PicassoInfo> getCells() {
            return cells;
        }

        public final void setCells(List<PicassoInfo> cells) {
            this.cells = cells;
        }

        public static final class ViewInfo implements Serializable {
            private String viewKind;
            private String filePath;

            public final String getViewKind() {
                return viewKind;
            }

            public final void setViewKind(String viewKind) {
                this.viewKind = viewKind;
            }

            public final String getFilePath() {
                return filePath;
            }

            public final void setFilePath(String filePath) {
                this.filePath = filePath;
            }
        }

        public static final class PicassoInfo implements Serializable {
            private String cellName;
            private String filePath;

            public final String getCellName() {
                return cellName;
            }

            public final void setCellName(String cellName) {
                this.cellName = cellName;
            }

            public final String getFilePath() {
                return filePath;
            }

            public final void setFilePath(String filePath) {
                this.filePath = filePath;
            }
        }
    }
}
