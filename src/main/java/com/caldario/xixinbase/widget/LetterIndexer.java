package com.caldario.xixinbase.widget;

/**
 * 字母索引器
 */

public interface LetterIndexer {

    /**
     * 获取数据总数
     * 
     * @return 数据总数
     */
    int getSize();

    /**
     * 获取上一个数据项的位置
     * 
     * @param position 当前位置
     * @return 数据项的位置
     */
    int getPrevious(int position);

    /**
     * 获取下一个数据项的位置
     * 
     * @param position 当前位置
     * @return 数据项的位置
     */
    int getNext(int position);
}
