package com.teltavik.romance.model;

import java.io.Serializable;

/**
 * Reply of the category-relations call.
 */
public class CateTypeList implements Serializable {
    public int code;
    /**
     * The categories of both reader groups; see CateRelate.
     */
    public CateRelate data;
}
