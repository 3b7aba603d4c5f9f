/*
 * Empty interface; implementing it requires no methods.
 */
package com.teltavik.romance.dialog;

public interface DialogMarker { }
