package callback;

/**
 * The error-report screen as the owner of its reason list; TalkItemClickListener reaches the
 * screen through it.
 */
public interface TalkErrorCallback {
}
