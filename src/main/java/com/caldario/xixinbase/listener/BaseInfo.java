/*
 * Common view of an item with a name, type, avatar string and long id; because it extends
 * Serializable, implementations must keep their fields serializable.
 */
package com.caldario.xixinbase.listener;

import java.io.Serializable;

public interface BaseInfo extends Serializable 
{
    public String getBaseName();

    public int getBaseType();

    public String getBaseAvatar();

    public long getBaseId();

    public void setBaseId(long id);
}
