package com.teltavik.romance.model;

import java.io.Serializable;

/**
 * One ranking type: its id (sent back to the ranking call) and its name.
 */
public class RankTypeSmallBean implements Serializable {
    /**
     * Sent back unchanged to the ranking call to ask for this list.
     */
    public String id;
    public String name;
}
