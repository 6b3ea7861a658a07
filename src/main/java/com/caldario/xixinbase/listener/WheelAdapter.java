/*
 * Supplies a wheel's items as strings by index, with their count and maximum length.
 */
package com.caldario.xixinbase.listener;

public interface WheelAdapter
{
    public int getCount();

    public String getItem(int index);

    public int getMaximumLength();
}
