package com.caldario.media.libs.media.frame;

import android.graphics.Canvas;

import java.nio.ByteBuffer;

/**
 * Carries a single int read from the stream. It never draws or merges.
 */
public class ValueShape extends Shape
{
  private int value;

  /**
   * Returns null, so clone() also returns null.
   */
  public Shape copy()
  {
    return null;
  }

  public int getValue()
  {
    return this.value;
  }

  public Shape readFrom(ByteBuffer buffer)
  {
    return readValue(buffer);
  }

  public ValueShape readValue(ByteBuffer buffer)
  {
    // Consumes 4 bytes in the buffer's current byte order.
    this.value = buffer.getInt();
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
