package contract;

import com.teltavik.romance.model.contact.TalkusPost;

/**
 * What the error-report screen asks of its presenter.
 */
public interface TalkErrorPresenter {
    void loadContactBooks();

    void uploadContact(TalkusPost post);
}
