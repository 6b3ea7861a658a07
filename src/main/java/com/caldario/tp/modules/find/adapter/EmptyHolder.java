/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.caldario.tp.modules.find.adapter;

class EmptyHolder {
}
