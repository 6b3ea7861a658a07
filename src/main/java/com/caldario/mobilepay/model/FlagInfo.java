/*
 * A read-only holder for one boolean enabled flag, with no setter.
 */
package com.caldario.mobilepay.model;

public class FlagInfo {
    private boolean enabled;
    
    public boolean isEnabled() {
        return enabled;
    }
}
