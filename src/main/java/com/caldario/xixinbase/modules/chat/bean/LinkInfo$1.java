/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.caldario.xixinbase.modules.chat.bean;

class LinkInfo$1 {}
