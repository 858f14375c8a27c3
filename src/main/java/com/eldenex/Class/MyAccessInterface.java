package com.eldenex.Class;

import android.view.View;

/**
 * Implemented by the screen that hosts the mode-access floating menu
 * (library.FloatingActionModeAccsess): one call per mode button.
 */
public interface MyAccessInterface {

    void callAddMethod(View view);

    void callModifyMethod(View view);

    void callViewMethod(View view);

    void callDeleteMethod(View view);

    void callPrintMethod(View view);

    void callDeActivateMethod(View view);

    void callReActivateMethod(View view);

    void callApproveMethod(View view);

    void callCancelMethod(View view);

    void callReviewMethod(View view);

    void callExecuteMethod(View view);
}
