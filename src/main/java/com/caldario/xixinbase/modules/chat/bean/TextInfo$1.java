/*
 * Declares an empty package-private class with no members.
 */
package com.caldario.xixinbase.modules.chat.bean;

class TextInfo$1 {}
