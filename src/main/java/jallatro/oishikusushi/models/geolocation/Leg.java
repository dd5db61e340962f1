package jallatro.oishikusushi.models.geolocation;

import java.util.List;

/**
 * One leg of a directions route.
 */
public class Leg {
    private List<Step> steps;

    public List<Step> getSteps() {
        return steps;
    }
}
