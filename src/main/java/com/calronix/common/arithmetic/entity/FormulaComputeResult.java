/*
 * Holds one formula's code, name, content and resolved content together with the BigDecimal it
 * computed to, as a plain bean whose equality, cloning and text form come from EntityHelp.
 */
package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.math.BigDecimal;

/**
 * Cloneable but not Serializable, so writing an instance with ObjectOutputStream throws
 * NotSerializableException.
 */
public class FormulaComputeResult implements Cloneable{
    private String                formulaCode;
    private String                formulaName;
    /**
     * content and contentResolve are kept side by side, and this class does not derive one from
     * the other.
     */
    private String                content;
    private String                contentResolve;
    /**
     * Compare this result with compareTo, because BigDecimal.equals also weighs scale, so 2.50
     * differs from 2.5.
     */
    private BigDecimal              compeuteResult;
    public String getFormulaCode(){
        return formulaCode;
    }
    public void setFormulaCode(String formulaCode){
        this.formulaCode = formulaCode;
    }
    public String getFormulaName(){
        return formulaName;
    }
    public void setFormulaName(String formulaName){
        this.formulaName = formulaName;
    }
    public String getContent(){
        return content;
    }
    public void setContent(String content){
        this.content = content;
    }
    public BigDecimal getCompeuteResult(){
        return compeuteResult;
    }
    public void setCompeuteResult(BigDecimal compeuteResult){
        this.compeuteResult = compeuteResult;
    }
    public String getContentResolve(){
        return contentResolve;
    }
    public void setContentResolve(String contentResolve){
        this.contentResolve = contentResolve;
    }

            public  boolean equals( Object other ) {
           return  EntityHelp.voEquals(this , other ) ;
        }
 
        public   int  hashCode(){
           return EntityHelp.voHashCode(this);
        }
 
        public  Object clone(){
           return  EntityHelp.voClone(this) ;
        }

        public  String toString(){
           return super.toString() + ":" + EntityHelp.voToString(this );
        }
}
