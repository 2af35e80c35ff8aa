package com.meituan.android.common.utils.mtguard;

import android.text.TextUtils;

import com.meituan.android.common.mtguard.NativeLibPaths;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.android.paladin.Paladin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * CIPS 验签机制
 * <p>
 * 该类负责校验 CIPS 目录下的 SO 库文件，包括：
 * <ul>
 * <li>读取配置文件 (.0852110f868f8a20)</li>
 * <li>验证 SO 文件的 MD5 是否与 RSA 解密后的签名一致</li>
 * <li>验证另一个 SO 文件的 MD5（预期值存储在 ZIP 注释中）</li>
 * <li>版本比较和选择可用的 SO 版本</li>
 * <li>管理已安装的版本记录</li>
 * </ul>
 * </p>
 * 
 * <h3>签名验证流程：</h3>
 * <ol>
 * <li>从配置文件读取已安装的版本信息（main_info、version、sign）</li>
 * <li>验证 {baseDir}/files/cips/common/cc18a13fb3fd351e/32bb636196f91ed5/m/{32|64}/{version}.so 文件的 MD5 是否与配置文件中的 sign（RSA 解密后）一致</li>
 * <li>从 SO 文件的 ZIP 注释中读取预存的 MD5 值</li>
 * <li>验证 NativeLibPaths.getSoPath() 所指的 SO 文件的 MD5 是否与 ZIP 注释中的值一致</li>
 * <li>验证通过后，使用该版本的 SO 文件</li>
 * </ol>
 * 
 * <h3>验证逻辑：</h3>
 * <ul>
 * <li>第一阶段：验证 ZIP 文件（MD5 校验）</li>
 * <li>第二阶段：验证解压后的 SO 文件（MD5 校验）</li>
 * <li>如果验证失败，移除该版本记录并尝试列表中的下一条记录</li>
 * <li>最多尝试 MAX_ATTEMPTS 次</li>
 * </ul>
 * 
 * <h3>版本管理：</h3>
 * <ul>
 * <li>只选择版本号大于 6.5.6 的记录</li>
 * <li>版本选择基于版本号（如 4.2.3.2）进行比较</li>
 * </ul>
 * 
 * <h3>RSA 签名机制：</h3>
 * <p>
 * 从 getSign() 获取的 sign 是 RSA 签名，需要用 RSA 公钥解密验证。
 * RSA 公钥定义在 rsaDecryptSignature() 方法中，使用 NoPadding 模式。
 * 解密后的 MD5 值必须与实际计算的 MD5 值一致，确保文件未被篡改。
 * </p>
 * 
 * <h3>文件路径说明：</h3>
 * <ul>
 * <li>配置文件：baseDir/files/.0852110f868f8a20</li>
 * <li>待验证的 SO 文件：baseDir/files/cips/common/cc18a13fb3fd351e/32bb636196f91ed5/m/{32|64}/{version}.so</li>
 * </ul>
 * 
 * <h3>安全机制：</h3>
 * <ul>
 * <li>双重验证：配置文件中的 MD5 + ZIP 注释中的 MD5</li>
 * <li>RSA 签名验证：防止配置被篡改</li>
 * <li>版本回滚机制：验证失败时移除错误版本记录</li>
 * <li>最大重试次数限制：防止无限重试</li>
 * </ul>
 * 
 * <h3>配置文件格式：</h3>
 * <p>
 * 配置文件是 JSON 格式，包含以下字段：
 * <ul>
 * <li>main_info: JSONArray 字符串，记录已安装的版本列表</li>
 * <li>4_{version}_version: 该版本记录的版本号信息</li>
 * <li>4_{version}_sign: 该版本记录的 RSA 签名</li>
 * </ul>
 * </p>
 * 
 * @see Selection2
 */
public final class CipsVerifier {

    // 最大重试次数，防止验证失败时无限循环
    public static final int MAX_ATTEMPTS = 2;

    // CIPS 配置文件的基础目录路径
    public String baseDir;
    // CIPS 配置文件的 JSON 对象，包含所有版本信息
    public JSONObject configJson;
    // 已安装版本列表的 JSONArray，每个元素是一个版本号字符串
    public JSONArray mainInfo;

    static {
        Paladin.record(6915044994664881004L);
    }

    /**
     * 构造函数
     * 
     * @param soPath 基础目录路径
     */
    public CipsVerifier(String soPath) {
        if (TextUtils.isEmpty(soPath)) {
            return;
        }
        baseDir = soPath;
        loadConfig();
    }

