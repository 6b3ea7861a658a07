/*
 * Interface for objects that report whether they have been stopped.
 */
package com.caldario.xixinbase.util;

public interface Stoppable {

     public boolean isStopped();
}
