/*
 * Robolectric checks of the home screen. Setup must show the banner and broadcast a launcher
 * shortcut. Each of five buttons must play the click sound and start its screen. Back must ask
 * before quitting. Each check builds a fresh MainActivity, so sounds, started activities and
 * dialogs from one case don't carry into the next.
 */
package com.calrero.whatapphack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeScreenShowsBannerAndSendsShortcut() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The shortcut install is taken to be the latest broadcast sent during setup.
        Intent install = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        assertEquals(activity.getString(R.string.app_name), install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent launch = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        // The shortcut's launch intent must point back at MainActivity, the activity that asked
        // for the shortcut.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void eachButtonPlaysTheClickAndOpensItsScreen() throws Exception {
        // The two arrays pair up by index: the button at i must start the screen class at i.
        int[] buttons = {R.id.video, R.id.about, R.id.text, R.id.more, R.id.callme};
        Class<?>[] screens = {VideoDatas.class, RateView.class, ArticleView.class, MoreView.class, CallmeView.class};
        for (int i = 0; i < buttons.length; i++) {
            // A new activity for each button, so getNextStartedActivity() sees only the screen
            // that this click started.
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            activity.findViewById(buttons[i]).performClick();

            // Reads the private SoundPool field "sp" by reflection, so renaming that field breaks
            // this test.
            Field field = MainActivity.class.getDeclaredField("sp");
            field.setAccessible(true);
            ShadowSoundPool sound = shadowOf((SoundPool) field.get(activity));
            // Reports R.raw.sound5 as loaded to the shadow pool before asking whether it was
            // played.
            sound.notifyResourceLoaded(R.raw.sound5, true);
            assertTrue(sound.wasResourcePlayed(R.raw.sound5));
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backAsksBeforeQuitting() {
        MainActivity kept = Robolectric.setupActivity(MainActivity.class);
        kept.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs queued main-thread work so the dismissal from the button click takes effect before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(kept.isFinishing());

        MainActivity ended = Robolectric.setupActivity(MainActivity.class);
        ended.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ended.isFinishing());
    }
}
