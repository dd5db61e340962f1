package jallatro.oishikusushi.models.reservation;

import java.util.ArrayList;
import java.util.List;

/**
 * The services checked in the sub-services dialog, handed to its listener.
 */
public class FilterSubServices {
    private List<InterestId> interests = new ArrayList<>();

    public List<InterestId> getInterests() {
        return interests;
    }
}
