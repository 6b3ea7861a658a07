/*
 * Empty class with no members and no behavior.
 */
package com.caldario.tp.modules.chat.adapter;

class EmptyPlaceholder {

}
