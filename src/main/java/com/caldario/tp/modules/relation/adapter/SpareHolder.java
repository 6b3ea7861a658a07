/*
 * A package-private class whose body declares nothing.
 */
package com.caldario.tp.modules.relation.adapter;

class SpareHolder {
}
