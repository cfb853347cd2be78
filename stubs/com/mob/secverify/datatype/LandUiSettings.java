/* Stand-in for SecVerify's auth-page settings (see SecVerify): the stand-in page has none to set. */
package com.mob.secverify.datatype;

public class LandUiSettings {
    public static class Builder {
        public LandUiSettings build() {
            return new LandUiSettings();
        }
    }
}
