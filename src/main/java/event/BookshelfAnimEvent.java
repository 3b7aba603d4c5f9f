package event;

/**
 * Bus event: the shelf tab was chosen; the shelf reloads with its animation.
 */
public final class BookshelfAnimEvent {
}
