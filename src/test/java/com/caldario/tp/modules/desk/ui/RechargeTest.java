package com.caldario.tp.modules.desk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.server.TestServers;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Recharging coins makes an order at the pay server, and the billing stand-in leaves it
 * unpaid, which the result screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

	private final AppHost host = new AppHost();

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@After
	public void tearDown() {
		RelationManager.getInstance().logout();
	}

	@Test
	public void aRechargeOrderIsMadeAndTheUnpaidResultIsShown() throws Exception {
		RechargingCenterActivity center = open();
		assertEquals("10002", center.accountInput.getText().toString());
		// the coins go to another account, 张华's
		host.act("type etinputnum 10004");
		// the tile orders what it reads
		assertEquals("30元", ((TextView) host.view("tv_money5")).getText().toString());
		host.act("tap tv_money5");
		assertEquals("30", center.countInput.getText().toString());
		host.act("tap confirmplay");
		assertTrue(host.await(() -> center.orderNumber != null));
		assertEquals("recharge", center.orderType);
		// the pay server keeps its orders to itself: the account the order was requested for
		assertEquals(10004, center.userInfo.getUserId());

		// the bank's pay plugin, outside the app, answers that nothing was paid
		shadowOf(center).callOnActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", "fail"));
		assertTrue(host.await(() -> host.top() instanceof RechargeResultActivity));
		assertEquals(center.getString(R.string.recharge_failed), ((TextView) host.view("tv_statu_text")).getText().toString());
	}

	@Test
	public void noOrderIsMadeWithoutAnAmountOrForAnUnknownAccount() throws Exception {
		RechargingCenterActivity center = open();
		host.act("tap confirmplay");
		assertEquals(center.getString(R.string.pay_count_null), center.countInput.getError().toString());

		host.act("type etinputnum 99999");
		host.act("type inputcount 5");
		ShadowToast.reset();
		host.act("tap confirmplay");
		assertTrue(host.await(() -> ShadowToast.getLatestToast() != null));
		assertEquals(null, center.orderNumber);
		assertTrue(host.top() == center);
	}

	/**
	 * Logged in, the recharge screen as the recharge entry of a public account's menu opens it: of
	 * 小信助手, the service account of the address book, in its chat.
	 */
	private RechargingCenterActivity open() throws Exception {
		DeskAppsTest.logIn(host, "李明");
		host.act("tap main_address_tab");
		host.act("tap addressBook_serviceNo_rl");
		assertTrue(host.await(() -> "小信助手".equals(((TextView) host.view("serviceNoItem_name_tv")).getText().toString())));
		View item = host.view("serviceNoItem_name_tv");
		while (!(item.getParent() instanceof GridView)) {
			item = (View) item.getParent();
		}
		((GridView) item.getParent()).performItemClick(item, 0, 0);
		host.settle();
		DeskAppsTest.tapApp(host, (ViewGroup) host.view("chat_menu_container_container"), "充值", 0);
		assertTrue(host.await(() -> host.top() instanceof RechargingCenterActivity));
		return (RechargingCenterActivity) host.top();
	}
}
