// Stand-in for TakePhoto (no registry serves it): the checked error a crop request throws.
package org.devio.takephoto.model;

public class TException extends Exception {
    private final String detailMessage;

    public TException(String detailMessage) {
        super(detailMessage);
        this.detailMessage = detailMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
