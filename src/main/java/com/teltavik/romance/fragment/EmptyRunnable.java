package com.teltavik.romance.fragment;

/**
 * A Runnable whose run method does nothing when posted or called.
 */
public final class EmptyRunnable implements Runnable {
    @Override
    public final void run() {
        // No-op.
    }
}
