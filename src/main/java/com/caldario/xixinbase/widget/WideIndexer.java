/*
 * Letter indexer that steps two slots at a time over 28 positions; getNext(4) is 6 and
 * getPrevious(1) is -1, with no bounds check.
 */
package com.caldario.xixinbase.widget;

/**
 * 宽数据索引器，步长为2
 */

class WideIndexer implements LetterIndexer {
    WideIndexer(LetterSideBar sidebar) {
        super();
        bar = sidebar;
    }

    public int getNext(int position) {
        return position + 2;
    }

    public int getPrevious(int position) {
        return position - 2;
    }

    public int getSize() {
        return 28;
    }

    final LetterSideBar bar;
}
