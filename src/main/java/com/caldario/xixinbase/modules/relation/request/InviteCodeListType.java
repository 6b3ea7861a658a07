package com.caldario.xixinbase.modules.relation.request;

import com.a.a.c.a_2;
import com.caldario.xixinbase.modules.relation.bean.InvateCodeBean;

import java.util.List;

/**
 * Subclass fixing the type argument to List<InvateCodeBean>; it holds no state.
 */
final class InviteCodeListType extends a_2<List<InvateCodeBean>> {
}
