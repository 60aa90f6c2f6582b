/*
 * Asks for a batch of case numbers: caseNumberType picks the kind, from the dictionary in its
 * field note, and number says how many. Equality, hashing, copying and text form go through
 * EntityHelp.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 接受承保索要案件号对象
 * 
 */
public class GetCode implements Serializable {
    
    private static final long serialVersionUID = -5811717096805923210L;
    /**
     * 案件号类型， BillType,字典(batch:批量报案、io:人工报案、io_small:小额件报案、case:案件)
     */
    private String caseNumberType;
    /**
     * 数量
     */
    private Integer number;
    
    public String getCaseNumberType() {
        return caseNumberType;
    }
    
    public void setCaseNumberType(String caseNumberType) {
        this.caseNumberType = caseNumberType;
    }
    
    public Integer getNumber() {
        return number;
    }
    
    public void setNumber(Integer number) {
        this.number = number;
    }
    /**
     * Explicit no-arg constructor, needed because declaring the two-argument one removes the
     * implicit default.
     */
    public GetCode() {
    }
    public GetCode(String caseNumberType, Integer number) {
        super();
        this.caseNumberType = caseNumberType;
        this.number = number;
    }
    public boolean equals(Object other) {
        return EntityHelp.voEquals(this, other);
    }

    public int hashCode() {
        return EntityHelp.voHashCode(this);
    }

    /**
     * Widens clone to public and returns whatever EntityHelp.voClone gives; it does not call
     * Object.clone.
     */
    public Object clone() {
        return EntityHelp.voClone(this);
    }

    public String toString() {
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
    
}
