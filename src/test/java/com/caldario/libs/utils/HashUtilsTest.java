/*
 * Checks, under Robolectric, that HashUtils.hash gives a 32-character lowercase hex MD5 digest of
 * its text, non-ASCII text included, and that its contact checks accept a mobile number, a mail
 * address and a digit-only QQ-style number while rejecting free text.
 */
package com.caldario.libs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HashUtilsTest {

	@Test
	public void hashIsTheLowercaseMd5OfTheUtf8Text() {
		// The expected value is the standard MD5 test vector for "abc", so a match shows the
		// digest is plain MD5 written as lowercase hex.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtils.hash("abc"));
		// A 16-byte digest always gives 32 hex characters, so the length holds for multi-byte
		// UTF-8 input too.
		assertEquals(32, HashUtils.hash("班级").length());
	}

	@Test
	public void contactsAreMobileNumbersMailAddressesOrQqNumbers() {
		assertTrue(HashUtils.isMobileNumber("13812345678"));
		assertFalse(HashUtils.isMobileNumber("12812345678"));
		assertTrue(HashUtils.isValidContact("a.b@example.com"));
		assertTrue(HashUtils.isValidContact("10001"));
		assertFalse(HashUtils.isValidContact("not a contact"));
	}
}
