/*
 * Simple XML binds the response element to this class; a reply without responseCode fails to read,
 * while a missing responseMessage is allowed and leaves the field null.
 */
package jallatro.oishikusushi.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * XML reply of the gift card login. responseMessage carries the session used by the inquiry.
 */
@Root(name = "response")
public class Go3GiftRequest {
    @Element(name = "responseCode")
    private String responseCode;
    @Element(name = "responseMessage", required = false)
    private ResponseMessage responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public ResponseMessage getResponseMessage() {
        return responseMessage;
    }

    @Root(name = "responseMessage")
    public static class ResponseMessage {
        /**
         * Required, so a responseMessage element without sessionID makes the whole reply fail to
         * read.
         */
        @Element(name = "sessionID")
        private String sessionID;

        public String getSessionID() {
            return sessionID;
        }
    }
}
