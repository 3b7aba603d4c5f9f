package com.teltavik.romance.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the suggestion call: keywords that match what was typed.
 */
public class RelateSearch implements Serializable {
    public int code;
    /**
     * Keywords that match the typed text, in the server's order.
     */
    public List<String> data;
}
