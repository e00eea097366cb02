/*
 * Reversibly encrypts strings with a key. encodeWithKey Base64-encodes the UTF-8 input, appends a
 * fixed suffix to the key, and passes both to authCode. decodeWithKey runs authCode in reverse and
 * Base64-decodes the result. authCode derives key material from MD5 hex digests, builds an
 * RC4-style keystream, and XORs it with the text. The plaintext is framed as a 10-digit zero
 * field, a 16-character MD5 check and then the payload. The ciphertext carries a 4-character
 * prefix that decoding needs to rebuild the keystream.
 */
package com.zaltavik.analysis.utils.base64;

import android.util.Base64;

import com.zaltavik.analysis.strings.ConfigStrings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtil {

    /**
	 * 求摘要并转为十六进制字符串
	 */
	private static String md5(String text) {
		// Returns 32 lowercase hex characters. It returns null only if the platform lacks MD5. The
		// text is hashed in the platform's default charset.
		MessageDigest msgDigest = null;
		try {
			msgDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
		byte[] digest = msgDigest.digest(text.getBytes());
		return toHex(digest);
	}

	/**
	 * 数值求摘要
	 */
	private static String md5OfNumber(long number) {
		return md5(String.valueOf(number));
	}

	/**
	 * base64解码
	 */
	private static String decodeBase64(String str) {
		// Base64Codec.decode returns null on malformed input; new String then throws, and the
		// catch turns that into null.
		try {
			byte[] decodedBytes = Base64Codec.decode(str);
			return new String(decodedBytes);
		}
		catch (Exception ex) {
			return null;
		}
	}

	/**
	 * base64编码
	 */
	private static String encodeBase64(String str) {
		try {
			return Base64Codec.encode(str.getBytes());
		}
		catch (Throwable throwable) {
			return null;
		}
	}

	/**
	 * 转为十六进制字符串
	 */
	private static String toHex(byte[] bytes) {

		// Each byte is masked to 0..255 and zero-padded to two digits, so 0x0A gives "0a" and -1
		// gives "ff".
		StringBuffer ret = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			String bt = Integer.toHexString(bytes[i] & 0xFF);
			if (bt.length() == 1) {
				ret.append("0").append(bt);
			} else {
				ret.append(bt);
			}
		}
		return ret.toString();
	}

	/**
	 * 字符截取
	 */
	private static String substringAt(String string, int start, int len) {
		return string.substring(start, start + len);
	}

	/**
	 * 字符截取，start为负数时从末尾计算
	 */
	private static String substringFrom(String string, int start) {

		if (start > 0) {
			return string.substring(start);
		}

		return string.substring(string.length() + start);
	}

	private static long currentTime() {
		return System.currentTimeMillis();
	}

	/**
	 * 获取时间戳后10位
	 */
	private static String timeSuffix(String authkey, long time) {
		String finalTime = time + "";
		while (finalTime.length() < 10) {
			finalTime = "0" + finalTime;
		}
		finalTime = finalTime.substring(finalTime.length() - 10);
		return finalTime;
	}

	/**
	 * 默认方式加密或解密
	 */
	private static String authCode(String input, String operation, String key) {
		return authCode(input, operation, key, 0);
	}
	
	/**
	 * 指定key的方式加密或解密，xor加密方式
	 */
	private static String authCode(String input, String operation, String keyStr, int expiry) {


		// prekeyA and prekeyB are MD5 digests of the two 16-character halves of the key's digest.
		// prekeyA seeds the keystream, and prekeyB keys the integrity check.
		String md5Key = md5(keyStr);
		String prekeyA = substringAt(md5Key, 0, 16);
		String prekeyB = substringAt(md5Key, 16, 16);
		prekeyA = md5(prekeyA);
		prekeyB = md5(prekeyB);

		String inputPrefix = substringAt(input, 0, 4);

		// When encoding, the prefix is the last 4 hex characters of the MD5 of the current time in
		// milliseconds. Each call therefore mixes a different prefix into cryptKey, and the same
		// input encrypts differently. When decoding, the prefix is read from the first 4
		// characters of the input.
		String md5Ref = md5OfNumber(currentTime());
		String newPrefix = substringFrom(md5Ref, -4);

		String inputStr;
		if (operation.equals("DECODE")) {
			inputStr = inputPrefix;
		} else {
			inputStr = newPrefix;
		}

		// cryptKey is always 64 hex characters: prekeyA plus a 32-character digest.
		String cryptKey = prekeyA + md5(prekeyA + inputStr);
		int keyLength = cryptKey.length();

		inputStr = decodeBase64(substringFrom(input, 4));

		if (!operation.equals("DECODE")) {
			// Encoding frames the plaintext as a 10-character zero field, then the first 16 hex
			// characters of md5(input + prekeyB), then the input itself. The decode branch below
			// checks these 26 leading characters.
			inputStr = timeSuffix("", 0L) + substringAt(md5(input + prekeyB), 0, 16) + input;
		}

		int strLen = inputStr.length();

		StringBuffer resultBuffer = new StringBuffer();

		int box[] = new int[256];
		// The key schedule of an RC4-style cipher: it starts from the identity permutation and
		// swaps entries driven by the repeated 64-character key.
		for (int i = 0; i < 256; i++) {
			box[i] = i;
		}

		int cArray[] = new int[256];
		for (int i = 0; i <= 255; i++) {
			cArray[i] = cryptKey.charAt(i % keyLength);
		}

		for (int j = 0, i = 0; i < 256; i++) {
			j = (j + box[i] + cArray[i]) % 256;
			int tmp = box[i];
			box[i] = box[j];
			box[j] = tmp;
		}

		// Generates one keystream value per character and XORs it in. Encrypting and decrypting
		// are the same operation given the same cryptKey.
		for (int a = 0, j = 0, i = 0; i < strLen; i++) {
			a++;
			a %= 256;
			j = (j + box[a]) % 256;
			int tmp = box[a];
			box[a] = box[j];
			box[j] = tmp;
			int k = box[((box[a] + box[j]) % 256)];
			resultBuffer.append((char)(inputStr.charAt(i) ^ k));
		}

		if (operation.equals("DECODE")) {
			String plain = resultBuffer.toString();

			// A non-numeric field throws NumberFormatException here; decodeWithKey catches it and
			// returns null. A wrong key therefore gives either "" or null.
			if (Integer.parseInt(substringAt(plain, 0, 10)) != 0)
			{
				return "";
			}

			// The 16 characters after the zero field must match the digest of the payload plus
			// prekeyB. Only then is the payload from index 26 returned.
			if (substringAt(plain, 10, 16).equals(substringAt(md5(substringFrom(plain, 26) + prekeyB), 0, 16))) {
				return substringFrom(plain, 26);
			}

			return "";
		}

		// The 4-character prefix is sent in clear text ahead of the Base64 ciphertext so that
		// decoding can rebuild the same cryptKey.
		return newPrefix + encodeBase64(resultBuffer.toString());
	}

	/**
	 * 使用固定key加密
	 */
	public static String encodeWithDefaultKey(String input) {
		return encodeWithKey(input, ConfigStrings.CRYPT_DEFAULT_KEY);
	}

	/**
	 * 使用固定key解密
	 */
	public static String decodeWithDefaultKey(String input) {
		return decodeWithKey(input, ConfigStrings.CRYPT_DEFAULT_KEY);
	}

	/**
	 * 使用指定key加密
	 */
	public static String encodeWithKey(String input, String key) {
		String result = null;
		try{
			// The input is Base64-encoded first, so authCode only sees ASCII text. Any exception
			// makes the method return null.
			String base64InputStr = Base64.encodeToString(input.getBytes("utf-8"),  Base64.DEFAULT);
			key += ConfigStrings.CRYPT_KEY_SUFFIX;
			result = authCode(base64InputStr, "ENCODE", key);
		}catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return result;
	}

	/**
	 * 使用指定key解密
	 */
	public static String decodeWithKey(String input, String key) {
		String result = null;
		try{
			// Applies the same key suffix as encodeWithKey, which decoding needs in order to
			// derive the same keys. Any exception along the way gives null.
			key += ConfigStrings.CRYPT_KEY_SUFFIX;
			String decodedStr = authCode(input, "DECODE", key);
			byte[] temp =  Base64.decode(decodedStr, Base64.DEFAULT);
			result = new String(temp);
		}catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return result;
	}
}
