package jallatro.oishikusushi.models;

/**
 * Paged reply of the transaction and feedback lists. recordCount is the total number of rows on
 * the server, sent as a numeric String.
 */
public class UniversalModelWithCount {
    private String respcode;
    private Object respmsg;
    private String recordCount;

    public String getRespcode() {
        return respcode;
    }

    public Object getRespmsg() {
        return respmsg;
    }

    public String getRecordCount() {
        return recordCount;
    }
}
