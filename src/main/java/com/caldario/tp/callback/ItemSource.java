/*
 * Exposes an item count, the title at an index, and the current index.
 */
package com.caldario.tp.callback;

public interface ItemSource
{
    
    public int getCount();
 
    public String getTitle(int index);

    public int getCurrentIndex();
}
