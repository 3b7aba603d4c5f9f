package callback;

/**
 * The contact-us screen as the owner of its type list; TalkItemClickListener reaches the screen
 * through it.
 */
public interface TalkUsCallback {
}
