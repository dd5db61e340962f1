package jallatro.oishikusushi.models.reservation;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

import java.util.List;

/**
 * A service category shown as an expandable group whose services can each be checked.
 */
public class MultiCheckServices extends CheckedExpandableGroup {

    public MultiCheckServices(String title, List<Service> items) {
        super(title, items);
    }
}
