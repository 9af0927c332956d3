/*
 * Hashes a byte array with the platform's MD5 digest and writes each of the 16 result bytes as two
 * lower-case hex digits.
 */
package com.syvotor.weixin;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
	/**
	 * The MD5 of the bytes as lower-case hex.
	 */
	public static String getMessageDigest(byte[] buffer) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(buffer)) {
				// The "%02x" format keeps leading zeros and prints negative bytes unsigned, so
				// 0x0a gives "0a", -1 gives "ff", and the result is 32 characters.
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
