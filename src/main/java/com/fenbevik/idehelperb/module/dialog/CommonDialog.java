/*
 * Builds and shows a two-button AlertDialog from values collected in a fluent Builder. The setters
 * only store values; show(activity) creates the platform dialog, shows it, then replaces both
 * button handlers. The confirm handler dismisses first and then calls the stored
 * View.OnClickListener with the clicked button; the cancel handler only dismisses. The dialog is
 * returned already showing.
 */
package com.fenbevik.idehelperb.module.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * 通用确认对话框：标题、内容、确认和取消两个按钮。
 */
public class CommonDialog {

    public static class Builder {
        private String title;
        private CharSequence message;
        private String positiveText;
        private String negativeText;
        private View.OnClickListener confirmListener;
        /**
         * Defaults to true and is passed to AlertDialog.Builder.setCancelable in show.
         */
        private boolean cancelable = true;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setOnConfirmListener(View.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog show(Activity activity) {
            final AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(positiveText, null)
                    .setNegativeButton(negativeText, null)
                    .create();
            dialog.show();
            // 按钮在show()之后才存在；换成View.OnClickListener，让确认回调拿到按钮View
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is already closed when the callback runs. setOnConfirmListener
                    // must be called before the confirm button is pressed, because the listener is
                    // called here without a null check.
                    dialog.dismiss();
                    confirmListener.onClick(v);
                }
            });
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel offers no callback; it only closes the dialog.
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
