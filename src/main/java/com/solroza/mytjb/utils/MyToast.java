/*
 * Shows a short toast centred on the screen, with no x or y offset.
 */
package com.solroza.mytjb.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class MyToast {
    public static void showCenterShort(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
