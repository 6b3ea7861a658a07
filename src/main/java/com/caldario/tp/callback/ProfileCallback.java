package com.caldario.tp.callback;

/**
 * Receives the user's new avatar and new name.
 */
public interface ProfileCallback
{
    public void onAvatarChanged(String avatar);
    
    public void onNameChanged(String name);
    
}
