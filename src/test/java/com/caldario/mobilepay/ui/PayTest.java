/*
 * Drives the payment screen and its payment-method adapter under Robolectric. The first test opens
 * MainActivity with an order against the shared replacement server, whose balance is zero. It then
 * pays by balance and expects the shortfall view to appear, no activity to open and the order to
 * stay unpaid. The second test rebinds one recycled row to different positions and checks that the
 * check box follows the adapter's selected position, and that a second tap on the chosen method
 * clears the selection.
 */
package com.caldario.mobilepay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.caldario.mobilepay.adapter.PayItemAdapter;
import com.caldario.mobilepay.adapter.R;
import com.caldario.mobilepay.model.OrderInfo;
import com.caldario.mobilepay.model.PaymentMethod;
import com.caldario.server.TestServers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayTest {

	/**
	 * The billing service at api.example and pay.example (the hosts file sends both to the
	 * replacement server): the balance is 0 and nothing is ever paid.
	 */
	@Before
	public void setUp() throws Exception {
		// start() must run before the activity is built, because the screen asks the server for
		// the balance as soon as it opens.
		TestServers.start();
	}

	@Test
	public void aPayAttemptEndsUnpaid() throws Exception {
		OrderInfo order = new OrderInfo();
		order.setProductDesc("Maths");
		order.setAmount(3.5);
		order.setQuantity(1);
		order.setCreateTime(10002);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		intent.putExtra("PAY_DETAIL", order);
		// setup() drives the activity through create, start and resume, but the balance request
		// answers later, off the main thread.
		MainActivity pay = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// Polls at most 300 times with 10 ms sleeps, about 3 s in all, idling the main looper each
		// time so posted callbacks run. An enabled pay button is taken as the sign that the
		// balance has arrived.
		for (int i = 0; i < 300 && !pay.payButton.isEnabled(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A delta of 0 demands exactly 0.0.
		assertEquals(0.0, pay.balanceInfo.getBalance(), 0);
		// This view must still be hidden before any pay attempt, so the later check proves the
		// click itself showed it.
		View lack = pay.findViewById(1044722);
		assertTrue(lack.getVisibility() != View.VISIBLE);
		// Choosing the balance and typing a password sets up a balance payment, which 0.0 cannot
		// cover for an order of 3.5.
		pay.useBalanceBox.setChecked(true);
		((EditText) pay.findViewById(1044728)).setText("123456");
		pay.payButton.performClick();
		// Idling runs whatever the click posted to the main thread before the checks read the
		// screen.
		shadowOf(Looper.getMainLooper()).idle();
		// the balance does not cover the order: nothing is sent, nothing opens
		assertEquals(View.VISIBLE, lack.getVisibility());
		// null means the click started no activity for result.
		assertNull(shadowOf(pay).getNextStartedActivityForResult());
		assertFalse(pay.orderPaid);
	}

	@Test
	public void aRecycledPaymentRowShowsTheCheckOnlyForTheChosenMethod() {
		List<PaymentMethod> methods = new ArrayList<PaymentMethod>();
		for (String title : new String[] { "Card", "Balance" }) {
			PaymentMethod method = new PaymentMethod();
			method.setTitle(title);
			methods.add(method);
		}
		PayItemAdapter adapter = new PayItemAdapter(RuntimeEnvironment.getApplication(), methods);
		// A null convertView makes the adapter inflate a fresh row, which is then reused below as
		// if recycled.
		View row = adapter.getView(0, null, null);
		CheckBox box = (CheckBox) row.findViewById(R.id.select_pay);
		// Selecting position 0 through its own box sets the selected position to 0.
		adapter.setSelected(box, 0);
		// the row scrolls away and comes back for the other method, then for the chosen one
		adapter.getView(1, row, null);
		assertFalse(box.isChecked());
		assertEquals(0, adapter.getSelectedPosition());
		// Binding back to position 0 must check the box again, because position 0 is still the
		// selection.
		adapter.getView(0, row, null);
		assertTrue(box.isChecked());
		// tapping the chosen method again clears it
		adapter.setSelected(box, 0);
		assertFalse(box.isChecked());
		// -1 is the adapter's value for no selected method.
		assertEquals(-1, adapter.getSelectedPosition());
	}
}
