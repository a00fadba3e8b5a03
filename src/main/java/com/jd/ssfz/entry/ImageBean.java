package com.jd.ssfz.entry;

/**
 * An uploaded image: url as the server answers it; type picks the ImageAdapter row kind.
 */
public class ImageBean {
    /**
     * Kept exactly as answered; no base address is added here.
     */
    private String url;
    private int type;

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
