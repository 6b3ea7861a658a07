package com.caldario.tp.callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton that passes profile changes to every registered ProfileCallback in the
 * order they were added.
 */
public class CallbackDispatcher
{
    private static CallbackDispatcher instance;
    
    private List<ProfileCallback> listeners;
    
    private CallbackDispatcher()
    {
        
    }
    
    /**
     * Created on first call, with no locking.
     */
    public static CallbackDispatcher getInstance()
    {
        if(instance == null)
        {
            instance = new CallbackDispatcher();
        }
        return instance;
    }
    
    /**
     * Delivers info as the new name. Null info or an empty listener list means no callback runs.
     */
    public void notifyNameChanged(String info)
    {
        if(listeners != null && listeners.size() > 0 && info != null)
        {
            for(ProfileCallback listener : listeners)
            {
                listener.onNameChanged(info);
            }
        }
    }
    
    /**
     * Same as notifyNameChanged, but delivers info as the new avatar through onAvatarChanged.
     */
    public void notifyAvatarChanged(String info)
    {
        if(listeners != null && listeners.size() > 0 && info != null)
        {
            for(ProfileCallback listener : listeners)
            {
                listener.onAvatarChanged(info);
            }
        }
    }
    
    /**
     * Null is ignored. A listener added twice is notified twice.
     */
    public void addListener(ProfileCallback listener)
    {
        if(listener != null)
        {
            if(listeners == null)
            {
                listeners = new ArrayList<ProfileCallback>();
            }
            listeners.add(listener);
        }
    }
    
    /**
     * Removes only the first matching entry.
     */
    public void removeListener(ProfileCallback listener)
    {
        if(listener != null && listeners != null && listeners.size() > 0)
        {
            listeners.remove(listener);
        }
    }
    
}
