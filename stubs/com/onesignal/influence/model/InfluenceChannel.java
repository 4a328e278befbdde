// Stand-in for the OneSignal push SDK (not served here): where an influence came from.
package com.onesignal.influence.model;

public enum InfluenceChannel {
    IAM,
    NOTIFICATION
}
