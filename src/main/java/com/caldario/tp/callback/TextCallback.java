package com.caldario.tp.callback;

/**
 * Receives text while it changes and when it is submitted.
 */
public interface TextCallback
{
    public void onTextChanged(String text);
    
    public void onTextSubmitted(String text);
    
}
