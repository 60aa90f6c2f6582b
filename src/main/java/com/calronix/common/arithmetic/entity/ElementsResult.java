/*
 * Carries one element's definition fields together with the value taken for it, so a calculation
 * can read the element's code, type and content and its final value from a single object.
 */
package com.calronix.common.arithmetic.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

/**
 * Cloneable but not Serializable; clone() never reaches Object.clone, so the marker is not what
 * makes the copy work.
 */
public class ElementsResult  implements Cloneable{
    
    private String              elementCode;
    private String              elementName;
    private String              elementType;
    private String              elementContentType;
    private String              elementFlag;
    private String              elementContent;
    /**
     * Typed as Object, so callers must cast it or check its runtime type, and it is null until
     * set.
     */
    private Object                extractingValue;                        // 要素最终取值(用户具体传递的参数值)
    public String getElementCode(){
        return elementCode;
    }
    public void setElementCode(String elementCode){
        this.elementCode = elementCode;
    }
    public String getElementName(){
        return elementName;
    }
    public void setElementName(String elementName){
        this.elementName = elementName;
    }
    public String getElementType(){
        return elementType;
    }
    public void setElementType(String elementType){
        this.elementType = elementType;
    }
    public String getElementFlag() {
		return elementFlag;
	}
	public void setElementFlag(String elementFlag) {
		this.elementFlag = elementFlag;
	}
	public String getElementContent(){
        return elementContent;
    }
    public void setElementContent(String elementContent){
        this.elementContent = elementContent;
    }
    public Object getExtractingValue(){
        return extractingValue;
    }
    public void setExtractingValue(Object extractingValue){
        this.extractingValue = extractingValue;
    }
    public String getElementContentType(){
        return elementContentType;
    }
    public void setElementContentType(String elementContentType){
        this.elementContentType = elementContentType;
    }

               public  boolean equals( Object other ) {
           return  EntityHelp.voEquals(this , other ) ;
        }
 
        /**
         * Keep hashCode and equals on the matching EntityHelp helpers so that equal results hash
         * alike in sets and maps.
         */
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
