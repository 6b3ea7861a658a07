package com.caldario.tp.ui;

/**
 * A P1P page in the content pane. The page, its title and the back label come from the
 * arguments, as for every browser fragment; unlike the plain browser it has no share menu.
 */
public class XixinPaiYiPaiBrowserFragment extends XixinBrowserFragment {
}
