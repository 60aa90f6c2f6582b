/*
 * A node of a menu tree for the front end. menuid, menuname, icon, url and isOpen describe the
 * node, and menus holds child nodes of the same type, so one root carries the whole tree.
 * EntityHelp compares and hashes the menus list too, and List equality calls each child's equals,
 * so these methods walk the entire subtree.
 */
package com.calronix.common.authrity.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.List;

/**
 * 菜单树节点，供前台展示
 */
public class AuMenuItem implements Serializable {
    private static final long serialVersionUID = 1L;

    //columns START
    /**
     * menuid       db_column: menuid
     */
    private String menuid;
    /**
     * menuname       db_column: menuname
     */
    private String menuname;
    /**
     * icon       db_column: icon
     */
    private String icon;
    /**
     * url       db_column: url
     */
    private String url;
    /**
     * isOpen       db_column: is_open
     */
    private String isOpen;
    /**
     * menus       db_column: menus
     */
    private List<AuMenuItem> menus;
    //columns END

    public AuMenuItem() {
    }

    public void setMenuid(String value) {
        this.menuid = value;
    }

    public String getMenuid() {
        return this.menuid;
    }

    public void setMenuname(String value) {
        this.menuname = value;
    }

    public String getMenuname() {
        return this.menuname;
    }

    public void setIcon(String value) {
        this.icon = value;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public String getUrl() {
        return this.url;
    }

    public void setIsOpen(String value) {
        this.isOpen = value;
    }

    public String getIsOpen() {
        return this.isOpen;
    }

    /**
     * The list is stored as passed and may be null. It must not contain this node or any ancestor,
     * or equals, hashCode and toString recurse without end.
     */
    public void setMenus(List<AuMenuItem> value) {
        this.menus = value;
    }

    public List<AuMenuItem> getMenus() {
        return this.menus;
    }

    @Override
    public boolean equals(Object o) {
        return EntityHelp.voEquals(this, o);
    }

    @Override
    public int hashCode() {
        return EntityHelp.voHashCode(this);
    }

    @Override
    public Object clone(){
        // The copy shares the same menus list object, so adding a child through one node shows up
        // in the other.
        return EntityHelp.voClone(this);
    }

    @Override
    public String toString(){
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
