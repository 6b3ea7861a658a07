/*
 * Letter indexer that steps one slot at a time over 27 positions; getNext(4) is 5 and
 * getPrevious(0) is -1, with no bounds check.
 */
package com.caldario.xixinbase.widget;

/**
 * 窄数据索引器，步长为1
 */

class NarrowIndexer implements LetterIndexer {
    NarrowIndexer(LetterSideBar sidebar) {
        super();
        bar = sidebar;
    }

    public int getNext(int position) {
        return position + 1;
    }

    public int getPrevious(int position) {
        return position - 1;
    }

    public int getSize() {
        return 27;
    }

    final LetterSideBar bar;
}
