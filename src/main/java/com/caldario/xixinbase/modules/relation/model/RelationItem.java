/*
 * Immutable pairing of an int status with a NotificationCallback; the constructor fixes both, and
 * the getters only read them back.
 */
package com.caldario.xixinbase.modules.relation.model;

import com.caldario.xixinbase.modules.relation.callback.NotificationCallback;

public class RelationItem {

    private NotificationCallback relation;
    
    private int status;

    public RelationItem(int status, NotificationCallback relation) {
        this.status = status;
        this.relation = relation;
    }
    
    public int getStatus() {
        return status;
    }
    
    public NotificationCallback getRelation() {
        return relation;
    }
    
}
