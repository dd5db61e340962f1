package jallatro.oishikusushi.models;

/**
 * Reply of the online ordering doencrypt call. ret is the encrypted data.
 */
public class Go3OnlineOrder {
    private String ret;

    public String getRet() {
        return ret;
    }
}
