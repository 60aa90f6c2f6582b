/*
 * Handles uploaded MultipartFile objects: checks extensions and size, reads their bytes, and
 * writes, reads and deletes files under a configured save directory. A static initializer loads
 * limits from /config.properties once at class load; the static fields it sets are then read by
 * the methods below. Each path given to saveFile, deleteFile, readAffix and getLineReader passes
 * through resolveSavePath, which refuses names whose canonical form leaves the save directory.
 * upload, uploadFile, readAffix and getLineReader log an IOException and return null instead of
 * throwing.
 */
package com.calronix.ybt.basefeature.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.util.Date;
import java.util.Properties;
import java.util.UUID;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.springframework.web.multipart.MultipartFile;

public class UploadUtil {
	
	/**
	 * Default is 100*1024*1024 = 104857600 bytes; a file_size_limit value replaces it and is
	 * compared with byte counts in validateFileSize.
	 */
	public static float FILE_SIZE_LIMIT = 100*1024*1024;//文件大小限制,单位字节
	/**
	 * Replaced by splitting file_types on commas; entries are not trimmed, so "txt, pdf" yields "
	 * pdf", which no extension matches.
	 */
	public static String [] fileTypes = new String[]{"txt","csv","pdf","xls","zip","rar","doc","xls","xlsx","docx","gif","jpg"};//限制的文件类型
	/**
	 * Base directory that resolveSavePath joins every name to; set from file_savepath.
	 */
	public static String  SAVE_PATH = "";//服务器上文件的保存地址
	public static String  MAX_AMOUNT = "5000"; //最大数量(条)
	
	
	private static String FILE_SIZE_LIMIT_KEY = "file_size_limit";
	private static String FILE_TYPES_KEY = "file_types";
	private static String FILE_SAVEPATH_KEY = "file_savepath";
	private static String MAX_AMOUNT_KEY = "max_amount";
	private static Logger log = Logger.getLogger(UploadUtil.class);
	
	static{
		// A key that is missing or has an empty value leaves the default above in place.
		try {
			InputStream in = UploadUtil.class.getResourceAsStream("/config.properties");
			Properties p = new Properties();
			p.load(in);
			String fileSizeLimitValue = p.getProperty(FILE_SIZE_LIMIT_KEY);
			String fileTypesValue = p.getProperty(FILE_TYPES_KEY);
			String fileSavepathValue = p.getProperty(FILE_SAVEPATH_KEY);
			String maxAmountValue = p.getProperty(MAX_AMOUNT_KEY);
			
			if(fileSizeLimitValue!=null && ! "".equals(fileSizeLimitValue) ){
				FILE_SIZE_LIMIT = Float.parseFloat(fileSizeLimitValue);
			}
			if(fileTypesValue!=null && ! "".equals(fileTypesValue)){
				fileTypes = fileTypesValue.split(",");
			}
			if(fileSavepathValue!=null && ! "".equals(fileSavepathValue)){
				SAVE_PATH = fileSavepathValue;
			}
			if(maxAmountValue!=null && !"".equals(maxAmountValue)){
			    MAX_AMOUNT = maxAmountValue;
			}
			
		} catch (IOException e) {
		   // After a read failure the defaults remain and only this error is logged.
		   log.error("读取上传配置文件出错！");
		}
		
	}

	/**
	 * 上传文件
	 * 
	 * @param uploadFile
	 * @return
	 */
	public static InputStream upload(MultipartFile uploadFile) {
		 try {
			// On IOException the error is logged and null is returned, so callers must check for
			// null.
			return uploadFile.getInputStream();
		} catch (FileNotFoundException e) {
			log.error(e);
		} catch (IOException e) {
			log.error(e);
		}
		return null;
	}

	public static byte[] uploadFile(MultipartFile uploadFile) {
		// Sizes the buffer from getSize cast to int. Reads until the buffer is full or the stream
		// ends; the debug line logs whether it was filled.
		byte [] reBytes = new byte[(int) uploadFile.getSize()];
		try {
			InputStream is = uploadFile.getInputStream();	
			int size = IOUtils.read(is, reBytes);
			is.close();
			if(log.isDebugEnabled()){
				log.debug(size == uploadFile.getSize());
			}
			return reBytes;
		} catch (FileNotFoundException e) {
			log.error(e);
		} catch (IOException e) {
			log.error(e);
		}
		
		// Reached only after a logged IOException.
		return null;
	}

	public static boolean validateFileType(MultipartFile uploadFile) {
		boolean flag = false;
		String type = uploadFile.getOriginalFilename();
		// The extension is the text after the last dot; with no dot the whole name is compared, so
		// a file named just "txt" passes. Matching ignores case: "Report.PDF" matches "pdf".
		int index = type.lastIndexOf(".");
		if (index != -1) {
			type = type.substring(index + 1);
		}
		for (int j = 0; j < fileTypes.length; j++) {
			if (fileTypes[j].toLowerCase().equals(type.toLowerCase())) {
				flag = true;
				break;
			}
		}
		return flag;
	}
	
	public static boolean validateFileType(MultipartFile uploadFile,String suffixName) {
		boolean flag = false;
		String type = uploadFile.getOriginalFilename();
		int index = type.lastIndexOf(".");
		if (index != -1) {
			type = type.substring(index + 1);
		}
		// A null suffixName accepts every file; otherwise it is a comma list such as "xls,xlsx",
		// matched ignoring case but not trimmed.
		if(suffixName == null){
			return true;
		}
		String [] args = suffixName.split(",");
		for (int j = 0; j < args.length; j++) {
			if (args[j].toLowerCase().equals(type.toLowerCase())) {
				flag = true;
				break;
			}
		}
		return flag;
	}
	
