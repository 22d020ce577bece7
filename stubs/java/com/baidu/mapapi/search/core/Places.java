// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: the place list (stubs/resources/baidu/places.tsv) that the searches answer from.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Places {
    private static List<PoiInfo> all;

    public static synchronized List<PoiInfo> all() {
        if (all == null) {
            all = new ArrayList<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(
                    Places.class.getResourceAsStream("/baidu/places.tsv"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) {
                    if (line.startsWith("#") || line.trim().isEmpty()) {
                        continue;
                    }
                    String[] f = line.split("\t");
                    PoiInfo p = new PoiInfo();
                    p.name = f[0];
                    p.type = f[1];
                    p.address = f[2];
                    p.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                    all.add(p);
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read /baidu/places.tsv", e);
            }
        }
        return all;
    }

    /** The place nearest to a point, or null when the list is empty. */
    public static PoiInfo nearest(LatLng point) {
        PoiInfo best = null;
        for (PoiInfo p : all()) {
            if (best == null || p.location.distanceTo(point) < best.location.distanceTo(point)) {
                best = p;
            }
        }
        return best;
    }
}
