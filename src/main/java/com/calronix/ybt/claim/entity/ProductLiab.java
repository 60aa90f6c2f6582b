/*
 * Links one insurance product to one liability through their ids, carrying the product code and
 * name, the liability name, and the display names of the creating and modifying users. Accessors
 * only read and write the fields. Equality, hashing, copying and text form are all delegated to
 * EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 险种责任关联关系表 业务表
 * 
 */
public class ProductLiab implements Serializable {
	/**
	 * No serialVersionUID is declared, so Java computes one from the class shape; adding or
	 * removing a member changes it and stops older serialized streams from being read.
	 */
	private Long id; // 主键
	private Long productId; // 'PRODUCT_ID'
	private String productCode; // 险种代码
	private String productName; // 险种名称
	private Long liabId; // '责任编号'
	/**
	 * This name is stored beside liabId, but nothing here checks that the two agree, and the same
	 * holds for the product code and name against productId.
	 */
	private String liabName;
	/**
	 * These real-name fields are plain Strings with no link to any user id in this class.
	 */
	private String createUserRealName;
	private String modifyUserRealName;
	
	public void setId (Long id) {
		this.id = id;
	}
	public Long getId () {
		return id;
	}
	
	public void setProductId (Long productId) {
		this.productId = productId;
	}
	public Long getProductId () {
		return productId;
	}
	
	public void setProductCode (String productCode) {
		this.productCode = productCode;
	}
	public String getProductCode () {
		return productCode;
	}
	
	public void setProductName (String productName) {
		this.productName = productName;
	}
	public String getProductName () {
		return productName;
	}
	
	public void setLiabId (Long liabId) {
		this.liabId = liabId;
	}
	public Long getLiabId () {
		return liabId;
	}
	
	public void setLiabName (String liabName) {
		this.liabName = liabName;
	}
	public String getLiabName () {
		return liabName;
	}
	public String getCreateUserRealName() {
		return createUserRealName;
	}
	public void setCreateUserRealName(String createUserRealName) {
		this.createUserRealName = createUserRealName;
	}
	public String getModifyUserRealName() {
		return modifyUserRealName;
	}
	public void setModifyUserRealName(String modifyUserRealName) {
		this.modifyUserRealName = modifyUserRealName;
	}
	/**
	 * equals and hashCode both go through EntityHelp; replace them together so that equal objects
	 * keep equal hashes.
	 */
	public boolean equals(Object other){
		return EntityHelp.voEquals(this, other);
	}
	
	public int hashCode(){
		return EntityHelp.voHashCode(this);
	}
	
	public Object clone(){
		return EntityHelp.voClone(this);
	}
	
	/**
	 * Object.toString uses the overridden hashCode, so the output is the class name, '@', the
	 * EntityHelp hash in hex, ':' and the EntityHelp field text.
	 */
	public String toString(){
		return new StringBuilder().append(super.toString()).append(":").append(EntityHelp.voToString(this)).toString();	}

}
