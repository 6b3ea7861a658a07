/*
 * Wraps a ShuoShuo list in a Serializable holder so it can travel as one value.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;

import java.io.Serializable;
import java.util.List;

class ShuoShuoListHolder
  implements Serializable
{
  List<ShuoShuo> shuoShuos;
}
