package com.teltavik.romance.page;

import java.util.ArrayList;
import java.util.List;

import layout.LineSegment;

/**
 * One screen of a chapter: its lines in place, and the range [charStart, charEnd) of the chapter
 * text they show.
 */
public final class TxtPage {
    public final int position;
    public final List<Line> lines = new ArrayList<>();
    public int charStart;
    public int charEnd;

    public TxtPage(int position, int charStart) {
        this.position = position;
        this.charStart = charStart;
        // A new page starts with an empty range; charEnd is moved on as lines are added.
        this.charEnd = charStart;
    }

    /** The page's text as it is read aloud: title lines first, a paragraph per line break. */
    public String getText() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            builder.append(line.text);
            // Only lines that end a paragraph get a newline, so the wrapped lines of one paragraph
            // join into a single line of text.
            if (line.paragraphEnd) {
                builder.append('\n');
            }
        }
        return builder.toString();
    }

    public static final class Line {
        public final String text;
        public final boolean title;
        public final boolean paragraphEnd;
        public final float left;
        public final float top;
        public final float bottom;
        public final float baseline;
        /** Null until LayoutCache lays out the characters for selection. */
        public List<LineSegment> segments;

        public Line(String text, boolean title, boolean paragraphEnd, float left, float top, float bottom, float baseline) {
            this.text = text;
            this.title = title;
            this.paragraphEnd = paragraphEnd;
            this.left = left;
            this.top = top;
            this.bottom = bottom;
            this.baseline = baseline;
        }
    }
}
