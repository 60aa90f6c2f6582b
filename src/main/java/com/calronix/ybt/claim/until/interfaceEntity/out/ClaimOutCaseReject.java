/*
 * Carries a veto of a claim: the case number, cause, opinion and date, all as Strings and left out
 * of Jackson output when null. It can be built empty and filled through setters, or built in one
 * call. Its equality, hashing, copying and text form are handed to EntityHelp.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

/**
 * 否决信息
 */
@JsonSerialize(include = Inclusion.NON_NULL)
public class ClaimOutCaseReject implements Serializable {
    
    private static final long serialVersionUID = 7394967368564294375L;
    /**
     * 否决案件");strong
     */
    private String claimNo;
    /**
     * 否决原因");strong
     */
    private String vetoCause;
    /**
     * 否决意见");strong
     */
    private String vetoDesc;
    /**    
     * 否决日期");*/
    private String vetoDate;
    
    
    public String getClaimNo() {
        return claimNo;
    }
    
    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }
    
    public String getVetoCause() {
        return vetoCause;
    }
    
    public void setVetoCause(String vetoCause) {
        this.vetoCause = vetoCause;
    }
    
    public String getVetoDesc() {
        return vetoDesc;
    }
    
    public void setVetoDesc(String vetoDesc) {
        this.vetoDesc = vetoDesc;
    }

    public String getVetoDate() {
        return vetoDate;
    }

    public void setVetoDate(String vetoDate) {
        this.vetoDate = vetoDate;
    }
    /**
     * Declaring the four-argument constructor removes the implicit default one, so this explicit
     * no-arg form keeps bean-style creation, such as Jackson deserialization, possible.
     */
    public ClaimOutCaseReject() {
    }
    public ClaimOutCaseReject(String claimNo, String vetoCause, String vetoDesc, String vetoDate) {
        super();
        this.claimNo = claimNo;
        this.vetoCause = vetoCause;
        this.vetoDesc = vetoDesc;
        this.vetoDate = vetoDate;
    }
    /**
     * equals and hashCode both defer to EntityHelp; change them together so that equal objects
     * keep equal hash codes.
     */
    public boolean equals(Object other) {
        return EntityHelp.voEquals(this, other);
    }

    public int hashCode() {
        return EntityHelp.voHashCode(this);
    }

    public Object clone() {
        return EntityHelp.voClone(this);
    }

    /**
     * super.toString() gives Object's class-name@hex form, and because hashCode is overridden the
     * hex comes from voHashCode; the EntityHelp text follows after a colon.
     */
    public String toString() {
        return super.toString() + ":" + EntityHelp.voToString(this);
    }
    

}
