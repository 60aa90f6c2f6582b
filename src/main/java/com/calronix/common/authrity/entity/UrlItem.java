/*
 * Wraps a single viewUrl string so URLs can be held and compared as objects; equality and hashing
 * depend on that one field alone.
 */
package com.calronix.common.authrity.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 用户有权访问的url
 */
public class UrlItem implements Serializable {
    private static final long serialVersionUID = 1L;

    //columns START
    /**
     * viewUrl       db_column: view_url
     */
    private String viewUrl;
    //columns END

    public UrlItem() {
    }

    public void setViewUrl(String value) {
        this.viewUrl = value;
    }

    public String getViewUrl() {
        return this.viewUrl;
    }

    @Override
    public boolean equals(Object o) {
        // Compares viewUrl with String.equals, so "/a" and "/a/", or values differing only in
        // case, count as different items. Two items whose viewUrl is null are equal.
        return EntityHelp.voEquals(this, o);
    }

    @Override
    public int hashCode() {
        return EntityHelp.voHashCode(this);
    }

    @Override
    public Object clone(){
        return EntityHelp.voClone(this);
    }

    @Override
    public String toString(){
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
}
