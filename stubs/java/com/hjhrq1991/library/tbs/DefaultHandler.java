// Stand-in for the TBS JsBridge (no registry serves it): the handler for page messages sent
// without a handler name (or to an unregistered one); it acknowledges them.
package com.hjhrq1991.library.tbs;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("DefaultHandler response data");
    }
}
