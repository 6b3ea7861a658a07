package com.caldario.tp.modules.desk.ui;

import com.caldario.mobilepay.ui.MainActivity;

/**
 * The app's pay screen, opened by DeskJumpManager.openPay: the pay screen of mobilepay with the
 * order under PAY_DETAIL. Its result reaches the caller as "result" (0 paid).
 */
public class PayActivity extends MainActivity {
}
