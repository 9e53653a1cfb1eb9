/*
 * Checks the web-based screens. The guide loads its start page from assets with a banner under it.
 * Rate, More and Call-me each load their string-resource URL and hide progress when the page
 * finishes. Destroying a screen must leave its interstitial field holding the same object.
 */
package com.calrero.whatapphack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void guideLoadsTheStartPageWithABannerUnderIt() throws Exception {
        ArticleView activity = Robolectric.setupActivity(ArticleView.class);
        // The content frame's first child is the DroidGap root layout: web view at index 0, banner
        // at index 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WebView page = (WebView) root.getChildAt(0);
        // The start page comes from the content src in res/xml/config.xml.
        assertEquals("file:///android_asset/www/index.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(root.getChildAt(1) instanceof AdView);
        // Reading one byte proves the start page exists in assets and isn't empty.
        try (InputStream in = activity.getAssets().open("www/index.html")) {
            assertTrue(in.read() != -1);
        }
    }

    @Test
    public void eachWebScreenLoadsItsPageAndHidesProgressWhenDone() {
        check(RateView.class, R.string.rateUrl);
        check(MoreView.class, R.string.moreUrl);
        check(CallmeView.class, R.string.callmeUrl);
    }

    private void check(Class<? extends Activity> screen, int url) {
        Activity activity = Robolectric.setupActivity(screen);
        WebView web = activity.findViewById(R.id.mwv);
        ShadowWebView page = shadowOf(web);
        assertEquals(activity.getString(url), page.getLastLoadedUrl());
        View progress = activity.findViewById(R.id.mp);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The shadow doesn't fire page callbacks, so the finish is sent by hand to the client
        // WebViewOperation installed.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void leavingAScreenBuildsNoNewInterstitial() throws Exception {
        // RateView inherits its interstitialAd field from BaseView, while ArticleView declares its
        // own, so each needs its own Field.
        checkNoAdOnDestroy(RateView.class, BaseView.class.getDeclaredField("interstitialAd"));
        checkNoAdOnDestroy(ArticleView.class, ArticleView.class.getDeclaredField("interstitialAd"));
    }

    private void checkNoAdOnDestroy(Class<? extends Activity> screen, Field ad) throws Exception {
        ad.setAccessible(true);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        Object shown = ad.get(controller.get());
        controller.destroy();
        // The same object after destroy shows that leaving the screen built no new interstitial.
        assertSame(shown, ad.get(controller.get()));
    }
}
