/*
 * Serializable holder for one video entry from the search results. PostFactory fills only title,
 * duration, imageURL and link; the other fields stay null unless set elsewhere. CustomAdapter
 * reads the title, duration and image address, and VideoDatas passes link on to the player screen.
 */
package com.calrero.whatapphack;

import java.io.Serializable;

public class Post implements Serializable
{
    /**
     * A fixed version id lets serialized posts keep loading after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private int menu;
    private String title;
    private String duration;
    private String preview;
    /**
     * Holds the item's id rather than a web address, and VideoDatas sends it to VideoView as the
     * video id.
     */
    private String link;
    private String streamURL;
    private String downloadURL;
    private String created;
    private String thumbnail;
    /**
     * Thumbnail address. CustomAdapter downloads it only when it is non-null and non-empty.
     */
    private String imageURL;

    public String getCreated()
    {
        return created;
    }

    public String getDownloadURL()
    {
        return downloadURL;
    }

    public String getDuration()
    {
        return duration;
    }

    public String getImageURL()
    {
        return imageURL;
    }

    public String getLink()
    {
        return link;
    }

    /**
     * An int flag never set by the parser shown, so it defaults to 0.
     */
    public int getMenu()
    {
        return menu;
    }

    public String getPreview()
    {
        return preview;
    }

    public String getStreamURL()
    {
        return streamURL;
    }

    public String getThumbnail()
    {
        return thumbnail;
    }

    public String getTitle()
    {
        return title;
    }

    public void setCreated(String paramString)
    {
        created = paramString;
    }

    public void setDownloadURL(String paramString)
    {
        downloadURL = paramString;
    }

    public void setDuration(String paramString)
    {
        duration = paramString;
    }

    public void setImageURL(String paramString)
    {
        imageURL = paramString;
    }

    public void setLink(String paramString)
    {
        link = paramString;
    }

    public void setMenu(int paramInt)
    {
        menu = paramInt;
    }

    public void setPreview(String paramString)
    {
        preview = paramString;
    }

    public void setStreamURL(String paramString)
    {
        streamURL = paramString;
    }

    public void setThumbnail(String paramString)
    {
        thumbnail = paramString;
    }

    public void setTitle(String paramString)
    {
        title = paramString;
    }

}
