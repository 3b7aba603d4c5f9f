/*
 * Enumerates four combinations of hiding the status bar and navigation bar.
 */
package com.teltavik.romance.page.bar;

public enum ImpressiveStatus {
    HIDESTATUS, HIDENAVIGATION, HIDEALL, SHOWALL
}
