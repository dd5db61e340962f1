package jallatro.oishikusushi.models;

/**
 * Reply of api/encryptCode. qrCode is the encrypted text drawn as the QR image.
 */
public class QrCode {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }
}
