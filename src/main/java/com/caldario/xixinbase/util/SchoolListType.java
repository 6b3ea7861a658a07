/*
 * Captures the List<SchoolDetail> generic type for parsing the school list.
 */
package com.caldario.xixinbase.util;

import com.caldario.xixinbase.bean.SchoolDetail;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SchoolListType extends TypeToken<List<SchoolDetail>> {

}
