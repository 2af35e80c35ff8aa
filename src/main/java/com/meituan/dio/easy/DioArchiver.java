/*
 * Packs a workspace directory into a .dio archive, checks an archive against that workspace, and
 * unpacks an archive back into a directory. Packing starts from a file list (the whole workspace
 * when none is given). It picks which files are stored compressed, by extension or all-or-nothing,
 * and hands the files plus one BitFlags per file to ArchiveWriter in writeArchive. Unpacking goes
 * through unpackArchive, which picks the target folder, then extractAll, which keeps every entry
 * inside it, then writeEntry, which copies one entry's bytes. Verification reads each entry and
 * compares it byte for byte with the workspace file of the same name.
 */
package com.meituan.dio.easy;

import com.meituan.dio.ArchiveReader;
import com.meituan.dio.ArchiveWriter;
import com.meituan.dio.BitFlags;
import com.meituan.dio.FileMeta;
import com.meituan.dio.utils.FileUtils;
import com.meituan.dio.utils.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DioArchiver {

    // region 内部细节

    /**
     * 打包工作区内的文件，其中js、json和css文件采用压缩存储
     */
    private static File packDirectory(File workDirectory, File output) throws IOException {

        // Extensions keep their leading dot to match what getExtension returns, and matching is
        // case-sensitive, so "app.JS" is not compressed.
        final String[] gzipStrategy = {".js", ".json", ".css"};

        // Passing null as the file list makes packFiltered list the whole workspace, and
        // packFiltered always passes true as the default-strategy flag.
        return packFiltered(workDirectory, null, output, gzipStrategy);
    }

    /**
     * 将指定文件打包
     * @param workDirectory 工作区目录
     * @param workFiles 工作区的文件列表, 若为null则使用整个工作区
     * @param output 输出目录或文件
     * @param gzipStrategy 压缩策略
     * @return 打包好的文件
     * @throws IOException
     */
    private static File packFiltered(File workDirectory, File[] workFiles, File output, String[] gzipStrategy) throws IOException {
        // The listing is resolved here because the extension filter below needs the actual files.
        if (workFiles == null) {
            workFiles = FileUtils.listFiles(workDirectory);
        }
        File[] specialFiles = null;
        if (gzipStrategy != null && gzipStrategy.length > 0) {
            List<File> files = new ArrayList<>();
            List<String> strategies = Arrays.asList(gzipStrategy);
            for (File file : workFiles) {
                if (strategies.contains(getExtension(file))) {
                    files.add(file);
                }
            }
            // If no file matches, specialFiles is an empty array, which writeArchive treats like
            // null: nothing is compressed.
            specialFiles = new File[files.size()];
            files.toArray(specialFiles);
        }
        // Unlike packEntries, the default-strategy flag is fixed to true here.
        return writeArchive(workDirectory, workFiles, output, specialFiles, true);
    }

    /**
     * 将指定文件打包
     * @param workDirectory 工作区目录
     * @param workFiles 工作区的文件列表, 若为null则使用整个工作区
     * @param output 输出目录或文件
     * @param gzipStrategy 压缩策略
     * @param useDefaultGzipStrategy 是否使用默认的压缩策略
     * @return 打包好的文件
     * @throws IOException
     */
    private static File packEntries(File workDirectory, File[] workFiles, File output,
                                    String[] gzipStrategy, boolean useDefaultGzipStrategy) throws IOException {
        if (workFiles == null) {
            workFiles = FileUtils.listFiles(workDirectory);
        }
        File[] specialFiles = null;
        if (gzipStrategy != null && gzipStrategy.length > 0) {
            List<File> files = new ArrayList<>();
            List<String> strategies = Arrays.asList(gzipStrategy);
            for (File file : workFiles) {
                if (strategies.contains(getExtension(file))) {
                    files.add(file);
                }
            }
            specialFiles = new File[files.size()];
            files.toArray(specialFiles);
        }
        // Apart from taking the default-strategy flag as a parameter, this follows the same path
        // as packFiltered.
        return writeArchive(workDirectory, workFiles, output, specialFiles, useDefaultGzipStrategy);
    }

    /**
     * 将指定文件打包
     * @param workDirectory 工作区目录
     * @param workFiles 工作区的文件列表, 若为null则使用整个工作区
     * @param output 输出目录或文件
     * @param useGzip 是否对文件打包进行压缩而生成DIO文件
     * @param useDefaultGzipStrategy 是否使用默认的压缩策略
     * @return 打包好的文件
     * @throws IOException
     */
    private static File packAll(File workDirectory, File[] workFiles, File output,
                                boolean useGzip, boolean useDefaultGzipStrategy) throws IOException {
        if (workFiles == null) {
            workFiles = FileUtils.listFiles(workDirectory);
        }
        // With useGzip every listed file is marked for compression; otherwise null makes
        // writeArchive mark none.
        return writeArchive(workDirectory, workFiles, output, useGzip ? workFiles : null, useDefaultGzipStrategy);
    }

    private static String getExtension(File file) {
        if (file == null) {
            return null;
        }
        String extension = "";
        String name = file.getName();
        // The last dot decides, so "app.min.js" gives ".js", "README" gives "" and ".json" gives
        // ".json".
        int index = name.lastIndexOf('.');
        if (index < 0) {
            return extension;
        }
        return name.substring(index);
    }

    /**
     * 依据工作区目录生成对应的 DIO 文件
     * @param workDirectory 工作区目录
     * @param files 工作区的文件列表, 若为null则不生成文件
     * @param output 输出目录或文件
     * @param gzipingFiles 需要压缩存储的文件
     * @param useDefaultGzipStrategy 是否使用默认的压缩策略
     * @return 打包好的文件
     * @throws IOException
     */
    private static File writeArchive(
            File workDirectory, File[] files,
            File output, File[] gzipingFiles, boolean useDefaultGzipStrategy) throws IOException {
        // This check runs before the null file list, so a bad workspace throws even when there is
        // nothing to pack.
        if (workDirectory == null || !workDirectory.isDirectory()) {
            throw new IllegalArgumentException("workDirectory is not a directory");
        }
        if (files == null) {
            return null;
        }
        File outputFile = output;
        // A directory output gets "<workspace name>.dio" inside it, e.g. workspace "app" and
        // output "/tmp" give "/tmp/app.dio"; any other path is used as the archive file itself.
        if (output.isDirectory()) {
            outputFile = new File(output, workDirectory.getName() + ".dio");
        }
        // GZIP compression rules.
        BitFlags[] compressionRules = new BitFlags[files.length];
        Arrays.fill(compressionRules, ArchiveWriter.DEFAULT_OPTIONS);
        if (gzipingFiles != null && gzipingFiles.length > 0) {
            List<File> fs = Arrays.asList(gzipingFiles);
            // compressionRules is index-aligned with files, so ArchiveWriter pairs files[i] with
            // compressionRules[i].
            for (int i = 0; i < compressionRules.length; i++) {
                // File.equals compares pathnames, and the pack methods build gzipingFiles from the
                // same list, so their entries match here.
                if (fs.contains(files[i])) {
                    compressionRules[i] = new BitFlags(useDefaultGzipStrategy, true);
                } else {
                    compressionRules[i] = new BitFlags(useDefaultGzipStrategy, false);
                }
            }
        } else {
            for (int i = 0; i < compressionRules.length; i++) {
                compressionRules[i] = new BitFlags(useDefaultGzipStrategy, false);
            }
        }
        // The writer gets the workspace, the file list and one rule per file, then writes the
        // archive to the chosen path.
        ArchiveWriter writer = new ArchiveWriter(workDirectory, files, compressionRules);
        writer.writeTo(outputFile);
        return outputFile;
    }

    /**
     * 将已有归档文件与工作区文件进行对比
     * @param archiveFile 需要验证的归档文件
     * @param workDirectory 对比的目标文件
     * @throws IOException
     */
    private static void verifyArchive(File archiveFile, File workDirectory) throws IOException {
        ArchiveReader reader = new ArchiveReader(archiveFile);
        // Only archive entries are checked, so workspace files that are not in the archive go
        // unnoticed.
        for (FileMeta fileMeta : reader.getEntries()) {
            File orig = new File(workDirectory, fileMeta.getName());
            // A missing workspace file makes FileInputStream throw, which also fails the check.
            try (InputStream of = reader.openEntry(fileMeta);
                 FileInputStream ff = new FileInputStream(orig)) {
                // The first differing entry stops the loop with an IOException naming both sides.
                if (!StreamUtils.copyEquals(of, ff)) {
                    throw new IOException(String.format(
                            "校验失败, %s 与 %s 数据不相等.", fileMeta.getName(), orig));
                }
            }
        }
    }

    /**
     * 解压指定归档文件
     * @param archiveFile dio 文件
     * @param outputDirectory 解压后的文件所在目录
     * @return 解压后的目录
     * @throws IOException
     */
    private static File unpackArchive(File archiveFile, File outputDirectory)
            throws IOException {
        // Every ".dio" in the name is removed, e.g. "app.dio" gives folder name "app".
        String name = archiveFile.getName().replace(".dio", "");
        ArchiveReader reader = new ArchiveReader(archiveFile);

        File outputDir = outputDirectory;
        // Output "/tmp/app" for "app.dio" is used as is, while "/tmp" becomes "/tmp/app", so the
        // name is not nested twice.
        if (!outputDirectory.getName().equals(name)) {
            outputDir = new File(outputDirectory, name);
        }
        return extractAll(reader, outputDir);
    }

    /**
     * 解压指定 DIO 文件中某个文件
     * @param reader DIO 读取器
     * @param meta 对应归档文件的 FileMeta
     * @param destination 输出文件与目录
     * @throws IOException
     */
    private static void writeEntry(ArchiveReader reader, FileMeta meta, File destination) throws IOException {
        if (destination == null) {
            throw new NullPointerException("The param outputFile is null");
        }
        // Existing files are never overwritten, so extracting twice into the same folder fails at
        // the first entry.
        if (destination.exists()) {
            throw new IOException("The target file is already existing");
        }
        try (FileOutputStream output = new FileOutputStream(destination);
             InputStream input = reader.openEntry(meta)) {
            StreamUtils.copy(input, output);
        }
    }

    /**
     * 将 DIO 文件中的全部文件解压到指定目录
     */
    private static File extractAll(ArchiveReader reader, File outputDirectory) throws IOException {
        if (outputDirectory == null) {
            throw new NullPointerException("The param outputDirectory is null");
        }
        // mkdirs runs first so getCanonicalPath works on a directory that exists.
        outputDirectory.mkdirs();
        String basePath = outputDirectory.getCanonicalPath();
        // The trailing separator stops a sibling such as "/out/app2" from passing the prefix test
        // for "/out/app".
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        final List<FileMeta> fileMetaList = reader.getEntries();
        for (final FileMeta fileMeta : fileMetaList) {
            File outputFile = new File(outputDirectory, fileMeta.getName());
            // Entry names that resolve outside the target, such as "../x", are rejected before
            // anything is written for them.
            if (!outputFile.getCanonicalPath().startsWith(basePath)) {
                throw new IOException("Entry is outside of the target directory: " + fileMeta.getName());
            }
            // Entry names may contain subfolders, so parent directories are created before the
            // file is opened.
            outputFile.getParentFile().mkdirs();
            writeEntry(reader, fileMeta, outputFile);
        }
        return outputDirectory;
    }

    // endregion
}
