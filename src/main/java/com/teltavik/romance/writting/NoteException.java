/*
 * Unchecked exception that only wraps another throwable as its cause.
 */
package com.teltavik.romance.writting;

public class NoteException extends RuntimeException {
    public NoteException(Throwable e) {
        super(e);
    }
}
