/*
 * Declares an empty package-private class with no members.
 */
package com.caldario.tp.modules.desk.adapter;

class DeskPlaceholder
{
  
  
}
