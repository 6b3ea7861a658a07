package com.caldario.libs.media.drawing;

/**
 * One parsed pen segment "(action,color,width,lineType,x,y)". action -1 means the text did not
 * hold six fields.
 */
public class PenSegment
{

  public int action = -1;

  public int color;

  public float width;

  public int lineType;

  public float x;

  public float y;

}
