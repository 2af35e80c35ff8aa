/*
 * Static file helpers: probing whether a directory is writable, HTTP download, zip extraction into
 * a per-version folder, copying app assets, reading and writing text, SHA-1 of a file, and
 * recursive deletion. Most methods print the stack trace and report failure with false or null
 * rather than throwing. Each call opens and closes its own streams, and no state is kept between
 * calls.
 */
package com.soldedor.ad.util;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.codelog.NovaCodeLog;
import com.meituan.android.paladin.Paladin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 文件操作接口
 *
 */
public class FileUtils2 {
	
	/**
	 * 判断目录是否可写
	 * @param path
	 * @return
	 */
	public static boolean isDirWritable(String path) {
		// Creates the directory if needed. Then, up to three times, it writes a file with a random
		// numeric name, reads it back and deletes it; a name that already exists skips that round.
		// Any IOException returns false.
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// 通过实际创建、读写测试文件来判断是否可写
		for (int i = 0; i < 3; i++) {
			long rand = new Random().nextLong();
			String data = String.valueOf(rand);
			
			//创建测试文件
			File testFile = new File(path + "/" + data);
			if (testFile.exists()) {
				continue;
			}

			FileInputStream inStream = null;
			FileOutputStream outStream = null;
			try {
				testFile.createNewFile();
				
				// The result of createNewFile is ignored, so existence is checked directly before
				// anything is written.
				if (!testFile.exists()) {
					return false;
				}
				
				outStream = new FileOutputStream(testFile);
				outStream.write(data.getBytes());
				inStream = new FileInputStream(testFile);
				// Only one byte is read, which shows the file can be opened for reading; the
				// content is not compared.
				inStream.read();
				outStream.close();
				inStream.close();
				testFile.delete();
			} catch (IOException e) {
				e.printStackTrace();
				closeQuietly(outStream);
				closeQuietly(inStream);
				testFile.delete();
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 拷贝文件（使用网络请求）
	 * @param url
	 * @param path
	 * @return
	 */
	public static boolean downloadFile(String url, String path) {
		// Creates the target file if it is absent, then streams the URL's body into it,
		// overwriting earlier content. A missing parent directory makes createNewFile throw, which
		// ends in false. On any exception both streams are closed and the failure is logged.
		InputStream in = null;
		OutputStream outputStream = null;
		try {
			NovaCodeLog.e(FileUtils2.class, "midas_package_download", "midas_log:download start");
			File file = new File(path);
			if (!file.exists()) {
				file.createNewFile();
			}
			
			URL url1 = new URL(url);
			in = url1.openConnection().getInputStream();
			byte[] temp = new byte[1024];
			int i;
			outputStream = new FileOutputStream(path);
			// read returns -1 at the end of the stream, and each write covers only the i bytes
			// actually read.
			while ((i = in.read(temp)) != -1) {
				outputStream.write(temp, 0, i);
			}
			outputStream.close();
			in.close();
			NovaCodeLog.e(FileUtils2.class, "midas_package_download", "midas_log:download finish");
			return true;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		closeQuietly(outputStream);
		closeQuietly(in);
		NovaCodeLog.e(FileUtils2.class, "midas_package_download", "midas_log:download failed");
		return false;
	}
	
	/**
	 * 解压ZIP文件
	 * 解压到文件夹名字为它的版本号
	 * @param inputPath 要解压的文件路径
	 * @param targetPath 解压出来的文件夹的路径
	 * @param fileName 要解压的文件名
	 * @param version 文件的版本，最终解压出来的文件夹要以这个命名
	 * @return
	 */
	public static boolean unzipFile(String inputPath, String targetPath, String fileName, String version) {
		// Reads inputPath+fileName and writes its entries into targetPath/version/. For example,
		// inputPath "/r/", fileName "v1.zip", targetPath "/r" and version "v1" read "/r/v1.zip"
		// and put the entry "img/a.png" at "/r/v1/img/a.png".
		ZipFile zipFile = null;
		InputStream in = null;
		OutputStream out = null;
		File destFile;
		String inputFilePath = inputPath + fileName;
		String outputPath = targetPath + "/" + version + "/";
		
		try {
			File tmpFile = new File(outputPath);
			if (!tmpFile.exists()) { //若目标文件夹不存在，则创建它们
            	tmpFile.mkdirs();
            }
			// Each entry's canonical path is compared with this one. An entry such as "../x",
			// which resolves outside the folder, aborts the whole extraction with false.
			String outputCanonicalPath = tmpFile.getCanonicalPath();
			zipFile = new ZipFile(new File(inputFilePath));
			
			for (Enumeration<? extends ZipEntry> e2 = zipFile.entries(); e2.hasMoreElements();) {
				ZipEntry entry = e2.nextElement();
				String zipEntryName = entry.getName();
				in = zipFile.getInputStream(entry);
				// Replaces every literal asterisk in the combined path with a slash.
				String outPath = (outputPath + zipEntryName).replaceAll("\\*", "/");
				destFile = new File(outPath);
				String destCanonicalPath = destFile.getCanonicalPath();
				if (!destCanonicalPath.equals(outputCanonicalPath)
						&& !destCanonicalPath.startsWith(outputCanonicalPath + File.separator)) {
					throw new IOException("Zip entry is outside of the target dir: " + zipEntryName);
				}
				// Parent folders are taken as everything before the last slash and created first,
				// since an entry's folders may not appear as their own entries before it.
				File pathFile = new File(outPath.substring(0, outPath.lastIndexOf('/')));
	            if (!pathFile.exists()) {
					pathFile.mkdirs();
				}
	            // A directory entry such as "img/" already exists after the mkdirs above, so it is
	            // skipped; file entries are copied in 1 KB chunks.
	            if(!destFile.isDirectory()){
	            	out = new FileOutputStream(outPath);
		            int len = 0;
		            byte[] buf = new byte[1024];
		            while((len = in.read(buf)) > 0){
		            	out.write(buf, 0, len);
		            }
		            in.close();
		            out.close();
	            }
			}
			zipFile.close();
		} catch (IOException e) {
			// On any failure, including an entry outside the folder, the open streams are closed
			// and false is returned; files already extracted stay on disk.
			e.printStackTrace();
			try {
				if (zipFile != null) {
					zipFile.close();
				}
				if (in != null) {
					in.close();
				}
                if (out != null) {
                    out.close();
                }
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return false;
		}
		return true;
	}
	
	/**
     * 删除某个文件
     * @param path
     * @return
     */
    public static boolean deleteFile(String path){
    	// An empty path or a missing file counts as success. Otherwise the result of File.delete
    	// is returned, which is false for a directory that is not empty.
    	if(TextUtils.isEmpty(path)){
    		return true;
    	}
    	File file = new File(path);
    	if(file.exists()){
    		return file.delete();
    	}
    	return true;
    }
	
	/**
	 * copy asset资源到本地
	 * @param dirPath
	 * @param dataFile
	 * @param context
	 * @return
	 */
	public static boolean copyAsset(String dirPath, String dataFile, Context context){
		try {
			// Copies the named asset to dirPath/dataFile, overwriting that file; the name is
			// passed through a trace call before the asset is opened. dirPath must already exist,
			// otherwise createNewFile throws and false is returned.
			File dirFile = new File(dirPath + "/" + dataFile);
			if(!dirFile.exists()){
				dirFile.createNewFile();
			}
			
			InputStream stream = context.getApplicationContext().getResources().getAssets().open(Paladin.trace(dataFile));
			
			FileOutputStream fout = new FileOutputStream(dirPath + "/" + dataFile);
			int len = -1;
			int bufLen = 1024;
			byte[] buf = new byte[bufLen];
			len = stream.read(buf);
			// The copy stops on the first read that returns 0 or -1.
			while(len > 0){
				fout.write(buf, 0, len);
				len = stream.read(buf);
			}
			fout.flush();
			stream.close();
			fout.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * 写字符串到文件
	 * @param path
	 * @param content
	 * @return
	 */
	public static boolean writeText(String path, String content){
	    try {
	        File dirFile = new File(path);
            if(!dirFile.exists()){
                dirFile.createNewFile();
            }
            
            FileWriter writer = null;
            // The false flag makes the writer overwrite rather than append; the text is encoded in
            // the platform default charset.
            writer = new FileWriter(path, false);
            BufferedWriter bufferedWriter = new BufferedWriter(writer);
            bufferedWriter.write(content);
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
	    return true;
	}
	
	/**
	 * 从文件中读取字符串
	 * @param path
	 * @return
	 */
	public static String readText(String path){
	    // Joins all lines without separators, so a file holding "a\nb" reads back as "ab". A
	    // missing or unreadable file gives null. The readers are closed in finally, after the
	    // return value has been built.
	    StringBuilder stringB = new StringBuilder();
        InputStreamReader reader = null;
        BufferedReader bufReader = null;

        try {
            reader = new InputStreamReader(new FileInputStream(path));
            bufReader = new BufferedReader(reader);
            String line;
            while ((line = bufReader.readLine()) != null) {
                stringB.append(line);
            }
            return stringB.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufReader != null) {
                    bufReader.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
	}
	
	/**
	 * 枚举目录内文件
	 * @param dirPath
	 * @return
	 */
	private static String[] listFiles(String dirPath){
		// A missing directory is created first, so a new folder yields an empty array; File.list
		// still returns null when the path is a regular file.
		File dir = new File(dirPath);
		if(!dir.exists()){
			dir.mkdirs();
		}
		return dir.list();
	}
	
	/**
     * 将byte数组转换成16进制字符串
     * 
     * @param hash
     * @return
     */
    private static String toHex(byte[] hash) {
        String result = "";
        for (int i = 0; i < hash.length; ++i) {
            // Masking with 0xFF turns the signed byte into 0–255, and one-digit values get a
            // leading zero. For example, byte -1 gives "ff" and 10 gives "0a", so every byte
            // becomes two characters.
            String hex = Integer.toHexString(hash[i] & 0xFF);
            if (hex.length() == 1) {
                result += "0" + hex;
            } else {
                result += hex;
            }
        }
        return result.toLowerCase(Locale.getDefault());
    }
	
	/**
     * sha1算法
     * @param filePath
     * @return
     */
    public static String sha1(String filePath) {
        // Returns the lowercase hex SHA-1 of the file's bytes, 40 characters long, or null if the
        // file cannot be opened or read.
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            MessageDigest algorithm = MessageDigest.getInstance("SHA-1");
            int len = 0;
            // The buffer is sized to the file length plus ten bytes, so a single read usually
            // covers the whole file.
            byte[] buffer = new byte[(int) (file.length() + 10)];
            while ((len = fis.read(buffer)) > 0) {
                algorithm.update(buffer, 0, len);
            }
            fis.close();

            byte[] sha1 = algorithm.digest();
            String hash = toHex(sha1);
            return hash;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
	/**
     * 递归删除文件夹
     * @param dir
     * @return
     */
    public static boolean deleteRecursively(File dir) {
        // Depth-first: children are deleted first so the directory is empty by the time it is
        // deleted. The first failure returns false and leaves the rest in place. A null child list
        // goes straight to deleting the directory itself.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
	            for (int i = 0; i < children.length; i++) {
	                boolean success = deleteRecursively(new File(dir, children[i]));
	                if (!success) {
	                    return false;
	                }
	            }
            }
        }
        return dir.delete();
    }

    /**
     * 解析文件名
     * @param path
     * @return
     */
    public static String getFileName(String path){
    	// Returns what follows the last slash. A path with no slash comes back whole, because
    	// lastIndexOf gives -1 and the start becomes 0, and a trailing slash gives an empty
    	// string.
    	return path.substring(path.lastIndexOf('/')+1,path.length());
    }

    private static void closeQuietly(Closeable c) {
        // Accepts null, and a failing close is printed rather than thrown, so cleanup code can
        // call it on each stream in turn.
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean ensureDir(String dirPath){
        // Returns true when the path already exists, even if it is a regular file; otherwise
        // returns the result of mkdirs.
        File file = new File(dirPath);
        if(!file.exists()){
            return file.mkdirs();
        }
        return true;
    }
}
