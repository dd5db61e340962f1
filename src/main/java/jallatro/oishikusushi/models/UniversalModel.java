package jallatro.oishikusushi.models;

/**
 * Reply of most reward_api.php and pos_api.php operations. respcode is "0000" on success and
 * "911" on error; respmsg holds whatever JSON the operation sends back: a message String, a list
 * of records or a single record.
 */
public class UniversalModel {
    private String respcode;
    private Object respmsg;
    private String status;

    public String getRespcode() {
        return respcode;
    }

    public Object getRespmsg() {
        return respmsg;
    }

    public String getStatus() {
        return status;
    }
}
