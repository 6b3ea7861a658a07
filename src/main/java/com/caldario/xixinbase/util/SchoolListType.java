package com.caldario.xixinbase.util;

import com.a.a.c.a_2;
import com.caldario.xixinbase.bean.SchoolDetail;

import java.util.List;

/**
 * Instances supply the result type for the school-list request in RemoteApi.loadSchoolList.
 */
final class SchoolListType extends a_2<List<SchoolDetail>> {

}
