// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth, not served by the registry).
package com.tencent.tauth;

/**
 * Result of a QQ request: the response JSON, an error, or a cancel.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
