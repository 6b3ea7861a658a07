/*
 * Runnable that recycles each non-recycled bitmap in the popup's cache and then empties the cache,
 * holding the cache's lock the whole time. On an exception it prints the trace and still requests
 * garbage collection.
 */
package com.caldario.xixinbase.widget.gallery;

import android.graphics.Bitmap;

class BitmapCacheCleaner implements Runnable
{

	final PhotoPopup popup;

	BitmapCacheCleaner(PhotoPopup popup) {
		this.popup = popup;
	}

	@Override
	public void run()
	{
		synchronized (popup.bitmapCache)
		{
			try
			{
				for (String key : popup.bitmapCache.keySet())
				{
					Bitmap bitmap = popup.bitmapCache.get(key);
					if (bitmap != null && !bitmap.isRecycled())
					{
						bitmap.recycle();
					}
				}
				popup.bitmapCache.clear();
				System.gc();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				System.gc();
			}
		}
	}
}
