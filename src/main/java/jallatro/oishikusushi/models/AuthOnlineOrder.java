package jallatro.oishikusushi.models;

/**
 * Reply of the online ordering _authenticate call. The salt and session keys are sent with the
 * later encrypt, membership and create-user calls.
 */
public class AuthOnlineOrder {
    private String responseCode;
    private RespMessage respMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public RespMessage getRespMessage() {
        return respMessage;
    }

    public static class RespMessage {
        private String saltKey;
        private String sessionKey;

        public String getSaltKey() {
            return saltKey;
        }

        public String getSessionKey() {
            return sessionKey;
        }
    }
}
