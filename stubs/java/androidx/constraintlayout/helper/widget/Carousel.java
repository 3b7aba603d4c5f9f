// Stand-in for androidx.constraintlayout.helper.widget.Carousel (constraintlayout 2.1 and later): the
// served versions that have it come with resources (android:lStar, newer core) that Debian's aapt used
// here cannot read, so the build stays on constraintlayout 2.0.4.
// Only what DispatchRunnable.kt (flag 0) calls: a(), the shrunk name of the step a Carousel posts after updating its
// items to move on toward its target item. The stand-in holds no items and no MotionLayout, so there is
// nothing to move.
package androidx.constraintlayout.helper.widget;

public class Carousel {
    public static void a(Carousel carousel) {
    }
}
