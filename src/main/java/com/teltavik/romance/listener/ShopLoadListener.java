package com.teltavik.romance.listener;

/**
 * The screen that owns the store banner (the banner's taps open books in its context).
 */
public interface ShopLoadListener {
}
