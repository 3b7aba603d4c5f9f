package contract;

import com.teltavik.romance.model.contact.TalkusResult;
import com.teltavik.romance.model.contact.TalkusRoot;

import base.BaseView;

/**
 * What the error-report presenter reports back to its screen.
 */
public interface TalkErrorView extends BaseView {
    void showErrorList(TalkusRoot data);

    void showNetworkError();

    void showSubmitFailure();

    void onSubmitResult(TalkusResult result);
}
