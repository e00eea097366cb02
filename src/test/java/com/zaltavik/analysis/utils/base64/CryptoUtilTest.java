/*
 * Checks that text encoded with a key comes back unchanged only when decoded with that same key,
 * that the plaintext does not show in the encoded form, and that decoding with a different key
 * gives null or an empty string rather than the text.
 */
package com.zaltavik.analysis.utils.base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilTest {
    @Test
    public void encodedTextComesBackOnlyWithTheSameKey() {
        // The plaintext includes a non-ASCII character, so the round trip must preserve multi-byte
        // text.
        String plain = "{\"did\":\"a1b2\",\"name\":\"Zo\u00eb\"}";
        String secret = CryptoUtil.encodeWithKey(plain, "app-key");
        assertFalse(secret.contains("a1b2"));
        assertEquals(plain, CryptoUtil.decodeWithKey(secret, "app-key"));
        String wrong = CryptoUtil.decodeWithKey(secret, "other-key");
        assertTrue(wrong == null || wrong.isEmpty());
    }
}
