package com.teltavik.romance.model.biaoqian;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of tags.
 */
public class BiaoQian implements Serializable {
    public String name;
    /**
     * The tags listed under the group title name.
     */
    public List<String> tags;
}
