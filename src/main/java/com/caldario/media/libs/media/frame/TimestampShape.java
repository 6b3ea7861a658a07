package com.caldario.media.libs.media.frame;

import android.graphics.Canvas;

import java.nio.ByteBuffer;

/**
 * The time stamp record of a recording: a single int read from the stream, the milliseconds
 * since the recording started. It never draws or merges.
 */
public class TimestampShape extends Shape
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
    return readTimestamp(buffer);
  }

  public TimestampShape readTimestamp(ByteBuffer buffer)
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
