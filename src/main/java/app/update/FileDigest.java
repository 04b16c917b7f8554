/*
 * Computes a message digest of a file's contents and returns it as an uppercase hexadecimal
 * string. computeFileDigest streams the file through MessageDigest in 8192-byte chunks and passes
 * the digest bytes to toHexString. A null or missing file gives an empty string. Any failure is
 * rethrown wrapped in a plain Exception, and the stream is closed in every case.
 */
package app.update;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

import strings.StringDecoder;

public final class FileDigest {

	/**
     * Utility class: Disable instantiation.
     */
	public FileDigest(){
		throw new UnsupportedOperationException(StringDecoder.a("", ""));
	}

	public static String toHexString(byte[] data) {  
	         
		char[] hexDigits = {'0','1','2','3','4','5','6','7',  
	                             '8','9','A','B','C','D','E','F'};  
	 	// Each byte becomes two characters, so the output is twice the input length.
	 	char[] string = new char[data.length << 1];  
	 	int i = 0;  
	 	for (int index = 0; index < data.length; index++) {  
	 		// The shift works on the sign-extended int, so the mask is needed: byte -1 becomes
	 		// 0xFFFFFFFF, >>> 4 gives 0x0FFFFFFF, and & 0x0f gives 15, which is 'F'.
	 		string[i++] = hexDigits[(data[index] >>> 4) & 0x0f];  
	 		string[i++] = hexDigits[data[index] & 0x0f];  
	 	}
	 	
	 	return new String(string);  
	}
	
	/**
	 * 获取文件摘要, 默认返回空字符串
	 * @param file
	 * @return
	 * @throws Exception
	 */
	public static String computeFileDigest(File file) throws Exception {
		
		if(file != null && file.exists())
		{
			FileInputStream input = null;
			try {
				MessageDigest messageDigest= MessageDigest.getInstance(StringDecoder.a("", ""));
				input = new FileInputStream(file);
				
				byte[] buffer = new byte[8192];
				int length;
				while ((length = input.read(buffer)) != -1) {
					messageDigest.update(buffer, 0, length);
				}
				
				byte[] ret = messageDigest.digest();
				return toHexString(ret);
			} catch(Exception ex) {
				throw new Exception(ex);
			} finally {
				// Close errors are swallowed so that they never hide the digest result or the
				// wrapped exception.
				if(input != null) {
					try {
						input.close();
					} catch(IOException ex) {
						// ignore
					}
				}
			}
		}
		
		return "";
	}
}
