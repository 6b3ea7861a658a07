/*
 * Adds a per-instance color and disabled flag. The width setter writes the static
 * DrawTool.strokeWidth, the width shared by all tools.
 */
package com.caldario.libs.media.drawing;

public abstract class StyledTool extends DrawTool
{

  protected int color;

  protected boolean disabled;

  @Override
  public void setDisabled(boolean disabled)
  {
    this.disabled = disabled;
  }

  @Override
  public void setColor(int color)
  {
    this.color = color;
  }

  @Override
  public void setStrokeWidth(float width)
  {
    DrawTool.strokeWidth = width;
  }

}
