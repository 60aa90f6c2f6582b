/*
 * Holds one element definition as a plain bean: name, code, type, content and content type, status
 * flags, audit users and times, the approval name, time and opinion, and display real names.
 * Unlike Arithmetic it declares only Serializable, yet it still offers a public clone() that
 * EntityHelp carries out. ElementDao returns Element from findByName, while its rule-related
 * queries return Rulesetting, so the two types are not interchangeable.
 */
package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Serializable without Cloneable; clone() below still works because it never reaches Object.clone.
 */
public class Element implements Serializable{
      /**
       * Fixed version id; changing it breaks the reading of instances serialized under the old
       * value.
       */
      private static final long serialVersionUID = 1L;

       
                              /**
                               * Nullable Long; a new instance may hold a null id, but passing it
                               * where a primitive long is expected throws NullPointerException on
                               * unboxing.
                               */
                              private Long        id;
                              private String      elementName;
                              private String      elementCode;
                              private String      elementType;
                              /**
                               * elementContent and elementContentType are paired strings, and this
                               * bean never checks that they agree, so code that writes one should
                               * also write the other.
                               */
                              private String      elementContent;
                              private String      elementContentType;
                              private String      systemName;
                              /**
                               * elementFlag and elementState are free strings with no validation
                               * here; compare them with equals, since distinct String objects
                               * holding the same text are not ==.
                               */
                              private String      elementFlag;
                              private String      elementState;
                              private String      orgCode;
                              private String      remark;
                              /**
                               * appoveName is a separate field from appoveUserRealName below, and
                               * setting one leaves the other unchanged.
                               */
                              private String      appoveName;    
                              private String      createUser;
                              /**
                               * createDate and modifyDate are java.sql.Timestamp while aproveTime
                               * is a java.util.Date; Timestamp.equals only matches another
                               * Timestamp, so equals across the two types is false even for the
                               * same instant.
                               */
                              private Timestamp   createDate;
                              private String      modifyUser;
                              private Timestamp   modifyDate;
                              private String      delFlag;
                              /**
                               * Nullable Long; nothing in this class advances it.
                               */
                              private Long        dataVersion;
                              private Date        aproveTime;
                              /**
                               * Free-text approval opinion; this bean enforces no length limit.
                               */
                              private String      aproveOpinion;  
                              /**
                               * The three *RealName strings are set on their own and are not
                               * derived from createUser, modifyUser or appoveName.
                               */
                              private String       createUserRealName;
                              private String        modifyUserRealName;
                              private String        appoveUserRealName;
                              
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
                          public void setId (Long val){
           this.id =  val;
        }
         
                         public Long getId (){
           return this.id;
        }
                         
                         public void setElementName (String val){
           this.elementName =  val;
        }
        
                         public String getElementName (){
           return this.elementName;
        }
                         
                         public void setElementCode (String val){
           this.elementCode =  val;
        }
        
                         public String getElementCode (){
           return this.elementCode;
        }
                         
                         public void setElementType (String val){
           this.elementType =  val;
        }
        
                         public String getElementType (){
           return this.elementType;
        }
                         
                         public void setElementContent (String val){
           this.elementContent =  val;
        }
        
                         public String getElementContent (){
           return this.elementContent;
        }
                         
                         public void setElementContentType (String val){
           this.elementContentType =  val;
        }
        
                         public String getElementContentType (){
           return this.elementContentType;
        }
                         
                         public void setSystemName (String val){
           this.systemName =  val;
        }
        
                         public String getSystemName (){
           return this.systemName;
        }
                         
                         public void setElementFlag (String val){
           this.elementFlag =  val;
        }
        
                         public String getElementFlag (){
           return this.elementFlag;
        }
                         
                         public void setElementState (String val){
           this.elementState =  val;
        }
        
                         public String getElementState (){
           return this.elementState;
        }
                         
                         public void setOrgCode (String val){
           this.orgCode =  val;
        }
        
                         public String getOrgCode (){
           return this.orgCode;
        }
                         
                         public void setRemark (String val){
           this.remark =  val;
        }
        
                         public String getRemark (){
           return this.remark;
        }
                         
                         public void setAppoveName (String val){
           this.appoveName =  val;
        }
        
                         public String getAppoveName (){
           return this.appoveName;
        }
                         
                         public void setCreateUser (String val){
           this.createUser =  val;
        }
        
                         public String getCreateUser (){
           return this.createUser;
        }
                         
                         /**
                          * Stores the given Timestamp reference, and Timestamp is mutable, so
                          * changing that object later also changes this element's creation time.
                          */
                         public void setCreateDate (Timestamp val){
           this.createDate =  val;
        }
        
                         public Timestamp getCreateDate (){
           return this.createDate;
        }
                         
                         public void setModifyUser (String val){
           this.modifyUser =  val;
        }
        
                         public String getModifyUser (){
           return this.modifyUser;
        }
                         
                         public void setModifyDate (Timestamp val){
           this.modifyDate =  val;
        }
        
                         public Timestamp getModifyDate (){
           return this.modifyDate;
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
                         
                         /**
                          * Stores the given Date reference, not a copy; java.util.Date is mutable,
                          * so changing that object later changes this element's approval time.
                          */
                         public void setAproveTime (Date val){
           this.aproveTime =  val;
        }
        
                         public Date getAproveTime (){
           return this.aproveTime;
        }
                         
                         public void setAproveOpinion (String val){
           this.aproveOpinion =  val;
        }
        
                         public String getAproveOpinion (){
           return this.aproveOpinion;
        }
          
          /**
           * Equality and hashing both go through EntityHelp; keep the two on matching helpers if
           * either one changes.
           */
          public  boolean equals( Object other ) {
           return  EntityHelp.voEquals(this , other ) ;
        }

        public   int  hashCode(){
           return EntityHelp.voHashCode(this);
        }

        /**
         * Bypasses Object.clone, so the missing Cloneable marker does not matter;
         * EntityHelp.voClone decides how deep the copy goes.
         */
        public  Object clone(){
           return  EntityHelp.voClone(this) ;
        }

        /**
         * Starts with Object.toString, which is the class name and identity hash, followed by the
         * EntityHelp rendering.
         */
        public  String toString(){
           return super.toString() + ":" + EntityHelp.voToString(this );
        }
        
}
