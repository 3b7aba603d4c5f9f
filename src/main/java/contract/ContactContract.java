package contract;

import com.teltavik.romance.model.contact.TalkusPost;

/**
 * What the contact-us screen asks of its presenter.
 */
public interface ContactContract {
    void loadContactList();

    void uploadContact(TalkusPost post);
}
