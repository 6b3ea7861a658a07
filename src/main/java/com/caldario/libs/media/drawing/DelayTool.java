/*
 * Pause entry in a tool sequence that draws nothing and reports its delay.
 */
package com.caldario.libs.media.drawing;

import android.graphics.Canvas;

public class DelayTool extends DrawTool
{

  private int delay;

  public DelayTool(int delay)
  {
    this.delay = delay;
  }

  public int getDelay()
  {
    return delay;
  }

  public void drawContent(Canvas canvas)
  {

  }

  public String serialize(boolean enable)
  {
    // Uses integer division, so a delay of 2500 serializes as "2" and 999 as "0".
    return "" + delay / 1000;
  }
}
