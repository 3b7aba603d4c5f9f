package com.teltavik.romance.model.remote;

import java.util.List;

/**
 * Package names of related apps; an older one installed beside this app is offered for removal.
 */
public class RelApps {
    public int code;
    /**
     * Package names that are checked against the apps installed beside this one.
     */
    public List<String> data;
}
