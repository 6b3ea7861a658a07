/*
 * Empty class with no members or behaviour.
 */
package com.caldario.xixinbase.modules.chat.helper;

public class MsgContentStub {

}
