package com.teltavik.romance.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the books of a tag.
 */
public class BiaoQianBookList implements Serializable {
    /**
     * data starts as null, not as an empty list. Serializing this object works only if CateBook is
     * Serializable too.
     */
    public int code;
    public List<CateBook> data;
}
