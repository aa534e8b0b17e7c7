/*
 * Builds a loading dialog in code, a vertical layout with a spinner above a message, and dismisses
 * it. BaseTitleActivity creates its dialog here and hides it through closeDialog.
 */
package com.solroza.mytjb.weight;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {
    public static Dialog createLoadingDialog(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 24 dp to pixels, truncating any fraction. At density 2.0 this gives 48 px on
        // each side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        // Back presses and outside taps cannot dismiss it, so closeDialog is the way to hide it.
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * Dismisses the dialog; a null or already closed one is left alone.
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
