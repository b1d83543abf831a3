/*
 * Lists one native handler for each action a web page can request: loading and error states,
 * sharing, dialing, navigation, contacts, QR codes, app info, photos, tokens, login, ID cards,
 * mini programs and real-name checks. Each handler receives the hosting activity, the raw JSON
 * string the page sent and the bridge's CallBackFunction. Implementations therefore parse the
 * string themselves and choose how to answer the page.
 */
package com.obvodor.foreclosure.webviewmanager.mvp.jsbridge;

import com.obvodor.foreclosure.follow.mvp.ui.activity.HouseDetailActivity;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.activity.TBSWebViewActivity;
import com.hjhrq1991.library.tbs.CallBackFunction;

public interface IJsNBridge {

    void jsNShowLoading(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNDismissLoading(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNShowLoadFailed(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNShowNoNetwork(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNShowContent(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNShareWeb(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNCallTel(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNNavigationUI(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNNavigationClose(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNGetCNContact(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNGetAppInfo(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNPreviewResource(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNQRCode(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNGetPhoto(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNImagesPick(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * Implementations decide whether the current login token may be handed to the requesting page.
     */
    void jsNGetToken(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNInvalidLogin(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNGetIDCard(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNCallWeChatMiniProgram(TBSWebViewActivity activity, String data, CallBackFunction function);

    void jsNRealNameAuth(TBSWebViewActivity activity, String data, CallBackFunction function);

    /**
     * Unlike the other handlers, this one takes a HouseDetailActivity, so it works against the
     * house detail screen rather than the generic web view activity.
     */
    void jsNHouseCollectStatusUpdate(HouseDetailActivity activity, String data, CallBackFunction function);
}
