package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

import java.util.List;

/**
 * 公众帐号列表类型
 * 
 *
 */
final class PublicAccountListType extends com.google.gson.reflect.TypeToken<List<PublicAccountInfo>> 
{
}
