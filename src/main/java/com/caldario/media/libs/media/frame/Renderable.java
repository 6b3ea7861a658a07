/*
 * Marker interface with no methods, implemented by Shape and ShapeHeader.
 */
package com.caldario.media.libs.media.frame;

public abstract interface Renderable
{
}
