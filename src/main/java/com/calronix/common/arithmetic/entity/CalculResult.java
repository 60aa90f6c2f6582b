/*
 * Carries the outcome of one calculation for a case: the case id and number, two BigDecimal
 * totals, two detail strings, and lists of per-output, per-rule and mid-output results. It is a
 * plain bean, and nothing here computes the totals or checks them against the lists.
 */
package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Declares Serializable only, so serialization succeeds only if the three lists and their elements
 * are serializable when the object is written.
 */
public class CalculResult implements Serializable{
    private static final long serialVersionUID = 1L;
    private Long                          caseId;
    private String                        caseNo;
    /**
     * The totals are BigDecimal, so compare them with compareTo; equals also compares scale, which
     * makes 1.0 and 1.00 unequal.
     */
    private BigDecimal                    totalPaymentByInsurance;
    /**
     * compensateDetailInformation and fullCompensateDetailInformation are independent strings, and
     * setting one does not fill the other.
     */
    private  String                       compensateDetailInformation;
    private  String                       fullCompensateDetailInformation;
    private BigDecimal                    totalClaimPaymentByInsurance;
    
                    
    /**
     * The lists start out null, and the getters return the stored list itself, not a copy.
     */
    private List<OutputItemResult> 				outputItemResults;
    private List<RuleCalculResult>               ruleCalculResults;
    private List<RuleMidOutput> midOutputResults;
   
    public Long getCaseId(){
        return caseId;
    }

    public void setCaseId(Long caseId){
        this.caseId = caseId;
    }
   
    public String getCaseNo(){
        return caseNo;
    }

    public void setCaseNo(String caseNo){
        this.caseNo = caseNo;
    }

    public BigDecimal getTotalPaymentByInsurance(){
        return totalPaymentByInsurance;
    }

    public void setTotalPaymentByInsurance(BigDecimal totalPaymentByInsurance){
        this.totalPaymentByInsurance = totalPaymentByInsurance;
    }

	public List<OutputItemResult> getOutputItemResults() {
		return outputItemResults;
	}

	public void setOutputItemResults(List<OutputItemResult> outputItemResults) {
		this.outputItemResults = outputItemResults;
	}

	public List<RuleCalculResult> getRuleCalculResults() {
		return ruleCalculResults;
	}

	public void setRuleCalculResults(List<RuleCalculResult> ruleCalculResults) {
		this.ruleCalculResults = ruleCalculResults;
	}

	public List<RuleMidOutput> getMidOutputResults() {
		return midOutputResults;
	}

	public void setMidOutputResults(List<RuleMidOutput> midOutputResults) {
		this.midOutputResults = midOutputResults;
	}

	public BigDecimal getTotalClaimPaymentByInsurance() {
		return totalClaimPaymentByInsurance;
	}

	public void setTotalClaimPaymentByInsurance(
			BigDecimal totalClaimPaymentByInsurance) {
		this.totalClaimPaymentByInsurance = totalClaimPaymentByInsurance;
	}

	/**
	 * Static accessor for the serial version id, which is the constant 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getCompensateDetailInformation() {
		return compensateDetailInformation;
	}

	public void setCompensateDetailInformation(String compensateDetailInformation) {
		this.compensateDetailInformation = compensateDetailInformation;
	}
	 /**
	  * Pairs with hashCode below through EntityHelp; keep both on the same helper family so that
	  * equal results hash alike.
	  */
	 public  boolean equals( Object other ) {
         return  EntityHelp.voEquals(this , other ) ;
      }
	public String getFullCompensateDetailInformation() {
		return fullCompensateDetailInformation;
	}
	public void setFullCompensateDetailInformation(
			String fullCompensateDetailInformation) {
		this.fullCompensateDetailInformation = fullCompensateDetailInformation;
	}
	 public   int  hashCode(){
         return EntityHelp.voHashCode(this);
      }
	  /**
	   * A public clone without implementing Cloneable; it works only because it never calls
	   * Object.clone.
	   */
	  public  Object clone(){
          return  EntityHelp.voClone(this) ;
       }
	  public  String toString(){
	      return super.toString() + ":" + EntityHelp.voToString(this );
	   }
}
