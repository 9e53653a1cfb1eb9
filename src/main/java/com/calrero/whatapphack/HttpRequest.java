package com.calrero.whatapphack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET used by VideoDatas to fetch the API's JSON.
 */
public class HttpRequest
{
    /**
     * Returns the response body as text. Throws when the request fails or the server answers with
     * an error status.
     */
    public static String get(String url) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try
        {
            int status = connection.getResponseCode();
            if (status >= 400)
                throw new IOException("HTTP " + status + " for " + url);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; )
                body.write(buffer, 0, n);
            in.close();
            return body.toString("UTF-8");
        }
        finally
        {
            connection.disconnect();
        }
    }
}
