// Seed data of the two location stand-ins (LocationServer, PlaceSearchServer): a few places, the
// Wi-Fi access points and cells seen at some of them, and the position answered when a request
// names none of them.
package standin.location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LocationSeed {

    static final class Place {
        final String title;
        final String address;
        final double lat;
        final double lng;

        Place(String title, String address, double lat, double lng) {
            this.title = title;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
        }
    }

    static final List<Place> PLACES = Arrays.asList(
            new Place("中关村创业大街", "北京市海淀区海淀西大街", 39.98337, 116.31425),
            new Place("中关村图书大厦", "北京市海淀区北四环西路68号", 39.98426, 116.30925),
            new Place("海龙大厦", "北京市海淀区中关村大街1号", 39.98259, 116.31672),
            new Place("北京大学", "北京市海淀区颐和园路5号", 39.99277, 116.31031),
            new Place("中关村软件园", "北京市海淀区东北旺西路8号", 40.04437, 116.28311),
            new Place("望京SOHO", "北京市朝阳区阜通东大街6号", 39.99687, 116.48068),
            new Place("望京咖啡馆", "北京市朝阳区望京街10号", 39.99512, 116.47766),
            new Place("国贸大厦", "北京市朝阳区建国门外大街1号", 39.90866, 116.45907),
            new Place("国贸咖啡馆", "北京市朝阳区建国门外大街甲6号", 39.90951, 116.45803),
            new Place("天安门广场", "北京市东城区东长安街", 39.90374, 116.39775));

    /** Access points by BSSID (lower case, no colons). */
    static final Map<String, Place> WIFI = new HashMap<String, Place>();
    /** Cells by "mcc|mnc|lac|cid". */
    static final Map<String, Place> CELLS = new HashMap<String, Place>();
    /** Answered when a request names no known access point, cell or GPS fix. */
    static final Place DEFAULT = PLACES.get(9);

    static {
        WIFI.put("a0b1c2d3e401", PLACES.get(0));
        WIFI.put("a0b1c2d3e402", PLACES.get(2));
        WIFI.put("a0b1c2d3e403", PLACES.get(5));
        WIFI.put("a0b1c2d3e404", PLACES.get(7));
        CELLS.put("460|0|4123|20231", PLACES.get(1));
        CELLS.put("460|0|4188|31077", PLACES.get(5));
        CELLS.put("460|1|9010|12011", PLACES.get(7));
    }

    private LocationSeed() {
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Places within radius metres of the point, nearest first. */
    static List<Place> near(final double lat, final double lng, double radius) {
        List<Place> found = new ArrayList<Place>();
        for (Place place : PLACES) {
            if (distance(lat, lng, place.lat, place.lng) <= radius) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng));
            }
        });
        return found;
    }
}
