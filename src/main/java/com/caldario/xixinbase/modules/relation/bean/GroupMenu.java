/*
 * Serializable menu entry pairing an integer id with a display name and a selection flag;
 * getAllMenus builds a fixed set of nine entries from private constants on each call.
 */
package com.caldario.xixinbase.modules.relation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupMenu implements Serializable {

    private static final long serialVersionUID = -4156946790176753025L;
    /**
     * Ids are neither contiguous nor ordered: the built list runs 10, 5, 4, 9, 7, 8, 6, 2, 13.
     */
    private int menuId;
    private String name;
    /**
     * False by default and not set by either constructor, so entries from getAllMenus start
     * unselected.
     */
    private boolean selected;

    public GroupMenu() {
    }

    public GroupMenu(int menuId, String name) {
        this.menuId = menuId;
        this.name = name;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns a new list each call, so toggling selected on one caller's entries does not affect
     * another's; the add order here, not id order, is the order callers receive.
     */
    public static List<GroupMenu> getAllMenus() {
		List<GroupMenu> list = new ArrayList<GroupMenu>();
		list.add(new GroupMenu(COMMUNITY_ID, COMMUNITY_NAME));
		list.add(new GroupMenu(TRAINING_ID, TRAINING_NAME));
		list.add(new GroupMenu(FUN_ID, FUN_NAME));
		list.add(new GroupMenu(STUDY_ID, STUDY_NAME));
		list.add(new GroupMenu(RESOURCE_ID, RESOURCE_NAME));
		list.add(new GroupMenu(LEISURE_ID, LEISURE_NAME));
		list.add(new GroupMenu(PARENTS_ID, PARENTS_NAME));
		list.add(new GroupMenu(MESSAGE___ID, MESSAGE_NAME));
		list.add(new GroupMenu(SCHOOL_GROUP_ID,SCHOOL_GROUP_NAME));
		return list;
	}

	private final static String MESSAGE_NAME = "培训机构";
	private final static int MESSAGE___ID = 2;

	private final static String STUDY_NAME = "学习应用";
	private final static int STUDY_ID = 9;

	private final static String PARENTS_NAME = "父母交流";
	private final static int PARENTS_ID = 6;

	private final static String COMMUNITY_NAME = "拍一拍答疑";
	private final static int COMMUNITY_ID = 10;

	private final static String TRAINING_NAME = "辅导考试";
	private final static int TRAINING_ID = 5;

	private final static String FUN_NAME = "兴趣爱好";
	private final static int FUN_ID = 4;

	private final static String RESOURCE_NAME = "资源订阅";
	private final static int RESOURCE_ID = 7;

	private final static String LEISURE_NAME = "生活休闲";
	private final static int LEISURE_ID = 8;
	private final static String SCHOOL_GROUP_NAME = "校园群";

	/**
	 * These id and name constants are private and read only by getAllMenus; a new menu needs both
	 * a constant pair and an add call there.
	 */
	private final static int SCHOOL_GROUP_ID = 13;

}
