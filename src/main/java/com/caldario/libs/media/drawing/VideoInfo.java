package com.caldario.libs.media.drawing;

/**
 * Header of a recorded clip. getHeader gives it as the text that CWMedia.writeCwdtHead takes:
 * param elements named CreateTime, RecTime (seconds), Width, Height, BgColor (RRGGBB in hex) and
 * TotalFrames.
 */
public class VideoInfo
{

  private String createTime;

  private float recTime;

  private int width;

  private int height;

  private int bgColor;

  private int totalFrames;

  public void setCreateTime(String createTime)
  {
    this.createTime = createTime;
  }

  public void setRecTime(float recTime)
  {
    this.recTime = recTime;
  }

  public void setWidth(int width)
  {
    this.width = width;
  }

  public void setHeight(int height)
  {
    this.height = height;
  }

  public void setBgColor(int bgColor)
  {
    this.bgColor = bgColor;
  }

  public void setTotalFrames(int totalFrames)
  {
    this.totalFrames = totalFrames;
  }

  /**
   * The background colour, which eraser segments paint with.
   */
  public int getColor()
  {
    return bgColor;
  }

  public String getHeader()
  {
    StringBuilder header = new StringBuilder("<Head>");
    appendParam(header, "CreateTime", createTime == null ? "" : createTime);
    appendParam(header, "RecTime", String.valueOf(recTime));
    appendParam(header, "Width", String.valueOf(width));
    appendParam(header, "Height", String.valueOf(height));
    appendParam(header, "BgColor", String.format("%06x", bgColor & 0xffffff));
    appendParam(header, "TotalFrames", String.valueOf(totalFrames));
    return header.append("</Head>").toString();
  }

  private static void appendParam(StringBuilder header, String name, String value)
  {
    header.append("<param name=\"").append(name).append("\" value=\"").append(value)
      .append("\"/>");
  }
}
