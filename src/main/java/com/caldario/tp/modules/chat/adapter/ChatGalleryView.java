/*
 * Photo popup used by MessageListAdapter. Its layout id is 0 and its pager, page and scale hooks
 * do nothing, so a long press, which opens the owner's action menu, is the only action.
 */
package com.caldario.tp.modules.chat.adapter;

import android.content.Context;
import android.view.View;

import com.caldario.xixinbase.widget.gallery.PhotoPopup;

class ChatGalleryView extends PhotoPopup
{
	final MessageListAdapter owner;
	
	ChatGalleryView(MessageListAdapter owner, Context context)
	{
		super(context);
		this.owner = owner;
	}

	@Override
	protected int getLayoutResId()
	{
		return 0;
	}

	@Override
	protected void onPagerSetup(View pager, int min, int max)
	{
	}

	@Override
	protected void onAdapterReady()
	{
	}

	@Override
	protected void onPageSelected(int position)
	{
	}

	@Override
	protected void onLongPress(View view)
	{
		owner.actionMenu.show();
	}

	@Override
	protected void onScaleChanged(float scale, int x)
	{
	}
}
