package jallatro.oishikusushi.models;

/**
 * Reply of use_reward_freebie. Unlike UniversalModel, respmsg is always a message String.
 */
public class ClaimIt {
    private String respcode;
    private String respmsg;

    public String getRespcode() {
        return respcode;
    }

    public String getRespmsg() {
        return respmsg;
    }
}
