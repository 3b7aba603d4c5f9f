package event;

/**
 * Bus event: the shelf's books changed; the shelf reloads them.
 */
public final class BookshelfRefreshEvent {
}
