package com.caldario.xixinbase.modules.pay.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caldario.xixinbase.bean.RechargeAccount;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A recharge against the billing service at pay.example (the hosts file sends it here), which
 * takes the order but answers every query unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayRequestTest {

	private HttpServer billing;
	private volatile String result;

	@Before
	public void setUp() throws IOException {
		billing = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		reply("/UnionPay/recharge", "{\"ret\":0,\"errcode\":0,\"data\":{\"orderNo\":\"o1\",\"total_fee\":\"5.0\",\"typeName\":\"unionpay\"}}");
		reply("/UnionPay/query", "{\"ret\":1,\"errcode\":2001,\"msg\":\"unpaid\"}");
		billing.start();
	}

	@After
	public void tearDown() {
		billing.stop(0);
	}

	private void reply(String path, final String body) {
		billing.createContext(path, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] bytes = body.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
	}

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
		PayRequest.requestRecharge(null, "", 7, "Ann", "", "dev", 5f, new PayCallback() {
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
		assertEquals("o1 5.0 unionpay", await());
		PayRequest.queryPayResult(null, "o1", "unionpay", new PayResultCallback() {
			@Override
			public void onSuccess(ArrayList<RechargeAccount> accounts) {
				result = "paid";
			}

			@Override
			public void onError(String msg) {
				result = "error " + msg;
			}
		});
		assertEquals("error unpaid", await());
	}
}
