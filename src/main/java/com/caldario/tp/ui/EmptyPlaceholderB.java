package com.caldario.tp.ui;

/**
 * 空白占位类
 */
class EmptyPlaceholderB {
}
