/*
 * Encodes and decodes standard Base64 with '=' padding and no line breaks, using two lookup tables
 * built once in the static initialiser. encode turns each 3 input bytes into 4 alphabet characters
 * and pads a trailing 1 or 2 bytes. decode first removes whitespace in place, then rejects input
 * whose length is not a multiple of four or that holds a character outside the alphabet. It treats
 * only the last quad as possibly padded. Both methods return null for null input, and decode also
 * returns null for any malformed input.
 */
package com.zaltavik.analysis.utils.base64;

final class Base64Codec {
	private static final int BASE64_ALPHABET_SIZE = 64;
	private static final int SIGN = -128;

	private static final int BITS_PER_GROUP = 24;
	private static final int BITS_PER_BYTE = 8;
	private static final int TWO_BYTE_BITS = 16;
	private static final int UNSIGNED_BYTE_LIMIT = 128;

	private static final boolean ENCODE_CHUNKED = false;

	private static final int CHARS_PER_QUAD = 4;
	private static final char PAD_CHAR = '=';

	/**
	 * Indexed by character code below 128; -1 marks characters outside the alphabet, including
	 * '=', which decode handles as padding.
	 */
	private static final byte[] DECODE_TABLE = new byte[UNSIGNED_BYTE_LIMIT];
	private static final char[] ENCODE_TABLE = new char[BASE64_ALPHABET_SIZE];

	static {

		int i;
		for (i = 0; i < UNSIGNED_BYTE_LIMIT; i++) {
			DECODE_TABLE[i] = -1;
		}

		for (i = 'Z'; i >= 'A'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'A');
		}

		for (i = 'z'; i >= 'a'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		}

		for (i = '9'; i >= '0'; i--) {
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		}

		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;

