package event;

/**
 * Bus event: the shelf is shown again; it refreshes its view.
 */
public final class BookshelfResumeEvent {
}