    /**
     * 验证 SO 文件的有效性
     * 
     * <p>
     * 验证流程：
     * <ol>
     * <li>检查 ZIP 文件是否存在</li>
     * <li>验证 ZIP 文件的 MD5（使用 RSA 解密后的签名）</li>
     * <li>验证解压后的 SO 文件是否存在</li>
     * <li>验证解压后的 SO 文件的 MD5（从 ZIP 注释读取）</li>
     * <li>所有验证通过则返回 true，否则返回 false</li>
     * </ol>
     * </p>
     * 
     * @param version 要验证的版本号
     * @return 如果验证通过返回 true，否则返回 false
     */
    private boolean checkSoValid(String version) {
        // The process bitness picks the "32" or "64" folder, and the same value is passed to
        // NativeLibPaths, so both files come from one architecture.
        String arch = NativeLibPaths.is64Bit() ? "64" : "32";
        String zipPath = baseDir + File.separator + "files" + File.separator +
                "cips" + File.separator + "common" + File.separator +
                "cc18a13fb3fd351e" + File.separator + "32bb636196f91ed5" + File.separator +
                "m" + File.separator + arch + File.separator + version + ".so";

        File zipFile = new File(zipPath);
        if (!zipFile.exists()) {
            return false;
        }

        // 验证 ZIP 文件的 MD5（使用 RSA 解密后的签名）
        String sign = getSign(version);
        String rsaMd5 = rsaDecryptSignature(sign);
        String calculatedZipMd5 = md5File(zipFile);
        // md5File returns lowercase hex, so the decrypted signature must hold exactly those 32
        // lowercase characters once its leading zero bytes are removed.
        if (!calculatedZipMd5.equals(rsaMd5)) {
            return false;
        }

        // 从 ZIP 注释中读取解压后的 SO 文件的 MD5
        String zipComment = readZipComment(zipFile);
        if (TextUtils.isEmpty(zipComment) || zipComment.length() < 32) {
            return false;
        }
        // Only the first 32 characters, the length of an MD5 hex string, are compared, and any
        // text after them in the comment is ignored.
        String expectedSoMd5 = zipComment.substring(0, 32);

        // 验证解压后的 SO 文件的 MD5
        String soFilePath = NativeLibPaths.getSoPath(baseDir, arch, version);
        File soFile = new File(soFilePath);
        if (!soFile.exists()) {
            return false;
        }

        String calculatedSoMd5 = md5File(soFile);
        // An empty digest from a read failure never counts as a match.
        return !TextUtils.isEmpty(calculatedSoMd5) && calculatedSoMd5.equals(expectedSoMd5);
    }

