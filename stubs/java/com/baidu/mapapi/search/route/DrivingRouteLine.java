// Stand-in for the Baidu map SDK (com.baidu.*), which no registry here serves and whose engine is
// native code: a driving route: its two ends, the points it passes and its length.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class DrivingRouteLine {
    final PlanNode starting;
    final PlanNode terminal;
    final List<LatLng> wayPoints;
    final int distance;

    DrivingRouteLine(PlanNode starting, PlanNode terminal, List<LatLng> wayPoints, int distance) {
        this.starting = starting;
        this.terminal = terminal;
        this.wayPoints = wayPoints;
        this.distance = distance;
    }

    public PlanNode getStarting() {
        return starting;
    }

    public PlanNode getTerminal() {
        return terminal;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }
}
