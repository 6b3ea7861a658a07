/*
 * Declares an empty final class with no members beyond the implicit constructor.
 */
package com.caldario.xixinbase;

public final class IdRes
{
}
