/*
 * Callback pair for a dialog's positive and negative button clicks.
 */
package com.melsaren.secondoffice.util;

import android.content.DialogInterface;

public interface DialogClickListener {
    void onPositiveClick(DialogInterface dialog, int which);

    void onNegativeClick(DialogInterface dialog, int which);
}
