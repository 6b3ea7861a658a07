/*
 * Orders School objects by comparing the PinyinUtil pinyin of each school name with
 * String.compareTo. Chinese names therefore sort by their romanized spelling. The fragment
 * reference is stored but never read in compare.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.bean.School;
import com.caldario.xixinbase.util.PinyinUtil;

import java.util.Comparator;

class SchoolNameComparator implements Comparator{
    final ChooseSchoolFragment fragment;
    SchoolNameComparator(ChooseSchoolFragment schoolfragment){
        fragment = schoolfragment;
    }
                @Override
                public int compare(Object lhs, Object rhs) {
                    if (lhs instanceof School && rhs instanceof School) {
                        String lstr = PinyinUtil.toPinyin(((School) lhs).getSchoolName());
                        String rstr = PinyinUtil.toPinyin(((School) rhs).getSchoolName());
                        return lstr.compareTo(rstr);
                    }
                    return -1;
                }
      
}
