package com.teltavik.romance.model;

import java.io.Serializable;
import java.util.List;

/**
 * The categories with their sub-categories, for male (m) and female (f) readers.
 */
public class CateRelate implements Serializable {
    /**
     * Male readers' categories; f holds the female readers' ones.
     */
    public List<Category> m;
    public List<Category> f;
}
