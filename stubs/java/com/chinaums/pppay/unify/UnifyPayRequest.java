// Stand-in for the ChinaUMS unify-pay plugin (no registry serves it): a pay request
// (payChannel "01" WeChat, "02" Alipay; payData is the server's order data).
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
