/*
 * Presenter with an untyped view and nothing to release on detach.
 */
package app.mvp.impl;

import base.BasePresenter2;

public final class PlaceholderPresenter extends BasePresenter2<Object> {


    @Override
    public void detach() {

    }
}
