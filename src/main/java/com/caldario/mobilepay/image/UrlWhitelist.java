/*
 * A converter that passes through only four fixed payment API URLs, compared case-insensitively,
 * and maps any other URL to null.
 */
package com.caldario.mobilepay.image;

import com.caldario.libs.utils.StringConverter;

public class UrlWhitelist implements StringConverter {

	@Override
	public String convert(String url) {
		if (url.equalsIgnoreCase("http://api.example/v2/pay/user/Balance")
				|| url.equalsIgnoreCase("http://pay.example/UnionPay/passwordAuth")
				|| url.equalsIgnoreCase("http://pay.example/UnionPay/purchase")
				|| url.equalsIgnoreCase("http://pay.example/UnionPay/query")) {
			return url;
		}
		else {
			return null;
		}
	}

}
