// Replacement for Cordova's Config, whose getStartUrl() the served Cordova releases no longer
// have: reads the start page from the <content src="..."/> of the app's res/xml/config.xml.
package org.apache.cordova;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public class Config {
    private static String startPage = "index.html";

    public static void init(Activity activity) {
        int id = activity.getResources().getIdentifier("config", "xml", activity.getPackageName());
        XmlResourceParser xml = activity.getResources().getXml(id);
        try {
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && xml.getName().equals("content")) {
                    startPage = xml.getAttributeValue(null, "src");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            xml.close();
        }
    }

    public static String getStartUrl() {
        return "file:///android_asset/www/" + startPage;
    }
}
