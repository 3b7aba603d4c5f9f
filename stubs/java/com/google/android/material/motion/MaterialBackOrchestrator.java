// Stand-in for com.google.android.material.motion.MaterialBackOrchestrator (material 1.10 and later): the
// served versions that have it come with resources (android:lStar, newer core) that Debian's aapt used
// here cannot read, so the build stays on material 1.4.0.
// Only what DispatchRunnable.kt (flag 11) calls. The real one registers its view's back callback at overlay priority
// on Android 13 and later; the stand-in has no view or back handler, so there is nothing to register.
package com.google.android.material.motion;

public class MaterialBackOrchestrator {
    public void startListeningForBackCallbacksWithPriorityOverlay() {
    }
}
