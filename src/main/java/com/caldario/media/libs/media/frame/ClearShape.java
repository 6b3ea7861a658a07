package com.caldario.media.libs.media.frame;

import android.graphics.Canvas;

import java.nio.ByteBuffer;

/**
 * The clear record of a recording: it consumes no input and draws nothing, and the player
 * clears its canvas when it meets one.
 */
public class ClearShape extends Shape
{
  public Shape copy()
  {
    return new ClearShape();
  }

  public Shape readFrom(ByteBuffer buffer)
  {
    return readClear(buffer);
  }

  /**
   * Reads no bytes and returns this same instance.
   */
  public ClearShape readClear(ByteBuffer buffer)
  {
    return this;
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

  public boolean merge(Shape other)
  {
    return false;
  }
}
