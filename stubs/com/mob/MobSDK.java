/* Stand-in for MobTech's MobSDK (not served by any registry): the privacy-policy answer has nothing to unlock here. */
package com.mob;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted, Object callback) {}
}