    /**
     * 使用 RSA 公钥解密签名并返回 MD5 值
     * 
     * <p>
     * RSA 签名验证流程：
     * <ol>
     * <li>将 Base64 编码的签名解码为字节数组</li>
     * <li>使用 RSA 公钥（NoPadding 模式）解密</li>
     * <li>去除前导零</li>
     * <li>返回解密后的 MD5 字符串</li>
     * </ol>
     * </p>
     * 
     * @param sign Base64 编码的 RSA 签名
     * @return 解密后的 MD5 字符串，如果解密失败返回空字符串
     */
    private static String rsaDecryptSignature(String sign) {
        try {
            if (TextUtils.isEmpty(sign)) {
                return "";
            }
            // Base64 decode
            byte[] signBytes = android.util.Base64.decode(sign, android.util.Base64.DEFAULT);
            // RSA 公钥的模数和指数（十六进制表示）
            String modulus = "D37E339A9EC8713DF249CCB6EB191BC17CA3F3A8E3096CB97C0691F2844A52578884692BF96B35EC3CFEA357D51816601DD89679BC9B65CF3AEEFE73C2DC9865061FFEE2895A3F0A2FC95F63E34C14A3E428569C65B0C76D666A42564E2FEE5304D18D47E6057B7BAB822ABD47859D054ED4EF3664A871BDF13E91F90C72A6CB";
            String exponent = "10001";

            java.math.BigInteger modulusBigInt = new java.math.BigInteger(modulus, 16);
            java.math.BigInteger exponentBigInt = new java.math.BigInteger(exponent, 16);
            java.security.spec.RSAPublicKeySpec rsaPublicKeySpec = new java.security.spec.RSAPublicKeySpec(modulusBigInt,
                    exponentBigInt);
            java.security.KeyFactory keyFactory = java.security.KeyFactory.getInstance("RSA");
            java.security.PublicKey publicKey = keyFactory.generatePublic(rsaPublicKeySpec);

            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, publicKey);
            byte[] decryptedBytes = cipher.doFinal(signBytes);
            // 去除前导零
            decryptedBytes = stripLeadingZeros(decryptedBytes);
            return new String(decryptedBytes, "UTF-8");
        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
        }
        return "";
    }

    /**
     * 解析版本号的一部分（支持负数）
     * 
     * <p>
     * 例如：解析 "2" 返回 2，解析 "-1" 返回 -1
     * </p>
     * 
     * @param part 版本号的一部分字符串
     * @return 解析后的整数值
     */
    private static int parseVersionPart(String part) {
        // An empty part counts as 0, and so does a lone "-" because no digits follow it.
        if (TextUtils.isEmpty(part)) {
            return 0;
        }

        int sign = 1;
        int i = 0;
        int result = 0;

        // 处理负号
        if (part.charAt(0) == '-') {
            sign = -1;
            i++;
        }

        // 解析数字部分
        while (i < part.length()) {
            char c = part.charAt(i);
            if (!Character.isDigit(c)) {
                break;
            }
            // Parsing stops at the first non-digit, so "12a" gives 12 and "-3" gives -3. Digit
            // strings beyond the int range wrap around, as Java int arithmetic does.
            result = result * 10 + Character.getNumericValue(c);
            i++;
        }
        return result * sign;
    }

    /**
     * 保存配置到文件
     */
    private void saveConfig() {
        // With no loaded config or list there is nothing to write, and no file is created.
        if (configJson == null || mainInfo == null) {
            return;
        }

        FileWriter writer = null;
        try {
            String configPath = baseDir + File.separator + "files" + File.separator + ".0852110f868f8a20";

            // main_info is stored as the string form of the array, not as a nested array, because
            // loadConfig reads it back with optString and parses it again.
            configJson.put("main_info", mainInfo.toString());

            // FileWriter truncates the file and rewrites the whole object, so keys other than
            // main_info are kept only because configJson still holds them.
            writer = new FileWriter(configPath);
            writer.write(configJson.toString());
        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Throwable e) {
                    MTGuardLog.setErrorLogan(e);
                }
            }
        }
    }

    /**
     * 比较版本号
     * 
     * @param version1 第一个版本号
     * @param version2 第二个版本号
     * @return 如果 version1 > version2 返回正数，如果 version1 < version2 返回负数，如果相等返回 0
     */
    private static int compareVersion(String version1, String version2) {
        try {
            // An empty version sorts below any non-empty one, so a record with no version entry
            // never passes the threshold in selectCips.
            if (TextUtils.isEmpty(version1) && TextUtils.isEmpty(version2)) {
                return 0;
            }
            if (TextUtils.isEmpty(version1)) {
                return -1;
            }
            if (TextUtils.isEmpty(version2)) {
                return 1;
            }

            // Trailing empty parts are dropped by split, so "6.5.6." compares equal to "6.5.6".
            String[] parts1 = version1.split("\\.");
            String[] parts2 = version2.split("\\.");

            int minLength = Math.min(parts1.length, parts2.length);

            for (int i = 0; i < minLength; i++) {
                String part1 = parts1[i];
                String part2 = parts2[i];

                int v1 = parseVersionPart(part1);
                int v2 = parseVersionPart(part2);

                if (v1 != v2) {
                    return v1 > v2 ? 1 : -1;
                }
            }

            // 公共部分相同时，段数较多的版本更大
            if (parts1.length > parts2.length) {
                return 1;
            }
            if (parts1.length < parts2.length) {
                return -1;
            }
            return 0;

        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
            // Any failure reports equality, which fails the strict greater-than test in
            // selectCips.
            return 0;
        }
    }

    /**
     * 计算文件的 MD5 值
     * 
     * @param file 要计算 MD5 的文件
     * @return MD5 字符串（32 位小写十六进制），如果计算失败返回空字符串
     */
    private static String md5File(File file) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            java.io.InputStream is = new java.io.FileInputStream(file);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) != -1) {
                md.update(buffer, 0, read);
            }
            is.close();
            byte[] mdBytes = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : mdBytes) {
                // Masking with 0xff stops sign extension, so byte -1 becomes "ff". Sixteen bytes
                // give the 32 characters compared against the comment.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
            return "";
        }
    }

    /**
     * 去除字节数组前导零
     *
     * @param bytes 输入字节数组
     * @return 去除前导零后的字节数组
     */
    private static byte[] stripLeadingZeros(byte[] bytes) {
        int index = 0;
        while (index < bytes.length && bytes[index] == 0) {
            index++;
        }
        return java.util.Arrays.copyOfRange(bytes, index, bytes.length);
    }

    /**
     * 获取配置中最后一个版本的信息
     * 
     * @return 最后一个版本的版本号字符串，如果不存在返回空字符串
     */
    private String getLastMainInfo() {
        try {
            if (mainInfo != null) {
                if (mainInfo.length() == 0) {
                    return "";
                } else {
                    // The last array element is treated as the record to try first.
                    return mainInfo.getString(mainInfo.length() - 1);
                }
            }
            return "";
        } catch (Exception e) {
            MTGuardLog.setErrorLogan(e);
            return "";
        }
    }

    /**
     * 获取指定版本的版本号
     * 
     * @param version 版本标识（如 "4_4.2.3.2_version" 中的 "4.2.3.2"）
     * @return 版本号字符串，如果不存在返回空字符串
     */
    private String getVersion(String version) {
        try {
            if (configJson == null) {
                return "";
            }
            String key = "4_" + version + "_version";
            // getString throws when the key is absent, and the catch turns that into an empty
            // string.
            return configJson.getString(key);
        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
            return "";
        }
    }

    /**
     * 从 ZIP 文件读取注释
     * 
     * @param file ZIP 文件
     * @return ZIP 文件的注释内容，如果读取失败返回空字符串
     */
    private static String readZipComment(File file) {
        try {
            java.util.zip.ZipFile zipFile = new java.util.zip.ZipFile(file);
            String comment = zipFile.getComment();
            zipFile.close();
            return comment;
        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
            return "";
        }
    }

    /**
     * 选择结果类
     * 
     * <p>
     * 包含选中的 SO 版本信息
     * </p>
     */
    public final class Selection2 {
        /**
         * 构造函数
         * 
         * @param index 选中时的尝试序号
         * @param name  版本号
         */
        public Selection2(int index, String name) {
            this.index = index;
            this.name = name;
        }

        // 选中时的尝试序号：0 表示列表末尾的记录，1 表示移除末尾记录后的下一条
        public int index;
        // 版本号字符串
        public String name;

    }

    /**
     * 获取指定版本的签名
     *
     * @param verName 版本标识
     * @return 签名字符串，如果不存在返回空字符串
     */
    private String getSign(String verName) {
        try {
            if (configJson == null) {
                return "";
            }
            String key = "4_" + verName + "_sign";
            return configJson.getString(key);
        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
            return "";
        }
    }

    /**
     * 加载配置文件
     */
    private void loadConfig() {
        if (TextUtils.isEmpty(baseDir)) {
            return;
        }

        try {
            String cipsPath = baseDir + File.separator + "files" + File.separator + ".0852110f868f8a20";
            File cipsFile = new File(cipsPath);

            if (!cipsFile.exists()) {
                return;
            }

            FileInputStream fis = new FileInputStream(cipsFile);
            byte[] buffer;
            try {
                buffer = new byte[fis.available()];
                fis.read(buffer);
            } finally {
                fis.close();
            }
            // configJson is assigned before main_info is parsed, so a malformed main_info leaves
            // the config loaded but mainInfo null.
            configJson = new JSONObject(new String(buffer));

            String mainInfoStr = configJson.optString("main_info");
            if (!TextUtils.isEmpty(mainInfoStr)) {
                mainInfo = new JSONArray(mainInfoStr);
            }

        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
        }
    }

    /**
     * 选择 CIPS SO 版本
     * 
     * <p>
     * 选择流程：
     * <ol>
     * <li>从已安装版本列表的末尾开始遍历</li>
     * <li>比较版本号，只选择大于 6.5.6 的版本</li>
     * <li>检查对应架构的两个 SO 路径是否非空</li>
     * <li>验证 ZIP 文件的 MD5（RSA 解密后）</li>
     * <li>验证解压后的 SO 文件的 MD5（从 ZIP 注释读取）</li>
     * <li>如果验证通过，保存配置并返回该版本</li>
     * <li>如果验证失败，从列表中移除该版本记录，继续下一个版本</li>
     * <li>最多尝试 MAX_ATTEMPTS 次</li>
     * </ol>
     * </p>
     * 
     * @return 选择结果，如果没有找到有效版本则返回 null
     */
    public final Selection2 selectCips() {
        try {
            // Each attempt reads the current last entry. A failed entry is removed, so the next
            // attempt sees the one before it, and older entries are left untouched in this call.
            for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
                // 获取已安装版本列表中的最后一个
                String version = getLastMainInfo();
                // Writing here persists any removals made in earlier attempts before giving up.
                if (TextUtils.isEmpty(version)) {
                    saveConfig();
                    return null;
                }

                // 检查版本是否大于 6.5.6
                String currentVersion = getVersion(version);
                int comparison = compareVersion(currentVersion, "6.5.6");
                // Records at or below 6.5.6, including those with no version entry, are removed
                // without checking any files.
                if (comparison > 0) {
                    // 获取对应架构的 SO 文件路径
                    String arch = NativeLibPaths.is64Bit() ? "64" : "32";
                    String soPath = NativeLibPaths.getSoPath(baseDir, arch, version);
                    String shellPath = NativeLibPaths.getShellPath(baseDir, arch, version);

                    // 如果两个路径都非空，开始验证
                    if (!TextUtils.isEmpty(soPath) && !TextUtils.isEmpty(shellPath)) {
                        // 第一阶段：验证 ZIP 文件
                        boolean firstStageValid = false;
                        String zipPath = baseDir + File.separator + "files" + File.separator +
                                "cips" + File.separator + "common" + File.separator +
                                "cc18a13fb3fd351e" + File.separator + "32bb636196f91ed5" + File.separator +
                                "m" + File.separator + arch + File.separator + version + ".so";

                        File zipFile = new File(zipPath);
                        if (zipFile.exists()) {
                            // 第一阶段验证：比较 ZIP 文件的 MD5（使用 RSA 解密后的签名）
                            String sign = getSign(version);
                            String rsaMd5 = rsaDecryptSignature(sign);
                            String calculatedZipMd5 = md5File(zipFile);
                            if (calculatedZipMd5.equals(rsaMd5)) {
                                // 从 ZIP 文件的注释中读取解压后文件的 MD5
                                String zipComment = readZipComment(zipFile);
                                if (!TextUtils.isEmpty(zipComment) && zipComment.length() >= 32) {
                                    String expectedSoMd5 = zipComment.substring(0, 32);
                                    // 第二阶段验证：比较解压后 SO 文件的 MD5
                                    String soFilePath = NativeLibPaths.getSoPath(baseDir, arch, version);
                                    File soFile = new File(soFilePath);
                                    // This flag is set only after the archive digest and the
                                    // comment have both been accepted, and it is cleared again if
                                    // the extracted file is missing or its digest differs.
                                    firstStageValid = true;
                                    if (firstStageValid && soFile.exists()) {
                                        String calculatedSoMd5 = md5File(soFile);
                                        if (TextUtils.isEmpty(calculatedSoMd5)
                                                || !calculatedSoMd5.equals(expectedSoMd5)) {
                                            firstStageValid = false;
                                        }
                                    } else {
                                        firstStageValid = false;
                                    }
                                }
                            }
                        }

                        // 如果验证通过，保存配置并返回该版本
                        if (firstStageValid) {
                            // The config is saved before returning so that entries removed in
                            // attempt 0 stay removed.
                            saveConfig();
                            // The index is the attempt number: 0 means the last record passed, and
                            // 1 means the last record was removed first.
                            return new Selection2(attempt, version);

                        }
                    }
                }

                // 版本不符合条件或验证失败，从列表中移除并继续
                removeMainInfo(version);
            }

            // 保存配置并返回 null
            saveConfig();
            return null;

        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
            // Removals already made before the error are still written out.
            saveConfig();
            return null;
        }
    }

    /**
     * 从已安装版本列表中移除指定版本
     * 
     * @param version 要移除的版本号
     */
    public final void removeMainInfo(String version) {
        try {
            // An empty version never matches any entry, so it is ignored.
            if (TextUtils.isEmpty(version)) {
                return;
            }

            if (mainInfo != null && mainInfo.length() > 0) {
                for (int i = 0; i < mainInfo.length(); i++) {
                    // Only the first match from the front is removed. If the same string appears
                    // twice, the earlier copy goes, and the last copy is tried again on the next
                    // attempt.
                    if (version.equals(mainInfo.getString(i))) {
                        mainInfo.remove(i);
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            MTGuardLog.setErrorLogan(e);
        }
    }
}
