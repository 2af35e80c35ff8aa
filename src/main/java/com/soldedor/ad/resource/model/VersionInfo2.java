/*
 * Describes one resource version: its version string, name, zip file name, download url, checksum,
 * a list of version codes, and lists of cell and file entries. Each entry pairs a name with a
 * relative path. Fields are filled through private setters and read through getters, some of them
 * public. The two nested classes are the element types of the cell and file lists.
 */
package com.soldedor.ad.resource.model;

import java.util.List;

/**
 * 版本基础信息
 */
public final class VersionInfo2 {
	
    private String version;
	private String name;
    private String zipFileName;
    private String downloadUrl;
    private String checksum;
    /**
     * Kept as a list of Integer objects, so the list and its elements can be null; the field stays
     * null until a setter runs.
     */
    private List<Integer> versionCodes;
    private List<CellInfo2> cells;
    private List<FileInfo2> files;

    private String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }
    
    public final String getVersion() {
        return version;
    }

    private void setVersion(String version) {
        this.version = version;
    }
    
    public final List<Integer> getVersionCodes() {
        return versionCodes;
    }

    private void setVersionCodes(List<Integer> versionCodes) {
        this.versionCodes = versionCodes;
    }
    
    public final String getZipFileName() {
        return zipFileName;
    }

    private void setZipFileName(String zipFileName) {
        this.zipFileName = zipFileName;
    }

    private String getDownloadUrl() {
        return downloadUrl;
    }

    private void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
    
    public final String getChecksum() {
        return checksum;
    }

    private void setChecksum(String checksum) {
        this.checksum = checksum;
    }
    
    /**
     * Returns the list itself, not a copy, and null while files was never set.
     */
    public final List<FileInfo2> getFiles() {
        return files;
    }

    private void setFiles(List<FileInfo2> files) {
        this.files = files;
    }

    public final List<CellInfo2> getCells() {
        return cells;
    }

    private void setCells(List<CellInfo2> cells) {
        this.cells = cells;
    }
    
    /**
     * A file entry made of a name and a path. Its fields are package-private, so code in this
     * package can also read them directly, without the getters.
     */
    public static final class FileInfo2 {
        String fileName;
        String filePath;
        
        public final String getFileName() {
            return fileName;
        }

        private void setFileName(String fileName) {
            this.fileName = fileName;
        }        

        public final String getFilePath() {
            return filePath;
        }

        private void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
    
    /**
     * A cell entry pairing a cell name with its file path. Like FileInfo2, its fields are
     * package-private.
     */
    public static final class CellInfo2 {
        String cellName;
        String filePath;
        
        public final String getCellName() {
            return cellName;
        }

        private void setCellName(String cellName) {
            this.cellName = cellName;
        }
        
        public final String getFilePath() {
            return filePath;
        }

        private void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
