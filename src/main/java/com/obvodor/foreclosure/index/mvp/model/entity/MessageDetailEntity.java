/*
 * Detail payload for one message, inheriting everything from MessageEntity and adding nothing.
 */
package com.obvodor.foreclosure.index.mvp.model.entity;

public class MessageDetailEntity extends MessageEntity {
}
