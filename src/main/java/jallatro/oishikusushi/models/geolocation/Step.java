package jallatro.oishikusushi.models.geolocation;

/**
 * One step of a directions leg. distance.text reads like "0.2 km" or "85 m".
 */
public class Step {
    private Distance distance;

    public Distance getDistance() {
        return distance;
    }

    public static class Distance {
        private String text;

        public String getText() {
            return text;
        }
    }
}
