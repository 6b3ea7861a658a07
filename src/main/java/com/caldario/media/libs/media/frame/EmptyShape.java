package com.caldario.media.libs.media.frame;

import android.graphics.Canvas;

import java.nio.ByteBuffer;

/**
 * Placeholder shape that consumes no input and draws nothing.
 */
public class EmptyShape extends Shape
{
  public Shape copy()
  {
    return new EmptyShape();
  }

  public Shape readFrom(ByteBuffer buffer)
  {
    return readEmpty(buffer);
  }

  /**
   * Reads no bytes and returns this same instance.
   */
  public EmptyShape readEmpty(ByteBuffer buffer)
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
