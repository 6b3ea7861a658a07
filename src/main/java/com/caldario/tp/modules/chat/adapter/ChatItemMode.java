/*
 * Mode values for a chat item: normal use or delete.
 */
package com.caldario.tp.modules.chat.adapter;

public enum ChatItemMode {
	NORMAL, DELETE
}
