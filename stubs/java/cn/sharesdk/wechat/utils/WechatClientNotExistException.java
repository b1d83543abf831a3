// Stand-in for ShareSDK (cn.sharesdk; no registry serves it): reported by the WeChat platforms
// when WeChat is not installed.
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
    public WechatClientNotExistException() {
        super("WeChat client is not installed");
    }
}
