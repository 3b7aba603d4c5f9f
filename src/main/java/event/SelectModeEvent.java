package event;

/**
 * Bus event of the shelf's edit mode: SELECTBOOKS, DELETEBOOKS, SHOWCB or UPDATESIZE.
 */
public final class SelectModeEvent {
    /**
     * One of the mode names above; subscribers compare this string.
     */
    public final String type;

    public SelectModeEvent(String type) {
        this.type = type;
    }
}
