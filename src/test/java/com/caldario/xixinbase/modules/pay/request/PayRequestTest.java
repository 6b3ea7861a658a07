/*
 * Places a recharge order through PayRequest and then queries its payment state, each call
 * answering through a callback that writes a string into result. await waits for that string while
 * idling the main looper and clears it for the next call. The order's number and type name from
 * the first answer are fed into the query, which the server reports unpaid.
 */
package com.caldario.xixinbase.modules.pay.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caldario.server.TestServers;
import com.caldario.xixinbase.bean.RechargeAccount;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A recharge against the billing service at pay.example (the hosts file sends it to the
 * replacement server), which takes the order but answers every query unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayRequestTest {

	/**
	 * Volatile because the callbacks may write it on another thread while await reads it.
	 */
	private volatile String result;

	@Before
	public void setUp() throws Exception {
		TestServers.start();
	}

	/**
	 * About five seconds of 10 ms sleeps with a main-looper idle each; null on timeout.
	 */
	private String await() throws InterruptedException {
		for (int i = 0; i < 500 && result == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		String done = result;
		result = null;
		return done;
	}

	@Test
	public void aRechargeOrderIsCreatedAndEndsUnpaid() throws Exception {
		PayRequest.requestRecharge(null, "", 10002, "李明", "", "dev", 5f, new PayCallback() {
			@Override
			public void onSuccess(String orderNo, String totalFee, String typeName) {
				result = orderNo + " " + totalFee + " " + typeName;
			}

			@Override
			public void onFailed() {
				result = "failed";
			}

			@Override
			public void onError(String msg) {
				result = "error " + msg;
			}
		});
		// A success is joined as "orderNo totalFee typeName", so after the split index 0 is the
		// order number, 1 the fee and 2 the type name; a failure string would leave too few parts.
		String[] order = await().split(" ");
		assertEquals("5.0 recharge", order[1] + " " + order[2]);
		PayRequest.queryPayResult(null, order[0], order[2], new PayResultCallback() {
			@Override
			public void onSuccess(ArrayList<RechargeAccount> accounts) {
				result = "paid";
			}

			@Override
			public void onError(String msg) {
				result = "error " + msg;
			}
		});
		// The unpaid answer arrives as an error carrying the server's message.
		assertEquals("error 订单未支付", await());
	}
}
