package com.caldario.tp.ui;

import com.caldario.xixinbase.ui.XixinBrowserActivity;

/**
 * The P1P page that P1PActivity opens; the browser reads its page and title from the extras.
 */
public class XixinPaiYiPaiBrowserActivity extends XixinBrowserActivity {
}
