package com.britenia.neanetpaper1.models;

/**
 * One entry of a list, mapped by field name from its database node; url is the page it opens.
 */
public class Item {
    private String title, description, image, url;

    /**
     * Mapping a node needs this no-argument constructor. Fields whose names the node lacks stay
     * null.
     */
    public Item() {
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
