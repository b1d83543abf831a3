package com.obvodor.foreclosure.paymanager.entity;

/**
 * The created order: the pay data handed to the chosen channel's SDK and the merchant order number.
 */
public class PayCreatEntity {
    /**
     * Neither field has a setter in this class. Both getters return null when a value was never
     * filled in.
     */
    private String body;
    private String merchOrderNo;

    public String getBody() {
        return body;
    }

    public String getMerchOrderNo() {
        return merchOrderNo;
    }
}
