/*
 * Empty class with no members or behavior.
 */
package com.caldario.xixinbase.util;

public class Placeholder {
}
