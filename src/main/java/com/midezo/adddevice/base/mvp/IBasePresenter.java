package com.midezo.adddevice.base.mvp;

/**
 * Presenter side of the screen lifecycle; BasePresenterActivity forwards its onStart, onStop and
 * onDestroy here.
 */
public interface IBasePresenter {

    void onStart();

    void onStop();

    void onDestroy();
}
