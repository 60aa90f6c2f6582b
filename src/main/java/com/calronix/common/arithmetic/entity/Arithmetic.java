/*
 * Holds one arithmetic definition as a plain bean: identity, code and name, status flags, audit
 * users and times, display real names, and the lists of output item quotas, rule settings and
 * rules that belong to it. Equality, hashing, cloning and the text form are all handed to
 * EntityHelp rather than written field by field. ArithmeticDao methods such as findByCode and
 * getAproveList return or take these objects.
 */
package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

/**
 * Because the class is Serializable, an instance can be written as a whole, but that only succeeds
 * if the three lists and their elements are serializable at the time of writing.
 */
public class Arithmetic  implements Cloneable, Serializable{
       /**
        * Fixed at 1; changing it makes instances written under the old value fail to deserialize.
        */
       private static final long serialVersionUID = 1L;

       
                              /**
                               * Uses the Long wrapper, so an unsaved instance can carry a null id;
                               * unboxing a null id into a long, as ArithmeticDao.find(long)
                               * expects, throws NullPointerException.
                               */
                              private Long        id;
                              private String      arithmeticName;
                              private String      arithmeticCode;
                              private String      systemName;
                              /**
                               * approveFlag, delFlag and useFlag are plain strings with no check
                               * on their values here; compare them with equals, because different
                               * String objects holding the same text are not ==.
                               */
                              private String      approveFlag;
                              private String      remark;
                              private String      orgCode;
                              private String      modifyUser;
                              private String      delFlag;
                              /**
                               * Nullable Long like id; nothing in this class increments it.
                               */
                              private Long        dataVersion;
                              private String      useFlag;
                              /**
                               * The audit times are java.sql.Timestamp, and Timestamp.equals only
                               * matches another Timestamp, so comparing one with a plain
                               * java.util.Date gives false even for the same instant.
                               */
                              private Timestamp   createDate;
                              private Timestamp   modifyDate;
                              /**
                               * createUser and modifyUser are independent of the three *RealName
                               * fields; setting a user neither fills nor changes its real name, so
                               * both must be set wherever both are shown.
                               */
                              private String       createUser;    
                              private String       companyName;
                              private String       createUserRealName;
                              private String       modifyUserRealName;
                              /**
                               * The property name is appoveUserRealName, as in its getter and
                               * setter, and any name-based mapping must use exactly that name.
                               */
                              private String       appoveUserRealName;
                              private String      policyCode;
                              
                              /**
                               * The three list fields start out null, not empty, so callers must
                               * check for null before iterating.
                               */
                              private List<OutputItemQuota>	outputItems;              // 算法输出项
                              private List<Rulesetting>           elements;              // 算法要素
                              private List<Rule>                  ruleList;              // 算法规则 
                              
                              public String getPolicyCode() {
                       			return policyCode;
                       		}
                       		public void setPolicyCode(String policyCode) {
                       			this.policyCode = policyCode;
                       		}
                              
                          public void setId (Long val){
           this.id =  val;
        }
         
                          public String getCompanyName() {
                 			return companyName;
                 		}
                 		public void setCompanyName(String companyName) {
                 			this.companyName = companyName;
                 		}
                 		
                 		public String getCreateUser() {
                 			return createUser;
                 		}
                 		public void setCreateUser(String createUser) {
                 			this.createUser = createUser;
                 		}
                         public Long getId (){
           return this.id;
        }
                         
                         public void setArithmeticName (String val){
           this.arithmeticName =  val;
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

            			public String getAppoveUserRealName() {
            				return appoveUserRealName;
            			}

            			public void setAppoveUserRealName(String appoveUserRealName) {
            				this.appoveUserRealName = appoveUserRealName;
            			}
            			
                         public String getArithmeticName (){
           return this.arithmeticName;
        }
                         
                         public void setArithmeticCode (String val){
           this.arithmeticCode =  val;
        }
        
                         public String getArithmeticCode (){
           return this.arithmeticCode;
        }
                         
                         public void setSystemName (String val){
           this.systemName =  val;
        }
        
                         public String getSystemName (){
           return this.systemName;
        }
                         
                         public void setApproveFlag (String val){
           this.approveFlag =  val;
        }
        
                         public String getApproveFlag (){
           return this.approveFlag;
        }
                         
                         public void setRemark (String val){
           this.remark =  val;
        }
        
                         public String getRemark (){
           return this.remark;
        }
                         
                         public void setOrgCode (String val){
           this.orgCode =  val;
        }
        
                         public String getOrgCode (){
           return this.orgCode;
        }
                         
                         public void setModifyUser (String val){
           this.modifyUser =  val;
        }
        
                         public String getModifyUser (){
           return this.modifyUser;
        }
                         
                         public void setDelFlag (String val){
           this.delFlag =  val;
        }
        
                         public String getDelFlag (){
           return this.delFlag;
        }
                         
                          public void setDataVersion (Long val){
           this.dataVersion =  val;
        }
         
                         public Long getDataVersion (){
           return this.dataVersion;
        }
                         
                         public void setUseFlag (String val){
           this.useFlag =  val;
        }
        
                         public String getUseFlag (){
           return this.useFlag;
        }
                         
                         public void setCreateDate (Timestamp val){
           this.createDate =  val;
        }
        
                         public Timestamp getCreateDate (){
           return this.createDate;
        }
                         
                         public void setModifyDate (Timestamp val){
           this.modifyDate =  val;
        }
        
                         public Timestamp getModifyDate (){
           return this.modifyDate;
        }
                         
             /**
              * Returns the stored list itself, not a copy, so adding to the returned list changes
              * this Arithmetic.
              */
             public List<OutputItemQuota> getOutputItems() {
                 	return outputItems;
                 }
                 /**
                  * Keeps the caller's list reference, so later changes the caller makes to that
                  * list show up here.
                  */
                 public void setOutputItems(List<OutputItemQuota> outputItems) {
                 	this.outputItems = outputItems;
                 }
                 public List<Rulesetting> getElements() {
                 	return elements;
                 }
                 public void setElements(List<Rulesetting> elements) {
                 	this.elements = elements;
                 }
                 public List<Rule> getRuleList() {
                 	return ruleList;
                 }
                 public void setRuleList(List<Rule> ruleList) {
                 	this.ruleList = ruleList;
                 }
      
          /**
           * Equality is decided by EntityHelp.voEquals; keep hashCode on the matching EntityHelp
           * helper so that equal objects hash alike in sets and maps.
           */
          public  boolean equals( Object other ) {
           return  EntityHelp.voEquals(this , other ) ;
        }

        public   int  hashCode(){
           return EntityHelp.voHashCode(this);
        }

        /**
         * Never calls super.clone, so no CloneNotSupportedException can arise here; how deep the
         * copy goes, including into the three lists, is up to EntityHelp.voClone.
         */
        public  Object clone(){
           return  EntityHelp.voClone(this) ;
        }

        /**
         * Starts with Object.toString, which is the class name and identity hash, so two equal
         * instances still print different prefixes.
         */
        public  String toString(){
           return super.toString() + ":" + EntityHelp.voToString(this );
        }
        
}
