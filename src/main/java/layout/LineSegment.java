package layout;

import android.graphics.PointF;

/**
 * One character of a laid-out line: x from startPoint to endPoint, both at the line's bottom;
 * top is the line's top. index counts the characters of the page from 0.
 */
public final class LineSegment {
    public final PointF startPoint;
    public final PointF endPoint;
    public final float top;
    public final String text;
    public final int index;

    public LineSegment(float left, float right, float top, float bottom, String text, int index) {
        // Both points sit on the line's bottom, so the height is bottom minus top: top 10 and
        // bottom 40 give 30.
        this.startPoint = new PointF(left, bottom);
        this.endPoint = new PointF(right, bottom);
        this.top = top;
        this.text = text;
        this.index = index;
    }
}
