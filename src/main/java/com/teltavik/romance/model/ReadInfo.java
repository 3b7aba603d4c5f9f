package com.teltavik.romance.model;

import java.io.Serializable;

/**
 * Reply of the book detail call: code 0 with the book in data.
 */
public class ReadInfo implements Serializable {
    public int code;
    /**
     * The book; read it only when code is 0.
     */
    public Book data;
}
