package jallatro.oishikusushi.models;

/**
 * Reply of the online ordering checkuserifexist call. exist is "0" when the user is not
 * registered yet.
 */
public class CheckMemberOnlineOrder {
    private String responseCode;
    private ResponseMsg responseMsg;

    public String getResponseCode() {
        return responseCode;
    }

    public ResponseMsg getResponseMsg() {
        return responseMsg;
    }

    public static class ResponseMsg {
        private String exist;

        public String getExist() {
            return exist;
        }
    }
}
