package com.meituan.android.cipstoragemetrics;

import android.support.annotation.Keep;
import android.support.annotation.RequiresApi;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DirectorySizeCalculator {
    public static final int BYTES_PER_MB = 1024 * 1024;

    public static final Map<String, String> errorMessages = new HashMap<>();

    @Keep
    public static class FileInfo {
        public transient FileInfo parent;
        public String name;
        public double size;
        public transient long originSize;
        public transient long smallFileSize;
        public List<FileInfo> files;

        public FileInfo(String name, double size, long originSize) {
            this.name = name;
            this.size = size;
            this.originSize = originSize;
        }

        public void addFile(FileInfo fileInfo) {
            if (files == null) {
                files = new ArrayList<>();
            }
            files.add(fileInfo);
            fileInfo.setParent(this);
        }

        public void addOriginSize(long size) {
            originSize += size;
            this.size = DirectorySizeCalculator.toMb(originSize);
            if (parent != null) {
                parent.addOriginSize(size);
            }
        }

        public void addOriginSizeForCurrentFolder(long size) {
            originSize += size;
            this.size = DirectorySizeCalculator.toMb(originSize);
        }

        public void addSmallFileSize(long size) {
            this.smallFileSize += size;
        }

        public String getName() {
            return name;
        }

        public double getSize() {
            return size;
        }

        public long getOriginSize() {
            return originSize;
        }

        public long getSmallFileSize() {
            return smallFileSize;
        }

        public List<FileInfo> getFiles() {
            return files;
        }

        public FileInfo getParent() {
            return parent;
        }

        public void setParent(FileInfo parent) {
            this.parent = parent;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    private static double toMb(double sizeInBytes) {
        return roundMb(sizeInBytes);
    }

    // Size in MB, rounded to two decimals
    private static double roundMb(double sizeInBytes) {
        sizeInBytes = sizeInBytes * 100 / BYTES_PER_MB;
        return Math.round(sizeInBytes) / 100.0;
    }

    // Small entries are merged into an "others" child once their total reaches the threshold
    private static void accumulateSmallFile(FileInfo currentFolder, long sizeInBytes, double threshold) {
        boolean foundOthers = false;
        if (currentFolder.getFiles() != null) {
            for (FileInfo fileInfo : currentFolder.getFiles()) {
                if (fileInfo.getName().equals("others")) {
                    fileInfo.addOriginSizeForCurrentFolder(sizeInBytes);
                    foundOthers = true;
                    break;
                }
            }
        }
        currentFolder.addSmallFileSize(sizeInBytes);
        if (!foundOthers && roundMb(currentFolder.getSmallFileSize()) >= threshold) {
            currentFolder.addFile(new FileInfo("others", roundMb(currentFolder.getSmallFileSize()), currentFolder.getSmallFileSize()));
        }
    }

    @RequiresApi(api = 26)
    public static FileInfo scanDirectory(Path dir, double threshold) {
        if (dir == null || dir.getFileName() == null) {
            return new FileInfo("", 0.0, 0);
        }
        FileInfo rootInfo = new FileInfo(dir.getFileName().toString(), 0, 0);

        try {
            Files.walkFileTree(dir, new FileVisitor<Path>() {
                FileInfo currentFolder = rootInfo;

                @Override
                public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
                    if (dir == null || dir.getFileName() == null) {
                        return FileVisitResult.CONTINUE;
                    }
                    FileInfo folderInfo = new FileInfo(dir.getFileName().toString(), 0, 0);
                    currentFolder.addFile(folderInfo);
                    currentFolder = folderInfo;
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                    // A folder below the threshold is folded into its parent's small files
                    FileInfo needRemoveFile = null;
                    if (currentFolder.getSize() < threshold) {
                        needRemoveFile = currentFolder;
                    }
                    currentFolder = currentFolder.getParent();
                    if (needRemoveFile != null) {
                        DirectorySizeCalculator.accumulateSmallFile(currentFolder, needRemoveFile.getOriginSize(), threshold);
                        currentFolder.getFiles().remove(needRemoveFile);
                    }
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                    if (file == null || file.getFileName() == null) {
                        return FileVisitResult.CONTINUE;
                    }
                    long size = attrs.size();
                    double sizeInMb = DirectorySizeCalculator.toMb(size);
                    if (sizeInMb < threshold) {
                        accumulateSmallFile(currentFolder, size, threshold);
                    } else {
                        FileInfo fileInfo = new FileInfo(file.getFileName().toString(), sizeInMb, size);
                        currentFolder.addFile(fileInfo);
                    }
                    currentFolder.addOriginSize(size);
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFileFailed(Path file, IOException exc) {
                    errorMessages.put(file.toString(), exc.getMessage());
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (IOException e) {
            errorMessages.put(dir.toString(), e.getMessage());
            e.printStackTrace();
        }

        return rootInfo;
    }

    public static Map<String, String> getErrorMessages() {
        return errorMessages;
    }
}
