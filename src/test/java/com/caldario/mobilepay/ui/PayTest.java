package com.caldario.mobilepay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.caldario.mobilepay.model.OrderInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayTest {

	private HttpServer billing;

	/**
	 * The billing service at api.example and pay.example (the hosts file sends both here): it
	 * knows the balance and the pay password but answers every purchase unpaid.
	 */
	@Before
	public void setUp() throws IOException {
		billing = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		reply("/v2/pay/user/Balance", "{\"balance\":50,\"passwordSet\":true}");
		reply("/UnionPay/passwordAuth", "true");
		reply("/UnionPay/purchase", "{\"count\":1}");
		billing.start();
	}

	@After
	public void tearDown() {
		billing.stop(0);
	}

	private void reply(String path, final String data) {
		billing.createContext(path, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] bytes = ("{\"ret\":0,\"errcode\":0,\"msg\":\"ok\",\"data\":" + data + "}")
						.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
	}

	@Test
	public void aPayAttemptEndsUnpaid() throws Exception {
		OrderInfo order = new OrderInfo();
		order.setProductDesc("Maths");
		order.setAmount(3.5);
		order.setQuantity(1);
		order.setCreateTime(7);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		intent.putExtra("PAY_DETAIL", order);
		MainActivity pay = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		for (int i = 0; i < 300 && !pay.payButton.isEnabled(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(50.0, pay.balanceInfo.getBalance(), 0);
		pay.useBalanceBox.setChecked(true);
		((EditText) pay.findViewById(1044728)).setText("123456");
		pay.payButton.performClick();
		ShadowActivity shadow = shadowOf(pay);
		ShadowActivity.IntentForResult status = null;
		for (int i = 0; i < 300 && status == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			status = shadow.getNextStartedActivityForResult();
		}
		assertEquals(PayStatusActivity.class.getName(), status.intent.getComponent().getClassName());
		assertEquals(1, status.intent.getIntExtra("pay_result", 0));
		assertTrue(pay.orderPaid && !pay.isFinishing());
	}
}
