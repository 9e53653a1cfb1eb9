/*
 * Starts VideoView with a "videoID" extra and checks that the embedded player gets the autoplay
 * URL. A fullscreen request must move a view over the window's root and hide the player, and
 * ending fullscreen must undo both.
 */
package com.calrero.whatapphack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {

    @Test
    public void playerLoadsTheVideoAutoplayingAndGoesFullscreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoView.class).putExtra("videoID", "x1");
        VideoView activity = Robolectric.buildActivity(VideoView.class, intent).setup().get();
        WebVideoView player = activity.findViewById(R.id.dmWebVideoView);
        ShadowWebView page = shadowOf(player);
        // The ?autoplay=1 suffix shows the screen set autoplay before setVideoId.
        assertEquals("https://www.dailymotion.com/embed/video/x1?autoplay=1", page.getLastLoadedUrl());

        View full = new View(activity);
        // A chrome client exists only when native fullscreen was allowed; the empty lambda stands
        // for the fullscreen-ended callback.
        page.getWebChromeClient().onShowCustomView(full, () -> { });
        assertSame(player.getRootView(), full.getParent());
        assertEquals(View.GONE, player.getVisibility());
        page.getWebChromeClient().onHideCustomView();
        // Hiding must detach the fullscreen view from the root.
        assertEquals(null, full.getParent());
        assertEquals(View.VISIBLE, player.getVisibility());
    }
}
