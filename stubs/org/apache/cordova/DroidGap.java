// Replacement for Cordova's DroidGap, which the served Cordova releases no longer have: an
// Activity whose root layout holds a web view, and loadUrl(String) loads a page into it.
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class DroidGap extends Activity {
    protected LinearLayout root;
    protected WebView appView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.init(this);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        appView = new WebView(this);
        appView.getSettings().setJavaScriptEnabled(true);
        root.addView(appView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
        setContentView(root);
    }

    public void loadUrl(String url) {
        appView.loadUrl(url);
    }
}
