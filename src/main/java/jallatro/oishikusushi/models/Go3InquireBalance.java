package jallatro.oishikusushi.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * XML reply of the gift card inquiry: the card's balance, its mobile number and the transaction
 * id that the gift card transaction is recorded with.
 */
@Root(name = "response")
public class Go3InquireBalance {
    @Element(name = "responseCode")
    private String responseCode;
    @Element(name = "transactionID", required = false)
    private String transactionID;
    @Element(name = "cardBalance", required = false)
    private String cardBalance;
    @Element(name = "mobileNumber", required = false)
    private String mobileNumber;

    public String getResponseCode() {
        return responseCode;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
