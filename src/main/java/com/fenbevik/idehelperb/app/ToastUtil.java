/*
 * Shows a short toast through the application Context, so any caller can use it.
 */
package com.fenbevik.idehelperb.app;

import android.widget.Toast;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(AppUtils.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
