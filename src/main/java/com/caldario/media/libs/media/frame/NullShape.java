/*
 * Placeholder record that reads and draws nothing: readNull returns null, copy hands back this
 * same instance, and isRenderable reports false.
 */
package com.caldario.media.libs.media.frame;

import android.graphics.Canvas;

import java.nio.ByteBuffer;

public class NullShape extends Shape
{
  public Shape copy()
  {
    return this;
  }

  public Shape readFrom(ByteBuffer buffer)
  {
    return readNull(buffer);
  }

  public NullShape readNull(ByteBuffer buffer)
  {
    return null;
  }

  public void draw(Canvas canvas)
  {
  }

  public boolean endAt(float x, float y)
  {
    return false;
  }

  public void release()
  {
  }

  public boolean startAt(float x, float y)
  {
    return false;
  }

  public void continueTo(float x, float y)
  {
  }

  public boolean isRenderable()
  {
    return false;
  }
}
