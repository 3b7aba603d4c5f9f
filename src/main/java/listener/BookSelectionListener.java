package listener;

/**
 * Told by the shelf adapter whenever a book's check changes in manage mode.
 */
public interface BookSelectionListener {
    /**
     * Called after the book's check has already flipped, so a count taken here reads the new
     * state.
     */
    void updateSelectCount();
}
