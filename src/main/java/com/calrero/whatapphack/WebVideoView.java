package com.calrero.whatapphack;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Web view that plays one Dailymotion video in the web player. When native fullscreen is allowed,
 * the player's fullscreen request shows its view over the whole window until it ends.
 */
public class WebVideoView extends WebView
{
    private static final String PLAYER_URL = "https://www.dailymotion.com/embed/video/";
    private boolean autoPlaying;

    public WebVideoView(Context context)
    {
        super(context);
        init();
    }

    public WebVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void init()
    {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    public void setAutoPlaying(boolean autoPlaying)
    {
        this.autoPlaying = autoPlaying;
    }

    public void setVideoId(String videoId)
    {
        loadUrl(PLAYER_URL + videoId + (autoPlaying ? "?autoplay=1" : ""));
    }

    public void setAllowAutomaticNativeFullscreen(boolean allow)
    {
        setWebChromeClient(allow ? new FullscreenClient() : null);
    }

    /**
     * Adds the player's fullscreen view to the window's root and hides the page; the end of
     * fullscreen removes it and shows the page again.
     */
    private class FullscreenClient extends WebChromeClient
    {
        private View customView;
        private CustomViewCallback callback;

        public void onShowCustomView(View view, CustomViewCallback customViewCallback)
        {
            customView = view;
            callback = customViewCallback;
            ((ViewGroup) getRootView()).addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setVisibility(View.GONE);
        }

        public void onHideCustomView()
        {
            if (customView == null)
                return;
            ((ViewGroup) customView.getParent()).removeView(customView);
            customView = null;
            setVisibility(View.VISIBLE);
            callback.onCustomViewHidden();
        }
    }
}
