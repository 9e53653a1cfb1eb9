// Replacement for the outside helper library's Shortcut (that library can't be had here): asks the
// launcher, by its install-shortcut broadcast, for a home-screen shortcut that starts the calling
// activity.
package com.youyoucy.tanghy.core;

import android.content.Context;
import android.content.Intent;

public class Shortcut {
    private final Context context;
    private final String name;
    private final int iconRes;

    public Shortcut(Context context, String name, int iconRes) {
        this.context = context;
        this.name = name;
        this.iconRes = iconRes;
    }

    public void createShortcut() {
        Intent launch = new Intent(context, context.getClass());
        launch.setAction(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);

        Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        install.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        install.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, iconRes));
        install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
        install.putExtra("duplicate", false);
        context.sendBroadcast(install);
    }
}
