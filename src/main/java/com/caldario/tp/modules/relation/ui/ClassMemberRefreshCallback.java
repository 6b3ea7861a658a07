/*
 * Rebuilds the fragment's title bar on every progress report from the sync it was created for. The
 * percent value is not used, and type is passed to ProgressListener.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.modules.relation.sync.ProgressListener;

class ClassMemberRefreshCallback extends ProgressListener {
    final ClassMemberListFragment fragment;
    ClassMemberRefreshCallback(ClassMemberListFragment classfragment,int type){
        super(type);
        this.fragment = classfragment;
    }
            @Override
            public void onProgress(int percent) {
                fragment.initTitleBar();
            }
}
