package com.teltavik.romance.model;

import java.io.Serializable;
import java.util.List;

/**
 * A major category and its minor (sub) categories.
 */
public class Category implements Serializable {
    public String major;
    /**
     * Names of the sub-categories that belong to major.
     */
    public List<String> mins;
}
