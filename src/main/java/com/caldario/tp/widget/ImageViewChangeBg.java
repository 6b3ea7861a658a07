/*
 * An ImageView that tints itself with the iv_change_bg_color resource while a finger is down,
 * giving pressed feedback without a separate pressed image.
 */
package com.caldario.tp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.caldario.tp.hd.R;

public class ImageViewChangeBg extends ImageView
{
  /**
   * Public switch; while it is false, touches pass straight to ImageView with no tint.
   */
  public boolean changeBgEnabled = true;

  public ImageViewChangeBg(Context context)
  {
    super(context);
  }

  public ImageViewChangeBg(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public ImageViewChangeBg(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public boolean onTouchEvent(MotionEvent event)
  {
    if (this.changeBgEnabled)
    {
      int action = event.getAction();
      // tint while pressed, clear on release or cancel
      if (action == MotionEvent.ACTION_DOWN)
      {
        setDrawingCacheEnabled(true);
        setColorFilter(getResources().getColor(R.color.iv_change_bg_color));
      }
      else if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL))
      {
        setColorFilter(null);
      }
    }
    // Always delegates, so click and long-click handling are the same whether or not the tint ran.
    return super.onTouchEvent(event);
  }
}
