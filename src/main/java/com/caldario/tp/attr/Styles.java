/*
 * Declares an empty final class with no fields or methods.
 */
package com.caldario.tp.attr;

public final class Styles {
}
