/*
 * A JSP simple tag that loads the data dictionary entries for typeCode from a Spring service and
 * writes them into the page. It does one of two things: with flag "0" it renders an HTML select of
 * all entries, and with flag "1" it prints the text of the entry whose id equals value. Any other
 * flag prints nothing. The loaded list goes into a static field that every instance and request
 * shares, and doTag reloads it on each call before rendering from a local copy.
 */
package com.calronix.common.authrity.utils;

import com.calronix.common.authrity.entity.AuDataDic;
import com.calronix.common.authrity.service.AuDataDicService;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class AuDicBinding extends SimpleTagSupport {
    private String flag ;
    private String name ;
    private String typeCode ;
    private String value ;
    

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    public String getTypeCode() {
        return typeCode;
    }
    
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
    
    public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public static List<AuDataDic> getDictionaryList() {
		return dictionaryList;
	}

	public static void setDictionaryList(List<AuDataDic> dictionaryList) {
		AuDicBinding.dictionaryList = dictionaryList;
	}

	/**
	 * Shared by all tag instances and requests, and replaced on every doTag. The setter can also
	 * overwrite it from outside.
	 */
	private static List<AuDataDic> dictionaryList=null;
    
    /**
     * Takes the Spring context from the page's servlet context and fetches the service bean by its
     * name "auDataDicServiceImpl". getRequiredWebApplicationContext throws IllegalStateException
     * when no context is registered. The query uses the typeCode field.
     */
    private void loadDictionaryList(String paramName) {
        ServletContext servletContext = ((PageContext) getJspContext()).getServletContext();
        WebApplicationContext wac = WebApplicationContextUtils.getRequiredWebApplicationContext(servletContext);
    	AuDataDicService dictoryService = (AuDataDicService) wac.getBean("auDataDicServiceImpl") ;
    	dictionaryList=dictoryService.getDataDicList(typeCode);
    }

    @Override
    public void doTag() throws JspException, IOException {
    	List<AuDataDic> dictionaryList;
    	// The class lock makes the load and the read of the static list one step. The local copy
    	// keeps this render on the list loaded here, even if another tag replaces the static field
    	// afterwards.
    	synchronized (AuDicBinding.class) {
    		loadDictionaryList(this.typeCode);
    		dictionaryList = AuDicBinding.dictionaryList;
    	}
    	String keyStr = "" ;
    	String selectedOption = "" ;
        JspWriter out = getJspContext().getOut();
        if("0".equals(flag)){
        		out.print("<select id=\""+name+"\" required='true' class=\"easyui-combobox\" name=\""+ name + "\">");
        		// If value matches an entry, that entry becomes the first option. If value is
        		// non-empty but matches nothing, selectedOption stays "" and no leading option is
        		// written.
        		if(!"".equals(value)){
        			for(int j = 0; j < dictionaryList.size(); j++){
        				if(dictionaryList.get(j).getId().equals(value)){
        					selectedOption = "<option value=" + dictionaryList.get(j).getId() + ">"+ dictionaryList.get(j).getText() + "</option>" ;
        					keyStr = value ;
        					break ;
        				}
        			}
        		}else{
        			// With an empty value, a placeholder option with value -1 comes first.
        			selectedOption = "<option value="+ -1 + ">--请选择--</option>" ;
        		}
        		out.print(selectedOption);
        		// Writes the remaining entries and skips the one already placed first. For
        		// example, with value "B" and ids A, B, C, the output order is B, A, C.
        		for(int j = 0; j < dictionaryList.size(); j++){
        			if(!value.equals(dictionaryList.get(j).getId())){
        				out.print("<option value=" + dictionaryList.get(j).getId() + ">"+ dictionaryList.get(j).getText() + "</option>");
        			}
        		}
        		out.print("</select>");
        	}else if("1".equals(flag)){
        		// Stops at the first entry whose id equals value. Nothing is printed when none
        		// matches.
        		for(int j = 0; j < dictionaryList.size(); j++){
        			if(dictionaryList.get(j).getId().equals(value) ){
        				out.print(dictionaryList.get(j).getText());
        				break ;
        			}
        		}
        	}
        	super.doTag();
   }
}
