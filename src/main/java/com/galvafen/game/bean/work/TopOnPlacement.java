/*
 * Bundles a placement's id, placement id, source type and a map of target values behind plain
 * accessors. The toString method builds a short text from the placement id and source type only.
 */
package com.galvafen.game.bean.work;

import java.util.Map;

import wd.sqe.strings.StringDecoder;

public class TopOnPlacement {
    public String id;
    public String placementId;
    public String sourceType;
    /**
     * The map is stored as given and returned as the same instance, so a caller that changes it
     * changes this object's state.
     */
    private Map<String, Object> target;

    public String getId() {
        return id;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Map<String, Object> getTarget() {
        return target;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setTarget(Map<String, Object> target) {
        this.target = target;
    }

    @Override
    public String toString() {
        // Only placementId and sourceType appear in the result; id and target are left out. The
        // label text is decoded through StringDecoder on each call.
        return StringDecoder.decode("", "") + placementId
                + "'" + StringDecoder.decode("", "") + sourceType + "'}";
    }
}
