// Replacement for the outside helper library's DialogExit (that library can't be had here): asks
// whether to quit; confirming finishes the activity, cancelling only closes the dialog.
package com.youyoucy.tanghy.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogExit {
    private final Activity activity;

    public DialogExit(Activity activity) {
        this.activity = activity;
    }

    public void exit() {
        new AlertDialog.Builder(activity)
                .setMessage("Do you want to quit?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
