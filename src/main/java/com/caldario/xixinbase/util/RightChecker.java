/*
 * Empty interface; isActivityAllowed accepts one but does not consult it.
 */
package com.caldario.xixinbase.util;

public interface RightChecker {

}
