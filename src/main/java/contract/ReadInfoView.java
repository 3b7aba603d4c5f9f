package contract;

import com.teltavik.romance.model.ReadInfo;

import base.BaseView;

/**
 * The older book detail page.
 */
public interface ReadInfoView extends BaseView {
    void showReadInfo(ReadInfo readInfo);

    void showReadInfoError();
}
