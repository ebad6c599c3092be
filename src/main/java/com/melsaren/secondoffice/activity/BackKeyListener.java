package com.melsaren.secondoffice.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Listens for keys on a dialog and exits the app when the back key arrives. It returns false so
 * the dialog still handles the key as usual.
 */
class BackKeyListener implements DialogInterface.OnKeyListener {

    final RandomSelectAct activity;

    BackKeyListener(RandomSelectAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.exitApp();
        }
        return false;
    }

}
