/*
 * Packs a list of files under one base directory into a single archive stream made of a fixed
 * two-int header, a length-prefixed entry table, and then each file's bytes. Each entry holds a
 * flags word, the file size and the path relative to the directory, and every int in the table is
 * XOR-masked with 0xe128d2f9. writeTo runs writeHeader, writeEntries and writeFileData in that
 * order, because readers find the table length and count before the table and the data after it.
 * Both table and data walk files by the same index, taking options[i] or DEFAULT_OPTIONS when
 * options is null.
 */
package com.meituan.dio;

import com.meituan.android.paladin.Paladin;
import com.meituan.dio.utils.ByteConverter;
import com.meituan.dio.utils.XorCipher;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 打包写入器。
 *
 */
public final class ArchiveWriter {
    static {
        Paladin.record(-5289987560611729773L);
    }

    public static final boolean VERBOSE = false;
    /**
     * 缓冲区大小
     */
    public static final int BUFFER_SIZE = 8192;
    /**
     * Shared by every file when options is null.
     */
    public static final BitFlags DEFAULT_OPTIONS = new BitFlags(true, false);

    /**
     * 本次打包的目录
     */
    public File directory;

    /**
     * 本次打包的文件
     */
    public File[] files;

    /**
     * 打包选项。如果不是 null 的话，它的长度必须和 {@link #files} 一致。
     * @see BitFlags
     */
    public BitFlags[] options;

    private ArchiveWriter(File directory, File[] files) throws IOException {
        this(directory, files, null);
    }

    /**
     * 创建一个打包写入器，该写入器将指定的文件写入一个打包文件。
     *
     * @param directory 要打包的文件所在的相对的目录
     * @param files     要打包的文件列表
     * @throws FileNotFoundException    指定的打包目录不存在
     */
    public ArchiveWriter(File directory, File[] files, BitFlags[] options) throws IOException {
        // Checks run in this order: nulls, then the options/files length match, then that the
        // directory exists; the files themselves are not checked until writing.
        if (directory == null) {
            throw new NullPointerException("directory \u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a");
        }
        if (files == null) {
            throw new NullPointerException("files \u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a");
        }
        if (options != null && options.length != files.length) {
            throw new IllegalStateException("flags \u548c files \u957f\u5ea6\u4e0d\u4e00\u81f4");
        }

        if (!directory.exists()) {
            throw new FileNotFoundException("\u6307\u5b9a\u7684\u6253\u5305\u76ee\u5f55\u4e0d\u5b58\u5728");
        }

        this.directory = directory;
        this.files = files;
        this.options = options;
    }

    /**
     * 将打包写入指定文件
     *
     * @param outputFile 保存打包文件内容的文件
     * @throws IOException 写入打包文件时出错
     */
    public final void writeTo(File outputFile) throws IOException {
        if (outputFile == null) {
            throw new NullPointerException("outputFile \u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a");
        }
        if (outputFile.exists()) {
            throw new IOException("\u76ee\u6807\u6587\u4ef6\u5df2\u5b58\u5728");
        }

        // Try-with-resources closes the file even if a step throws, but a partly written archive
        // stays on disk.
        try (OutputStream output = new FileOutputStream(outputFile)) {
            // 写入标识和版本
            writeHeader(output);
            // 写入打包文件列表、数量以及标识
            writeEntries(output);
            // 写入打包文件内容
            writeFileData(output);
        }
    }

    /**
     * 写入打包文件，包含文件类型标识，版本号，文件列表，文件内容
     */
    private void writeArchive(OutputStream output) throws IOException {
        writeHeader(output);        // 写入打包文件头信息
        writeEntries(output);       // 写入打包文件列表
        writeFileData(output);      // 写入打包文件数据
    }

    /**
     * 写入打包文件标识 identify、版本 version
     */
    private void writeHeader(OutputStream output) throws IOException {
        output.write(ByteConverter.intToBytes(-1624407522, false));     // 写入打包标识
        output.write(ByteConverter.intToBytes(-517418248, false));      // 写入版本号
    }

    /**
     * 写入要打包的文件列表，每个文件记录包括 flags+fileSize+entryPathLength+entryPath。
     * 数值字段写入前都与固定掩码 0xe128d2f9 异或。
     */
    private void writeEntries(OutputStream output) throws IOException {
        // The entries are buffered in memory first because their total byte length must be written
        // before them.
        ByteArrayOutputStream entryOutput = new ByteArrayOutputStream();
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            BitFlags flags = options == null ? DEFAULT_OPTIONS : options[i];
            writeEntry(file, entryOutput, flags);
        }

