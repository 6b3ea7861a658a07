/*
 * Decodes a fixed-size header from a ByteBuffer: parse fills the fields in stream order and
 * returns this, and the getters read them afterwards. Before parse runs, the getters return the
 * constructor defaults.
 */
package com.caldario.media.libs.media.frame;

import com.caldario.media.libs.utils.ByteUtils;

import java.nio.ByteBuffer;

public class ShapeHeader
  implements Renderable
{
  private int color;
  private byte[] extra;
  private int flags;
  private int headerSize;
  private int originX;
  private int originY;
  private int reserved1;
  private int reserved2;
  private int reserved3;
  private float thickness;
  private byte[] uuid;

  public ShapeHeader()
  {
    this.flags = 16777218;
    this.headerSize = 304;
    this.uuid = new byte[16];
    this.extra = new byte[252];
  }

  public int getHeaderSize()
  {
    return this.headerSize;
  }

  public int getFlags()
  {
    return this.flags;
  }

  public float getThickness()
  {
    return this.thickness;
  }

  public int getOriginX()
  {
    return this.originX;
  }

  public int getOriginY()
  {
    return this.originY;
  }

  public int getColor()
  {
    return this.color;
  }

  public Renderable parse(ByteBuffer buffer)
  {
    // The check compares limit() with the 304-byte size, while the reads consume 48 bytes from the
    // current position; below that limit nothing is read and null is returned.
    if (buffer.limit() >= 304)
    {
      this.uuid = new byte[16];
      buffer.get(this.uuid);
      this.flags = buffer.getInt();
      this.headerSize = buffer.getInt();
      this.reserved1 = buffer.getInt();
      // Array initializers evaluate left to right, so toFloat receives the four bytes in stream
      // order.
      this.thickness = ByteUtils.toFloat(new byte[] { buffer.get(), buffer.get(), buffer.get(), buffer.get() });
      this.originX = buffer.getShort();
      this.originY = buffer.getShort();
      // stored color has no alpha; force it opaque
      this.color = (-16777216 | buffer.getInt());
      this.reserved2 = buffer.getInt();
      this.reserved3 = buffer.getInt();
      return this;
    }
    return null;
  }
}
