/*
 * Holds one int constant, SDK_PAY_FLAG, with the value 1.
 */
package com.obvodor.foreclosure.paymanager.api;

public interface PayTypeTags {

    int SDK_PAY_FLAG = 1;
}