	public static boolean validateFileTypexls(MultipartFile uploadFile) {
		boolean flag = false;
		String type = uploadFile.getOriginalFilename();
		int index = type.lastIndexOf(".");
		if (index != -1) {
			type = type.substring(index + 1);
		}
		// Exact, case-sensitive match, so "a.XLS" is rejected.
		if("xls".equals(type)){
			flag=true;
		}else{
			flag=false;
		}
		return flag;
	}
	
	public static boolean validateFileTypeTxt(MultipartFile uploadFile) {
		boolean flag = false;
		String type = uploadFile.getOriginalFilename();
		int index = type.lastIndexOf(".");
		if (index != -1) {
			type = type.substring(index + 1);
		}
		// Accepts txt, xls or csv in any letter case.
		if("txt".equalsIgnoreCase(type)){
			flag=true;
		}else if("xls".equalsIgnoreCase(type)){
			flag=true;
		}else if("csv".equalsIgnoreCase(type)){
			flag=true;
		}else{
			flag=false;
		}
		return flag;
	}
	
	public static boolean validateFileTypeTxt1(MultipartFile uploadFile) {
		boolean flag = false;
		String type = uploadFile.getOriginalFilename();
		int index = type.lastIndexOf(".");
		if (index != -1) {
			type = type.substring(index + 1);
		}
		// Accepts only txt, in any letter case.
		if(type.equalsIgnoreCase("txt")){
			flag=true;
		}else{
			flag=false;
		}
		return flag;
	}
	
	public static String getFileEndStr(MultipartFile uploadFile) {
		String result="";
		String type = uploadFile.getOriginalFilename();
		int index = type.lastIndexOf(".");
		// "a.tar.gz" gives "gz"; a name with no dot, or ending in a dot as in "name.", gives "".
		if (index != -1) {
			result = type.substring(index + 1);
		}
		return result;
	}

	public static boolean validateFileSize(MultipartFile uploadFile) {
		int fileSize = (int) uploadFile.getSize();
		log.info(new StringBuilder("上传文件长度为：").append(fileSize).append("KB").toString());
		// A size equal to the limit is accepted; only a larger one fails.
		if (fileSize > FILE_SIZE_LIMIT) {
			return false;
		}
		return true;
	}

	public static String saveFile(MultipartFile uploadFile,String dir) throws IOException  {
       
		// This stream is only closed below; the bytes written come from uploadFile, which opens
		// its own stream.
		InputStream is = upload(uploadFile);
		File files = resolveSavePath(dir);
		files.mkdirs();
		// The name is the current time in milliseconds followed by a random UUID, with no
		// extension, so the original file name is not kept.
		String uuid = new Date().getTime()+UUID.randomUUID().toString();   
		File file = new File(files, uuid);  
		byte[] buffer = UploadUtil.uploadFile(uploadFile);
		OutputStream ops =  new FileOutputStream(file);
		try {
			ops.write(buffer);
		} finally {
			is.close();
			ops.close();
		}
		// Returns only the generated name, so finding the file later needs the same dir again.
		return file.getName();
	}
	
	public static boolean deleteFile(String filePath) throws IOException  {
       
		File file = resolveSavePath(filePath);
		// Returns false when the file is absent or cannot be removed; throws IOException only when
		// the path leaves the save directory.
		return file.delete();
	}
	
	private static File resolveSavePath(String name) throws IOException {
		// Both paths are canonicalized so "..", "." and symbolic links are resolved before they
		// are compared.
		File base = new File(SAVE_PATH + "//").getCanonicalFile();
		File file = new File(SAVE_PATH + "//" + name);
		File canonical = file.getCanonicalFile();
		String basePath = base.getPath();
		// Adding the separator stops a sibling such as "/srv/up2" from passing the prefix test for
		// a base of "/srv/up".
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		// With SAVE_PATH "/srv/up", "a/b.txt" resolves to "/srv/up/a/b.txt" and passes, while
		// "../etc/x" resolves to "/srv/etc/x" and is rejected.
		if (!canonical.equals(base) && !canonical.getPath().startsWith(basePath)) {
			throw new IOException("文件路径超出保存目录：" + name);
		}
		// Returns the uncanonicalized File, which names the same file as the checked path.
		return file;
	}
	
	/**
	 * 获取文件
	 * @param filePath
	 * @return
	 */
	public static InputStream readAffix(String filePath) {
		try {
			// A path outside the save directory ends as a logged IOException and a null return;
			// the caller must close a returned stream.
			File filename = resolveSavePath(filePath);
			return  new FileInputStream(filename);
		} catch (FileNotFoundException e) {
			log.error(e);
		} catch (IOException e) {
			log.error(e);
		}
		return null;
	}
	/**
	 * 获取文件
	 * @param filePath
	 * @return
	 */
	public static LineNumberReader getLineReader(String filePath) {
		try {
			File file = resolveSavePath(filePath);
			// Decodes the file as GBK; returns null on any failure, including a rejected path.
			return  new LineNumberReader(new InputStreamReader(new FileInputStream(file),"gbk"));
		} catch (FileNotFoundException e) {
			log.error(e);
		} catch (IOException e) {
			log.error(e);
		}
		return null;
	}

}
