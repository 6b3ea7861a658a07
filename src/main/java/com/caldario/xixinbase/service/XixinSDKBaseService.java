/*
 * Abstract Android service base holding only a private object queue.
 */
package com.caldario.xixinbase.service;

import android.app.Service;

import java.util.LinkedList;

public abstract class XixinSDKBaseService extends Service {

    private LinkedList<Object> queue = new LinkedList<>();

}
