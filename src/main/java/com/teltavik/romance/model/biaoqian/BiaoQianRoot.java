package com.teltavik.romance.model.biaoqian;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the tag groups call.
 */
public class BiaoQianRoot implements Serializable {
    public int code;
    /**
     * Tag groups, in the server's order.
     */
    public List<BiaoQian> data;
}
