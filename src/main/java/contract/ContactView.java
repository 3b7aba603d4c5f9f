package contract;

import com.teltavik.romance.model.contact.TalkusResult;
import com.teltavik.romance.model.contact.TalkusRoot;

import base.BaseView;

/**
 * What the contact-us presenter reports back to its screen.
 */
public interface ContactView extends BaseView {
    void showList(TalkusRoot talkusRoot);

    void showNetworkError();

    void showSubmitFailure();

    void onSubmitResult(TalkusResult result);
}
