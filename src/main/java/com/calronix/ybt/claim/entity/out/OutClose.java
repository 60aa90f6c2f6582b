/*
 * A serializable bean that JAXB binds to a root element named OutVeto, even though the class is
 * OutClose. Access type NONE limits binding to the nine @XmlElement fields, whose XML names are
 * capitalised. errorDesc maps to the element RrrorDesc, so the XML must use that spelling. equals,
 * hashCode, clone and toString are all passed to EntityHelp.
 */
package com.calronix.ybt.claim.entity.out;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(value = XmlAccessType.NONE)
@XmlRootElement(name = "OutVeto")
public class OutClose implements Serializable{
   /**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -5811717096805923210L;
   /**  被否决批次号 */
   @XmlElement(name = "BatchNo")
   private String batchNo;
   /**否决类型*/
   @XmlElement(name = "VetoType")
   private String vetoType;
   /**否决原因*/
   @XmlElement(name = "VetoCause")
   private Integer vetoCause;
   /**否决描述*/
   @XmlElement(name = "VetoDesc")
   private String vetoDesc;
   /**否决日期 */
   @XmlElement(name = "VetoDate")
   private Date vetoDate;
   /**下公章人 */
   @XmlElement(name = "OperateId")
   private Long operateId;
   /**否决 */
   @XmlElement(name = "VetoConclusion")
   private String vetoConclusion;
   /**代码 */
   @XmlElement(name = "ErrorCode")
   private String errorCode;
   /**错误描述 */
   @XmlElement(name = "RrrorDesc")
   private String errorDesc;
   /**否决*/
   public String getVetoConclusion() {
	// The accessors below do not validate or copy anything, and the Integer and Long fields read
	// as null when their elements are missing from the XML.
	return vetoConclusion;
}
   
	public void setVetoConclusion(String vetoConclusion) {
		this.vetoConclusion = vetoConclusion;
	}

	/**代码*/
	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	/**描述*/
	public String getErrorDesc() {
		return errorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}
	
	/**  被否决批次号  */
   public String getBatchNo()
   {
       return this.batchNo;
   }
   /**  被否决批次号  */
   public void setBatchNo(String batchNo)
   {
       this.batchNo = batchNo;
   }
   /**否决类型 */
   public String getVetoType()
   {
       return this.vetoType;
   }
   /**否决类型 */
   public void setVetoType(String vetoType)
   {
       this.vetoType = vetoType;
   }
   /**否决原因 */
   public Integer getVetoCause()
   {
       return this.vetoCause;
   }
   /**否决原因 */
   public void setVetoCause(Integer vetoCause)
   {
       this.vetoCause = vetoCause;
   }
   /**否决描述 */
   public String getVetoDesc()
   {
       return this.vetoDesc;
   }
   /**否决描述 */
   public void setVetoDesc(String vetoDesc)
   {
       this.vetoDesc = vetoDesc;
   }
   /**否决日期 */
   public Date getVetoDate()
   {
       // vetoDate has no type adapter, so JAXB writes it in its default Date form.
       return this.vetoDate;
   }
   /**否决日期 */
   public void setVetoDate(Date vetoDate) {
	this.vetoDate = vetoDate;
}

   /**下公章人  */
public Long getOperateId() {
	return operateId;
}

public void setOperateId(Long operateId) {
	this.operateId = operateId;
}
   
  
   /**
    * 描述：设置对象相等的判断规则，重载了系统的equals方法<br>
    * 
    * @param obj
    * @return boolean
    */
   public boolean equals(Object obj){
       // Equality and hashing both go through EntityHelp and must stay paired so that equal
       // objects hash alike.
       return EntityHelp.voEquals(this, obj);        
   }
   
   /**
    * 描述：重载了系统的hashCode方法，进行属性逻辑排序判断成生hash码<br>
    *
    * @return int
    */
   public int hashCode(){
       return EntityHelp.voHashCode(this);       
   }
   
   /**
    * 描述：拷贝实体<br>
    *
    * @return Object
    */
   public Object clone(){
       // This method returns Object, so callers must cast, and it makes no super.clone call even
       // though the class is not Cloneable.
       return EntityHelp.voClone(this);       
   }

   /**
    * 描述：重载了系统的toString方法，统一实体类属性的返回顺序<br>
    *
    * @return String
    */
   public String toString(){
       // The prefix is Object's class name and hex hash, where the hash is the EntityHelp value
       // from hashCode above.
       return super.toString() + ":" + EntityHelp.voToString(this);
   }
}
