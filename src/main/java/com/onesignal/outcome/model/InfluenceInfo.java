/*
 * Holds an influence id and its InfluenceChannel in final fields set by the constructor and read
 * through getters; neither value is checked for null.
 */
package com.onesignal.outcome.model;

import com.onesignal.influence.model.InfluenceChannel;

public class InfluenceInfo {
    private final String influenceId;
    private final InfluenceChannel channel;

    public InfluenceInfo(String influenceId, InfluenceChannel channel) {
        this.influenceId = influenceId;
        this.channel = channel;
    }

    public InfluenceChannel getChannel() {
        return this.channel;
    }

    public String getInfluenceId() {
        return this.influenceId;
    }

}
