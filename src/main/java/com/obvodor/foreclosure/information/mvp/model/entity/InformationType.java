package com.obvodor.foreclosure.information.mvp.model.entity;

/**
 * One entry of the information type dictionary: the type sent with list requests and its label.
 */
public class InformationType {
    /**
     * An absent key reads as 0, indistinguishable from a real key of 0.
     */
    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
