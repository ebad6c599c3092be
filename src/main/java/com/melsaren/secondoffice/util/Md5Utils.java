/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters.
 * md5WithCharset encodes with a named charset or the platform default and returns null on any
 * error; md5Hex always uses the platform default.
 */
package com.melsaren.secondoffice.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

	private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	public static String md5WithCharset(String all, String charset) {
		String md5 = null;
		try {
			md5 = new String(all);
			MessageDigest md = MessageDigest.getInstance("MD5");
			// A null or empty charset falls back to the platform default encoding. An unknown name
			// throws, and the method then returns null.
			if (charset == null || "".equals(charset)) {
				md5 = bytesToHex(md.digest(md5.getBytes()));
			} else {
				md5 = bytesToHex(md.digest(md5.getBytes(charset)));
			}
		} catch (Exception e) {
			md5 = null;
		}
		return md5;
	}


	private static String bytesToHex(byte[] ba) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < ba.length; i++) {
			sb.append(byteToHex(ba[i]));
		}
		return sb.toString();
	}

	private static String byteToHex(byte b) {
		// Shifts the signed byte into the range 0 to 255, then splits it into two hex digits: -1
		// becomes 255, which gives "ff".
		int n = b;
		if (n < 0) {
			n += 256;
		}
		int d1 = n / 16;
		int d2 = n % 16;
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}

	public static String md5Hex(String src) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(src.getBytes());
			byte[] bs = md5.digest();
			StringBuffer sb = new StringBuffer("");

			for (int i = 0;i < bs.length; i++) {
			   int temp = bs[i];
			   // Same unsigned shift. Values under 16 get a leading zero so that each byte yields
			   // two digits; 10 gives "0a".
			   if (temp < 0) {
			   temp += 256;
			  }
			  if (temp < 16) {
			  sb.append("0");
			  }
			  sb.append(Integer.toHexString(temp));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}


}
