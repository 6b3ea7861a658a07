package com.caldario.libs.media.drawing;

/**
 * One parsed photo entry "(x,y,file,type,style)"; path stays null when the text did not hold five
 * fields.
 */
public class PhotoInfo
{

  public float x;

  public float y;

  public String path;

  public int type;

  public int style;

}
