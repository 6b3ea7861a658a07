package com.caldario.tp.callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton that passes text events to every registered TextCallback in the order
 * they were added.
 */
public class CallbackDispatcher
{
    private static CallbackDispatcher instance;
    
    private List<TextCallback> listeners;
    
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
     * Delivers info as a submission. Null info or an empty listener list means no callback runs.
     */
    public void notifyFirst(String info)
    {
        if(listeners != null && listeners.size() > 0 && info != null)
        {
            for(TextCallback listener : listeners)
            {
                listener.onTextSubmitted(info);
            }
        }
    }
    
    /**
     * Same as notifyFirst, but calls onTextChanged.
     */
    public void notifySecond(String info)
    {
        if(listeners != null && listeners.size() > 0 && info != null)
        {
            for(TextCallback listener : listeners)
            {
                listener.onTextChanged(info);
            }
        }
    }
    
    /**
     * Null is ignored. A listener added twice is notified twice.
     */
    public void addListener(TextCallback listener)
    {
        if(listener != null)
        {
            if(listeners == null)
            {
                listeners = new ArrayList<TextCallback>();
            }
            listeners.add(listener);
        }
    }
    
    /**
     * Removes only the first matching entry.
     */
    public void removeListener(TextCallback listener)
    {
        if(listener != null && listeners != null && listeners.size() > 0)
        {
            listeners.remove(listener);
        }
    }
    
}