        // The size is the buffer's unmasked byte count; it is XOR-masked only as it is written.
        output.write(ByteConverter.intToBytes(entryOutput.size() ^ 0xe128d2f9, false));   // 写入打包文件列表长度
        output.write(ByteConverter.intToBytes(files.length ^ 0xe128d2f9, false));         // 写入打包文件数量
        output.write(entryOutput.toByteArray());                                          // 写入打包文件列表
    }

    /**
     * 获取文件的 file 对应目录 {@link #directory} 的相对路径
     *
     * @param file 相对目录下的文件
     * @return 文件相对目录的路径
     * @throws IOException              文件读取失败
     * @throws IllegalArgumentException 文件不在要打包的目录下
     */
    private String relativePath(File file) throws IOException {
        // Canonical paths resolve "." and ".." segments and links, so both sides are compared in
        // their resolved form.
        String filePath = file.getCanonicalPath();

        String directoryPath = directory.getCanonicalPath();
        int index = filePath.indexOf(directoryPath);
        // Prefix match alone is not enough: with directory /data/a and file /data/ab/x the index
        // is 0, but the char after the prefix is 'b', not a separator, so the file is rejected.
        if (index != 0 || (filePath.length() > directoryPath.length()
                && !directoryPath.endsWith(File.separator)
                && filePath.charAt(directoryPath.length()) != File.separatorChar)) {
            throw new IllegalArgumentException(
                    String.format("\u6587\u4ef6 %s \u4e0d\u5728\u76ee\u5f55 %s \u5185", file, directory));
        }

        String entryPath;
        int directoryLength = directoryPath.length();
        int prefixLength = index + directoryLength;
        // Drops the separator that follows the directory, so /data/a/b/c.txt under /data/a becomes
        // "b/c.txt"; when the directory path already ends with a separator, nothing extra is
        // skipped.
        if (filePath.charAt(prefixLength) == File.separatorChar) {
            entryPath = filePath.substring(prefixLength + 1);
        } else {
            entryPath = filePath.substring(prefixLength);
        }

        // With FileMeta.useUnixSeparator set, the platform separator is replaced by '/' in the
        // stored path.
        if (com.meituan.dio.FileMeta.useUnixSeparator) {
            return entryPath.replace(File.separatorChar, '/');
        } else {
            return entryPath;
        }
    }

    /**
     * 写入一个文件列表项，包括是否加密等选项，文件大小，文件路径（相对 directory）
     *
     * @param file   要打包的文件
     * @param output 输出流
     * @throws IOException 写入该文件列表项时出错
     */
    private void writeEntry(File file, OutputStream output, BitFlags flags) throws IOException {
        // flagOne sets bit 0x01 and flagTwo sets 0x02, so both set gives 3, written as 3 ^
        // 0xe128d2f9.
        int bit = 0;
        if (flags.flagOne) {
            bit |= 0x01;
        }
        if (flags.flagTwo) {
            bit |= 0x02;
        }

        output.write(ByteConverter.intToBytes(bit ^ 0xe128d2f9, false));                  // 写入文件 flags
        // The size is read when the entry is written, before writeFileData copies the content.
        output.write(ByteConverter.intToBytes((int) file.length() ^ 0xe128d2f9, false));  // 写入文件大小

        String entryPath = relativePath(file);

        byte[] pathData = entryPath.getBytes(StandardCharsets.UTF_8);
        output.write(ByteConverter.intToBytes(pathData.length ^ 0xe128d2f9, false));      // 写入文件相对路径的长度
        // The length written above is the plain UTF-8 byte count; flagOne decides whether the
        // bytes pass through XorCipher.xor with key -85.
        output.write(flags.flagOne ? XorCipher.xor(pathData, (byte) -85) : pathData);     // 写入文件相对路径
    }

    /**
     * 写入打包文件内容
     */
    private void writeFileData(OutputStream output) throws IOException {
        // Uses the same order as writeEntries, so the nth data block belongs to the nth entry.
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            BitFlags flags = options == null ? DEFAULT_OPTIONS : options[i];
            writeFileContent(file, output, flags);
        }
    }

    /**
     * 将一个文件写入到输出流中。
     *
     * @param file   要读取的文件
     * @param output 要写入文件内容的输出流
     * @throws IOException 写入该文件内容时出错
     */
    private void writeFileContent(File file, OutputStream output, BitFlags flags) throws IOException {
        // Each file's data block starts with one byte of value -85.
        output.write(new byte[]{-85});
        boolean isEncrypt = flags.flagTwo;

        try (FileInputStream input = new FileInputStream(file)) {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(input);
            // The wrapper around the shared output is only flushed, never closed, so the archive
            // stream stays open for the next file.
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(output);

            byte[] buffer = new byte[BUFFER_SIZE];
            int length;
            while ((length = bufferedInputStream.read(buffer)) != -1) {
                if (isEncrypt) {
                    // With flagTwo set, only the bytes just read go through XorCipher.xorRange,
                    // and the array it returns is what gets written.
                    buffer = XorCipher.xorRange(buffer, 0, length, (byte) -85);
                }
                bufferedOutputStream.write(buffer, 0, length);
            }
            bufferedOutputStream.flush();
        }
    }
}
