/*
 * Checks under Robolectric that BaseActivity puts a subclass's layout into its own content group,
 * which follows the title bar within the same parent. TestApplication satisfies the
 * XiXinApplication type the screens expect but only initialises ResourceUtils. TextActivity leaves
 * every hook empty and supplies a single list-item layout, so only BaseActivity's own layout work
 * runs.
 */
package com.caldario.xixinbase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.ViewGroup;

import com.caldario.libs.utils.ResourceUtils;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.application.XiXinApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseActivityTest.TestApplication.class)
public class BaseActivityTest {

	/** The application type the screens cast to, without the start-up work. */
	public static class TestApplication extends XiXinApplication {
		@Override
		public void onCreate() {
			ResourceUtils.init(this);
		}
	}

	public static class TextActivity extends BaseActivity {
		protected void findViews() {
		}

		protected void initEvent() {
		}

		protected void init() {
		}

		protected void loadData() {
		}

		protected int setView() {
			return android.R.layout.simple_list_item_1;
		}
	}

	@Test
	public void laysTheSubclassViewIntoTheBaseLayoutUnderTheTitleBar() {
		Intent intent = new Intent().putExtra("INTENT_FLAG_SOURCE", true);
		TextActivity activity = Robolectric.buildActivity(TextActivity.class, intent).setup().get();

		ViewGroup content = (ViewGroup) activity.findViewById(ViewIds.activity_base_content);
		assertEquals(1, content.getChildCount());
		// The single child is the root of simple_list_item_1, a view whose id is text1.
		assertSame(activity.findViewById(android.R.id.text1), content.getChildAt(0));
		ViewGroup container = (ViewGroup) content.getParent();
		// The title bar comes first and the content group second, in the same parent.
		assertEquals(0, container.indexOfChild(activity.getTitleBar()));
		assertEquals(1, container.indexOfChild(content));
	}
}