		String base64Chars =
				"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		for (i = base64Chars.length(); i-- > 0;) {
			ENCODE_TABLE[i] = base64Chars.charAt(i);
		}
	}

	/**
	 * Checks the range first so that characters at or above 128 never index past the decode table.
	 */
	private static boolean isValidChar(char c) {
		return (c < UNSIGNED_BYTE_LIMIT) && (DECODE_TABLE[c] != -1);
	}

	protected static String encode(byte[] pArray) {
		if (pArray == null) {
			return null;
		}

		// Output length is 4 characters per started 3-byte group. For example, 4 bytes is 32 bits,
		// giving 1 full triplet plus a remainder, so 2 quads and 8 characters.
		int numBits = pArray.length * BITS_PER_BYTE;
		if (numBits == 0) {
			return "";
		}

		int numberTriplets = numBits / BITS_PER_GROUP;
		int numberQuadruple = numberTriplets;
		if ((numBits % BITS_PER_GROUP) != 0) {
			numberQuadruple++;
		}

		int sLength = CHARS_PER_QUAD * numberQuadruple;

		char sArray[] = new char[sLength];

		int sIndex = 0;
		int pIndex = 0;
		byte b1;
		byte b2;
		byte b3;
		byte b4;
		byte l_saveChar;
		int newSign;

		// full 3-byte groups; the trailing 1 or 2 bytes are padded below
		for (int i = 0; i < numberTriplets; i++) {

			b1 = pArray[pIndex++];
			b2 = pArray[pIndex++];
			b3 = pArray[pIndex++];

			b4 = (byte) (b2 & 0x0F);
			l_saveChar = (byte) (b1 & 0x03);
			// Java bytes are signed, so >> copies the sign bit into the freed high bits. XOR with
			// 0xC0 clears those two bits for negative bytes: 0x80 >> 2 gives ...E0, and after the
			// XOR and the cast to byte it becomes 0x20, the same as an unsigned shift. The masks
			// 0xF0 and 0xFC below do the same for shifts of 4 and 6.
			newSign = (b1 & SIGN) == 0 ? b1 >> 2 : (b1 >> 2) ^ 0xC0;

			byte val1 = (byte) newSign;
			newSign = (b2 & SIGN) == 0 ? b2 >> 4 : (b2 >> 4) ^ 0xF0;

			byte val2 = (byte) newSign;
			newSign = (b3 & SIGN) == 0 ? b3 >> 6 : (b3 >> 6) ^ 0xFC;

			byte val3 = (byte) newSign;

			sArray[sIndex++] = ENCODE_TABLE[val1];
			sArray[sIndex++] = ENCODE_TABLE[l_saveChar << 4 | val2];
			sArray[sIndex++] = ENCODE_TABLE[b4 << 2 | val3];
			sArray[sIndex++] = ENCODE_TABLE[b3 & 0x3F];
		}

		// A single trailing byte yields 2 characters plus "==". For example, 'M' (0x4D) gives
		// index 19 and index (1 << 4) = 16, so the result is "TQ==".
		if ((numBits % BITS_PER_GROUP) == BITS_PER_BYTE) {
			b1 = pArray[pIndex];
			l_saveChar = (byte) (b1 & 0x03);
			newSign = (b1 & SIGN) == 0 ? b1 >> 2 : (b1 >> 2) ^ 0xC0;

			b1 = (byte) newSign;
			sArray[sIndex++] = ENCODE_TABLE[b1];
			sArray[sIndex++] = ENCODE_TABLE[l_saveChar << 4];
			sArray[sIndex++] = PAD_CHAR;
			sArray[sIndex++] = PAD_CHAR;
		} else if ((numBits % BITS_PER_GROUP) == TWO_BYTE_BITS) {
			b1 = pArray[pIndex++];
			b2 = pArray[pIndex];
			b4 = (byte) (b2 & 0x0F);
			l_saveChar = (byte) (b1 & 0x03);
			newSign = (b1 & SIGN) == 0 ? b1 >> 2 : (b1 >> 2) ^ 0xC0;
			b1 = (byte) newSign;
			newSign = (b2 & SIGN) == 0 ? b2 >> 4 : (b2 >> 4) ^ 0xF0;
			b2 = (byte) newSign;
			sArray[sIndex++] = ENCODE_TABLE[b1];
			sArray[sIndex++] = ENCODE_TABLE[b2 | l_saveChar << 4];
			sArray[sIndex++] = ENCODE_TABLE[b4 << 2];
			sArray[sIndex++] = PAD_CHAR;
		}

		return new String(sArray);
	}

	/**
	 * Returns an empty array for input that is blank after removing whitespace. The output length
	 * is 3 bytes per quad, reduced to 1 or 2 for the final quad when it carries one or two '='
	 * characters.
	 */
	protected static byte[] decode(String encoded) {

		if (encoded == null)
			return null;

		char[] base64Data = encoded.toCharArray();

		int len = removeWhitespace(base64Data);

		// The length check comes after whitespace removal, so "TQ==\n" is accepted while "TQ=" is
		// rejected.
		if ((len % CHARS_PER_QUAD) != 0) {
			return null;
		}

		int numberQuadruple = (len / CHARS_PER_QUAD);

		if (numberQuadruple == 0) {
			return new byte[0];
		}

		byte decodedData[];
		byte b1 = 0;
		byte b2 = 0;
		byte b3 = 0;
		byte b4 = 0;

		char d1;
		char d2;
		char d3;
		char d4;

		int i = 0;
		int j = 0;
		decodedData = new byte[(numberQuadruple) * 3];

		// Every quad but the last must hold four alphabet characters. A '=' fails isValidChar
		// here, so padding in the middle of the input returns null.
		for (; i < numberQuadruple - 1; i++) {
			if (!isValidChar((d1 = base64Data[j++]))
					|| !isValidChar((d2 = base64Data[j++]))
					|| !isValidChar((d3 = base64Data[j++]))
					|| !isValidChar((d4 = base64Data[j++])))
				return null;

			b1 = DECODE_TABLE[d1];
			b2 = DECODE_TABLE[d2];
			b3 = DECODE_TABLE[d3];
			b4 = DECODE_TABLE[d4];

			decodedData[i * 3] = (byte) (b1 << 2 | b2 >> 4);
			decodedData[i * 3 + 1] = (byte) ((b2 & 0xf) << 4 | (b3 >> 2) & 0xf);
			decodedData[i * 3 + 2] = (byte) (b3 << 6 | b4);
		}

		d1 = base64Data[j++];
		d2 = base64Data[j++];
		if (!isValidChar(d1) || !isValidChar(d2)) {
			return null;
		}

		b1 = DECODE_TABLE[d1];
		b2 = DECODE_TABLE[d2];

		d3 = base64Data[j++];
		d4 = base64Data[j++];
		if (!isValidChar(d3) || !isValidChar(d4)) {
			if (isPadChar(d3) && isPadChar(d4)) {
				// With "==", only 8 bits are meaningful, so the low 4 bits of the second character
				// must be zero. For example, "TQ==" gives b1 = 19 and b2 = 16, and (19 << 2) | (16
				// >> 4) = 77, which is 'M'.
				if ((b2 & 0xf) != 0) {
					return null;
				}
				byte tmp[] = new byte[i * 3 + 1];
				System.arraycopy(decodedData, 0, tmp, 0, i * 3);
				tmp[i * 3] = (byte) (b1 << 2 | b2 >> 4);
				return tmp;
			} else if (!isPadChar(d3) && isPadChar(d4)) {
				b3 = DECODE_TABLE[d3];
				if ((b3 & 3) != 0) {
					return null;
				}
				byte tmp[] = new byte[i * 3 + 2];
				System.arraycopy(decodedData, 0, tmp, 0, i * 3);
				tmp[i * 3] = (byte) (b1 << 2 | b2 >> 4);
				tmp[i * 3 + 1] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
				return tmp;
			} else {
				return null;
			}
		}

		b3 = DECODE_TABLE[d3];
		b4 = DECODE_TABLE[d4];
		decodedData[i * 3] = (byte) (b1 << 2 | b2 >> 4);
		decodedData[i * 3 + 1] = (byte) ((b2 & 0xf) << 4 | ((b3 >> 2) & 0xf));
		decodedData[i * 3 + 2] = (byte) (b3 << 6 | b4);

		return decodedData;
	}

	/**
	 * Compacts non-whitespace characters to the front of the same array and returns their count.
	 * Characters past that count are left over and must be ignored.
	 */
	private static int removeWhitespace(char[] pArray) {
		if (pArray == null) {

			return 0;
		}

		int wshIndex = 0;
		int length = pArray.length;

		for (int i = 0; i < length; i++) {
			if (!isWhitespace(pArray[i])) {
				if (i != wshIndex) {
					pArray[wshIndex] = pArray[i];
				}

				wshIndex++;
			}
		}

		return wshIndex;
	}

	private static boolean isPadChar(char octect) {
		return octect == PAD_CHAR;
	}

	private static boolean isWhitespace(char octect) {
		// Only space, carriage return, line feed and tab count as whitespace.
		return (octect == 0x20 || octect == 0xD || octect == 0xA || octect == 0x9);
	}

}
