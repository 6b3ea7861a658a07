/*
 * A read-only holder for a single integer count, with no setter.
 */
package com.caldario.mobilepay.model;

public class CountInfo {
    private int count;
    
    public int getCount() {
        return count;
    }
}
