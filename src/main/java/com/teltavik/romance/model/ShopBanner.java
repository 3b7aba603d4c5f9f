package com.teltavik.romance.model;

import java.io.Serializable;

/**
 * A store banner: its picture and the id of the book it opens.
 */
public class ShopBanner implements Serializable {
    public String cover;
    /**
     * The id of the book the banner opens, not a link.
     */
    public String jump;
}
