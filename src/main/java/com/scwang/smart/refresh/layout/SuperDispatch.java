package com.scwang.smart.refresh.layout;

import android.view.MotionEvent;

import java.lang.reflect.Method;

/**
 * SmartRefreshLayout's own runnables pass synthetic touch events to ViewGroup.dispatchTouchEvent,
 * skipping the layout's override; javac reaches that super call only through the layout's
 * synthetic accessor, so the copies here call that accessor.
 */
final class SuperDispatch {
    /**
     * Looked up on first use and then reused; concurrent first calls may each resolve it, and all
     * get the same method.
     */
    private static Method accessor;

    private SuperDispatch() {
    }

    static boolean dispatchTouchEvent(SmartRefreshLayout layout, MotionEvent event) {
        try {
            if (accessor == null) {
                Method method = SmartRefreshLayout.class.getDeclaredMethod("access$001", SmartRefreshLayout.class, MotionEvent.class);
                method.setAccessible(true);
                accessor = method;
            }
            // The receiver is null, so the method must be static; its Boolean result is unboxed on
            // return.
            return (Boolean) accessor.invoke(null, layout, event);
        } catch (ReflectiveOperationException e) {
            // Reflection failures surface as the unchecked IllegalStateException, so callers
            // handle no checked exception.
            throw new IllegalStateException(e);
        }
    }
}
